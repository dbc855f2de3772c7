/*
 * Binds OrderActivity's orderList XRecyclerView from the source view and clears it on unbind. A
 * missing or differently typed view throws during construction.
 */
package com.zalvelor.token.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalvelor.token.R;

public class OrderActivity_ViewBinding<T extends OrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.orderList = Utils.findRequiredViewAsType(source, R.id.orderList, "field 'orderList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderList = null;

    this.target = null;
  }
}

/*
 * Binds SelectDeviceBindActivity's deviceList XRecyclerView when constructed and nulls it on
 * unbind. Construction throws if the layout lacks a view of that id and type.
 */
package com.zalvelor.token.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalvelor.token.R;

public class SelectDeviceBindActivity_ViewBinding<T extends SelectDeviceBindActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectDeviceBindActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.deviceList = Utils.findRequiredViewAsType(source, R.id.deviceList, "field 'deviceList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The binding is single-use: after unbind sets target to null, another call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deviceList = null;

    this.target = null;
  }
}

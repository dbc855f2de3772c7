/*
 * Binds GenerTaskFragment's taskList XRecyclerView from the fragment's view on construction and
 * clears it on unbind. A missing or mistyped view throws at once.
 */
package com.zalvelor.token.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalvelor.token.R;

public class GenerTaskFragment_ViewBinding<T extends GenerTaskFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GenerTaskFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.taskList = Utils.findRequiredViewAsType(source, R.id.taskList, "field 'taskList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.taskList = null;

    this.target = null;
  }
}

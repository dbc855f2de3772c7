/*
 * Connects ZalvelorTaskFragment's two view fields to the inflated layout through ButterKnife's
 * Utils lookup, and clears them again on unbind.
 */
package com.zalvelor.token.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelor.token.R;
import com.zalvelor.token.customview.MainViewPager;

public class ZalvelorTaskFragment_ViewBinding<T extends ZalvelorTaskFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ZalvelorTaskFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view has another type; the string names the
    // field in that failure message.
    target.tabTextLayout = Utils.findRequiredViewAsType(source, R.id.tabTextLayout, "field 'tabTextLayout'", LinearLayout.class);
    target.taskPager = Utils.findRequiredViewAsType(source, R.id.taskPager, "field 'taskPager'", MainViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, so the fragment must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabTextLayout = null;
    target.taskPager = null;

    this.target = null;
  }
}

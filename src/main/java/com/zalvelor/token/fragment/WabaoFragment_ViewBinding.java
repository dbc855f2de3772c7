/*
 * Binds a WabaoFragment's two tab headers, its two underline views and its pager, and sends clicks
 * on either header to onTaskTabClick, which tells them apart by id. Each header view is kept in
 * its own field, so unbind can remove its listener after the fragment's fields are nulled. unbind
 * runs once and throws on a second call.
 */
package com.zalvelor.token.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelor.token.R;
import com.zalvelor.token.customview.MainViewPager;

public class WabaoFragment_ViewBinding<T extends WabaoFragment> implements Unbinder {
  protected T target;

  /**
   * Header for task1, kept so unbind can detach its listener.
   */
  private View view2131755329;

  /**
   * Header for task2, kept for the same reason.
   */
  private View view2131755331;

  @UiThread
  public WabaoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.task1, "field 'task1' and method 'onTaskTabClick'");
    target.task1 = Utils.castView(view, R.id.task1, "field 'task1'", LinearLayout.class);
    view2131755329 = view;
    // Debounced, so rapid taps on the headers reach the handler one click at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task2, "field 'task2' and method 'onTaskTabClick'");
    target.task2 = Utils.castView(view, R.id.task2, "field 'task2'", LinearLayout.class);
    view2131755331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskTabClick(p0);
      }
    });
    // The underlines are plain View fields, so findRequiredView alone is used and no type check is
    // needed.
    target.underLine1 = Utils.findRequiredView(source, R.id.underLine1, "field 'underLine1'");
    target.underLine2 = Utils.findRequiredView(source, R.id.underLine2, "field 'underLine2'");
    target.wabaoViewPager = Utils.findRequiredViewAsType(source, R.id.wabaoViewPager, "field 'wabaoViewPager'", MainViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.task1 = null;
    target.task2 = null;
    target.underLine1 = null;
    target.underLine2 = null;
    target.wabaoViewPager = null;

    // Detaching the listeners drops the reference each anonymous listener holds to the target.
    view2131755329.setOnClickListener(null);
    view2131755329 = null;
    view2131755331.setOnClickListener(null);
    view2131755331 = null;

    this.target = null;
  }
}

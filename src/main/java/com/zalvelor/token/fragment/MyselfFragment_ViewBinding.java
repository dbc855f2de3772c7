/*
 * Binds MyselfFragment's views. Five display views are stored in fields, and two row layouts get
 * click listeners only; those rows are remembered in private fields so unbind can detach the
 * listeners. Construction runs on the UI thread against the inflated fragment view and throws if a
 * required id is missing or of the wrong type. unbind is single-use.
 */
package com.zalvelor.token.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelor.token.R;
import com.zalvelor.token.customview.GBToolBar;

/**
 * Binds MyselfFragment's views; the battery row routes to orderClick and the device row to
 * onAddDeviceClick.
 */
public class MyselfFragment_ViewBinding<T extends MyselfFragment> implements Unbinder {
  protected T target;

  private View view2131755290;

  private View view2131755292;

  /**
   * target is final so the two anonymous listeners can call methods on it.
   */
  @UiThread
  public MyselfFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The cast fails if the layout uses a view other than GBToolBar for this id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", GBToolBar.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.batteryPercent = Utils.findRequiredViewAsType(source, R.id.batteryPercent, "field 'batteryPercent'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    // No field is set for this row, so the fragment reaches it only through the view passed to the
    // click callback.
    view = Utils.findRequiredView(source, R.id.batteryLayout, "method 'orderClick'");
    view2131755290 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches orderClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deviceLayout, "method 'onAddDeviceClick'");
    view2131755292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddDeviceClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.ivHeader = null;
    target.nickName = null;
    target.batteryPercent = null;
    target.deviceName = null;

    // Listeners are removed before the references are dropped, so the rows stop calling into the
    // released fragment.
    view2131755290.setOnClickListener(null);
    view2131755290 = null;
    view2131755292.setOnClickListener(null);
    view2131755292 = null;

    this.target = null;
  }
}

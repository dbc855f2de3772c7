/*
 * Connects PingtaishujuActivity's four TextView fields to views inside a given source view, and
 * later clears them. The constructor looks each one up by id and type and writes it straight into
 * the target. unbind nulls them and drops the target, so a second unbind throws.
 */
package com.zalvelor.token.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelor.token.R;

public class PingtaishujuActivity_ViewBinding<T extends PingtaishujuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PingtaishujuActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view is not a TextView.
    target.czHistoryCount = Utils.findRequiredViewAsType(source, R.id.czHistoryCount, "field 'czHistoryCount'", TextView.class);
    target.czHistoryJiazhi = Utils.findRequiredViewAsType(source, R.id.czHistoryJiazhi, "field 'czHistoryJiazhi'", TextView.class);
    target.czTotalToken = Utils.findRequiredViewAsType(source, R.id.czTotalToken, "field 'czTotalToken'", TextView.class);
    target.czYeTotalToken = Utils.findRequiredViewAsType(source, R.id.czYeTotalToken, "field 'czYeTotalToken'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.czHistoryCount = null;
    target.czHistoryJiazhi = null;
    target.czTotalToken = null;
    target.czYeTotalToken = null;

    this.target = null;
  }
}

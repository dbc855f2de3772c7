/*
 * Binds the views of a SetPayPassword layout into the target's fields and routes clicks on the eye
 * and finish buttons to its onEyeClick and onFinishClick methods. The constructor looks up each
 * view by id and throws if a required view is missing. unbind nulls those fields and detaches both
 * listeners. It works once only: a second call finds the target already cleared and throws.
 */
package com.zalvelor.token.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelor.token.R;

public class SetPayPassword_ViewBinding<T extends SetPayPassword> implements Unbinder {
  protected T target;

  /**
   * Holds the eye button view so unbind can remove its click listener.
   */
  private View view2131755258;

  /**
   * Holds the finish button view so unbind can remove its click listener.
   */
  private View view2131755260;

  @UiThread
  public SetPayPassword_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.payNameEt = Utils.findRequiredViewAsType(source, R.id.payNameEt, "field 'payNameEt'", EditText.class);
    target.payIdcardEt = Utils.findRequiredViewAsType(source, R.id.payIdcardEt, "field 'payIdcardEt'", EditText.class);
    target.payPasswordEt = Utils.findRequiredViewAsType(source, R.id.payPasswordEt, "field 'payPasswordEt'", EditText.class);
    // The eye button is both a field and a click target, so the view is looked up once, cast to
    // RelativeLayout and reused for the listener.
    view = Utils.findRequiredView(source, R.id.eyeButton, "field 'eyeButton' and method 'onEyeClick'");
    target.eyeButton = Utils.castView(view, R.id.eyeButton, "field 'eyeButton'", RelativeLayout.class);
    view2131755258 = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, so a
    // fast double tap calls onEyeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onEyeClick();
      }
    });
    target.eyeImage = Utils.findRequiredViewAsType(source, R.id.eyeImage, "field 'eyeImage'", ImageView.class);
    // finishButton gets no field on the target; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.finishButton, "method 'onFinishClick'");
    view2131755260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onFinishClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payNameEt = null;
    target.payIdcardEt = null;
    target.payPasswordEt = null;
    target.eyeButton = null;
    target.eyeImage = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which reference
    // target.
    view2131755258.setOnClickListener(null);
    view2131755258 = null;
    view2131755260.setOnClickListener(null);
    view2131755260 = null;

    this.target = null;
  }
}

/*
 * Connects a JianZouFragment to its layout: it fills six view fields and sends clicks on the
 * target row to onSetTargetClick. The clicked view is also kept in a field of its own, so unbind
 * can remove the listener after clearing the fragment's fields. unbind works once and throws if
 * called again.
 */
package com.zalvelor.token.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelor.token.R;
import com.jackandphantom.circularprogressbar.CircleProgressbar;

public class JianZouFragment_ViewBinding<T extends JianZouFragment> implements Unbinder {
  protected T target;

  /**
   * The view that carries the click listener, kept so unbind can detach it even after
   * target.setTargetLayout has been nulled.
   */
  private View view2131755451;

  @UiThread
  public JianZouFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.powerNumber = Utils.findRequiredViewAsType(source, R.id.powerNumber, "field 'powerNumber'", TextView.class);
    target.powerHitStr = Utils.findRequiredViewAsType(source, R.id.powerHitStr, "field 'powerHitStr'", TextView.class);
    target.powerUnit = Utils.findRequiredViewAsType(source, R.id.powerUnit, "field 'powerUnit'", TextView.class);
    // Found as a plain View first, because the same view both fills the field and receives the
    // listener; castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.setTargetLayout, "field 'setTargetLayout' and method 'onSetTargetClick'");
    target.setTargetLayout = Utils.castView(view, R.id.setTargetLayout, "field 'setTargetLayout'", LinearLayout.class);
    view2131755451 = view;
    // The debouncing listener lets one click through and drops others that arrive before it has
    // been handled, so a fast double tap calls onSetTargetClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetTargetClick(p0);
      }
    });
    target.sportProgress = Utils.findRequiredViewAsType(source, R.id.sportProgress, "field 'sportProgress'", CircleProgressbar.class);
    target.startButton = Utils.findRequiredViewAsType(source, R.id.startButton, "field 'startButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.powerNumber = null;
    target.powerHitStr = null;
    target.powerUnit = null;
    target.setTargetLayout = null;
    target.sportProgress = null;
    target.startButton = null;

    // Removing the listener breaks the link from the view back to the target captured by the
    // anonymous class.
    view2131755451.setOnClickListener(null);
    view2131755451 = null;

    this.target = null;
  }
}

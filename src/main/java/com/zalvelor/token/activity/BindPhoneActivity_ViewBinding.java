/*
 * Butter Knife binding for BindPhoneActivity: the constructor assigns the three view fields and
 * routes clicks on buttonSendcode and buttonLogin to target.onClick through debouncing listeners,
 * which drop repeat clicks that arrive in quick succession. The two clickable views are kept in
 * fields so unbind can detach their listeners before clearing everything.
 */
package com.zalvelor.token.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelor.token.R;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  private View view2131755194;

  private View view2131755195;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonSendcode, "field 'buttonSendcode' and method 'onClick'");
    target.buttonSendcode = Utils.castView(view, R.id.buttonSendcode, "field 'buttonSendcode'", Button.class);
    view2131755194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editCheckcode = Utils.findRequiredViewAsType(source, R.id.editCheckcode, "field 'editCheckcode'", EditText.class);
    // buttonLogin has no field on the target; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.buttonLogin, "method 'onClick'");
    view2131755195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editPhone = null;
    target.buttonSendcode = null;
    target.editCheckcode = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    view2131755194.setOnClickListener(null);
    view2131755194 = null;
    view2131755195.setOnClickListener(null);
    view2131755195 = null;

    this.target = null;
  }
}

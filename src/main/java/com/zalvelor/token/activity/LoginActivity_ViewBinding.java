/*
 * Wires LoginActivity's views. Five clickable views are stored in fields and also given listeners,
 * two (button_xieyi and button_tiaokuan) get only a listener, and the two EditTexts are stored
 * without one. Each clickable view is also kept in a private field so that unbind can detach its
 * listener. The constructor runs on the UI thread against the inflated layout, and unbind reverses
 * it and may run only once.
 */
package com.zalvelor.token.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelor.token.R;

/**
 * Binds LoginActivity's fields; all seven buttons route to onClick.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one clicked view only so that unbind can remove its listener; they
   * carry no other state.
   */
  private View view2131755200;

  private View view2131755201;

  private View view2131755202;

  private View view2131755203;

  private View view2131755204;

  private View view2131755205;

  private View view2131755206;

  /**
   * target is final because the anonymous listeners capture it and call its onClick.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.buttonWeibo, "field 'buttonWeibo' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is assigned to the field.
    target.buttonWeibo = Utils.castView(view, R.id.buttonWeibo, "field 'buttonWeibo'", ImageView.class);
    view2131755200 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one it has
    // just handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonWeixin, "field 'buttonWeixin' and method 'onClick'");
    target.buttonWeixin = Utils.castView(view, R.id.buttonWeixin, "field 'buttonWeixin'", ImageView.class);
    view2131755201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonqq, "field 'buttonqq' and method 'onClick'");
    target.buttonqq = Utils.castView(view, R.id.buttonqq, "field 'buttonqq'", ImageView.class);
    view2131755202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSendcode, "field 'buttonSendcode' and method 'onClick'");
    target.buttonSendcode = Utils.castView(view, R.id.buttonSendcode, "field 'buttonSendcode'", Button.class);
    view2131755203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonLogin, "field 'buttonLogin' and method 'onClick'");
    target.buttonLogin = Utils.castView(view, R.id.buttonLogin, "field 'buttonLogin'", Button.class);
    view2131755204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only to attach the listener. LoginActivity gets no field for this view, so its
    // onClick must tell it apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.button_xieyi, "method 'onClick'");
    view2131755205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_tiaokuan, "method 'onClick'");
    view2131755206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text fields are bound last and get no listener.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editCheckcode = Utils.findRequiredViewAsType(source, R.id.editCheckcode, "field 'editCheckcode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editPhone = null;
    target.buttonSendcode = null;
    target.editCheckcode = null;
    target.buttonLogin = null;
    target.buttonWeixin = null;
    target.buttonqq = null;
    target.buttonWeibo = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the unbound target.
    view2131755200.setOnClickListener(null);
    view2131755200 = null;
    view2131755201.setOnClickListener(null);
    view2131755201 = null;
    view2131755202.setOnClickListener(null);
    view2131755202 = null;
    view2131755203.setOnClickListener(null);
    view2131755203 = null;
    view2131755204.setOnClickListener(null);
    view2131755204 = null;
    view2131755205.setOnClickListener(null);
    view2131755205 = null;
    view2131755206.setOnClickListener(null);
    view2131755206 = null;

    // Nulling target last marks the binding as cleared for the guard at the top.
    this.target = null;
  }
}

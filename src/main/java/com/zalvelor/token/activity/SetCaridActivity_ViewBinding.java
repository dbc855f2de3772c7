/*
 * Binds SetCaridActivity's two EditTexts and its auth button from a source view, and routes clicks
 * on the button to onAuthClick. The button view is also kept in buttonAuthView, so unbind can
 * detach the listener after nulling the target's fields.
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

public class SetCaridActivity_ViewBinding<T extends SetCaridActivity> implements Unbinder {
  protected T target;

  private View buttonAuthView;

  @UiThread
  public SetCaridActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.editCardid = Utils.findRequiredViewAsType(source, R.id.editCardid, "field 'editCardid'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    // The button is fetched once as a plain View. That one reference is cast for the field, kept
    // for unbind and given the click listener.
    View view = Utils.findRequiredView(source, R.id.buttonAuth, "field 'buttonAuth' and method 'onAuthClick'");
    target.buttonAuth = Utils.castView(view, R.id.buttonAuth, "field 'buttonAuth'", Button.class);
    buttonAuthView = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a quick
    // double tap calls onAuthClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editCardid = null;
    target.editName = null;
    target.buttonAuth = null;

    buttonAuthView.setOnClickListener(null);
    buttonAuthView = null;

    this.target = null;
  }
}

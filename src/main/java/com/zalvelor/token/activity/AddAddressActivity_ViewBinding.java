/*
 * Butter Knife view binding for AddAddressActivity: the constructor looks up five views by ID in
 * the source view and assigns them to the target's fields, and unbind clears those fields and the
 * target reference.
 */
package com.zalvelor.token.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelor.token.R;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has another type, so the layout must
    // contain all five IDs.
    target.addressArea = Utils.findRequiredViewAsType(source, R.id.addressArea, "field 'addressArea'", TextView.class);
    target.addressButton = Utils.findRequiredViewAsType(source, R.id.addressButton, "field 'addressButton'", Button.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.addressName, "field 'addressName'", EditText.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.addressPhone, "field 'addressPhone'", EditText.class);
    target.addressXiangxi = Utils.findRequiredViewAsType(source, R.id.addressXiangxi, "field 'addressXiangxi'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressArea = null;
    target.addressButton = null;
    target.addressName = null;
    target.addressPhone = null;
    target.addressXiangxi = null;

    this.target = null;
  }
}

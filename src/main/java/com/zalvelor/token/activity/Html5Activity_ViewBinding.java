/*
 * Binds Html5Activity's webView from the source view on construction and clears it on unbind. The
 * lookup throws if the layout has no WebView with that id.
 */
package com.zalvelor.token.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelor.token.R;

public class Html5Activity_ViewBinding<T extends Html5Activity> implements Unbinder {
  protected T target;

  @UiThread
  public Html5Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}

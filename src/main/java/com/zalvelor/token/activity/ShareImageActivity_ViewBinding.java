/*
 * Binds the shareImage, qrCodeImage and incode views of a ShareImageActivity layout into the
 * target's fields. Clicks on shareButton are routed to onShareButtonClick. unbind nulls those
 * fields and the stored button reference, and throws if called a second time.
 */
package com.zalvelor.token.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelor.token.R;

public class ShareImageActivity_ViewBinding<T extends ShareImageActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the share button view so unbind can remove its click listener.
   */
  private View view2131755263;

  @UiThread
  public ShareImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.shareImage, "field 'shareImage'", LinearLayout.class);
    target.qrCodeImage = Utils.findRequiredViewAsType(source, R.id.qrCodeImage, "field 'qrCodeImage'", ImageView.class);
    target.incode = Utils.findRequiredViewAsType(source, R.id.incode, "field 'incode'", TextView.class);
    // shareButton gets no field on the target; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.shareButton, "method 'onShareButtonClick'");
    view2131755263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onShareButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareImage = null;
    target.qrCodeImage = null;
    target.incode = null;

    // Detaching the listener drops the anonymous listener's reference to target.
    view2131755263.setOnClickListener(null);
    view2131755263 = null;

    this.target = null;
  }
}

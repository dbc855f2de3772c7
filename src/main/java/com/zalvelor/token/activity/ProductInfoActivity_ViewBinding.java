/*
 * Connects ProductInfoActivity's fifteen view fields to views inside a given source view, and
 * clears them again. The constructor looks each one up by id and expected type, then writes it
 * straight into the target's field. unbind sets every field to null and drops the target, after
 * which a second unbind throws IllegalStateException.
 */
package com.zalvelor.token.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelor.token.R;

public class ProductInfoActivity_ViewBinding<T extends ProductInfoActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind. Null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public ProductInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is missing or the
    // view has another type. The layout must therefore contain all fifteen ids.
    target.productAddress = Utils.findRequiredViewAsType(source, R.id.productAddress, "field 'productAddress'", TextView.class);
    target.productAddressLayout = Utils.findRequiredViewAsType(source, R.id.productAddressLayout, "field 'productAddressLayout'", LinearLayout.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.productPriceBottom = Utils.findRequiredViewAsType(source, R.id.productPriceBottom, "field 'productPriceBottom'", TextView.class);
    target.prodIntroduceWebView = Utils.findRequiredViewAsType(source, R.id.prodIntroduceWebView, "field 'prodIntroduceWebView'", WebView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.productTitle, "field 'productTitle'", TextView.class);
    target.productDes = Utils.findRequiredViewAsType(source, R.id.productDes, "field 'productDes'", TextView.class);
    target.productXiaoliang = Utils.findRequiredViewAsType(source, R.id.productXiaoliang, "field 'productXiaoliang'", TextView.class);
    target.productPayLinearLayout = Utils.findRequiredViewAsType(source, R.id.productPayLinearLayout, "field 'productPayLinearLayout'", LinearLayout.class);
    target.productBuyButton = Utils.findRequiredViewAsType(source, R.id.productBuyButton, "field 'productBuyButton'", Button.class);
    // Field and id names differ here: the ids weixinPay and tokenPay fill productWeixinPay and
    // productTokenPay.
    target.productWeixinPay = Utils.findRequiredViewAsType(source, R.id.weixinPay, "field 'productWeixinPay'", LinearLayout.class);
    target.productTokenPay = Utils.findRequiredViewAsType(source, R.id.tokenPay, "field 'productTokenPay'", LinearLayout.class);
    target.weixinpayImage = Utils.findRequiredViewAsType(source, R.id.weixinpayImage, "field 'weixinpayImage'", ImageView.class);
    // The id is spelled tonkenPayImage while the field is tokenPayImage. The pairing is fixed by
    // this line, not by matching names.
    target.tokenPayImage = Utils.findRequiredViewAsType(source, R.id.tonkenPayImage, "field 'tokenPayImage'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound reference is released here, so any later use of these fields after unbind finds
    // null.
    target.productAddress = null;
    target.productAddressLayout = null;
    target.productImage = null;
    target.productPrice = null;
    target.productPriceBottom = null;
    target.prodIntroduceWebView = null;
    target.productTitle = null;
    target.productDes = null;
    target.productXiaoliang = null;
    target.productPayLinearLayout = null;
    target.productBuyButton = null;
    target.productWeixinPay = null;
    target.productTokenPay = null;
    target.weixinpayImage = null;
    target.tokenPayImage = null;

    this.target = null;
  }
}

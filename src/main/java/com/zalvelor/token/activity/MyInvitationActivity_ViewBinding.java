/*
 * Butter Knife binding for MyInvitationActivity. It fills the code, count and share-link fields
 * and sends taps on the shareImage view to onShareImageClick. The share-link button's listener is
 * set in initView instead, so only the shareImage view is kept here, letting unbind detach its
 * listener.
 */
package com.zalvelor.token.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelor.token.R;

public class MyInvitationActivity_ViewBinding<T extends MyInvitationActivity> implements Unbinder {
    protected T target;
    private View view2131755224;

    @UiThread
    public  MyInvitationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.incode = Utils.findRequiredViewAsType(source, R.id.incode, "field 'incode'", TextView.class);
        target.yaoqingCount = Utils.findRequiredViewAsType(source, R.id.yaoqingCount, "field 'yaoqingCount'", TextView.class);
        target.shareLink = Utils.findRequiredViewAsType(source, R.id.shareLink, "field 'shareLink'", Button.class);
        // The handler takes no arguments, so the tapped view is not passed on.
        View view = Utils.findRequiredView(source, R.id.shareImage, "method 'onShareImageClick'");
        view2131755224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareImageClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.incode = null;
        target.yaoqingCount = null;
        target.shareLink = null;
        // Only the click listener installed here is removed; the share-link listener from initView
        // stays on its button.
        view2131755224.setOnClickListener(null);
        view2131755224 = null;


        this.target = null;
    }
}

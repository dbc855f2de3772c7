/*
 * Butter Knife binding for InputInvcodeActivity. It finds the two text fields and the auth button,
 * and routes taps on the auth and skip buttons to onAuthClick and onSkipClick. The tapped views
 * are kept so that unbind can remove their listeners as well as null the fields.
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

public class InputInvcodeActivity_ViewBinding<T extends InputInvcodeActivity> implements Unbinder {
    protected T target;
    /**
     * The auth button view, kept only so unbind can detach its listener.
     */
    private View view2131755338;
    /**
     * The skip button view, kept for the same reason.
     */
    private View view2131755339;

    @UiThread
    public InputInvcodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.editCardid = Utils.findRequiredViewAsType(source, R.id.editCardid, "field 'editCardid'", EditText.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a Button.
        View view = Utils.findRequiredView(source, R.id.buttonAuth, "field 'buttonAuth' and method 'onAuthClick'");
        target.buttonAuth = Utils.castView(view, R.id.buttonAuth, "field 'buttonAuth'", Button.class);
        view2131755338 = view;
        // Butter Knife's debouncing listener forwards the tap to the activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAuthClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.skipbutton, "method 'onSkipClick'");
        view2131755339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSkipClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of touching views that are already
        // detached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editCardid = null;
        target.editName = null;
        target.buttonAuth = null;

        view2131755338.setOnClickListener(null);
        view2131755338 = null;
        view2131755339.setOnClickListener(null);
        view2131755339 = null;

        this.target = null;
    }
}

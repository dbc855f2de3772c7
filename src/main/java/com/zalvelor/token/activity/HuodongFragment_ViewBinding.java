/*
 * Binds HuodongFragment's list and toolbar fields from its inflated view and clears them on
 * unbind. The constructor fails if either view id is missing or has another type. Unbind may run
 * only once: a second call finds target already null and throws.
 */
package com.zalvelor.token.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelor.token.R;
import com.zalvelor.token.customview.GBToolBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HuodongFragment_ViewBinding<T extends HuodongFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HuodongFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.productList = Utils.findRequiredViewAsType(source, R.id.productList, "field 'productList'", XRecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", GBToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.productList = null;
        target.toolbar = null;

        this.target = null;
    }
}

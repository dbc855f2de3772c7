/*
 * Fills an IndexFragment's view fields from its inflated layout and later empties them again. The
 * constructor looks up each id under the source view, checks the view's class, and stores it in
 * the matching field of the target. A missing id or a view of another class stops binding with an
 * exception whose message names the field. unbind sets the same twenty-one fields back to null and
 * drops its own reference to the target, so binding can be undone once, and only after the
 * constructor has run.
 */
package com.zalvelor.token.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zalvelor.token.R;

public class IndexFragment_ViewBinding<T extends IndexFragment> implements Unbinder {
    /**
     * Kept so unbind knows which fragment to clear; it becomes null after unbind, which is how a
     * repeated call is detected.
     */
    protected T target;

    /**
     * Must run on the main thread, after the layout holding every id below has been inflated into
     * source.
     */
    @UiThread
    public IndexFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Lookups run in order, so if one fails, the fields assigned before it stay set and the
        // later ones are left untouched.
        target.paihangLayout = Utils.findRequiredViewAsType(source, R.id.paihangLayout, "field 'paihangLayout'", LinearLayout.class);
        target.pingtaiLayout = Utils.findRequiredViewAsType(source, R.id.pingtaiLayout, "field 'pingtaiLayout'", LinearLayout.class);
        target.deviceLayout = Utils.findRequiredViewAsType(source, R.id.deviceLayout, "field 'deviceLayout'", LinearLayout.class);
        target.jidiLayout = Utils.findRequiredViewAsType(source, R.id.jidiLayout, "field 'jidiLayout'", LinearLayout.class);
        target.bottomAd = Utils.findRequiredViewAsType(source, R.id.bottomAd, "field 'bottomAd'", ImageView.class);
        target.huodongMoreText = Utils.findRequiredViewAsType(source, R.id.huodongMoreText, "field 'huodongMoreText'", TextView.class);
        target.tokenToday = Utils.findRequiredViewAsType(source, R.id.tokenToday, "field 'tokenToday'", TextView.class);
        target.tokenTodayCount = Utils.findRequiredViewAsType(source, R.id.tokenTodayCount, "field 'tokenTodayCount'", TextView.class);
        target.historyToken = Utils.findRequiredViewAsType(source, R.id.historyToken, "field 'historyToken'", TextView.class);
        target.historyTokenCount = Utils.findRequiredViewAsType(source, R.id.historyTokenCount, "field 'historyTokenCount'", TextView.class);
        target.totalToken = Utils.findRequiredViewAsType(source, R.id.totalToken, "field 'totalToken'", TextView.class);
        target.tvXiaohao = Utils.findRequiredViewAsType(source, R.id.tvXiaohao, "field 'tvXiaohao'", TextView.class);
        target.tvBushu = Utils.findRequiredViewAsType(source, R.id.tvBushu, "field 'tvBushu'", TextView.class);
        target.productLayout = Utils.findRequiredViewAsType(source, R.id.productLayout, "field 'productLayout'", LinearLayout.class);
        // This field is filled from the view with id notice, so renaming either the field or the
        // id means changing this line.
        target.noticeView = Utils.findRequiredViewAsType(source, R.id.notice, "field 'noticeView'", TextView.class);
        target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'noticeLayout'", RelativeLayout.class);
        // The class passed here must match the ConvenientBanner field type, or the lookup fails.
        target.bannerPager = Utils.findRequiredViewAsType(source, R.id.bannerPager, "field 'bannerPager'", ConvenientBanner.class);
        target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
        target.deviceTime = Utils.findRequiredViewAsType(source, R.id.deviceTime, "field 'deviceTime'", TextView.class);
        target.tvGongli = Utils.findRequiredViewAsType(source, R.id.tvGongli, "field 'tvGongli'", TextView.class);
        target.tvHeart = Utils.findRequiredViewAsType(source, R.id.tvHeart, "field 'tvHeart'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or one after the target was cleared, throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is cleared here, so the fragment no longer holds the
        // views once its layout is gone. A field added to the constructor needs a matching line
        // here.
        target.paihangLayout = null;
        target.pingtaiLayout = null;
        target.deviceLayout = null;
        target.jidiLayout = null;
        target.bottomAd = null;
        target.huodongMoreText = null;
        target.tokenToday = null;
        target.tokenTodayCount = null;
        target.historyToken = null;
        target.historyTokenCount = null;
        target.totalToken = null;
        target.tvXiaohao = null;
        target.tvBushu = null;
        target.productLayout = null;
        target.noticeView = null;
        target.noticeLayout = null;
        target.bannerPager = null;
        target.deviceName = null;
        target.deviceTime = null;
        target.tvGongli = null;
        target.tvHeart = null;

        // Cleared last, after the fields, so the guard above catches any later call.
        this.target = null;
    }
}

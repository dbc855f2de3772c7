/*
 * Connects RankActivity's six annotated view fields to the matching views inside a given source
 * view, and clears them again. The constructor looks up each id and casts the view to the field's
 * type. unbind nulls the same fields and drops the target, so a second unbind throws.
 */
package com.zalvelor.token.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelor.token.R;

public class RankActivity_ViewBinding<T extends RankActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RankActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so the layout must contain all six ids with these widget types.
    target.rankGongxianLayout = Utils.findRequiredViewAsType(source, R.id.rankGongxianLayout, "field 'rankGongxianLayout'", LinearLayout.class);
    target.rankTotalLayout = Utils.findRequiredViewAsType(source, R.id.rankTotalLayout, "field 'rankTotalLayout'", LinearLayout.class);
    target.rankZichan = Utils.findRequiredViewAsType(source, R.id.rankZichan, "field 'rankZichan'", TextView.class);
    target.rankGongxian = Utils.findRequiredViewAsType(source, R.id.rankGongxian, "field 'rankGongxian'", TextView.class);
    target.rankHeaderImage = Utils.findRequiredViewAsType(source, R.id.rankHeaderImage, "field 'rankHeaderImage'", ImageView.class);
    target.rankNickName = Utils.findRequiredViewAsType(source, R.id.rankNickName, "field 'rankNickName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it becomes null only when an unbind completes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rankGongxianLayout = null;
    target.rankTotalLayout = null;
    target.rankZichan = null;
    target.rankGongxian = null;
    target.rankHeaderImage = null;
    target.rankNickName = null;

    this.target = null;
  }
}

/*
 * Binds task rows: the strategy name, the reward with a leading plus (5 shows as "+5"), an icon
 * loaded by Glide, and a done marker.
 */
package com.zalvelor.token.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.zalvelor.token.R;
import com.zalvelor.token.model.ModTask;

import java.util.List;

public class TaskListAdapter extends CommonRecyclerAdapter<ModTask.DataBean> {
    public TaskListAdapter(@NonNull Context context, @LayoutRes int layoutResId, List<ModTask.DataBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void onUpdate(BaseAdapterHelper baseAdapterHelper, ModTask.DataBean item, int position) {
        TextView taskTitle = baseAdapterHelper.getView(R.id.taskTitle);
        TextView taskPrice = baseAdapterHelper.getView(R.id.taskPrice);
        ImageView taskIcon = baseAdapterHelper.getView(R.id.taskIcon);
        View taskStatus = baseAdapterHelper.getView(R.id.taskStatus);

        taskTitle.setText(item.getStrategyName());
        // String concatenation turns the reward into text, so setText receives a string rather
        // than an int resource id.
        taskPrice.setText("+" + item.getRewardToken());

        Glide.with(taskIcon.getContext()).load(item.getIcon()).thumbnail(0.2f).into(taskIcon);
        // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not shift
        // between done and pending tasks.
        taskStatus.setVisibility(item.isDone() ? View.VISIBLE : View.INVISIBLE);
    }
}

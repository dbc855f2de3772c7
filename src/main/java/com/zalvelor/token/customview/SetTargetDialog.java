/*
 * Shows a 400dp-high bottom sheet where the user picks either a step target or an energy target on
 * a ruler, and reports the choice through OnSetTargetFinishListener. Two tabs change the ruler's
 * range and switch the unit and hint strings held in fields. The ruler's change listener copies
 * each value into currentValue. The confirm and no-target buttons report the same fields and then
 * dismiss; they differ only in the noneSet flag. Nothing is shown when the listener is null.
 */
package com.zalvelor.token.customview;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvelor.token.R;
import com.zalvelor.token.utils.DensityUtil;

/**
 * Bottom sheet for choosing a step or calorie target. currentValue lives in a field and carries
 * over between calls on the same instance; isBushu, unit and hitStr are reset to step mode at the
 * start of each call, the mode the ruler opens in.
 */
public class SetTargetDialog {
    public interface OnSetTargetFinishListener {
        void onFinish(int value, boolean isBushu, boolean noneSet, String unit, String hitStr);
    }

    /**
     * Value reported while the ruler's change listener has not yet fired on this instance.
     */
    private int currentValue = 100;
    /**
     * Set right before each report: false from the confirm button, true from the no-target button.
     */
    private boolean noneSet = false;
    private boolean isBushu;
    private String unit = "";
    private String hitStr = "";

    public void showTargetDialog(final Context context, final OnSetTargetFinishListener onSetTargetFinishListener) {
        if (onSetTargetFinishListener != null) {
            isBushu = true;
            unit = context.getString(R.string.unit_bu);
            hitStr = context.getString(R.string.target_bushu);

            final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
            LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.jianzou_target_set, null);
            bottomDialog.setContentView(contentView);
            // Params exist only after setContentView attaches the inflated view. They are applied
            // near the end, once all listeners are wired.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            params.width = context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(context, 1f);
            params.height = DensityUtil.dp2px(context, 400);

            final TextView targetHit = contentView.findViewById(R.id.targetHit);
            final TextView targetBushu = contentView.findViewById(R.id.targetBushu);
            final TextView targetReliang = contentView.findViewById(R.id.targetReliang);
            final RulerView simpleRulerView = contentView.findViewById(R.id.simple_ruler);
            Button okButton = contentView.findViewById(R.id.okButton);

            TextView noneSetButton = contentView.findViewById(R.id.noneSetButton);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noneSet = false;
                    // Reports before dismissing, using whatever mode and value the fields hold at
                    // the tap.
                    onSetTargetFinishListener.onFinish(currentValue, isBushu, noneSet, unit, hitStr);
                    bottomDialog.dismiss();
                }
            });
            noneSetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noneSet = true;
                    onSetTargetFinishListener.onFinish(currentValue, isBushu, noneSet, unit, hitStr);
                    bottomDialog.dismiss();
                }
            });

            // Energy tab: highlights itself and greys the step tab. It sets the ruler to 10 to
            // 10000 in steps of 1 with 100 selected, and switches the mode fields to the energy
            // unit and hint.
            targetReliang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    targetHit.setText(R.string.set_target_qk);
                    targetBushu.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorunsel, null));
                    targetBushu.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_bushu_u, null), null, null);
                    targetReliang.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, null));
                    targetReliang.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_reliang, null), null, null);
                    simpleRulerView.setMaxValue(10000);
                    simpleRulerView.setMinValue(10);
                    simpleRulerView.setIntervalValue(1);
                    simpleRulerView.setSelectedValue(100);
                    isBushu = false;
                    hitStr = context.getString(R.string.target_reliang);
                    unit = context.getString(R.string.unit_qianka);
                }
            });
            // Step tab: restores the step mode fields and styling, and sets the ruler to 1000 to
            // 100000 in steps of 100, selecting 5000.
            targetBushu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isBushu = true;
                    unit = context.getString(R.string.unit_bu);
                    hitStr = context.getString(R.string.target_bushu);
                    targetHit.setText(R.string.set_tar_bushu);
                    targetReliang.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorunsel, null));
                    targetReliang.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_reliang_u, null), null, null);
                    targetBushu.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, null));
                    targetBushu.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_bushu, null), null, null);

                    simpleRulerView.setMaxValue(100000);
                    simpleRulerView.setMinValue(1000);
                    simpleRulerView.setIntervalValue(100);
                    simpleRulerView.setSelectedValue(5000);
                }
            });
            final TextView currentBushu = contentView.findViewById(R.id.currentBushu);
            // The initial selection matches the step mode set at the top of the method.
            simpleRulerView.setSelectedValue(5000);
            simpleRulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
                @Override
                public void onChange(RulerView view, float value) {
                    // The float is truncated to int, so 5000.0 is shown and stored as 5000. This
                    // listener is the only place currentValue changes.
                    currentBushu.setText(String.valueOf((int) value));
                    currentValue  = (int) value;

                }
            });

            contentView.setLayoutParams(params);
            bottomDialog.setCanceledOnTouchOutside(true);
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            bottomDialog.show();
        }
    }
}

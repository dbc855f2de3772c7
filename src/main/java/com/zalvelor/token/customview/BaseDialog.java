/*
 * Static helpers that build and show dialogs: two standard alert dialogs with a fixed title, and a
 * bottom sheet holding a counter whose chosen value is reported through OnCounterFinishListener.
 * None of them keeps state. Each call builds a fresh dialog and returns once it is shown, so
 * results arrive only through the listeners passed in.
 */
package com.zalvelor.token.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalvelor.token.R;
import com.zalvelor.token.utils.DensityUtil;

public class BaseDialog {

    /**
     * The positive button runs the given listener. The negative button has a null listener, so
     * tapping it only dismisses the dialog.
     */
    public static void showRemoveFavDialog(Context context, DialogInterface.OnClickListener oklistener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.hit_str);
        builder.setMessage(R.string.cancel_fav);
        builder.setPositiveButton(R.string.cancel_fav_btn, oklistener);
        builder.setNegativeButton(R.string.cancel_str, null);
        builder.show();
    }

    public static void showCopyRightDialog(AppCompatActivity activity, String content) {
        // A null activity shows nothing. Otherwise the content is shown with only a cancel button.
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.hit_str);
            builder.setMessage(content);
            builder.setNegativeButton(R.string.cancel_str, null);
            builder.show();
        }
    }

    public static void showCounterDialog(Context context, OnCounterFinishListener onCounterFinishListener) {

        final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.shop_counter_dialog, null);
        View closeView = contentView.findViewById(R.id.AddressCloseButton);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        // Layout params are read after setContentView because the view was inflated with a null
        // parent and has none until it is attached. Width is the screen width minus 1dp, and
        // height is a fixed 200dp.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(context, 1f);
        params.height = DensityUtil.dp2px(context, 200);
        contentView.setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        final CounterView counterView = contentView.findViewById(R.id.counterView);
        counterView.setMaxValue(99);
        Button finishButton = contentView.findViewById(R.id.conterfinishButton);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before reporting, so the listener gets the counter value as it stood
                // at the tap. Closing through the close view or a touch outside never calls the
                // listener.
                bottomDialog.dismiss();
                onCounterFinishListener.onFinish(counterView.getCountValue());
            }
        });
    }

    public interface OnCounterFinishListener {
        void onFinish(int count);
    }
}

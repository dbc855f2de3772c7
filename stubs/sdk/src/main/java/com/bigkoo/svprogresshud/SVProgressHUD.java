// Stand-in for the com.bigkoo SVProgressHUD library: a small status text with an icon shown
// over the activity's content, which removes itself after a short time.
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SVProgressHUD {

    private static final long SHOW_TIME = 1500;

    private final Context context;
    private TextView statusView;
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            if (statusView != null && statusView.getParent() != null) {
                ((ViewGroup) statusView.getParent()).removeView(statusView);
            }
        }
    };

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    public void showSuccessWithStatus(String string) {
        showStatus(string, android.R.drawable.ic_dialog_info);
    }

    public void showErrorWithStatus(String string) {
        showStatus(string, android.R.drawable.ic_dialog_alert);
    }

    private void showStatus(String string, int icon) {
        // the content view is looked up now, since the activity sets it after creating this
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        if (statusView != null) {
            statusView.removeCallbacks(hide);
            hide.run();
        }
        statusView = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        statusView.setPadding(pad, pad, pad, pad);
        statusView.setGravity(Gravity.CENTER);
        statusView.setTextColor(Color.WHITE);
        statusView.setText(string);
        statusView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(pad / 2f);
        statusView.setBackground(background);
        content.addView(statusView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        statusView.postDelayed(hide, SHOW_TIME);
    }
}

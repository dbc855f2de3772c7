/*
 * Hides the soft keyboard from the window of the focused view in the given activity.
 */
package com.zalvelor.token.utils;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtils {
    /**
     * 隐藏软键盘
     *
     * @param flag
     * @param context
     */
    public static void showKeyBoard(boolean flag, Context context) {
        // context must be an AppCompatActivity, and any other Context throws ClassCastException.
        AppCompatActivity activity = ((AppCompatActivity) context);
        InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im.isActive()) {
            // Without a focused view there is no window token to hide from, so nothing happens.
            if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                im.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }
    }
}

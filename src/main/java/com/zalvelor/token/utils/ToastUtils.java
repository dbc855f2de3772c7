/*
 * Shows short toasts through the application context, so a toast needs no activity. showBaseError
 * uses the shared error string resource.
 */
package com.zalvelor.token.utils;

import android.widget.Toast;

import com.zalvelor.token.MyApplication;
import com.zalvelor.token.R;

public class ToastUtils {

    /**
     * 显示Toast
     *
     * @param resId
     */
    public static void showToast(int resId) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(MyApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示Toast
     *
     * @param msg
     */
    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示通用错误提示
     */
    public static void showBaseError() {
        showToast(R.string.error_toast);
    }

}

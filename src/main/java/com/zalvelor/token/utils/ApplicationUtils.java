/*
 * Static helpers around the application singleton: access to it, a first-launch flag kept in the
 * "config" shared preferences, and a check of whether a named activity class is on top of the
 * front task.
 */
package com.zalvelor.token.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.zalvelor.token.MyApplication;

import java.util.List;

public class ApplicationUtils {
    /**
     * 获得系统全局基类
     */
    public static MyApplication getApp() {
        return MyApplication.getInstance();
    }

    /**
     * 判断是否第一次启动app
     */
    public static boolean isFirstRun() {
        // The flag is read and cleared in the same call, so only the very first call after install
        // returns true; a second call in the same launch already gets false. commit() writes
        // synchronously, so the cleared flag is on disk before the method returns.
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("config", Context.MODE_APPEND);//设置缓存
        boolean isFirst = sp.getBoolean("first", true);
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean("first", false);
        e.commit();
        return isFirst;
    }


    public static void checkUpdate(final AppCompatActivity activity) {
    }

    /**
     * 判断当前应用程序处于前台
     */
    public static boolean isForeground(Context context, String className) {
        boolean isForeground = false;
        if (context != null && !TextUtils.isEmpty(className)) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the top running task is requested, and its top activity's full class name must
            // equal className exactly. From Android 5.0 the platform limits this list to the
            // caller's own tasks.
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
            if (list != null && list.size() > 0) {
                ComponentName cpn = list.get(0).topActivity;
                if (className.equals(cpn.getClassName())) {
                    isForeground = true;
                }
            }
        }
        return isForeground;
    }


}

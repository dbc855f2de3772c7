/*
 * Formats millisecond timestamps as date text in the device's default time zone.
 */
package com.zalvelor.token.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * 毫秒时间转成 yyyy-MM-dd HH:mm:ss
     */
    public static String getYYMMDDHHMMSS(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /**
     * 毫秒时间（文本）转成距现在的简短描述：刚刚、N分钟前、N小时前、N天前，更早的显示日期
     */
    public static String convertTimeToFormat(String time) {
        // Non-numeric or null input throws NumberFormatException.
        long millis = Long.parseLong(time);
        long seconds = (System.currentTimeMillis() - millis) / 1000;
        // A future timestamp gives negative seconds, so it also reads 刚刚.
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 24 * 3600) {
            // Integer division truncates: 7199 seconds gives 1小时前.
            return seconds / 3600 + "小时前";
        } else if (seconds < 30 * 24 * 3600) {
            return seconds / (24 * 3600) + "天前";
        }
        // Anything from 30 days on shows the plain date.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }
}

/*
 * Checks phone and ID number formats with regular expressions, and reads the device's ANDROID_ID.
 */
package com.zalvelor.token.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 账号相关的校验
 */
public class AccountValidatorUtil {
    //大陆手机号：1开头的11位数字
    private static final String REGEX_MOBILE = "^1\\d{10}$";
    //18位身份证号：17位数字加一位数字或X
    private static final String REGEX_ID_CARD = "^\\d{17}[\\dX]$";

    /**
     * matches requires the whole string to fit the pattern, and a null argument throws
     * NullPointerException.
     */
    public static boolean isMobile(String mobile) {
        return mobile.matches(REGEX_MOBILE);
    }

    public static boolean isIDCard(String idCard) {
        // Only an upper-case X passes as the last character; a trailing lower-case x fails.
        return idCard.matches(REGEX_ID_CARD);
    }

    /**
     * 设备唯一标识 (ANDROID_ID)
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

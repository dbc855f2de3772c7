// Stands in for Umeng share's (com.umeng.socialize) platform settings: the WeChat app id and secret
// are kept; sharing itself goes through Android's own share (see ShareAction).
package com.umeng.socialize;

public class PlatformConfig {
    public static String weixinId;
    public static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}

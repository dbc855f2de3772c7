/*
 * Holds shared string keys and codes, such as bundle keys, the CNY currency code and an adapter
 * trigger key; the fields are static but not final, so any code can reassign them.
 */
package com.zalvelor.token;

public class ContentValue {
    public static String TOKEN_STR="TOKEN";
    public static String RMB_STR = "RMB";
    public static String OUTLINE_STR = "OUTLINE";
    public static String GOB_STR="GOB";
    public static String INVITATION_CODE = "INVITATION_CODE";//邀请码bundle
    public static String BIND_DEVICE = "BIND_DEVICE";//绑定设备,buddle
    //币种-我的人民币
    public static String RMB_CNY = "CNY";
    public static String AITH = "HAI";
    //bundle获取第三方登录数据
    public static String BING_THIRD_ACCOUNT = "BING_THIRD_ACCOUNT";
    //adapter内部出发方法
    public static String INLINE = "INLINE";
}

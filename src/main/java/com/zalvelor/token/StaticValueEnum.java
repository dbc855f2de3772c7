/*
 * Pairs a Chinese description (key) with a code (value) for order payment results and for token
 * and authentication failures, and looks them up in either direction.
 */
package com.zalvelor.token;

/***
 * Describe:静态值的拦截
 */
public enum StaticValueEnum {
    //订单
    ORDER_SUCCESS("订单支付成功","SUCCESS"),
    ORDER_NOPAY("订单未付款","NOPAY"),
    ORDER_REFUND("订单已退款","REFUND"),
    ORDER_FAIL("订单付款失败","FAIL"),
    /**
     * token 验证 以及用户认证
     */
    TOKEN_FAIL_SINGLE("在其他设备登录","403002"),
    TOKEN_FAIL("Token已失效","400107"),
    NOT_AUTHOR("用户未认证","403024"),
    NOT_SET_PAYPASSWORD("未设置交易密码","403025");

    /*成员变量*/
    private String value;
    private String key;

    /*构造方法*/
    StaticValueEnum(String key, String value) {
        this.value = value;
        this.key = key;
    }

    /**
     * The setters change the shared constant, so a new key or value is seen by every later lookup
     * in the process.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    /**
     * Scans constants in declaration order and returns the first match's code.
     * getValueByKey("用户未认证") returns "403024"; an unknown or null key returns null.
     */
    public static String getValueByKey (String key){
        for (StaticValueEnum e:StaticValueEnum.values()){
            if(e.getKey().equals(key)){
                return e.getValue();
            }
        }
        return null ;
    }

    /**
     * The reverse lookup: getKeyByValue("403002") returns "在其他设备登录", and an unmatched value
     * returns null.
     */
    public static String getKeyByValue(String value){
        for (StaticValueEnum e:StaticValueEnum.values()){
            if(e.getValue().equals(value)){
                return e.getKey();
            }
        }
        return null;
    }
}

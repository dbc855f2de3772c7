package com.zalvelor.token;

/**
 * EventBus message: id says what happened, userinfo carries the payload.
 * The ids stay below 100, apart from the device SDK's PacketProfile command values that
 * DeviceUtils posts as ids too.
 */
public class MessageEvent {
    public static final int EVENT_ADDRESS_CHANGE = 1;//收货地址改变
    public static final int EVENT_SELECT_BIND_DEVICE = 2;//选择要绑定的设备
    public static final int EVENT_WXLOGIN_OK = 3;//微信登录授权成功，userinfo为code
    public static final int EVENT_DEVICE_INFO_CHANGE = 4;//设备信息改变
    public static final int EVENT_DEVICE_CONTACT_SUCCESS = 5;//设备连接成功

    private int id;
    private Object userinfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(Object userinfo) {
        this.userinfo = userinfo;
    }
}

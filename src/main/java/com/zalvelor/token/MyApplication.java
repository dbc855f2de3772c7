/*
 * Starts third-party services when the process starts and keeps state shared across the process:
 * device id, login data, user info, the current activity, an untyped parameter map, a city code
 * and a main-running flag. MultiDex is installed in attachBaseContext, before onCreate, and
 * onCreate then calls init(), which assigns the static instance. Because of that order,
 * getInstance() returns null until onCreate has run. The fields are plain, unsynchronized getters
 * and setters, so callers on different threads see no ordering guarantees.
 */
package com.zalvelor.token;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.zalvelor.token.activity.BaseActivity;
import com.zalvelor.token.model.ModLogin;
import com.zalvelor.token.model.ModUser;
import com.zalvelor.token.utils.AccountValidatorUtil;
import com.zalvelor.token.wxapi.WXPayEntryActivity;
import com.lifesense.ble.LsBleManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.HashMap;

public class MyApplication extends Application {
    /**
     * Assigned only in init(); it stays null until then and points at the latest Application
     * object that ran init().
     */
    private static MyApplication instance;
    /**
     * Defaults to false; it changes only through setMainRunning.
     */
    private boolean mainRunning;
    public static MyApplication getInstance() {
        return instance;
    }
    //地址本选择的地址
    public static String LOCAL_CURRENT_SELECT_ADDRESS = "currentAddress";
    //最新支付订单
    public static   String  LOCAL_CURRENT_PAY_ORDER_NO="currentPayOrderNo";
    //当前绑定的设备
    public static   String  LOCAL_CURRENT_BIND_DEVICE="bind_device";
    /**
     * Filled once in init() from AccountValidatorUtil.getDeviceId and can later be replaced
     * through setImei.
     */
    private String imei;
    private ModLogin.DataBean loginData;
    private ModUser.DataBean userInfo;
    /**
     * Changed only through setCurrentActivity and keeps a strong reference to the last activity
     * passed in until it is replaced.
     */
    private BaseActivity currentActivity;
    /**
     * Keys and values are untyped, so readers must cast what they take out; setInstanceParams
     * swaps the whole map, and anyone still holding the old map keeps reading it.
     */
    private HashMap<Object, Object> instanceParams;
    /**
     * Default used until setCityCode is called.
     */
    private String cityCode = "12312312";
    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    /**
     * Public and called from onCreate; a second call builds a fresh instanceParams, dropping
     * stored entries, and repeats all SDK setup. The Bluetooth manager is initialized before its
     * message service and broadcast receiver are registered.
     */
    public void init() {
        // Crash reporting starts before anything else in init(), so failures in the later setup
        // calls happen with it already running.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        instance = this;
        Utils.init(this);
        // An empty map is created here, so getInstanceParams() returns null before init() runs.
        instanceParams = new HashMap<>();
        imei = AccountValidatorUtil.getDeviceId(this);
        //微信appid
        WXAPIFactory.createWXAPI(MyApplication.this, WXPayEntryActivity.APPID);
        //初始化设备连接模块
        LsBleManager.getInstance().initialize(getApplicationContext());
        //客户端应用UI刷新服务
        LsBleManager.getInstance().registerMessageService();
        //注册应用广播
        LsBleManager.getInstance().registerBluetoothBroadcastReceiver(getApplicationContext());
        //umeng
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng",
                UMConfigure.DEVICE_TYPE_PHONE, "");
        //微信分享开始
        PlatformConfig.setWeixin(WXPayEntryActivity.APPID, "YOUR_WEIXIN_APP_SECRET");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time init()
        // uses them.
        MultiDex.install(this);
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public ModLogin.DataBean getLoginData() {
        return loginData;
    }

    public void setLoginData(ModLogin.DataBean loginData) {
        this.loginData = loginData;
    }

    public BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(BaseActivity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public HashMap<Object, Object> getInstanceParams() {
        return instanceParams;
    }

    public void setInstanceParams(HashMap<Object, Object> instanceParams) {
        this.instanceParams = instanceParams;
    }

    public ModUser.DataBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ModUser.DataBean userInfo) {
        this.userInfo = userInfo;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public boolean isMainRunning() {
        return mainRunning;
    }

    public void setMainRunning(boolean mainRunning) {
        this.mainRunning = mainRunning;
    }
}

/*
 * Keeps the paired band's device info and its latest pedometer and heart-rate readings in the
 * ACache store as fastjson strings. Each change is announced on the default EventBus, and readings
 * are forwarded to the server through SportUtils. Saving device info posts an info-change event,
 * and reconnecting reads that cached info back and hands it to LsBleManager with a callback bound
 * to the current activity. Cached readings are replayed through the same update methods that
 * handle fresh readings, so a replay posts the events again, caches the readings again and uploads
 * them again.
 */
package com.zalvelor.token.utils;

import com.alibaba.fastjson.JSON;
import com.zalvelor.token.DeviceReceiveDataCallback;
import com.zalvelor.token.MessageEvent;
import com.zalvelor.token.activity.BaseActivity;
import com.zalvelor.token.model.RquModDailyHeartRate;
import com.zalvelor.token.model.RquModDailyWalk;
import com.lifesense.ble.LsBleManager;
import com.lifesense.ble.bean.LsDeviceInfo;
import com.lifesense.ble.bean.PedometerData;
import com.lifesense.ble.bean.PedometerHeartRateData;
import com.lifesense.ble.bean.constant.PacketProfile;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备工具类
 */
public class DeviceUtils {
    //设备信息汇总
    private static String DEVICE_INFO = "DEVICE_INFO";

    public static LsDeviceInfo getDeviceInfoWithLocal() {
        // When no info has been saved the result carries no object, and contactWithMacAddress
        // checks for that null before connecting.
        String deviceInfoJson = ACache.get(ApplicationUtils.getApp()).getAsString(DEVICE_INFO);
        return JSON.parseObject(deviceInfoJson, LsDeviceInfo.class);
    }

    public static void saveDeviceInfo(LsDeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            // The cache is written before the event is posted, so a subscriber delivered on the
            // posting thread that calls getDeviceInfoWithLocal already sees the new info.
            ACache.get(ApplicationUtils.getApp()).put(DEVICE_INFO, JSON.toJSONString(deviceInfo));
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setUserinfo(deviceInfo);
            messageEvent.setId(MessageEvent.EVENT_DEVICE_INFO_CHANGE);//设备信息改变，发送广播
            EventBus.getDefault().post(messageEvent);
        }
    }

    /**
     * 连接本地缓存的设备
     */
    public static void contactWithMacAddress() {
        LsDeviceInfo lsDeviceInfo = getDeviceInfoWithLocal();
        if (lsDeviceInfo != null) {
            // The data callback is bound to whichever activity the application reports as current
            // at connect time.
            BaseActivity currentActivity = ApplicationUtils.getApp().getCurrentActivity();
            LsBleManager.getInstance().connectDeviceWithAddress(lsDeviceInfo, new DeviceReceiveDataCallback(currentActivity));//连接到指定的设备
        }
    }

    public static void getLastDeviceDataWithLocal() {
        // Cache keys are the Class.toString() text of each bean type, the same keys the two update
        // methods write. Pedometer data is posted before heart-rate data.
        String pedometerHeartRateData = ACache.get(ApplicationUtils.getApp()).getAsString(PedometerHeartRateData.class.toString());
        String pedometerData = ACache.get(ApplicationUtils.getApp()).getAsString(PedometerData.class.toString());
        PedometerData dPedometerData = JSON.parseObject(pedometerData, PedometerData.class);
        updateAndPostPedometerData(dPedometerData);
        PedometerHeartRateData dPedometerHeartRateData = JSON.parseObject(pedometerHeartRateData, PedometerHeartRateData.class);
        updateAndPostPedometerHeartRateData(dPedometerHeartRateData);

    }

    /**
     * 发布最新的体测信息到本地缓存，提交服务器
     * 及更新eventbus的内容
     *
     * @param dPedometerHeartRateData
     */
    public static void updateAndPostPedometerHeartRateData(PedometerHeartRateData dPedometerHeartRateData) {
        if (dPedometerHeartRateData != null) {
            MessageEvent messageEvent = new MessageEvent();
            // The event id is the protocol's command value for heart-rate packets, which lets
            // subscribers tell this event apart from the daily measurement event.
            messageEvent.setId(PacketProfile.HEART_RATE_DATA.getCommndValue());
            messageEvent.setUserinfo(dPedometerHeartRateData);
            EventBus.getDefault().post(messageEvent);
            // The reading is cached after the event is posted, whether or not the upload below
            // succeeds.
            ACache.get(ApplicationUtils.getApp()).put(PedometerHeartRateData.class.toString(), JSON.toJSONString(dPedometerHeartRateData));

            //更新至服务器
            try {
                RquModDailyHeartRate params = new RquModDailyHeartRate();
                RquModDailyHeartRate.DataBean dataBean = new RquModDailyHeartRate.DataBean();
                dataBean.setCityCode(ApplicationUtils.getApp().getCityCode());
                dataBean.setMemberId(ApplicationUtils.getApp().getUserInfo().getId());
                dataBean.setPickDate(DateUtils.getYYMMDDHHMMSS(dPedometerHeartRateData.getMeasureTime()));
                // Only the first heart-rate sample is sent. An empty list, non-integer text or
                // missing user info throws here and is caught below, so the event and the cache
                // write have already happened but nothing is uploaded.
                dataBean.setRate(Integer.parseInt(dPedometerHeartRateData.getHeartRates().get(0).toString()));
                // A zero rate is treated as no reading and is not uploaded.
                if (dataBean.getRate() != 0) {
                    List<RquModDailyHeartRate.DataBean> lists = new ArrayList<>();
                    lists.add(dataBean);
                    params.setData(lists);
                    SportUtils.postRquModDailyHeartRate(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发布最新的体测信息到本地缓存，提交服务器
     * 及更新eventbus的内容
     *
     * @param dPedometerData
     */
    public static void updateAndPostPedometerData(PedometerData dPedometerData) {
        if (dPedometerData != null) {
            MessageEvent messageEvent = new MessageEvent();
            // This event uses the daily-measurement command value, unlike the heart-rate event.
            messageEvent.setId(PacketProfile.DAILY_MEASUREMENT_DATA.getCommndValue());
            messageEvent.setUserinfo(dPedometerData);
            EventBus.getDefault().post(messageEvent);
            ACache.get(ApplicationUtils.getApp()).put(PedometerData.class.toString(), JSON.toJSONString(dPedometerData));

            //更新至服务器
            try {
                RquModDailyWalk params = new RquModDailyWalk();
                RquModDailyWalk.DataBean dataBean = new RquModDailyWalk.DataBean();
                // The step count sent is walking plus running steps, so 3000 walked and 1200 run
                // give 4200.
                dataBean.setStep(dPedometerData.getWalkSteps() + dPedometerData.getRunSteps());
                dataBean.setPickDate(DateUtils.getYYMMDDHHMMSS(dPedometerData.getMeasureTime()));
                dataBean.setMemberId(ApplicationUtils.getApp().getUserInfo().getId());
                dataBean.setCityCode(ApplicationUtils.getApp().getCityCode());
                dataBean.setDistance(dPedometerData.getDistance());
                dataBean.setHeat(dPedometerData.getCalories());
                List<RquModDailyWalk.DataBean> lists = new ArrayList<>();
                lists.add(dataBean);
                params.setData(lists);
                // Unlike heart rate, this upload has no zero filter, so a reading with zero steps
                // is still sent.
                SportUtils.postRquModDailyWalk(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

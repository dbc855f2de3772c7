/*
 * Receives Bluetooth device callbacks from the LsBle library and passes selected ones into the
 * app. A successful connection is handled on the UI thread of the activity given to the
 * constructor: the progress HUD is dismissed, a MessageEvent is posted on the default EventBus,
 * and a success hint is shown. Device info is saved through DeviceUtils, and pedometer heart-rate
 * and daily-measurement packets go to the DeviceUtils update-and-post methods. Every other reading
 * is only logged as JSON. Each override except the kitchen-scale one calls super first, so the
 * library's base handling still runs.
 */
package com.zalvelor.token;

import com.alibaba.fastjson.JSON;
import com.zalvelor.token.activity.BaseActivity;
import com.zalvelor.token.utils.DeviceUtils;
import com.zalvelor.token.utils.Logger;
import com.lifesense.ble.ReceiveDataCallback;
import com.lifesense.ble.bean.BloodGlucoseData;
import com.lifesense.ble.bean.BloodPressureData;
import com.lifesense.ble.bean.HeightData;
import com.lifesense.ble.bean.KitchenScaleData;
import com.lifesense.ble.bean.LsDeviceInfo;
import com.lifesense.ble.bean.PedometerData;
import com.lifesense.ble.bean.PedometerHeartRateData;
import com.lifesense.ble.bean.WeightData_A2;
import com.lifesense.ble.bean.WeightData_A3;
import com.lifesense.ble.bean.WeightUserInfo;
import com.lifesense.ble.bean.constant.CallerServiceState;
import com.lifesense.ble.bean.constant.DataSyncingState;
import com.lifesense.ble.bean.constant.DeviceConnectState;
import com.lifesense.ble.bean.constant.PacketProfile;
import com.lifesense.ble.bean.constant.ProductUserInfoType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备监听数据
 */
public class DeviceReceiveDataCallback extends ReceiveDataCallback {
    /**
     * Used for the HUD, the hint and runOnUiThread; it is held strongly, so the activity stays
     * reachable for as long as this callback is.
     */
    private BaseActivity activity;

    public DeviceReceiveDataCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceConnectStateChange(final DeviceConnectState deviceConnectState, String deviceId) {
        super.onDeviceConnectStateChange(deviceConnectState, deviceId);
        // The HUD and hint touch views, so the work goes through runOnUiThread, which runs it at
        // once when already on the UI thread and otherwise queues it there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only CONNECTED_SUCCESS is acted on; every other state, including disconnects,
                // produces no UI change here.
                if (deviceConnectState == DeviceConnectState.CONNECTED_SUCCESS) {//连接成功
                    activity.dismissHud();
                    // The event carries only an id, so subscribers tell it apart by
                    // EVENT_DEVICE_CONTACT_SUCCESS; it is posted before the hint appears.
                    MessageEvent event = new MessageEvent();
                    event.setId(MessageEvent.EVENT_DEVICE_CONTACT_SUCCESS);
                    EventBus.getDefault().post(event);
                    activity.showSuccessHit("设备连接成功");
                }
            }
        });
    }

    @Override
    public void onReceiveKitchenScaleData(KitchenScaleData kitchenScaleData) {
        // Only logged; unlike the other handlers this one does not call super.
        Logger.i("onReceiveKitchenScaleData:"+ JSON.toJSONString(kitchenScaleData));
    }

    @Override
    public void onHistoryDataNotify(String deviceId, DataSyncingState state, int syncCount) {
        super.onHistoryDataNotify(deviceId, state, syncCount);
        Logger.i("onHistoryDataNotify:"+deviceId);
    }

    @Override
    public void onReceiveBloodGlucoseData(BloodGlucoseData bloodGlucoseData) {
        super.onReceiveBloodGlucoseData(bloodGlucoseData);
        Logger.i("onReceiveBloodGlucoseData:"+ JSON.toJSONString(bloodGlucoseData));
    }

    @Override
    public void onReceiveBloodPressureData(BloodPressureData bloodPressureData) {
        super.onReceiveBloodPressureData(bloodPressureData);
        Logger.i("onReceiveBloodPressureData:"+ JSON.toJSONString(bloodPressureData));
    }

    @Override
    public void onReceiveDeviceInfo(LsDeviceInfo lsDeviceInfo) {
        super.onReceiveDeviceInfo(lsDeviceInfo);
        Logger.i("onReceiveDeviceInfo:"+ JSON.toJSONString(lsDeviceInfo));
        // Saved after logging, so the JSON line appears even if saving throws.
        DeviceUtils.saveDeviceInfo(lsDeviceInfo);
    }

    @Override
    public void onReceiveHeightData(HeightData heightData) {
        super.onReceiveHeightData(heightData);
        Logger.i("onReceiveHeightData:"+ JSON.toJSONString(heightData));
    }

    @Override
    public void onReceivePedometerData(PedometerData pedometerData) {
        super.onReceivePedometerData(pedometerData);
        Logger.i("onReceivePedometerData:"+ JSON.toJSONString(pedometerData));
    }

    @Override
    public void onReceivePedometerMeasureData(Object data, PacketProfile packetProfile, String deviceId) {
        super.onReceivePedometerMeasureData(data, packetProfile, deviceId);
        // Dispatch depends on the packet profile; profiles other than heart rate and daily
        // measurement are not forwarded anywhere and only reach the log line below.
        if (packetProfile == PacketProfile.HEART_RATE_DATA) {//心跳数据
            // The instanceof check skips payloads of an unexpected type instead of failing the
            // cast; they are still logged.
            if (data instanceof PedometerHeartRateData) {
                DeviceUtils.updateAndPostPedometerHeartRateData((PedometerHeartRateData) data);
            }
        } else if (packetProfile == PacketProfile.DAILY_MEASUREMENT_DATA) {//今日监测数据
            // Daily measurements arrive as a list, and only element 0 is forwarded, cast to
            // PedometerData; later elements are ignored.
            if (data instanceof ArrayList) {
                DeviceUtils.updateAndPostPedometerData((PedometerData) ((ArrayList) data).get(0));
            }
        }
        // Runs after dispatch for every profile, printing the payload's runtime class next to its
        // JSON to help tell which type the library sent.
        Logger.i("onReceivePedometerMeasureData:" + data.getClass() + "_________" + JSON.toJSONString(data) + "----" + packetProfile + "---" + deviceId);
    }

    @Override
    public void onReceiveRealtimeMeasureData(String deviceId, Object realtimeMeasureData) {
        super.onReceiveRealtimeMeasureData(deviceId, realtimeMeasureData);
        Logger.i("onReceiveRealtimeMeasureData:"+  JSON.toJSONString(realtimeMeasureData)+"----"+deviceId);
    }

    @Override
    public void onReceiveUserInfo(WeightUserInfo weightUserInfo) {
        super.onReceiveUserInfo(weightUserInfo);
        Logger.i("onReceiveUserInfo:"+ JSON.toJSONString(weightUserInfo));
    }

    @Override
    public void onReceiveWeightData_A3(WeightData_A3 weightData_a3) {
        super.onReceiveWeightData_A3(weightData_a3);
        Logger.i("onReceiveWeightData_A3:"+ JSON.toJSONString(weightData_a3));
    }

    @Override
    public void onReceiveWeightDta_A2(WeightData_A2 weightData_a2) {
        super.onReceiveWeightDta_A2(weightData_a2);
        Logger.i("onReceiveWeightDta_A2:"+ JSON.toJSONString(weightData_a2));
    }

    @Override
    public void onWeightScaleInfoUpdate(Object data, PacketProfile packetProfile, String deviceId) {
        super.onWeightScaleInfoUpdate(data, packetProfile, deviceId);
        // Scale info updates are not dispatched; the payload, profile and device id are only
        // written to the log.
        Logger.i("onReceiveWeightDta_A2:"+ JSON.toJSONString(data)+"---"+packetProfile+"---"+deviceId);
    }

    @Override
    public void onCallerServiceStateChange(String s, CallerServiceState callerServiceState) {
        super.onCallerServiceStateChange(s, callerServiceState);
        // Only the state is logged; the string argument is passed to super but not recorded.
        Logger.i("onCallerServiceStateChange:"+JSON.toJSONString(callerServiceState));
    }

    @Override
    public void onDeviceConfigInfoSettingSuccess(String s, String s1, ProductUserInfoType productUserInfoType) {
        super.onDeviceConfigInfoSettingSuccess(s, s1, productUserInfoType);
        Logger.i("onDeviceConfigInfoSettingSuccess:"+s+"---"+s1);
    }
}

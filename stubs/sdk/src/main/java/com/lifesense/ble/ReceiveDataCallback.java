// Stands in for the fitness-device SDK's (com.lifesense.ble) data callback: a base class whose
// methods do nothing until overridden. Calls come from a background thread.
package com.lifesense.ble;

import com.lifesense.ble.bean.BloodGlucoseData;
import com.lifesense.ble.bean.BloodPressureData;
import com.lifesense.ble.bean.HeightData;
import com.lifesense.ble.bean.KitchenScaleData;
import com.lifesense.ble.bean.LsDeviceInfo;
import com.lifesense.ble.bean.PedometerData;
import com.lifesense.ble.bean.WeightData_A2;
import com.lifesense.ble.bean.WeightData_A3;
import com.lifesense.ble.bean.WeightUserInfo;
import com.lifesense.ble.bean.constant.CallerServiceState;
import com.lifesense.ble.bean.constant.DataSyncingState;
import com.lifesense.ble.bean.constant.DeviceConnectState;
import com.lifesense.ble.bean.constant.PacketProfile;
import com.lifesense.ble.bean.constant.ProductUserInfoType;

public abstract class ReceiveDataCallback {

    public void onDeviceConnectStateChange(DeviceConnectState deviceConnectState, String deviceId) {
    }

    public void onReceiveKitchenScaleData(KitchenScaleData kitchenScaleData) {
    }

    public void onHistoryDataNotify(String deviceId, DataSyncingState state, int syncCount) {
    }

    public void onReceiveBloodGlucoseData(BloodGlucoseData bloodGlucoseData) {
    }

    public void onReceiveBloodPressureData(BloodPressureData bloodPressureData) {
    }

    public void onReceiveDeviceInfo(LsDeviceInfo lsDeviceInfo) {
    }

    public void onReceiveHeightData(HeightData heightData) {
    }

    public void onReceivePedometerData(PedometerData pedometerData) {
    }

    public void onReceivePedometerMeasureData(Object data, PacketProfile packetProfile, String deviceId) {
    }

    public void onReceiveRealtimeMeasureData(String deviceId, Object realtimeMeasureData) {
    }

    public void onReceiveUserInfo(WeightUserInfo weightUserInfo) {
    }

    public void onReceiveWeightData_A3(WeightData_A3 weightData_a3) {
    }

    public void onReceiveWeightDta_A2(WeightData_A2 weightData_a2) {
    }

    public void onWeightScaleInfoUpdate(Object data, PacketProfile packetProfile, String deviceId) {
    }

    public void onCallerServiceStateChange(String s, CallerServiceState callerServiceState) {
    }

    public void onDeviceConfigInfoSettingSuccess(String s, String s1, ProductUserInfoType productUserInfoType) {
    }
}

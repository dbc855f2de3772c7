// Stands in for the fitness-device SDK's (com.lifesense.ble) manager. No device is rebuilt: the
// devices in range are a list that whoever plays the device (a test, the start example) fills with
// putDeviceInRange; searches and connections report from them on background threads. LE support and
// Bluetooth on/off come from Android.
package com.lifesense.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

import com.lifesense.ble.bean.LsDeviceInfo;
import com.lifesense.ble.bean.PedometerAlarmClock;
import com.lifesense.ble.bean.PedometerData;
import com.lifesense.ble.bean.PedometerHeartRateData;
import com.lifesense.ble.bean.PedometerUserInfo;
import com.lifesense.ble.bean.WeightUserInfo;
import com.lifesense.ble.bean.constant.BroadcastType;
import com.lifesense.ble.bean.constant.DeviceConnectState;
import com.lifesense.ble.bean.constant.DeviceType;
import com.lifesense.ble.bean.constant.PacketProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LsBleManager {
    // 搜索时每轮广播的间隔
    private static final long SCAN_PERIOD = 500;
    private static LsBleManager instance;

    private Context context;
    private final List<Device> devicesInRange = new CopyOnWriteArrayList<>();
    private final List<LsDeviceInfo> measureDevices = new CopyOnWriteArrayList<>();
    private volatile int searchId;
    private volatile ReceiveDataCallback receiveCallback;

    /**
     * 范围内的一台设备：设备信息、电量及读数
     */
    private static class Device {
        LsDeviceInfo info;
        int batteryLevel;
        PedometerData daily;
        PedometerHeartRateData heartRate;
    }

    public static synchronized LsBleManager getInstance() {
        if (instance == null) {
            instance = new LsBleManager();
        }
        return instance;
    }

    /**
     * 扮演设备的一方把设备放到范围内：设备信息、电量（百分比）及读数（今日数据、心率，可为null）
     */
    public void putDeviceInRange(LsDeviceInfo info, int batteryLevel, PedometerData daily, PedometerHeartRateData heartRate) {
        Device device = new Device();
        device.info = info;
        device.batteryLevel = batteryLevel;
        device.daily = daily;
        device.heartRate = heartRate;
        devicesInRange.add(device);
    }

    /**
     * 所有设备离开范围
     */
    public void clearDevicesInRange() {
        devicesInRange.clear();
    }

    public void initialize(Context context) {
        this.context = context;
    }

    /**
     * 回调都从后台线程发出，无需消息服务
     */
    public void registerMessageService() {
    }

    /**
     * 蓝牙开关在用时读取，无需监听广播
     */
    public void registerBluetoothBroadcastReceiver(Context context) {
    }

    public boolean isSupportLowEnergy() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isOpenBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 后台线程每轮报告范围内所选类型的设备，直到stopSearch
     */
    public void searchLsDevice(final SearchCallback callback, final List<DeviceType> types, BroadcastType broadcastType) {
        // The broadcastType argument is not used here, so every device in range of a listed type
        // is reported whatever it broadcasts, while the SDK's scan filters devices by that
        // broadcast type.
        final int id = ++searchId;
        background(new Runnable() {
            @Override
            public void run() {
                while (id == searchId) {
                    for (Device device : devicesInRange) {
                        for (DeviceType type : types) {
                            if (id == searchId && type.getValue().equals(device.info.getDeviceType())) {
                                callback.onSearchResults(discovered(device));
                            }
                        }
                    }
                    try {
                        Thread.sleep(SCAN_PERIOD);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
    }

    public void stopSearch() {
        searchId++;
    }

    public void setMeasureDevice(List<LsDeviceInfo> devices) {
        measureDevices.clear();
        if (devices != null) {
            measureDevices.addAll(devices);
        }
    }

    public void addMeasureDevice(LsDeviceInfo device) {
        measureDevices.add(device);
    }

    // 用户设置写入设备；替身设备不保存设置
    public void setProductUserInfo(WeightUserInfo userInfo) {
    }

    public void setPedometerUserInfo(PedometerUserInfo userInfo) {
    }

    public void setPedometerAlarmClock(PedometerAlarmClock alarmClock) {
    }

    /**
     * 连接所有测量设备中在范围内的设备
     */
    public void startDataReceiveService(ReceiveDataCallback callback) {
        // In this stub a measuring device only reports if it is already in range when the service
        // starts, since each one is connected once here; the SDK's service keeps scanning for its
        // measuring devices while it runs.
        receiveCallback = callback;
        for (LsDeviceInfo device : measureDevices) {
            connect(device.getMacAddress(), callback);
        }
    }

    public void stopDataReceiveService() {
        receiveCallback = null;
    }

    public void connectDeviceWithAddress(LsDeviceInfo device, ReceiveDataCallback callback) {
        receiveCallback = callback;
        connect(device.getMacAddress(), callback);
    }

    /**
     * 电量百分比报告给level；原始数据与电压不模拟
     */
    public void readDeviceVoltage(final String macAddress, final OnDeviceReadListener listener) {
        background(new Runnable() {
            @Override
            public void run() {
                Device device = find(macAddress);
                if (device != null) {
                    listener.onDeviceVoltageValue(null, 0, 0f, device.batteryLevel);
                }
            }
        });
    }

    /**
     * 后台线程依次报告：连接成功、设备信息、今日数据、心率数据；服务停止后不再报告
     */
    private void connect(final String macAddress, final ReceiveDataCallback callback) {
        background(new Runnable() {
            @Override
            public void run() {
                Device device = find(macAddress);
                if (device == null || callback != receiveCallback) {
                    return;
                }
                String deviceId = device.info.getDeviceId();
                callback.onDeviceConnectStateChange(DeviceConnectState.CONNECTED_SUCCESS, deviceId);
                callback.onReceiveDeviceInfo(discovered(device));
                if (device.daily != null && callback == receiveCallback) {
                    ArrayList<PedometerData> list = new ArrayList<>();
                    list.add(device.daily);
                    callback.onReceivePedometerMeasureData(list, PacketProfile.DAILY_MEASUREMENT_DATA, deviceId);
                }
                if (device.heartRate != null && callback == receiveCallback) {
                    callback.onReceivePedometerMeasureData(device.heartRate, PacketProfile.HEART_RATE_DATA, deviceId);
                }
            }
        });
    }

    private Device find(String macAddress) {
        for (Device device : devicesInRange) {
            if (device.info.getMacAddress().equals(macAddress)) {
                return device;
            }
        }
        return null;
    }

    private static LsDeviceInfo discovered(Device device) {
        device.info.setDiscoveryTime(String.valueOf(System.currentTimeMillis()));
        return device.info;
    }

    private static void background(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        thread.start();
    }
}

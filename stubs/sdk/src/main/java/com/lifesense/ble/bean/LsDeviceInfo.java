// Stands in for the fitness-device SDK's (com.lifesense.ble) device info: what a device in range
// tells about itself. Getters and setters let fastjson cache it.
package com.lifesense.ble.bean;

import java.util.List;

public class LsDeviceInfo {
    private String deviceId;
    private String deviceName;
    private String macAddress;
    private String deviceType;
    private int deviceUserNumber;
    private List<String> serviceUuid;
    // 发现时间，毫秒（文本）
    private String discoveryTime;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceUserNumber() {
        return deviceUserNumber;
    }

    public void setDeviceUserNumber(int deviceUserNumber) {
        this.deviceUserNumber = deviceUserNumber;
    }

    public List<String> getServiceUuid() {
        return serviceUuid;
    }

    public void setServiceUuid(List<String> serviceUuid) {
        this.serviceUuid = serviceUuid;
    }

    public String getDiscoveryTime() {
        return discoveryTime;
    }

    public void setDiscoveryTime(String discoveryTime) {
        this.discoveryTime = discoveryTime;
    }
}

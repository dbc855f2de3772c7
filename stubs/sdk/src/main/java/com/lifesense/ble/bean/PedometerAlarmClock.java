// Stands in for the fitness-device SDK's (com.lifesense.ble) pedometer alarm clock.
package com.lifesense.ble.bean;

public class PedometerAlarmClock {
    private int switch1;
    private int hour1;
    private int minute1;
    private int day1;
    private String deviceId;
    private String macAddress;

    public void setSwitch1(int switch1) {
        this.switch1 = switch1;
    }

    public void setHour1(int hour1) {
        this.hour1 = hour1;
    }

    public void setMinute1(int minute1) {
        this.minute1 = minute1;
    }

    public void setDay1(int day1) {
        this.day1 = day1;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}

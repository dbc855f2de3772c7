// Stands in for the fitness-device SDK's (com.lifesense.ble) pedometer user settings.
package com.lifesense.ble.bean;

import com.lifesense.ble.bean.constant.SexType;

public class PedometerUserInfo {
    private int productUserNumber;
    private float weight;
    private float height;
    private int age;
    private boolean athlete;
    private int athleteActivityLevel;
    private SexType userGender;
    private int weekStart;
    private int weekTargetSteps;
    private String deviceId;
    private String macAddress;

    public void setProductUserNumber(int productUserNumber) {
        this.productUserNumber = productUserNumber;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAthlete(boolean athlete) {
        this.athlete = athlete;
    }

    public void setAthleteActivityLevel(int athleteActivityLevel) {
        this.athleteActivityLevel = athleteActivityLevel;
    }

    public void setUserGender(SexType userGender) {
        this.userGender = userGender;
    }

    public void setWeekStart(int weekStart) {
        this.weekStart = weekStart;
    }

    public void setWeekTargetSteps(int weekTargetSteps) {
        this.weekTargetSteps = weekTargetSteps;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}

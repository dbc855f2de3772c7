// Stands in for the fitness-device SDK's (com.lifesense.ble) scale user settings.
package com.lifesense.ble.bean;

import com.lifesense.ble.bean.constant.SexType;
import com.lifesense.ble.bean.constant.UnitType;

public class WeightUserInfo {
    private int age;
    private float height;
    private float goalWeight;
    private UnitType unit;
    private SexType sex;
    private boolean athlete;
    private int athleteActivityLevel;
    private int productUserNumber;
    private String macAddress;
    private String deviceId;

    public void setAge(int age) {
        this.age = age;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setGoalWeight(float goalWeight) {
        this.goalWeight = goalWeight;
    }

    public void setUnit(UnitType unit) {
        this.unit = unit;
    }

    public void setSex(SexType sex) {
        this.sex = sex;
    }

    public void setAthlete(boolean athlete) {
        this.athlete = athlete;
    }

    public void setAthleteActivityLevel(int athleteActivityLevel) {
        this.athleteActivityLevel = athleteActivityLevel;
    }

    public void setProductUserNumber(int productUserNumber) {
        this.productUserNumber = productUserNumber;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}

// Stands in for the fitness-device SDK's (com.lifesense.ble) heart-rate reading. Getters and setters
// let fastjson cache it.
package com.lifesense.ble.bean;

import java.util.List;

public class PedometerHeartRateData {
    private List<Integer> heartRates;
    // 测量时间，毫秒
    private long measureTime;

    public List<Integer> getHeartRates() {
        return heartRates;
    }

    public void setHeartRates(List<Integer> heartRates) {
        this.heartRates = heartRates;
    }

    public long getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(long measureTime) {
        this.measureTime = measureTime;
    }
}

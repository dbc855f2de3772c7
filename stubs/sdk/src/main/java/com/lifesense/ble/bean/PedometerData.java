// Stands in for the fitness-device SDK's (com.lifesense.ble) daily pedometer reading. Getters and
// setters let fastjson cache it.
package com.lifesense.ble.bean;

public class PedometerData {
    private int walkSteps;
    private int runSteps;
    // 距离，米
    private int distance;
    private double calories;
    // 测量时间，毫秒
    private long measureTime;

    public int getWalkSteps() {
        return walkSteps;
    }

    public void setWalkSteps(int walkSteps) {
        this.walkSteps = walkSteps;
    }

    public int getRunSteps() {
        return runSteps;
    }

    public void setRunSteps(int runSteps) {
        this.runSteps = runSteps;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public double getCalories() {
        return calories;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public long getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(long measureTime) {
        this.measureTime = measureTime;
    }
}

/*
 * Builds the daily walk upload: a type tag plus a list of readings, each with a member id, pick
 * date, city code, step count, distance and heat.
 */
package com.zalvelor.token.model;

import java.util.List;

/**
 * Upload of the daily walk reading; like RquModDailyHeartRate it does not extend BaseModel.
 */
public class RquModDailyWalk {
    /**
     * This is set at construction, so every new instance is tagged DAILY_WALK unless setType
     * replaces it.
     */
    private String type="DAILY_WALK";
    /**
     * Null until setData is called; one upload can carry several readings.
     */
    private List<DataBean> data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int memberId;
        /**
         * The date and city code are free strings, and no format is checked here.
         */
        private String pickDate;
        private String cityCode;
        /**
         * Step and distance are ints and heat is a double; any left unset reads as 0.
         */
        private int step;
        private int distance;
        private double heat;

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public String getPickDate() {
            return pickDate;
        }

        public void setPickDate(String pickDate) {
            this.pickDate = pickDate;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public double getHeat() {
            return heat;
        }

        public void setHeat(double heat) {
            this.heat = heat;
        }
    }
}

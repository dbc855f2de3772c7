/*
 * Holds a type tag and a list of heart-rate entries; unlike the other models it extends nothing.
 */
package com.zalvelor.token.model;

import java.util.List;

public class RquModDailyHeartRate {
    /**
     * Every new instance starts with this fixed type value, so callers fill only data unless
     * setType replaces it.
     */
    private String type="DAILY_HEARTRATE";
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
         * pickDate is a String here, whereas IndexSportData's heart-rate bean types it as Object,
         * so values need conversion when moved between them.
         */
        private String pickDate;
        private String cityCode;
        private int rate;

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

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }
    }
}

/*
 * Model of three nested levels: this BaseModel subclass holds a DataBean, which holds a distance,
 * a step count, a heat value and a HeartRateBean. Each object field stays null until its setter
 * runs, so callers walk the chain through the getters and check each level.
 */
package com.zalvelor.token.model;

public class IndexSportData extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * distance and heat are kept as strings, unlike the int step, so no numeric parsing or
         * formatting happens here.
         */
        private String distance;
        private int step;
        private String heat;
        private HeartRateBean heartRate;

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public String getHeat() {
            return heat;
        }

        public void setHeat(String heat) {
            this.heat = heat;
        }

        public HeartRateBean getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(HeartRateBean heartRate) {
            this.heartRate = heartRate;
        }

        public static class HeartRateBean {
            /**
             * Typed as Object, so it holds whatever value is assigned, with no date conversion.
             */
            private Object pickDate;
            private int rate;

            public Object getPickDate() {
                return pickDate;
            }

            public void setPickDate(Object pickDate) {
                this.pickDate = pickDate;
            }

            public int getRate() {
                return rate;
            }

            public void setRate(int rate) {
                this.rate = rate;
            }
        }
    }
}

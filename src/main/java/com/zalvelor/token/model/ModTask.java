/*
 * Models the task list reply: data holds one DataBean per task. Each task carries its display text
 * and icon, a whole-number token reward, a done flag, a share flag, and a target URL with an open
 * mode.
 */
package com.zalvelor.token.model;

import java.util.List;

public class ModTask extends BaseModel {

    /**
     * Null when the reply has no list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * strategyCode and openModelEnum are free strings that decide where a click on the task goes.
     */
    public static class DataBean {
        private String strategyName;
        private String strategyCode;
        private String description;
        private String icon;
        /**
         * This is an int, so a fractional reward cannot be held, and a missing value reads as 0.
         */
        private int rewardToken;
        /**
         * Primitive flags default to false, so a reply that omits done shows the task as not done.
         */
        private boolean done;
        private boolean outlineShare;
        private String url;
        /**
         * Kept as a string rather than an enum type, so any value from the server is stored as is,
         * and only the code that compares it decides what an unknown value does.
         */
        private String openModelEnum;

        public String getStrategyName() {
            return strategyName;
        }

        public void setStrategyName(String strategyName) {
            this.strategyName = strategyName;
        }

        public String getStrategyCode() {
            return strategyCode;
        }

        public void setStrategyCode(String strategyCode) {
            this.strategyCode = strategyCode;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getRewardToken() {
            return rewardToken;
        }

        public void setRewardToken(int rewardToken) {
            this.rewardToken = rewardToken;
        }

        public boolean isDone() {
            return done;
        }

        public void setDone(boolean done) {
            this.done = done;
        }

        public boolean isOutlineShare() {
            return outlineShare;
        }

        public void setOutlineShare(boolean outlineShare) {
            this.outlineShare = outlineShare;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getOpenModelEnum() {
            return openModelEnum;
        }

        public void setOpenModelEnum(String openModelEnum) {
            this.openModelEnum = openModelEnum;
        }
    }
}

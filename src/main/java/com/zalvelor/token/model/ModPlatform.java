/*
 * Wraps a DataBean of four int totals, exposed only through getters and setters.
 */
package com.zalvelor.token.model;

public class ModPlatform extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All four values are int, so each defaults to 0 when unset and cannot hold fractions or
         * anything above Integer.MAX_VALUE.
         */
        private int grantTotalToken;
        /**
         * yesterdayToken is separate from grantTotalToken; no sum or check links them.
         */
        private int yesterdayToken;
        /**
         * historyContribution and historyContributionToken are stored independently; nothing here
         * derives one from the other.
         */
        private int historyContribution;
        private int historyContributionToken;

        public int getGrantTotalToken() {
            return grantTotalToken;
        }

        public void setGrantTotalToken(int grantTotalToken) {
            this.grantTotalToken = grantTotalToken;
        }

        public int getYesterdayToken() {
            return yesterdayToken;
        }

        public void setYesterdayToken(int yesterdayToken) {
            this.yesterdayToken = yesterdayToken;
        }

        public int getHistoryContribution() {
            return historyContribution;
        }

        public void setHistoryContribution(int historyContribution) {
            this.historyContribution = historyContribution;
        }

        public int getHistoryContributionToken() {
            return historyContributionToken;
        }

        public void setHistoryContributionToken(int historyContributionToken) {
            this.historyContributionToken = historyContributionToken;
        }
    }
}

/*
 * Models the ranking reply: one DataBean with two lists of rows, the current member's own row and
 * the full board. Both lists use the same four fields (portrait, nickname, rank and usable token
 * amount), because the member's row type only inherits them.
 */
package com.zalvelor.token.model;

import java.util.List;

public class ModRank extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * memberRanking holds the current member's own entry, totalRanking the whole list.
     */
    public static class DataBean {
        /**
         * This is kept as a list even for one entry, so a null or empty list means no own row came
         * back, and reading index 0 must be guarded.
         */
        private List<MemberRankingBean> memberRanking;
        private List<TotalRankingBean> totalRanking;

        public List<MemberRankingBean> getMemberRanking() {
            return memberRanking;
        }

        public void setMemberRanking(List<MemberRankingBean> memberRanking) {
            this.memberRanking = memberRanking;
        }

        public List<TotalRankingBean> getTotalRanking() {
            return totalRanking;
        }

        public void setTotalRanking(List<TotalRankingBean> totalRanking) {
            this.totalRanking = totalRanking;
        }

        /**
         * The member's own entry carries the same fields as a row of the whole list.
         */
        public static class MemberRankingBean extends TotalRankingBean {
        }

        /**
         * Any field added here also appears in MemberRankingBean, since that subclass declares
         * none of its own.
         */
        public static class TotalRankingBean {
            private String portrait;
            private String nickName;
            /**
             * rank is a primitive int, so a row missing it reads as 0 rather than null;
             * tokenUsable likewise reads as 0.0.
             */
            private int rank;
            private double tokenUsable;

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public double getTokenUsable() {
                return tokenUsable;
            }

            public void setTokenUsable(double tokenUsable) {
                this.tokenUsable = tokenUsable;
            }
        }
    }
}

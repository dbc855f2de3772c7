/*
 * Wraps a DataBean holding a string code and three int counters, with getters and setters only.
 */
package com.zalvelor.token.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModInvitation extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{
        /**
         * Pins the Gson JSON key to code; it matches the field name now, but keeps the key fixed
         * if the field is renamed.
         */
        @SerializedName("code")
        private String code;
        /**
         * The three counters are ints, so each reads 0 when never set, and no relation among them
         * is enforced.
         */
        private int totleCount;
        private int surplus;
        private int inviteCount;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getTotleCount() {
            return totleCount;
        }

        public void setTotleCount(int totleCount) {
            this.totleCount = totleCount;
        }

        public int getSurplus() {
            return surplus;
        }

        public void setSurplus(int surplus) {
            this.surplus = surplus;
        }

        public int getInviteCount() {
            return inviteCount;
        }

        public void setInviteCount(int inviteCount) {
            this.inviteCount = inviteCount;
        }
    }
}

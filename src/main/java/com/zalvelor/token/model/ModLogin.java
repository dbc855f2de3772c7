/*
 * Login reply: the BaseModel envelope plus one DataBean holding the account id, session token,
 * phone, openId and a new-account flag.
 */
package com.zalvelor.token.model;

import java.io.Serializable;

public class ModLogin extends BaseModel {

    /**
     * Null when the reply has no data, so callers must check it before reading the id or token.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Cached by UserUtils, so it has to stay Serializable. register is true for a new account.
     */
    public static class DataBean implements Serializable {
        /**
         * An int, so an unset id reads as 0 rather than null.
         */
        private int id;
        private String token;
        private String phone;
        private String openId;
        private boolean register;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public boolean isRegister() {
            return register;
        }

        public void setRegister(boolean register) {
            this.register = register;
        }
    }
}

/*
 * Models the current user's profile reply: data holds one DataBean with an id, nickname, portrait,
 * phone, openId, real name and two flags. Only the inner DataBean is Serializable, so it alone can
 * be written with Java serialization; the outer wrapper cannot.
 */
package com.zalvelor.token.model;

import java.io.Serializable;

public class ModUser extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Cached by UserUtils. payPwd is true once a pay password is set.
     */
    public static class DataBean implements Serializable {
        /**
         * No serialVersionUID is declared. Adding, removing or retyping a field changes the
         * computed one, and a copy written before the change can then fail to read back.
         */
        private int id;
        private String nickname;
        private String portrait;
        private String phone;
        private String openId;
        private String realName;
        /**
         * realNameAuth is kept apart from realName, so a name can be present while the flag is
         * still false.
         */
        private boolean realNameAuth;
        private boolean payPwd;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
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

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public boolean isRealNameAuth() {
            return realNameAuth;
        }

        public void setRealNameAuth(boolean realNameAuth) {
            this.realNameAuth = realNameAuth;
        }

        public boolean isPayPwd() {
            return payPwd;
        }

        public void setPayPwd(boolean payPwd) {
            this.payPwd = payPwd;
        }
    }
}

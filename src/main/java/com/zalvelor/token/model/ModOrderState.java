/*
 * Wraps a DataBean with an order number, a string payment state and two fields typed as Object.
 */
package com.zalvelor.token.model;

public class ModOrderState extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String orderNo;
        /**
         * Kept as a plain string, so any state comparison is string equality done by callers.
         */
        private String orderPayState;
        /**
         * moneyType and wxPayUnified are Object, so they take any value with no conversion and
         * callers must cast or inspect them.
         */
        private Object moneyType;
        private Object wxPayUnified;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderPayState() {
            return orderPayState;
        }

        public void setOrderPayState(String orderPayState) {
            this.orderPayState = orderPayState;
        }

        public Object getMoneyType() {
            return moneyType;
        }

        public void setMoneyType(Object moneyType) {
            this.moneyType = moneyType;
        }

        public Object getWxPayUnified() {
            return wxPayUnified;
        }

        public void setWxPayUnified(Object wxPayUnified) {
            this.wxPayUnified = wxPayUnified;
        }
    }
}

/*
 * Models the server's list of the user's orders: data is a list with one DataBean per order, and
 * each order holds its own list of item rows. An order carries its state text, contact phone, a
 * quantity and price, a currency string, and the shipping company and tracking number. Each item
 * carries the product's id, name, image, slogan, quantity and price. Every field is a plain value
 * with no checks, so strings and lists read null and numbers read zero when the reply leaves them
 * out.
 */
package com.zalvelor.token.model;

import java.util.List;

public class ModOrderList extends BaseModel {

    /**
     * Null if the reply has no list and empty if there are no orders; callers should handle both
     * cases before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * orderState is the state text shown to the user, for example 待发货.
     */
    public static class DataBean {
        private String orderNo;
        private String orderState;
        private String phone;
        /**
         * The order-level quantity and price sit beside the per-item ones, and nothing here ties
         * them to the items' totals.
         */
        private int quantity;
        private double price;
        /**
         * The currency name is kept as raw text; this class fixes no set of allowed values.
         */
        private String moneyType;
        /**
         * The two shipping fields are independent strings, so either can be null or empty on its
         * own.
         */
        private String expressCompany;
        private String expressNo;
        /**
         * Each order owns its own item list, which is null when the reply omits it.
         */
        private List<OrderItemsBean> orderItems;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getMoneyType() {
            return moneyType;
        }

        public void setMoneyType(String moneyType) {
            this.moneyType = moneyType;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        public void setOrderItems(List<OrderItemsBean> orderItems) {
            this.orderItems = orderItems;
        }

        /**
         * productId arrives as a string of digits.
         */
        public static class OrderItemsBean {
            private String productId;
            private String productName;
            private String productImg;
            private String slogan;
            /**
             * These are per-row values held as primitives, so a missing number reads as 0, not
             * null.
             */
            private int quantity;
            private double price;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductImg() {
                return productImg;
            }

            public void setProductImg(String productImg) {
                this.productImg = productImg;
            }

            public String getSlogan() {
                return slogan;
            }

            public void setSlogan(String slogan) {
                this.slogan = slogan;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}

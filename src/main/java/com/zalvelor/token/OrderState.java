/*
 * Chinese display labels for each order state: awaiting payment, closed, awaiting shipment,
 * awaiting receipt, completed and refunded.
 */
package com.zalvelor.token;

/**
 * 订单状态
 */
public interface OrderState {
    String ORDER_WAIT_PAY = "待付款";//创建完成等待付款
    String ORDER_RCLOSE = "订单关闭";
    String ORDER_WAIT_SEND_OUT_GOODS = "待发货";//完成支付
    String ORDER_SUCCESS = "交易成功";//完成收货
    String ORDER_REFUND = "已退款";//退款成功

    String ORDER_WAIT_TAKE_GOODS="待收货";//待收货
}

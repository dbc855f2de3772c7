/*
 * Renders one order row: service phone, order number and totals text, one ProductView per order
 * item, and a set of visible sections chosen by the order state. onUpdate rebuilds the product
 * rows from scratch on every bind. It converts each OrderItemsBean into a ModeProduct that the
 * ProductView displays. The state string decides which of the total, delete-button and express
 * sections are shown.
 */
package com.zalvelor.token.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.zalvelor.token.ContentValue;
import com.zalvelor.token.R;
import com.zalvelor.token.customview.ProductView;
import com.zalvelor.token.model.ModOrderList;
import com.zalvelor.token.model.ModeProduct;

import java.util.List;

public class OrderManagerAdapter extends CommonRecyclerAdapter<ModOrderList.DataBean> {

    /**
     * Both constructors set this, and product-row inflation in onUpdate uses it.
     */
    private Context context;

    public OrderManagerAdapter(@NonNull Context context, @LayoutRes int layoutResId) {
        super(context, layoutResId);
        this.context = context;
    }

    public OrderManagerAdapter(@NonNull Context context, @LayoutRes int layoutResId, List<ModOrderList.DataBean> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    public void onUpdate(BaseAdapterHelper baseAdapterHelper, ModOrderList.DataBean dataBean, int position) {
        Button orderItemDeleteButton = baseAdapterHelper.getView(R.id.orderItemDeleteButton);
        TextView orderItemExpressName = baseAdapterHelper.getView(R.id.orderItemExpressName);
        TextView orderItemExpressNumber = baseAdapterHelper.getView(R.id.orderItemExpressNumber);
        TextView orderItemNumber = baseAdapterHelper.getView(R.id.orderItemNumber);
        TextView orderItemState = baseAdapterHelper.getView(R.id.orderItemState);
        TextView orderItemServerPhone = baseAdapterHelper.getView(R.id.orderItemServerPhone);
        TextView orderItemTotal = baseAdapterHelper.getView(R.id.orderItemTotal);

        LinearLayout orderDeleteButtonLayout = baseAdapterHelper.getView(R.id.orderDeleteButtonLayout);
        LinearLayout orderExpressLayout = baseAdapterHelper.getView(R.id.orderExpressLayout);
        LinearLayout orderTotalLayout = baseAdapterHelper.getView(R.id.orderTotalLayout);

        LinearLayout orderItemProdItems = baseAdapterHelper.getView(R.id.orderItemProdItems);

        String orderState = dataBean.getOrderState();

        // kefuStr and totalStr are kept in locals because the closed and refunded branch reuses
        // them.
        String kefuStr = "客服电话:" + dataBean.getPhone();
        orderItemServerPhone.setText(kefuStr);
        orderItemNumber.setText("订单编号:" + dataBean.getOrderNo());
        // Example: quantity 2, price 30 and money type CNY produce 共2件商品 合计：30CNY.
        String totalStr = "共" + dataBean.getQuantity() + "件商品 合计：" + dataBean.getPrice() + dataBean.getMoneyType();
        orderItemTotal.setText(totalStr);

        List<ModOrderList.DataBean.OrderItemsBean> orderItems = dataBean.getOrderItems();
        // Cleared first because a recycled row still holds the ProductViews added for its previous
        // order.
        orderItemProdItems.removeAllViews();
        // A null item list throws NullPointerException here.
        for (int i = 0; i < orderItems.size(); i++) {
            ModOrderList.DataBean.OrderItemsBean orderItemsBean = orderItems.get(i);
            // The root of the product_item layout must be a ProductView, or this cast throws
            // ClassCastException.
            ProductView productView = (ProductView) View.inflate(context, R.layout.product_item, null);

            TextView priceView = productView.findViewById(R.id.productPrice);
            // Each row is freshly inflated, so the left gravity has to be set every time.
            priceView.setGravity(Gravity.LEFT);

            ModeProduct modeProduct = new ModeProduct();
            // productId arrives as a string and must be a decimal integer. Otherwise parseInt
            // throws NumberFormatException and the row fails to bind.
            modeProduct.setId(Integer.parseInt(orderItemsBean.getProductId()));
            modeProduct.setName(orderItemsBean.getProductName());
            modeProduct.setThumbnail(orderItemsBean.getProductImg());
            // The order's money type picks the currency, not the item's: GOB_STR maps to AITH,
            // anything else to RMB_CNY.
            modeProduct.setMoneyTypeEnum(ContentValue.GOB_STR.equals(dataBean.getMoneyType()) ? ContentValue.AITH : ContentValue.RMB_CNY);
            // For example, quantity 3 shows as X3.
            modeProduct.setSaleCount("X" + orderItemsBean.getQuantity());
            modeProduct.setPrice(String.valueOf(orderItemsBean.getPrice()));
            modeProduct.setSlogan(orderItemsBean.getSlogan());

            productView.setModeProduct(modeProduct);
            orderItemProdItems.addView(productView);
        }
        orderItemState.setText(orderState);
        // Matches the exact state text; a null state throws NullPointerException. Each listed
        // state sets all three sections, as rows are recycled.
        switch (orderState) {
            case "待发货":
                //wait supply.
                orderTotalLayout.setVisibility(View.VISIBLE);
                orderDeleteButtonLayout.setVisibility(View.GONE);
                orderExpressLayout.setVisibility(View.GONE);
                break;
            // Only orders awaiting receipt show the express section, filled with the carrier and
            // tracking number.
            case "待收货":
                //wait customer get
                orderTotalLayout.setVisibility(View.VISIBLE);
                orderDeleteButtonLayout.setVisibility(View.GONE);
                orderExpressLayout.setVisibility(View.VISIBLE);
                orderItemExpressName.setText("物流：" + dataBean.getExpressCompany());
                orderItemExpressNumber.setText("快递单号：" + dataBean.getExpressNo());
                break;
            // Closed and refunded orders share one branch that hides the total and shows the
            // delete button.
            case "订单关闭":
            case "已退款":
                orderTotalLayout.setVisibility(View.GONE);
                orderDeleteButtonLayout.setVisibility(View.VISIBLE);
                orderExpressLayout.setVisibility(View.GONE);

                // The express text views receive the phone and total text while their section
                // stays hidden.
                orderItemExpressName.setText(kefuStr);
                orderItemExpressNumber.setText(totalStr);

                orderItemDeleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            // Successful and awaiting-payment orders show the same sections as orders awaiting
            // shipment.
            case "交易成功":
                orderTotalLayout.setVisibility(View.VISIBLE);
                orderDeleteButtonLayout.setVisibility(View.GONE);
                orderExpressLayout.setVisibility(View.GONE);
                break;
            case "待付款":
                orderTotalLayout.setVisibility(View.VISIBLE);
                orderDeleteButtonLayout.setVisibility(View.GONE);
                orderExpressLayout.setVisibility(View.GONE);
                break;
        }

    }
}

/*
 * Checks the member's order list screen and the order row adapter against the local test server.
 * Orders are added to the logged-in member under the server's lock, then the screen is started and
 * the tests wait for the list to load. One test makes the list request fail first and then pulls
 * to refresh. The adapter test binds orders in six states into one recycled row and checks which
 * sections each state shows.
 */
package com.zalvelor.token;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.classic.adapter.BaseAdapterHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalvelor.token.activity.OrderActivity;
import com.zalvelor.token.adapter.OrderManagerAdapter;
import com.zalvelor.token.model.ModOrderList;
import com.zalvelor.token.server.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The member's orders; the order row's sections per state. */
public class OrderTest extends AppHarness {

    /**
     * Builds one order's JSON with the given number and state, holding one item of product 2 at
     * 60. The same text feeds both the server's order list and the adapter's beans.
     */
    private static String order(String no, String state) {
        return "{\"orderNo\":\"" + no + "\",\"orderState\":\"" + state + "\",\"phone\":\"400-800-0000\",\"quantity\":1,"
                + "\"price\":60,\"moneyType\":\"GOB\",\"expressCompany\":\"顺丰\",\"expressNo\":\"SF1\",\"orderItems\":"
                + "[{\"productId\":\"2\",\"productName\":\"跳绳\",\"productImg\":\"\",\"slogan\":\"\",\"quantity\":1,\"price\":60}]}";
    }

    /**
     * Reads the text of the view with that id in a row; that view must be a TextView or the cast
     * fails.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersListTheMembersOrdersWithTheirStates() {
        ApiServer.Member m = login();
        // The server answers on its own thread, so member data is only changed while holding its
        // lock.
        synchronized (server) {
            m.orders.add(JSON.parseObject(order("1001", "待发货")));
            m.orders.add(JSON.parseObject(order("1002", "待付款")));
        }
        OrderActivity screen = start(OrderActivity.class);
        // the status bar shows the toolbar screen's colour, not a translucent bar
        assertEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        assertEquals(screen.getResColor(R.color.colorPrimary), screen.getWindow().getStatusBarColor());
        XRecyclerView list = screen.findViewById(R.id.orderList);
        // Position 0 is not an order row, so three items mean both orders are in; 1002, added
        // last, is listed first at position 1.
        waitFor("the orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Lets the list lay out its rows so the view holders read below are not null.
        idle();
        View newest = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("订单编号:1002", text(newest, R.id.orderItemNumber));
        assertEquals("待付款", text(newest, R.id.orderItemState));
        assertEquals("跳绳", text(newest, R.id.productTitle));
        assertEquals("待发货", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.orderItemState));
    }

    @Test
    public void failedOrderRequestEndsTheRefreshSoAPullAsksAgain() throws Exception {
        ApiServer.Member m = login();
        synchronized (server) {
            m.orders.add(JSON.parseObject(order("1001", "待发货")));
        }
        // The list request is made to fail; the wait ends on the error toast ending in 404, and
        // the server is then put back.
        serverAnswers("/order/list", null);
        OrderActivity screen = start(OrderActivity.class);
        waitFor("the error", () -> ShadowToast.getLatestToast() != null && lastToast().endsWith("404"));
        restoreServer();
        XRecyclerView list = screen.findViewById(R.id.orderList);
        long t = SystemClock.uptimeMillis();
        // A 590-pixel downward drag in 100 ms from near the top acts as a pull to refresh, which
        // can only ask again if the failed request ended the first refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600, 0));
        // Two items: the row at position 0 and the one order.
        waitFor("the orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void orderRowShowsTotalExpressOrDeleteSectionPerState() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<ModOrderList.DataBean> orders = JSON.parseArray("[" + order("1", "待发货") + "," + order("2", "待收货") + ","
                + order("3", "待付款") + "," + order("4", "订单关闭") + "," + order("5", "交易成功") + ","
                + order("6", "已退款") + "]", ModOrderList.DataBean.class);
        OrderManagerAdapter adapter = new OrderManagerAdapter(activity, R.layout.order_product_item);
        adapter.addAll(orders);
        // visibility of total, delete and express sections
        int[][] expected = {
                {View.VISIBLE, View.GONE, View.GONE},
                {View.VISIBLE, View.GONE, View.VISIBLE},
                {View.VISIBLE, View.GONE, View.GONE},
                {View.GONE, View.VISIBLE, View.GONE},
                {View.VISIBLE, View.GONE, View.GONE},
                {View.GONE, View.VISIBLE, View.GONE},
        };
        // one row recycled for every order, as the list does
        BaseAdapterHelper row = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        // Binding must set every section each time, since the row is reused: order 4 must hide the
        // total that order 3 showed, and order 5 must show it again.
        for (int i = 0; i < orders.size(); i++) {
            adapter.onBindViewHolder(row, i);
            assertEquals(orders.get(i).getOrderState(), text(row.itemView, R.id.orderItemState));
            assertEquals(expected[i][0], row.itemView.findViewById(R.id.orderTotalLayout).getVisibility());
            assertEquals(expected[i][1], row.itemView.findViewById(R.id.orderDeleteButtonLayout).getVisibility());
            assertEquals(expected[i][2], row.itemView.findViewById(R.id.orderExpressLayout).getVisibility());
        }
        // A fresh holder for the awaiting-receipt order, whose express section is visible, checks
        // the label built from expressNo SF1.
        BaseAdapterHelper shipped = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(1));
        adapter.onBindViewHolder(shipped, 1);
        assertEquals("快递单号：SF1", text(shipped.itemView, R.id.orderItemExpressNumber));
    }
}

/*
 * Shows the current user's orders in a vertical pull-to-refresh list. initView sets up the list
 * and its listener, then triggers a refresh, which runs getDatas. getDatas fetches the order list
 * and, when the response carries data, builds a new OrderManagerAdapter over it. Every refresh,
 * whether the user pulls or the screen first opens, takes this same path, and both outcomes end
 * the refresh indicator.
 */
package com.zalvelor.token.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvelor.token.R;
import com.zalvelor.token.adapter.OrderManagerAdapter;
import com.zalvelor.token.http.HttpKit;
import com.zalvelor.token.model.ModOrderList;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import okhttp3.Request;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.orderList)
    XRecyclerView orderList;

    /**
     * Replaced by a new instance on every successful refresh rather than updated in place.
     */
    private OrderManagerAdapter orderManagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        orderList.setLayoutManager(manager);
        orderList.setPullRefreshEnabled(true);
        // Only pull-down refresh is on, and load-more is off, so onLoadMore stays empty and the
        // whole list comes from one request.
        orderList.setLoadingMoreEnabled(false);
        orderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getDatas();
            }

            @Override
            public void onLoadMore() {

            }
        });
        setLeftItemTitle(getString(R.string.order_ma));
        // The listener and pull refresh must already be set here, because refresh() fires
        // onRefresh and so makes the first load.
        orderList.refresh();
    }

    private void getDatas() {
        HttpKit.ApiService.apiGetOrderList(new HttpKit.ResponseCallback<ModOrderList>() {
            @Override
            public void onSuccess(ModOrderList responseObject) {
                // When the response has no data the previous adapter, if any, stays, so the last
                // list remains on screen.
                if (responseObject.getData() != null) {
                    orderManagerAdapter = new OrderManagerAdapter(OrderActivity.this, R.layout.order_product_item, responseObject.getData());
                    orderList.setAdapter(orderManagerAdapter);
                }
                // Ends the refresh header in the success path; without this it would keep
                // spinning.
                orderList.refreshComplete();
            }

            @Override
            public void onError(Request request, Exception e) {
                // Also ends the refresh header on error, so a failed request still returns the
                // list to its idle state.
                orderList.refreshComplete();
            }
        }, true);
    }
}

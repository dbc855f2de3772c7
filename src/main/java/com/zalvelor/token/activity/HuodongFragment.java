/*
 * Shows a pull-to-refresh, load-more list of products fetched ten per page, with an ad placed
 * first on page one. initView sets up the list and sends the first request. The list's refresh and
 * load-more callbacks set the shared page counter and call getDatas, whose callback passes data to
 * onRequestSuccess or stops the spinner through refreshEnd. Every step reads currentPageNumber, so
 * it must already hold the requested page when the answer arrives, and it is rolled back when a
 * request fails. The adapter is created from the first response that has items and is reused after
 * that.
 */
package com.zalvelor.token.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.classic.adapter.CommonRecyclerAdapter;
import com.zalvelor.token.R;
import com.zalvelor.token.adapter.ShopListAdapter;
import com.zalvelor.token.customview.GBToolBar;
import com.zalvelor.token.fragment.BaseFragment;
import com.zalvelor.token.http.HttpKit;
import com.zalvelor.token.model.ModShopIndex;
import com.zalvelor.token.model.ModeProduct;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import okhttp3.Request;

public class HuodongFragment extends BaseFragment {

    @BindView(R.id.productList)
    public XRecyclerView productList;
    /**
     * 1-based number of the page last requested; 1 means a refresh that replaces the list, and
     * anything larger appends to it.
     */
    private int currentPageNumber = 1;
    @BindView(R.id.toolbar)
    public GBToolBar toolbar;
    private Unbinder unbinder;
    /**
     * Null until the first response with items arrives; after that its list grows with each page.
     */
    private ShopListAdapter shopListAdapter;

    /**
     * Clears the fields bound in onCreateView, using the binder saved there.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind( );
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_huodong, null);
        unbinder = ButterKnife.bind(this, view);
        // initView needs the bound fields, so it runs after the bind; it also sends the first
        // request.
        initView(view);
        return view;
    }

    /**
     * Puts the ad first, then either reports an empty page or feeds the products into the adapter,
     * and stops whichever spinner this page started. For example, page 1 with an ad and three
     * products gives four rows, with the ad on top.
     */
    private void onRequestSuccess(ModShopIndex responseObject) {
        // On the first page the first ad is shown as a product item of type 100
        if (currentPageNumber==1&&responseObject.getData().getAds()!=null&&responseObject.getData().getAds().size()>0){
            ModeProduct productMod=new ModeProduct();
            productMod.setThumbnail(responseObject.getData().getAds().get(0).getMediaUrl());
            productMod.setType(100);
            productMod.setName(responseObject.getData().getAds().get(0).getUrl());
            responseObject.getData().getProducts().add(0,productMod);
        }

        // Because the ad is inserted first, page one with an ad never reaches this empty branch;
        // an empty later page only stops the load-more spinner.
        if (responseObject.getData().getProducts().size() == 0) {
            ToastUtils.showShort(R.string.nonde_data);
            refreshEnd();
        } else {
            if (shopListAdapter == null) {
                // The first adapter wraps the response's list as it is; later pages are copied
                // into it.
                shopListAdapter = new ShopListAdapter(getContext(), R.layout.product_item, responseObject.getData().getProducts());
                productList.setAdapter(shopListAdapter);
            } else {
                if (currentPageNumber == 1) {
                    // A refresh drops the older pages before the new first page is added.
                    shopListAdapter.getData().clear();
                }
                shopListAdapter.addAll(responseObject.getData().getProducts());
                shopListAdapter.notifyDataSetChanged();
            }
            if (currentPageNumber == 1) {
                productList.refreshComplete();
            } else {
                productList.loadMoreComplete();
            }

            // The listener is set again on every successful page; it reads the adapter's current
            // data at click time.
            shopListAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                    // The click position is one ahead of the data index, so position 1 opens item
                    // 0. Type 100 rows are the ad, whose name holds the address opened in the web
                    // screen; all other rows open the product detail screen.
                    if (shopListAdapter.getData().get(position-1).getType()==100){
                        Html5Activity.startActivityWithUrl(shopListAdapter.getData().get(position-1).getName(),getContext());
                    }
                    else {
                        ProductInfoActivity.startActivityWithProductMod(getContext(),shopListAdapter.getData().get(position-1));
                    }

                }
            });
        }
    }

    /**
     * Chooses the spinner to stop from the page counter: page 1 means the pull-to-refresh spinner,
     * and later pages mean the load-more spinner.
     */
    private void refreshEnd() {
        if (currentPageNumber > 1) {
            productList.loadMoreComplete();
        } else {
            productList.refreshComplete();
        }
    }


    private void getDatas() {
        // Asks for page currentPageNumber with 10 items per page; the last argument is passed as
        // false.
        HttpKit.ApiService.apiGetShopIndex(currentPageNumber, 10, new HttpKit.ResponseCallback<ModShopIndex>() {
            @Override
            public void onSuccess(ModShopIndex responseObject) {
                // Views are unbound once the page is destroyed, so a late answer is dropped.
                if (!isAdded()) {
                    return;
                }
                // A response without a data block is handled like an empty page.
                if (responseObject.getData() == null) {
                    ToastUtils.showShort(R.string.nonde_data);
                    refreshEnd();
                } else {
                    onRequestSuccess(responseObject);

                }
            }

            @Override
            public void onError(Request request, Exception e) {
                if (!isAdded()) {
                    return;
                }
                // The failed page is asked for again on the next load more.
                refreshEnd();
                // Runs after refreshEnd, which still needs the failed page number to pick the
                // load-more spinner. For example, a failed page 3 leaves the counter at 2, and the
                // next onLoadMore raises it back to 3. Page 1 is never lowered.
                if (currentPageNumber > 1) {
                    currentPageNumber -= 1;
                }
            }
        },false);
    }



    public static HuodongFragment newInstance() {
        return new HuodongFragment();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        toolbar.setLeftTitle(R.string.huodong);
        this.toolbar.showBackArrow(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        productList.setLayoutManager(layoutManager);
        productList.setPullRefreshEnabled(true);
        productList.setLoadingMoreEnabled(true);
        // Refresh resets the counter to 1 before requesting. Load more raises the counter first,
        // so both the request and the later response handling see the new page.
        productList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                currentPageNumber = 1;
                getDatas();
            }

            @Override
            public void onLoadMore() {
                currentPageNumber += 1;
                getDatas();
            }
        });
        // Loads page 1 as soon as the view is set up.
        getDatas();
    }

}

package com.zalvelor.token.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvelor.token.MyApplication;
import com.zalvelor.token.StaticValueEnum;
import com.zalvelor.token.http.HttpKit;
import com.zalvelor.token.model.ModOrderState;
import com.zalvelor.token.utils.ApplicationUtils;

import okhttp3.Request;

/**
 * Opened by WeChat with the answer to a pay request. The order's state is then asked from the
 * server, since that, not WeChat's answer, says whether the order is paid.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    //微信appid
    public static final String APPID = "YOUR_WEIXIN_APP_ID";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * The order number is the one ProductInfoActivity stored when it created the order.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        String orderNo = (String) ApplicationUtils.getApp().getInstanceParams().get(MyApplication.LOCAL_CURRENT_PAY_ORDER_NO);
        HttpKit.ApiService.apiGetOrderState(orderNo, new HttpKit.ResponseCallback<ModOrderState>() {
            @Override
            public void onSuccess(ModOrderState responseObject) {
                if (responseObject.getData() != null) {
                    ToastUtils.showShort(StaticValueEnum.getKeyByValue(responseObject.getData().getOrderPayState()));
                }
                finish();
            }

            @Override
            public void onError(Request request, Exception e) {
                finish();
            }
        }, false);
    }
}

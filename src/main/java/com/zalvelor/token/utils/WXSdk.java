/*
 * Wraps the WeChat open SDK for login and payment. The constructor creates the API object for the
 * app id and registers it, and every request goes through that instance. Login sends an
 * authorization request with a random state and stores that state in the application's params
 * under WEIXINLOGINTOKEN. Pay copies the server-issued order fields into a payment request.
 */
package com.zalvelor.token.utils;

import android.content.Context;

import com.zalvelor.token.model.ModOrder;
import com.zalvelor.token.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * 微信Sdk，包括：支付、登录
 */

public class WXSdk {
    private final IWXAPI msgApi;
    public static String WEIXINLOGINTOKEN = "weixinLoginToken";//生成的微信登陆的唯一标识

    public WXSdk(Context context) {
        msgApi = WXAPIFactory.createWXAPI(context, WXPayEntryActivity.APPID);
        msgApi.registerApp(WXPayEntryActivity.APPID);
    }


    /**
     * 微信登录
     */
    public void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // A fresh UUID makes each login's state differ from earlier ones, and each call stores its
        // new state under the same key.
        req.state = "zalvelor_login_token_"+ UUID.randomUUID().toString();//微信的登陆唯一标识符
        msgApi.sendReq(req);
        // The state is recorded only after sendReq has been called.
        ApplicationUtils.getApp().getInstanceParams().put(WEIXINLOGINTOKEN, req.state);
    }

    /**
     * 微信支付
     */
    public void pay(ModOrder.DataBean.WxPayUnifiedBean params) {
        // Without WeChat installed, only a toast is shown and no payment request is sent.
        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.showToast("没有安装微信!");
            //提醒用户没有安装微信
        } else {
            PayReq request = new PayReq();
            // All fields, including the sign, are copied unchanged from the order the server
            // returned.
            request.appId = params.getAppId();
            request.partnerId = params.getPartnerId();
            request.prepayId = params.getPrepayId();
            request.packageValue = params.getPackageValue();
            request.nonceStr = params.getNonceStr();
            request.timeStamp = params.getTimeStamp();
            request.sign = params.getSign();
            msgApi.sendReq(request);
        }
    }
}

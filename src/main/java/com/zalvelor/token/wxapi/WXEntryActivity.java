/*
 * Hands WeChat's callback intent to the SDK, which calls back onReq or onResp on this activity.
 * The activity closes itself after any response.
 */
package com.zalvelor.token.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvelor.token.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Opened by WeChat with the answer to a login request. A successful auth posts its code as
 * EVENT_WXLOGIN_OK, which LoginActivity turns into a login.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the app id declared in WXPayEntryActivity, so login and pay share one registration.
        api = WXAPIFactory.createWXAPI(this, WXPayEntryActivity.APPID);
        // handleIntent runs on every create; without it, neither callback fires.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // A cancelled, denied or non-login response posts nothing, so a listener waiting for the
        // code receives no event.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setId(MessageEvent.EVENT_WXLOGIN_OK);
            messageEvent.setUserinfo(((SendAuth.Resp) baseResp).code);
            EventBus.getDefault().post(messageEvent);
        }
        // This runs for every response, success or not, so the screen closes after any answer.
        finish();
    }
}

/*
 * Tests login flows against the test server. enterPhoneAndCode drives the phone-and-code form that
 * LoginActivity and BindPhoneActivity share, and weChatLogin plays WeChat's auth reply into
 * WXEntryActivity. A phone seen for the first time leads to InputInvcodeActivity and a known phone
 * leads to MainActivity. A new WeChat account with no phone goes to BindPhoneActivity, and binding
 * a phone there goes on to the invitation screen.
 */
package com.zalvelor.token.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalvelor.token.AppHarness;
import com.zalvelor.token.MainActivity;
import com.zalvelor.token.R;
import com.zalvelor.token.utils.ApplicationUtils;
import com.zalvelor.token.utils.WXSdk;
import com.zalvelor.token.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Phone login, WeChat login and binding a phone. */
public class LoginTest extends AppHarness {

    /** Types the phone, taps send code (the button counts down), types the server's code and taps login. */
    private static void enterPhoneAndCode(Activity screen, String phone) {
        final Button send = screen.findViewById(R.id.buttonSendcode);
        type(screen.findViewById(R.id.editPhone), phone);
        // The HUD is fetched right after the tap, while the request is still running, because its
        // answer hides it.
        send.performClick();
        // the loading HUD shows while the request runs and goes with its answer
        final Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        waitFor("the HUD to go", () -> !hud.isShowing());
        // The button's text starting with 重新获取( marks the running countdown, and the button stays
        // disabled during it.
        waitFor("the countdown", () -> send.getText().toString().startsWith("重新获取("));
        assertFalse(send.isEnabled());
        assertEquals(screen.getString(R.string.code_send_suc), lastToast());
        // The code is read from the server's record for this phone, so the login uses the very
        // code the send request produced.
        type(screen.findViewById(R.id.editCheckcode), server.lastCode(phone));
        click(screen.findViewById(R.id.buttonLogin));
    }

    @Test
    public void phoneLoginSendsNewAccountToInvitationAndKnownOneToMain() {
        // A fresh phone makes the first login a new account, so the second run with the same phone
        // is a known one.
        String phone = newPhone();
        LoginActivity login = start(LoginActivity.class);
        enterPhoneAndCode(login, phone);
        nextStarted(InputInvcodeActivity.class);
        assertTrue(login.isFinishing());

        enterPhoneAndCode(start(LoginActivity.class), phone);
        nextStarted(MainActivity.class);
    }

    /** Taps the WeChat button, then WeChat answers the auth request to WXEntryActivity. */
    private static Intent weChatLogin(String code) {
        LoginActivity login = start(LoginActivity.class);
        click(login.buttonWeixin);
        // the auth request went to WeChat with the login mark the app keeps
        assertTrue(ApplicationUtils.getApp().getInstanceParams().get(WXSdk.WEIXINLOGINTOKEN).toString().startsWith("zalvelor_login_token_"));
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_OK together with a code is the reply for a user who approved the login.
        resp.errCode = SendAuth.Resp.ErrCode.ERR_OK;
        resp.code = code;
        // The reply reaches WXEntryActivity as the intent weChatAnswer builds. The
        // BindPhoneActivity intent that follows is returned so callers can inspect its extras or
        // start the screen with it.
        start(WXEntryActivity.class, weChatAnswer(WXEntryActivity.class, ConstantsAPI.COMMAND_SENDAUTH, resp));
        return nextStarted(BindPhoneActivity.class);
    }

    @Test
    public void weChatLoginOfNewAccountWithoutPhoneGoesToBindPhone() {
        // Putting "c" before a fresh phone gives a code no earlier test used, and the server files
        // the account under "wx_" plus that code.
        String code = "c" + newPhone();
        Intent bind = weChatLogin(code);
        assertTrue(bind.getBooleanExtra("boolParams", false));
        assertNull(server.member("wx_" + code).phone);
    }

    @Test
    public void bindPhoneOfNewWeChatAccountGoesOnToInvitation() {
        String code = "c" + newPhone();
        // The bind screen is started with the exact intent the WeChat login produced, so it gets
        // the same extras as in the app.
        BindPhoneActivity bind = start(BindPhoneActivity.class, weChatLogin(code));
        String phone = newPhone();
        enterPhoneAndCode(bind, phone);
        nextStarted(InputInvcodeActivity.class);
        assertEquals(phone, server.member("wx_" + code).phone);
    }
}

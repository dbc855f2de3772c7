/*
 * Covers two ways a session ends. In one, a second login for the same phone, made straight through
 * OkHttp against the test server, replaces the token, and the next MainActivity start goes to
 * LoginActivity. In the other, answer feeds a made-up JSON reply to HttpKit.HttpBaseCalback's
 * parser. Code 400 comes back as a model and starts nothing, while 400107 and 403002 throw with
 * 登录已过期! and send the user to LoginActivity, finishing the current screen.
 */
package com.zalvelor.token.http;

import com.zalvelor.token.AppHarness;
import com.zalvelor.token.MainActivity;
import com.zalvelor.token.activity.LoginActivity;
import com.zalvelor.token.activity.SettingActivity;
import com.zalvelor.token.model.BaseModel;
import com.zalvelor.token.server.ApiServer;

import org.junit.Test;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** A login on another device, and HttpKit's expired-token rule. */
public class ExpiredTokenTest extends AppHarness {

    @Test
    public void loginElsewhereSendsTheUserToLogin() throws Exception {
        ApiServer.Member member = login();
        // the same phone logs in again on another device, which replaces the app's token
        OkHttpClient client = new OkHttpClient();
        // The code must be requested first; lastCode then reads the code the server made for this
        // phone.
        client.newCall(new Request.Builder().url(server.getHost() + "/ma/send/code/" + member.phone).build()).execute().close();
        FormBody form = new FormBody.Builder().add("phone", member.phone).add("verifyCode", server.lastCode(member.phone)).build();
        client.newCall(new Request.Builder().url(server.getHost() + "/ma/login/phone").post(form).build()).execute().close();

        MainActivity main = start(MainActivity.class);
        nextStarted(LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    private static BaseModel answer(String code) throws Exception {
        // This url is never contacted; Response.Builder only needs a request in order to build.
        Response response = new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":\"" + code + "\",\"message\":\"m\"}"))
                .build();
        return (BaseModel) new HttpKit.HttpBaseCalback(BaseModel.class, null, false).parseNetworkResponse(response, 0);
    }

    @Test
    public void codes400107And403002EndTheSessionOtherFailuresDoNot() throws Exception {
        SettingActivity screen = start(SettingActivity.class);
        // A plain failure code is returned in the model, with no activity started and the screen
        // left open.
        assertEquals("400", answer("400").getCode());
        assertNull(shadowOf(screen.getApplication()).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        for (String code : new String[]{"400107", "403002"}) {
            // Each round starts a fresh screen, because the previous round's redirect finished the
            // last one.
            screen = start(SettingActivity.class);
            try {
                answer(code);
                // If parsing returns instead of throwing, the test fails here. fail throws an
                // AssertionError, which is an Error and not a RuntimeException, so the catch below
                // does not swallow it.
                fail(code + " did not end the request");
            } catch (RuntimeException e) {
                assertEquals("登录已过期!", e.getMessage());
            }
            nextStarted(LoginActivity.class);
            assertTrue(screen.isFinishing());
        }
    }
}

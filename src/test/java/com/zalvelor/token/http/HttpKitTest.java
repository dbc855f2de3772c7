/*
 * Sends HttpKit's SMS-code, phone-bind, WeChat-bind and version requests through one callback that
 * counts successes and errors alike, and waits until all four have answered. The phone bind must
 * reach the logged-in member's record. The two paths the server does not answer by itself are
 * registered here through serverAnswers, and each records that it was asked.
 */
package com.zalvelor.token.http;

import com.alibaba.fastjson.JSON;
import com.zalvelor.token.AppHarness;
import com.zalvelor.token.server.ApiServer;

import org.junit.Test;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** HttpKit's bind and version requests reach the endpoints their names give. */
public class HttpKitTest extends AppHarness {

    @Test
    public void bindAndVersionRequestsReachTheirEndpoints() throws Exception {
        ApiServer.Member me = login();
        // the server stand-in has no version or WeChat binding of its own: they answer here
        Set<String> asked = ConcurrentHashMap.newKeySet();
        for (String path : new String[]{"/system/version", "/ma/bind/wechart"}) {
            serverAnswers(path, answer -> {
                asked.add(path);
                return JSON.parseObject("{\"code\":\"200\",\"success\":true}");
            });
        }
        AtomicInteger answers = new AtomicInteger();
        // Errors are counted too, so the waits end even when a request fails; the assertions below
        // then tell success from failure.
        HttpKit.ResponseCallback counted = new HttpKit.ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                answers.incrementAndGet();
            }

            @Override
            public void onError(Request request, Exception e) {
                answers.incrementAndGet();
            }
        };
        String phone = newPhone();
        HttpKit.ApiService.sendSmsCode(phone, counted, false);
        // The SMS code must exist on the server before apiPhone reads it through lastCode, so this
        // wait comes before the other three requests.
        waitFor("the SMS code", () -> answers.get() == 1);
        HttpKit.ApiService.apiPhone(me.id, phone, server.lastCode(phone), counted, false);
        HttpKit.ApiService.apiWechart(me.id, "wx_open", counted, false);
        HttpKit.ApiService.apiGetVersion(String.valueOf(me.id), counted);
        waitFor("the answers", () -> answers.get() == 4);
        // After the bind, the new phone must find the same member object that logged in.
        assertSame(me, server.member(phone));
        // A size of two means both registered paths, version and WeChat binding, were reached.
        assertEquals(2, asked.size());
    }
}

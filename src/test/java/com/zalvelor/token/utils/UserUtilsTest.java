package com.zalvelor.token.utils;

import com.zalvelor.token.AppHarness;
import com.zalvelor.token.model.ModLogin;
import com.zalvelor.token.server.ApiServer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A saved login is read back from the cache once the app's memory is gone. */
public class UserUtilsTest extends AppHarness {

    @Test
    public void savedLoginSurvivesARestart() {
        ApiServer.Member member = login();
        ApplicationUtils.getApp().setLoginData(null);
        ApplicationUtils.getApp().setUserInfo(null);
        ModLogin.DataBean user = UserUtils.getUser();
        assertEquals(member.id, user.getId());
        assertEquals(member.token, UserUtils.getUserToken());
        assertEquals(String.valueOf(member.id), UserUtils.getMemberId());
    }
}

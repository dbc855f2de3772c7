/*
 * Fills SetCaridActivity's real-name form for a logged-in member. It checks that submitting starts
 * SetInvoCodeActivity and that the server's member now holds the name, the card number and the
 * real-name flag.
 */
package com.zalvelor.token.activity;

import com.zalvelor.token.AppHarness;
import com.zalvelor.token.server.ApiServer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The real-name check, then the invitation-code screen. */
public class SetCaridTest extends AppHarness {

    @Test
    public void realNameCheckIsStoredAndGoesOn() {
        ApiServer.Member member = login();
        SetCaridActivity screen = start(SetCaridActivity.class);
        type(screen.editName, "张三");
        type(screen.editCardid, "11010119900307123X");
        click(screen.buttonAuth);
        nextStarted(SetInvoCodeActivity.class);
        assertEquals("张三", member.realName);
        assertEquals("11010119900307123X", member.idCard);
        assertTrue(member.realNameAuth);
    }
}

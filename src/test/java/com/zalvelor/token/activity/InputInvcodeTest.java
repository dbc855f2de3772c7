/*
 * Drives InputInvcodeActivity. Confirming an inviter's code links the new member to that inviter
 * on the test server and moves on to MainActivity. The skip button and the back key each also
 * start MainActivity and finish the screen.
 */
package com.zalvelor.token.activity;

import android.view.KeyEvent;

import com.zalvelor.token.AppHarness;
import com.zalvelor.token.MainActivity;
import com.zalvelor.token.R;
import com.zalvelor.token.server.ApiServer;
import com.zalvelor.token.utils.ApplicationUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The invitation-code screen after a new login. */
public class InputInvcodeTest extends AppHarness {

    @Test
    public void confirmedCodeIsCountedForTheInviterAndGoesToMain() {
        // The first login makes the inviter whose invitCode the second member then types.
        ApiServer.Member inviter = login();
        ApplicationUtils.getApp().setUserInfo(null); // as logout does before another user logs in
        ApiServer.Member member = login();
        InputInvcodeActivity screen = start(InputInvcodeActivity.class);
        type(screen.editName, inviter.invitCode);
        click(screen.buttonAuth);
        nextStarted(MainActivity.class);
        assertTrue(screen.isFinishing());
        // The inviter's count must rise by exactly one for this single confirmed code, and the
        // member's invitedBy must be that same server object.
        assertEquals(1, inviter.inviteCount);
        assertSame(inviter, member.invitedBy);
    }

    @Test
    public void skipAndBackGoToMain() {
        InputInvcodeActivity screen = start(InputInvcodeActivity.class);
        click(screen.findViewById(R.id.skipbutton));
        nextStarted(MainActivity.class);
        assertTrue(screen.isFinishing());

        screen = start(InputInvcodeActivity.class);
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        nextStarted(MainActivity.class);
        assertTrue(screen.isFinishing());
    }
}

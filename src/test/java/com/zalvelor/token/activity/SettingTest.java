/*
 * Logging out from SettingActivity starts LoginActivity and finishes the settings screen; a later
 * MainActivity start also goes to LoginActivity, so the session was not kept.
 */
package com.zalvelor.token.activity;

import com.zalvelor.token.AppHarness;
import com.zalvelor.token.MainActivity;
import com.zalvelor.token.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Logout from the settings. */
public class SettingTest extends AppHarness {

    @Test
    public void logoutOpensLoginAndARestartAsksForLoginAgain() {
        login();
        SettingActivity settings = start(SettingActivity.class);
        click(settings.findViewById(R.id.buttonLogout));
        nextStarted(LoginActivity.class);
        assertTrue(settings.isFinishing());

        start(MainActivity.class);
        nextStarted(LoginActivity.class);
    }
}

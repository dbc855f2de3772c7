/*
 * Starts the main screen with and without a logged-in member. Without one, the screen sends the
 * user on to login and finishes; with one, it shows the four-page pager on its first page.
 */
package com.zalvelor.token;

import android.support.v4.view.ViewPager;

import com.zalvelor.token.activity.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher. */
public class StartTest extends AppHarness {

    @Test
    public void loggedOutUserIsSentToLogin() {
        MainActivity main = start(MainActivity.class);
        nextStarted(LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void loggedInUserSeesTheFourTabs() {
        login();
        MainActivity main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.mainViewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }
}

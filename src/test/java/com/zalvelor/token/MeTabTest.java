/*
 * Tests the Me tab of MainActivity, page 3 of its pager. The first test binds a band by putting it
 * in the app's instance params, then waits for the server's nickname and the band's battery and
 * checks which screen each row opens. The second makes the battery reading's thread block until
 * the screen is destroyed, then checks that the tab has left EventBus and that finishing the
 * reading raises no uncaught exception.
 */
package com.zalvelor.token;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lifesense.ble.LsBleManager;
import com.lifesense.ble.bean.LsDeviceInfo;
import com.zalvelor.token.activity.OrderActivity;
import com.zalvelor.token.activity.SelectDeviceBindActivity;
import com.zalvelor.token.activity.SettingActivity;
import com.zalvelor.token.adapter.TabFragmentPagerAdapter;
import com.zalvelor.token.server.ApiServer;
import com.zalvelor.token.utils.ApplicationUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Me tab. */
public class MeTabTest extends AppHarness {

    @Test
    public void meTabShowsNameAndBatteryAndOpensOrdersDeviceSettings() {
        ApiServer.Member me = login();
        // Changed on the server after login, so the name shown must come from the tab's own fetch.
        me.nickname = "跑者小周";
        LsDeviceInfo band = DeviceBindTest.device("04", "C0:18", null);
        LsBleManager.getInstance().putDeviceInRange(band, 64, null, null);
        // Setting the band as current in the instance params skips the bind screen; its battery 64
        // becomes "当前电量:64%".
        ApplicationUtils.getApp().getInstanceParams().put(MyApplication.LOCAL_CURRENT_BIND_DEVICE, band);

        MainActivity main = start(MainActivity.class);
        // The tab layout's fourth child selects pager page 3.
        click(((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(3));
        ViewPager tabs = main.findViewById(R.id.mainViewPager);
        assertEquals(3, tabs.getCurrentItem());
        View meTab = ((TabFragmentPagerAdapter) tabs.getAdapter()).getItem(3).getView();
        final TextView nickName = meTab.findViewById(R.id.nickName);
        waitFor("the server's nickname", () -> "跑者小周".equals(nickName.getText().toString()));
        final TextView battery = meTab.findViewById(R.id.batteryPercent);
        waitFor("the battery", () -> "当前电量:64%".equals(battery.getText().toString()));
        assertEquals("手环04", ((TextView) meTab.findViewById(R.id.deviceName)).getText().toString());

        // The battery row is what opens OrderActivity here.
        click(meTab.findViewById(R.id.batteryLayout));
        nextStarted(OrderActivity.class);
        click(meTab.findViewById(R.id.deviceLayout));
        nextStarted(SelectDeviceBindActivity.class);
        click(meTab.findViewById(R.id.rightitem));
        nextStarted(SettingActivity.class);
    }

    @Test
    public void closedMeTabLeavesTheBusAndIgnoresALateBatteryReading() throws Exception {
        login();
        // the band's address is read by the battery reading's thread, which waits here until the screen is closed
        final CountDownLatch closed = new CountDownLatch(1);
        final List<Thread> readers = new CopyOnWriteArrayList<>();
        // getMacAddress blocks only off the main thread, recording each such thread, so the
        // battery reading stalls while the tab's main-thread work continues.
        LsDeviceInfo band = new LsDeviceInfo() {
            @Override
            public String getMacAddress() {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    readers.add(Thread.currentThread());
                    await(closed);
                }
                return super.getMacAddress();
            }
        };
        band.setMacAddress("C0:18");
        LsBleManager.getInstance().putDeviceInRange(band, 64, null, null);
        ApplicationUtils.getApp().getInstanceParams().put(MyApplication.LOCAL_CURRENT_BIND_DEVICE, band);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager tabs = main.get().findViewById(R.id.mainViewPager);
        Fragment meTab = ((TabFragmentPagerAdapter) tabs.getAdapter()).getItem(3);
        // Registration is checked while open so the check after destroy shows an unregister, not a
        // tab that never registered.
        assertTrue(EventBus.getDefault().isRegistered(meTab));
        // At least one reader must be blocked before closing, so the reading is still in flight
        // when the screen goes.
        waitFor("the battery reading", () -> !readers.isEmpty());
        main.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(meTab));

        // Replaces the default uncaught-exception handler to record anything the released reader
        // threads throw, and puts the previous handler back in finally.
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            closed.countDown();
            // Each reader gets up to five seconds to finish before the check.
            for (Thread reader : readers) reader.join(5000);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // Null means no reader thread threw after the screen closed.
        assertNull(crash.get());
    }
}

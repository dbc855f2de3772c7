package com.zalvelor.token;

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

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 18: the Me tab. */
public class MeTabTest extends AppHarness {

    @Test
    public void meTabShowsNameAndBatteryAndOpensOrdersDeviceSettings() {
        ApiServer.Member me = login();
        me.nickname = "跑者小周";
        LsDeviceInfo band = DeviceBindTest.device("04", "C0:18", null);
        LsBleManager.getInstance().putDeviceInRange(band, 64, null, null);
        ApplicationUtils.getApp().getInstanceParams().put(MyApplication.LOCAL_CURRENT_BIND_DEVICE, band);

        MainActivity main = start(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(3));
        ViewPager tabs = main.findViewById(R.id.mainViewPager);
        assertEquals(3, tabs.getCurrentItem());
        View meTab = ((TabFragmentPagerAdapter) tabs.getAdapter()).getItem(3).getView();
        final TextView nickName = meTab.findViewById(R.id.nickName);
        waitFor("the server's nickname", () -> "跑者小周".equals(nickName.getText().toString()));
        final TextView battery = meTab.findViewById(R.id.batteryPercent);
        waitFor("the battery", () -> "当前电量:64%".equals(battery.getText().toString()));
        assertEquals("手环04", ((TextView) meTab.findViewById(R.id.deviceName)).getText().toString());

        click(meTab.findViewById(R.id.batteryLayout));
        nextStarted(OrderActivity.class);
        click(meTab.findViewById(R.id.deviceLayout));
        nextStarted(SelectDeviceBindActivity.class);
        click(meTab.findViewById(R.id.rightitem));
        nextStarted(SettingActivity.class);
    }
}

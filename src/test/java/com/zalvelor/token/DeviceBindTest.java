/*
 * Drives device binding through SelectDeviceBindActivity against devices placed in range on
 * LsBleManager with a battery level and optional pedometer and heart-rate readings. The first test
 * checks where a bound device and its readings end up: local storage, the app's instance params,
 * the home and Me tabs, and the server member's uploads. The second checks the scan's
 * preconditions, Bluetooth Low Energy support and then an enabled adapter, which bluetooth() sets
 * through Robolectric shadows. The third renders DeviceListAdapter rows directly, and shows() is
 * the view-tree text search the tests share.
 */
package com.zalvelor.token;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lifesense.ble.LsBleManager;
import com.lifesense.ble.bean.LsDeviceInfo;
import com.lifesense.ble.bean.PedometerData;
import com.lifesense.ble.bean.PedometerHeartRateData;
import com.zalvelor.token.activity.SelectDeviceBindActivity;
import com.zalvelor.token.adapter.DeviceListAdapter;
import com.zalvelor.token.adapter.TabFragmentPagerAdapter;
import com.zalvelor.token.fragment.IndexFragment;
import com.zalvelor.token.server.ApiServer;
import com.zalvelor.token.utils.ApplicationUtils;
import com.zalvelor.token.utils.DeviceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a device, its readings on the home and Me tabs and on the server; the scan's rules. */
public class DeviceBindTest extends AppHarness {

    /**
     * Only "02" in deviceRowShowsServicesAndTypeIcon gets a service list; with null services that
     * test expects a row to show the text "null", and the name built here ("手环04" for type "04")
     * is what the Me tab shows.
     */
    static LsDeviceInfo device(String type, String mac, List<String> services) {
        LsDeviceInfo info = new LsDeviceInfo();
        info.setDeviceType(type);
        info.setDeviceName("手环" + type);
        info.setDeviceId("id-" + mac);
        info.setMacAddress(mac);
        info.setServiceUuid(services);
        return info;
    }

    /**
     * Sets the low-energy system feature on the shadow package manager and the default adapter's
     * enabled state; scanNeedsLowEnergySupportThenBluetoothOn changes them between two starts of
     * the screen.
     */
    static void bluetooth(boolean lowEnergy, boolean on) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, lowEnergy);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
    }

    @Test
    public void boundDeviceReadingsReachHomeMeAndServer() {
        // The returned Member is the server's record, whose uploads list the last checks read.
        ApiServer.Member me = login();
        bluetooth(true, true);
        // Walk steps 3000 plus run steps 500 give the 3500 expected on the home tab and as
        // "step":3500 in the upload.
        PedometerData daily = new PedometerData();
        daily.setWalkSteps(3000);
        daily.setRunSteps(500);
        daily.setDistance(2345);
        daily.setCalories(123.4);
        daily.setMeasureTime(System.currentTimeMillis());
        PedometerHeartRateData heart = new PedometerHeartRateData();
        heart.setHeartRates(Arrays.asList(72));
        heart.setMeasureTime(System.currentTimeMillis());
        // Battery 80 is what the Me tab must show as "当前电量:80%".
        LsBleManager.getInstance().putDeviceInRange(device("04", "C0:01", null), 80, daily, heart);

        // MainActivity is started before binding so its home (page 0) and Me (page 3) fragments
        // already exist when the readings arrive.
        MainActivity main = start(MainActivity.class);
        ViewPager tabs = main.findViewById(R.id.mainViewPager);
        IndexFragment home = (IndexFragment) ((TabFragmentPagerAdapter) tabs.getAdapter()).getItem(0);
        View meTab = ((TabFragmentPagerAdapter) tabs.getAdapter()).getItem(3).getView();
        SelectDeviceBindActivity bind = start(SelectDeviceBindActivity.class);
        final RecyclerView list = bind.findViewById(R.id.deviceList);
        // The list gets its adapter only once the first scan result is shown.
        waitFor("the scanned device", () -> list.getAdapter() != null);
        // Waiting 1.2 s lets several scan rounds see C0:01 again, so the count of 3 below shows
        // repeat sightings still make one row.
        final long rounds = System.currentTimeMillis() + 1200;
        waitFor("more scan rounds", () -> System.currentTimeMillis() > rounds);
        // one device row between the header and footer rows
        assertEquals(3, list.getAdapter().getItemCount());

        // Scrolling and idling lays out position 1, the device row after the header, so
        // findViewHolderForAdapterPosition returns a holder rather than null.
        list.scrollToPosition(1);
        idle();
        click(list.findViewHolderForAdapterPosition(1).itemView);
        waitFor("the success hint", () -> shows(bind.findViewById(android.R.id.content), "设备连接成功"));
        waitFor("the stored device", () -> DeviceUtils.getDeviceInfoWithLocal() != null);
        // The bound device is checked in two places: DeviceUtils' local copy and the app-wide
        // instance params under LOCAL_CURRENT_BIND_DEVICE.
        assertEquals("C0:01", DeviceUtils.getDeviceInfoWithLocal().getMacAddress());
        assertEquals("C0:01", ((LsDeviceInfo) ApplicationUtils.getApp().getInstanceParams()
                .get(MyApplication.LOCAL_CURRENT_BIND_DEVICE)).getMacAddress());
        waitFor("the home tab's steps", () -> "3500".equals(home.tvBushu.getText().toString()));
        final TextView heartRate = home.getView().findViewById(R.id.tvHeart);
        waitFor("the home tab's heart rate", () -> "72".equals(heartRate.getText().toString()));
        TextView battery = meTab.findViewById(R.id.batteryPercent);
        waitFor("the Me tab's battery", () -> "当前电量:80%".equals(battery.getText().toString()));
        assertEquals("手环04", ((TextView) meTab.findViewById(R.id.deviceName)).getText().toString());
        // Two uploads are expected, and their combined text must hold both the step total and the
        // heart rate of 72.
        waitFor("both uploads", () -> me.uploads.size() == 2);
        String uploaded = me.uploads.toString();
        assertTrue(uploaded, uploaded.contains("\"step\":3500") && uploaded.contains("\"rate\":72"));
        // Stops scanning so no further rounds run into the next test.
        LsBleManager.getInstance().stopSearch();
    }

    @Test
    public void scanNeedsLowEnergySupportThenBluetoothOn() {
        login();
        // A device is in range, so a missing list adapter later can only mean no scan ran.
        LsBleManager.getInstance().putDeviceInRange(device("04", "C0:02", null), 50, null, null);
        bluetooth(false, false);
        SelectDeviceBindActivity bind = start(SelectDeviceBindActivity.class);
        // With neither BLE support nor Bluetooth on, the BLE-support hint is the one shown.
        assertTrue(shows(bind.findViewById(android.R.id.content), "本机不支持低功耗蓝牙"));
        bluetooth(true, false);
        bind = start(SelectDeviceBindActivity.class);
        assertTrue(shows(bind.findViewById(android.R.id.content), "请先打开蓝牙"));
        // After one scan round's worth of time (700 ms) with the adapter off, the list must still
        // have no adapter.
        final long rounds = System.currentTimeMillis() + 700;
        waitFor("a scan round", () -> System.currentTimeMillis() > rounds);
        assertNull("scanned without Bluetooth", ((RecyclerView) bind.findViewById(R.id.deviceList)).getAdapter());
    }

    @Test
    public void deviceRowShowsServicesAndTypeIcon() {
        // A bare Activity only hosts the RecyclerView; the adapter is tested without the bind
        // screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] types = {"01", "02", "03", "04", "08", "09", "07"};
        // Icons are paired with types by index; "07" has no icon of its own and expects the
        // platform help icon.
        int[] icons = {R.drawable.ic_device_weight_scale, R.drawable.ic_device_at_scale, R.drawable.ic_device_height,
                R.drawable.ic_device_pedometer, R.drawable.ic_device_blood_pressure, R.drawable.ic_device_kitchen_scale,
                android.R.drawable.ic_menu_help};
        List<LsDeviceInfo> devices = new ArrayList<>();
        for (String type : types) {
            devices.add(device(type, "C1:" + type, type.equals("02") ? Arrays.asList("a", "b") : null));
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new DeviceListAdapter(activity, R.layout.scan_list_item, devices));
        // An exact 480 by 5000 measure gives room to lay out all seven rows, so each position
        // below has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        for (int i = 0; i < types.length; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Here positions match the array index because this adapter has no header row;
            // services ["a","b"] render as " a, b".
            assertEquals(i == 1 ? " a, b" : "null", ((TextView) row.findViewById(R.id.services)).getText().toString());
            // The row image's background is identified by the resource id its shadow was created
            // from.
            assertEquals(types[i], icons[i], shadowOf(row.findViewById(R.id.unpair_device_image_view).getBackground()).getCreatedFromResId());
        }
    }

    /** Whether a TextView under the view shows the text. */
    static boolean shows(View view, String text) {
        // Depth-first search that returns on the first exact text match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}

/*
 * Scans for nearby LsBle devices, lists them and connects to the one the user taps. searchDevice
 * starts the scan only after checkBluetooth passes. mSearchCallback hands each result to the UI
 * thread, where the first result builds the adapter and later ones are deduplicated by MAC
 * address. Tapping a row posts an EVENT_SELECT_BIND_DEVICE event and stores the device in the
 * application params. This activity's own onMessageEvent receives that event and calls
 * contactDevice, which resets the measure device, pushes user info and restarts the data receive
 * service.
 */
package com.zalvelor.token.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.adapter.CommonRecyclerAdapter;
import com.zalvelor.token.DeviceReceiveDataCallback;
import com.zalvelor.token.MessageEvent;
import com.zalvelor.token.MyApplication;
import com.zalvelor.token.R;
import com.zalvelor.token.adapter.DeviceListAdapter;
import com.zalvelor.token.utils.ApplicationUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lifesense.ble.LsBleManager;
import com.lifesense.ble.SearchCallback;
import com.lifesense.ble.bean.LsDeviceInfo;
import com.lifesense.ble.bean.PedometerAlarmClock;
import com.lifesense.ble.bean.PedometerUserInfo;
import com.lifesense.ble.bean.WeightUserInfo;
import com.lifesense.ble.bean.constant.BroadcastType;
import com.lifesense.ble.bean.constant.DeviceType;
import com.lifesense.ble.bean.constant.SexType;
import com.lifesense.ble.bean.constant.UnitType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectDeviceBindActivity extends BaseActivity {

    @BindView(R.id.deviceList)
    XRecyclerView deviceList;

    private DeviceListAdapter mDeviceListAdapter;
    /**
     * All list and adapter work is wrapped in runOnUiThread, so results delivered on another
     * thread touch views only on the main thread.
     */
    private SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onSearchResults(final LsDeviceInfo lsDevice) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // The adapter is created lazily on the first result. deviceInfoList is
                    // replaced by a new list holding just that device, and the adapter is built
                    // over that list. Later additions to deviceInfoList therefore appear after
                    // notifyDataSetChanged.
                    if (mDeviceListAdapter == null){
                        deviceInfoList = new ArrayList<>();
                        deviceInfoList.add(lsDevice);
                        mDeviceListAdapter =  new DeviceListAdapter(SelectDeviceBindActivity.this, R.layout.scan_list_item,deviceInfoList);
                        deviceList.setAdapter(mDeviceListAdapter);

                        mDeviceListAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder holder, View item, int position) {
                                // The click does not connect directly. It broadcasts the chosen
                                // device, so any EventBus subscriber can react, including
                                // onMessageEvent in this activity.
                                MessageEvent messageEvent = new MessageEvent();
                                messageEvent.setId(MessageEvent.EVENT_SELECT_BIND_DEVICE);
                                // the list has a header row, so positions start at 1
                                LsDeviceInfo deviceInfo = deviceInfoList.get(position - 1);
                                messageEvent.setUserinfo(deviceInfo);
                                EventBus.getDefault().post(messageEvent);

                                // Also records the choice under LOCAL_CURRENT_BIND_DEVICE in the
                                // application's instance params, where other code can read it by
                                // that key.
                                ApplicationUtils.getApp().getInstanceParams().put(MyApplication.LOCAL_CURRENT_BIND_DEVICE, deviceInfo);
                            }
                        });
                    }else{
                        addDeviceIfNotExistsAndNotify(lsDevice);
                    }
                    // This runs for every result, so the loading hud closes as soon as the first
                    // device shows up. When checkBluetooth fails, no search runs and the hud is
                    // never shown.
                    dismissHud();
                }
            });
        }
    };

    /**
     * Starts empty and is swapped for a fresh single-device list when the first scan result
     * arrives.
     */
    private List<LsDeviceInfo> deviceInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_device_bind);
        ButterKnife.bind(this);
        // Registering is what lets this activity receive its own EVENT_SELECT_BIND_DEVICE posts in
        // onMessageEvent.
        EventBus.getDefault().register(this);
        initView();
    }


    /**
     * ThreadMode.MAIN delivers on the UI thread, where contactDevice shows the hud. The user info
     * is cast straight to LsDeviceInfo, so any other object posted under this id would throw
     * ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent){
        if (messageEvent.getId() == MessageEvent.EVENT_SELECT_BIND_DEVICE){
            LsDeviceInfo myDevice = (LsDeviceInfo) messageEvent.getUserinfo();
            contactDevice(myDevice);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        deviceList.setLayoutManager(layoutManager);

        // The search starts only if BLE is supported and Bluetooth is on; otherwise checkBluetooth
        // has already shown the matching error.
        if (checkBluetooth()){
            searchDevice();
        }
        deviceList.setPullRefreshEnabled(false);

        setLeftItemTitle(getString(R.string.search_device));
    }

    /**
     * Compares MAC addresses in list order. For example, with two devices listed and a new result
     * repeating the second one's MAC, the loop stops at i = 1 and nothing is added or notified. A
     * null result is ignored. The method relies on mDeviceListAdapter already existing, because it
     * calls notifyDataSetChanged on it.
     */
    public void addDeviceIfNotExistsAndNotify(LsDeviceInfo  lsDeviceInfo){
        // devices already listed are recognised by their MAC address
        if (lsDeviceInfo != null){
            boolean exists = false;
            for (int i=0;i<deviceInfoList.size();i++){
                if (lsDeviceInfo.getMacAddress().equals(deviceInfoList.get(i).getMacAddress())){
                    exists = true;
                    break;
                }
            }

            if (!exists){
                deviceInfoList.add(lsDeviceInfo);
                mDeviceListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void searchDevice(){
        showLoadingHud();
        // The scan covers these six device types and accepts every broadcast type.
        ArrayList<DeviceType> mScanDeviceType = new ArrayList<>();
        mScanDeviceType.add(DeviceType.SPHYGMOMANOMETER);
        mScanDeviceType.add(DeviceType.FAT_SCALE);
        mScanDeviceType.add(DeviceType.WEIGHT_SCALE);
        mScanDeviceType.add(DeviceType.HEIGHT_RULER);
        mScanDeviceType.add(DeviceType.PEDOMETER);
        mScanDeviceType.add(DeviceType.KITCHEN_SCALE);
        LsBleManager.getInstance().searchLsDevice(mSearchCallback, mScanDeviceType, BroadcastType.ALL);
    }

    /**
     * BLE support is checked before whether Bluetooth is on, so a device without BLE always gets
     * the not-supported message, even with Bluetooth on.
     */
    private boolean checkBluetooth(){
        if(!LsBleManager.getInstance().isSupportLowEnergy())
        {
            showErrorHit(getString(R.string.not_suppert_blu));
            return false;
        }
        if(!LsBleManager.getInstance().isOpenBluetooth())
        {
            showErrorHit(getString(R.string.not_open_blu));
            return false;
        }

        return true;
    }

    /**
     * Picks the user info by the device type string; any type other than these three gets nothing
     * pushed. Apart from the device id, MAC address and scale user number, every value here is a
     * fixed constant.
     */
    private void setProductUserInfoOnSyncingMode(LsDeviceInfo lsDevice) {
        if (lsDevice == null) {
            return;
        }
        if ("02".equalsIgnoreCase(lsDevice.getDeviceType()) || "01".equalsIgnoreCase(lsDevice.getDeviceType())) {// both scale types get the same user info
            WeightUserInfo weightUserInfo = new WeightUserInfo();
            weightUserInfo.setAge(30);
            weightUserInfo.setHeight(1.88f);
            weightUserInfo.setGoalWeight(78.0f);
            weightUserInfo.setUnit(UnitType.UNIT_KG);
            weightUserInfo.setSex(SexType.FEMALE);
            weightUserInfo.setAthlete(true);
            weightUserInfo.setAthleteActivityLevel(3);
            // The scale info takes its user number from the device, while the pedometer info below
            // always uses 1.
            weightUserInfo.setProductUserNumber(lsDevice.getDeviceUserNumber());
            weightUserInfo.setMacAddress(lsDevice.getMacAddress());

            weightUserInfo.setDeviceId(lsDevice.getDeviceId());
            LsBleManager.getInstance().setProductUserInfo(weightUserInfo);

        }else if ("04".equalsIgnoreCase(lsDevice.getDeviceType())) {           	// pedometer: user info plus an alarm clock

            PedometerUserInfo  pedometerUserInfo = new PedometerUserInfo();
            pedometerUserInfo.setProductUserNumber(1);
            pedometerUserInfo.setWeight(89);
            pedometerUserInfo.setHeight(1.95f);
            pedometerUserInfo.setAge(32);
            pedometerUserInfo.setAthlete(true);
            pedometerUserInfo.setAthleteActivityLevel(3);
            pedometerUserInfo.setUserGender(SexType.MALE);
            pedometerUserInfo.setWeekStart(2);
            pedometerUserInfo.setWeekTargetSteps(8800);
            pedometerUserInfo.setDeviceId(lsDevice.getDeviceId());
            pedometerUserInfo.setMacAddress(lsDevice.getMacAddress());
            LsBleManager.getInstance().setPedometerUserInfo(pedometerUserInfo);

            PedometerAlarmClock alarmClock = new PedometerAlarmClock();
            alarmClock.setSwitch1(1);
            alarmClock.setHour1(15);
            alarmClock.setMinute1(5);
            alarmClock.setDay1(9);
            alarmClock.setDeviceId(lsDevice.getDeviceId());
            alarmClock.setMacAddress(lsDevice.getMacAddress());
            LsBleManager.getInstance().setPedometerAlarmClock(alarmClock);

        }
    }

    /**
     * If Bluetooth is unsupported or off, nothing is changed and no hud is shown.
     */
    private void contactDevice(LsDeviceInfo deviceInfo) {
        if(!checkBluetooth()){
            return;
        }

        showLoadingHud();

        //this method,the connection to device can be made in syncing mode
        LsBleManager.getInstance().stopDataReceiveService();
        // The receive service is stopped before the measure device and user info are changed, and
        // started again only after both are set.
        LsBleManager.getInstance().setMeasureDevice(null);
        LsBleManager.getInstance().addMeasureDevice(deviceInfo);
        setProductUserInfoOnSyncingMode(deviceInfo);
        LsBleManager.getInstance().startDataReceiveService(new DeviceReceiveDataCallback(SelectDeviceBindActivity.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the scan so mSearchCallback stops delivering results once the activity is gone.
        LsBleManager.getInstance().stopSearch();
    }
}

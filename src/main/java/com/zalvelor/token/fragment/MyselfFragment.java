/*
 * Shows the user's profile page: nickname and portrait, the bound device's name and battery level,
 * and a toolbar whose right item opens settings. The device comes from two places. onResume reads
 * the current bound device from the application's instance params, and an EventBus event with
 * EVENT_DEVICE_INFO_CHANGE delivers a new one. Both paths go through readDeviceVoltage, which
 * shows the name and asks LsBleManager for the voltage; the reply's level reaches the battery text
 * through updateText. EventBus registration lasts from onCreateView to onDestroyView, while the
 * view bindings are released later, in onDestroy.
 */
package com.zalvelor.token.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvelor.token.MessageEvent;
import com.zalvelor.token.MyApplication;
import com.zalvelor.token.R;
import com.zalvelor.token.activity.OrderActivity;
import com.zalvelor.token.activity.SelectDeviceBindActivity;
import com.zalvelor.token.activity.SettingActivity;
import com.zalvelor.token.customview.GBToolBar;
import com.zalvelor.token.model.ModUser;
import com.zalvelor.token.utils.ApplicationUtils;
import com.zalvelor.token.utils.ImageUtils;
import com.zalvelor.token.utils.UserUtils;
import com.lifesense.ble.LsBleManager;
import com.lifesense.ble.OnDeviceReadListener;
import com.lifesense.ble.bean.LsDeviceInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyselfFragment extends BaseFragment {
    public static MyselfFragment newInstance() {
        return new MyselfFragment();
    }

    /**
     * Set in onCreateView and released in onDestroy, so onDestroy needs onCreateView to have run.
     */
    private Unbinder unbinder;
    @BindView(R.id.toolbar)
    public GBToolBar toolbar;
    @BindView(R.id.ivHeader)
    ImageView ivHeader;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.batteryPercent)
    TextView batteryPercent;
    @BindView(R.id.deviceName)
    TextView deviceName;


    /**
     * Runs after onDestroyView, so the fields stay bound until the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the fragment machinery attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_me, null);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // Registered after initView, so events arrive only once the views are bound and the
        // toolbar is set up.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * A tap on the battery row opens OrderActivity.
     */
    @OnClick(R.id.batteryLayout)
    public void orderClick(View view) {
        OrderActivity.startActivity(getActivity(), OrderActivity.class);
    }

    @OnClick(R.id.deviceLayout)
    public void onAddDeviceClick(View view) {
        SelectDeviceBindActivity.startActivity(getActivity(), SelectDeviceBindActivity.class);
    }

    /**
     * Posts the update through runOnUiThread so callers on any thread can use it. The value is
     * appended after a fixed label. Once the page has left its activity, nothing is shown.
     */
    private void updateText(final String value) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                batteryPercent.setText("当前电量:"+value);
            }
        });
    }

    /**
     * A null device leaves both the name and the battery text as they were. Otherwise the name is
     * set at once, and the battery text is set later, when the reading for that MAC address
     * arrives.
     */
    private void readDeviceVoltage(LsDeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            deviceName.setText(deviceInfo.getDeviceName());
            LsBleManager.getInstance().readDeviceVoltage(deviceInfo.getMacAddress(), new OnDeviceReadListener() {
                @Override
                public void onDeviceVoltageValue(byte[] bytes, int i, float v, int level) {
                    // Only the level is shown: a level of 85 becomes "85%", which appears after
                    // the label. The other values in the reading are not used.
                    updateText(level + "%");
                }
            });
        }
    }

    /**
     * Runs each time the page returns to the front, so the name and battery are read again. The
     * stored value must be an LsDeviceInfo or null, or the cast throws.
     */
    @Override
    public void onResume() {
        super.onResume();
        LsDeviceInfo deviceInfo = (LsDeviceInfo) ApplicationUtils.getApp().getInstanceParams().get(MyApplication.LOCAL_CURRENT_BIND_DEVICE);
        readDeviceVoltage(deviceInfo);
    }

    /**
     * Delivered on the main thread, so readDeviceVoltage may set the device name directly. Events
     * with any other id are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getId() == MessageEvent.EVENT_DEVICE_INFO_CHANGE) {
            // The event's payload must be an LsDeviceInfo or null for this cast to succeed.
            LsDeviceInfo deviceInfo= (LsDeviceInfo) event.getUserinfo();
            readDeviceVoltage(deviceInfo);
        }
    }

    /**
     * The right toolbar item becomes an icon-only button. Its text is cleared, the setting
     * drawable is placed in the right-hand slot, and it is made visible with a click that opens
     * SettingActivity.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        toolbar.setLeftTitle(R.string.wode);
        toolbar.showBackArrow(false);
        toolbar.getRightItemView().setText("");
        toolbar.getRightItemView().setCompoundDrawablesWithIntrinsicBounds(null, null,
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_setting, null), null);
        toolbar.getRightItemView().setVisibility(View.VISIBLE);
        toolbar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.startActivity(getActivity(), SettingActivity.class);
            }
        });
        // The callback reads the user from the application rather than from userObject. Views are
        // unbound once the page is destroyed, so a late answer is dropped.
        UserUtils.updateMemberInfoWithServerCallback(new UserUtils.UpdateMemberInfoCallback() {
            @Override
            public void onFinish(ModUser userObject) {
                if (!isAdded()) {
                    return;
                }
                // Assumes the application already holds a user; a null here throws on the next
                // line.
                ModUser.DataBean dataBean = ApplicationUtils.getApp().getUserInfo();
                nickName.setText(dataBean.getNickname());
                ImageUtils.displayWithGlide(getContext(), dataBean.getPortrait(), ivHeader);
            }
        });
    }
}

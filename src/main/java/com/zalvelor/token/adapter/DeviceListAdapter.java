/*
 * Fills list rows for LsDeviceInfo devices with an icon chosen from the device type code, the
 * device name, the MAC address and a text list of service UUIDs. onUpdate reads each value from
 * the item, delegates the icon choice to getDeviceImage and builds the service text with
 * getServiceTitle.
 */
package com.zalvelor.token.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.zalvelor.token.R;
import com.lifesense.ble.bean.LsDeviceInfo;

import java.util.List;

public class DeviceListAdapter extends CommonRecyclerAdapter<LsDeviceInfo> {

    public DeviceListAdapter(@NonNull Context context, @LayoutRes int layoutResId, List<LsDeviceInfo> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void onUpdate(BaseAdapterHelper baseAdapterHelper, LsDeviceInfo lsDeviceInfo, int position) {
        ImageView deviceIcon = baseAdapterHelper.getView(R.id.unpair_device_image_view);
        TextView deviceName = baseAdapterHelper.getView(R.id.name);
        TextView address = baseAdapterHelper.getView(R.id.address);
        TextView services = baseAdapterHelper.getView(R.id.services);

        // Unknown or null type codes fall back to the system help icon.
        int deviceImageRes = getDeviceImage(lsDeviceInfo.getDeviceType());
        deviceIcon.setBackgroundResource(deviceImageRes);
        deviceName.setText(lsDeviceInfo.getDeviceName());
        address.setText(lsDeviceInfo.getMacAddress());
        services.setText(getServiceTitle(lsDeviceInfo.getServiceUuid()));
    }

    /**
     * 获取设备支持的服务列表文字
     */
    private String getServiceTitle(List<String> serviceList) {
        // A null list shows the literal text "null". An empty list yields an empty string, because
        // the loop appends nothing.
        String serviceTitle = "null";
        if (serviceList != null) {
            StringBuffer buffer = new StringBuffer();
            for (String service : serviceList) {
                // Each entry is written as a space, the UUID and a comma. For example, ["a","b"]
                // builds " a, b,", and cutting the trailing comma gives " a, b".
                buffer.append(" ");
                buffer.append(service);
                buffer.append(",");

            }
            serviceTitle = buffer.toString();
            // Only the final comma is removed; the leading space stays.
            if (serviceTitle.endsWith(",")) {
                serviceTitle = serviceTitle.substring(0, serviceTitle.lastIndexOf(","));
            }
        }
        return serviceTitle;
    }


    /**
     * 根据设备类型获取图标
     */
    private int getDeviceImage(String deviceType) {

        // The help icon is the default for any code not matched below. Calling equals on the
        // literal means a null type does not throw.
        int deviceImageRes = android.R.drawable.ic_menu_help;
        // Type codes are compared as exact two-character strings, so "2" does not match "02".
        if ("02".equals(deviceType)) {
            //体脂秤
            deviceImageRes = R.drawable.ic_device_at_scale;

        } else if ("04".equals(deviceType)) {
            //计步器
            deviceImageRes = R.drawable.ic_device_pedometer;
        } else if ("03".equals(deviceType)) {
            //身高仪
            deviceImageRes = R.drawable.ic_device_height;
        } else if ("08".equals(deviceType)) {
            //血压测量仪
            deviceImageRes = R.drawable.ic_device_blood_pressure;

        } else if ("09".equals(deviceType)) {
            //厨房秤
            deviceImageRes = R.drawable.ic_device_kitchen_scale;
        }else if ("01".equals(deviceType)) {
            //体重秤
            deviceImageRes = R.drawable.ic_device_weight_scale;
        }
        return deviceImageRes;
    }


}

// Stands in for the fitness-device SDK's (com.lifesense.ble) packet kinds; the app posts the command
// values as event ids, so they lie far above the app's own MessageEvent ids.
package com.lifesense.ble.bean.constant;

public enum PacketProfile {
    DAILY_MEASUREMENT_DATA(0x1051), HEART_RATE_DATA(0x1053);

    private int commndValue;

    PacketProfile(int commndValue) {
        this.commndValue = commndValue;
    }

    public int getCommndValue() {
        return commndValue;
    }
}

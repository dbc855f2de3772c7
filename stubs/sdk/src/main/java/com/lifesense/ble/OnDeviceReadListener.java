// Stands in for the fitness-device SDK's (com.lifesense.ble) read listener; the value comes from a
// background thread.
package com.lifesense.ble;

public interface OnDeviceReadListener {

    void onDeviceVoltageValue(byte[] bytes, int i, float v, int level);
}

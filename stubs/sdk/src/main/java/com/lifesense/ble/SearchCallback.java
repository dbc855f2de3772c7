// Stands in for the fitness-device SDK's (com.lifesense.ble) search callback; results come from a
// background thread.
package com.lifesense.ble;

import com.lifesense.ble.bean.LsDeviceInfo;

public interface SearchCallback {

    void onSearchResults(LsDeviceInfo lsDevice);
}

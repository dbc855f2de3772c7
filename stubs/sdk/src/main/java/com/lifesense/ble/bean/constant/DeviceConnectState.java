// Stands in for the fitness-device SDK's (com.lifesense.ble) connection states.
package com.lifesense.ble.bean.constant;

public enum DeviceConnectState {
    CONNECTED_SUCCESS
}

// Stands in for the fitness-device SDK's (com.lifesense.ble) DataSyncingState; the app only passes it on.
package com.lifesense.ble.bean.constant;

public enum DataSyncingState {
}

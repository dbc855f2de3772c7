// Stands in for the fitness-device SDK's (com.lifesense.ble) broadcast types a search listens for.
package com.lifesense.ble.bean.constant;

public enum BroadcastType {
    ALL
}

// Stands in for the fitness-device SDK's (com.lifesense.ble) user sex.
package com.lifesense.ble.bean.constant;

public enum SexType {
    MALE, FEMALE
}

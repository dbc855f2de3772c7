// Stands in for the fitness-device SDK's (com.lifesense.ble) weight units.
package com.lifesense.ble.bean.constant;

public enum UnitType {
    UNIT_KG
}

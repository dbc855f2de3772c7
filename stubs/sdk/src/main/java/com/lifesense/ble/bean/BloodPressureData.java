// Stands in for the fitness-device SDK's (com.lifesense.ble) BloodPressureData bean; the app only logs it.
package com.lifesense.ble.bean;

public class BloodPressureData {
}

// Stands in for the fitness-device SDK's (com.lifesense.ble) HeightData bean; the app only logs it.
package com.lifesense.ble.bean;

public class HeightData {
}

// Stands in for the fitness-device SDK's (com.lifesense.ble) KitchenScaleData bean; the app only logs it.
package com.lifesense.ble.bean;

public class KitchenScaleData {
}

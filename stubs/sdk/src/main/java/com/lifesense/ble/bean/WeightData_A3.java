// Stands in for the fitness-device SDK's (com.lifesense.ble) WeightData_A3 bean; the app only logs it.
package com.lifesense.ble.bean;

public class WeightData_A3 {
}

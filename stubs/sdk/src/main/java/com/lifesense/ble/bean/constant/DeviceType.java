// Stands in for the fitness-device SDK's (com.lifesense.ble) device types, each with the type code
// that LsDeviceInfo.getDeviceType() gives.
package com.lifesense.ble.bean.constant;

public enum DeviceType {
    WEIGHT_SCALE("01"), FAT_SCALE("02"), HEIGHT_RULER("03"), PEDOMETER("04"),
    SPHYGMOMANOMETER("08"), KITCHEN_SCALE("09");

    private String value;

    DeviceType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Serializable holder for a delivery address: name, phone, the chosen address and a customAddress.
 * All four are strings and stay null until set.
 */
package com.zalvelor.token.model;

import java.io.Serializable;

/**
 * The delivery address kept on the phone (ACache), not a server answer.
 */
public class LocalModAddress implements Serializable {
    private String name;
    private String phone;
    private String address;
    /**
     * Every field must stay serializable, since the object is stored whole through Serializable.
     */
    private String customAddress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCustomAddress() {
        return customAddress;
    }

    public void setCustomAddress(String customAddress) {
        this.customAddress = customAddress;
    }
}

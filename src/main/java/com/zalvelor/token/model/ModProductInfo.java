/*
 * Wraps a single ModeProduct as its data, with one getter and setter.
 */
package com.zalvelor.token.model;

public class ModProductInfo extends BaseModel {

    private ModeProduct data;

    public ModeProduct getData() {
        return data;
    }

    public void setData(ModeProduct data) {
        this.data = data;
    }

}

package com.zalvelor.token.model;

public class ModBindPhone extends BaseModel {

    /**
     * Only checked for null; its runtime type is whatever the parser makes of the JSON value.
     */
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}

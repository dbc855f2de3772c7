/*
 * Server reply carrying a list of areas, each reduced to its name. Nothing here guarantees that
 * the list is non-null.
 */
package com.zalvelor.token.model;

import java.util.List;

public class ModAddress extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String areaName;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}

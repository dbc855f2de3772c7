// Stands in for the city picker library's (com.lljjcoder) city bean, read from area.json.
package com.lljjcoder.bean;

import java.util.List;

public class CityBean {
    public String name;
    public List<DistrictBean> area;

    @Override
    public String toString() {
        return name;
    }
}

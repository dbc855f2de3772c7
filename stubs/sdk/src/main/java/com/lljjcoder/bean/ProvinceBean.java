// Stands in for the city picker library's (com.lljjcoder) province bean, read from area.json.
package com.lljjcoder.bean;

import java.util.List;

public class ProvinceBean {
    public String name;
    public List<CityBean> city;

    @Override
    public String toString() {
        return name;
    }
}

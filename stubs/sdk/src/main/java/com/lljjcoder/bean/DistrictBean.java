// Stands in for the city picker library's (com.lljjcoder) district bean, read from area.json.
package com.lljjcoder.bean;

public class DistrictBean {
    public String name;

    @Override
    public String toString() {
        return name;
    }
}

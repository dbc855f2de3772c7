// Stands in for the city picker library's (com.lljjcoder) picker settings; the app keeps the defaults.
package com.lljjcoder.citywheel;

public class CityConfig {

    public static class Builder {
        public CityConfig build() {
            return new CityConfig();
        }
    }
}

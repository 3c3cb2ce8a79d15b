package com.nortalix.lib_common_ui.CitySelect.bean;

import java.io.Serializable;

/**
 * A city chosen in the city picker, handed back in the result intent under "city".
 */
public class City implements Serializable {

    private String name;
    private String province;

    public City(String name, String province) {
        this.name = name;
        this.province = province;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }
}

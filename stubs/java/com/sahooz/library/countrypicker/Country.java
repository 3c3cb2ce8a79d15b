// Stand-in for sahooz CountryPicker's Country: a dialing code with its name.
package com.sahooz.library.countrypicker;

public class Country {

    public int code;
    public String name;
    public String locale;

    public Country(int code, String name, String locale) {
        this.code = code;
        this.name = name;
        this.locale = locale;
    }

    /** The library frees its cached country list here; this stand-in caches none. */
    public static void destroy() {
    }

    @Override
    public String toString() {
        return "Country{code=" + code + ", name='" + name + "', locale='" + locale + "'}";
    }
}

package com.nortalix.lib_common_ui.CitySelect.util;

import com.google.gson.Gson;

/**
 * Turns an object into its JSON text, for logs.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String getString(Object object) {
        return gson.toJson(object);
    }
}

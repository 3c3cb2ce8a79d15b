/*
 * Turns objects into JSON text and back through one Gson held by a single shared instance, which
 * callers reach through getIns rather than building their own.
 */
package com.nortalix.lib_base.util;

import com.google.gson.Gson;

/**
 * JSON through Gson.
 */
public class JsonUtils {
    private static final JsonUtils INS = new JsonUtils();
    private final Gson gson = new Gson();

    public static JsonUtils getIns() {
        return INS;
    }

    public String obj2jsonStr(Object object) {
        return gson.toJson(object);
    }

    public <T> T jsonStr2Obj(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}

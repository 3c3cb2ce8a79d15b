package com.nortalix.lib_base.util;

import java.util.Map;

public class MapUtil {

    /**
     * Puts value under key only when the key has no entry yet.
     */
    public static <K, V> void putIfAbsent(Map<K, V> map, K key, V value) {
        if (!map.containsKey(key)) {
            map.put(key, value);
        }
    }
}

/*
 * Hands out one MutableLiveData per name, created on the first request and kept in a map that is
 * never emptied, so every caller using a name observes and posts to the same channel.
 */
package com.nortalix.lib_base.util;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Named LiveData channels shared across screens; a name keeps one channel for the app's life.
 */
public class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    public synchronized MutableLiveData<Object> with(String name) {
        MutableLiveData<Object> channel = channels.get(name);
        if (channel == null) {
            channel = new MutableLiveData<>();
            channels.put(name, channel);
        }
        return channel;
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> with(String name, Class<T> type) {
        // The type is not checked: the same name asked for with two types shares one channel.
        return (MutableLiveData<T>) (MutableLiveData<?>) with(name);
    }
}

// Stands in for the DUILite (quavador) speech SDK's LocalVadConfig (how the VAD kernel is built).
package com.quavador.config;

import android.content.Context;

import com.quavador.lite.ContextHolder;

public class LocalVadConfig {
    private int endpointTime = 300;
    private boolean longVad;
    private String resourcePath;

    public Context getContext() {
        return ContextHolder.getContext();
    }

    public int getEndpointTime() {
        return endpointTime;
    }

    public void setEndpointTime(int endpointTime) {
        this.endpointTime = endpointTime;
    }

    public void setLongVad(boolean longVad) {
        this.longVad = longVad;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }
}

// Stands in for the DUILite (quavador) speech SDK's VadParams (options of one VAD run).
package com.quavador.param;

public class VadParams {
    private int endpointTime = 300;

    public int getEndpointTime() {
        return endpointTime;
    }

    public void setEndpointTime(int endpointTime) {
        this.endpointTime = endpointTime;
    }
}

// Stands in for AMap's AMapWrapper (a map hosted in a WebView). There is no web map to load; the
// map object is handed to the listener at once, on the calling thread.
package com.amap.api.maps;

import android.content.Context;

public class AMapWrapper {
    private final AMap map = new AMap();

    public AMapWrapper(Context context, IAMapWebView webView) {
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public void getMapAsyn(AMap.OnMapReadyListener listener) {
        listener.onMapReady(map);
    }
}

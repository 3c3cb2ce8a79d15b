package com.nortalix.jvc.util;

import android.webkit.WebView;

import com.amap.api.maps.IAMapWebView;

/**
 * Hands the screen's WebView to AMap's web map (AMapWrapper), which draws the map into it.
 */
public class MAWebViewWrapper implements IAMapWebView {

    private final WebView webView;

    public MAWebViewWrapper(WebView webView) {
        this.webView = webView;
    }
}

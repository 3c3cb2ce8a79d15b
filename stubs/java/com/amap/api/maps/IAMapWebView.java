// Stands in for AMap's IAMapWebView: the WebView an AMapWrapper would draw its web map into.
// The stand-in map draws nothing, so it asks nothing of the view.
package com.amap.api.maps;

public interface IAMapWebView {
}

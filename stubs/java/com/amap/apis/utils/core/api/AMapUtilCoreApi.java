// Stands in for AMap's AMapUtilCoreApi (the SDK's data-collection switch). The stand-in SDK
// collects nothing, so the switch has nothing to turn off.
package com.amap.apis.utils.core.api;

public class AMapUtilCoreApi {
    public static void setCollectInfoEnable(boolean enable) {
    }
}

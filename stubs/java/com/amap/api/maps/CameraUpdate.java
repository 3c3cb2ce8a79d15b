// Stands in for AMap's CameraUpdate (a camera move to apply to the map).
package com.amap.api.maps;

public class CameraUpdate {
    CameraUpdate() {
    }
}

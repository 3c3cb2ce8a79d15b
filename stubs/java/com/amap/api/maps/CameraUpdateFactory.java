// Stands in for AMap's CameraUpdateFactory (builds camera moves; the stand-in map draws nothing).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {
    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate();
    }
}

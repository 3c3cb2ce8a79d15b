// Stands in for AMap's map object. There is no map service here, so nothing is drawn (fixes
// have no marker to move). The map only runs its location source: enabling "my location"
// activates the source, and disabling it deactivates the source.
package com.amap.api.maps;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private LocationSource locationSource;
    private boolean myLocationEnabled;

    public interface OnMapReadyListener {
        void onMapReady(AMap map);
    }

    AMap() {
    }

    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && source != null) {
            source.activate(location -> { });
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(location -> { });
        } else {
            locationSource.deactivate();
        }
    }

    public void setMapType(int type) {
    }

    public void moveCamera(CameraUpdate update) {
    }

    public void clear() {
    }
}

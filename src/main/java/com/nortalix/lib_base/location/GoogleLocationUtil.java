/*
 * Asks every enabled system provider for its last known fix and reports the newest one, or a
 * failure text, synchronously on the calling thread. No fresh fix is requested, so the result can
 * be old or missing.
 */
package com.nortalix.lib_base.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position from the system location service, reported on creation and
 * again on each getLastLocation. The system service needs no key, so apiKey is not used.
 */
public class GoogleLocationUtil {

    public interface GoogleLocationListener {
        void locSuccess(double lon, double lat);

        void locFail(String error);
    }

    private final Context context;
    private final GoogleLocationListener listener;

    public GoogleLocationUtil(Context context, GoogleLocationListener listener, String apiKey) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        // The listener is called from inside the constructor, before the caller holds the object.
        getLastLocation();
    }

    public void getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            listener.locFail("no location service");
            return;
        }
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // The newest fix wins by time: with GPS at t=1000 and network at t=1500, the
                // network fix is reported.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best == null) {
                listener.locFail("no known location");
            } else {
                listener.locSuccess(best.getLongitude(), best.getLatitude());
            }
        } catch (SecurityException e) {
            listener.locFail("location permission denied");
        }
    }
}

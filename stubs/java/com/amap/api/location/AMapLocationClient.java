// Stands in for AMap's AMapLocationClient. There is no location device or AMap service here:
// startLocation reports, on the main thread, one AMapLocation without a fix
// (ERROR_CODE_FAILURE_LOCATION) to the listener.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean show) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        mainHandler.post(() -> {
            AMapLocationListener current = listener;
            if (started && current != null) {
                AMapLocation noFix = new AMapLocation("amap");
                noFix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                noFix.setErrorInfo("no location device: no fix");
                current.onLocationChanged(noFix);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}

/*
 * Creating the util sets up a high-accuracy, single-shot AMap request with address lookup and
 * starts it at once. The result goes to locSuccess only when the error code is 0, otherwise to
 * locFail. destory stops the client and releases it.
 */
package com.nortalix.lib_base.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * One location fix with address through AMap, started on creation.
 */
public class AmapLocationUtil {

    public interface AmapLocationListener {
        void locSuccess(AMapLocation aMapLocation);

        void locFail(AMapLocation aMapLocation);
    }

    private AMapLocationClient client;

    public AmapLocationUtil(Context context, AmapLocationListener listener) {
        client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(new AMapLocationClientOption()
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                .setNeedAddress(true)
                .setOnceLocation(true));
        client.setLocationListener(location -> {
            // locFail can receive null when the client delivers no location, so listeners must
            // check for it.
            if (location != null && location.getErrorCode() == 0) {
                listener.locSuccess(location);
            } else {
                listener.locFail(location);
            }
        });
        client.startLocation();
    }

    public void destory() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }
}

// Stands in for Umeng U-Share's ShareAction. No share target app is installed here, so share()
// reports onStart and then onError with "not installed" to the callback, if one is set.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        return this;
    }

    public void share() {
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        callback.onError(platform, new IllegalStateException(platform + " is not installed"));
    }
}

package com.nortalix.host;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * No SDK sandbox under the host (robolectric.properties registers this shadow): a screen hosted by a
 * LocalActivityManager, as UnifiedVoiceActivity hosts its chats, is an ordinary activity. Android 15 asks the
 * package manager for the sandbox's package there, which Robolectric does not serve.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {
    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}

package com.nortalix.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * A screen hosted by another (UnifiedVoiceActivity's LocalActivityManager; robolectric.properties registers this
 * shadow) answers getParent() with the parent that its launch set, as on a device. Robolectric's ShadowActivity
 * answers it from a field of its own, which no launch sets.
 */
@Implements(Activity.class)
public class ShadowHostedActivity extends ShadowActivity {
    @Implementation
    @Override
    protected Activity getParent() {
        return ReflectionHelpers.getField(realActivity, "mParent");
    }
}

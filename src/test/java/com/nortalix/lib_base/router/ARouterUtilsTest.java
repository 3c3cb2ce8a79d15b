/*
 * Adds one route to ARouter's table and opens a bare AppCompatActivity before each test. It then
 * checks ARouterUtils in three ways. A known path starts its activity and carries the given
 * Bundle. An unknown path reaches the callback's onLost and starts nothing. getClass resolves a
 * path to its destination class, or to null when the path has no route. Started intents are read
 * back through Host.nextStarted.
 */
package com.nortalix.lib_base.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nortalix.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ARouterUtilsTest {

    /** The screen of the path /libtest/Target, added to ARouter's table as a route group. */
    public static class Target extends Activity {
    }

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // The group "libtest" matches the path's first segment, which is how ARouter finds the
        // group for a path; the remaining arguments leave out parameter types and set a priority
        // and an extra value.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/libtest/Target",
                RouteMeta.build(RouteType.ACTIVITY, Target.class, "/libtest/Target", "libtest", null, -1, Integer.MIN_VALUE)));
        activity = Host.show(AppCompatActivity.class, new Intent()).get();
    }

    @Test
    public void pathOpensItsScreenWithTheBundle() {
        Bundle extras = new Bundle();
        extras.putString("recordId", "42");
        ARouterUtils.startWithActivity(activity, "/libtest/Target", extras);

        Intent[] started = new Intent[1];
        // Navigation may finish later, so the test polls for up to 5 s and keeps the first intent
        // that was started.
        assertTrue(Host.waitUntil(() -> (started[0] = Host.nextStarted()) != null, 5000));
        assertEquals(Target.class.getName(), started[0].getComponent().getClassName());
        // The Bundle's entries arrive as extras of the started intent.
        assertEquals("42", started[0].getStringExtra("recordId"));
    }

    @Test
    public void lostPathReachesOnLost() {
        Postcard[] lost = new Postcard[1];
        // Only onLost is overridden, so reaching it is the sole signal the test waits on.
        ARouterUtils.startWithContext(activity, "/libtest/Nowhere", null, new NavigationCallbackImpl() {
            @Override
            public void onLost(Postcard postcard) {
                lost[0] = postcard;
            }
        });

        assertTrue(Host.waitUntil(() -> lost[0] != null, 5000));
        assertEquals("/libtest/Nowhere", lost[0].getPath());
        // Nothing may start for a path that was lost.
        assertEquals(null, Host.nextStarted());
    }

    /** The class check answers the screen of a path, and null for a path without a route. */
    @Test
    public void classOfAPathIsItsScreenOrNull() {
        assertEquals(Target.class, ARouterUtils.getClass("/libtest/Target"));
        assertEquals(null, ARouterUtils.getClass("/libtest/Nowhere"));
    }
}

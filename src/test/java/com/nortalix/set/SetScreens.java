package com.nortalix.set;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.host.Host;
import com.nortalix.lib_base.router.ARouterUtils;

import org.robolectric.android.controller.ActivityController;

/** The settings screens as the app opens them: by their route, then each screen that the app starts next. */
public final class SetScreens {
    private SetScreens() {
    }

    /** Routes to the path from another screen and shows the screen the route starts. */
    public static <T extends Activity> ActivityController<T> open(String path, Class<T> cls) {
        AppCompatActivity from = Host.show(AppCompatActivity.class, new Intent()).get();
        ARouterUtils.startWithActivity(from, path);
        return next(cls);
    }

    /** Shows the screen of that class that the app started (passing over other starts). */
    public static <T extends Activity> ActivityController<T> next(Class<T> cls) {
        return Host.show(cls, started(cls.getName()));
    }

    /** The intent of the next start of the named screen class (passing over other starts). */
    public static Intent started(String className) {
        Intent[] found = new Intent[1];
        Host.waitUntil(() -> {
            for (Intent i = Host.nextStarted(); i != null; i = Host.nextStarted()) {
                if (i.getComponent() != null && className.equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, 10000);
        assertNotNull(className + " was not started", found[0]);
        return found[0];
    }

    /** Taps a view of the screen and runs the looper. */
    public static void tap(Activity screen, int id) {
        assertTrue(screen.findViewById(id).performClick());
        Host.waitUntil(() -> true, 100);
    }
}

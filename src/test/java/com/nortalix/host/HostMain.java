package com.nortalix.host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/**
 * The start command (README): starts the launcher activity, or the screen named by -Dhost.screen, under
 * Robolectric, follows each screen that the app opens from there, prints it with its visible texts and
 * saves a picture of it under target/host/. Not a test (surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostMain {
    private static final int MAX_SCREENS = 8;

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("host.screen", "");
        if (screen.isEmpty() || screen.startsWith("$")) screen = "com.nortalix.jvc.activity.FirstActivity";
        File out = new File(System.getProperty("host.out", "target/host"));
        Intent intent = new Intent(Intent.ACTION_MAIN).setComponent(
                new ComponentName(RuntimeEnvironment.getApplication(), screen));
        for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Host.show(cls, intent).get();
            Host.waitUntil(() -> false, 300);
            System.out.println("SCREEN " + n + ": " + cls.getName());
            for (String t : Host.visibleTexts(activity)) System.out.println("  | " + t);
            File png = Host.snapshot(activity, new File(out, n + "-" + cls.getSimpleName() + ".png"));
            System.out.println("  picture: " + png.getPath());
            Intent[] next = new Intent[1];
            Host.waitUntil(() -> (next[0] = Host.nextStarted()) != null, 5000);
            intent = next[0];
            if (intent == null) {
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ARouter")) {
                    System.out.println("  ARouter: " + item.msg);
                }
            }
            if (intent != null && intent.getComponent() == null) {
                System.out.println("  opens a non-app intent: " + intent);
                intent = null;
            }
        }
    }
}

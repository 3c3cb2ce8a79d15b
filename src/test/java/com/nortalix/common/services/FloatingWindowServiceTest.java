/*
 * Runs FloatingWindowService through its whole life under Robolectric and checks what it adds to
 * the window manager. Starting it sets the static isRunning flag and posts a foreground
 * notification. It adds one window, and a broadcast's text shows in that window. The close button
 * makes the service stop itself, and destroying it clears the flag and removes the window.
 */
package com.nortalix.common.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.nortalix.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** The floating subtitle window: it starts in the foreground, shows its window and the text sent to it, and stops. */
@RunWith(RobolectricTestRunner.class)
public class FloatingWindowServiceTest {

    @Test
    public void startsShowsItsWindowAndStops() {
        // The intent carries key_flag set to true, and it is delivered to the service by the
        // startCommand call below.
        ServiceController<FloatingWindowService> controller = Robolectric.buildService(FloatingWindowService.class,
                new Intent().putExtra("key_flag", true));
        // The service is created first and then started with flags 0 and start id 1.
        FloatingWindowService service = controller.create().startCommand(0, 1).get();
        // The Robolectric shadow of the window manager lists the views that the service has added.
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));

        assertTrue(FloatingWindowService.isRunning);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        List<View> shown = windows.getViews();
        // Exactly one window is expected; a second added view would also fail the test.
        assertEquals(1, shown.size());
        View window = shown.get(0);
        assertEquals(View.VISIBLE, window.findViewById(R.id.fl_translate).getVisibility());

        // setPackage limits the broadcast to this app's own receivers.
        service.sendBroadcast(new Intent(FloatingWindowService.ACTION_UPDATE_STATIC_TEXT)
                .setPackage(service.getPackageName()).putExtra(FloatingWindowService.EXTRA_TEXT, "Good morning everyone"));
        // Broadcasts are delivered on the main looper, so it must run before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The shown text ends with a newline after the sent sentence.
        assertEquals("Good morning everyone\n", ((TextView) window.findViewById(R.id.tv_content_current)).getText().toString());

        window.findViewById(R.id.iv_close_only).performClick();
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        // The flag is static, so it is only cleared once destroy has run.
        assertFalse(FloatingWindowService.isRunning);
        assertTrue(windows.getViews().isEmpty());
    }
}

/*
 * Opens the test screen with a launcher-style intent and taps its start button. It then polls the
 * jvc log tag for up to 10 seconds for a completion line whose response JSON reports newVersion
 * 1.0.0.
 */
package com.nortalix.jvc.test;

import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;

import com.nortalix.host.Host;
import com.nortalix.jvc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The test screen, opened as the host opens it: its start button runs the scripted call to the server. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void startAsksTheServerForTheReleaseAndLogsIt() {
        // The explicit component under the app's package matches how a launcher would start the
        // screen.
        Intent intent = new Intent(Intent.ACTION_MAIN).setComponent(
                new ComponentName("com.nortalix.jvc", TestActivity.class.getName()));
        TestActivity activity = Host.show(TestActivity.class, intent).get();

        activity.findViewById(R.id.btn_start).performClick();

        assertTrue(Host.waitUntil(() -> ShadowLog.getLogsForTag("jvc").stream()
                .anyMatch(l -> l.msg.startsWith("完成:") && l.msg.contains("\"newVersion\":\"1.0.0\"")), 10_000));
    }
}

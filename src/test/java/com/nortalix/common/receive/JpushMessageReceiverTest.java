/*
 * Sends a push message as a broadcast while the order list is open and follows it to the web page
 * it carries. The broadcast is handled on the main looper; it shows a dialog with the title and
 * text, and that dialog's right button starts WebActivity with the page's url.
 */
package com.nortalix.common.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.jvc.activity.WebActivity;
import com.nortalix.lib_base.R;
import com.nortalix.pay.activity.OrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The push receiver, as the manifest declares it: a pushed message is shown on the open screen and opens its page. */
@RunWith(RobolectricTestRunner.class)
public class JpushMessageReceiverTest {

    @Test
    public void messageCarryingAPageOpensThatPagesRoute() {
        SignIn.newUser("13800000301");
        Host.show(OrderListActivity.class, new Intent());
        // Runs the looper for about 300 ms so that any start requests the screen makes are queued
        // before they are drained.
        Host.waitUntil(() -> false, 300);
        // Drains every queued start, so that the next one read can only come from the push.
        while (Host.nextStarted() != null) {
            // only what the push opens counts
        }

        // The extras are a JSON string carrying msgType "3" and the url the opened page must
        // receive.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JpushMessageReceiver.MESSAGE_RECEIVED_ACTION)
                .putExtra(JpushMessageReceiver.KEY_TITLE, "Offer")
                .putExtra(JpushMessageReceiver.KEY_MESSAGE, "VIP at half price today")
                .putExtra(JpushMessageReceiver.KEY_EXTRAS, "{\"msgType\":\"3\",\"url\":\"https://www.example.com/offer\"}"));
        // Delivers the broadcast, so the dialog exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String shown = ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
        assertTrue(shown, shown.contains("title : Offer") && shown.contains("message : VIP at half price today"));
        dialog.findViewById(R.id.tv_right).performClick();

        Intent opened = Host.nextStarted();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://www.example.com/offer", opened.getStringExtra("url"));
        // The extra defaults to true here, so the assertion also fails if showTitle was never set.
        assertFalse(opened.getBooleanExtra("showTitle", true));
    }
}

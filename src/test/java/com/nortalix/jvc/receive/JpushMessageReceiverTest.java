/*
 * Checks that a pushed message reaches the user through a dialog on the main screen, and that the
 * dialog's right button opens a page only when the extras JSON carries one. Each test signs in a
 * fresh phone number, opens the main screen and drops every activity start that the main screen
 * made itself. The message then goes straight to the one registered JpushMessageReceiver, and the
 * test polls for a showing dialog whose message text contains the pushed message. Finally it
 * clicks the right button and reads the next started intent.
 */
package com.nortalix.jvc.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.widget.TextView;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.jvc.activity.MainActivity;
import com.nortalix.jvc.activity.WebActivity;
import com.nortalix.lib_base.R;
import com.nortalix.lib_base.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

/** The app's push receiver, as the manifest declares it: a pushed message shows on the main screen and opens its page. */
@RunWith(RobolectricTestRunner.class)
public class JpushMessageReceiverTest {

    @Test
    public void aMessageCarryingAPageOpensThatPage() {
        // Uses a phone number of its own, so the stored user row and preferences match this test
        // alone.
        MainActivity main = mainScreen("13800001621");
        Dialog dialog = push("Meeting notes", "Your summary is ready",
                "{\"msgType\":\"2\",\"url\":\"https://app-h5.vendor.example/#/summary\"}");
        // The dialog may have no owner activity; if it has one, it must be the main screen.
        assertTrue(dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == main);
        dialog.findViewById(R.id.tv_right).performClick();

        // This is the first start recorded after mainScreen drained the queue, so it can only come
        // from the button click.
        Intent page = Host.nextStarted();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://app-h5.vendor.example/#/summary", page.getStringExtra("url"));
        // The page is opened with its title bar, and showTitle defaults to false when the extra is
        // missing.
        assertTrue(page.getBooleanExtra("showTitle", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aMessageWithoutAPageIsOnlyShown() {
        mainScreen("13800001622");
        Dialog dialog = push("Hello", "Thanks for recording with us", "{\"msgType\":\"1\"}");
        dialog.findViewById(R.id.tv_right).performClick();
        // A message with msgType 1 and no url starts nothing; it only closes the dialog.
        assertNull(Host.nextStarted());
        assertFalse(dialog.isShowing());
    }

    private static MainActivity mainScreen(String phone) {
        SignIn.storeUserRow(SignIn.newUser(phone));
        SPUtil.put("agree_protocol", true);
        SPUtil.put("v3_guide_show", true);
        MainActivity main = Host.show(MainActivity.class, new Intent()).get();
        // The condition is never true, so this just waits the full 500 ms while the main screen
        // loads its list.
        Host.waitUntil(() -> false, 500);
        // nextStarted returns null once the queue is empty, which ends the drain loop.
        while (Host.nextStarted() != null) {
            // only what the push opens counts
        }
        return main;
    }

    /**
     * Hands the message to this receiver as the push service does: an explicit broadcast to the receiver the
     * manifest declares (Robolectric would also give it to the common receiver, which listens for the same action,
     * so it goes to the declared instance only).
     */
    private static Dialog push(String title, String message, String extras) {
        Intent intent = new Intent(JpushMessageReceiver.MESSAGE_RECEIVED_ACTION)
                .setClass(RuntimeEnvironment.getApplication(), JpushMessageReceiver.class)
                .putExtra(JpushMessageReceiver.KEY_TITLE, title)
                .putExtra(JpushMessageReceiver.KEY_MESSAGE, message)
                .putExtra(JpushMessageReceiver.KEY_EXTRAS, extras);
        // The receiver is found among the application's registered receivers rather than built
        // with new, so the manifest's declaration is what gets exercised.
        List<BroadcastReceiver> declared = new ArrayList<>();
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.getBroadcastReceiver() instanceof JpushMessageReceiver) declared.add(w.getBroadcastReceiver());
        }
        // Exactly one instance must be registered; zero would mean the manifest does not declare
        // it.
        assertEquals(1, declared.size());
        declared.get(0).onReceive(RuntimeEnvironment.getApplication(), intent);
        // A one-element array lets the lambda store the dialog it finds, since a local variable
        // used in a lambda must be effectively final.
        Dialog[] shown = new Dialog[1];
        assertTrue(Host.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView text = d == null ? null : d.findViewById(R.id.tv_message);
            // The match requires the pushed message text, so a dialog left over from the main
            // screen's start is not taken for the push's dialog.
            if (d != null && d.isShowing() && text != null && text.getText().toString().contains("message : " + message)) {
                shown[0] = d;
            }
            return shown[0] != null;
        }, 5000));
        String text = ((TextView) shown[0].findViewById(R.id.tv_message)).getText().toString();
        assertTrue(text, text.contains("title : " + title) && text.contains("extras : " + extras));
        return shown[0];
    }
}

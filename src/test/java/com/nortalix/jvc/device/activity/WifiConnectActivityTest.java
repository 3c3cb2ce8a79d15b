/*
 * Opens the Wi-Fi setup screen and checks that the network picker lists nothing. It then types a
 * name and sends, expecting a password error, and types a password and sends again, expecting the
 * error to clear. A second instance, opened after the first is destroyed, must show both values,
 * so they outlive the activity.
 */
package com.nortalix.jvc.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** With no Wi-Fi around the network list is empty; a network typed in by hand is sent and offered again next time. */
@RunWith(RobolectricTestRunner.class)
public class WifiConnectActivityTest {

    @Test
    public void withNoWifiAroundTheNetworkIsTypedInAndKept() {
        ActivityController<WifiConnectActivity> screen = Host.show(WifiConnectActivity.class, new Intent());
        WifiConnectActivity activity = screen.get();
        activity.findViewById(R.id.iv_wifi_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog networks = ShadowDialog.getLatestDialog();
        assertTrue(networks.isShowing());
        // The picker's adapter holds zero networks, since no scan results were set up.
        assertEquals(0, ((RecyclerView) networks.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        networks.dismiss();

        ((EditText) activity.findViewById(R.id.et_wifi_name)).setText("Home");
        activity.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextInputLayout pwd = activity.findViewById(R.id.layout_wifi_pwd);
        // A name with an empty password is refused, and the password layout shows the
        // wifi_connect_wifipwd string as its error.
        assertEquals(activity.getString(R.string.wifi_connect_wifipwd), String.valueOf(pwd.getError()));

        ((EditText) activity.findViewById(R.id.et_wifi_pwd)).setText("secret");
        activity.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With both fields filled, the send goes through and the error is cleared.
        assertNull(pwd.getError());

        screen.pause().stop().destroy();
        // The intent carries nothing, so the filled fields must come from stored values.
        ActivityController<WifiConnectActivity> next = Host.show(WifiConnectActivity.class, new Intent());
        WifiConnectActivity again = next.get();
        assertEquals("Home", ((EditText) again.findViewById(R.id.et_wifi_name)).getText().toString());
        assertEquals("secret", ((EditText) again.findViewById(R.id.et_wifi_pwd)).getText().toString());
        next.pause().stop().destroy();
    }
}

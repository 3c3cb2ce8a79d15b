/*
 * Starts the BLE scan screen with Bluetooth enabled and scan permissions granted and checks the
 * loading dialog. It then advances the main looper's clock until the scan has ended and checks
 * that the failure panel has replaced the content. Finally it taps retry and checks that the scan
 * starts again. `loadingText` reads the message of the most recent dialog and fails unless that
 * dialog is showing.
 */
package com.nortalix.jvc.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nortalix.host.Host;
import com.nortalix.jvc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The old BLE scan with no device around: the scan ends, says none was found and offers a retry that scans again. */
@RunWith(RobolectricTestRunner.class)
public class ScanDeviceActivityTest {

    @Test
    public void withNoDeviceTheScanEndsAndOffersRetry() {
        // Bluetooth on, and the permissions granted that the app asks for before a scan
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        // The scan starts while the screen opens, before any looper idling, since the loading text
        // is asserted at once.
        ActivityController<ScanDeviceActivity> screen = Host.show(ScanDeviceActivity.class, new Intent());
        ScanDeviceActivity activity = screen.get();
        assertEquals(activity.getString(R.string.device_scan) + "...", loadingText());

        // Eleven seconds of looper time let the scan's delayed work run out with no result
        // delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(View.GONE, activity.findViewById(R.id.cl_1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_bt_search_fail).getVisibility());
        // The "not found" text must be among the visible texts, not merely present in the layout.
        assertTrue(Host.visibleTexts(activity).contains(activity.getString(R.string.connectable_device_not_found)));

        activity.findViewById(R.id.tv_bt_search_fail_retry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.cl_bt_search_fail).getVisibility());
        assertEquals(activity.getString(R.string.device_scan) + "...", loadingText());
        // After the retry the shadow LE scanner holds exactly one callback, so the new scan is
        // registered once.
        assertEquals(1, shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().size());
        screen.pause().stop().destroy();
    }

    private static String loadingText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }
}

package com.nortalix.jvc.device.spp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.jvc.receive.BluetoothChangeObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The classic Bluetooth scan of a signed-in user with no device around: it says none was found and scans again on request. */
@RunWith(RobolectricTestRunner.class)
public class SppScanDeviceActivityTest {

    @Test
    public void withNoDeviceTheScanSaysSoAndScansAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // Bluetooth on, and the permissions granted that the app asks for
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        SignIn.storeUserRow(SignIn.newUser("13800000013"));
        // the main screen registers the observer at run time; it turns discovery broadcasts into the app's events
        BluetoothChangeObserver observer = new BluetoothChangeObserver(app);
        observer.registerReceiver();
        observer.setLockChangeListener(new BluetoothChangeObserver.BluetoothChangeListener() {
        });
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        ActivityController<SppScanDeviceActivity> screen = Host.show(SppScanDeviceActivity.class, new Intent());
        SppScanDeviceActivity activity = screen.get();
        assertEquals(activity.getString(R.string.device_scan) + "...", text(ShadowDialog.getLatestDialog(), R.id.message));
        assertTrue(adapter.isDiscovering());

        // the system's discovery ends with nothing found
        adapter.cancelDiscovery();
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog none = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.device_scan_fail), text(none, R.id.tv_message));

        none.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(none.isShowing());
        assertTrue(adapter.isDiscovering());
        assertEquals(activity.getString(R.string.device_scan) + "...", text(ShadowDialog.getLatestDialog(), R.id.message));
        // leaving the screen stops the scan
        screen.pause().stop().destroy();
        assertFalse(adapter.isDiscovering());
        observer.unRegisterReceiver();
    }

    private static String text(Dialog dialog, int id) {
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}

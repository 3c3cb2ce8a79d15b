/*
 * Registers a USBChangeObserver on an activity and sends the platform's USB attach and detach
 * broadcasts. It expects the listener to receive true and then false, in that order. After
 * unRegisterReceiver, a further attach broadcast must add nothing.
 */
package com.nortalix.lib_base.receive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class USBChangeObserverTest {

    /** Registered by a screen as the home screen does: a USB device plugged in, pulled out, then nothing after unregistering. */
    @Test
    public void reportsUsbDeviceAttachedAndDetached() {
        AppCompatActivity activity = Host.show(AppCompatActivity.class, new Intent()).get();
        List<Boolean> seen = new ArrayList<>();
        USBChangeObserver observer = new USBChangeObserver(activity);
        observer.registerReceiver();
        observer.setUSBChangeListener(seen::add);

        activity.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        activity.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, false), seen);

        observer.unRegisterReceiver();
        activity.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        shadowOf(Looper.getMainLooper()).idle();
        // The size stays at 2 because the receiver is gone when the third broadcast is sent.
        assertEquals(2, seen.size());
    }
}

/*
 * Registers an event-bus subscriber and a Bluetooth state observer, sends an adapter "off"
 * broadcast and checks that exactly one event reaches the subscriber. It then unregisters the
 * observer and checks that an "on" broadcast adds nothing. Both must be registered before the
 * first broadcast, and the main looper is idled after each send so delivery happens before the
 * assertion.
 */
package com.nortalix.jvc.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.nortalix.common.model.EventBean;
import com.nortalix.jvc.receive.BluetoothChangeObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The Bluetooth observer, registered at run time, reports the adapter turning off, and nothing once unregistered. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothChangeObserverTest {

    /** Receives the app's events as a screen does. */
    public static class Screen {
        /**
         * Collects each event's getFrom value in arrival order.
         */
        final List<Integer> events = new ArrayList<>();

        @Subscribe
        public void on(EventBean event) {
            events.add(event.getFrom());
        }
    }

    @Test
    public void bluetoothTurningOffIsReportedWhileRegistered() {
        Application app = RuntimeEnvironment.getApplication();
        Screen screen = new Screen();
        EventBus.getDefault().register(screen);
        BluetoothChangeObserver observer = new BluetoothChangeObserver(app);
        observer.registerReceiver();
        // A listener that overrides nothing, so only what arrives on the bus is asserted.
        observer.setLockChangeListener(new BluetoothChangeObserver.BluetoothChangeListener() {
        });

        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(10), screen.events);

        observer.unRegisterReceiver();
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(Looper.getMainLooper()).idle();
        // Still a single entry: once unregistered, the observer receives no broadcast.
        assertEquals(List.of(10), screen.events);
        // The default bus outlives the test, so the subscriber is removed.
        EventBus.getDefault().unregister(screen);
    }
}

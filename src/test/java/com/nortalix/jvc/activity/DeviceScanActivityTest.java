/*
 * Covers the device screen of a user whose row is stored and for whom Bluetooth, its permissions
 * and location are switched on. One test lists the server's headsets and follows a headset into
 * its description, guide and notes screens. The others make a Robolectric-shadowed BLE device with
 * a write characteristic and a notify characteristic. They hand the scan's callbacks a result for
 * it, tap its row and simulate the GATT connection, which starts the connected screen. answer
 * waits for the app's written command and replies through the notify characteristic, and a
 * disconnect is checked against the server's bound list.
 */
package com.nortalix.jvc.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.DeviceHandlers;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/** The device screen of a signed-in user: the server's headsets, and a BLE earphone found, connected, asked for its state and disconnected. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScanActivityTest {
    /**
     * This is the standard Client Characteristic Configuration descriptor, which the app writes to
     * turn on notifications.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    @Test
    public void theServersHeadsetsAreListedAndLeadToTheirDescriptionGuideAndNotes() {
        DeviceScanActivity scan = start("13800001301");
        RecyclerView more = scan.findViewById(R.id.rcv_more_devices);
        // the stand-in offers the TAT5599 (headset status 1), listed before the AI801S
        assertTrue(Host.waitUntil(() -> more.getChildCount() == 2, 10000));
        assertEquals("TAT5599", ((TextView) more.getChildAt(0).findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals("AI801S", ((TextView) more.getChildAt(1).findViewById(R.id.tv_device_name)).getText().toString());

        // Each tap below is checked through the intent it starts. The description screen is built
        // from the first of these intents.
        more.getChildAt(0).performClick();
        Intent desc = SetScreens.started(DeviceDescActivity.class.getName());
        DeviceDescActivity description = Host.show(DeviceDescActivity.class, desc).get();
        description.findViewById(R.id.stv_connect_guide).performClick();
        SetScreens.started(DeviceConnectGuideActivity.class.getName());
        description.findViewById(R.id.stv_use_note).performClick();
        SetScreens.started(DeviceUseGuideActivity.class.getName());
    }

    @Test
    public void aBleEarphoneAnswersWithItsBatteryAndVersion() {
        BluetoothDevice earphone = earphone("66:55:44:33:22:11", "AI801S-7");
        BluetoothGattCharacteristic answers = bleEarphone(earphone);
        DeviceConnectedActivity connected = Host.show(DeviceConnectedActivity.class, connect(start("13800001302"), earphone)).get();
        // This is the first GATT client the app opened on the device.
        BluetoothGatt gatt = shadowOf(earphone).getBluetoothGatts().get(0);
        // The reply's three values, 80, 75 and 60, must show on screen as 80%, 75% and 60%.
        answer(gatt, answers, "cmdu05", "cmdd05-80-75-60");
        // The last field of the reply, 1.2, is the version checked below.
        answer(gatt, answers, "cmdu06", "cmdd06-A-1.2");
        assertTrue(Host.visibleTexts(connected).containsAll(List.of("80%", "75%", "60%")));
        // the version tile shows for Philips earphones only, but carries the version
        assertEquals("1.2", ((TextView) connected.findViewById(R.id.stv_version)
                .findViewById(com.nortalix.lib_common_ui.R.id.tv_msg)).getText().toString());
    }

    @Test
    public void disconnectingABleEarphoneUnbindsItOnTheServer() {
        BluetoothDevice earphone = earphone("66:55:44:33:22:13", "AI801S-9");
        bleEarphone(earphone);
        DeviceConnectedActivity connected = Host.show(DeviceConnectedActivity.class, connect(start("13800001303"), earphone)).get();
        // The user is looked up on the server by the token the app stored at sign-in.
        State.User user = StubServer.get().state.userByToken((String) SPUtil.get("token", ""));
        // Connecting binds the address to the user on the server. The disconnect below must leave
        // the user's bound set empty.
        assertTrue(Host.waitUntil(() -> DeviceHandlers.BOUND.get(user.id).contains(earphone.getAddress()), 5000));
        connected.findViewById(R.id.tv_disconnect).performClick();
        assertTrue(Host.waitUntil(() -> DeviceHandlers.BOUND.get(user.id).isEmpty(), 5000));
    }

    static BluetoothDevice earphone(String address, String name) {
        BluetoothDevice earphone = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(earphone).setName(name);
        return earphone;
    }

    /** Makes the device a BLE earphone: commands go to a writable characteristic, answers (returned) come as its notifications. */
    static BluetoothGattCharacteristic bleEarphone(BluetoothDevice earphone) {
        // The written commands go into a list that no one reads.
        return bleEarphone(earphone, new ArrayList<>());
    }

    /** A BLE earphone that keeps what the app writes to it. */
    static BluetoothGattCharacteristic bleEarphone(BluetoothDevice earphone, List<byte[]> written) {
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // A new random UUID is made for the service and for each characteristic on every call.
        BluetoothGattCharacteristic commands = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                // A copy is kept, so a later change to the array the app passed cannot change what
                // was recorded.
                written.add(value.clone());
                return super.setValue(value);
            }
        };
        BluetoothGattCharacteristic answers = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // The descriptor must be writable so the app can turn notifications on. send checks that
        // it did.
        answers.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(commands);
        service.addCharacteristic(answers);
        // The service and the permission to notify are attached to each GATT connection as it is
        // made.
        shadowOf(earphone).setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(answers);
        });
        return answers;
    }

    /** The device screen finds the earphone in its scan and connects it; returns the connected screen's start. */
    static Intent connect(DeviceScanActivity scan, BluetoothDevice earphone) {
        // the scan starts a second after the screen, and finds the earphone
        assertTrue(Host.waitUntil(() -> !scanCallbacks().isEmpty(), 5000));
        for (ScanCallback c : scanCallbacks()) {
            // Every registered callback receives one result for the device, with a signal of -50
            // and no scan record.
            c.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(earphone, null, -50, 0));
        }
        RecyclerView found = scan.findViewById(R.id.rcv_devices);
        // The single row must be this device, because no other result was delivered.
        assertTrue(Host.waitUntil(() -> found.getChildCount() == 1, 5000));
        found.getChildAt(0).performClick();
        // The connection succeeds only after the row is tapped, and the connected screen then
        // starts.
        shadowOf(earphone).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        return SetScreens.started(DeviceConnectedActivity.class.getName());
    }

    private static DeviceScanActivity start(String phone) {
        // The new user's row is stored before the screen opens, and the token lookups in the tests
        // rely on it.
        SignIn.storeUserRow(SignIn.newUser(phone));
        allowBluetooth();
        return Host.show(DeviceScanActivity.class, new Intent()).get();
    }

    /** Bluetooth on, its permissions granted and the location on, as the scan needs. */
    static void allowBluetooth() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static Set<ScanCallback> scanCallbacks() {
        // These are the callbacks the app has registered with the shadowed LE scanner. The set is
        // empty until the scan starts.
        return shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks();
    }

    /** The earphone, having been sent the command, answers it when the app has turned its notifications on. */
    static void answer(BluetoothGatt gatt, BluetoothGattCharacteristic answers, String command, String reply) {
        // Only the latest write is compared. If the app writes another command before this check,
        // the wait fails.
        assertTrue(Host.waitUntil(() -> command.equals(new String(shadowOf(gatt).getLatestWrittenBytes(), StandardCharsets.UTF_8)), 5000));
        send(gatt, answers, reply.getBytes(StandardCharsets.UTF_8));
    }

    /** The earphone sends a notification, its notifications turned on by the app. */
    static void send(BluetoothGatt gatt, BluetoothGattCharacteristic answers, byte[] value) {
        // This fails when the app has not written the enable value to the descriptor, so replies
        // are sent only after notifications are on.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, answers.getDescriptor(CLIENT_CONFIG).getValue());
        answers.setValue(value);
        // The value is handed straight to the app's GATT callback, as if it had arrived from the
        // device.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, answers, value);
    }
}

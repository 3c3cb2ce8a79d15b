/*
 * Runs the earphone auto-link with Bluetooth permissions granted and one paired device recorded as
 * the last connected, but with nothing answering. startAutoLinkSpp gets two seconds of main-looper
 * time. The test then checks that the SPP service was started, yet no dialog is offered, no
 * connected name is reported and HFP stays disconnected.
 */
package com.nortalix.common.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.common.ble.service.CommonServiceUtils;
import com.nortalix.common.ble.service.SppDeviceAutoLinkHelper;
import com.nortalix.common.spp.Hfp;
import com.nortalix.common.spp.SppBtService;
import com.nortalix.host.Host;
import com.nortalix.lib_base.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Set;

/** Auto-linking the earphone with none around: a paired earphone that is not connected is neither linked nor offered. */
@RunWith(RobolectricTestRunner.class)
public class SppDeviceAutoLinkHelperTest {

    @Test
    public void withNoEarphoneAroundNoneIsFound() {
        // granted, as the app asks for it before linking
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT);
        // Robolectric's shadow adapter lets the test choose the bonded set; this device is only
        // bonded, never connected.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice paired = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(adapter).setBondedDevices(Set.of(paired));
        // The device is stored as the last connected address, so the helper has a known earphone
        // to try.
        SPUtil.put("connected_device_address", paired.getAddress());
        AppCompatActivity activity = Host.show(AppCompatActivity.class, new Intent()).get();

        SppDeviceAutoLinkHelper.getInstance().startAutoLinkSpp(activity);
        // Two seconds of looper time let posted work run without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(SppBtService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // No dialog means the helper did not offer a pick from the paired list.
        assertNull("nothing is offered", ShadowDialog.getLatestDialog());
        assertEquals("", CommonServiceUtils.getConnectedDeviceName());
        // Asks HFP for a connected device among the bonded ones; null means the paired device is
        // not linked at system level.
        assertNull(Hfp.getInstance().getSysHfpConnected(new ArrayList<>(CommonServiceUtils.getBondedDevices())));
        assertEquals(BluetoothProfile.STATE_DISCONNECTED, Hfp.getInstance().getHfpState());
    }
}

/*
 * Checks the advanced settings screen against both the server and the local preferences in SPUtil.
 * The auto-upload switch must reach the server's isAutomaticUpload flag (0 off, 1 on) and the
 * local key, even when the screen closes right after the click. The region switch asks first and
 * changes only on the dialog's right-hand button, which also drops the stored cloud keys. The
 * storage row is checked only for the screen it starts.
 */
package com.nortalix.set.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CompoundButton;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.SetHandlers;
import com.nortalix.server.State;
import com.nortalix.set.R;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The advanced settings: auto-upload kept on the server, the region switch, and the storage screen (text size: FontSizeTest). */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSetActivityTest {

    /**
     * A new user starts with the switch on; one click turns it off and a second turns it back on.
     */
    @Test
    public void autoUploadSwitchIsKeptOnTheServer() {
        State.Session s = SignIn.newUser("13800000821");
        SignIn.storeUserRow(s);
        SetActivity set = SetScreens.open(SetAction.SETTING, SetActivity.class).get();
        SetScreens.tap(set, R.id.stv_setting);
        AdvancedSetActivity advanced = SetScreens.next(AdvancedSetActivity.class).get();
        CompoundButton auto = advanced.findViewById(R.id.stv_auto_upload).findViewById(R.id.sw_switch);
        assertTrue(auto.isChecked());

        auto.performClick();
        // The server is awaited first and the local key after it; the key is read with true as the
        // default, so a missing key cannot pass as off.
        assertTrue(Host.waitUntil(() -> SetHandlers.of(s.user).isAutomaticUpload == 0, 5000));
        assertTrue(Host.waitUntil(() -> !(boolean) SPUtil.get("isAutomaticUpload", true), 2000));

        // Turning it on again says so.
        auto.performClick();
        // Only turning the switch on is checked for a toast.
        assertEquals(advanced.getString(R.string.auto_upload_opened), ShadowToast.getTextOfLatestToast());
        assertTrue(Host.waitUntil(() -> SetHandlers.of(s.user).isAutomaticUpload == 1, 5000));
    }

    /**
     * The click is followed at once by destroy, so the save must not depend on the screen still
     * being alive when the reply comes back.
     */
    @Test
    public void autoUploadSwitchIsKeptWhenTheScreenClosesAtOnce() {
        State.Session s = SignIn.newUser("13800000824");
        SignIn.storeUserRow(s);
        ActivityController<AdvancedSetActivity> c = SetScreens.open(SetAction.ADVANCED_SETTING, AdvancedSetActivity.class);
        c.get().findViewById(R.id.stv_auto_upload).findViewById(R.id.sw_switch).performClick();
        c.pause().stop().destroy();
        assertTrue(Host.waitUntil(() -> SetHandlers.of(s.user).isAutomaticUpload == 0, 5000));
        assertTrue(Host.waitUntil(() -> !(boolean) SPUtil.get("isAutomaticUpload", true), 2000));
    }

    @Test
    public void regionSwitchesOnlyOnceConfirmed() {
        SignIn.storeUserRow(SignIn.newUser("13800000822"));
        // An expiry value is stored first, so the last check can see the confirmed switch clear
        // it.
        SPUtil.put("qcloud_exp_time", "2030-01-01T00:00:00");
        AdvancedSetActivity advanced = SetScreens.open(SetAction.ADVANCED_SETTING, AdvancedSetActivity.class).get();
        CompoundButton region = advanced.findViewById(R.id.stv_switch_region).findViewById(R.id.sw_switch);
        assertFalse(region.isChecked());

        region.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The left button declines: neither the switch nor the oversea_mode key may change.
        ask.findViewById(com.nortalix.lib_base.R.id.tv_left).performClick();
        Host.waitUntil(() -> true, 100);
        assertFalse(region.isChecked());
        assertFalse((boolean) SPUtil.get("oversea_mode", false));

        region.performClick();
        // The right button confirms, and both the switch and the oversea_mode key flip.
        ShadowDialog.getLatestDialog().findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        Host.waitUntil(() -> true, 100);
        assertTrue(region.isChecked());
        assertTrue((boolean) SPUtil.get("oversea_mode", false));
        // the cloud keys of the other region are dropped
        assertEquals("", SPUtil.get("qcloud_exp_time", "x"));
    }

    @Test
    public void opensTheStorageScreen() {
        SignIn.storeUserRow(SignIn.newUser("13800000823"));
        AdvancedSetActivity advanced = SetScreens.open(SetAction.ADVANCED_SETTING, AdvancedSetActivity.class).get();
        SetScreens.tap(advanced, R.id.stv_storage);
        // The storage screen is matched by the class name the tap started.
        SetScreens.started(StorageSpaceActivity.class.getName());
    }
}

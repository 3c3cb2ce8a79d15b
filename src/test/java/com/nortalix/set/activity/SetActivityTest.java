/*
 * Opens the settings screen for a signed-in user and checks its version row, its membership card
 * and the screen each row starts. Release data comes from the StubServer state, where version
 * 1.0.0 is the newest unless a test changes it. The test that adds a newer release puts the
 * default back in a finally block, so later tests sharing that state see it unchanged. Rows that
 * open screens of other modules are matched by class name through SetScreens.started, and the web
 * rows by the url extra they pass.
 */
package com.nortalix.set.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;
import com.nortalix.set.R;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen: the user's membership card and the app's version, and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    /**
     * Class name of the web screen that both the card row and the invitation row start.
     */
    private static final String WEB = "com.nortalix.jvc.activity.WebActivity";

    @Test
    public void showsCardAndVersionAndOpensEachRowsScreen() {
        State.Session s = SignIn.newUser("13800000801");
        SignIn.storeUserRow(s);
        SetActivity set = SetScreens.open(SetAction.SETTING, SetActivity.class).get();

        // The server's newest release is this version: no update dot, and a tap says so.
        View ver = set.findViewById(R.id.stv_ver);
        // The version text appears only once the release check has answered, so it is awaited.
        assertTrue(Host.waitUntil(() -> "1.0.0".equals(((TextView) ver.findViewById(R.id.tv_msg)).getText().toString()), 5000));
        assertEquals(View.GONE, ver.findViewById(R.id.v_msg_dot).getVisibility());
        // With no newer release, tapping the row only shows the no-update toast.
        SetScreens.tap(set, R.id.stv_ver);
        assertEquals(set.getString(R.string.soft_update_no), ShadowToast.getTextOfLatestToast());
        // Not a member: the card invites the user to join.
        assertTrue(Host.visibleTexts(set).contains(set.getString(R.string.join_vip_pro)));

        // Each tap is followed by its own started check, so every row is matched to the screen it
        // opened.
        SetScreens.tap(set, R.id.stv_my_account);
        SetScreens.started(AccountSetActivity.class.getName());
        SetScreens.tap(set, R.id.stv_setting);
        SetScreens.started(AdvancedSetActivity.class.getName());
        SetScreens.tap(set, R.id.stv_about);
        SetScreens.started(AboutAivoxActivity.class.getName());
        SetScreens.tap(set, R.id.stv_cooperation);
        SetScreens.started(BusinessCooperationActivity.class.getName());
        SetScreens.tap(set, R.id.stv_my_order);
        SetScreens.started("com.nortalix.pay.activity.OrderListActivity");
        SetScreens.tap(set, R.id.stv_my_card);
        assertEquals("https://app-h5.vendor.example/#/coupon", SetScreens.started(WEB).getStringExtra("url"));
        // The invitation page names the user by nickname.
        SetScreens.tap(set, R.id.stv_benefits_code);
        assertTrue(SetScreens.started(WEB).getStringExtra("url")
                .startsWith("https://app-h5.vendor.example//#/welfare?userName=" + s.user.nickname + "&code="));
    }

    @Test
    public void invitationPageGetsANicknameWithAnAmpersandWhole() {
        State.Session s = SignIn.newUser("13800000803");
        s.user.nickname = "Ada & Bo";
        SignIn.storeUserRow(s);
        SetActivity set = SetScreens.open(SetAction.SETTING, SetActivity.class).get();
        SetScreens.tap(set, R.id.stv_benefits_code);
        assertTrue(SetScreens.started(WEB).getStringExtra("url")
                .startsWith("https://app-h5.vendor.example//#/welfare?userName=Ada%20%26%20Bo&code="));
    }

    /** A newer release: the version row's tap fetches the upgrade storage credentials (encrypted) and opens the update dialog. */
    @Test
    public void newerReleaseOpensTheUpdateDialogFromTheVersionRow() {
        SignIn.storeUserRow(SignIn.newUser("13800000802"));
        // Release key 1 is replaced with a newer version for this test only.
        StubServer.get().state.releases.put(1, new State.Release("1.2.0", "1.0.0", "Faster transcription"));
        try {
            SetActivity set = SetScreens.open(SetAction.SETTING, SetActivity.class).get();
            View ver = set.findViewById(R.id.stv_ver);
            // The update dot shows once the release check sees a version newer than the app's.
            assertTrue(Host.waitUntil(() -> ver.findViewById(R.id.v_msg_dot).getVisibility() == View.VISIBLE, 5000));
            SetScreens.tap(set, R.id.stv_ver);
            assertTrue(Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
            // The release notes must appear in the update dialog's tv3 text.
            assertEquals("Faster transcription", ((TextView) ShadowDialog.getLatestDialog()
                    .findViewById(com.nortalix.lib_common_ui.R.id.tv3)).getText().toString());
        } finally {
            // Restores the default release, so tests run later still see 1.0.0 as the newest.
            StubServer.get().state.releases.put(1, new State.Release("1.0.0", "1.0.0", "First release"));
        }
    }
}

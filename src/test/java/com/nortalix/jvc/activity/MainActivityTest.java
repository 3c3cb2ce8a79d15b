/*
 * Exercises the main screen end to end against the stub server. It covers what the start loads
 * (folders, function bar, notices, translation settings), the drawer entries and tab switching,
 * and the time warning. It also covers the promotion and earphone popups, the password and session
 * prompts, folder management, the release check, the first-run guide and terms, benefit codes,
 * earphone activation and the floating recording window. Most tests seed server state and stored
 * preferences through signedIn, open the screen with start, then wait on views, dialogs and
 * started intents through the host and set helpers. Tests that sign in each use their own phone
 * number on the shared server, and the promotion and release tests undo their global changes in
 * finally blocks.
 */
package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.SignIn;
import com.nortalix.common.ble.CheckDeviceBenefitHelper;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.TranslateConfigBean;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.jvc.fragment.MainFileFragment;
import com.nortalix.jvc.service.FloatingActivity;
import com.nortalix.jvc.service.FloatingService;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.memo.fragment.MainMemoNewFragment;
import com.nortalix.memo.receive.MemoReminderReceiver;
import com.nortalix.server.DeviceHandlers;
import com.nortalix.server.MainHandlers;
import com.nortalix.server.RecordHandlers;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The main screen: what its start asks the server for, its drawer and buttons, its two tabs, its banners and popups, earphone activation and benefit codes. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Class name of the in-app web screen, compared by name with the started intent.
     */
    private static final String WEB = "com.nortalix.jvc.activity.WebActivity";

    @Test
    public void startShowsTheUsersFunctionsFoldersAndNotices() throws Exception {
        State.User user = signedIn("13800001601");
        // The bar is cleared first so that only the listed entries remain for this user.
        MainHandlers.functions(user).bar.clear();
        // the server's bar: memo, AI voice chat, import; voice chat is the device's own entry, not the bar's
        MainHandlers.functions(user).bar.addAll(List.of(1, 7, 3));
        RecordHandlers.addFolder(user, "Meetings");
        MainHandlers.notify(user, "Welcome", "Your first recording is waiting");

        MainActivity main = start();
        // Folder rows arrive after the server answers, so the wait comes before the exact list is
        // compared.
        assertTrue(Host.waitUntil(() -> folderNames(main).contains("Meetings"), 10000));
        // The user's folder sits between the fixed entries and the recycle bin.
        assertEquals(List.of("All files", "In the cloud", "On this phone", "Starred", "Meetings", "Recycle bin"),
                folderNames(main));
        assertTrue(Host.waitUntil(() -> user.nickname.equals(main.mBinding.includeMenu.tvNickname.getText().toString()), 5000));
        assertEquals(main.getString(R.string.not_subscribe), main.mBinding.includeMenu.tvVipTime.getText().toString());
        // The notice added for this user makes the drawer's notification dot visible.
        assertEquals(View.VISIBLE, main.mBinding.includeMenu.ivNotiDot.getVisibility());
        // memo and import, then the tools entry
        assertEquals("FUNCTION_MEMO,FUNCTION_IMPORT", SPUtil.get("function_list", ""));
        // The count is taken from the adapter, not the laid-out rows, because the bar shows one
        // entry at a time on this screen width.
        assertEquals(3, functions(main).getAdapter().getItemCount());
        // the translation settings arrive encrypted and are read with the app's key
        Field config = DataHandle.class.getDeclaredField("translateConfigBean");
        // The field is private, so reflection opens it to read the stored configuration.
        config.setAccessible(true);
        // The expected id is built from the user's id, so a match shows the settings were
        // decrypted and stored for this user.
        assertEquals("AKID" + user.id, ((TranslateConfigBean) config.get(DataHandle.getIns())).getTencentId());
        // the file tab shows first
        assertTrue(shown(main) instanceof MainFileFragment);
    }

    @Test
    public void drawerEntriesAndButtonsOpenTheirScreens() {
        State.User user = signedIn("13800001602");
        MainHandlers.functions(user).bar.clear();
        MainHandlers.functions(user).bar.addAll(List.of(1, 2));
        MainActivity main = start();
        // Waits until the function list is stored, which shows that the bar has loaded from the
        // server.
        assertTrue(Host.waitUntil(() -> "FUNCTION_MEMO,FUNCTION_RECORD".equals(SPUtil.get("function_list", "")), 5000));
        // the bar's memo entry writes a memo, which makes the memo tab the next start's tab
        firstFunction(main).performClick();
        assertTrue(SetScreens.started("com.nortalix.memo.act.MemoCreateActivity").getExtras().getBoolean("ifHome"));
        // The value 1 is the memo tab. The next start opens that tab, as
        // theMemoTabIsRememberedUntilAMemoReminderOpensTheFileTab relies on.
        assertEquals(1, SPUtil.get("default_function", 0));

        // The drawer is opened once. Its rows can be tapped one after another because the slide
        // does not run here.
        openDrawer(main);

        tap(main, R.id.iv_set);
        // The settings icon and the nickname both lead to the settings screen, and the recharge
        // entry and the VIP icon both lead to purchase.
        SetScreens.started("com.nortalix.set.activity.SetActivity");
        tap(main, R.id.tv_nickname);
        SetScreens.started("com.nortalix.set.activity.SetActivity");
        tap(main, R.id.tv_recharge);
        SetScreens.started("com.nortalix.pay.activity.PurchaseActivity");
        tap(main, R.id.cl_time_card);
        SetScreens.started("com.nortalix.pay.activity.TransTimeDetailActivity");
        tap(main, R.id.iv_noti);
        SetScreens.started("com.nortalix.jvc.activity.NoticesListActivity");
        tap(main, R.id.iv_vip);
        SetScreens.started("com.nortalix.pay.activity.PurchaseActivity");
        tap(main, R.id.iv_device);
        SetScreens.started("com.nortalix.jvc.activity.DeviceScanActivity");
    }

    @Test
    public void drawerSwitchesBetweenTheMemoTabAndAFoldersFileTab() throws Exception {
        State.User user = signedIn("13800001603");
        RecordHandlers.addFolder(user, "Interviews");
        MainActivity main = start();
        assertTrue(Host.waitUntil(() -> folderNames(main).contains("Interviews"), 10000));

        openDrawer(main);
        tap(main, R.id.tv_memo);
        assertTrue(Host.waitUntil(() -> shown(main) instanceof MainMemoNewFragment, 5000));
        // Choosing the memo tab stores 1 as the default tab, and choosing a folder below stores 0.
        assertEquals(1, SPUtil.get("default_function", 0));
        // The file tab is hidden but still attached, since fragment finds it, so switching back
        // can reuse it.
        assertTrue(fragment(main, MainFileFragment.class).isHidden());

        openDrawer(main);
        // cl_center is the row's body, and tapping it opens that folder in the file tab.
        folderRow(main, "Interviews").findViewById(R.id.cl_center).performClick();
        assertTrue(Host.waitUntil(() -> shown(main) instanceof MainFileFragment, 5000));
        assertEquals(0, SPUtil.get("default_function", 0));
        assertTrue(fragment(main, MainMemoNewFragment.class).isHidden());
    }

    @Test
    public void theMemoTabIsRememberedUntilAMemoReminderOpensTheFileTab() {
        signedIn("13800001613");
        // The test starts with the memo tab remembered, so the first tab shown is the memo tab.
        SPUtil.put("default_function", 1);
        // The controller is kept so that a new intent can be delivered to the same activity
        // instance.
        ActivityController<MainActivity> c = Host.show(MainActivity.class, new Intent());
        assertTrue(Host.waitUntil(() -> shown(c.get()) instanceof MainMemoNewFragment, 5000));

        // the memo reminder's notification, as MemoReminderReceiver builds it
        c.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MemoReminderReceiver.EXTRA_OPEN_HOME_FROM_MEMO_REMINDER, true));
        // The reminder's extra overrides the remembered tab and switches to the file tab.
        assertTrue(Host.waitUntil(() -> shown(c.get()) instanceof MainFileFragment, 5000));
        // The stored tab must now be 0. The key held 1 before, so the fallback 1 makes a skipped
        // write fail here.
        assertEquals(0, SPUtil.get("default_function", 1));
        // The extra is consumed: it is no longer on the activity's intent after handling.
        assertFalse(c.get().getIntent().hasExtra(MemoReminderReceiver.EXTRA_OPEN_HOME_FROM_MEMO_REMINDER));
    }

    @Test
    public void aUserWithoutTimeIsWarnedBeforeRecording() {
        State.User user = signedIn("13800001604");
        MainHandlers.functions(user).bar.clear();
        // Record comes first, so the first bar entry is the recording function.
        MainHandlers.functions(user).bar.addAll(List.of(2, 1));
        MainActivity main = start();
        assertTrue(Host.waitUntil(() -> "FUNCTION_RECORD,FUNCTION_MEMO".equals(SPUtil.get("function_list", "")), 5000));

        // no transcription time on the server: the app says so, and offers to only record or to join
        firstFunction(main).performClick();
        // Confirming the warning with tv_right leads to the purchase screen.
        Dialog warning = dialogSaying(main.getString(R.string.trans_time_exhaust));
        warning.findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        SetScreens.started("com.nortalix.pay.activity.PurchaseActivity");

        // given time, the first recording goes to the language picker
        long now = System.currentTimeMillis();
        // Grants 3600 seconds, valid from one second ago to one day ahead, so the grant is already
        // active at the next tap.
        StubServer.get().state.addTime(user, 0, 3600, "Test grant", now - 1000, now + 24L * 60 * 60 * 1000);
        // The second tap must wait out the one-second double-tap guard, or it would be ignored.
        firstFunctionAgain(main).performClick();
        Intent lang = SetScreens.started("com.nortalix.jvc.activity.LangSelectActivity");
        // transcribeType 1 matches the extra the language picker's own tests use for a first
        // recording.
        assertEquals(1, lang.getExtras().getInt("transcribeType"));
    }

    @Test
    public void theDrawersTimeBarShowsTheShareOf1800MinutesLeft() {
        State.User user = signedIn("13800001623");
        long now = System.currentTimeMillis();
        // 5400 seconds is 90 minutes, and 90 / 1800 = 5 percent, which is the progress the time
        // bar is expected to show.
        StubServer.get().state.addTime(user, 2, 5400, "Gift", now - 1000, now + 24L * 60 * 60 * 1000);
        MainActivity main = start();
        assertTrue(Host.waitUntil(() -> "90".equals(main.mBinding.includeMenu.tvRemainTime.getText().toString()), 5000));
        // 90 of 1800 minutes
        assertEquals(5, main.mBinding.includeMenu.pbTimes.getProgress());
    }

    @Test
    public void aPromotionShowsOnceAndOpensItsPage() {
        State.User user = signedIn("13800001605");
        // Type 2 opens the in-app web screen, as the started intent below shows. The day count 0
        // leaves it a show-once promotion.
        MainHandlers.Promotion p = MainHandlers.publish(2, 1, 0, "https://app-h5.vendor.example/#/summer", 7);

        // The try and finally remove the promotion even when an assertion fails midway.
        try {
            ActivityController<MainActivity> first = Host.show(MainActivity.class, new Intent());
            assertTrue(Host.waitUntil(() -> popupShowing(first.get()), 10000));
            // iv_active_img is the promotion image. Tapping it opens the page and closes the
            // popup.
            latestPopup().getContentView().findViewById(com.nortalix.common.R.id.iv_active_img).performClick();
            Intent page = SetScreens.started(WEB);
            // The page gets the user's name and a code appended as query parameters. Only the
            // prefix is fixed, because the code's value is not known to the test.
            assertTrue(page.getStringExtra("url"), page.getStringExtra("url")
                    .startsWith(p.url + "?userName=" + user.nickname + "&code="));
            assertFalse(latestPopup().isShowing());
            // The first screen is torn down completely, so the next start is a fresh instance.
            first.pause().stop().destroy();

            // shown once: the next start shows nothing
            MainActivity second = start();
            // Gives the second start 1.5 seconds in which a popup could appear, before checking
            // that none did.
            Host.waitUntil(() -> false, 1500);
            assertFalse(popupShowing(second));
        } finally {
            // the server is shared by the other tests' starts
            MainHandlers.PROMOTIONS.remove(p);
        }
    }

    @Test
    public void aRepeatingPromotionShowsAgainAfterItsDaysAndOpensTheBrowser() {
        signedIn("13800001614");
        // type 1 opens its address in the browser; a day count turns "once" into "every 2 days"
        MainHandlers.Promotion p = MainHandlers.publish(1, 1, 2, "https://www.vendor.example/autumn", 7);
        try {
            ActivityController<MainActivity> first = Host.show(MainActivity.class, new Intent());
            assertTrue(Host.waitUntil(() -> popupShowing(first.get()), 10000));
            latestPopup().getContentView().findViewById(com.nortalix.common.R.id.iv_active_img).performClick();
            // Type 1 starts an outside intent whose data is the promotion's address.
            Intent browser = Host.nextStarted();
            assertEquals("https://www.vendor.example/autumn", browser.getDataString());
            first.pause().stop().destroy();

            ActivityController<MainActivity> sameDay = Host.show(MainActivity.class, new Intent());
            // Still the same day, inside the 2-day interval, so no popup may appear.
            Host.waitUntil(() -> false, 1500);
            assertFalse(popupShowing(sameDay.get()));
            sameDay.pause().stop().destroy();

            // three days after it was shown
            SPUtil.put("activity_picture_show_time" + p.id, System.currentTimeMillis() - 3 * 24L * 60 * 60 * 1000);
            // The show time is stored under a key per promotion id. Backdating it by three days,
            // past the 2-day interval, makes the popup show again.
            MainActivity later = start();
            assertTrue(Host.waitUntil(() -> popupShowing(later), 10000));
        } finally {
            MainHandlers.PROMOTIONS.remove(p);
        }
    }

    @Test
    public void aUserWithoutAPasswordIsAskedToSetOne() {
        signedIn("13800001611");
        // has_set_psd false marks the account as having no password, and the start turns that into
        // the prompt.
        SPUtil.put("has_set_psd", false);
        MainActivity main = start();
        Dialog ask = dialogSaying(main.getString(R.string.first_set_pwd));
        ask.findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        SetScreens.started("com.nortalix.account.activity.SetNewPwdActivity");
    }

    @Test
    public void aSessionEndedElsewhereAsksToSignInAgain() {
        State.Session s = SignIn.newUser("13800001612");
        SignIn.storeUserRow(s);
        SPUtil.put("agree_protocol", true);
        SPUtil.put("v3_guide_show", true);
        // Ends the session on the server while the token stays stored, so the start's requests
        // find it no longer valid.
        StubServer.get().state.end(s);

        MainActivity main = start();
        Dialog again = dialogSaying(main.getString(R.string.login_time_out));
        again.findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        SetScreens.started("com.nortalix.account.activity.OneKeyLoginActivity");
        // Confirming the prompt also clears the stored token.
        assertEquals("", SPUtil.get("token", ""));
    }

    @Test
    public void anEarphoneOwnerIsOfferedTheYearVip() {
        State.User user = signedIn("13800001606");
        // Binds an earphone address to this user on the server, which leads the start to offer the
        // earphone VIP popup.
        DeviceHandlers.BOUND.computeIfAbsent(user.id, id -> new CopyOnWriteArraySet<>()).add("AA:BB:CC:DD:EE:01");

        MainActivity main = start();
        assertTrue(Host.waitUntil(() -> popupShowing(main), 10000));
        latestPopup().getContentView().findViewById(com.nortalix.common.R.id.iv_active_img).performClick();
        assertTrue(SetScreens.started(WEB).getStringExtra("url")
                .startsWith(MainHandlers.EARPHONE_VIP_PAGE + "?userName=" + user.nickname));
        // The stored flag is set once the popup has been used.
        assertTrue((Boolean) SPUtil.get("earphone_benefit_vip_picture_show", false));
    }

    @Test
    public void foldersAreMadeRenamedAndDeletedFromTheDrawer() {
        State.User user = signedIn("13800001607");
        MainActivity main = start();
        assertTrue(Host.waitUntil(() -> folderNames(main).contains("Recycle bin"), 10000));

        // Adding a folder opens an input dialog, and its tv_right confirms the name.
        tap(main, R.id.iv_add_folder);
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(com.nortalix.lib_base.R.id.et_input)).setText("Lectures");
        create.findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        assertTrue(Host.waitUntil(() -> folderNames(main).contains("Lectures"), 5000));
        // The server's list holds the new folder first, since this user has no other folders.
        assertEquals("Lectures", RecordHandlers.folders(user).get(0).name);

        // iv_operate opens the row's popup with the rename and delete entries.
        folderRow(main, "Lectures").findViewById(R.id.iv_operate).performClick();
        latestPopup().getContentView().findViewById(R.id.tv_rename_folder).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(com.nortalix.lib_base.R.id.et_input)).setText("Seminars");
        rename.findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        assertTrue(Host.waitUntil(() -> folderNames(main).contains("Seminars"), 5000));
        assertEquals("Seminars", RecordHandlers.folders(user).get(0).name);

        folderRow(main, "Seminars").findViewById(R.id.iv_operate).performClick();
        latestPopup().getContentView().findViewById(R.id.tv_delete_folder).performClick();
        // Delete asks for confirmation in a dialog before the folder goes.
        ShadowDialog.getLatestDialog().findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        assertTrue(Host.waitUntil(() -> !folderNames(main).contains("Seminars"), 5000));
        // The folder is gone from the server too, leaving this user's list empty.
        assertTrue(RecordHandlers.folders(user).isEmpty());
    }

    @Test
    public void aSecondRenameRenamesItsOwnRow() throws Exception {
        State.User user = signedIn("13800001615");
        RecordHandlers.addFolder(user, "Alpha");
        RecordHandlers.addFolder(user, "Beta");
        MainActivity main = start();
        assertTrue(Host.waitUntil(() -> folderNames(main).contains("Beta"), 10000));

        // Two renames in a row must each change their own row, and the order of the rows stays the
        // same.
        rename(main, "Alpha", "Gamma");
        rename(main, "Beta", "Delta");
        assertEquals(List.of("All files", "In the cloud", "On this phone", "Starred", "Gamma", "Delta", "Recycle bin"),
                folderNames(main));
    }

    /** A newer release found at the start: once the upgrade storage credentials are read, the update is noted. */
    @Test
    public void aNewerReleaseIsFoundAtTheStart() {
        signedIn("13800001616");
        // Slot 1 of the shared release table gets a newer version. The finally block puts the
        // first release back for the other tests.
        StubServer.get().state.releases.put(1, new State.Release("1.2.0", "1.0.0", "Faster transcription"));
        try {
            start();
            // has_new_ver is stored once the start has found the newer release.
            assertTrue(Host.waitUntil(() -> (Boolean) SPUtil.get("has_new_ver", false), 5000));
        } finally {
            StubServer.get().state.releases.put(1, new State.Release("1.0.0", "1.0.0", "First release"));
        }
    }

    @Test
    public void aFreeUserMayKeepThreeFoldersAndHasNoRecycleBin() throws Exception {
        State.User user = signedIn("13800001608");
        // Three folders reach the free limit, so the add button below shows the limit dialog
        // instead of an input.
        for (String name : List.of("One", "Two", "Three")) RecordHandlers.addFolder(user, name);
        MainActivity main = start();
        assertTrue(Host.waitUntil(() -> folderNames(main).contains("Three"), 10000));

        tap(main, R.id.iv_add_folder);
        Dialog limit = dialogSaying(main.getString(R.string.folder_count_limit_normal));
        limit.findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        SetScreens.started("com.nortalix.pay.activity.PurchaseActivity");
        // The refused add leaves the server at three folders.
        assertEquals(3, RecordHandlers.folders(user).size());

        // the recycle bin is for members too: the row offers the membership instead of opening
        folderRow(main, "Recycle bin").findViewById(R.id.cl_center).performClick();
        Dialog members = dialogSaying(main.getString(R.string.tip_no_vip_recycle_bin));
        members.findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        SetScreens.started("com.nortalix.pay.activity.PurchaseActivity");
        // The file tab stays shown, because the recycle bin did not open.
        assertTrue(shown(main) instanceof MainFileFragment);
    }

    @Test
    public void theFirstStartGuidesTheUserOnce() {
        signedIn("13800001609");
        // Marks the guide as not yet seen, so this start shows it.
        SPUtil.put("v3_guide_show", false);
        Host.show(MainActivity.class, new Intent());
        // The guide is one dialog with three steps. Each next button moves on, and the third one
        // closes the dialog.
        Dialog guide = dialogWith(R.id.tv_next_1);
        guide.findViewById(R.id.tv_next_1).performClick();
        guide.findViewById(R.id.tv_next_2).performClick();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.cl_guide_3).getVisibility());
        guide.findViewById(R.id.tv_next_3).performClick();
        assertFalse(guide.isShowing());
        // The flag is now set, so later starts skip the guide.
        assertTrue((Boolean) SPUtil.get("v3_guide_show", false));
    }

    @Test
    public void aBenefitCodeWithoutAnEarphoneLeadsToTheScanErrorPage() {
        signedIn("13800001610");
        // Camera and Bluetooth permissions are granted so the scan and code paths run without
        // permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_ADMIN,
                android.Manifest.permission.BLUETOOTH_CONNECT);
        MainActivity main = start();

        tap(main, R.id.iv_scan);
        Dialog code = dialogWith(R.id.et_benefit_code);
        // the scan icon opens the code scanner
        code.findViewById(R.id.iv_to_scan).performClick();
        SetScreens.started("com.nortalix.jvc.activity.CodeScanActivity");

        ((EditText) code.findViewById(R.id.et_benefit_code)).setText("  EARPHONE-2024 ");
        // The code is typed with spaces around it. With no earphone connected, confirming leads to
        // the scan error page and closes the popup.
        code.findViewById(R.id.tv_ok).performClick();
        SetScreens.started("com.nortalix.jvc.activity.ScanErrorPageActivity");
        assertFalse(code.isShowing());
    }

    @Test
    public void anEarphoneNotYetActivatedIsActivatedOnce() {
        State.User user = signedIn("13800001621");
        MainActivity main = start();
        // A fake earphone and its answering characteristic come from the scan tests' helpers.
        // allowBluetooth lets the scan screen use the adapter.
        BluetoothDevice earphone = DeviceScanActivityTest.earphone("66:55:44:33:22:12", "AI801S-8");
        BluetoothGattCharacteristic answers = DeviceScanActivityTest.bleEarphone(earphone);
        DeviceScanActivityTest.allowBluetooth();
        tap(main, R.id.iv_device);
        // The scan screen is shown from the intent that the device icon started, and then connects
        // the earphone.
        DeviceScanActivityTest.connect(Host.show(DeviceScanActivity.class, SetScreens.started(DeviceScanActivity.class.getName())).get(), earphone);

        // the connection finds it not activated: the sheet shows and asks the earphone, whose answer activates it
        TextView result = dialogWith(com.nortalix.lib_common_ui.R.id.tv_active_state).findViewById(com.nortalix.lib_common_ui.R.id.tv_active_state);
        // The first GATT opened on the earphone is the connection the activation talks over.
        BluetoothGatt gatt = shadowOf(earphone).getBluetoothGatts().get(0);
        // Plays the earphone's reply to the activation request, with the two command strings
        // passed as they stand.
        DeviceScanActivityTest.answer(gatt, answers, "cmdu24", "cmdd24");
        assertTrue(Host.waitUntil(() -> "激活成功".equals(result.getText().toString()), 5000));
        // The server records the earphone's address as activated by this user.
        assertEquals(Integer.valueOf(user.id), DeviceHandlers.ACTIVATED.get(earphone.getAddress()));
        // a second activation of the same earphone is refused
        DeviceScanActivityTest.answer(gatt, answers, "cmdu24", "cmdd24");
        // The same reply again is refused by the server, and the sheet shows the failure text.
        assertTrue(Host.waitUntil(() -> "激活失败".equals(result.getText().toString()), 5000));
    }

    @Test
    public void aTypedBenefitCodeIsExchangedOnceForTheConnectedEarphone() {
        State.User user = signedIn("13800001622");
        // Issues a code to this user that expires one day from now (86,400,000 ms).
        State.BenefitCode code = StubServer.get().state.issueCode(user, 0, 1024, 30, System.currentTimeMillis() + 86_400_000L);
        // Registers the i3 make in the server's earphone table, so a connected i3 counts as a
        // known earphone.
        DeviceHandlers.EARPHONE_CONFIG.put("i3", Map.of("name", "i3", "image", "", "connectedImage", ""));
        // an earphone of another make, paired and connected
        BluetoothDevice i3 = DeviceScanActivityTest.earphone("12:34:56:78:9A:BC", "i3");
        // Being connected and bonded is what lets the app find the i3 as the connected device at
        // the start.
        shadowOf(i3).setConnected(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(i3));
        DeviceScanActivityTest.allowBluetooth();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = start();
        // The helper must hold the connected device before the exchange is tried.
        assertTrue(Host.waitUntil(() -> CheckDeviceBenefitHelper.getInstance().getConnectedDevice() != null, 5000));

        tap(main, R.id.iv_scan);
        Dialog exchange = dialogWith(R.id.et_benefit_code);
        // The message for server code 8101, shown both for an unknown code and for a code already
        // used.
        String refused = Constant.getCodeMsg("8101");
        exchange(exchange, "WRONG123");
        // Dismissing the refusal leaves the exchange popup open for the next try.
        dialogSaying(refused).findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        exchange(exchange, code.code);
        assertTrue(Host.waitUntil(() -> !exchange.isShowing(), 5000));
        // The server marks the code as used by this user and ties the benefit to the i3's address.
        assertEquals(user, code.usedBy);
        assertEquals("i3", DataHandle.getIns().getBenefitDevice().getName());
        assertEquals("i3", DeviceHandlers.BENEFIT_EARPHONES.get(i3.getAddress()));

        // the used code is refused
        waitOutTheTapGuard();
        // The scan icon is tapped again only after the one-second guard has passed, or the tap
        // would be ignored.
        tap(main, R.id.iv_scan);
        exchange(exchange, code.code);
        dialogSaying(refused);
    }

    @Test
    public void theFirstRunAsksForTheTermsThenOffersSignIn() {
        // a fresh install: no account, terms not agreed
        MainActivity main = Host.show(MainActivity.class, new Intent()).get();
        // With no account, the guest mask covers the screen.
        assertEquals(View.VISIBLE, main.mBinding.guestMaskView.getVisibility());
        Dialog terms = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.protocol_new_title), ((TextView) terms.findViewById(R.id.title)).getText().toString());
        // right is the terms dialog's agree button.
        terms.findViewById(R.id.right).performClick();
        assertTrue((Boolean) SPUtil.get("agree_protocol", false));

        // The sign-in offer appears only after the terms are agreed.
        Dialog signIn = dialogSaying(main.getString(R.string.login_notcie_msg));
        signIn.findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        SetScreens.started("com.nortalix.account.activity.OneKeyLoginActivity");
    }

    @Test
    public void theFileTabsFloatingWindowRecordsIntoTheFloatingWindow() {
        State.User user = signedIn("13800001620");
        long now = System.currentTimeMillis();
        StubServer.get().state.addTime(user, 0, 3600, "Test grant", now - 1000, now + 24L * 60 * 60 * 1000);
        SPUtil.put("is_first_time_recording", false); // the language was chosen before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Overlay permission is granted so the floating window may draw over other apps.
        ShadowSettings.setCanDrawOverlays(true);
        // Gives the simulated microphone a source so recording can start.
        // ShadowAudioRecord.clearSource at the end removes it.
        Host.speakIntoMicrophone(0);
        MainActivity main = start();

        tap(main, R.id.tv_float_window_audio);
        Intent recording = SetScreens.started(RecordingActivity2.class.getName());
        // IS_FLOATING marks the recording as one that goes into the floating window.
        assertTrue(recording.getExtras().getBoolean(Constant.IS_FLOATING));
        // once it records, the recording screen starts the floating window's service and the window's screen
        ActivityController<RecordingActivity2> rec = Host.show(RecordingActivity2.class, recording);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Waits until a service start is queued, peeking so that the next call can still read it.
        assertTrue(Host.waitUntil(() -> app.peekNextStartedService() != null, 5000));
        assertEquals(FloatingService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        SetScreens.started(FloatingActivity.class.getName());
        // Stops and saves the recording, so no recording is left running after the test.
        RecordingActivity2Test.stopAndSave(rec.get());
        rec.pause().stop().destroy();
        // Removes the microphone source set at the top, so later tests start without it.
        ShadowAudioRecord.clearSource();
    }

    // ---- helpers

    /** A signed-in user whose terms are agreed and guide seen, as after the first start. */
    private static State.User signedIn(String phone) {
        State.Session s = SignIn.newUser(phone);
        SignIn.storeUserRow(s);
        // Agreeing to the terms and marking the guide as seen keep the first-run dialogs from
        // covering the screen under test.
        SPUtil.put("agree_protocol", true);
        SPUtil.put("v3_guide_show", true);
        return s.user;
    }

    private static MainActivity start() {
        MainActivity main = Host.show(MainActivity.class, new Intent()).get();
        // A fixed 300 ms pause (the condition never holds) lets the start's first server answers
        // arrive before the test looks.
        Host.waitUntil(() -> false, 300);
        return main;
    }

    private static void tap(MainActivity main, int id) {
        // performClick returns true only when a click listener ran, so tapping a view without one
        // fails here.
        assertTrue(main.findViewById(id).performClick());
        // The short pause lets work posted by the click run before the next step.
        Host.waitUntil(() -> true, 100);
    }

    /** Taps the menu button (the drawer's slide does not run here: its rows are tapped as they are). */
    private static void openDrawer(MainActivity main) {
        tap(main, R.id.iv_menu);
    }

    private static RecyclerView functions(MainActivity main) {
        // The function bar lives in the menu bar binding, not in the drawer.
        return main.mBinding.menuBar.findViewById(R.id.rcv_functions);
    }

    /** The first entry of the function bar (the bar shows one entry at a time on this screen width). */
    private static View firstFunction(MainActivity main) {
        RecyclerView bar = functions(main);
        // Bar rows load after the server answers, so the wait comes before a row is read.
        assertTrue(Host.waitUntil(() -> bar.getChildCount() > 0, 5000));
        return bar.getChildAt(0).findViewById(R.id.iv_menu_icon);
    }

    /** The same entry after the one-second guard against a double tap. */
    private static View firstFunctionAgain(MainActivity main) {
        waitOutTheTapGuard();
        return firstFunction(main);
    }

    private static void waitOutTheTapGuard() {
        // 1100 ms is just over the one-second guard, so the next tap counts.
        long until = System.currentTimeMillis() + 1100;
        // The 3000 ms timeout is only an upper bound, since the condition turns true after about
        // 1.1 seconds.
        Host.waitUntil(() -> System.currentTimeMillis() > until, 3000);
    }

    /** Types the code into the benefit code popup and exchanges it. */
    private static void exchange(Dialog popup, String code) {
        ((EditText) popup.findViewById(R.id.et_benefit_code)).setText(code);
        popup.findViewById(R.id.tv_ok).performClick();
    }

    private static List<String> folderNames(MainActivity main) {
        List<String> out = new ArrayList<>();
        // Only rows the RecyclerView has laid out are read, so the names are the bound ones, in
        // screen order.
        RecyclerView list = main.mBinding.includeMenu.rcvFolders;
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    /** Renames a folder from its row's popup, as the user does. */
    private static void rename(MainActivity main, String from, String to) {
        folderRow(main, from).findViewById(R.id.iv_operate).performClick();
        latestPopup().getContentView().findViewById(R.id.tv_rename_folder).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(com.nortalix.lib_base.R.id.et_input)).setText(to);
        rename.findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        assertTrue(Host.waitUntil(() -> folderNames(main).contains(to), 5000));
    }

    private static View folderRow(MainActivity main, String name) {
        RecyclerView list = main.mBinding.includeMenu.rcvFolders;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are matched by their name text, and the first match is returned.
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // A missing row fails the test at once instead of returning null.
        throw new AssertionError("no folder row " + name);
    }

    /** The tab shown in the fragment container. */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fragments of other containers and hidden tabs are skipped, and null means no tab is
            // showing yet.
            if (f.getId() == R.id.fragment_container && f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Finds the fragment by type whether it is hidden or shown, and the first match wins.
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static Dialog dialogSaying(String message) {
        Dialog[] found = new Dialog[1];
        // The message is also the assertion's text, so a timeout names the dialog that never
        // showed.
        assertTrue(message, Host.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView m = d == null ? null : d.findViewById(com.nortalix.lib_base.R.id.tv_message);
            // Only the latest dialog is checked, and it counts only while showing with exactly
            // this message.
            if (d != null && d.isShowing() && m != null && message.equals(m.getText().toString())) found[0] = d;
            return found[0] != null;
        }, 5000));
        return found[0];
    }

    private static Dialog dialogWith(int viewId) {
        Dialog[] found = new Dialog[1];
        assertTrue(Host.waitUntil(() -> {
            // Scans every dialog shown so far, since the wanted one need not be the latest. A
            // later match overwrites an earlier one.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(viewId) != null) found[0] = d;
            }
            return found[0] != null;
        }, 5000));
        return found[0];
    }

    private static PopupWindow latestPopup() {
        // The application shadow tracks the last popup window shown anywhere in the app.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static boolean popupShowing(MainActivity main) {
        // activitePicPopup is null until the screen has built its promotion popup, hence the null
        // check.
        return main.activitePicPopup != null && main.activitePicPopup.isShowing();
    }
}

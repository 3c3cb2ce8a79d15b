/*
 * Checks the storage screen's cloud, cache and recording figures. Most tests write a user row
 * straight into SQLiteDataBaseManager with space in KB and open the screen by its route; the
 * screen shows the space in GB with two decimals. Cache and recordings are real files in the app's
 * directories, so the sizes shown and the deletions can be checked on disk. The last test goes
 * through Settings instead, so the row is filled from the server's user info.
 */
package com.nortalix.set.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.nortalix.common.SignIn;
import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.model.UserInfo;
import com.nortalix.host.Host;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;
import com.nortalix.set.R;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The storage screen: the cloud space of the stored user, the cache size, and clearing the cache and recordings. */
@RunWith(RobolectricTestRunner.class)
public class StorageSpaceActivityTest {
    /**
     * Router path of the storage screen, used to open it directly.
     */
    private static final String ROUTE = "/set/StorageSpaceActivity";

    @Test
    public void showsUsedAndTotalCloudSpaceInGb() {
        // 1572864 KB / 1024 / 1024 = 1.5 GB and 10485760 KB = 10 GB, so the screen reads
        // 1.50GB/10.00GB.
        storeUser(false, "1572864", "10485760");
        StorageSpaceActivity storage = SetScreens.open(ROUTE, StorageSpaceActivity.class).get();
        assertEquals("1.50GB/10.00GB", cloud(storage));
    }

    @Test
    public void memberUsingOverTenGbSeesTheTenGbCap() {
        // 11 × 1024 × 1024 KB is 11 GB; for a member the used figure shows as 10GB, without
        // decimals, while the 104857600 KB total shows as 100.00GB.
        storeUser(true, String.valueOf(11L * 1024 * 1024), "104857600");
        StorageSpaceActivity storage = SetScreens.open(ROUTE, StorageSpaceActivity.class).get();
        assertEquals("10GB/100.00GB", cloud(storage));
    }

    @Test
    public void clearingTheCacheEmptiesItAndDisablesTheButton() throws Exception {
        storeUser(false, "0", "0");
        Context app = RuntimeEnvironment.getApplication();
        // 3 × 512 × 1024 bytes is 1.5 MB, so the cache reads 1.50MB.
        Files.write(new File(app.getCacheDir(), "pages.tmp").toPath(), new byte[3 * 512 * 1024]);
        StorageSpaceActivity storage = SetScreens.open(ROUTE, StorageSpaceActivity.class).get();
        TextView cache = storage.findViewById(R.id.tv_storage_size_cache);
        assertEquals("1.50MB", cache.getText().toString());
        assertTrue(storage.findViewById(R.id.tv_clear_cache).isClickable());

        // Clearing sets the figure to 0.00MB and makes the button no longer clickable.
        SetScreens.tap(storage, R.id.tv_clear_cache);
        assertEquals("0.00MB", cache.getText().toString());
        assertFalse(storage.findViewById(R.id.tv_clear_cache).isClickable());
    }

    @Test
    public void clearingRecordingsDeletesThemOnceConfirmed() throws Exception {
        storeUser(false, "0", "0");
        Context app = RuntimeEnvironment.getApplication();
        File audio = new File(FileUtils.getAudioFilePath(app), "talk.mp3");
        File memo = new File(FileUtils.getMemoFilePath(app), "note.txt");
        // Both files get their parent directories and three bytes each, so they exist before the
        // screen opens.
        for (File f : new File[]{audio, memo}) {
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), new byte[]{1, 2, 3});
        }
        StorageSpaceActivity storage = SetScreens.open(ROUTE, StorageSpaceActivity.class).get();
        SetScreens.tap(storage, R.id.tv_clear_audio);
        // The right button confirms, and both the audio file and the memo file must then be gone.
        ShadowDialog.getLatestDialog().findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        Host.waitUntil(() -> true, 100);
        assertFalse(audio.exists());
        assertFalse(memo.exists());
    }

    /** From Settings: the server's user info gives the cloud space (the free 1 GB and a benefit's 1 GB) and the invitation code. */
    @Test
    public void settingsShowTheServersSpaceAndInvitationCode() {
        State.Session s = SignIn.newUser("13800000804");
        SignIn.storeUserRow(s);
        // Adds 1024 MB of extra space for this user; the storage screen later shows a total of
        // 2.00GB.
        StubServer.get().state.extraStorageMb.put(s.user.id, 1024);
        SetActivity set = SetScreens.open(SetAction.SETTING, SetActivity.class).get();
        // the server's user info is kept (a row without it reads its space as "")
        assertTrue(Host.waitUntil(() -> !new SQLiteDataBaseManager(set).getUserInfo().getTotalstorage().isEmpty(), 5000));

        SetScreens.tap(set, R.id.stv_benefits_code);
        // The invitation code must be six upper-case hex characters at the end of the url.
        assertTrue(SetScreens.started("com.nortalix.jvc.activity.WebActivity").getStringExtra("url").matches(".*&code=[0-9A-F]{6}"));
        SetScreens.tap(set, R.id.stv_setting);
        AdvancedSetActivity advanced = SetScreens.next(AdvancedSetActivity.class).get();
        SetScreens.tap(advanced, R.id.stv_storage);
        assertEquals("0.00GB/2.00GB", cloud(SetScreens.next(StorageSpaceActivity.class).get()));
    }

    /** The user's row as the app keeps it from the server's user info (space in KB). */
    private static void storeUser(boolean vip, String usedKb, String totalKb) {
        // Only the id of the new session's user is used, to tie the row to a user.
        State.User u = SignIn.newUser(null).user;
        UserInfo info = new UserInfo();
        info.setUser_id(String.valueOf(u.id));
        info.setVip(vip);
        info.setUsedstorage(usedKb);
        info.setTotalstorage(totalKb);
        // Written straight into the local database, so the screen reads these figures without
        // asking the server.
        new SQLiteDataBaseManager(RuntimeEnvironment.getApplication()).insertUserInfo(info);
    }

    /**
     * Text of the cloud space figure, in the form used/total.
     */
    private static String cloud(StorageSpaceActivity storage) {
        return ((TextView) storage.findViewById(R.id.tv_storage_size_cloud)).getText().toString();
    }
}

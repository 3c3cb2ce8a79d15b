/*
 * Tests the file tab's record list through MainActivity against the stub server. Records are
 * created with RecordHandlers or uploaded, the main screen is opened, and the list is checked with
 * RecordScreens.assertListed. Drawer folders switch the list through tapDrawerFolder, and
 * per-record actions go through the long-press PopupWindow. Results are checked both in the list
 * and in the stub's record JSON, which the server handlers update.
 */
package com.nortalix.jvc.fragment;

import static com.nortalix.jvc.fragment.RecordScreens.assertListed;
import static com.nortalix.jvc.fragment.RecordScreens.openMain;
import static com.nortalix.jvc.fragment.RecordScreens.signedIn;
import static com.nortalix.jvc.fragment.RecordScreens.uploaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nortalix.common.base.AppApplication;
import com.nortalix.common.db.maneger.LocalFileDbManager;
import com.nortalix.common.db.entity.LocalFileEntity;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.model.MyEnum;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.MainActivity;
import com.nortalix.server.RecordHandlers;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The file tab's list (RecordListCloudFragment): the cloud records, the phone's own records, the recycle bin. */
@RunWith(RobolectricTestRunner.class)
public class RecordListCloudFragmentTest {

    /** The drawer's folder rows: ALL, CLOUD, LOCAL, STARRED, the user's folders, the recycle bin. */
    static void tapDrawerFolder(MainActivity main, String name) {
        RecyclerView folders = main.findViewById(R.id.rcv_folders);
        // Waits up to ten seconds for the drawer's adapter and its first rows.
        assertTrue(Host.waitUntil(() -> folders.getAdapter() != null && folders.getChildCount() > 0, 10000));
        for (int i = 0; i < folders.getChildCount(); i++) {
            TextView n = folders.getChildAt(i).findViewById(R.id.tv_name);
            // contentEquals compares the row's CharSequence text directly; only rows that are
            // currently attached are searched.
            if (n != null && name.contentEquals(n.getText())) {
                // The tap goes to the row's cl_center area. The fixed 300 ms wait after it gives
                // the list time to switch before the caller checks it.
                assertTrue(folders.getChildAt(i).findViewById(R.id.cl_center).performClick());
                Host.waitUntil(() -> false, 300);
                return;
            }
        }
        // Fails the test when no attached row carries the name.
        throw new AssertionError("no folder " + name);
    }

    @Test
    public void fileTabListsCloudRecordsNewestFirstAndOpensOne() {
        State.Session s = signedIn("13800001101");
        uploaded(s.user, "Weekly standup");
        JsonObject call = uploaded(s.user, "Customer call");

        MainActivity main = openMain();
        // Newest first: Customer call was uploaded after Weekly standup.
        assertListed(main, "Customer call", "Weekly standup");

        RecyclerView rv = main.findViewById(R.id.audio_rv);
        assertTrue(rv.getChildAt(0).findViewById(R.id.cl_1).performClick());
        // started returns the intent that opened the detail screen.
        Intent open = SetScreens.started("com.nortalix.jvc.activity.RecordInfoActivity");
        // The detail gets the record's id as audio_id and its name as local_audio_name.
        assertEquals(call.get("id").getAsInt(), open.getIntExtra("audio_id", -1));
        assertEquals("Customer call", open.getStringExtra("local_audio_name"));
    }

    /** A recording that is only on the phone (a local row, its file, no upload) shows in All and in On this phone; a cloud one only in All. */
    @Test
    public void phoneFolderListsOnlyThePhonesRecords() throws Exception {
        State.Session s = signedIn("13800001102");
        // Fixed createdAt values decide the order; the phone record gets the later one, so it is
        // listed first.
        uploaded(s.user, "Board meeting").addProperty("createdAt", "2026-01-01 10:00:00");
        // The record exists in the stub, and the test also stores it in the phone's database
        // below.
        JsonObject onPhone = RecordHandlers.create(s.user, "Voice memo", 1, 0, 0);
        onPhone.addProperty("createdAt", "2026-01-02 10:00:00");
        // Writes 4096 zero bytes to a file in the app's files directory, so the local row points
        // at a file that exists.
        File wav = new File(RuntimeEnvironment.getApplication().getFilesDir(), "voice-memo.wav");
        Files.write(wav.toPath(), new byte[4096]);
        // The record JSON is parsed into AudioInfo, wrapped as a local row owned by this user with
        // the file's path, and written to the local database.
        AudioInfo info = StubServer.GSON.fromJson(onPhone, AudioInfo.class);
        LocalFileEntity row = new LocalFileEntity(info);
        row.setUid(String.valueOf(s.user.id));
        row.setLocalPath(wav.getAbsolutePath());
        LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession()).insertOrReplace(row);

        MainActivity main = openMain();
        // All lists both records, the phone record first because of its later createdAt.
        assertListed(main, "Voice memo", "Board meeting");

        // LOCAL and CLOUD are drawer rows whose titles come from MyEnum.
        tapDrawerFolder(main, MyEnum.NEW_FOLDER_TYPE.LOCAL.title);
        assertListed(main, "Voice memo");
        tapDrawerFolder(main, MyEnum.NEW_FOLDER_TYPE.CLOUD.title);
        assertListed(main, "Board meeting");
    }

    /** The recycle bin folder (a member's drawer opens it; MainActivityTest covers the rule for the others) lists only the deleted records. */
    @Test
    public void recycleBinListsOnlyDeletedRecords() {
        State.Session s = signedIn("13800001103");
        uploaded(s.user, "Kept");
        JsonObject gone = uploaded(s.user, "Thrown away");
        // toTrash marks the record deleted in the stub, so the default list shows only Kept.
        RecordHandlers.toTrash(gone);

        MainActivity main = openMain();
        assertListed(main, "Kept");
        // The recycle bin is opened through the file fragment, found among the activity's
        // fragments, rather than through the drawer.
        MainFileFragment files = (MainFileFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFileFragment).findFirst().get();
        // parseFolderByEnum builds the folder object for the recycle bin type, and refreshFolder
        // loads the list for it.
        files.refreshFolder(AppUtils.parseFolderByEnum(MyEnum.NEW_FOLDER_TYPE.RECYCLE_BIN));
        assertListed(main, "Thrown away");
    }

    /** A long press selects a record and opens the operations: star it (the starred folder then lists it), then delete it (it goes to the recycle bin). */
    @Test
    public void longPressedRecordIsStarredThenDeleted() {
        State.Session s = signedIn("13800001104");
        // demo gets the later createdAt, so it is row 0.
        uploaded(s.user, "Plain").addProperty("createdAt", "2026-01-01 10:00:00");
        JsonObject demo = uploaded(s.user, "Product demo");
        demo.addProperty("createdAt", "2026-01-02 10:00:00");

        MainActivity main = openMain();
        assertListed(main, "Product demo", "Plain");
        RecyclerView rv = main.findViewById(R.id.audio_rv);
        rv.getChildAt(0).findViewById(R.id.cl_1).performLongClick();
        // The long press opens the operations menu as a PopupWindow, read from Robolectric's
        // record of the latest popup.
        android.widget.PopupWindow menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Host.waitUntil(menu::isShowing, 3000));
        assertTrue(menu.getContentView().findViewById(R.id.item_file_mark).performClick());
        // Starring is confirmed in the stub's JSON, which then contains an entry whose id is
        // RecordHandlers.STAR.
        assertTrue(Host.waitUntil(() -> demo.toString().contains("\"id\":" + RecordHandlers.STAR + ","), 5000));

        // ASTERISK is the starred folder.
        tapDrawerFolder(main, MyEnum.NEW_FOLDER_TYPE.ASTERISK.title);
        assertListed(main, "Product demo");

        // Waits out 1100 ms, just over a second, before the next long press.
        Host.waitUntil(() -> false, 1100);
        rv.getChildAt(0).findViewById(R.id.cl_1).performLongClick();
        menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Host.waitUntil(menu::isShowing, 3000));
        assertTrue(menu.getContentView().findViewById(R.id.item_file_delete).performClick());
        // tv_right confirms the delete dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // Deleting sets the record's trash flag in the stub rather than removing the record.
        assertTrue(Host.waitUntil(() -> demo.has("trash") && demo.get("trash").getAsBoolean(), 5000));
        // The starred folder is still shown, and it becomes empty once its only record is trashed.
        assertTrue(Host.waitUntil(() -> RecordScreens.listed(main).isEmpty(), 10000));
    }

    /** "AI title" from two records' operations, one after the other: each gets a title made from its transcript, listed and on the server. */
    @Test
    public void twoPickedRecordsGetTheirAiTitles() {
        State.Session s = signedIn("13800001106");
        JsonObject budget = uploaded(s.user, "Budget review");
        JsonObject offsite = uploaded(s.user, "Team offsite");
        for (JsonObject r : new JsonObject[]{budget, offsite}) {
            // Setting isTrans to 1 marks each record as transcribed for the AI title action.
            r.addProperty("isTrans", 1);
            r.addProperty("titleStatus", 3); // the title its transcription made
        }

        MainActivity main = openMain();
        assertListed(main, "Team offsite", "Budget review");
        RecyclerView rv = main.findViewById(R.id.audio_rv);
        // i runs 0 then 1, so Team offsite, uploaded last and listed first, is titled before
        // Budget review; each pass waits 1100 ms first.
        for (int i = 0; i < 2; i++) {
            Host.waitUntil(() -> false, 1100);
            rv.getChildAt(i).findViewById(R.id.cl_1).performLongClick();
            android.widget.PopupWindow menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(Host.waitUntil(menu::isShowing, 3000));
            // The AI title entry must be visible, not only present.
            assertTrue(menu.getContentView().findViewById(R.id.item_file_ai_title).isShown());
            assertTrue(menu.getContentView().findViewById(R.id.item_file_ai_title).performClick());
        }
        // Each title gains the suffix " (1 sentence)" from the stub, both in the list and in the
        // stub's JSON.
        assertListed(main, "Team offsite (1 sentence)", "Budget review (1 sentence)");
        assertEquals("Budget review (1 sentence)", budget.get("title").getAsString());
        assertEquals("Team offsite (1 sentence)", offsite.get("title").getAsString());
    }

    /** "AI title" for a transcribed record whose title was never made (title status 1): it gets one. */
    @Test
    public void aRecordWithoutAnAiTitleYetGetsOne() {
        State.Session s = signedIn("13800001107");
        JsonObject r = uploaded(s.user, "Site visit");
        r.addProperty("isTrans", 1);
        r.addProperty("titleStatus", 1);

        MainActivity main = openMain();
        assertListed(main, "Site visit");
        RecyclerView rv = main.findViewById(R.id.audio_rv);
        Host.waitUntil(() -> false, 1100);
        rv.getChildAt(0).findViewById(R.id.cl_1).performLongClick();
        android.widget.PopupWindow menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Host.waitUntil(menu::isShowing, 3000));
        assertTrue(menu.getContentView().findViewById(R.id.item_file_ai_title).performClick());
        // The list shows the new title after the tap.
        assertListed(main, "Site visit (1 sentence)");
        assertEquals("Site visit (1 sentence)", r.get("title").getAsString());
    }

    /** Rename from the record's operations: the info dialog opens in edit mode and saves the new name on the server and in the list. */
    @Test
    public void longPressedRecordIsRenamed() {
        State.Session s = signedIn("13800001105");
        JsonObject r = uploaded(s.user, "New recording 3");

        MainActivity main = openMain();
        assertListed(main, "New recording 3");
        RecyclerView rv = main.findViewById(R.id.audio_rv);
        rv.getChildAt(0).findViewById(R.id.cl_1).performLongClick();
        android.widget.PopupWindow menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Host.waitUntil(menu::isShowing, 3000));
        assertTrue(menu.getContentView().findViewById(R.id.item_file_rename).performClick());

        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        ((TextView) info.findViewById(R.id.diglog_audio_name)).setText("Sprint planning");
        Host.waitUntil(() -> false, 1100); // the dialog drops a second tap within a second of the first
        assertTrue(info.findViewById(R.id.diglog_ok).performClick());
        // The stub's JSON takes the new title, and the list follows it.
        assertTrue(Host.waitUntil(() -> "Sprint planning".equals(r.get("title").getAsString()), 5000));
        assertListed(main, "Sprint planning");
        // The dialog closes after the save.
        assertTrue(!info.isShowing());
    }
}

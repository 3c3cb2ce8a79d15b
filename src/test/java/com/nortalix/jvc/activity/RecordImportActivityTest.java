/*
 * Checks the import flow end to end for a signed-in user. An 8192-byte file is placed in the
 * public Music folder. It must then show as the only row of the import screen, which is opened
 * from the main screen's import button. Tapping the row and confirming the dialog must create one
 * server record and one local-file row in the app's database. The test checks the record's title,
 * source and length, the success toast, and that the database row points back to the server record
 * by id and at a file that still exists.
 */
package com.nortalix.jvc.activity;

import static com.nortalix.jvc.fragment.RecordScreens.openMain;
import static com.nortalix.jvc.fragment.RecordScreens.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nortalix.common.base.AppApplication;
import com.nortalix.common.db.entity.LocalFileEntity;
import com.nortalix.common.db.maneger.LocalFileDbManager;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.server.Records;
import com.nortalix.server.State;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Import, opened from the file tab: the phone's audio files are listed; a tapped one becomes an imported record. */
@RunWith(RobolectricTestRunner.class)
public class RecordImportActivityTest {

    @Test
    public void tappedFileBecomesAnImportedRecord() throws Exception {
        State.Session s = signedIn("13800001121");
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        // mkdirs creates the folder if it is missing. Without it, Files.write would fail because
        // the parent directory does not exist.
        music.mkdirs();
        File song = new File(music, "Interview with Ada.mp3");
        Files.write(song.toPath(), new byte[8192]);

        MainActivity main = openMain();
        SetScreens.tap(main, R.id.tv_import);
        RecordImportActivity screen = SetScreens.next(RecordImportActivity.class).get();
        RecyclerView files = screen.findViewById(R.id.recyclerview);
        // The list fills asynchronously, hence the wait. Waiting for exactly one child also
        // asserts that nothing but this file was listed.
        assertTrue(Host.waitUntil(() -> files.getChildCount() == 1, 5000));
        assertTrue(Host.visibleTexts(screen).contains("Interview with Ada.mp3"));

        files.getChildAt(0).performClick();
        // The row tap opens a confirmation dialog. tv_right is the button that goes on with the
        // import.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tv_right).performClick();

        // The lambda below reads this same list on every poll. The check therefore relies on the
        // list reflecting records that the import adds later.
        List<JsonObject> records = Records.of(s.user);
        // Matching the end of localPath ties the record to the imported file, not just to any new
        // record.
        assertTrue(Host.waitUntil(() -> records.size() == 1 && records.get(0).getAsJsonObject("audioInfo").get("localPath").getAsString().endsWith("Interview with Ada.mp3"), 10000));
        JsonObject r = records.get(0);
        // The title is the file name without its extension.
        assertEquals("Interview with Ada", r.get("title").getAsString());
        assertEquals(3, r.getAsJsonObject("audioInfo").get("source").getAsInt());
        assertEquals(8, r.getAsJsonObject("audioInfo").get("audioLength").getAsInt());
        assertTrue(Host.waitUntil(() -> screen.getString(R.string.record_import_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The user's local rows are looked up by uid, which is the user id as a string, first page
        // of 20. The first row is taken as the imported one.
        LocalFileEntity row = LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession())
                .queryLocalListByPage(0, 20, com.nortalix.common.db.LocalFileEntityDao.Properties.Uid.eq(String.valueOf(s.user.id))).get(0);
        // vid links the local row to the server record's id.
        assertEquals(r.get("id").getAsInt(), row.getVid());
        assertTrue(row.getIsFromImport());
        assertTrue(new File(row.getLocalPath()).isFile());
    }
}

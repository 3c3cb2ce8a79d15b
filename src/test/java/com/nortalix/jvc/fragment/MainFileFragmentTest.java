/*
 * Exercises the file tab's folder drawer through MainActivity and the stub server's
 * RecordHandlers. Folders are created and renamed through the app's edit dialog and filled through
 * Api, as the move-in sheet would fill them. They are opened with the drawer helper from
 * RecordListCloudFragmentTest. Each check compares the drawer's visible rows with the folders the
 * stub server holds.
 */
package com.nortalix.jvc.fragment;

import static com.nortalix.jvc.fragment.RecordScreens.assertListed;
import static com.nortalix.jvc.fragment.RecordScreens.openMain;
import static com.nortalix.jvc.fragment.RecordScreens.signedIn;
import static com.nortalix.jvc.fragment.RecordScreens.uploaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nortalix.common.http.Api;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.MainActivity;
import com.nortalix.server.RecordHandlers;
import com.nortalix.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The file tab's folders (the drawer beside it): a new folder opens with the records moved into it; folder names are checked. */
@RunWith(RobolectricTestRunner.class)
public class MainFileFragmentTest {

    /**
     * Collects the names in the drawer's attached folder rows in list order, so an index into the
     * result matches the row at that position.
     */
    static List<String> drawerFolders(MainActivity main) {
        List<String> out = new ArrayList<>();
        RecyclerView folders = main.findViewById(R.id.rcv_folders);
        for (int i = 0; i < folders.getChildCount(); i++) {
            TextView n = folders.getChildAt(i).findViewById(R.id.tv_name);
            out.add(n.getText().toString());
        }
        return out;
    }

    /**
     * Types into the newest dialog's input and taps its right-hand button; that dialog must
     * already be showing.
     */
    static void answerEditDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_input)).setText(text);
        dialog.findViewById(R.id.tv_right).performClick();
    }

    @Test
    public void newFolderOpensWithItsRecords() {
        State.Session s = signedIn("13800001131");
        uploaded(s.user, "Daily notes");
        JsonObject lecture = uploaded(s.user, "Physics lecture");

        MainActivity main = openMain();
        // The newest upload is listed first.
        assertListed(main, "Physics lecture", "Daily notes");
        assertTrue(main.findViewById(R.id.iv_add_folder).performClick());
        answerEditDialog("Courses");

        // The drawer is refreshed from the server, so this polls for the new name; afterwards the
        // server must hold exactly this one folder.
        assertTrue(Host.waitUntil(() -> drawerFolders(main).contains("Courses"), 10000));
        List<RecordHandlers.Folder> folders = RecordHandlers.folders(s.user);
        assertEquals(1, folders.size());
        assertEquals("Courses", folders.get(0).name);
        // the record is moved in as the move-in sheet does
        boolean[] moved = new boolean[1];
        // subscribe only sets a flag on success, so a failed move shows up as the five-second wait
        // below timing out.
        new Api(main).moveInFolder(folders.get(0).id, List.of(lecture.get("id").getAsString())).subscribe(m -> moved[0] = true);
        assertTrue(Host.waitUntil(() -> moved[0], 5000));

        RecordListCloudFragmentTest.tapDrawerFolder(main, "Courses");
        assertListed(main, "Physics lecture");
        // Opening the folder also puts its name in the title bar.
        assertEquals("Courses", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
    }

    /** A folder's name is checked: a rename over 9 characters is refused on the phone; a name already taken is refused by the server. */
    @Test
    public void folderNamesAreChecked() throws Exception {
        State.Session s = signedIn("13800001133");
        RecordHandlers.Folder work = RecordHandlers.addFolder(s.user, "Work");
        MainActivity main = openMain();
        assertTrue(Host.waitUntil(() -> drawerFolders(main).contains("Work"), 10000));

        RecyclerView rows = main.findViewById(R.id.rcv_folders);
        // The row is found by the name's index in drawerFolders, which reads the same attached
        // rows in the same order.
        assertTrue(rows.getChildAt(drawerFolders(main).indexOf("Work")).findViewById(R.id.iv_operate).performClick());
        // The folder's menu is a PopupWindow, so it is taken from Robolectric's record of the
        // latest popup rather than from the dialogs.
        PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.getContentView().findViewById(R.id.tv_rename_folder).performClick());
        answerEditDialog("Work things");
        // "Work things" has 11 characters, over the limit of nine, so the phone refuses it with a
        // toast before sending any request.
        assertEquals(main.getString(R.string.folder_name_more), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The left button closes the dialog, and the stub's folder keeps its old name.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        assertEquals("Work", work.name);

        assertTrue(main.findViewById(R.id.iv_add_folder).performClick());
        Dialog create = ShadowDialog.getLatestDialog();
        answerEditDialog("Work");
        // the server's answer is shown; the name dialog stays open for another name
        assertTrue(Host.waitUntil(() -> ShadowDialog.getLatestDialog() != create, 5000));
        assertEquals("A folder with this name already exists",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        assertTrue(create.isShowing());
        assertEquals(1, RecordHandlers.folders(s.user).size());
        // The drawer must still list Work exactly once.
        assertEquals(1, drawerFolders(main).stream().filter("Work"::equals).count());
    }
}

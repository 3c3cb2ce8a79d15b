/*
 * Runs the update check against the stub server. Each test swaps release 1 in the server's state,
 * fetches it with Api.information, and hands the result to an update manager. Because tearDown
 * puts back 1.0.0, later tests see a release equal to the app's own version. One case expects the
 * update dialog to show the version and notes. The other expects no dialog, only the "no update"
 * toast.
 */
package com.nortalix.lib_common_ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.common.http.Api;
import com.nortalix.host.Host;
import com.nortalix.lib_common_ui.R;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The update check as the home screens run it: ask the server for the newest release, then check it (the app is 1.0.0). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Host.show(AppCompatActivity.class, new Intent()).get();
    }

    @After
    public void tearDown() {
        // The release table lives on the object returned by StubServer.get(), so a change left in
        // place would carry over to later tests.
        StubServer.get().state.releases.put(1, new State.Release("1.0.0", "1.0.0", "First release"));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void newerReleaseShowsTheUpdateDialog() {
        // The second version is the lowest one still allowed; at 1.0.0, the app remains usable,
        // which the check on the close button relies on.
        StubServer.get().state.releases.put(1, new State.Release("1.2.0", "1.0.0", "Faster transcription"));

        // The update check runs inside the success callback, once the server has answered.
        new Api(activity).information().subscribe(
                info -> new UpdateManager(activity).checkUpdate(info, false, R.mipmap.icon_logo));

        // The request finishes asynchronously, so the test polls for up to 10 s for a dialog to
        // appear.
        assertTrue(Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null, 10_000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("版本号：1.2.0", text(dialog, R.id.tv2));
        assertEquals("Faster transcription", text(dialog, R.id.tv3));
        // 1.0.0 is still allowed, so the dialog can be closed.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_cancel).getVisibility());
    }

    @Test
    public void releaseNotNewerShowsNoDialogOnlyTheTip() {
        // Both 0.9.5 and 0.9.0 are below 1.0.0, so there is nothing newer and nothing that forces
        // an update.
        StubServer.get().state.releases.put(1, new State.Release("0.9.5", "0.9.0", "Old"));
        // The flag is set only after checkUpdate returns, so the wait below ends only once the
        // check has run.
        boolean[] checked = new boolean[1];

        new Api(activity).information().subscribe(info -> {
            // With true as the second argument, UpdateManager2 is expected to show a toast rather
            // than stay silent when there is no update.
            new UpdateManager2(activity).checkUpdate(info, true, R.mipmap.icon_logo);
            checked[0] = true;
        });

        assertTrue(Host.waitUntil(() -> checked[0], 10_000));
        // No dialog at all may have opened during the check.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.soft_update_no), ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Runs UpdateManager3 against the release info that StubServer serves for the installed version
 * 1.0.0. One test stores a newer release and passes the fetched info to checkUpdate, then reads
 * the update dialog. The other calls isUpdate directly. tearDown puts back the 1.0.0 release,
 * because StubServer.get() gives shared state that later tests see.
 */
package com.nortalix.common.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** The update check of the current screens (UpdateManager3/UpdateDialog3) through the current API; the app is 1.0.0. */
@RunWith(RobolectricTestRunner.class)
public class UpdateManager3Test {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Host.show(AppCompatActivity.class, new Intent()).get();
    }

    @After
    public void tearDown() {
        StubServer.get().state.releases.put(1, new State.Release("1.0.0", "1.0.0", "First release"));
    }

    /** A release that the installed version may no longer skip opens the dialog without its close button. */
    @Test
    public void requiredReleaseOpensTheUpdateDialogWithoutClose() {
        // The second version is above the installed 1.0.0, and that is what removes the close
        // button.
        StubServer.get().state.releases.put(1, new State.Release("1.3.0", "1.2.0", "Fixes the upload"));

        // The info comes from the Api call, and the dialog is opened inside its subscriber, which
        // is why the test waits for the dialog below.
        new Api(activity).information().subscribe(
                info -> new UpdateManager3(activity).checkUpdate(info, false, R.mipmap.icon_logo));

        assertTrue(Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null, 10_000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.soft_version_name) + ": 1.3.0",
                ((TextView) dialog.findViewById(R.id.tv2)).getText().toString());
        assertEquals("Fixes the upload", ((TextView) dialog.findViewById(R.id.tv3)).getText().toString());
        // GONE rather than INVISIBLE.
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_cancel).getVisibility());
    }

    /** Versions compare part by part as numbers; a number compares with the version code (1). */
    @Test
    public void versionsCompareAsNumbers() {
        UpdateManager3 manager = new UpdateManager3(activity);
        // The third parts compare as numbers, 10 against 0, so this counts as newer.
        assertTrue(manager.isUpdate("1.0.10"));
        assertTrue(manager.isUpdate("1.1"));
        // An extra fourth part of 1 makes the version newer than 1.0.0.
        assertTrue(manager.isUpdate("1.0.0.1"));
        assertFalse(manager.isUpdate("1.0.0"));
        // The first part is 0, below 1, so this is not newer, even though 10 is more than 0.
        assertFalse(manager.isUpdate("0.10.0"));
        assertFalse(manager.isUpdate(""));
        // An integer is compared with the version code 1, so 2 is newer and 1 is not.
        assertTrue(manager.isUpdate(2));
        assertFalse(manager.isUpdate(1));
    }
}

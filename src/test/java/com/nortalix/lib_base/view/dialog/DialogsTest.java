/*
 * Opens the library's dialogs on a bare AppCompatActivity that is created before each test, and
 * checks what each dialog shows and how it closes. The shown window is found through ShadowDialog,
 * or through the dialog object's getDialog. Text is read back from known view ids with the text
 * helper.
 */
package com.nortalix.lib_base.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.host.Host;
import com.nortalix.lib_base.R;
import com.nortalix.lib_base.util.DialogUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The shared dialogs, opened on a screen as the screens open them. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Host.show(AppCompatActivity.class, new Intent()).get();
    }

    /**
     * The cast assumes the id exists in the dialog and belongs to a TextView; otherwise this
     * helper throws instead of returning text.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** DialogUtils' loading dialog (LoadingDialog) and LoadingView: shown with their text, closed by hide or Back. */
    @Test
    public void loadingDialogsOpenWithTheirTextAndClose() {
        DialogUtils.showLoadingDialog(activity, "Saving");
        // showLoadingDialog returns nothing, so the window is taken from Robolectric's record of
        // the last dialog shown.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertTrue(loading.isShowing());
        assertEquals("Saving", text(loading, R.id.message));
        // The dialog is closed without being passed in, so DialogUtils keeps hold of the dialog it
        // showed between the two calls.
        DialogUtils.hideLoadingDialog();
        assertFalse(loading.isShowing());

        Dialog view = LoadingView.showLoading(activity, "Importing");
        assertTrue(view.isShowing());
        assertEquals("Importing", text(view, R.id.id_tv_loading_dialog_text));
        // A single ACTION_DOWN of the Back key is enough to close the view, so it is cancelable
        // with Back.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(view.isShowing());
    }

    /** A progress dialog keeps one window and only changes its text on later calls. */
    @Test
    public void progressDialogUpdatesItsTextInOneWindow() {
        ProgressDialog progress = new ProgressDialog();
        progress.showDialog(activity, "Uploading 10%");
        // The first window is kept so it can be compared by identity after the second call.
        Dialog first = progress.getDialog();
        progress.showDialog(activity, "Uploading 60%");

        // assertSame requires the very same Dialog object, not just an equal one, so the second
        // call reuses the first window.
        assertSame(first, progress.getDialog());
        assertTrue(first.isShowing());
        assertEquals("Uploading 60%", text(first, R.id.message));
        progress.hideDialog();
        assertFalse(first.isShowing());
    }

    @Test
    public void singleImageDialogShowsTheImageAndPassesItsClick() {
        // A one-slot array, because the click lambda cannot change a local int.
        int[] clicks = new int[1];
        SingleImgDialog dialog = new SingleImgDialog();
        dialog.showDialog(activity, R.mipmap.icon_logo, true, v -> clicks[0]++);

        ImageView image = dialog.getDialog().findViewById(R.id.iv_img);
        assertTrue(dialog.getDialog().isShowing());
        // A non-null drawable shows that the mipmap resource was loaded into the image view.
        assertTrue(image.getDrawable() != null);
        image.performClick();
        assertEquals(1, clicks[0]);
        dialog.hideDialog();
        assertFalse(dialog.getDialog().isShowing());
    }
}

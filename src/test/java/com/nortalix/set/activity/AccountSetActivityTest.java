/*
 * Drives the account screen through its lifecycle on Robolectric and checks the profile against
 * the server state held in State.Session. Each test makes a user with SignIn and stores the user
 * row, then opens the screen either from the settings row or directly by route. Leaving is
 * modelled by pausing, stopping and destroying the ActivityController. Each save is then awaited
 * with Host.waitUntil, since it lands on the session's user only after the screen is gone. The
 * avatar test also downloads the uploaded file from the link the server keeps.
 */
package com.nortalix.set.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import android.app.Dialog;
import android.widget.EditText;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.nortalix.common.SignIn;
import com.nortalix.common.http.oss.OssManager;
import com.nortalix.host.Host;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.view.dialog.LoadingDialog;
import com.nortalix.server.SetHandlers;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;
import com.nortalix.set.R;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The account screen: the user's profile from the server, saved back on leaving (with a new avatar); and signing out. */
@RunWith(RobolectricTestRunner.class)
public class AccountSetActivityTest {

    /**
     * Reaches the account screen the way a user does, from the settings row, so SetScreens.next
     * picks up the activity that the tap started rather than one opened by route.
     */
    @Test
    public void newNicknameIsSavedOnTheServerOnLeaving() {
        State.Session s = SignIn.newUser("13800000811");
        SignIn.storeUserRow(s);
        s.user.nickname = "Grace";
        SetActivity set = SetScreens.open(SetAction.SETTING, SetActivity.class).get();
        SetScreens.tap(set, R.id.stv_my_account);
        ActivityController<AccountSetActivity> c = SetScreens.next(AccountSetActivity.class);
        AccountSetActivity account = c.get();

        // The screen shows the server's profile, the phone number masked.
        EditText name = account.findViewById(R.id.et_nickname);
        assertTrue(Host.waitUntil(() -> "Grace".equals(name.getText().toString()), 5000));
        // The expected masked number comes from the same BaseStringUtil helper, so this check does
        // not depend on how the masking looks.
        assertTrue(Host.visibleTexts(account).contains(BaseStringUtil.phoneNoShow("13800000811")));

        name.setText("Ada");
        // Destroying the screen is the leaving step, and the nickname reaches the server only
        // after it, which is why the wait is on the session's user and not on the field.
        c.pause().stop().destroy();
        assertTrue(Host.waitUntil(() -> "Ada".equals(s.user.nickname), 5000));
    }

    /**
     * Checks that coming back to the screen picks up a server change (a new email) without
     * replacing a nickname the user typed but has not yet saved.
     */
    @Test
    public void editedNicknameOutlivesAVisitToTheEmailScreen() {
        State.Session s = SignIn.newUser("13800000814");
        SignIn.storeUserRow(s);
        s.user.nickname = "Grace";
        ActivityController<AccountSetActivity> c = SetScreens.open(SetAction.ACCOUNT_SETTING, AccountSetActivity.class);
        EditText name = c.get().findViewById(R.id.et_nickname);
        assertTrue(Host.waitUntil(() -> "Grace".equals(name.getText().toString()), 5000));

        name.setText("Ada");
        // the email screen binds a new address on the server; coming back shows it
        c.pause().stop();
        // Plays the part of the email screen: the server's user changes while the account screen
        // is stopped.
        s.user.email = "ada@example.com";
        c.restart().start().resume();
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(c.get()).contains("ada@example.com"), 5000));
        // The reload on restart must leave the unsaved edit in place; only the destroy below sends
        // it to the server.
        assertEquals("Ada", name.getText().toString());
        c.pause().stop().destroy();
        assertTrue(Host.waitUntil(() -> "Ada".equals(s.user.nickname), 5000));
    }

    @Test
    public void pickedAvatarGoesToTheCloudAndItsLinkToTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        State.Session s = SignIn.newUser("13800000813");
        SignIn.storeUserRow(s);
        // Both storage permissions are granted, and the picked photo is a real 64 by 64 PNG in the
        // cache directory, so the upload has actual bytes to send.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityController<AccountSetActivity> c = SetScreens.open(SetAction.ACCOUNT_SETTING, AccountSetActivity.class);
        AccountSetActivity account = c.get();

        SetScreens.tap(account, R.id.cl_head);
        // The avatar tap must start a content picker for a result; the test answers it with the
        // photo's file URI as the picked item.
        Intent picker = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(account).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // the upload shows a loading dialog until the cloud has the picture
        assertTrue(Host.waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof LoadingDialog && !d.isShowing()), 30_000));
        // and then shows the uploaded picture (a load that must start before the screen closes)
        DrawableImageViewTarget head = new DrawableImageViewTarget(account.findViewById(R.id.iv_head));
        // DrawableImageViewTarget reads the Glide request stored on the image view, and that
        // request's string names its model; the wait passes once the model is a link under the
        // cloud prefix's userimage folder.
        assertTrue(Host.waitUntil(() -> String.valueOf(head.getRequest())
                .contains("[model=" + OssManager.ALIYUN_OSS_PREFIX + "userimage/"), 30_000));

        c.pause().stop().destroy();
        // The server's settings for this user; the avatar field is filled only after the screen
        // saves on leaving.
        SetHandlers.Settings server = SetHandlers.of(s.user);
        assertTrue(Host.waitUntil(() -> server.avatar != null, 5000));
        // The link must sit in a folder named after this user's id; the message argument prints
        // the link if it does not.
        assertTrue(server.avatar, server.avatar.startsWith(OssManager.ALIYUN_OSS_PREFIX + "userimage/" + s.user.id + "/"));
        // Comparing the downloaded bytes with the file on disk shows the cloud holds the picked
        // photo unchanged.
        try (InputStream in = new URL(server.avatar).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    /**
     * Signing out takes two taps: the exit button opens a sheet, and the sheet's logout row ends
     * the session.
     */
    @Test
    public void signingOutEndsTheSessionAndOpensSignIn() {
        State.Session s = SignIn.newUser("13800000812");
        SignIn.storeUserRow(s);
        AccountSetActivity account = SetScreens.open(SetAction.ACCOUNT_SETTING, AccountSetActivity.class).get();

        SetScreens.tap(account, R.id.btn_exit);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.tv_logout).performClick();

        assertTrue(Host.waitUntil(() -> account.isFinishing(), 5000));
        // The old token no longer resolves to a user on the server, and the local token reads as
        // empty, so the session has ended on both sides.
        assertNull(StubServer.get().state.userByToken(s.token));
        assertEquals("", SPUtil.get("token", ""));
        // The sign-in screen belongs to another module, so it is matched by class name.
        SetScreens.started("com.nortalix.account.activity.OneKeyLoginActivity");
    }
}

/*
 * Drives RxPermissionUtils from a live AppCompatActivity and records, in order, which
 * PermissionCallback method fires. In the first case the permission is granted up front through
 * the Robolectric application shadow, and the test expects only granted:true and no dialog. In the
 * second case the permission is left ungranted. The test taps the explanation dialog's confirm
 * button, finds the system request on the activity's shadow and feeds a denial back through
 * onRequestPermissionsResult. It then expects granted:false and nothing else.
 */
package com.nortalix.lib_base.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.host.Host;
import com.nortalix.lib_base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RxPermissionUtilsTest {

    /** Records which callback was reached. */
    private static class Outcome implements PermissionCallback {
        /**
         * Keeps the calls in arrival order, so one equality check shows both which callback ran
         * and that no other callback ran.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void withAskNeverAgain() {
            calls.add("withAskNeverAgain");
        }

        @Override
        public void withoutAskNeverAgain() {
            calls.add("withoutAskNeverAgain");
        }

        @Override
        public void requestError(Throwable e) {
            calls.add("requestError");
        }

        @Override
        public void granted(boolean granted) {
            calls.add("granted:" + granted);
        }
    }

    @Test
    public void grantedPermissionReachesGrantedWithoutAsking() {
        // Granting on the application shadow before the request makes the permission check pass
        // straight away, so neither the dialog nor the system request appears.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppCompatActivity activity = Host.show(AppCompatActivity.class, new Intent()).get();
        Outcome outcome = new Outcome();

        RxPermissionUtils.getIns(activity, outcome).request(Manifest.permission.RECORD_AUDIO);

        assertEquals(List.of("granted:true"), outcome.calls);
        // A null latest dialog shows that the explanation dialog was never opened on this path.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Not yet granted: the explanation dialog, its confirm button, the system request, which the user denies. */
    @Test
    public void deniedPermissionReachesGrantedFalse() {
        AppCompatActivity activity = Host.show(AppCompatActivity.class, new Intent()).get();
        Outcome outcome = new Outcome();

        RxPermissionUtils.getIns(activity, outcome).request(Manifest.permission.CAMERA);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_right).performClick();
        // The condition never holds, so this only lets 200 ms pass, giving the request started by
        // the click time to reach the activity before its shadow is read.
        Host.waitUntil(() -> false, 200);

        // The shadow records the last requestPermissions call, with its request code and the
        // permissions it named.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(asked.requestedPermissions));
        // The recorded request code is passed back so that the result is matched to the pending
        // request; a different code would leave the callback waiting.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The result reaches the callback asynchronously, so the test waits up to 2 s for the
        // first recorded call.
        Host.waitUntil(() -> !outcome.calls.isEmpty(), 2000);

        assertEquals(List.of("granted:false"), outcome.calls);
    }
}

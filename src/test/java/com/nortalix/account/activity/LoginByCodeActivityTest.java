/*
 * Drives code login against the stub server. A number typed on the login screen leads to the code
 * screen, where typing the code the server recorded signs in and stores the token, the user id and
 * the password flag. Resend is checked for a phone number and then an email. A code one off from
 * the sent one must show the error toast and leave nobody signed in.
 */
package com.nortalix.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.account.AccountScreens;
import com.nortalix.account.R;
import com.nortalix.host.Host;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.AccountAction;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Code login: the number gets a code, the code screen signs in with it (and resends to a phone or an email); a new number is registered on the way. */
@RunWith(RobolectricTestRunner.class)
public class LoginByCodeActivityTest {

    @Test
    public void sendsCodeThenSignsInWithIt() {
        State state = StubServer.get().state;
        SPUtil.put("first_open_app", false);

        LoginByCodeActivity codeLogin = AccountScreens.open(AccountAction.LOGIN_BY_CODE, LoginByCodeActivity.class);
        ((EditText) codeLogin.findViewById(R.id.phone_et)).setText("13800001002");
        codeLogin.findViewById(R.id.login_bt).performClick();

        VerifyCheckActivity verify = AccountScreens.next(VerifyCheckActivity.class);
        // 11 is the code screen's login mode; the resend test starts the screen with this same
        // type.
        assertEquals(11, verify.getIntent().getIntExtra("type", -1));
        AccountScreens.enterSentCode(verify, "13800001002");

        // The code screen finishes once sign-in succeeds, so the stored token is read only after
        // that.
        assertTrue(Host.waitUntil(verify::isFinishing, 10000));
        State.User user = state.userByToken((String) SPUtil.get("token", ""));
        assertEquals("13800001002", user.phone);
        assertEquals(String.valueOf(user.id), SPUtil.get("user_id", ""));
        // registered by the code, so no password yet
        assertFalse((Boolean) SPUtil.get("has_set_psd", true));
    }

    @Test
    public void resendGoesToThePhoneOrTheEmailEachTime() {
        State state = StubServer.get().state;
        for (String account : new String[]{"13800001004", "resend@example.com"}) {
            // Starts the code screen directly by route, with the account and type extras it reads.
            Bundle extras = new Bundle();
            extras.putString("account", account);
            extras.putInt("type", 11);
            ARouterUtils.startWithActivity(Host.show(AppCompatActivity.class, new Intent()).get(), AccountAction.VERIFY_CHECK, extras);
            VerifyCheckActivity verify = AccountScreens.next(VerifyCheckActivity.class);
            for (int i = 0; i < 2; i++) {
                // Moves the main looper's clock on 61 seconds before each click, so anything the
                // screen scheduled for the next minute has run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
                verify.findViewById(R.id.tv_resend).performClick();
                // Removing the code both checks that one was sent and clears it, so the second
                // pass waits for a new send instead of finding the first.
                assertTrue(account, Host.waitUntil(() -> state.sentCodes.remove(account) != null, 5000));
            }
        }
    }

    @Test
    public void wrongCodeIsToldAndNobodySignsIn() {
        State state = StubServer.get().state;
        LoginByCodeActivity codeLogin = AccountScreens.open(AccountAction.LOGIN_BY_CODE, LoginByCodeActivity.class);
        ((EditText) codeLogin.findViewById(R.id.phone_et)).setText("13800001003");
        codeLogin.findViewById(R.id.login_bt).performClick();
        VerifyCheckActivity verify = AccountScreens.next(VerifyCheckActivity.class);

        // Codes are six-digit strings. Adding one mod 1,000,000 and padding to six digits always
        // gives a different code: 999999 becomes 000000.
        int sent = Integer.parseInt(state.sentCodes.get("13800001003"));
        ((EditText) verify.findViewById(R.id.et_code)).setText(String.format("%06d", (sent + 1) % 1_000_000));

        // Only the code is typed and no button is clicked; the check runs on its own.
        assertTrue(Host.waitUntil(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The screen stays open, and no token is stored.
        assertFalse(verify.isFinishing());
        assertEquals("", SPUtil.get("token", ""));
    }
}

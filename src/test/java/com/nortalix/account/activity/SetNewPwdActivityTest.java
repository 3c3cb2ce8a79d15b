/*
 * Covers two ways into the new-password screen. The first opens it through the router with
 * firstSet, from a bare host activity, and expects the password on the server user and the main
 * activity started next. The second comes from the account settings page for a user with an e-mail
 * but no phone, so the code goes to the e-mail. Both tests judge success by the password stored on
 * the server user.
 */
package com.nortalix.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.account.AccountScreens;
import com.nortalix.account.R;
import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.AccountAction;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.State;
import com.nortalix.set.activity.AccountSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The first password of a user registered by a code, as the sign-in screens open it: set on the server, then the main
 * screen; and a new password with a code, for an e-mail account (My account, Change password).
 */
@RunWith(RobolectricTestRunner.class)
public class SetNewPwdActivityTest {

    @Test
    public void firstPasswordIsSetThenTheMainScreenOpens() {
        State.User user = SignIn.newUser("13800001009").user;
        // A user made by SignIn.newUser has no password yet, which makes this a first set.
        assertNull(user.password);
        // has_set_psd starts false, so the true read at the end can only come from this screen.
        SPUtil.put("has_set_psd", false);
        SPUtil.put("first_open_app", false);
        Bundle firstSet = new Bundle();
        firstSet.putBoolean("firstSet", true);
        // The plain AppCompatActivity serves only as a context to start from. The firstSet flag in
        // the bundle selects first-password mode.
        ARouterUtils.startWithActivity(Host.show(AppCompatActivity.class, new Intent()).get(), AccountAction.SET_NEW_PSD, firstSet);
        SetNewPwdActivity setPwd = AccountScreens.next(SetNewPwdActivity.class);

        ((EditText) setPwd.findViewById(R.id.et_pwd)).setText("abc12345");
        ((EditText) setPwd.findViewById(R.id.et_pwd_confirm)).setText("abc12345");
        setPwd.findViewById(R.id.tv_done).performClick();

        // A one-element array lets the lambda keep the intent it polls for; the wait ends at the
        // first non-null intent.
        Intent[] next = new Intent[1];
        assertTrue(Host.waitUntil(() -> (next[0] = Host.nextStarted()) != null, 5000));
        // The screen that follows must be the main activity, not a return to the sign-in screens.
        assertEquals("com.nortalix.jvc.activity.MainActivity", next[0].getComponent().getClassName());
        // the password that the user can now sign in with
        assertEquals("abc12345", user.password);
        assertTrue((Boolean) SPUtil.get("has_set_psd", false));
    }

    @Test
    public void emailAccountsNewPasswordIsSavedWithTheCodeSentToIt() {
        // A null phone plus an e-mail gives an account that only an e-mail code can verify.
        State.Session s = SignIn.newUser(null);
        s.user.email = "ada@example.com";
        s.user.password = "old12345";
        SignIn.storeUserRow(s);
        // login_account holds the e-mail, so verification targets the e-mail.
        SPUtil.put("login_account", s.user.email);

        AccountSetActivity account = AccountScreens.open(SetAction.ACCOUNT_SETTING, AccountSetActivity.class);
        account.findViewById(R.id.stv_pwd).performClick();
        AccountScreens.next(ResetPwdActivity.class).findViewById(R.id.tv_next_verify).performClick();
        VerifyCheckActivity verify = AccountScreens.next(VerifyCheckActivity.class);
        SetNewPwdActivity setPwd = AccountScreens.setNewPassword(verify, "ada@example.com", "new12345");

        assertTrue(Host.waitUntil(setPwd::isFinishing, 10000));
        assertEquals("new12345", s.user.password);
    }
}

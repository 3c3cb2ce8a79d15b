/*
 * Drives the password sign-in screen end to end. A user with a known password is created on the
 * stub server, then the phone and password are typed and login is clicked. Once the screen
 * finishes, the test checks the three places where the app keeps the outcome: the stored token,
 * the stored login account and the local user row.
 */
package com.nortalix.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.nortalix.account.AccountScreens;
import com.nortalix.account.R;
import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.host.Host;
import com.nortalix.lib_base.router.action.AccountAction;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Password login: the server signs the user in; the app keeps the token, the account and the user's row. */
@RunWith(RobolectricTestRunner.class)
public class LoginByPwdActivityTest {

    @Test
    public void signsInWithPhoneAndPassword() {
        State state = StubServer.get().state;
        State.User user = state.newUser("13800001001");
        user.password = "abc12345";
        SPUtil.put("first_open_app", false);

        LoginByPwdActivity login = AccountScreens.open(AccountAction.LOGIN_BY_PWD, LoginByPwdActivity.class);
        ((EditText) login.findViewById(R.id.phone_et)).setText("13800001001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc12345");
        login.findViewById(R.id.tv_login).performClick();

        // The screen finishing is the sign that sign-in succeeded. The wait allows up to ten
        // seconds before the assertion fails.
        assertTrue(Host.waitUntil(login::isFinishing, 10000));
        // The stored token must resolve on the server to this same user, so it has to be the token
        // the server issued, not just any non-empty value.
        assertEquals(user, state.userByToken((String) SPUtil.get("token", "")));
        assertEquals("13800001001", SPUtil.get("login_account", ""));
        // The local row holds the server's numeric id as text, so the two are compared as strings.
        assertEquals(String.valueOf(user.id), new SQLiteDataBaseManager(login).getUserInfo().getUser_id());
    }
}

/*
 * Creates a user on the stub server and stores the session and account locally. It then walks the
 * destruction flow from account security through the confirmation and the code screen. At the end
 * it checks that the server has dropped the user and token and that the local token is empty. A
 * second test opens the destruction screen by route and checks that the stored account appears
 * whole in its title.
 */
package com.nortalix.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.nortalix.account.AccountScreens;
import com.nortalix.account.R;
import com.nortalix.common.SignIn;
import com.nortalix.lib_base.router.action.AccountAction;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account destruction from account security: a code to the phone destroys the account, and the app signs out. */
@RunWith(RobolectricTestRunner.class)
public class AccountDestructionActivityTest {

    @Test
    public void destroysAccountWithCodeThenSignsOut() {
        State state = StubServer.get().state;
        State.Session s = SignIn.newUser("13800001007");
        SignIn.storeUserRow(s);
        // The second test shows that the destruction screen displays this stored value.
        SPUtil.put("login_account", s.user.phone);

        AccountSecurityActivity security = AccountScreens.open(AccountAction.SET_ACCOUNT_SECURITY, AccountSecurityActivity.class);
        security.findViewById(R.id.stv_clear).performClick();
        AccountDestructionActivity destruction = AccountScreens.next(AccountDestructionActivity.class);
        destruction.findViewById(R.id.tv_sure).performClick();
        VerifyCheckActivity verify = AccountScreens.next(VerifyCheckActivity.class);
        // Type 15 is the code-screen mode this flow starts; the code login flow uses 11.
        assertEquals(15, verify.getIntent().getIntExtra("type", -1));
        // No button is pressed after the code: typing it is enough to destroy the account and sign
        // out.
        AccountScreens.enterSentCode(verify, "13800001007");

        // signed out: the login screen opens with nothing kept
        AccountScreens.next(OneKeyLoginActivity.class);
        assertFalse(state.users.containsKey(s.user.id));
        assertNull(state.userByToken(s.token));
        assertEquals("", SPUtil.get("token", ""));
    }

    @Test
    public void showsAShortAccountAsItIs() {
        SignIn.newUser("13800001008");
        // The stored account differs from the user's phone, and the title must show it exactly as
        // stored.
        SPUtil.put("login_account", "a@b.cn");

        AccountDestructionActivity destruction = AccountScreens.open(AccountAction.ACCOUNT_DESTRUCTION, AccountDestructionActivity.class);
        assertEquals("Delete the account a@b.cn", ((TextView) destruction.findViewById(R.id.tv1)).getText().toString());
    }
}

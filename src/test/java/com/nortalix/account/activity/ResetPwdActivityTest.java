/*
 * Resets a password through account security. The password entry opens the reset page, and its
 * next step opens code verification. AccountScreens.setNewPassword then takes the verify screen
 * through code entry to the new-password screen. Success is judged on the server user's password
 * and on the has_set_psd flag.
 */
package com.nortalix.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.nortalix.account.AccountScreens;
import com.nortalix.account.R;
import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.lib_base.router.action.AccountAction;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reset password from account security: a code to the account's phone, then the new password with that code. */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {

    @Test
    public void setsNewPasswordWithCodeSentToPhone() {
        State.Session s = SignIn.newUser("13800001005");
        // An old password is set first, so the check below shows it was replaced rather than set
        // fresh.
        s.user.password = "old12345";
        SignIn.storeUserRow(s);
        // login_account holds the phone that the code is expected to go to.
        SPUtil.put("login_account", s.user.phone);

        AccountSecurityActivity security = AccountScreens.open(AccountAction.SET_ACCOUNT_SECURITY, AccountSecurityActivity.class);
        security.findViewById(R.id.stv_pwd).performClick();
        ResetPwdActivity reset = AccountScreens.next(ResetPwdActivity.class);
        reset.findViewById(R.id.tv_next_verify).performClick();

        VerifyCheckActivity verify = AccountScreens.next(VerifyCheckActivity.class);
        SetNewPwdActivity setPwd = AccountScreens.setNewPassword(verify, "13800001005", "new12345");

        assertTrue(Host.waitUntil(setPwd::isFinishing, 10000));
        assertEquals("new12345", s.user.password);
        // Comparing with a boxed true checks that the flag was stored as true, not merely present.
        assertEquals(true, SPUtil.get("has_set_psd", false));
    }
}

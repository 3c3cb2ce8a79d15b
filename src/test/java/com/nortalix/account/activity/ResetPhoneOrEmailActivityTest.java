/*
 * Walks the account-security phone flow, where each number is confirmed by a code the server
 * records in its sentCodes map. The first test changes an existing phone: the old number is
 * verified, then the new one is typed and verified. Both the server user and the stored login
 * account must end up holding the new number. The second test starts with no phone and binds one,
 * dropping the first code so that only a resent code can pass. Each test first signs in through
 * SignIn and stores the user row, since the screens read the user from the local database.
 */
package com.nortalix.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.nortalix.account.AccountScreens;
import com.nortalix.account.R;
import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.lib_base.router.action.AccountAction;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Change the phone from account security: the old number is verified by a code, then the new one by its own code. */
@RunWith(RobolectricTestRunner.class)
public class ResetPhoneOrEmailActivityTest {

    @Test
    public void changesPhoneAfterVerifyingOldAndNew() {
        State.Session s = SignIn.newUser("13800001006");
        SignIn.storeUserRow(s);
        // login_account starts as the old phone, so the final check proves the flow overwrote it.
        SPUtil.put("login_account", s.user.phone);

        AccountSecurityActivity security = AccountScreens.open(AccountAction.SET_ACCOUNT_SECURITY, AccountSecurityActivity.class);
        security.findViewById(R.id.stv_phone).performClick();
        // The same activity class serves both this current-phone page and the new-phone page
        // opened further on.
        ResetPhoneOrEmailActivity current = AccountScreens.next(ResetPhoneOrEmailActivity.class);
        current.findViewById(R.id.tv_to_change).performClick();
        VerifyCheckActivity verifyOld = AccountScreens.next(VerifyCheckActivity.class);
        AccountScreens.enterSentCode(verifyOld, "13800001006");

        ResetPhoneOrEmailActivity newPhone = AccountScreens.next(ResetPhoneOrEmailActivity.class);
        ((EditText) newPhone.findViewById(R.id.et_account_modify)).setText("13900001006");
        newPhone.findViewById(R.id.tv_modify).performClick();
        VerifyCheckActivity verifyNew = AccountScreens.next(VerifyCheckActivity.class);
        AccountScreens.enterSentCode(verifyNew, "13900001006");

        assertTrue(Host.waitUntil(verifyNew::isFinishing, 10000));
        // s.user is the server's own record, so reading it shows the change the server applied.
        assertEquals("13900001006", s.user.phone);
        assertEquals("13900001006", SPUtil.get("login_account", ""));
    }

    /** An account without a phone binds one, with the code sent again to the phone after the countdown. */
    @Test
    public void bindsPhoneWithTheResentCode() {
        // A null phone gives a user without a phone, which is the binding case rather than the
        // changing case.
        State.Session s = SignIn.newUser(null);
        SignIn.storeUserRow(s);

        AccountSecurityActivity security = AccountScreens.open(AccountAction.SET_ACCOUNT_SECURITY, AccountSecurityActivity.class);
        security.findViewById(R.id.stv_phone).performClick();
        ResetPhoneOrEmailActivity bind = AccountScreens.next(ResetPhoneOrEmailActivity.class);
        ((EditText) bind.findViewById(R.id.phone_et)).setText("13900001007");
        bind.findViewById(R.id.tv_save).performClick();
        VerifyCheckActivity verify = AccountScreens.next(VerifyCheckActivity.class);
        // With the first code removed, the later entry can only pass with a code that the resend
        // produced.
        StubServer.get().state.sentCodes.remove("13900001007");
        // Advances the main looper by 61 seconds so the countdown started by the first send has
        // run out before resend is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        verify.findViewById(R.id.tv_resend).performClick();
        // Waits until the server records a fresh code for the number.
        assertTrue(Host.waitUntil(() -> StubServer.get().state.sentCodes.containsKey("13900001007"), 5000));
        AccountScreens.enterSentCode(verify, "13900001007");

        assertTrue(Host.waitUntil(verify::isFinishing, 10000));
        assertEquals("13900001007", s.user.phone);
    }
}

package com.nortalix.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.nortalix.account.AccountScreens;
import com.nortalix.account.R;
import com.nortalix.host.Host;
import com.nortalix.lib_base.router.action.AccountAction;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Gmail login: Google sign-in is not there, so the user types the Gmail address and signs in with a code sent to it;
 * the new account has no password, so the app asks for one.
 */
@RunWith(RobolectricTestRunner.class)
public class GmailLoginActivityTest {

    @Test
    public void signsInWithCodeSentToGmailThenAsksForPassword() {
        State state = StubServer.get().state;
        GmailLoginActivity gmail = AccountScreens.open(AccountAction.GMAIL_LOGIN, GmailLoginActivity.class);
        // the Google account picker answers: not signed in
        Intent signIn = Host.nextStarted();
        shadowOf(gmail).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        EditText email = gmail.findViewById(R.id.et_email);
        assertEquals("", email.getText().toString());

        email.setText("ann.lee@gmail.com");
        gmail.findViewById(R.id.tv_send_code).performClick();
        assertTrue(Host.waitUntil(() -> state.sentCodes.containsKey("ann.lee@gmail.com"), 5000));
        ((EditText) gmail.findViewById(R.id.et_code)).setText(state.sentCodes.get("ann.lee@gmail.com"));
        gmail.findViewById(R.id.tv_next).performClick();

        SetNewPwdActivity setPwd = AccountScreens.next(SetNewPwdActivity.class);
        assertTrue(setPwd.getIntent().getBooleanExtra("firstSet", false));
        State.User user = state.userByToken((String) SPUtil.get("token", ""));
        assertEquals("ann.lee@gmail.com", user.email);
        assertEquals("ann.lee@gmail.com", SPUtil.get("login_account", ""));
    }
}

/*
 * Signs in an admin who already has one child account on the stub server, then taps from the child
 * account list to the search screen and searches that child's number. The test checks that the
 * server's message arrives as a toast, that the new-account panel stays hidden, and that the admin
 * still has exactly one child account.
 */
package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;
import com.nortalix.server.UserHandlers;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The child account search (from the child account list): a number that is already one of the admin's child
 * accounts gets the server's message, and the "make a new account" panel stays hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildAccountSearchActivityTest {

    @Test
    public void aNumberAlreadyAddedGetsTheServersMessage() {
        State state = StubServer.get().state;
        State.Session s = SignIn.newUser("13800001501");
        SignIn.storeUserRow(s);
        // The child gets the number searched below, which makes this the already-added case rather
        // than a new-account case.
        UserHandlers.addChild(s.user, state.newUser("13800001502"), "Dee");

        ChildAccountListActivity list = Host.show(ChildAccountListActivity.class, new Intent()).get();
        SetScreens.tap(list, R.id.tv_add_child_account);
        ChildAccountSearchActivity search = SetScreens.next(ChildAccountSearchActivity.class).get();
        ((EditText) search.findViewById(R.id.et_search)).setText("13800001502");
        search.findViewById(R.id.tv_search).performClick();
        // The search answer arrives asynchronously, so the toast is polled for up to five seconds
        // instead of being read at once.
        assertTrue(Host.waitUntil(() -> "The account 13800001502 is already a child account"
                .equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(View.GONE, search.findViewById(R.id.cl_disexist).getVisibility());
        // A count of one shows that the search added no second row for the same number.
        assertEquals(1, UserHandlers.CHILD_ACCOUNTS.stream().filter(c -> c.admin == s.user).count());
    }
}

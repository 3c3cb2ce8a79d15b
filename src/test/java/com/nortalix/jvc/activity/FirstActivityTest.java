/*
 * Checks the launcher's start-up path against the stub server. A stored token that has already
 * expired is exchanged for a new one before the main screen starts, and a window that gets its
 * focus late still leads on to the main screen. Both tests read the next started intent through
 * the host and compare its component with MainActivity.
 */
package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.nortalix.common.http.ApiService;
import com.nortalix.common.http.RetrofitServiceManager;
import com.nortalix.common.util.BaseUtil;
import com.nortalix.host.Host;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: the launcher refreshes an expired token through the server, then opens the main route. */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    @Test
    public void expiredTokenIsRefreshedThenMainOpens() {
        State state = StubServer.get().state;
        State.Session old = state.signIn(state.newUser("13800000000"));
        SPUtil.put("token", old.token);
        // The expiry time is one second in the past, so the launcher sees the token as expired and
        // must refresh it before going on.
        SPUtil.put("token_expire", System.currentTimeMillis() - 1000L);
        // as after a sign-in: the API client sends the stored token
        BaseUtil.setApiService(new RetrofitServiceManager().create(ApiService.class));

        FirstActivity first = Host.show(FirstActivity.class, new Intent()).get();
        // The one-slot array lets the lambda keep the intent it polls for, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        assertTrue(Host.waitUntil(() -> (next[0] = Host.nextStarted()) != null, 10000));

        String token = (String) SPUtil.get("token", "");
        assertNotEquals(old.token, token);
        // The new token must map to the same user on the server, so the refresh kept the account
        // instead of signing in someone else.
        assertEquals(old.user, state.userByToken(token));
        assertTrue((Long) SPUtil.get("token_expire", 0L) > System.currentTimeMillis());
        assertTrue(first.isFinishing());
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** A window that gets its focus late (a slow start) still goes on to the main route. */
    @Test
    public void mainOpensWhenTheWindowIsFocusedLate() {
        ActivityController<FirstActivity> screen = Robolectric.buildActivity(FirstActivity.class, new Intent()).setup();
        // Lets a second pass before the focus change, so the focus arrives late as on a slow
        // start.
        Host.waitUntil(() -> false, 1000);
        screen.windowFocusChanged(true);
        Intent[] next = new Intent[1];
        assertTrue(Host.waitUntil(() -> (next[0] = Host.nextStarted()) != null, 10000));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }
}

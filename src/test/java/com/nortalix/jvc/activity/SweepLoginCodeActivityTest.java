package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.server.State;
import com.nortalix.server.UserHandlers;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The login confirmation for a scanned web login code (the "me" page opens it with the scanner's result; the
 * scanner has no camera here, so the host opens it with a code): confirming signs the web page in as the user;
 * a code the server does not know shows the server's message and the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
public class SweepLoginCodeActivityTest {

    @Test
    public void confirmsAWebLoginCode() {
        State.Session s = SignIn.newUser("13800001491");
        String code = UserHandlers.issueLoginCode();
        SweepLoginCodeActivity screen = Host.show(SweepLoginCodeActivity.class,
                new Intent().putExtra("isWeb", true).putExtra("result", code)).get();
        assertEquals("aivox web端登录确认", ((TextView) screen.findViewById(R.id.tv)).getText().toString());

        SetScreens.tap(screen, R.id.tv_login);
        assertTrue(Host.waitUntil(() -> UserHandlers.LOGIN_CODES.get(code) == s.user.id, 5000));
        assertTrue(Host.waitUntil(screen::isFinishing, 3000));
    }

    @Test
    public void anUnknownCodeShowsTheServersMessage() {
        SignIn.newUser("13800001492");
        SweepLoginCodeActivity screen = Host.show(SweepLoginCodeActivity.class,
                new Intent().putExtra("isWeb", false).putExtra("result", "not-a-code")).get();
        SetScreens.tap(screen, R.id.tv_login);
        assertTrue(Host.waitUntil(() -> "This login code is not valid".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(screen.isFinishing());
    }
}

/*
 * Robolectric tests that drive MeActivity against the test server. showAdmin stores a signed-in
 * user row, sets the stored identity to "2", seeds that user's point balance and only then has the
 * host start the activity. The balance fills in after the server answers, so the test polls for
 * it. The tool entries are found by their visible text through row and has, which search the
 * list's laid-out children recursively.
 */
package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.State;
import com.nortalix.server.UserHandlers;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The old "me" page (nothing in the app opens it, so the host does), for a company admin: the user's name and
 * the company's point balance from the server, the company tools; settings opens the settings screen, the other
 * entries the "coming soon" page.
 */
@RunWith(RobolectricTestRunner.class)
public class MeActivityTest {

    @Test
    public void showsTheAdminsPointsAndOpensSettings() {
        // Each test signs in a new user, so the balance it puts in UserHandlers.POINTS under that
        // user's id is not shared with other tests.
        State.Session s = SignIn.newUser("13800001481");
        MeActivity me = showAdmin(s, 4321);
        TextView points = me.findViewById(R.id.tv_coupon_num);
        // The shown balance may carry thousands separators, so commas are dropped before the
        // check: "4,321" becomes "4321". waitUntil gives false after 5000 ms, which fails the
        // assert.
        assertTrue(Host.waitUntil(() -> points.getText().toString().replace(",", "").contains("4321"), 5000));
        // The nickname is expected in the view with id tv_endtime and the identity label in
        // tv_coupon; the ids do not match what these views show.
        assertEquals(s.user.nickname, ((TextView) me.findViewById(R.id.tv_endtime)).getText().toString());
        assertEquals(me.getString(R.string.me_coupon_identity_2), ((TextView) me.findViewById(R.id.tv_coupon)).getText().toString());

        RecyclerView tools = me.findViewById(R.id.recyclerview_tools);
        // row only sees children the RecyclerView has laid out, so this entry must be on screen.
        assertNotNull(row(tools, me.getString(R.string.me_tool_child_company_account)));
        row(tools, me.getString(R.string.me_set)).performClick();
        SetScreens.started("com.nortalix.set.activity.SetActivity");

        SetScreens.tap(me, R.id.cl_vip);
        SetScreens.started(PerfectActivity.class.getName());
    }

    /** A balance with more digits than a float holds ends on the number itself. */
    @Test
    public void showsALargeBalanceExactly() {
        MeActivity me = showAdmin(SignIn.newUser("13800001482"), 123456789);
        TextView points = me.findViewById(R.id.tv_coupon_num);
        // The result of the wait is not asserted, so a wrong value fails the assertEquals below,
        // which reports the text actually shown.
        Host.waitUntil(() -> points.getText().toString().replace(",", "").equals("123456789"), 5000);
        assertEquals("123456789", points.getText().toString().replace(",", ""));
    }

    /**
     * All state is seeded before Host.show, so it is already in place when the activity starts and
     * asks the server.
     */
    private static MeActivity showAdmin(State.Session s, int points) {
        SignIn.storeUserRow(s);
        SPUtil.put("identity", "2");
        UserHandlers.POINTS.put(s.user.id, points);
        return Host.show(MeActivity.class, new Intent()).get();
    }

    /**
     * Gives the first laid-out child holding a TextView with exactly this text, or null, which
     * fails assertNotNull and makes performClick throw.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Depth-first, with an exact and case-sensitive match on the whole text.
     */
    private static boolean has(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}

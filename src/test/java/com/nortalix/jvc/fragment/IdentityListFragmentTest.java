/*
 * Opens the account chooser with an intent built from the stub server's data for a child account,
 * and finds its identity rows by walking the window's view tree. One test picks the company row,
 * confirms it, and checks the identity values written to SPUtil and that the main screen was
 * started. The other recreates the activity and expects the same single row back.
 */
package com.nortalix.jvc.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nortalix.account.activity.AccountListActivity;
import com.nortalix.common.SignIn;
import com.nortalix.common.model.Identity;
import com.nortalix.common.model.UserInfo;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;
import com.nortalix.server.UserHandlers;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The identity lists of the account chooser: a user who is a company's child account sees that company on the
 * company tab; choosing it keeps the company identity and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityListFragmentTest {

    @Test
    public void listsTheCompanyIdentityAndSwitchesToIt() {
        // The admin is made directly in the stub's state, with no sign-in; only the child in
        // chooserOfAChild is signed in.
        State.User admin = StubServer.get().state.newUser("13800001461");

        AccountListActivity chooser = Host.show(AccountListActivity.class, chooserOfAChild(admin, "13800001462")).get();
        List<View> rows = oneRow(chooser);
        // The company row shows the admin's nickname, which chooserOfAChild sets.
        assertEquals("Acme Studio", ((TextView) rows.get(0).findViewById(R.id.tv)).getText().toString());
        View sure = chooser.findViewById(com.nortalix.account.R.id.tv_sure);
        // Before any row is picked, the confirm button must not be both enabled and clickable.
        assertFalse(sure.isEnabled() && sure.isClickable());

        rows.get(0).performClick();
        SetScreens.tap(chooser, com.nortalix.account.R.id.tv_sure);
        // After the confirm tap, preferences hold identity "2", the admin's id as enterpriseid and
        // the admin's nickname as company.
        assertEquals("2", SPUtil.get("identity", ""));
        assertEquals(String.valueOf(admin.id), SPUtil.get("enterpriseid", ""));
        assertEquals("Acme Studio", SPUtil.get("company", ""));
        SetScreens.started("com.nortalix.jvc.activity.MainActivity");
    }

    @Test
    public void keepsTheListWhenTheScreenIsRecreated() {
        State.User admin = StubServer.get().state.newUser("13800001463");

        // a rotation: the system makes the lists again from their saved state
        ActivityController<AccountListActivity> c = Host.show(AccountListActivity.class, chooserOfAChild(admin, "13800001464"));
        // recreate destroys and rebuilds the activity as a configuration change would; oneRow then
        // reads the new instance through c.get().
        c.recreate();
        assertEquals("Acme Studio", ((TextView) oneRow(c.get()).get(0).findViewById(R.id.tv)).getText().toString());
    }

    /** The chooser's intent for a new user who is a child account of the company admin. */
    private static Intent chooserOfAChild(State.User admin, String phone) {
        // Set before addChild, so the company row shows this name.
        admin.nickname = "Acme Studio";
        State.Session s = SignIn.newUser(phone);
        UserHandlers.addChild(admin, s.user, "Sam");
        UserInfo info = new UserInfo();
        info.setUser_id(String.valueOf(s.user.id));
        info.setNickname(s.user.nickname);
        Gson gson = new Gson();
        // The round trip through JSON turns the stub's identity objects into the app's Identity
        // type. The anonymous TypeToken subclass keeps the List<Identity> element type, which
        // erasure would otherwise drop.
        info.setIdentityEntities(gson.fromJson(gson.toJson(UserHandlers.identitiesOf(s.user)),
                new TypeToken<List<Identity>>() { }.getType()));
        return new Intent().putExtra("userinfo", info);
    }

    /** Waits until the chooser's lists show one identity row, and gives it. */
    private static List<View> oneRow(AccountListActivity chooser) {
        List<View> rows = new ArrayList<>();
        // Clears and refills the list on every poll so rows from an earlier pass are not counted
        // twice. The wait ends only when exactly one row is seen.
        assertTrue(Host.waitUntil(() -> {
            rows.clear();
            collect(chooser.getWindow().getDecorView(), rows);
            return rows.size() == 1;
        }, 5000));
        return rows;
    }

    /** The identity rows of the shown lists. */
    private static void collect(View v, List<View> out) {
        // A RecyclerView's direct children are its rows, so each is checked for tv_identity and
        // the walk goes no deeper into it.
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (rv.getChildAt(i).findViewById(R.id.tv_identity) != null) out.add(rv.getChildAt(i));
            }
            return;
        }
        if (v instanceof ViewGroup) {
            // Any other ViewGroup is walked child by child; plain views end the walk.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}

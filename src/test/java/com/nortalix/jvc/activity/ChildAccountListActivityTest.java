package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * An enterprise admin's child accounts (nothing in the app opens the list, so the host does): listed from the
 * server, a phone number with no account yet added as a new account, and one removed.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildAccountListActivityTest {

    @Test
    public void listsAddsANewAccountAndRemovesOne() {
        State state = StubServer.get().state;
        State.Session s = SignIn.newUser("13800001411");
        SignIn.storeUserRow(s);
        UserHandlers.addChild(s.user, state.newUser("13800001412"), "Bob");

        ActivityController<ChildAccountListActivity> c = Host.show(ChildAccountListActivity.class, new Intent());
        ChildAccountListActivity list = c.get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(Host.waitUntil(() -> names(rows).equals(List.of("Bob")), 5000));

        // A number with no account: the search says so and offers to make one.
        SetScreens.tap(list, R.id.tv_add_child_account);
        ChildAccountSearchActivity search = SetScreens.next(ChildAccountSearchActivity.class).get();
        ((EditText) search.findViewById(R.id.et_search)).setText("13800001419");
        search.findViewById(R.id.tv_search).performClick();
        assertTrue(Host.waitUntil(() -> search.findViewById(R.id.cl_disexist).getVisibility() == View.VISIBLE, 5000));
        Host.waitUntil(() -> false, 1100); // the screen ignores a second tap within a second
        search.findViewById(R.id.tv_disexist_to_add).performClick();
        ChildAccountInexistence2AddActivity add = SetScreens.next(ChildAccountInexistence2AddActivity.class).get();
        assertEquals("13800001419", ((TextView) add.findViewById(R.id.tvAccount)).getText().toString());
        ((EditText) add.findViewById(R.id.etNickname)).setText("Amy");
        ((EditText) add.findViewById(R.id.etPwd)).setText("secret123");
        ((EditText) add.findViewById(R.id.etRepwd)).setText("secret123");
        add.findViewById(R.id.tv_apply).performClick();
        assertTrue(Host.waitUntil(() -> UserHandlers.CHILD_ACCOUNTS.stream()
                .anyMatch(a -> a.admin == s.user && "Amy".equals(a.nickname) && "13800001419".equals(a.user.phone)), 5000));
        assertTrue(Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000));

        // Back on the list: it reloads, sorted by the names' first letters.
        c.pause().resume();
        assertTrue(Host.waitUntil(() -> names(rows).equals(List.of("Amy", "Bob")), 5000));

        // Edit mode, then delete Bob and confirm.
        list.findViewById(com.nortalix.lib_common_ui.R.id.htlv_right_text).performClick();
        Host.waitUntil(() -> false, 300);
        rows.getChildAt(1).findViewById(R.id.tv_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        assertTrue(Host.waitUntil(() -> UserHandlers.CHILD_ACCOUNTS.stream().noneMatch(a -> "Bob".equals(a.nickname)), 5000));
        assertTrue(Host.waitUntil(() -> names(rows).equals(List.of("Amy")), 3000));
    }

    /** The names of the account rows (headers have no name). */
    private static List<String> names(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_username);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }
}

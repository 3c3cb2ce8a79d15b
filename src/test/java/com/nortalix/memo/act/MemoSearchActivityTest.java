/*
 * Tests the memo search screen against the in-process server. The first test seeds four memos for
 * a new user and reaches the search from the memo tab's search entry. Typing "milk" must show only
 * matching reminders, the open one in the first list and the done one in the second; a matching
 * memo without a reminder is left out. The second test opens the search directly with 25 matches.
 * It checks that the second page is added once, even when the end of the list is reached twice
 * before that page arrives.
 */
package com.nortalix.memo.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.memo.R;
import com.nortalix.memo.adapter.MemoNewaAdapter;
import com.nortalix.memo.fragment.MainMemoNewFragment;
import com.nortalix.server.MemoHandlers;
import com.nortalix.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The memo search, opened from the memo tab: the reminders whose text has the words typed, open and done apart. */
@RunWith(RobolectricTestRunner.class)
public class MemoSearchActivityTest {

    @Test
    public void findsTheRemindersWithTheTypedText() {
        State.User user = SignIn.newUser("13900000631").user;
        // One day ahead, as the UTC text with a T, so these reminders are still upcoming when
        // listed.
        String tomorrow = DateUtil.local2UTC(System.currentTimeMillis() + 24L * 60 * 60 * 1000,
                DateUtil.YYYY_MM_DD_T_HH_MM_SS);
        // add takes the user, the text, the remind flag, the remind time and the status; status 1
        // marks a memo done.
        MemoHandlers.add(user, "Buy milk", 1, tomorrow, 0);
        MemoHandlers.add(user, "Call Anna", 1, tomorrow, 0);
        // Found by the lower-case "milk" although it begins with "Milk", so the match ignores
        // case.
        MemoHandlers.add(user, "Milk the cows", 1, tomorrow, 1);
        // Remind flag 0 with no time: its text matches, but it must not appear in either result
        // list.
        MemoHandlers.add(user, "Milk for the cat", 0, null, 0);

        AppCompatActivity main = Host.show(AppCompatActivity.class, new Intent()).get();
        MainMemoNewFragment memos = MainMemoNewFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, memos).commitNow();
        memos.requireView().findViewById(R.id.ll_memo_search).performClick();
        MemoSearchActivity search = Host.show(MemoSearchActivity.class, Host.nextStarted()).get();

        ((EditText) search.findViewById(R.id.et_search_)).setText("milk");

        RecyclerView open = search.findViewById(R.id.recyclerView);
        RecyclerView done = search.findViewById(R.id.recyclerView2);
        // Both lists fill asynchronously and independently, so both are checked inside one wait.
        assertTrue(Host.waitUntil(() -> names(open).equals(List.of("Buy milk"))
                && names(done).equals(List.of("Milk the cows")), 5000));
    }

    @Test
    public void aPageAskedForTwiceIsListedOnce() throws Exception {
        State.User user = SignIn.newUser("13900000632").user;
        String tomorrow = DateUtil.local2UTC(System.currentTimeMillis() + 24L * 60 * 60 * 1000,
                DateUtil.YYYY_MM_DD_T_HH_MM_SS);
        // 25 matches: a first page of 20, as the wait below shows, and 5 more on the second page.
        for (int i = 1; i <= 25; i++) MemoHandlers.add(user, "Buy milk " + i, 1, tomorrow, 0);
        MemoSearchActivity search = Host.show(MemoSearchActivity.class, new Intent()).get();
        ((EditText) search.findViewById(R.id.et_search_)).setText("milk");
        RecyclerView open = search.findViewById(R.id.recyclerView);
        // Reads the adapter's data rather than the laid-out children, since only some rows are on
        // screen; the lambdas below rely on the adapter keeping this same list object as rows are
        // added.
        List<?> rows = ((MemoNewaAdapter) open.getAdapter()).mData;
        assertTrue(Host.waitUntil(() -> rows.size() == 20, 5000));

        // the list stops at its end twice before the next page comes
        open.scrollToPosition(20);
        LinearLayoutManager layout = (LinearLayoutManager) open.getLayoutManager();
        // Row 20 must be the last visible one, so the list is at its end before the scrolls that
        // ask for more.
        assertTrue(Host.waitUntil(() -> layout.findLastVisibleItemPosition() == 20, 5000));
        // Two short scrolls, each stopped at once, reach the list's end twice while the first
        // request for the next page may still be pending.
        for (int i = 0; i < 2; i++) {
            open.smoothScrollBy(0, 50);
            open.stopScroll();
        }
        // Gives a second request time to come back, so a duplicated page would already be in the
        // list when the count is read.
        Thread.sleep(500);
        assertTrue(Host.waitUntil(() -> rows.size() >= 25, 5000));
        // 25 and not 30: the second page's 5 rows are added once.
        assertEquals(25, rows.size());
    }

    /**
     * Returns the item_name texts of the laid-out rows in order, or an empty list when the list is
     * hidden or gone, so a wait cannot pass on a list the user cannot see.
     */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE) return out;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_name);
            // Rows without an item_name view, such as an empty-state row, are skipped.
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }
}

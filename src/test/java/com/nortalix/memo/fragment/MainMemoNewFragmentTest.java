/*
 * Tests the memo tab fragment, hosted in a bare AppCompatActivity, with memos seeded on the
 * in-process server for a new user. On the reminder tab, open reminders are shown in recyclerView
 * and done ones in recyclerView2. The tv_tab_memo tab shows memos without a reminder in the first
 * list and hides the second. One test picks that tab while the reminder tab's answer is still
 * queued on the main thread. Another ticks an open memo and expects the server copy to become done
 * and the row to move lists.
 */
package com.nortalix.memo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.memo.R;
import com.nortalix.server.MemoHandlers;
import com.nortalix.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The memo tab of the main screen: the user's memos from the server, open ones above done ones, by tab. */
@RunWith(RobolectricTestRunner.class)
public class MainMemoNewFragmentTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000; the long literal keeps the whole
     * product in long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void listsTheServersMemosByTab() {
        State.User user = SignIn.newUser("13900000601").user;
        // Tomorrow as UTC text with a T, so both reminders below count as upcoming.
        String tomorrow = DateUtil.local2UTC(System.currentTimeMillis() + DAY, DateUtil.YYYY_MM_DD_T_HH_MM_SS);
        MemoHandlers.add(user, "Dentist at nine", 1, tomorrow, 0);
        MemoHandlers.add(user, "Renew passport", 1, tomorrow, 1);
        // No reminder, so it belongs to the other tab and must not appear in either reminder list.
        MemoHandlers.add(user, "Ideas for the garden", 0, null, 0);

        MainMemoNewFragment memos = show();
        RecyclerView open = memos.requireView().findViewById(R.id.recyclerView);
        RecyclerView done = memos.requireView().findViewById(R.id.recyclerView2);
        // Each list fills on its own, so the wait needs a row in both before the exact names are
        // compared.
        assertTrue(Host.waitUntil(() -> names(open).size() == 1 && names(done).size() == 1, 5000));
        assertEquals(List.of("Dentist at nine"), names(open));
        assertEquals(List.of("Renew passport"), names(done));

        // The plain memo tab reuses the first list for memos without a reminder.
        memos.requireView().findViewById(R.id.tv_tab_memo).performClick();
        assertTrue(Host.waitUntil(() -> names(open).equals(List.of("Ideas for the garden")), 5000));
        // On this tab the done list is INVISIBLE rather than GONE, so it keeps its place in the
        // layout.
        assertEquals(View.INVISIBLE, done.getVisibility());
    }

    @Test
    public void aTabPickedBeforeTheListsArriveShowsOnlyItsOwnMemos() throws Exception {
        State.User user = SignIn.newUser("13900000603").user;
        MemoHandlers.add(user, "Dentist at nine", 1,
                DateUtil.local2UTC(System.currentTimeMillis() + DAY, DateUtil.YYYY_MM_DD_T_HH_MM_SS), 0);
        MemoHandlers.add(user, "Ideas for the garden", 0, null, 0);

        MainMemoNewFragment memos = show();
        // the reminder tab's lists have come back but wait in the main thread's queue
        Thread.sleep(500);
        // The tab is picked before the queued answer is handled; when it is, it must not put the
        // reminder tab's rows into this tab's list.
        memos.requireView().findViewById(R.id.tv_tab_memo).performClick();
        RecyclerView open = memos.requireView().findViewById(R.id.recyclerView);
        // Only the plain memo may show; a reminder row here would mean the stale answer replaced
        // the list.
        assertTrue(Host.waitUntil(() -> names(open).equals(List.of("Ideas for the garden")), 5000));
    }

    @Test
    public void tickingAnOpenMemoMarksItDoneOnTheServer() {
        State.User user = SignIn.newUser("13900000602").user;
        // The server's own record is kept so its status can be read after the tick.
        MemoHandlers.Memo memo = MemoHandlers.add(user, "Water the plants", 1,
                DateUtil.local2UTC(System.currentTimeMillis() + DAY, DateUtil.YYYY_MM_DD_T_HH_MM_SS), 0);

        MainMemoNewFragment memos = show();
        RecyclerView open = memos.requireView().findViewById(R.id.recyclerView);
        RecyclerView done = memos.requireView().findViewById(R.id.recyclerView2);
        assertTrue(Host.waitUntil(() -> names(open).size() == 1, 5000));
        // On an open row, imageView_color is the control that marks the memo done.
        open.getChildAt(0).findViewById(R.id.imageView_color).performClick();

        // Waiting for the row to appear in the done list also waits for the server's answer to the
        // tick.
        assertTrue(Host.waitUntil(() -> names(done).equals(List.of("Water the plants")), 5000));
        assertEquals(1, memo.status);
        // With no open memos left, the open list is GONE.
        assertEquals(View.GONE, open.getVisibility());
    }

    /**
     * Hosts the fragment in android.R.id.content of a bare activity; commitNow means its view
     * exists when this returns, so callers can use requireView at once.
     */
    private static MainMemoNewFragment show() {
        AppCompatActivity main = Host.show(AppCompatActivity.class, new Intent()).get();
        MainMemoNewFragment memos = MainMemoNewFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, memos).commitNow();
        return memos;
    }

    /** The memo names shown in a list. */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE) return out;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_name);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }
}

/*
 * Three tests seed notices on the test server: the user's own come from notify and the activity
 * notices from announce. They open screens through the router with SetScreens.open and follow each
 * launched screen with SetScreens.next. Lists fill only after the server answers, so each check
 * polls with Host.waitUntil. The checks cover both the views and the server's Notice objects, such
 * as their read flags and what remains after a delete. shown reads the adapter's data, not the
 * laid-out rows, and text reads one TextView under a root view.
 */
package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.SignIn;
import com.nortalix.common.model.NoticeListBean;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.MyBindingAdapter;
import com.nortalix.lib_base.router.action.MainAction;
import com.nortalix.server.State;
import com.nortalix.server.MainHandlers;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The notices (the main screen's bell): the activity notices and the user's own, with their read state; a notice
 * opened is read, "all read" reads them all, a deleted one leaves the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticesListActivityTest {

    @Test
    public void listsNoticesReadsOpensAndDeletesThem() {
        State.Session s = SignIn.newUser("13800001401");
        SignIn.storeUserRow(s);
        MainHandlers.Notice older = MainHandlers.notify(s.user, "Storage", "Your cloud space is almost full");
        // Created second but expected in the top row, so the list shows the newest first.
        MainHandlers.Notice newer = MainHandlers.notify(s.user, "Welcome", "Your account is ready");

        NoticesListActivity notices = SetScreens.open(MainAction.NOTICE_LIST, NoticesListActivity.class).get();
        // The personal tab is selected before its list is read.
        notices.findViewById(R.id.ll_personal).performClick();
        RecyclerView person = notices.findViewById(R.id.recyclerview_person);
        assertTrue(Host.waitUntil(() -> person.getChildCount() == 2, 5000));
        assertEquals("Welcome", text(person.getChildAt(0), R.id.tv_noti_title));
        assertEquals("Your cloud space is almost full", text(person.getChildAt(1), R.id.tv_noti_content));
        // The dot shows while both notices are unread.
        assertEquals(View.VISIBLE, notices.findViewById(R.id.red_dot_personal).getVisibility());

        // Opening a notice shows its text and reads it on the server.
        person.getChildAt(0).performClick();
        NoticesDetailActivity detail = SetScreens.next(NoticesDetailActivity.class).get();
        assertEquals("Your account is ready", text(detail.getWindow().getDecorView(), R.id.tv_noti_content));
        // Only the opened notice turns read; the older one must stay unread.
        assertTrue(Host.waitUntil(() -> newer.read, 5000));
        assertFalse(older.read);
        // The opened row's new-mark hides as soon as the detail has been shown.
        assertEquals(View.GONE, person.getChildAt(0).findViewById(R.id.iv_has_new).getVisibility());

        // "All read": the server reads the rest and the red dot goes.
        notices.findViewById(R.id.right_icon).performClick();
        // right_icon is the "all read" action.
        assertTrue(Host.waitUntil(() -> older.read, 5000));
        assertTrue(Host.waitUntil(() -> notices.findViewById(R.id.red_dot_personal).getVisibility() == View.GONE, 3000));

        // Deleting a notice removes it from the server and from the list it is in.
        person.getChildAt(0).findViewById(R.id.tv_del).performClick();
        // The top row is "Welcome", so deleting it should leave one notice on the server and one
        // row, "Storage".
        List<MainHandlers.Notice> left = MainHandlers.notices(s.user);
        assertTrue(Host.waitUntil(() -> left.size() == 1 && person.getChildCount() == 1, 5000));
        assertEquals("Storage", text(person.getChildAt(0), R.id.tv_noti_title));
    }

    @Test
    public void anActivityNoticeOpenedStaysReadInTheSystemList() {
        State.Session s = SignIn.newUser("13800001402");
        SignIn.storeUserRow(s);
        // Announced second, so "New voices" is expected at the top of the list.
        MainHandlers.announce("Autumn sale", "Half price on the yearly plan");
        MainHandlers.announce("New voices", "Two new reading voices");

        NoticesListActivity notices = SetScreens.open(MainAction.NOTICE_LIST, NoticesListActivity.class).get();
        RecyclerView sys = notices.findViewById(R.id.recyclerview_sys);
        // The system notices are shared by all users of the test server, so there may be more than
        // two; hence the check is at least two.
        assertTrue(Host.waitUntil(() -> sys.getChildCount() >= 2, 5000));
        // A row in the main screen's system list opens SysNoticesListActivity, not a detail page.
        sys.getChildAt(0).performClick();
        SysNoticesListActivity list = SetScreens.next(SysNoticesListActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertTrue(Host.waitUntil(() -> rows.getChildCount() >= 2
                && "New voices".equals(text(rows.getChildAt(0), R.id.tv_noti_title)), 5000));

        rows.getChildAt(0).performClick();
        NoticesDetailActivity detail = SetScreens.next(NoticesDetailActivity.class).get();
        assertEquals("Two new reading voices", text(detail.getWindow().getDecorView(), R.id.tv_noti_content));
        // Back on the list, it reloads the read state the app keeps for activity notices.
        SysNoticesListActivity again = SetScreens.open(MainAction.SYS_NOTICE_LIST, SysNoticesListActivity.class).get();
        RecyclerView rows2 = again.findViewById(R.id.recyclerview);
        assertTrue(Host.waitUntil(() -> rows2.getChildCount() >= 2, 5000));
        // The opened notice (top row) no longer shows its new-mark, while the unopened one below
        // it still does.
        assertEquals(View.GONE, rows2.getChildAt(0).findViewById(R.id.iv_has_new).getVisibility());
        assertEquals(View.VISIBLE, rows2.getChildAt(1).findViewById(R.id.iv_has_new).getVisibility());
    }

    @Test
    public void aSecondPageOfActivityNoticesShowsOnceAfterOneIsOpened() {
        State.Session s = SignIn.newUser("13800001403");
        SignIn.storeUserRow(s);
        List<MainHandlers.Notice> sent = new ArrayList<>();
        // Twelve notices are more than the first page of ten, so a second page is needed.
        for (int i = 1; i <= 12; i++) sent.add(MainHandlers.announce("Offer " + i, "Offer number " + i));
        try {
            ActivityController<SysNoticesListActivity> screen = SetScreens.open(MainAction.SYS_NOTICE_LIST, SysNoticesListActivity.class);
            RecyclerView rows = screen.get().findViewById(R.id.recyclerview);
            // The first page holds ten rows.
            assertTrue(Host.waitUntil(() -> rows.getChildCount() > 0 && shown(rows).size() == 10, 5000));
            // the end of the first page loads the second
            rows.smoothScrollToPosition(9);
            assertTrue(Host.waitUntil(() -> shown(rows).size() > 10, 5000));

            // a notice opened, and back on the list
            rows.getChildAt(0).performClick();
            SetScreens.started(NoticesDetailActivity.class.getName());
            // The count taken after the second page has loaded (at least 12), for comparison once
            // the list reloads.
            int before = shown(rows).size();
            // Drives the list through pause, stop, restart and resume, as on a return from the
            // detail screen.
            screen.pause().stop().restart().resume();
            assertTrue(Host.waitUntil(() -> shown(rows).size() != before, 5000));
            // The count of distinct ids must equal the number of rows, so the reload did not add
            // any notice twice.
            assertEquals(shown(rows).size(), shown(rows).stream().map(NoticeListBean.NotiDetailBean::getId).distinct().count());
        } finally {
            // the system notices go to every user of the shared server
            MainHandlers.SYS_NOTICES.removeAll(sent);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<NoticeListBean.NotiDetailBean> shown(RecyclerView rows) {
        return ((MyBindingAdapter<NoticeListBean.NotiDetailBean>) rows.getAdapter()).mData;
    }

    /**
     * Throws if the id is not found under the root or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

/*
 * Seeds three push messages for a stored user (two of type 0 and one of type 1) and opens
 * MsgListActivity through the host. The test counts message rows on the ViewPager's attached
 * pages. rows uses find to get the first RecyclerView under a page, then counts only the children
 * bound as message items.
 */
package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.ItemMsgDatabindingBinding;
import com.nortalix.server.State;
import com.nortalix.server.UserHandlers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message screen (nothing in the app opens it, so the host does): each tab lists the user's push messages of its type. */
@RunWith(RobolectricTestRunner.class)
public class MsgListActivityTest {

    @Test
    public void eachTabListsItsMessages() {
        State.Session s = SignIn.newUser("13800001471");
        SignIn.storeUserRow(s);
        // Two messages of type 0 and one of type 1 give the tabs different counts (2 and 1), so
        // each tab can be told apart by its count.
        UserHandlers.push(s.user, 0, "Maintenance", "The service pauses tonight");
        UserHandlers.push(s.user, 0, "Update", "Version 2 is out");
        UserHandlers.push(s.user, 1, "Sale", "Half price this week");

        MsgListActivity messages = Host.show(MsgListActivity.class, new Intent()).get();
        ViewPager pager = messages.findViewById(R.id.viewpager);
        // The order of the pager's children is not fixed by page index, so the tab with two
        // messages may be either child.
        assertTrue(Host.waitUntil(() -> rows(pager.getChildAt(0)) == 2 || rows(pager.getChildAt(1)) == 2, 5000));
        pager.setCurrentItem(1);
        // Once the second tab has loaded, both attached pages together hold 2 + 1 = 3 rows.
        assertTrue(Host.waitUntil(() -> rows(pager.getChildAt(0)) + rows(pager.getChildAt(1)) == 3, 5000));
        assertEquals(2, pager.getAdapter().getCount());
    }

    /** The message rows of a page (its list's children, less an empty or loading row). */
    private static int rows(View page) {
        // The pager may not have built a second page yet, so a missing page counts as zero rows.
        if (page == null) return 0;
        RecyclerView list = find(page);
        if (list == null || list.getAdapter() == null) return 0;
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children with another binding, or with none (getBinding gives null), are not
            // counted, so the empty and loading rows are left out.
            if (DataBindingUtil.getBinding(list.getChildAt(i)) instanceof ItemMsgDatabindingBinding) n++;
        }
        return n;
    }

    /**
     * Depth-first, and the first RecyclerView found wins.
     */
    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}

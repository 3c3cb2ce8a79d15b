/*
 * Opens the order list from the invoice screen, then checks that "next" starts disabled, turns on
 * after one tap on "all" with a single order listed, and turns off after a second tap. The
 * activity holds several pages, so `waiting` walks the decor view depth-first for the page that
 * directly owns a visible bottom bar and also contains a row list. Pages and rows appear
 * asynchronously, so each step is polled with Host.waitUntil.
 */
package com.nortalix.jvc.activity.recharge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Invoicing by order, from the invoice screen: the orders awaiting an invoice, "next" only once one is chosen
 * ("all" chooses them all, a second tap none).
 */
@RunWith(RobolectricTestRunner.class)
public class KaiPiaoOrderActivityTest {

    @Test
    public void nextOnlyWithAChosenOrder() {
        FaPiaoActivity fapiao = Host.show(FaPiaoActivity.class, new Intent()).get();
        fapiao.findViewById(R.id.slKaiPiao).performClick();
        KaiPiaoOrderActivity orders = SetScreens.next(KaiPiaoOrderActivity.class).get();
        // A one-slot array lets the polling lambda store the page it finds, since a captured local
        // must be effectively final.
        View[] page = new View[1];
        assertTrue(Host.waitUntil(() -> (page[0] = waiting(orders.getWindow().getDecorView())) != null, 5000));
        RecyclerView rows = page[0].findViewById(R.id.recyclerView);
        // Exactly one row is expected; any other count fails after 3 s.
        assertTrue(Host.waitUntil(() -> rows.getChildCount() == 1, 3000));
        View next = page[0].findViewById(R.id.tvNext);
        assertFalse(next.isEnabled());

        page[0].findViewById(R.id.tvAll).performClick();
        assertTrue(Host.waitUntil(next::isEnabled, 2000));
        page[0].findViewById(R.id.tvAll).performClick();
        assertTrue(Host.waitUntil(() -> !next.isEnabled(), 2000));
    }

    /** The page of orders awaiting an invoice: the one whose bottom bar shows. */
    private static View waiting(View v) {
        View bottom = v.findViewById(R.id.llBottom);
        // The indexOfChild check requires the bar to be a direct child, because findViewById also
        // searches descendants and would otherwise match the decor view or another ancestor first.
        if (bottom != null && bottom.getVisibility() == View.VISIBLE && v.findViewById(R.id.recyclerView) != null
                && v.getId() != R.id.pager && !(v instanceof RecyclerView) && v instanceof ViewGroup
                && ((ViewGroup) v).indexOfChild(bottom) >= 0) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = waiting(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        // Null makes the caller's waitUntil poll again.
        return null;
    }
}

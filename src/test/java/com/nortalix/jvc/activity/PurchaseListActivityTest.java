package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchase list (the old order list; nothing in the app opens it, so the host does): the user's membership
 * orders from the server; an unpaid one opens the pay screen again, and paying stays unpaid: nothing is credited.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseListActivityTest {

    @Test
    public void listsTheMembershipOrdersAndAnUnpaidOneStaysUnpaid() {
        State state = StubServer.get().state;
        State.Session s = SignIn.newUser("13800001421");
        SignIn.storeUserRow(s);
        State.Order vip = state.newOrder(s.user, state.packages.get(0));
        state.newOrder(s.user, state.packages.get(3));

        PurchaseListActivity purchases = Host.show(PurchaseListActivity.class, new Intent()).get();
        // The membership tab lists the VIP order only (the time pack is on the other tab).
        assertTrue(Host.waitUntil(() -> !rows(purchases, "VIP 1 month").isEmpty(), 5000));
        assertEquals(1, rows(purchases, "VIP 1 month").size());
        assertTrue(rows(purchases, "10 hours").size() <= 1);
        View row = rows(purchases, "VIP 1 month").get(0);
        assertEquals(purchases.getString(R.string.purchase_pay_continue),
                ((android.widget.TextView) row.findViewById(R.id.tv_apply_invoice)).getText().toString());

        // The user started paying it before and left: the order list offers to pay it again.
        vip.payStatus = 6;
        row.findViewById(R.id.tv_apply_invoice).performClick();
        Intent pay = SetScreens.started(ToPayActivity.class.getName());
        assertEquals(vip.payOrderNo, pay.getStringExtra("outtradeno"));
        ToPayActivity toPay = Host.show(ToPayActivity.class, pay).get();
        assertTrue(Host.visibleTexts(toPay).contains("VIP 1 month"));
        SetScreens.tap(toPay, R.id.tv_pay);
        assertTrue(Host.waitUntil(() -> "Alipay is not available on this device".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(vip.payStatus != 3);
        assertEquals(0, s.user.vip);
        assertEquals(0, state.timeLeft(s.user, 2));
    }

    /** The order rows (of either tab) that show the text. */
    private static List<View> rows(PurchaseListActivity screen, String text) {
        List<View> out = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), text, out);
        return out;
    }

    private static void collect(View v, String text, List<View> out) {
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View row = rv.getChildAt(i);
                if (row.findViewById(R.id.tv_apply_invoice) != null && texts(row).contains(text)) out.add(row);
            }
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, out);
        }
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}

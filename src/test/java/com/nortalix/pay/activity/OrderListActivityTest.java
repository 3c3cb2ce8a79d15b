/*
 * Tests the order list screen, reached through its route, with orders made directly on the server
 * state. The signed-in user has a paid order and a newer unpaid one. A second user's order must
 * not be listed. Only the unpaid row shows a countdown and pay and close controls. Closing it
 * through the confirmation dialog must set its server pay status to 2 and show the row as closed.
 */
package com.nortalix.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.host.Host;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.pay.R;
import com.nortalix.pay.SignedInUser;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The order list: the user's orders from the server, newest first, with their state; an unpaid one can be closed. */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    @Test
    public void listsTheUsersOrdersAndClosesAnUnpaidOne() {
        State state = StubServer.get().state;
        // SignedInUser.newUser also stores the local user row that a sign-in would.
        State.User user = SignedInUser.newUser("13800000102");
        // Only a test can mark an order paid: the server stand-in never does.
        state.newOrder(user, state.packages.get(0)).payStatus = 3;
        // Made after the paid order, so it is the newer one and is expected in the first row.
        State.Order unpaid = state.newOrder(user, state.packages.get(3));
        // An order of a different user; two rows below means only this user's orders are listed.
        state.newOrder(state.newUser("13800000103"), state.packages.get(1));

        AppCompatActivity from = Host.show(AppCompatActivity.class, new Intent()).get();
        ARouterUtils.startWithActivity(from, SetAction.SET_ORDER_LIST);
        OrderListActivity orders = Host.show(OrderListActivity.class, Host.nextStarted()).get();
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // The rows arrive asynchronously; waiting for exactly two also proves the other user's
        // order is left out.
        assertTrue(Host.waitUntil(() -> list.getChildCount() == 2, 5000));

        View first = list.getChildAt(0);
        assertEquals("10 hours", text(first, R.id.tv_order_name));
        assertEquals("Order No. " + unpaid.payOrderNo, text(first, R.id.tv_order_id));
        assertEquals("¥19.9", text(first, R.id.tv_price));
        assertEquals("Awaiting payment", text(first, R.id.tv_order_status));
        // An unpaid order counts down the time left to pay it (under 30 minutes, as mm:ss).
        assertTrue(Host.waitUntil(() -> text(first, R.id.tv_count_down).matches("[0-2]\\d:\\d\\d"), 3000));
        View second = list.getChildAt(1);
        assertEquals("VIP 1 month", text(second, R.id.tv_order_name));
        assertEquals("Paid", text(second, R.id.tv_order_status));
        assertEquals(View.GONE, second.findViewById(R.id.tv_count_down).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.tv_to_pay).getVisibility());

        // The close control asks first; tv_right is the confirm button of that dialog.
        first.findViewById(R.id.tv_to_close).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        assertTrue(Host.waitUntil(() -> "Closed".equals(text(list.getChildAt(0), R.id.tv_order_status)), 5000));
        // Pay status 2 shows as "Closed", as 3 (set above) shows as "Paid".
        assertEquals(2, unpaid.payStatus);
        // A closed order no longer offers payment.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_to_pay).getVisibility());
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}

/*
 * Each test starts with a new user from StubServer's state, issues benefit codes there, and opens
 * the order list screen with type 1 through the router to reach the card list. redeem types a code
 * into the input and taps check, so openCards must run first. shown then polls the latest dialog
 * until one holding the wanted view is on screen. The tests check the card's quota and expiry
 * text, the dialog after a good or an unknown code, and the time left on the server.
 */
package com.nortalix.pay.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.host.Host;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.pay.R;
import com.nortalix.pay.SignedInUser;
import com.nortalix.pay.activity.OrderListActivity;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Benefit codes, redeemed on the card list (the order list screen with type 1, which the host opens). */
@RunWith(RobolectricTestRunner.class)
public class BenefitCodeGetDialogTest {
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Set in setUp for each test; cards stays null until openCards runs.
     */
    private State state;
    private State.User user;
    private OrderListActivity cards;

    @Before
    public void setUp() {
        state = StubServer.get().state;
        user = SignedInUser.newUser("13800000105");
    }

    private void openCards() {
        AppCompatActivity from = Host.show(AppCompatActivity.class, new Intent()).get();
        Bundle type = new Bundle();
        // The type 1 extra makes the order list screen show benefit cards.
        type.putInt("type", 1);
        ARouterUtils.startWithActivity(from, SetAction.SET_ORDER_LIST, type);
        cards = Host.show(OrderListActivity.class, Host.nextStarted()).get();
    }

    private void redeem(String code) {
        ((EditText) cards.findViewById(R.id.et_code)).setText(code);
        cards.findViewById(R.id.tv_check).performClick();
    }

    @Test
    public void validCodeAddsItsTimeAndTellsWhatWasGot() {
        long expires = System.currentTimeMillis() + 10 * DAY;
        // The quota 90500 shows on the card as "90.5", a thousandth of the stored number, and 30
        // is the validity in days that the dialog reports.
        State.BenefitCode code = state.issueCode(user, 1, 90500, 30, expires);
        openCards();
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        // one card (before the server's answer the list shows its one empty-state row)
        assertTrue(Host.waitUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_code) != null, 5000));
        View card = list.getChildAt(0);
        assertEquals(code.code, text(card, R.id.tv_code));
        assertEquals("90.5", text(card, R.id.tv_time));
        // This is the local yyyy-MM-dd date of the expiry instant.
        assertEquals("Expires on " + new SimpleDateFormat("yyyy-MM-dd").format(new Date(expires)), text(card, R.id.tv_time_desc));

        redeem(code.code);

        // 90.5 minutes of real-time transcription (5430 s) for 30 days.
        assertTrue(Host.waitUntil(() -> shown(R.id.tv_get_detail) != null, 5000));
        View got = shown(R.id.tv_get_detail);
        assertEquals("90.5 minutes of real-time transcription", text(got, R.id.tv_get_detail));
        assertEquals("Valid for 30 days", text(got, R.id.tv_get_time));
        // 90.5 minutes × 60 = 5430 seconds of real-time time on the server.
        assertEquals(5430, state.timeLeft(user, 0));
        // Redeeming marks the code as used by this user.
        assertEquals(user, code.usedBy);
    }

    /** A card of whole minutes shows its one-digit quota. */
    @Test
    public void cardOfWholeMinutesShowsItsQuota() {
        // 5000 / 1000 = 5, a whole number, so the card shows "5" with no decimal part.
        state.issueCode(user, 1, 5000, 30, System.currentTimeMillis() + DAY);
        openCards();
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        assertTrue(Host.waitUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_code) != null, 5000));
        assertEquals("5", text(list.getChildAt(0), R.id.tv_time));
    }

    @Test
    public void unknownCodeShowsTheServersErrorAndAddsNothing() {
        openCards();
        // No code was issued under this text, so the server refuses it.
        redeem("NOSUCH01");

        // The server answers 8101 (invalid benefit code); the app shows its own text for that code.
        int message = com.nortalix.lib_base.R.id.tv_message;
        assertTrue(Host.waitUntil(() -> shown(message) != null, 5000));
        // The dialog text is compared with the app's own message for 8101, not with the server's
        // message checked below.
        assertEquals(Constant.getCodeMsg("8101"), text(shown(message), message));
        // BaseDataHandle keeps the server's answer code and message after the call.
        assertEquals("8101", BaseDataHandle.getIns().getNewCode());
        assertEquals("Invalid benefit code", BaseDataHandle.getIns().getMsg());
        // Neither type 0 nor type 1 time gained anything from the refused code.
        assertEquals(0, state.timeLeft(user, 0));
        assertEquals(0, state.timeLeft(user, 1));
    }

    /** The window of the showing dialog that has a view of that id, or null. */
    private static View shown(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog must be showing and contain the id, so a wait keeps polling past an older
        // dialog or one of another kind.
        return d != null && d.isShowing() && d.findViewById(id) != null ? d.getWindow().getDecorView() : null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

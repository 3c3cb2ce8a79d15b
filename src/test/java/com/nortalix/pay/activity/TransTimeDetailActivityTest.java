/*
 * Seeds StubServer's state with two time grants for a new user, copies the three balances into
 * SPUtil and opens the time detail screen by its route. Each tab is found by the type in its
 * fragment arguments. The test waits until the server's records have filled the general and
 * real-time lists and the file tab shows its empty image. It then checks each tab's balance text
 * and colour, the one general record's fields and dates, and that the purchase button starts the
 * purchase screen on its time packs.
 */
package com.nortalix.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.host.Host;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.pay.R;
import com.nortalix.pay.SignedInUser;
import com.nortalix.pay.fragment.TransTimeDetailFragment;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Time detail: each tab shows the time left and the server's records of that time with their use. */
@RunWith(RobolectricTestRunner.class)
public class TransTimeDetailActivityTest {
    /**
     * A day is 86,400,000 ms, and 30 * DAY = 2,592,000,000 would overflow an int, so the 24L keeps
     * every product built from DAY in long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void showsTheBalanceAndTheUsageRecords() {
        State state = StubServer.get().state;
        State.User user = SignedInUser.newUser("13800000104");
        long now = System.currentTimeMillis();
        // Amounts are in seconds, as the assertions read them: 36000 s shows as "10h" and 5400
        // used shows as "Used: 1.5h", leaving 30600 s = 8.5h. The span from yesterday to 30 days
        // ahead keeps the record current, so its expired label stays hidden.
        state.addTime(user, 2, 36000, "Welcome time", now - DAY, now + 30 * DAY).used = 5400;
        // 1800 s of real-time time is 0.5h, under the 3-hour mark, so that balance is drawn red;
        // type 1 gets no grant, so the file tab is empty and shows "0h".
        state.addTime(user, 0, 1800, "Real-time trial", now - DAY, now + 7 * DAY);
        // What the main screen stores from the server's time left.
        SPUtil.put("left_currency_trans_time", state.timeLeft(user, 2));
        SPUtil.put("left_real_trans_time", state.timeLeft(user, 0));
        SPUtil.put("left_file_trans_time", state.timeLeft(user, 1));

        AppCompatActivity from = Host.show(AppCompatActivity.class, new Intent()).get();
        ARouterUtils.startWithActivity(from, SetAction.SET_TRANS_TIME_DETAIL);
        TransTimeDetailActivity detail = Host.show(TransTimeDetailActivity.class, Host.nextStarted()).get();

        View general = tab(detail, TransTimeDetailFragment.TIME_TYPE_COMM);
        View real = tab(detail, TransTimeDetailFragment.TIME_TYPE_REAL);
        View file = tab(detail, TransTimeDetailFragment.TIME_TYPE_FILE);
        RecyclerView records = general.findViewById(R.id.rv_time_list);
        // The records come from the server after the screen opens, so this wait (up to 5 s) must
        // hold for all three tabs before any text is read.
        assertTrue(Host.waitUntil(() -> records.getChildCount() == 1
                && ((RecyclerView) real.findViewById(R.id.rv_time_list)).getChildCount() == 1
                && file.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE, 5000));

        // 8.5 hours left of general time, listed with its record; below 3 hours the time left is red.
        assertEquals("8.5h", text(general, R.id.tv_time_remain));
        int red = ContextCompat.getColor(detail, R.color.red2);
        // 8.5h is above the 3-hour mark, so the general balance keeps its normal colour.
        assertNotEquals(red, ((TextView) general.findViewById(R.id.tv_time_remain)).getCurrentTextColor());
        View record = records.getChildAt(0);
        assertEquals("Welcome time", text(record, R.id.tv_title));
        assertEquals("10h", text(record, R.id.tv_time));
        assertEquals("Used: 1.5h", text(record, R.id.tv_used));
        // The pattern uses the default time zone, so the expected days are the local dates of the
        // grant's start and end.
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd");
        assertEquals(day.format(new Date(now - DAY)), text(record, R.id.tv_begin_at));
        assertEquals(day.format(new Date(now + 30 * DAY)), text(record, R.id.tv_expire));
        assertEquals(View.GONE, record.findViewById(R.id.tv_expired_at).getVisibility());

        assertEquals("0.5h", text(real, R.id.tv_time_remain));
        assertEquals(red, ((TextView) real.findViewById(R.id.tv_time_remain)).getCurrentTextColor());
        assertEquals("0h", text(file, R.id.tv_time_remain));

        // Buying more opens the purchase screen on its time packs.
        detail.findViewById(R.id.tv_purchase).performClick();
        Intent next = Host.nextStarted();
        assertEquals(PurchaseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("checkToTimePage", false));
    }

    private static View tab(TransTimeDetailActivity activity, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Tabs are told apart only by the int stored under "param1" in their arguments; when
            // no fragment matches, the AssertionError names the missing type.
            if (f instanceof TransTimeDetailFragment && f.getArguments().getInt("param1") == type) return f.getView();
        }
        throw new AssertionError("no tab of type " + type);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

/*
 * Signs in an admin who has one child, Bob, and seeds the admin's points and four consumption
 * records on the stub server. Only two of those records are Bob's for the current month. The test
 * goes from the child account list to Bob's detail screen and renames him, checking the server's
 * nickname. It then opens the coupon page and checks the balance, the month shown and how many
 * records are used.
 */
package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

import java.util.Calendar;

/**
 * A child account's detail (from the child account list): its remark is renamed on the server, and its coupon
 * page shows the admin's point balance and what that account used this month.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Test
    public void renamesAChildAccountAndShowsItsUseOfThePoints() {
        State state = StubServer.get().state;
        State.Session s = SignIn.newUser("13800001441");
        SignIn.storeUserRow(s);
        State.User bob = state.newUser("13800001442");
        UserHandlers.ChildAccount child = UserHandlers.addChild(s.user, bob, "Bob");
        // The admin holds 1250 points, and the coupon page must show this balance.
        UserHandlers.POINTS.put(s.user.id, 1250);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added. The month is padded to two digits, so
        // March gives "-03".
        String month = String.format("%d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        UserHandlers.CONSUMPTIONS.add(new UserHandlers.Consumption(bob, month, "transcription", 30, 60));
        UserHandlers.CONSUMPTIONS.add(new UserHandlers.Consumption(bob, month, "translation", 10, 20));
        // This record is Bob's but from another month, and the next record is the admin's own.
        // Neither should be counted.
        UserHandlers.CONSUMPTIONS.add(new UserHandlers.Consumption(bob, "2001-01", "transcription", 5, 10));
        UserHandlers.CONSUMPTIONS.add(new UserHandlers.Consumption(s.user, month, "transcription", 5, 10));

        ChildAccountListActivity list = Host.show(ChildAccountListActivity.class, new Intent()).get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(Host.waitUntil(() -> rows.getChildCount() == 2, 5000)); // the letter's header and Bob
        rows.getChildAt(1).findViewById(R.id.cl).performClick();
        ChildAccountDetailActivity detail = SetScreens.next(ChildAccountDetailActivity.class).get();
        assertEquals("Bob", ((EditText) detail.findViewById(R.id.etRemark)).getText().toString());

        ((EditText) detail.findViewById(R.id.etRemark)).setText("Robert");
        SetScreens.tap(detail, R.id.tv_add);
        // The child object is the one the server holds, so its nickname is polled for the rename.
        assertTrue(Host.waitUntil(() -> "Robert".equals(child.nickname), 5000));

        Host.waitUntil(() -> false, 1100); // the screen ignores a second tap within a second
        SetScreens.tap(detail, R.id.cl_quan);
        CouponActivity coupons = SetScreens.next(CouponActivity.class).get();
        TextView balance = coupons.findViewById(R.id.tv_coupon_num);
        // Commas are removed so a grouped display such as "1,250" still matches.
        assertTrue(Host.waitUntil(() -> balance.getText().toString().replace(",", "").contains("1250"), 5000));
        // The page opens on the current month, in the same year-month form used for the records.
        assertEquals(month, ((TextView) coupons.findViewById(R.id.tv_date)).getText().toString());
        RecyclerView used = coupons.findViewById(R.id.recyclerview);
        // Bob's two records of this month (and the list's footer).
        assertTrue(Host.waitUntil(() -> used.getAdapter() != null && used.getAdapter().getItemCount() >= 2, 5000));
        // At most three items means neither the old month's record nor the admin's own record is
        // listed.
        assertTrue(used.getAdapter().getItemCount() <= 3);
    }
}

/*
 * Builds three TransTimeListBean.DetailBean records from JSON with Gson and binds them through
 * SpaceDetailAdapter in a bare RecyclerView. One record is flagged expired, one starts two days
 * ahead and one has empty dates. After the three rows are laid out, the test checks each row's
 * expired label, title colour, used text and dates.
 */
package com.nortalix.pay.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nortalix.common.model.TransTimeListBean;
import com.nortalix.host.Host;
import com.nortalix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/** How a time record is shown when it has expired, has not begun yet, or has no dates. */
@RunWith(RobolectricTestRunner.class)
public class SpaceDetailAdapterTest {

    @Test
    public void expiredRecordIsDimmedAndAFutureOneIsNotYetInEffect() {
        AppCompatActivity activity = Host.show(AppCompatActivity.class, new Intent()).get();
        long now = System.currentTimeMillis();
        // 86400000L is a day in milliseconds; the future record runs from 2 to 30 days ahead,
        // written as UTC timestamps by utc().
        List<TransTimeListBean.DetailBean> records = new ArrayList<>(List.of(
                record(3600, 7200, "Old pack", "2020-01-01T00:00:00", "2020-12-31T00:00:00", true),
                record(0, 36000, "Next pack", utc(now + 2 * 86400000L), utc(now + 30 * 86400000L), false),
                record(600, 1800, "Gift", "", "", false)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        SpaceDetailAdapter adapter = new SpaceDetailAdapter(activity, R.layout.item_trans_time_detail);
        // With the footer off, the three children are exactly the three records the wait counts.
        adapter.isShowFooter(false);
        list.setAdapter(adapter);
        adapter.setmDate(records);
        assertTrue(Host.waitUntil(() -> list.getChildCount() == 3, 2000));

        View expired = list.getChildAt(0);
        assertEquals(View.VISIBLE, expired.findViewById(R.id.tv_expired_at).getVisibility());
        // The expired flag dims the title to color_cc and shows the expired label, while a current
        // or future record keeps black_11.
        assertEquals(ContextCompat.getColor(activity, R.color.color_cc), ((TextView) expired.findViewById(R.id.tv_title)).getCurrentTextColor());
        // Amounts are in seconds: 3600 used shows as "Used: 1h" and 7200 total shows as "2h".
        assertEquals("Used: 1h", text(expired, R.id.tv_used));
        assertEquals("2h", text(expired, R.id.tv_time));

        View future = list.getChildAt(1);
        assertEquals(View.GONE, future.findViewById(R.id.tv_expired_at).getVisibility());
        assertEquals(ContextCompat.getColor(activity, R.color.black_11), ((TextView) future.findViewById(R.id.tv_title)).getCurrentTextColor());
        // A record that has not begun shows this text in place of its used time.
        assertEquals("Not yet in effect", text(future, R.id.tv_used));
        // The begin date is expected as the local date of that instant, even though utc() wrote it
        // in UTC.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date(now + 2 * 86400000L)), text(future, R.id.tv_begin_at));

        View undated = list.getChildAt(2);
        // 600 s is 0.1666… h, shown rounded to one decimal as 0.2h.
        assertEquals("Used: 0.2h", text(undated, R.id.tv_used));
        // Empty begin and end strings each show as a single space.
        assertEquals(" ", text(undated, R.id.tv_begin_at));
        assertEquals(" ", text(undated, R.id.tv_expire));
    }

    private static TransTimeListBean.DetailBean record(int used, int total, String source, String beginAt, String expireAt,
                                                       boolean expired) {
        // Strings go into the JSON unescaped, so the source and the dates must not contain quotes.
        String json = "{\"used\":" + used + ",\"total\":" + total + ",\"sourceText\":\"" + source + "\",\"beginAt\":\""
                + beginAt + "\",\"expireAt\":\"" + expireAt + "\",\"expired\":" + expired + "}";
        return new Gson().fromJson(json, TransTimeListBean.DetailBean.class);
    }

    private static String utc(long millis) {
        // The pattern carries no zone, so the UTC zone set below decides which wall time is
        // written.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}

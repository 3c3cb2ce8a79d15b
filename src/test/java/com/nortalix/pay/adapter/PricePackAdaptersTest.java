/*
 * Turns JSON into PricePackageList objects with Gson, binds them through the time-pack adapter or
 * the VIP adapter into a bare RecyclerView set as the activity's content, and reads each row's
 * text views once the rows are laid out. Both adapters use the same row layout but fill the tag
 * differently: the time-pack one shows the saving, the VIP one the promotion text.
 */
package com.nortalix.pay.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nortalix.common.model.PricePackageList;
import com.nortalix.host.Host;
import com.nortalix.lib_base.databinding.MyBindingAdapter;
import com.nortalix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** How the two package lists show a price package. */
@RunWith(RobolectricTestRunner.class)
public class PricePackAdaptersTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, whose content
     * the show helper replaces.
     */
    private final AppCompatActivity activity = Host.show(AppCompatActivity.class, new Intent()).get();

    /** Time packs: the price without trailing zeros, the original struck through, the saving as the tag. */
    @Test
    public void timePackShowsPriceStruckOriginalAndSaving() {
        RecyclerView list = show(new PackPriceAdapter(activity, R.layout.item_vip_package_buy),
                pack(12, 49.9f, 90f, "", ""), pack(13, 149f, 300f, "Most hours", ""));

        View a = list.getChildAt(0);
        assertEquals("49.9", text(a, R.id.tv_price));
        // 90f would print as "90.0" through Float.toString, so "90" shows that the trailing zero
        // is dropped.
        assertEquals("90", text(a, R.id.tv_standard_price));
        assertTrue((((TextView) a.findViewById(R.id.tv_standard_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The saving is the original price minus the price: 90 − 49.9 = 40.1, and for the second
        // pack 300 − 149 = 151.
        assertEquals("Save 40.1", text(a, R.id.tv_tag));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_tag).getVisibility());
        // An empty remark hides its view, while the second pack's "Most hours" is shown.
        assertEquals(View.GONE, a.findViewById(R.id.tv_remark).getVisibility());
        // The 365 comes from the JSON's expire field, which is the same for every pack this helper
        // makes.
        assertEquals("Valid for 365 days", text(a, R.id.tv_valid_time));
        View b = list.getChildAt(1);
        assertEquals("149", text(b, R.id.tv_price));
        assertEquals("Save 151", text(b, R.id.tv_tag));
        assertEquals("Most hours", text(b, R.id.tv_remark));
    }

    /** VIP packages: the tag is the package's promotion, and is hidden when it has none. */
    @Test
    public void vipPackShowsItsPromotionOnlyWhenItHasOne() {
        RecyclerView list = show(new VipPackAdapter(activity, R.layout.item_vip_package_buy),
                pack(1, 19.9f, 30f, "", "Popular"), pack(2, 58f, 90f, "", ""));

        assertEquals("Popular", text(list.getChildAt(0), R.id.tv_tag));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_tag).getVisibility());
        // The second pack's promotionDesc is empty, so its tag is hidden even though it still has
        // a saving.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_tag).getVisibility());
        assertEquals("19.9", text(list.getChildAt(0), R.id.tv_price));
        assertTrue((((TextView) list.getChildAt(1).findViewById(R.id.tv_standard_price)).getPaintFlags()
                & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }


    private static PricePackageList pack(int id, float price, float originalPrice, String remark, String promotion) {
        // Floats are concatenated through Float.toString, e.g. 49.9f as 49.9 and 90f as 90.0. The
        // remark and promotion go in unescaped, so they must not hold quotes or backslashes.
        String json = "{\"id\":" + id + ",\"priceUuid\":\"price-" + id + "\",\"productName\":\"Pack " + id + "\",\"price\":"
                + price + ",\"originalPrice\":" + originalPrice + ",\"expire\":365,\"remark\":\"" + remark
                + "\",\"promotionDesc\":\"" + promotion + "\"}";
        return new Gson().fromJson(json, PricePackageList.class);
    }

    /** The adapter's list on a screen, laid out, as the purchase pages show it (no footer). */
    @SuppressWarnings("unchecked")
    private RecyclerView show(MyBindingAdapter adapter, PricePackageList... packs) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // With the footer off, every child is a package row, which the wait on packs.length and
        // the getChildAt indexes depend on.
        adapter.isShowFooter(false);
        list.setAdapter(adapter);
        // The varargs go in as a new ArrayList, a mutable list rather than the fixed one List.of
        // returns.
        adapter.setmDate(new ArrayList<>(List.of(packs)));
        // Rows are created on the main looper after the data is set, so the helper waits up to 2 s
        // for them.
        assertTrue(Host.waitUntil(() -> list.getChildCount() == packs.length, 2000));
        return list;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}

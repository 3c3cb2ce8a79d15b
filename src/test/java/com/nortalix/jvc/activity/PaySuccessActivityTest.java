package com.nortalix.jvc.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The page after a paid order (the pay screen opens it only when a payment completes, which never happens here,
 * so the host opens it): "order detail" opens the purchase list and closes the page; "back" opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PaySuccessActivityTest {

    @Test
    public void opensTheOrdersOrTheMainScreen() {
        PaySuccessActivity paid = Host.show(PaySuccessActivity.class, new Intent()).get();
        SetScreens.tap(paid, R.id.tv_back);
        SetScreens.started(MainActivity.class.getName());

        Host.waitUntil(() -> false, 1100); // the page ignores a second tap within a second
        SetScreens.tap(paid, R.id.tv_order_detail);
        SetScreens.started(PurchaseListActivity.class.getName());
        assertTrue(paid.isFinishing());
    }
}

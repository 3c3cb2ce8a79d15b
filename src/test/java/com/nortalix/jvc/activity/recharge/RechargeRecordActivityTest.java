package com.nortalix.jvc.activity.recharge;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.server.State;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The recharge records (nothing in the app opens them, so the host does): the user's recharge orders from the
 * server (none: no recharge is on sale, so the empty page shows, not the error page); its "invoice" link opens
 * the invoice screen, whose history lists the issued invoices and opens one.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeRecordActivityTest {

    @Test
    public void showsTheServersEmptyListAndOpensTheInvoices() {
        State.Session s = SignIn.newUser("13800001451");
        SignIn.storeUserRow(s);
        RechargeRecordActivity records = Host.show(RechargeRecordActivity.class, new Intent()).get();
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(records).contains(records.getString(R.string.purchase_list_null)), 5000));

        records.titleBar().rightTextView().performClick();
        FaPiaoActivity fapiao = SetScreens.next(FaPiaoActivity.class).get();
        fapiao.findViewById(R.id.slHistory).performClick();
        KaiPiaoRecordActivity history = SetScreens.next(KaiPiaoRecordActivity.class).get();
        androidx.recyclerview.widget.RecyclerView rows = history.findViewById(R.id.recyclerView);
        assertTrue(Host.waitUntil(() -> rows.getChildCount() > 0, 3000));
        rows.getChildAt(0).performClick();
        FaPiaoDetailActivity detail = SetScreens.next(FaPiaoDetailActivity.class).get();
        // The detail's "more" section folds away and back.
        android.widget.TextView expand = detail.findViewById(R.id.tvExpand);
        detail.findViewById(R.id.flExpand).performClick();
        assertTrue(Host.waitUntil(() -> detail.getString(R.string.more_content).equals(expand.getText().toString()), 2000));
    }
}

package com.nortalix.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.pay.PayHelper;
import com.nortalix.common.util.AppUtils;
import com.nortalix.host.Host;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.pay.R;
import com.nortalix.pay.SignedInUser;
import com.nortalix.pay.fragment.TransTimeBuyFragment;
import com.nortalix.pay.fragment.VipBuyFragment;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Purchase: the server's packages are listed, one is picked, paying makes an order that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    @Test
    public void payingCreatesAnUnpaidOrderAndGrantsNothing() {
        State state = StubServer.get().state;
        State.User user = SignedInUser.newUser("13800000101");
        AppCompatActivity from = Host.show(AppCompatActivity.class, new Intent()).get();

        // The way in for a user who is not a VIP (e.g. when transcription time has run out).
        AppUtils.jumpToPurchase(from, false);
        Intent intent = Host.nextStarted();
        assertEquals(PurchaseActivity.class.getName(), intent.getComponent().getClassName());
        PurchaseActivity purchase = Host.show(PurchaseActivity.class, intent).get();

        View vip = fragment(purchase, VipBuyFragment.class).getView();
        RecyclerView vipList = vip.findViewById(R.id.recyclerview);
        RecyclerView timeList = fragment(purchase, TransTimeBuyFragment.class).getView().findViewById(R.id.recyclerview);
        assertTrue(Host.waitUntil(() -> vipList.getChildCount() == 3 && timeList.getChildCount() == 3, 10000));
        assertEquals(List.of("VIP 1 month", "VIP 3 months", "VIP 12 months"), names(vipList));
        assertEquals(List.of("10 hours", "30 hours", "100 hours"), names(timeList));

        // The first package is picked at first; a tap picks another.
        assertTrue(picked(vipList.getChildAt(0)));
        vipList.getChildAt(1).performClick();
        assertTrue(Host.waitUntil(() -> picked(vipList.getChildAt(1)), 2000));
        assertFalse(picked(vipList.getChildAt(0)));

        ((CheckBox) vip.findViewById(R.id.cb_agreement)).setChecked(true);
        vip.findViewById(R.id.tv_join_vip).performClick();

        // The server makes an unpaid order for it, and the pay-way chooser shows its price.
        PopupWindow[] chooser = new PopupWindow[1];
        assertTrue(Host.waitUntil(() -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && chooser[0].isShowing(), 5000));
        List<State.Order> orders = state.orders.stream().filter(o -> o.user == user).collect(Collectors.toList());
        assertEquals(1, orders.size());
        State.Order order = orders.get(0);
        assertEquals("VIP 3 months", order.pack.productName);
        View chooserView = chooser[0].getContentView();
        assertEquals("58", ((TextView) chooserView.findViewById(R.id.tv_real_pay_amount)).getText().toString());

        // Alipay, the chooser's default: the payment app is not there, so the payment fails and is ended.
        chooserView.findViewById(R.id.tv_do_pay).performClick();
        assertTrue(Host.waitUntil(() -> order.paymentType == 9 && order.payStatus == 1, 5000));
        assertTrue(Host.waitUntil(() -> SignedInUser.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Alipay is not available on this device"), 2000));
        assertTrue((Boolean) SPUtil.get("has_new_order", false));

        // Nothing was granted: no VIP on the server or on the phone, no time.
        assertEquals(0, user.vip);
        for (int type = 0; type <= 2; type++) assertEquals(0, state.timeLeft(user, type));
        assertFalse(new SQLiteDataBaseManager(purchase).getUserInfo().isVip());
    }

    /**
     * Paid, as only a test can make it (the WeChat answer set here): a time pack does not make the user a VIP
     * on the phone.
     */
    @Test
    public void paidTimePackDoesNotMakeTheUserVip() {
        SignedInUser.newUser("13800000106");
        AppCompatActivity from = Host.show(AppCompatActivity.class, new Intent()).get();
        // The way in for a VIP: the time packs page.
        AppUtils.jumpToPurchase(from, true);
        ActivityController<PurchaseActivity> controller = Host.show(PurchaseActivity.class, Host.nextStarted());
        PurchaseActivity purchase = controller.get();
        View time = fragment(purchase, TransTimeBuyFragment.class).getView();
        RecyclerView timeList = time.findViewById(R.id.recyclerview);
        assertTrue(Host.waitUntil(() -> timeList.getChildCount() == 3, 5000));

        time.findViewById(R.id.tv_do_pay).performClick();
        assertTrue(Host.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000));
        DataHandle.getIns().setWxPayStatus(PayHelper.WX_PAY_STATUS_SUCCESS);
        controller.pause().resume();

        assertTrue(Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null && SignedInUser.texts(
                ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Payment succeeded"), 5000));
        assertFalse(new SQLiteDataBaseManager(purchase).getUserInfo().isVip());
    }

    private static Fragment fragment(PurchaseActivity activity, Class<? extends Fragment> cls) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst().get();
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    private static boolean picked(View item) {
        return shadowOf(item.findViewById(R.id.cl).getBackground()).getCreatedFromResId() == R.drawable.shape_content_time_pack_file;
    }
}

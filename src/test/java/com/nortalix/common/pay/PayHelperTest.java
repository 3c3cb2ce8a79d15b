/*
 * Drives the purchase screen through two payments and checks the order that StubServer records for
 * each. Each test signs in a new user, waits for the VIP page to settle, accepts the agreement and
 * taps join, which shows the pay-way popup and creates the user's order on the server. Alipay ends
 * with an "unavailable" dialog, and the order is left unpaid with type 9. WeChat goes through
 * WXPayEntryActivity; the purchase screen is then resumed, and the order is left unpaid with type
 * 5 and no VIP granted.
 */
package com.nortalix.common.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nortalix.common.SignIn;
import com.nortalix.common.model.DataHandle;
import com.nortalix.host.Host;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.pay.R;
import com.nortalix.pay.activity.PurchaseActivity;
import com.nortalix.pay.fragment.VipBuyFragment;
import com.nortalix.jvc.wxapi.WXPayEntryActivity;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Paying as the purchase screen does it: the order comes from the server stand-in, the pay SDK stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayHelperTest {

    /**
     * The newest PopupWindow that Robolectric recorded for the application, or null if none has
     * been shown yet; the tests use it to find the pay-way choice.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void orderPaidWithAlipayIsShownAsNotPaid() {
        // A fresh phone number per test gives a distinct user, whose object later picks that
        // user's order out of the shared server state by identity.
        State.Session s = SignIn.newUser("13800000501");
        SignIn.storeUserRow(s);
        PurchaseActivity screen = Host.show(PurchaseActivity.class, new Intent()).get();
        View vip = null;
        // If the screen holds no VipBuyFragment, vip stays null and the wait below fails on a
        // NullPointerException.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof VipBuyFragment) vip = f.getView();
        }
        // The lambdas need an effectively final variable, and vip is reassigned inside the loop.
        View page = vip;
        assertTrue(Host.waitUntil(() -> ((TextView) page.findViewById(R.id.tv_join_vip)).isEnabled()
                && latestPopup() == null, 2_000));
        // The condition never holds, so this only runs the main looper for about 500 ms, letting
        // pending work finish before the click.
        Host.waitUntil(() -> false, 500);

        ((CheckBox) page.findViewById(R.id.cb_agreement)).setChecked(true);
        page.findViewById(R.id.tv_join_vip).performClick();
        assertTrue("no pay-way choice", Host.waitUntil(() -> latestPopup() != null, 10_000));
        PopupWindow payWay = latestPopup();
        // The order is matched by the user object, so it must be created by the join click;
        // otherwise get() throws NoSuchElementException.
        State.Order order = StubServer.get().state.orders.stream().filter(o -> o.user == s.user).findFirst().get();
        assertEquals("VIP 1 month", order.pack.productName);

        // No pay way is picked first, so paying uses the popup's default, which the assertions
        // below expect to be Alipay.
        payWay.getContentView().findViewById(R.id.tv_do_pay).performClick();

        assertTrue(Host.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(com.nortalix.lib_base.R.id.tv_message) != null;
        }, 10_000));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Alipay is not available on this device",
                ((TextView) shown.findViewById(com.nortalix.lib_base.R.id.tv_message)).getText().toString());
        // Reads the flag with a default of false, so the assertion only passes if the payment
        // attempt stored it as true.
        assertTrue((Boolean) SPUtil.get("has_new_order", false));
        // the started payment is closed again: the order stays unpaid, paid with Alipay (9)
        assertTrue(Host.waitUntil(() -> order.payStatus == 1, 5_000));
        assertEquals(9, order.paymentType);
    }

    @Test
    public void orderPaidWithWechatIsAnsweredUnpaidThroughItsEntryScreen() {
        State.Session s = SignIn.newUser("13800000502");
        SignIn.storeUserRow(s);
        ActivityController<PurchaseActivity> controller = Host.show(PurchaseActivity.class, new Intent());
        View page = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VipBuyFragment).findFirst().get().getView();
        assertTrue(Host.waitUntil(() -> ((TextView) page.findViewById(R.id.tv_join_vip)).isEnabled(), 2_000));
        Host.waitUntil(() -> false, 500);
        ((CheckBox) page.findViewById(R.id.cb_agreement)).setChecked(true);
        page.findViewById(R.id.tv_join_vip).performClick();
        assertTrue(Host.waitUntil(() -> latestPopup() != null, 10_000));
        View payWay = latestPopup().getContentView();
        State.Order order = StubServer.get().state.orders.stream().filter(o -> o.user == s.user).findFirst().get();
        // The current IWXAPI is kept so that the wrapper below can delegate every call to it.
        IWXAPI wx = DataHandle.getIns().getWxapi();
        // A one-element array lets the anonymous class record the request it sees.
        PayReq[] sent = new PayReq[1];
        DataHandle.getIns().setWxapi(new IWXAPI() {
            public boolean registerApp(String id) { return wx.registerApp(id); }
            // Records the request before passing it on; the cast assumes that only pay requests
            // are sent during this test.
            public boolean sendReq(BaseReq req) { sent[0] = (PayReq) req; return wx.sendReq(req); }
            public boolean handleIntent(Intent i, IWXAPIEventHandler h) { return wx.handleIntent(i, h); }
        });

        // WeChat must be chosen before tapping pay, or the default way would be used.
        payWay.findViewById(R.id.rl_wx_pay).performClick();
        payWay.findViewById(R.id.tv_do_pay).performClick();

        // WeChat (5) answers through the app's entry screen that nothing was paid; back on the purchase screen
        // the payment fails and is closed, and nothing is granted
        assertTrue(Host.waitUntil(() -> order.paymentType == 5, 5_000));
        Intent[] entry = new Intent[1];
        // The assignment inside the condition keeps the first non-null intent, which is the one
        // WeChat's answer arrives with.
        assertTrue(Host.waitUntil(() -> (entry[0] = Host.nextStarted()) != null, 5_000));
        assertTrue(Host.show(WXPayEntryActivity.class, entry[0]).get().isFinishing());
        // Pausing and resuming stands for returning from WeChat, and the failure dialog is read
        // only afterwards.
        controller.pause().resume();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Payment failed", ((TextView) shown.findViewById(com.nortalix.lib_base.R.id.tv_message)).getText().toString());
        assertTrue(Host.waitUntil(() -> order.payStatus == 1, 5_000));
        assertEquals(0, s.user.vip);
        // the request WeChat got is the order's prepay session, signed
        assertEquals("wx" + order.payOrderNo, sent[0].prepayId);
        // The signature must be exactly 32 uppercase hex characters.
        assertTrue(!sent[0].appId.isEmpty() && !sent[0].partnerId.isEmpty() && sent[0].sign.matches("[0-9A-F]{32}"));
    }
}

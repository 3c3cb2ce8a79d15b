/*
 * Drives the invoice screens against the stub server. A signed-in user's purchase list opens the
 * invoice list. The request form refuses to send until the company name, tax number and email are
 * filled in, then shows a confirmation dialog whose confirm button closes the screen. The invoice
 * screen lists titles, opens one for editing and shows the help text. Dialog texts are read by
 * walking the dialog's own view tree, because a dialog draws in its own window apart from the
 * activity's views.
 */
package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.recharge.EditTaiTouActivity;
import com.nortalix.jvc.activity.recharge.FaPiaoActivity;
import com.nortalix.jvc.activity.recharge.FaPiaoHelpActivity;
import com.nortalix.jvc.activity.recharge.TaiTouListActivity;
import com.nortalix.server.State;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Invoices: the purchase list opens the (empty) invoice list; an invoice request needs a company name, a tax
 * number and an email, then says it was sent; the invoice screen lists the invoice titles and opens one to edit.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceCreateActivityTest {

    @Test
    public void requestsAnInvoiceOnlyWhenFilledIn() {
        // Storing the user row signs the app in as this new user before the purchase list opens.
        State.Session s = SignIn.newUser("13800001431");
        SignIn.storeUserRow(s);
        PurchaseListActivity purchases = Host.show(PurchaseListActivity.class, new Intent()).get();
        purchases.findViewById(R.id.htlv_right_two_icon).performClick();
        InvoiceListActivity invoices = SetScreens.next(InvoiceListActivity.class).get();
        // The invoice list may show either the empty-list text or a single row, so the wait
        // accepts both.
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(invoices).contains(invoices.getString(R.string.purchase_list_null))
                || ((RecyclerView) invoices.findViewById(R.id.recyclerView_record)).getChildCount() == 1, 3000));

        // The request form is opened directly with an order id extra, not reached from the invoice
        // list.
        Intent create = new Intent().putExtra("orderId", 7);
        InvoiceCreateActivity screen = Host.show(InvoiceCreateActivity.class, create).get();
        SetScreens.tap(screen, R.id.tv_send);
        // Each tap on send checks the fields in order. With every field empty, the company-name
        // hint shows first. Once the name and tax number are set, the email hint comes next.
        assertEquals(screen.getString(R.string.invoice_companyname_), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_company_name)).setText("Nortalix Ltd");
        ((EditText) screen.findViewById(R.id.et_company_shuihao)).setText("91330200MA2GQ1234X");
        SetScreens.tap(screen, R.id.tv_send);
        assertEquals(screen.getString(R.string.invoice_email_), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_email)).setText("office@nortalix.example");
        SetScreens.tap(screen, R.id.tv_send);
        // The confirmation is a dialog, so its text is checked through texts rather than through
        // the activity's views.
        Dialog sent = ShadowDialog.getLatestDialog();
        assertTrue(sent.isShowing());
        assertTrue(texts(sent).contains(screen.getString(R.string.invoice_do)));
        // tv_right is the dialog's confirm button, and tapping it finishes the request screen.
        sent.findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        assertTrue(Host.waitUntil(screen::isFinishing, 2000));
    }

    @Test
    public void theInvoiceScreenListsTitlesAndOpensOneToEdit() {
        FaPiaoActivity fapiao = Host.show(FaPiaoActivity.class, new Intent()).get();
        assertTrue(Host.visibleTexts(fapiao).contains(fapiao.getString(R.string.kaifapiao)));
        fapiao.findViewById(R.id.slTaiTou).performClick();
        TaiTouListActivity titles = SetScreens.next(TaiTouListActivity.class).get();
        RecyclerView rows = titles.findViewById(R.id.recyclerView);
        assertTrue(Host.waitUntil(() -> rows.getChildCount() > 0, 3000));
        // Tapping the first title row opens the edit screen for that title.
        rows.getChildAt(0).performClick();
        EditTaiTouActivity edit = SetScreens.next(EditTaiTouActivity.class).get();
        assertTrue(Host.visibleTexts(edit).contains(edit.getString(R.string.changyong_taitou)));

        // The help page shows the help text with its line breaks.
        fapiao.findViewById(R.id.slHelper).performClick();
        FaPiaoHelpActivity help = SetScreens.next(FaPiaoHelpActivity.class).get();
        String text = ((TextView) help.findViewById(R.id.tvHelp)).getText().toString();
        // The help string holds its line breaks as the marker _n_, which the screen turns into
        // newlines before showing the text.
        assertEquals(help.getString(R.string.ticket_help_content).replace("_n_", "\n"), text);
    }

    /**
     * Collects every non-empty text in the dialog's window, depth first from the decor view down.
     */
    private static java.util.List<String> texts(Dialog d) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(d.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(android.view.View v, java.util.List<String> out) {
        // Empty texts are skipped, so the list holds only wording that is actually shown.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            // Recurses into each child, so texts in nested layouts are found at any depth.
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }
}

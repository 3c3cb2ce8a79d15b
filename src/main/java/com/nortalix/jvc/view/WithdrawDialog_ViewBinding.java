/*
 * Binds WithdrawDialog's view fields and click handlers from a source view, and unbind releases
 * them. Each required lookup throws, with the quoted description naming the field or method, if
 * the id is missing from the layout. All three clickable views route through onViewClicked via
 * DebouncingOnClickListener, which drops rapid repeat clicks. tv_all is looked up only for its
 * listener, so no field is assigned for it.
 */
package com.nortalix.jvc.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;

public class WithdrawDialog_ViewBinding implements Unbinder {
    private WithdrawDialog target;

    /**
     * Kept so unbind can detach the click listeners after the target's fields are cleared.
     */
    private View cancelView;
    private View withdrawView;
    private View allView;

    public WithdrawDialog_ViewBinding(WithdrawDialog target) {
        // Uses the target itself as the source view, matching WithdrawDialog's bind call on its
        // own root.
        this(target, target);
    }

    public WithdrawDialog_ViewBinding(final WithdrawDialog target, View source) {
        this.target = target;

        View cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(cancel, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        cancelView = cancel;
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.etAli = Utils.findRequiredViewAsType(source, R.id.et_ali, "field 'etAli'", EditText.class);
        target.lineAli = Utils.findRequiredView(source, R.id.line_ali, "field 'lineAli'");
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.lineMoney = Utils.findRequiredView(source, R.id.line_money, "field 'lineMoney'");

        View withdraw = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
        target.tvWithdraw = Utils.castView(withdraw, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        withdrawView = withdraw;
        withdraw.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Required too: a layout without tv_all fails here even though no field depends on it.
        View all = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
        allView = all;
        all.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    public void unbind() {
        WithdrawDialog target = this.target;
        // Bindings can be released once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCancel = null;
        target.etAli = null;
        target.lineAli = null;
        target.money = null;
        target.etMoney = null;
        target.lineMoney = null;
        target.tvWithdraw = null;

        // Removing the listeners drops the anonymous classes that reference the target, so the
        // views no longer keep it alive.
        cancelView.setOnClickListener(null);
        cancelView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        allView.setOnClickListener(null);
        allView = null;
    }
}

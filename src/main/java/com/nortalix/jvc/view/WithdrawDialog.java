/*
 * Dialog that collects an account string and an amount, enabling the withdraw button only while
 * both fields pass LayoutUtil.isFilled. On withdraw it hands both raw strings to the registered
 * WithdrawListener and closes. Only the (Context, AttributeSet) constructor inflates, binds and
 * builds the dialog; the single-argument constructor sets up none of it. Text watchers on both
 * fields keep the button state current, and focus listeners recolour each field's underline.
 */
package com.nortalix.jvc.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.R2;
import com.nortalix.lib_base.util.LayoutUtil;

public class WithdrawDialog extends ConstraintLayout {

    Context context;
    Dialog dialog;
    @BindView(R2.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R2.id.et_ali)
    EditText etAli;
    @BindView(R2.id.line_ali)
    View lineAli;
    @BindView(R2.id.money)
    TextView money;
    @BindView(R2.id.et_money)
    EditText etMoney;
    @BindView(R2.id.line_money)
    View lineMoney;
    @BindView(R2.id.tv_withdraw)
    TextView tvWithdraw;
    /**
     * Must be set through setListener before the withdraw button is pressed, since onViewClicked
     * calls it without a null check.
     */
    public WithdrawListener listener;

    public void setListener(WithdrawListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public WithdrawDialog(Context context) {
        super(context);
    }

    public WithdrawDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = inflate(context, R.layout.dialog_withdraw, this);
        // Inflating with this as root returns this, so the fields are filled through
        // WithdrawDialog_ViewBinding; initView must run after this because it uses those fields.
        ButterKnife.bind(view);

        initView();

        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // With no window, the cancel settings, the keyboard-hiding dismiss listener and centre
        // gravity are all skipped.
        if (window == null) return;
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        //关闭时隐藏输入法

        dialog.setOnDismissListener(di -> {
            // Runs on every way of closing (cancel icon, withdraw, outside tap, back key), hiding
            // the keyboard through the amount field.
            KeyboardUtils.hideSoftInput(etMoney);
        });

        window.setGravity(Gravity.CENTER);
    }

    private void initView() {

        etAli.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit re-checks whether both fields are filled and restyles the button.
                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshBtn();

                // An empty amount field shows at 16 sp regular; typing the first character
                // switches it to 24 sp fake-bold, and clearing it switches back.
                if (s.length() == 0) {
                    etMoney.setTextSize(16);
                    etMoney.getPaint().setFakeBoldText(false);
                } else {
                    etMoney.setTextSize(24);
                    etMoney.getPaint().setFakeBoldText(true);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The underline turns the primary colour while its field has focus and the plain line
        // colour otherwise.
        etAli.setOnFocusChangeListener((v, hasFocus) -> lineAli.setBackgroundColor(getResources().getColor(hasFocus ? R.color.colorPrimary : R.color.line_h)));
        etMoney.setOnFocusChangeListener((v, hasFocus) -> lineMoney.setBackgroundColor(getResources().getColor(hasFocus ? R.color.colorPrimary : R.color.line_h)));

        // Initial state before any typing: small amount text and a disabled button, matching an
        // empty form.
        etMoney.setTextSize(16);
        LayoutUtil.isBtnCanClick(tvWithdraw, false);

    }

    @OnClick({R2.id.tv_all, R2.id.tv_withdraw, R2.id.iv_cancel})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_all) {
            // Fills a fixed amount string; setText fires the watcher, so size, boldness and button
            // state update too, and the cursor is moved to the end.
            etMoney.setText("888.88");
            etMoney.setSelection(etMoney.length());
        } else if (id == R.id.tv_withdraw) {
            // Passes the text of both fields unparsed and then closes the dialog.
            listener.click2Withdraw(etAli.getText().toString(), etMoney.getText().toString());
            dialog.dismiss();
        } else if (id == R.id.iv_cancel) {
            dialog.dismiss();
        }
    }

    private void refreshBtn() {
        // Filled form gets the active background and text colour; otherwise the inactive style,
        // with clicking turned on or off to match.
        if (LayoutUtil.isFilled(etAli, etMoney)) {
            tvWithdraw.setBackgroundResource(R.drawable.btn_logout);
            tvWithdraw.setTextColor(getResources().getColor(R.color.home_txt));
            LayoutUtil.isBtnCanClick(tvWithdraw, true);

        } else {
            tvWithdraw.setBackgroundResource(R.drawable.btn_logout_);
            tvWithdraw.setTextColor(getResources().getColor(R.color.white));
            LayoutUtil.isBtnCanClick(tvWithdraw, false);
        }
    }

    public interface WithdrawListener {
        void click2Withdraw(String account, String money);
    }
}

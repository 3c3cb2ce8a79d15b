/*
 * Creates a new sub-account for the account name passed in as "childAccount", collecting a
 * nickname, a password typed twice and an authority flag. initView reads the extras and attaches a
 * watcher to each of the three inputs, so refreshBtn restyles and enables the apply button only
 * while all three are filled. Tapping apply runs toApply, which checks the password format and the
 * match locally before sending the add request. On success it closes both this screen and
 * ChildAccountSearchActivity.
 */
package com.nortalix.jvc.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.nortalix.jvc.R;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.RegexUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

public class ChildAccountInexistence2AddActivity extends BaseSwipebackActivity {

    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.etNickname)
    EditText etNickname;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etRepwd)
    EditText etRepwd;
    @BindView(R.id.aSwitch)
    Switch aSwitch;
    @BindView(R.id.tv_apply)
    TextView tvApply;

    /**
     * Extras of the starting intent; must hold "childAccount" and "fatherAccountNickname".
     */
    Bundle bundle;
    /**
     * Account to create; shown in tvAccount and sent as the second addAccount argument.
     */
    String childAccount;
    String fatherAccountNickname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_child_account_inexistence_2_add;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
    }

    @Override
    public void initView() {
        super.initView();

        bundle = getIntent().getExtras();
        childAccount = bundle.getString("childAccount");
        fatherAccountNickname = bundle.getString("fatherAccountNickname");

        tvCompanyName.setText(fatherAccountNickname);
        tvAccount.setText(childAccount);

        // Only onTextChanged does work in each watcher, so every keystroke in any of the three
        // fields re-runs refreshBtn and the button follows the latest state of all three.
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etRepwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Brings the keyboard up for the nickname field whenever the window regains focus.
            KeyboardUtils.showSoftInput(etNickname);
        }
    }

    @OnClick(R.id.tv_apply)
    public void onClick(View view) {
        // 防止重复点击
        if (AntiShake.check(this)) {
            // Clicks arriving too soon after the previous one are dropped so the request is not
            // sent twice.
            return;
        }

        switch (view.getId()) {
            case R.id.tv_apply:
                toApply();
                break;
        }
    }

    /**
     * 刷新按钮
     */
    private void refreshBtn() {
        // isFilled is given all three fields; with nickname and password typed but the repeat
        // field empty, the greyed style is kept and the button stays disabled.
        if (LayoutUtil.isFilled(etNickname, etPwd, etRepwd)) {
            //重置
            tvApply.setBackgroundResource(R.drawable.btn_logout);
            tvApply.setTextColor(getResources().getColor(R.color.home_txt));
            LayoutUtil.isBtnCanClick(tvApply, true);
        } else {
            //置灰
            tvApply.setBackgroundResource(R.drawable.btn_logout_);
            tvApply.setTextColor(getResources().getColor(R.color.white));
            LayoutUtil.isBtnCanClick(tvApply, false);
        }
    }

    private void toApply() {
        // Keyboard is hidden first so the toast or dialog below is not covered.
        KeyboardUtils.hideSoftInput(etRepwd);
        String inputPwd = etPwd.getText().toString();
        String inputRepwd = etRepwd.getText().toString();

        // Both entries must pass RegexUtil.isPwd before they are compared; a failing format shows
        // the login password-error toast and nothing is sent.
        if (!RegexUtil.isPwd(inputPwd) || !RegexUtil.isPwd(inputRepwd)) {
            ToastUtil.showShort(R.string.login_loginbypwd_error_pwd);
            return;
        }
        // Two entries that both pass the format check but differ, even by one character, show a
        // failure dialog whose listener does nothing, and the request is skipped.
        if (!inputPwd.equals(inputRepwd)) {
            DialogUtils.showMsg(ChildAccountInexistence2AddActivity.this,
                    R.string.child_account_disexist_2_add_fail,
                    R.string.child_account_disexist_2_add_fail_content,
                    (context, alertDialog, dialog, which, tag, edit) -> {
                    }, false, false);
            return;
        }

        // Sends the stored "user_id" (empty string if none), childAccount, the nickname, the
        // password and "2" or "1" for the switch. A Fault goes to AppUtils.checkCode; other errors
        // go to AppUtils.show with a retry that re-runs toApply, so validation is repeated against
        // the fields' current text.
        new Api(this).addAccount((String) SPUtil.get("user_id", ""), childAccount, etNickname.getText().toString(), etPwd.getText().toString(), aSwitch.isChecked() ? "2" : "1").subscribe(model -> {
                DialogUtils.showMsg(ChildAccountInexistence2AddActivity.this,
                        R.string.child_account_disexist_2_add_success,
                        R.string.child_account_disexist_2_add_success_content,
                        (context, alertDialog, dialog, which, tag, edit) -> {
                            // ChildAccountSearchActivity is closed through AppManager before this
                            // screen finishes, so both are removed together once the account is
                            // created.
                            AppManager.getAppManager().finishActivity(ChildAccountSearchActivity.class);
                            finish();
                        }, false, false);
        }, e -> {
            if (e instanceof Fault) {
                AppUtils.checkCode(ChildAccountInexistence2AddActivity.this);
            } else {
                AppUtils.show(ChildAccountInexistence2AddActivity.this, e, () -> {
                    toApply();
                });
            }
        });
    }
}

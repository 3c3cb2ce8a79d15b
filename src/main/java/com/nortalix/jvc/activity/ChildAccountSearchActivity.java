/*
 * Checks a phone number typed by the user against the server and routes to the right way of adding
 * it as a child account. The search button is styled and enabled only while the text is numeric.
 * toSearch sends the stored user id and the trimmed text, and BaseDataHandle's result code picks
 * the outcome: 202 opens ChildAccountExist2AddActivity with the returned user, 203 shows the
 * server message, and 201, which arrives on the error path, swaps the search button for a
 * not-found panel. That panel offers to open the add form with the number and the company
 * nickname, or to cancel by clearing the text.
 */
package com.nortalix.jvc.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.nortalix.common.model.UserInfo;
import com.nortalix.jvc.R;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.RegexUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_common_ui.PowerfulEditText;
import com.nortalix.lib_common_ui.antishake.AntiShake;

public class ChildAccountSearchActivity extends BaseSwipebackActivity {
    @BindView(R.id.et_search)
    PowerfulEditText etSearch;
    @BindView(R.id.cl_disexist)
    ConstraintLayout clDisexist;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.title_view)
    HeadTitleLinearView titleView;
    String uid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_child_account_search;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();

    }

    @Override
    public void initView() {
        super.initView();
        // Read from SPUtil each time the view is set up; "0" is used when no user id is stored.
        uid = (String) SPUtil.get("user_id", "0");
        titleView.setOnBackLisener(view -> {
            KeyboardUtils.hideSoftInput(etSearch);
            finish();
        });
        // The field's right icon clears the text; the text watcher then runs refreshBtn, so the
        // button state follows.
        etSearch.setOnRightClickListener(et -> {
            LayoutUtil.isEtHasFocus(true, et);
            etSearch.setText("");
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only this callback is used; every edit re-evaluates the search button and may
                // hide the not-found panel.
                refreshBtn();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Opens the keyboard whenever the window gains focus, such as on first display or after a
        // dialog closes.
        if (hasFocus) KeyboardUtils.showSoftInput(etSearch);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen starts from an empty field, and the watcher re-evaluates the
        // button.
        etSearch.setText("");
    }

    @OnClick({R.id.tv_search, R.id.tv_disexist_to_add, R.id.tv_disexist_cancel})
    public void onClick(View view) {
        if (AntiShake.check(this)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_search:
                toSearch(etSearch.getText().toString()); //搜索
                break;
            case R.id.tv_disexist_to_add:
                //添加子账号 去往表单页
                Bundle bundle = new Bundle();
                /**
                 * 传递子账号手机号和公司账号昵称
                 */
                bundle.putString("childAccount", etSearch.getText().toString());
                // The company nickname comes from SPUtil under "company", with "" when none is
                // stored.
                bundle.putString("fatherAccountNickname", (String) SPUtil.get("company", ""));
                BaseAppUtils.startActivity(this, ChildAccountInexistence2AddActivity.class, bundle);
                break;
            case R.id.tv_disexist_cancel:
                etSearch.setText("");
                break;
        }
    }

    /**
     * Numeric text gives the enabled style; anything else disables the button. If the not-found
     * panel is showing, it is hidden and the search button restored, so editing the number after a
     * miss returns to searching. Example: "138a" is not numeric, so the button is disabled.
     */
    private void refreshBtn() {
        if (RegexUtil.isNumber(etSearch.getText().toString())) {
            tvSearch.setBackgroundResource(R.drawable.btn_logout);
            tvSearch.setTextColor(getResources().getColor(R.color.home_txt));
            LayoutUtil.isBtnCanClick(tvSearch, true);
        } else {
            tvSearch.setBackgroundResource(R.drawable.btn_logout_);
            tvSearch.setTextColor(getResources().getColor(R.color.white));
            LayoutUtil.isBtnCanClick(tvSearch, false);
            if (clDisexist.getVisibility() == View.VISIBLE) {
                tvSearch.setVisibility(View.VISIBLE);
                clDisexist.setVisibility(View.GONE);
            }
        }
    }

    private void toSearch(String str) {
        new Api(this).effectivenessphone(uid, etSearch.getText().toString().trim()).subscribe(record -> {
            // On success only codes 202 and 203 act; any other code leaves the screen unchanged.
            switch (BaseDataHandle.getIns().getCode()) {
                case 202:
                    accountExistence(record);//添加子账号 去往可用页
                    break;
                case 203:
                    accountExistenceAndAdded();//子账号已存在并已添加 弹框提示
                    break;
            }
        }, e -> {
            LogUtil.e(e.getLocalizedMessage());
            // Code 201 is checked before the generic handling, so a not-found reply opens the
            // panel instead of an error; other errors go to checkCode for Fault or to a retry that
            // calls toSearch again.
            if (BaseDataHandle.getIns().getCode() == 201) {
                accountInexistence();
            } else {
                if (e instanceof Fault) {
                    AppUtils.checkCode(this);
                } else {
                    AppUtils.show(this, e, () -> {
                        toSearch(str);
                    });
                }
            }
        });
    }

    private void accountInexistence() {
        // refreshBtn undoes this swap once the text stops being numeric.
        tvSearch.setVisibility(View.GONE);
        clDisexist.setVisibility(View.VISIBLE);
    }

    private void accountExistence(UserInfo record) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", record);
        BaseAppUtils.startActivity(ChildAccountSearchActivity.this, ChildAccountExist2AddActivity.class, bundle);
        // The search screen is finished, so going back from the next screen skips it.
        finish();
    }

    private void accountExistenceAndAdded() {
        DialogUtils.showMsg(this, R.string.reminder, BaseDataHandle.getIns().getMsg(), (mContext, dialogBulder, dialog1, position, id, str) -> {

        }, false, true);
    }
}

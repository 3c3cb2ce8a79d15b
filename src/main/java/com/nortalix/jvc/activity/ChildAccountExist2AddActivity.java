/*
 * Shows an existing user, passed in as a UserInfo extra, and adds that user as a sub-account of
 * the signed-in account with an optional remark and authority flag. initView fills the profile
 * views, and the add button leads to toAdd, which sends the request and closes the screen after
 * the success dialog is confirmed.
 */
package com.nortalix.jvc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.nortalix.common.model.UserInfo;
import com.nortalix.jvc.R;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.img.imageloader.ImageLoaderFactory;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.util.Objects;

public class ChildAccountExist2AddActivity extends BaseSwipebackActivity {

    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.ivHead)
    RoundedCornerBitmap ivHead;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvUserPhone)
    TextView tvUserPhone;
    @BindView(R.id.aSwitch)
    Switch aSwitch;


    /**
     * Set once in initView from the "user" extra; toAdd reads its phone as the account to add.
     */
    UserInfo user;


    @Override
    public int getLayoutId() {
        return R.layout.activity_child_account_exists_2_add;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
    }

    @Override
    public void initView() {
        super.initView();

        Bundle extras = getIntent().getExtras();
        // Throws a NullPointerException when the screen is started without extras, before any view
        // is filled.
        Objects.requireNonNull(extras);
        user = (UserInfo) extras.getSerializable("user");

        ImageLoaderFactory.getLoader().displayImage(ivHead, user.getImg());
        tvUsername.setText(user.getNickname());
        tvUserPhone.setText(getResources().getString(R.string.child_account_phone) + user.getPhone());

        ivHead.setRectAdius(15);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Brings the keyboard up for the remark field whenever the window regains focus.
            KeyboardUtils.showSoftInput(etRemark);
        }
    }

    @OnClick(R.id.tv_add)
    public void onClick(View view) {
        // 防止重复点击
        if (AntiShake.check(this)) {
            // AntiShake flags a click that comes too soon after the previous one; it is dropped so
            // the add request is not sent twice.
            return;
        }

        switch (view.getId()) {
            case R.id.tv_add:
                toAdd();
                break;
        }
    }

    private void toAdd() {
        // Sends the stored "user_id" (empty string when none is saved), the user's phone, the
        // typed remark, an empty password argument, and "2" or "1" for the switch on or off. A
        // Fault goes to AppUtils.checkCode; other errors go to AppUtils.show with a retry that
        // calls toAdd again, re-reading the current remark and switch.
        new Api(this).addAccount((String) SPUtil.get("user_id", ""), user.getPhone(), etRemark.getText().toString(), "", aSwitch.isChecked() ? "2" : "1").subscribe(model -> {
                // The dialog's single listener hides the keyboard and closes the screen.
                DialogUtils.showMsg(ChildAccountExist2AddActivity.this, R.string.reminder, R.string.child_account_notic_add_success,  (context, alertDialog, dialog, which, tag, edit) -> {
                    KeyboardUtils.hideSoftInput(etRemark);
                    finish();
                }, false, false);
        }, e -> {
            if (e instanceof Fault) {
                AppUtils.checkCode(ChildAccountExist2AddActivity.this);
            } else {
                AppUtils.show(ChildAccountExist2AddActivity.this, e, () -> {
                    toAdd();
                });
            }
        });
    }
}

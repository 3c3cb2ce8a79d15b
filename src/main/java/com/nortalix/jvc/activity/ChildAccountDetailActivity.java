/*
 * Shows one sub-account handed in by the launching screen and lets the user edit its remark,
 * toggle its authority flag, open its coupon screen or delete it. initView fills the views from
 * the Identity extra and wires the switch, and onClick routes each button to a request method.
 * toModify and reqDelAccount both read the uid and identity fields set in initView, so they rely
 * on initView having run. Each request shows the server message on success and closes the screen
 * once that dialog is confirmed.
 */
package com.nortalix.jvc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.nortalix.common.model.Identity;
import com.nortalix.jvc.R;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.img.imageloader.ImageLoaderFactory;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;
import com.nortalix.lib_common_ui.antishake.AntiShake;

public class ChildAccountDetailActivity extends BaseSwipebackActivity {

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
    @BindView(R.id.group)
    Group group;

    /**
     * Sub-account record read from the "identity" extra in initView; the requests, the coupon
     * bundle and the views all read from it.
     */
    Identity identity;
    /**
     * Taken from the "uid" extra and sent as the first argument of both the modify and delete
     * requests, while the coupon screen gets identity's own user id instead.
     */
    String uid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_child_account_detail;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
    }

    @Override
    public void initView() {
        super.initView();

        // The launching screen must put a String under "uid" and a Serializable Identity under
        // "identity"; both are read directly from the extras.
        uid = getIntent().getExtras().getString("uid");
        identity = (Identity) getIntent().getExtras().getSerializable("identity");

        ImageLoaderFactory.getLoader().displayImage(ivHead, identity.getUserimage());
        tvUsername.setText(identity.getUsernickname());
        tvUserPhone.setText(getResources().getString(R.string.child_account_phone) + identity.getPhone());

        etRemark.setText(identity.getNickname());
        etRemark.setSelection(etRemark.length()); //将光标移至文字末尾

        // Authority value 2 turns the switch on and any other value, such as 1, leaves it off.
        // Setting it before the listener below is attached keeps this initial state from firing a
        // modify request.
        aSwitch.setChecked(identity.getPointauthority() == 2);
        ivHead.setRectAdius(15);
        // Each toggle sends a modify request at once with the stored nickname, not the text in
        // etRemark, so unsaved remark edits are not sent by the switch.
        aSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> toModify(identity.getNickname()));

        // When the account's user id equals its admin id the grouped views are hidden; equals is
        // called on getUserid, so that value must be non-null.
        if(identity.getUserid().equals(identity.getAdminid())){
            group.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs each time the window regains focus, for example after a dialog closes, so
            // etRemark is ready for typing again.
            KeyboardUtils.showSoftInput(etRemark);
        }
    }

    @OnClick({R.id.cl_quan, R.id.tv_add, R.id.tv_delete})
    public void onClick(View view) {
        // 防止重复点击
        if (AntiShake.check(this)) {
            return;
        }
        // Keyboard is hidden before any action so it does not stay over the next screen or dialog.
        KeyboardUtils.hideSoftInput(etRemark);
        switch (view.getId()) {
            case R.id.cl_quan:
                Bundle bundle = new Bundle();
                bundle.putString("point", "");
                bundle.putString("uid", identity.getUserid());
                bundle.putString("titleName", identity.getCompany());
                // Falls back to the user's own nickname when the remark is empty; a remark of ""
                // and a user nickname of "Tom" sends "Tom".
                bundle.putString("childAccountName", BaseStringUtil.isStringEmpty(identity.getNickname()) ? identity.getUsernickname() : identity.getNickname());

                BaseAppUtils.startActivity(this, CouponActivity.class, bundle);
                break;
            case R.id.tv_delete:
                toDelete();
                break;
            case R.id.tv_add:
                // Saves the remark currently typed in etRemark together with the switch's current
                // state.
                toModify(etRemark.getText().toString());
                break;
        }
    }

    /**
     * Sends uid, the identity id, the given nickname and an authority code: "2" when the switch is
     * on, "1" when off. A Fault goes to AppUtils.checkCode; any other error goes to AppUtils.show
     * with a retry that repeats the call with the same nickname but re-reads the switch.
     */
    private void toModify(String _nickName) {
        new Api(this).replaceAccount(uid, identity.getId(), _nickName, aSwitch.isChecked()?"2":"1").subscribe(model -> {
                // Shows the message held by BaseDataHandle; the first listener does nothing and
                // the second hides the keyboard and closes the screen.
                DialogUtils.showMsgNoTitle(ChildAccountDetailActivity.this, BaseDataHandle.getIns().getMsg(),
                        (context, alertDialog, dialog, which, tag, edit) -> {
                        },
                        (context, alertDialog, dialog, which, tag, edit) -> {
                            KeyboardUtils.hideSoftInput(etRemark);
                            finish();
                },
                        false,
                        R.string.sure,
                        "",
                        false);
        }, e -> {
            if (e instanceof Fault) {
                AppUtils.checkCode(ChildAccountDetailActivity.this);
            } else {
                AppUtils.show(ChildAccountDetailActivity.this, e, () -> {
                    toModify(_nickName);
                });
            }
        });
    }

    private void toDelete() {
        // Asks for confirmation first; only the second listener starts the delete request, and the
        // other does nothing.
        DialogUtils.showMsgNoTitle(ChildAccountDetailActivity.this,
                R.string.child_account_delete_notice_content,
                (context, alertDialog, dialog, which, tag, edit) -> {
                },
                (context, alertDialog, dialog, which, tag, edit) -> {
                    reqDelAccount();
        },
                true,
                R.string.delete,
                R.string.cancel);
    }

    private void reqDelAccount() {
        // Deletes by uid and identity id, then uses the same success dialog and error split as
        // toModify, with the retry calling reqDelAccount again.
        new Api(ChildAccountDetailActivity.this).delAccount(uid, identity.getId()).subscribe(model -> {

                DialogUtils.showMsgNoTitle(ChildAccountDetailActivity.this, BaseDataHandle.getIns().getMsg(),
                        (context, alertDialog, dialog, which, tag, edit) -> {
                        },
                        (context, alertDialog, dialog, which, tag, edit) -> {
                            KeyboardUtils.hideSoftInput(etRemark);
                            finish();
                },
                        false,
                        R.string.sure,
                        "",
                        false);
        }, e -> {
            if (e instanceof Fault) {
                AppUtils.checkCode(ChildAccountDetailActivity.this);
            } else {
                AppUtils.show(ChildAccountDetailActivity.this, e, () -> {
                    reqDelAccount();
                });
            }
        });
    }
}

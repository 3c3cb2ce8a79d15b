/*
 * Shows advanced settings: an auto-upload switch saved to the server, a domestic/overseas region
 * switch kept in SPUtil, and links to the text size and storage screens. The auto-upload switch
 * starts from the cached user record. Each toggle sends the cached profile plus the one changed
 * key, then mirrors the value into the local database and SPUtil. The region switch flips the
 * "oversea_mode" preference only after confirmation in a dialog. On resume the user record is
 * fetched again and re-cached.
 */
package com.nortalix.set.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.BarUtils;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.update.UpdateManager2;
import com.nortalix.set.R;
import com.nortalix.set.databinding.ActivityAdvancedSetBinding;
import com.nortalix.set.http.SetApi;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

@Route(path = SetAction.ADVANCED_SETTING)
public class AdvancedSetActivity extends BaseSwipeBackActivity implements OnViewClickListener {
    //*******************************升级************************************
    private UpdateManager2 mUpdateManager;
    //*******************************升级************************************
    private final CompositeDisposable mDis = new CompositeDisposable();
    private ActivityAdvancedSetBinding mBinding;
    private SQLiteDataBaseManager manager;
    private UserInfo userInfo;
    /**
     * Mirrors the switch: a cached value of 1 means on, and any other value is read as off.
     */
    private boolean autoUpload;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advanced_set;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_advanced_set);
        mBinding.setClickListener(this);

        BarUtils.setStatusAndNavBarColor(R.color.white, R.color.home_bgcolor);
        manager = new SQLiteDataBaseManager(this);
        userInfo = manager.getUserInfo();
        autoUpload = userInfo.getIsAutomaticUpload() == 1;
        mBinding.stvAutoUpload.setSwitchStatus(autoUpload);
        // Every toggle, on or off, is sent at once as 1 or 0; only turning it on shows a toast.
        mBinding.stvAutoUpload.setSwitchListener((compoundButton, b) -> {
            if (b) {
                ToastUtil.showShort(R.string.auto_upload_opened);
            }
            autoUpload = b;
            reqModifyUserinfo("isAutomaticUpload", b ? 1 : 0);
        });

        //******************************国内外切换****************************
        mBinding.stvSwitchRegion.setSwitchStatus((boolean) SPUtil.get("oversea_mode", false));
        // The click only opens a confirmation; the preference changes in the confirm callback, and
        // cancelling sets the switch back to the stored value.
        mBinding.stvSwitchRegion.setSwitchClickListener(view -> {
            DialogUtils.showDialogWithDefBtn(AdvancedSetActivity.this,
                    R.string.reminder,
                    getString((boolean) SPUtil.get("oversea_mode", false) ? R.string.domestic_reminder : R.string.domestic_reminder_to_oversea),
                    (context, builder, dialog, which, id, editText) -> {
                        //取消的话，恢复原来的状态
                        mBinding.stvSwitchRegion.setSwitchStatus((boolean) SPUtil.get("oversea_mode", false));
                    },
                    (context, builder, dialog, which, id, editText) -> {//点击确认的话，切换状态
                        // Reads the stored flag, inverts it and saves it, then sets the switch
                        // from the stored value so the UI matches what was saved.
                        SPUtil.put("oversea_mode", !(boolean) SPUtil.get("oversea_mode", false));
                        mBinding.stvSwitchRegion.setSwitchStatus((boolean) SPUtil.get("oversea_mode", false));
                        // Emptying "qcloud_exp_time" drops the cached key expiry, so the next use
                        // fetches fresh keys for the new region.
                        SPUtil.put("qcloud_exp_time", "");//清空密钥缓存
                        DialogUtils.showDialogWithDefBtnAndSingleListener(this, R.string.reminder,
                                getString(R.string.domestic_switch_success),
                                null,
                                false, true);
                    }, true, false);
        });
        //******************************国内外切换****************************
    }

    private void reqModifyUserinfo(String key, int value) {
        SetApi api = new SetApi(this);
        // The other profile fields come from the cached userInfo, so only the given key changes on
        // the server.
        Disposable disposable = api.modifyUserInfo(userInfo.getImg(), userInfo.getNickname(), userInfo.getBirthday(), userInfo.getGender(), key, value)
                .subscribe(userInfo -> {
                    // The database and preference are written only after the server accepts the
                    // change; on a non-HTTP error the retry repeats the same key and value.
                    new SQLiteDataBaseManager(this).updateUserInfo_switch(userInfo.getUser_id(), key, value);
                    // Stored as a boolean preference, where value 1 gives true and 0 gives false.
                    SPUtil.put(key, value == 1);
                }, c -> {
                    if (c instanceof HttpException) { //服务器错误
                        AppUtils.checkCode(AdvancedSetActivity.this);
                    } else { //显示提示
                        AppUtils.show(AdvancedSetActivity.this, c, () -> reqModifyUserinfo(key, value));
                    }
                });
    }

    @Override
    public void onResume() {
        try {
            reqUserinfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    private void refresh() {
        manager = new SQLiteDataBaseManager(this);
        // Only reloads userInfo; the switch shown on screen is not reset from it.
        userInfo = manager.getUserInfo();
    }

    /**
     * 请求我的个人信息
     */
    private void reqUserinfo() {
        Api api = new Api(this);
        Disposable disposable = api.userInfo()
                .subscribe(userInfo -> {
                    manager.insertUserInfo(userInfo);
                    refresh();
                }, c -> {
                    if (c instanceof HttpException) { //服务器错误
                        AppUtils.checkCode(AdvancedSetActivity.this);
                    } else { //显示提示
                        AppUtils.show(AdvancedSetActivity.this, c, this::reqUserinfo);
                    }
                });
        mDis.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDis != null) {
            mDis.clear();
        }
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == mBinding.stvTxtSize.getId()) { //文本大小
            ARouterUtils.startWithActivity(this, "/set/SetAudioFontSizeActivity");
        } else if (id == mBinding.stvStorage.getId()) {
            //存储空间
            ARouterUtils.startWithActivity(this, "/set/StorageSpaceActivity");
        }
    }
}

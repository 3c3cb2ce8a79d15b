/*
 * Hosts three Switch views bound by id. On start it loads the current user record through a new
 * SQLiteDataBaseManager and, when the launching intent carries extras, reads a serialized
 * CompanyInfo from its "company" key. Pressing back only closes the screen.
 */
package com.nortalix.set.activity;

import android.os.Bundle;
import android.widget.Switch;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.common.model.CompanyInfo;
import com.nortalix.common.model.UserInfo;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_common_ui.update.UpdateManager;
import com.nortalix.set.R;
import com.nortalix.set.R2;

public class UploadCloudSetActivity extends BaseSwipebackActivity  {

    UserInfo userInfo;
    SQLiteDataBaseManager manager;
    Bundle bundle;
    CompanyInfo companyInfo;
    @BindView(R2.id.switch_auto_upload)
    Switch switchAutoUpload;
    @BindView(R2.id.switch_auto_upload_data)
    Switch switchAutoUploadData;
    @BindView(R2.id.switch_delete_after_upload)
    Switch switchDeleteAfterUpload;

    BottomSheetDialog exitDialog;
    boolean autoUpload;

    private UpdateManager updateManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_cloud_set;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.1f)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView() {
        // initView creates a new SQLiteDataBaseManager each time it runs and keeps it in manager.
        manager = new SQLiteDataBaseManager(this);
        userInfo = manager.getUserInfo();
        // getExtras returns null when the intent carries no extras, and companyInfo then stays
        // null.
        bundle = this.getIntent().getExtras();
        if(bundle != null) {
            // A missing "company" key yields null, while a value of another type makes the cast
            // throw ClassCastException.
            companyInfo = (CompanyInfo)bundle.getSerializable("company");
        }
    }




    @Override
    public void onBackPressed() {
        // Skips super.onBackPressed and closes the screen through doBack instead.
        doBack();
    }

    private void doBack() {
        finish();
    }
    private void reqModifyUserinfo(boolean userLock,String text){}

}

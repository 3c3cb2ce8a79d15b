/*
 * Builds the settings screen: it binds row clicks to onViewClick, shows the VIP expiry from the
 * user record cached in the local database, and, outside guest mode, asks the server for version
 * information to mark whether an update exists. Tapping the version row when an update exists
 * fetches an encrypted temporary storage credential, stores its fields in shared preferences and
 * only then starts UpdateManager3's update check. User info is requested again on every resume and
 * after request code 5 returns RESULT_OK, and is then saved to the database and read back into
 * userInfo, which the invite link uses. Every subscription goes into mDis, which onDestroy clears.
 */
package com.nortalix.set.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.OssAccessBean;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.update.UpdateManager3;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.BarUtils;
import com.nortalix.common.util.encrypt.SerAESUtil;
import com.nortalix.common.view.RecommendShareView;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.BitmapUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.JsonUtils;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.update.UpdateInfo;
import com.nortalix.set.R;
import com.nortalix.set.databinding.ActivitySetBinding;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Registered with the router under SetAction.SETTING, so other modules open this screen by that
 * path rather than by class.
 */
@Route(path = SetAction.SETTING)
public class SetActivity extends BaseSwipeBackActivity implements OnViewClickListener {

    private UpdateManager3 updateManager;
    /**
     * Collects the subscriptions from reqUpdate, getUpgradeOssToken and reqUserinfo so onDestroy
     * can drop them together.
     */
    private final CompositeDisposable mDis = new CompositeDisposable();
    private ActivitySetBinding mBinding;
    private SQLiteDataBaseManager manager;
    /**
     * Replaced each time refresh runs after a successful user-info response; toInvite reads its
     * nickname, phone and invitation code.
     */
    private UserInfo userInfo;
    /**
     * Built on the first share and reused for every later share while the activity lives.
     */
    private UMWeb mUMWeb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initView() {
        // The content view is set through data binding, so mBinding and its views exist before the
        // steps below use them.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_set);

        mBinding.setClickListener(this);

        BarUtils.setStatusAndNavBarColor(R.color.home_bgcolor, R.color.home_bgcolor);

        manager = new SQLiteDataBaseManager(SetActivity.this);
        // The first display uses the locally cached record; the server copy arrives later through
        // reqUserinfo in onResume.
        userInfo = manager.getUserInfo();

        mBinding.uv.refresh(userInfo.getVipExpire());

        reqUpdate();
    }

    private void reqUpdate() {
        // In guest mode no request is made, so the version row gets no message, dot or click
        // listener from this method.
        if (DataHandle.getIns().isGuestMode()) return;
        Disposable disposable = new Api(this)
                .information()
                .subscribe(informationRes -> {
                    // The response can arrive after the screen has started closing; returning here
                    // avoids touching its views.
                    if (isFinishing() || isDestroyed()) return;
                    updateManager = new UpdateManager3(SetActivity.this);
                    //检查软件更新
                    mBinding.stvVer.changeMsgDotVisibility(updateManager.isUpdate(informationRes.getAppvername()));
                    mBinding.stvVer.setMsg(BaseAppUtils.getVersionName());

                    Drawable drawable1 = AppCompatResources.getDrawable(SetActivity.this, R.mipmap.ic_version_update);
                    Drawable drawable2 = AppCompatResources.getDrawable(SetActivity.this, R.mipmap.ic_right_g);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());

                    // This listener is set only after a successful response, so the update flow
                    // can start only once version information is known.
                    mBinding.stvVer.setOnClickListener(v -> {
                        if (updateManager.isUpdate(informationRes.getAppvername())) {
                            getUpgradeOssToken(informationRes);
                        } else {
                            ToastUtil.showShort(R.string.soft_update_no);
                        }
                    });
                }, throwable -> {
                    // On failure the row still shows the local version with no dot; HTTP errors go
                    // to AppUtils.checkCode, and all others are reported through sentryMessage.
                    throwable.printStackTrace();
                    mBinding.stvVer.changeMsgDotVisibility(false);
                    mBinding.stvVer.setMsg(BaseAppUtils.getVersionName());
                    if (throwable instanceof HttpException) {
                        AppUtils.checkCode(this);
                    } else {
                        BaseAppUtils.sentryMessage(throwable);
                    }
                });
        mDis.add(disposable);
    }

    private void getUpgradeOssToken(UpdateInfo updateInfo) {
        Disposable disposable = new Api(this)
                .getUpdateQCloudToken()
                .subscribe(s -> {
                    // An empty decrypted payload ends the flow silently: nothing is stored and no
                    // update check starts.
                    if (BaseStringUtil.isStringEmpty(SerAESUtil.decrypt(s, "YOUR_AES_KEY"))) {
                        return;
                    }
                    OssAccessBean ossAccessBean = JsonUtils.getIns().jsonStr2Obj(SerAESUtil.decrypt(s, "YOUR_AES_KEY"), OssAccessBean.class);
                    // All seven credential fields are written before checkUpdate is called below.
                    SPUtil.put("qcloud_upgrade_access_id", ossAccessBean.getTmpSecretId());
                    SPUtil.put("qcloud_upgrade_secret_key", ossAccessBean.getTmpSecretKey());
                    SPUtil.put("qcloud_upgrade_access_token", ossAccessBean.getSessionToken());
                    SPUtil.put("qcloud_upgrade_exp_time", ossAccessBean.getExpiration());
                    SPUtil.put("qcloud_upgrade_start_time", ossAccessBean.getStartTime());
                    SPUtil.put("qcloud_upgrade_buck_name", ossAccessBean.getBuckName());
                    SPUtil.put("qcloud_upgrade_region", ossAccessBean.getRegion());

                    // The update check reuses the UpdateInfo received in reqUpdate, passing true
                    // and the app icon.
                    updateManager = new UpdateManager3(SetActivity.this);
                    updateManager.checkUpdate(updateInfo, true, R.mipmap.icon_logo);
                }, throwable -> {
                    // Non-HTTP failures are shown with a retry action that requests the token again.
                    if (throwable instanceof HttpException) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, throwable, () -> getUpgradeOssToken(updateInfo));
                    }
                });
        mDis.add(disposable);
    }

    @Override
    public void onResume() {
        try {
            // Runs on every resume, including the first one right after initView, so the cached
            // record is refreshed from the server each time the screen is shown.
            reqUserinfo();

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    /**
     * Re-reads the record the success handler just saved; only the userInfo field changes.
     */
    private void refresh() {
        manager = new SQLiteDataBaseManager(SetActivity.this);
        userInfo = manager.getUserInfo();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5 returning RESULT_OK reloads user info; any other result is ignored
        // here.
        if (resultCode == RESULT_OK && requestCode == 5) {
            reqUserinfo();
        }
    }

    private void reqUserinfo() {
        mDis.add(new Api(this)
                .userInfo()
                .subscribe(userInfo -> {
                            // The server record is saved first and then read back, so userInfo
                            // holds whatever the database returns.
                            manager.insertUserInfo(userInfo);
                            refresh();
                        },
                        this::onUserinfoError));
    }

    /**
     * HTTP errors are handled by AppUtils.checkCode; any other error is shown with a retry action
     * that calls reqUserinfo again.
     */
    private void onUserinfoError(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            AppUtils.checkCode(this);
        } else {
            AppUtils.show(this, throwable, this::reqUserinfo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDis != null) {
            mDis.clear();
        }
    }

    @Override
    public void onViewClick(View v) {
        // Routes by view id; an id not matched below does nothing.
        int i = v.getId();
        if(i == R.id.stv_cooperation){
            ARouterUtils.startWithActivity(this, "/set/BusinessCooperationActivity");

        } else if (i== R.id.stv_recommend ) {
            doRecommend();
        } else if (i== R.id.stv_benefits_code) {
            toInvite();
        } else if (i== R.id.stv_my_order) {
            ARouterUtils.startWithActivity(this, "/pay/OrderListActivity");
        } else if (i== R.id.stv_my_card) {
            // The web screen class is looked up by router path and handed to startActivityForWeb
            // with the page URL and its title.
            Class<?> webActivity = ARouterUtils.getClass("/app/WebActivity");
            BaseAppUtils.startActivityForWeb(this, "https://app-h5.vendor.example/#/coupon", getString(R.string.my_page_cards), webActivity);
        } else if (i== R.id.stv_about) {
            ARouterUtils.startWithActivity(this, "/set/AboutAivoxActivity");
        } else if (i== R.id.stv_setting) {
            ARouterUtils.startWithActivity(this, "/set/AdvancedSetActivity");
        }else if (i== R.id.stv_my_account) {
            ARouterUtils.startWithActivity(this, "/set/AccountSetActivity");
        }
    }

    /**
     * The share sheet reports the chosen target as an index, which initShare maps to an action.
     */
    private void doRecommend() {
        RecommendShareView shareView = new RecommendShareView(this);
        shareView.setMyOnClickListener(this::initShare);
        DialogUtils.showBottomSheetDialog(this, shareView);
    }

    /**
     * whereFrom 0 copies the link to the clipboard; 1 and 2 map to SHARE_MEDIA.WEIXIN and
     * WEIXIN_CIRCLE, and any other value maps to QQ. For example, 3 first calls
     * Tencent.setIsPermissionGranted(true) and then shares to QQ, while 4 shares to QQ without
     * that call.
     */
    private void initShare(int whereFrom) {
        if (mUMWeb == null) {
            String title = getString(R.string.recom_share_title);
            String content = getString(R.string.recom_share_content);
            // The thumbnail is a bitmap converted from the share_icon drawable.
            UMImage umImage = new UMImage(SetActivity.this, BitmapUtil.drawable2Bitmap(getResources().getDrawable(R.drawable.share_icon)));
            mUMWeb = new UMWeb("https://dw.vendor.example");
            mUMWeb.setTitle(title);//标题
            mUMWeb.setDescription(content);//描述
            mUMWeb.setThumb(umImage);  //缩略图
        }
        if (whereFrom == 0) {
            String url = "https://dw.vendor.example";
            BaseStringUtil.putTextIntoClip(this, url);
        } else {
            if (whereFrom == 3) {
                Tencent.setIsPermissionGranted(true);
            }
            SHARE_MEDIA share_media = whereFrom == 1 ? SHARE_MEDIA.WEIXIN : (whereFrom == 2 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.QQ);
            new ShareAction(this)
                    .setPlatform(share_media)
                    .setCallback(null)
                    .withMedia(mUMWeb)
                    .share();
        }
    }

    private void toInvite() {
        Class<?> webActivity = ARouterUtils.getClass("/app/WebActivity");
        // The user name is the nickname, or the phone when the nickname is empty; both it and the
        // invitation code pass through Uri.encode so characters such as & or spaces cannot break
        // the query string.
        BaseAppUtils.startActivityForWeb(this, "https://app-h5.vendor.example//#/welfare" + "?userName=" + Uri.encode(BaseStringUtil.isStringEmpty(userInfo.getNickname()) ? userInfo.getPhone() : userInfo.getNickname()) + "&code=" + Uri.encode(userInfo.getInvitationCode()), getString(R.string.my_page_benefits_code), webActivity);
    }



}

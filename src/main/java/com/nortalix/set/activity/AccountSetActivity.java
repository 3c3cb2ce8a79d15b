/*
 * Lets the user edit the nickname and avatar and reach screens for password, phone, email, account
 * deletion and logout. The screen is filled from the local SQLite copy of the user record, which
 * is refreshed from the server on each resume, and the nickname and avatar URL are sent back to
 * the server when the activity is destroyed. An avatar change runs as a chain: permission request,
 * single-image picker with crop and compression, a second Luban compression, upload on a
 * background thread, and finally storing the returned URL in imageUrl. imageUrl is the state
 * shared by the upload callbacks, the resume refresh and the destroy-time save.
 */
package com.nortalix.set.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.KeyboardUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.common.http.CommonUploadManager;
import com.nortalix.common.http.oss.OnUploadListener;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.Identity;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.BarUtils;
import com.nortalix.common.util.PictureSelectorGlideEngine;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.img.imageloader.ImageLoaderFactory;
import com.nortalix.lib_base.permission.PermissionCallback;
import com.nortalix.lib_base.permission.RxPermissionUtils;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.set.R;
import com.nortalix.set.databinding.ActivityAccountSetBinding;
import com.nortalix.set.http.SetApi;
import com.nortalix.set.view.LogoutDialogView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@Route(path = SetAction.ACCOUNT_SETTING)
public class AccountSetActivity extends BaseSwipeBackActivity implements OnViewClickListener {
    /**
     * Local path of the chosen avatar: first the path from the picker result, then replaced by
     * Luban's output file.
     */
    String mIconPath;
    private SQLiteDataBaseManager manager;
    private UserInfo userInfo;
    private final CompositeDisposable mDis = new CompositeDisposable();
    private ActivityAccountSetBinding mBinding;
    /**
     * Remote avatar URL that the destroy-time save sends; it starts as the cached record's image
     * and is replaced after a successful upload.
     */
    private String imageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_set;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_set);
        mBinding.setClickListener(this);

        BarUtils.setStatusAndNavBarColor(R.color.white, R.color.home_bgcolor);
        // refresh needs mBinding, so it runs only after the binding is created.
        refresh();

    }

    //********************************注销************************************
    private void reqLogout() {
        // On success, AppUtils.logout ends the local session and the screen closes; an
        // HttpException goes to AppUtils.checkCode, and any other error is shown with reqLogout as
        // the retry action.
        Disposable disposable = new SetApi(this).logout()
                .subscribe(model -> {
                    AppUtils.logout(AccountSetActivity.this);
                    finish();
                }, c -> {
                    if (c instanceof HttpException) { //服务器错误
                        AppUtils.checkCode(AccountSetActivity.this);
                    } else { //显示提示
                        AppUtils.show(AccountSetActivity.this, c, this::reqLogout);
                    }
                });
        mDis.add(disposable);
    }

    private void showLogoutDialog() {
        LogoutDialogView logoutDialogView = new LogoutDialogView(context);
        logoutDialogView.setInterface(new LogoutDialogView.LogoutInterface() {
            @Override
            public void doLogout() {
                if (AntiShake.check(this)) { //判断是否多次点击
                    return;
                }
                reqLogout();
            }
        });
        DialogUtils.showBottomSheetDialog(context, logoutDialogView);
    }
//*******************************注销************************************

    @Override
    public void onResume() {
        try {
            // Any exception thrown while starting the request is printed and swallowed, so
            // onResume still reaches super.onResume.
            reqUserinfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    private void refresh() {
        manager = new SQLiteDataBaseManager(this);
        // Reads the cached user record; the rest of the method assumes it is non-null.
        userInfo = manager.getUserInfo();
        // Resets imageUrl to the cached image, so a caller that wants to keep an edited avatar
        // must set it again afterwards, as reqUserinfo does.
        setImageUrl(userInfo.getImg());
        ImageLoaderFactory.getLoader().displayImage(mBinding.ivHead, userInfo.getImg(), R.mipmap.main2_head_default);
        mBinding.etNickname.setText(userInfo.getNickname());
        mBinding.etNickname.setSelection(mBinding.etNickname.length());
        mBinding.etNickname.clearFocus();
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A keyboard height above 400 is treated as open and focuses the nickname field;
                // anything smaller, including 0 when the keyboard closes, clears focus.
                if (height > 400) {
                    mBinding.etNickname.requestFocus();
                } else {
                    mBinding.etNickname.clearFocus();
                }
            }
        });
        if (TextUtils.isEmpty(userInfo.getPhone())) {
            mBinding.stvPhone.setMsg(getString(R.string.set_account_unbind));
        } else {
            // A bound phone number is shown through phoneNoShow rather than as entered; an empty
            // one shows the unbound label.
            mBinding.stvPhone.setMsg(BaseStringUtil.phoneNoShow(userInfo.getPhone()));
        }

        if (TextUtils.isEmpty(userInfo.getEmail())) {
            mBinding.stvEmail.setMsg(getString(R.string.set_account_unbind));
        } else {
            mBinding.stvEmail.setMsg(userInfo.getEmail());
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 is the one passed when opening the phone or email change screen, so a
        // successful change reloads the profile from the server.
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            reqUserinfo();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 909) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first item is used, since the picker is limited to one selection.
            if (selectList.size() != 0) {
                String image = null;
                LocalMedia localMedia = selectList.get(0);
                // 是否开启了压缩
                boolean isCompress = localMedia.isCompressed();
                if (isCompress) { // 压缩后--不管是否裁剪过，上传压缩后的。
                    image = localMedia.getCompressPath();
                } else { // 原图--上传裁剪后的路径即可
                    image = localMedia.getCutPath();
                }
                mIconPath = image;
                LogUtil.i("path:" + localMedia.getPath());
                LogUtil.i("cutPath:" + localMedia.getCutPath());
                LogUtil.i("compressPath:" + localMedia.getCompressPath());
                // The picker output is compressed again with Luban before upload.
                compressionImage(mIconPath);
            }
        }
    }

    /**
     * 请求我的个人信息
     */
    private void reqUserinfo() {
        Api api = new Api(this);
        Disposable disposable = api.userInfo()
                .subscribe(userInfo -> {
                    // The editor text and imageUrl are captured before refresh overwrites both
                    // from the new record.
                    String editedNickname = mBinding.etNickname.getText().toString();
                    String editedImg = imageUrl;
                    // An edit is kept only if it differs from the cached record held before this
                    // response. Example: the cached nickname is "A", the user typed "B" and the
                    // server returns "A"; keepNickname is true, refresh writes "A", then "B" is
                    // put back.
                    boolean keepNickname = !TextUtils.equals(editedNickname, AccountSetActivity.this.userInfo.getNickname());
                    boolean keepImg = !TextUtils.equals(editedImg, AccountSetActivity.this.userInfo.getImg());
                    // The server record replaces the cached one before refresh reads it back.
                    manager.insertUserInfo(userInfo);
                    refresh();
                    if (keepImg) {
                        setImageUrl(editedImg);
                        ImageLoaderFactory.getLoader().displayImage(mBinding.ivHead, editedImg, R.mipmap.main2_head_default);
                    }
                    if (keepNickname) {
                        mBinding.etNickname.setText(editedNickname);
                        mBinding.etNickname.setSelection(mBinding.etNickname.length());
                    }
                }, c -> {
                    if (c instanceof HttpException) { //服务器错误
                        AppUtils.checkCode(AccountSetActivity.this);
                    } else { //显示提示
                        AppUtils.show(AccountSetActivity.this, c, this::reqUserinfo);
                    }
                });
        mDis.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //保存个人信息
        reqModifyUserinfo();
        if (mDis != null) {
            mDis.clear();
        }
    }

    private void setPhotoIcon() {
        LogUtil.d("setPhotoIcon");
        // The picker opens only when both storage permissions are granted; the refusal and error
        // paths only log.
        RxPermissionUtils.getIns(this, new PermissionCallback() {
            @Override
            public void granted(boolean isAllGranted) {
                if (isAllGranted) {
                    LogUtil.d("setPhotoIcon granted");
                    // isEnableCrop and isCompress produce the cut path and compress path that
                    // onActivityResult chooses between, and 909 must stay in step with the code
                    // checked there.
                    PictureSelector.create(AccountSetActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .isPreviewImage(true)
                            .isCamera(false)
                            .isEnableCrop(true)
                            .isCompress(true)
                            .imageEngine(PictureSelectorGlideEngine.createGlideEngine())
                            .isDragFrame(false)
                            .circleDimmedLayer(true)
                            .rotateEnabled(false)
                            .scaleEnabled(true)
                            .selectionMode(PictureConfig.SINGLE)
                            .isZoomAnim(true)
                            .isPreviewEggs(true)
                            .forResult(909);
                }
            }

            @Override
            public void withoutAskNeverAgain() {
                LogUtil.i("withoutAskNeverAgain");
            }

            @Override
            public void withAskNeverAgain() {
                LogUtil.i("withAskNeverAgain");
            }

            @Override
            public void requestError(Throwable throwable) {
                LogUtil.e("permission.e:" + throwable.getLocalizedMessage());
            }
        }).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void compressionImage(String path) {
        File file = new File(path);
        // Luban leaves files under 100 KB uncompressed and returns them as they are.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The callback can arrive after the user has left the screen; both checks
                        // stop the preview and upload on a finishing or destroyed activity.
                        if (isFinishing()) {
                            return;
                        }
                        if (isDestroyed()) {
                            return;
                        }
                        mIconPath = file.getPath();
                        ImageLoaderFactory.getLoader().displayImage(mBinding.ivHead, mIconPath, R.mipmap.main2_head_default);
                        //上传头像云端
                        upload2OSS(mIconPath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("当压缩过程出现问题时调用");
                    }
                }).launch();
    }

    private void toRefreshUserinfo(String nickname, String img) {
        //刷新头像
        Identity identity = new Identity();
        // The Identity company fields carry the nickname and image URL in the event, and 49 is the
        // event code that listeners match on.
        identity.setCompany(nickname);
        identity.setCompanyimage(img);
        EventBus.getDefault().post(new EventBean<>(49, identity));
    }

    /**
     * 请求更新个人信息
     */
    private void reqModifyUserinfo() {
        Api api = new Api(this);
        // Sends the current imageUrl, the editor's nickname and the birth label text, with 0 in
        // the fourth slot and the cached auto-upload flag under the key "isAutomaticUpload".
        Disposable disposable = api.modifyUserInfo(imageUrl, mBinding.etNickname.getText().toString(), mBinding.tvBirth.getText().toString(), 0, "isAutomaticUpload", userInfo.getIsAutomaticUpload())
                .subscribe(userInfo -> {
                    DialogUtils.hideLoadingDialog();
                    // The local record is updated with the same values that were sent, and user_id
                    // comes from the server response.
                    manager.updateUserInfo(userInfo.getUser_id(), imageUrl, mBinding.etNickname.getText().toString(), mBinding.tvBirth.getText().toString(), 0);
                    toRefreshUserinfo(mBinding.etNickname.getText().toString(), imageUrl);
                }, c -> {
                    if (c instanceof HttpException) { //服务器错误
                        AppUtils.checkCode(AccountSetActivity.this);
                    } else { //显示提示
                        AppUtils.show(AccountSetActivity.this, c, this::reqModifyUserinfo);
                    }
                });
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 上传文件到OSS
     */
    private void upload2OSS(String path) {
        // The loading dialog is shown before the file check, and only the upload callbacks hide
        // it.
        DialogUtils.showLoadingDialog(this);
        if (FileUtils.isFileExist(path)) {
            // The upload runs on a plain new thread, so the avatar preview in onSuccess is posted
            // through runOnUiThread.
            new Thread(() -> {
                // The current date, formatted with DateUtil.YYYYMMDD, is passed to the uploader
                // together with the user id.
                String YYYYMMDD = DateUtil.getCurDate(DateUtil.YYYYMMDD);
                CommonUploadManager.getInstance().startUpload(this, 0, path, userInfo.getUser_id(), YYYYMMDD, new OnUploadListener() {
                    @Override
                    public void onProgress(int index, long progress, long maxProgress) {

                    }

                    @Override
                    public void onProgress(int index, long progress, long maxProgress, int percent) {
                        LogUtil.i("上传中:" + index + "  " + percent + "% " + progress + "/" + maxProgress);
                    }

                    @Override
                    public void onSuccess(int index, String path, String imageUrl, long endTime) {
                        DialogUtils.hideLoadingDialog();
                        LogUtil.i("上传成功:" + index + "  " + path + "   " + imageUrl);
                        LogUtil.i("全部文件上传成功");
                        // This imageUrl is the callback parameter; setImageUrl stores it in the
                        // field so the destroy-time save sends the uploaded URL.
                        setImageUrl(imageUrl);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ImageLoaderFactory.getLoader().displayImage(mBinding.ivHead, imageUrl, R.mipmap.main2_head_default);
                            }
                        });

                    }

                    @Override
                    public void onFailure(int index) {
                        DialogUtils.hideLoadingDialog();
                        LogUtil.i("上传失败：" + index);
                    }
                }, Constant.TYPE_USER_AVATAR);
            }).start();
        } else {
            LogUtil.i("文件不存在");
        }
    }

    @Override
    public void onViewClick(View view) {
        // Views are matched either through binding ids or through R.id constants.
        if (view.getId() == mBinding.btnExit.getId()) {
            //退出登录
            showLogoutDialog();
        } else if (view.getId() == R.id.stv_pwd) {
            //修改密码
            ARouterUtils.startWithActivity(this, "/account/ResetPwdActivity");
        } else if (view.getId() == R.id.stv_phone) {
            //更换手机号
            int requestCode = 5;
            Bundle bundle = new Bundle();
            bundle.putBoolean("isResetPhone", true);
            bundle.putBoolean("isCheckOld", true);
            // requestCode 5 makes onActivityResult reload the profile when the change screen
            // returns RESULT_OK.
            ARouterUtils.startWithActivity(this, "/account/ResetPhoneOrEmailActivity", bundle, requestCode);
        } else if (view.getId() == R.id.stv_email) {
            //更换邮箱
            int requestCode = 5;
            Bundle bundle = new Bundle();
            bundle.putBoolean("isResetPhone", false);
            bundle.putBoolean("isCheckOld", true);
            ARouterUtils.startWithActivity(this, "/account/ResetPhoneOrEmailActivity", bundle, requestCode);
        } else if (view.getId() == R.id.stv_clear) {
            //账号注销
            Bundle bundle = new Bundle();
            // The account deletion screen receives the cached phone number.
            bundle.putString("phone", userInfo.getPhone());
            ARouterUtils.startWithActivity(this, "/account/AccountDestructionActivity", bundle);
        } else if (view.getId() == mBinding.clHead.getId()) {
            //更换头像
            setPhotoIcon();
        }
    }
}

/*
 * Product contact page with three actions: copying the stvWechat string to the clipboard,
 * uploading the app's log file on request, and saving a bundled QR image to the gallery once
 * storage permission is granted. The upload runs in two steps. uploadUrl sends the file through
 * CommonUploadManager, and its success callback hands the presigned URL to postUrl, which reports
 * it to the server through Api. logFile, set in uploadUrl, is read again in postUrl's success
 * callback to delete the uploaded file, and userInfo, loaded in initView, supplies the user id for
 * the upload.
 */
package com.nortalix.set.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.common.http.CommonUploadManager;
import com.nortalix.common.http.oss.OnUploadListener;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.util.AppUtils;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.permission.PermissionCallback;
import com.nortalix.lib_base.permission.RxPermissionUtils;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.BitmapUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SaveLogHelper;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.set.R;
import com.nortalix.set.databinding.ActivityProCommunicationBinding;

import java.io.File;

/**
 * 产品交流
 */
@Route(path = SetAction.SET_BUSINESS_COMMUNICATION)
public class ProductCommunicationActivity extends BaseSwipeBackActivity implements OnViewClickListener {

    private ActivityProCommunicationBinding mBinding;
    private UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro_communication;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pro_communication);
        mBinding.setClickListener(this);
        // Read once here; uploadUrl relies on it for the user id, so initView must run before any
        // upload.
        userInfo = new SQLiteDataBaseManager(this).getUserInfo();
    }

    /**
     * Reassigned on each upload attempt, so postUrl deletes whichever file the latest uploadUrl
     * call pointed to.
     */
    private File logFile;

    private void uploadUrl() {
        // The path joins the app log folder with the file name that SaveLogHelper currently
        // reports.
        logFile = new File(FileUtils.getLogFilePath(this), SaveLogHelper.getIns().getFileName());
        // If there is no log file, nothing is uploaded and no message is shown.
        if (!FileUtils.isFileExist(logFile.getPath())) {
            return;
        }
        // Index 0, the user id, today's date as YYYYMMDD and Constant.TYPE_LOG are passed along
        // with the file path.
        CommonUploadManager.getInstance().startUpload(this, 0, logFile.getPath(), userInfo.getUser_id(), DateUtil.getCurDate(DateUtil.YYYYMMDD),
                new OnUploadListener() {
                    @Override
                    public void onProgress(int index, long currentSize, long totalSize, int progress) {
                        LogUtil.i("上传中:" + index + "  " + progress + "% " + currentSize + "/" + totalSize);
                    }

                    @Override
                    public void onSuccess(int index, String outPutPath, String presignedUrl, long size) {
                        //上传成功，提交Url到服务器;
                        postUrl(presignedUrl);
                    }

                    @Override
                    public void onFailure(int index) {
                        // Failure is only logged, and no retry or message follows.
                        LogUtil.i("上传失败：" + index);
                    }

                    @Override
                    public void onProgress(int index, long currentSize, long totalSize) {
                    }
                }, Constant.TYPE_LOG);
    }

    private void postUrl(String url) {
        new Api(this)
                .postLog(url)
                .subscribe(x -> {
                            ToastUtil.showShort("提交成功");
                            // The local log is deleted only after the server accepts the URL, so a
                            // failed post keeps the file for a later try.
                            FileUtils.deleteFile(logFile.getPath());
                        },
                        e -> {
                            // An HttpException goes to AppUtils.checkCode. Any other error goes to
                            // AppUtils.show with a callback that posts the same URL again, so a
                            // retry skips the upload step.
                            if (e instanceof HttpException) {
                                AppUtils.checkCode(this);
                            } else {
                                AppUtils.show(this, e, () -> postUrl(url));
                            }
                        });
    }

    @Override
    public void onViewClick(View v) {
        if (AntiShake.check(v))
            return;

        int id = v.getId();
        if (id == mBinding.clWechat.getId()) {
            BaseStringUtil.putTextIntoClip(ProductCommunicationActivity.this, getString(R.string.me_business_wechat_data));
        } else if (id == mBinding.clHelp.getId()) {
            // Nothing is uploaded until the user confirms in this dialog.
            DialogUtils.showDialogWithBtnIds(ProductCommunicationActivity.this, R.string.reminder,  R.string.me_offical_help_tips, (context, builder, dialog, which, viewId, editText) -> {
                        //取消上传
                    },

                    (context, builder, dialog, which, viewId, editText) -> {
                        //去上传
                        uploadUrl();
                    }, true, true, R.string.me_offical_help_not, R.string.me_offical_help_ask);
        } else if (id == mBinding.tvSave.getId()) {
            // Asks for write and read storage permission; only granted acts, and the other three
            // callbacks are empty.
            RxPermissionUtils.getIns(ProductCommunicationActivity.this, new PermissionCallback() {

                @Override
                public void granted(boolean isAlreadyDined) {
                    // When isAlreadyDined is true, the QR drawable is decoded and saved under a
                    // name that contains the current time in milliseconds, so repeated saves get
                    // different names.
                    if (isAlreadyDined) {
                        Bitmap b = BitmapUtil.Resource2Bitmap(R.mipmap.img_cor_wechat_qrcode);
                        BitmapUtil.saveImageToGallery(ProductCommunicationActivity.this, b, "vendor" + System.currentTimeMillis() + ".jpg");
                    } else {
                        // Otherwise a dialog appears whose first listener closes this page and
                        // whose second opens the app settings.
                        DialogUtils.showDialogWithBtnIds(ProductCommunicationActivity.this, R.string.reminder, R.string.no_storage_permissions, (context, builder, dialog, which, viewId, editText) -> ProductCommunicationActivity.this.finish(),
                                (context, builder, dialog, which, viewId, editText) -> {
                                    //打开app设置页
                                    BaseAppUtils.openSettingView(ProductCommunicationActivity.this);
                                }, true, false, R.string.cancel, R.string.sure);
                    }
                }

                @Override
                public void withAskNeverAgain() {

                }

                @Override
                public void withoutAskNeverAgain() {

                }

                @Override
                public void requestError(Throwable throwable) {

                }
            }).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);

        }

    }
}

/*
 * Shows a company profile passed in through the Intent and saves edits to it, including an
 * optional new avatar image. initView fills the form from the CompanyInfo extra. Tapping the head
 * opens an image picker, and its result is compressed before being previewed. Tapping the address
 * opens a city picker. Save either uploads the new image file to OSS and then submits the form
 * with the returned URL, or submits straight away with the existing image URL. The loading dialog
 * shown on save is hidden by whichever step ends the chain.
 */
package com.nortalix.account.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.account.R;
import com.nortalix.account.http.AccountApi;
import com.nortalix.common.model.CompanyInfo;
import com.nortalix.common.model.UserInfo;
import com.nortalix.jvc.activity.CityPickerActivity;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.img.imageloader.ImageLoaderFactory;
import com.nortalix.lib_base.storage.OnUploadListener;
import com.nortalix.lib_base.storage.OssManager;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.CitySelect.bean.City;
import com.nortalix.lib_common_ui.PowerfulEditText;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Registered with ARouter under this path so other modules can open the screen without a class
 * reference.
 */
@Route(path = "/account/CompanyAccountInfoActivity")
public class CompanyAccountInfoActivity extends BaseSwipebackActivity {

    @BindView(R.id.title_view)
    HeadTitleLinearView titleView;
    @BindView(R.id.iv_head)
    RoundedCornerBitmap ivHead;
    @BindView(R.id.tv_company_name)
    PowerfulEditText tvCompanyName;
    @BindView(R.id.tv_tax_number)
    PowerfulEditText tvTaxNumber;
    @BindView(R.id.et_phone)
    PowerfulEditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    /**
     * Read from the local database; its user id goes into both the OSS upload and the company
     * modify request.
     */
    UserInfo userInfo;
    SQLiteDataBaseManager manager;
    CompanyInfo companyInfo;
    private List<LocalMedia> selectImageList;
    /**
     * Local file path of the newly picked avatar; replaced by the compressed file's path once
     * Luban succeeds, and that path is what save uploads.
     */
    String mIconPath;
    int enterpriseid;
    /**
     * Set once the image picker returns RESULT_OK; decides whether save uploads a file first or
     * reuses imageUrl.
     */
    boolean isImgChanged;
    /**
     * Remote URL of the current company image, sent unchanged when no new image was picked.
     */
    String imageUrl;
    String imageType = "multipart/form-data";
    MultipartBody.Part part;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_account_info;
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initView() {
        // The title bar's back arrow and the system back key (onBackPressed) both go through
        // doBack, so either place can be changed alone.
        titleView.setOnBackLisener(view -> doBack());
        manager = new SQLiteDataBaseManager(this);
        userInfo = manager.getUserInfo();
        // Requires the launching Intent to carry a CompanyInfo under "company"; with no extras
        // getExtras() returns null and this line throws before any field is filled.
        companyInfo = (CompanyInfo) getIntent().getExtras().getSerializable("company");
        imageUrl = companyInfo.getImage();
        enterpriseid = companyInfo.getId();
        LogUtil.i("企业头像:" + imageUrl);
        // home_iv_company_head is passed as the default image for the avatar view.
        ImageLoaderFactory.getLoader().displayImage(ivHead, imageUrl, R.mipmap.home_iv_company_head);
        tvCompanyName.setText(companyInfo.getCompany());
        tvTaxNumber.setText(companyInfo.getDutyparagraph());
        etPhone.setText(companyInfo.getContactsphone());
        tvAddress.setText(companyInfo.getRegion());
        etAddressDetail.setText(companyInfo.getDetailedaddress());
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    private void doBack() {
        finish();
    }

    @OnClick({R.id.cl_head, R.id.tv_address, R.id.tv_save})
    public void onViewClicked(View view) {
        // A tap that AntiShake.check flags is dropped before any branch runs, so a quick double
        // tap cannot start two saves.
        if (AntiShake.check(this)) {
            return;
        }

        int id = view.getId();
        if (id == R.id.cl_head) {
            setPhotoIcon();
        } else if (id == R.id.tv_address) {
            // Request code 6; onActivityResult only reads the city when the picker also answers
            // with result code 6.
            BaseAppUtils.startActivityForResult(this, CityPickerActivity.class, 6);
        } else if (id == R.id.tv_save) {
            // From here on the dialog must be hidden on every exit: upload2OSS hides it when the
            // file is missing, and reqModifyUserinfo hides it on success and on error.
            DialogUtils.showLoadingDialog(this, getString(R.string.set_save_laoding));
            // A new image must be uploaded first so that its URL can be saved; otherwise the form
            // is sent with the URL loaded in initView.
            if (isImgChanged) {
                upload2OSS(mIconPath);

            } else {
                reqModifyUserinfo(imageUrl);
            }
        }
    }


    /**
     * 设置头像
     */
    private void setPhotoIcon() {
        // Single selection of exactly one image, with camera, circular crop and compression
        // enabled; the result comes back to onActivityResult under request code 909.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .isDragFrame(false)
                .circleDimmedLayer(true)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .selectionMode(PictureConfig.SINGLE)
                .isZoomAnim(true)
                .previewEggs(true)
                .forResult(909);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is -1, so a city picker answering with result code 6 never enters this branch
        // and falls through to the else-if instead.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909: {
                    isImgChanged = true;
                    selectImageList = PictureSelector.obtainMultipleResult(data);
                    // An empty selection leaves mIconPath as it was and skips compression.
                    if (selectImageList.size() == 0) {
                        break;
                    }
                    LocalMedia localMedia = selectImageList.get(0);
                    // Takes the picker's compressed file when it made one, otherwise the cropped
                    // file.
                    mIconPath = localMedia.isCompressed() ?
                            localMedia.getCompressPath() : localMedia.getCutPath();
                    LogUtil.i("path:" + localMedia.getPath());
                    LogUtil.i("cutPath:" + localMedia.getCutPath());
                    LogUtil.i("compressPath:" + localMedia.getCompressPath());
                    // Compresses again with Luban; the preview and mIconPath are updated only in
                    // its onSuccess.
                    compressionImage(mIconPath);
                    break;
                }
            }
        } else if (requestCode == 6 && resultCode == 6) {
            LogUtil.i("Park_result");
            // The city result must carry a City under "city"; for example province "Zhejiang" and
            // name "Hangzhou" show as "Zhejiang - Hangzhou", and that display text is what save
            // sends as the region.
            City city = (City) data.getSerializableExtra("city");
            tvAddress.setText(city.getProvince() + " - " + city.getName());
        }
    }

    /**
     * 压缩图片
     */
    private void compressionImage(String path) {
        File file = new File(path);
        // Luban leaves files below the ignoreBy threshold of 100 KB uncompressed.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                        LogUtil.e("压缩开始前调用，可以在方法内启动 loading UI");
                        LogUtil.i("file.size:" + FileUtils.getFileSize(path));
                        LogUtil.i("path:" + path);
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        if (isFinishing()) {
                            return;
                        }
                        if (isDestroyed()) {
                            return;
                        }
                        LogUtil.e("压缩成功后调用，返回压缩后的图片文件");
                        LogUtil.i("file.size:" + FileUtils.getFileSize(file.getPath()));
                        LogUtil.i("path:" + file.getPath());
                        // From now on save uploads the compressed file instead of the picker's
                        // file.
                        mIconPath = file.getPath();
                        ImageLoaderFactory.getLoader().displayImage(ivHead, mIconPath, R.mipmap.home_iv_company_head);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        LogUtil.e("当压缩过程出现问题时调用");
                    }
                }).launch();    //启动压缩
    }

    /**
     * Uploads the multipart part and passes the returned URL to putUserInfo; errors follow the
     * same Fault and retry handling as reqModifyUserinfo.
     */
    private void getUpimg() {

        Api api = new Api(this);
        api.uploadFileHead(part)
                .subscribe(
                        model -> {
                            putUserInfo(model.getUrl());
                        },
                        eb -> {
                            DialogUtils.hideLoadingDialog();
                            if (eb instanceof Fault) {
                                AppUtils.checkCode(this);
                            } else {
                                AppUtils.show(this, eb, () -> getUpimg());
                            }
                        }
                );
    }

    /**
     * Sends the uploaded URL as the head image and, on success, previews the local mIconPath file
     * rather than downloading the remote URL.
     */
    private void putUserInfo(String url) {
        AccountApi api = new AccountApi(this);
        api.modifyUserHead(url)
                .subscribe(
                        model -> {
                            ImageLoaderFactory.getLoader().displayImage(ivHead, mIconPath, R.mipmap.home_iv_company_head);
                            ToastUtil.showShort(getString(R.string.save_success));
                            DialogUtils.hideLoadingDialog();
                        },
                        eb -> {
                            DialogUtils.hideLoadingDialog();
                            if (eb instanceof Fault) {
                                AppUtils.checkCode(this);
                            } else {
                                AppUtils.show(this, eb, () -> putUserInfo(url));
                            }
                        }
                );
    }

    /**
     * Sends the user id, the chosen image URL and the current text of every field, so edits typed
     * after picking an image are included.
     */
    private void reqModifyUserinfo(String imageUrl) {
        AccountApi api = new AccountApi(this);
        api.companyModify(userInfo.getUser_id(),
                imageUrl,
                tvCompanyName.getText().toString(),
                tvTaxNumber.getText().toString(),
                etPhone.getText().toString(),
                tvAddress.getText().toString(),
                etAddressDetail.getText().toString()
        )
                .subscribe(
                        model -> {
                            // The reminder dialog's confirm action closes the screen through
                            // doBack.
                            DialogUtils.showMsg(this, R.string.reminder, R.string.modifyuserinfo_success,
                                    (context, bulder, dialog, i, i1, text) -> {
                                        doBack();
                                    }, false, false);
                            DialogUtils.hideLoadingDialog();
                        },
                        eb -> {
                            // Fault errors go to AppUtils.checkCode; any other error goes to
                            // AppUtils.show with a lambda that repeats the same request with the
                            // same image URL.
                            DialogUtils.hideLoadingDialog();
                            if (eb instanceof Fault) {
                                AppUtils.checkCode(this);
                            } else {
                                AppUtils.show(this, eb, () -> reqModifyUserinfo(imageUrl));
                            }
                        }
                );
    }

    private void upload2OSS(String filePath) {
        // A missing file ends the save here, and the loading dialog is hidden so it does not stay
        // on screen.
        boolean isExists = FileUtils.isFileExist(filePath);
        if (!isExists) {
            LogUtil.i("文件不存在");
            DialogUtils.hideLoadingDialog();
            return;
        }
        // The upload runs on a new plain thread, so listener work that touches views is posted
        // back with runOnUiThread.
        new Thread(() -> {
            // The object key is built from the user id and the current date formatted as YYYYMMDD,
            // uploaded into the bucket named by OssManager.ALIYUN_OSS_BUCKET.
            OssManager.getInstance().multipartUplaod2(this, 0, filePath, userInfo.getUser_id(), DateUtil.getCurDate(DateUtil.YYYYMMDD),
                    OssManager.ALIYUN_OSS_BUCKET, new OnUploadListener() {
                        @Override
                        public void onProgress(int position, long currentSize, long totalSize) {

                        }

                        @Override
                        public void onSuccess(int position, String uploadPath, String imgUrl) {

                            LogUtil.i("上传成功:" + position + "  " + uploadPath + "   " + imgUrl);
                            LogUtil.i("全部文件上传成功");
                            // The URL returned by OSS replaces the old imageUrl in the modify
                            // request.
                            reqModifyUserinfo(imgUrl);
                        }

                        @Override
                        public void onFailure(int position) {
                            LogUtil.i("上传失败：" + position);
                            // The confirm action of this dialog calls upload2OSS again with the
                            // same path, which checks the file again and starts a new thread.
                            runOnUiThread(() -> {
                                DialogUtils.showMsg(CompanyAccountInfoActivity.this, R.string.reminder, R.string.audio_sync_fail,
                                        (context, bulder, dialog, i, i1, text) -> {
                                            upload2OSS(filePath);
                                        }, false);
                            });
                        }

                        @Override
                        public void onProgress(int position, long currentSize, long totalSize, int progress) {
                            // Progress is only logged; no view shows it.
                            LogUtil.i("上传中:" + position + "  " + progress + "% " + currentSize + "/" + totalSize);
                        }
                    }, 2);

        }).start();
    }
}

/*
 * Decides whether the server reports a newer app version and, if so, shows UpdateDialog3.
 * Downloads the package through the COS client into the external cache directory. Progress,
 * success and failure arrive on SDK callback threads and are forwarded as Messages to mHandler,
 * which updates the dialog and launches the installer. checkUpdate must run before downloadApk,
 * since it sets updateInfo and the dialog the handler writes to. Repeated download failures and
 * installer errors send the user to a fixed web page instead.
 */
package com.nortalix.common.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.nortalix.common.http.qcloud.QCloudManager;
import com.nortalix.lib_base.download.DownloadUtil;
import com.nortalix.lib_base.language.MultiLanguageUtil;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.R;
import com.nortalix.lib_common_ui.update.UpdateInfo;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.GetObjectRequest;

import java.io.File;
import java.util.Locale;

public class UpdateManager3 {

    private Context mContext;
    private UpdateDialog3 updateDialog;
    private String versionName;
    private int versionCode;
    private UpdateInfo updateInfo;
    private DownloadUtil downloadUtil;
    private String PACKAGENAME = "com.nortalix.jvc";
    private String name = "aivox.apk";
    private static final int DOWNLOADING = 1;
    private static final int DOWNLOAD_FINISH = 2;
    private static final int DOWNLOAD_ERROR = 3;

    private int logoIds;

    /**
     * Reads the running app's version name and code once; checkMax compares server values against
     * these.
     */
    public UpdateManager3(Context context) {
        this.mContext = context;
        versionName = BaseAppUtils.getVersionName();
        versionCode = BaseAppUtils.getVersionCode();
    }


    /**
     * A newer server version builds and shows the dialog. Otherwise, a toast saying no update is
     * available appears only when isShow is true.
     */
    public void checkUpdate(UpdateInfo updateInfo, boolean isShow, int logoIds) {
        this.logoIds = logoIds;
        this.updateInfo = updateInfo;
        if (mContext == null) {
            return;
        }

        if (isUpdate(updateInfo.getAppvername())) {
            updateDialog = new UpdateDialog3(mContext, updateInfo, this);
        } else if (isShow) {
            ToastUtil.showShort(mContext.getString(R.string.soft_update_no));
        }
    }


    public boolean isUpdate(Object serverVersion) {
        LogUtil.i("=isUpdate=" + versionCode);
        if (checkMax(serverVersion)) {
            LogUtil.i("true");
            return true;
        }
        return false;
    }

    /**
     * Compares a dotted string part by part as integers against versionName, or an Integer against
     * versionCode; empty strings and other types give false. Example: server "1.10.0" vs local
     * "1.9.3" gives 1 = 1, then 10 > 9, so true. Only server parts are walked and a missing local
     * part counts as 0, so server "2.0" vs local "2.0.1" ends equal and returns false.
     */
    private boolean checkMax(Object obj) {
        if (obj instanceof String) {
            String version = (String) obj;
            if (BaseStringUtil.isStringEmpty(version)) {
                return false;
            }
            String[] serverParts = version.split("\\.");
            String[] localParts = versionName.split("\\.");
            for (int i = 0; i < serverParts.length; i++) {
                int local = i < localParts.length ? Integer.parseInt(localParts[i]) : 0;
                if (Integer.parseInt(serverParts[i]) > local) {
                    LogUtil.i("s1:" + serverParts[i] + ";s2:" + local);
                    return true;
                } else if (Integer.parseInt(serverParts[i]) < local) {
                    return false;
                }
            }
        } else if (obj instanceof Integer) {
            return ((int) obj) > versionCode;
        }
        return false;
    }

    /**
     * Applies the same comparison as isUpdate to the mandatory version. True means the installed
     * app is older than the required minimum.
     */
    public boolean isConstraint(Object serverVersion) {
        LogUtil.i("=isConstraint=");
        if (checkMax(serverVersion)) {
            LogUtil.i("true");
            return true;
        }
        return false;
    }

    /**
     * Reads the version code of the package named by PACKAGENAME rather than the running app,
     * returning 0 when that package is not installed.
     */
    public int getVersionCode(Context ctx) {
        int versionCode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = ctx.getPackageManager().getPackageInfo(PACKAGENAME, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            BaseAppUtils.sentryMessage(e);
        }
        return versionCode;
    }

    /**
     * Handler(Callback) binds to the Looper of the thread constructing this manager, so that
     * thread must have one. All dialog updates and the installer launch run there. Returning false
     * lets the Handler's own handleMessage run too, which does nothing here.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case DOWNLOADING:
                    int pro = message.arg1;
                    updateDialog.refreshProgress(pro);
                    break;
                case DOWNLOAD_FINISH:
                    File mApkFile = (File) message.obj;
                    LogUtil.i("获取到安装文件：" + mApkFile.getAbsolutePath());
                    // Clears the stored update flag before handing the file to the installer.
                    SPUtil.put(SPUtil.UPDATE, false);
                    installApk(mApkFile);
                    break;
                case DOWNLOAD_ERROR:
                    String errorm = (String) message.obj;
                    // Prefixes the failure text with the localized try-again string before it is
                    // toasted.
                    errorm = mContext.getString(R.string.try_again) + ": " + errorm;
                    if (mContext != null) {
                        updateDialog.setError();
                        ToastUtil.showLong(errorm);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    private int errorCount;

    public void downloadApk() {
        if (TextUtils.isEmpty(updateInfo.getApkUrl())) {
            return;
        }
        Uri uri = Uri.parse(updateInfo.getApkUrl());
        // The download always lands at externalCacheDir/aivox.apk. A new download replaces the old
        // one, and onSuccess can rebuild the File from savePath and name alone.
        String savePath = mContext.getExternalCacheDir().getAbsolutePath();
        // The bucket name comes from preferences with a fixed default. The object key is the last
        // path segment of the apk URL, and the URL's host selects the update service.
        GetObjectRequest getObjectRequest = new GetObjectRequest((String) SPUtil.get("qcloud_buck_name", "resource-YOUR_APP_ID"), uri.getLastPathSegment(), savePath, name);
        getObjectRequest.setProgressListener((complete, target) -> {
            Message message = new Message();
            message.what = DOWNLOADING;
            // Converts bytes to a percentage, e.g. 512 of 2048 gives 0.25 * 100 = 25.
            message.arg1 = (int) (((float) complete / target) * 100);
            mHandler.sendMessage(message);
        });
        QCloudManager.getInstance().getUpdateService(mContext, uri.getHost()).getObjectAsync(getObjectRequest, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                LogUtil.i("当前线程：" + Thread.currentThread().getName());
                Message message = new Message();
                message.obj = new File(savePath, name);
                message.what = DOWNLOAD_FINISH;
                mHandler.sendMessage(message);
            }

            @Override
            public void onFail(CosXmlRequest request, @Nullable CosXmlClientException clientException, @Nullable CosXmlServiceException serviceException) {
                // errorCount is a field, so it accumulates across retries. Every failure still
                // reports DOWNLOAD_ERROR to the dialog.
                errorCount++;
                String errorm = "未知错误";
                // Prefers the client exception's message over the service exception's, falling
                // back to a generic text when neither has one.
                if (clientException != null && clientException.getLocalizedMessage() != null) {
                    errorm = clientException.getLocalizedMessage();
                } else if (serviceException != null && serviceException.getLocalizedMessage() != null) {
                    errorm = serviceException.getLocalizedMessage();
                }

                Message message = new Message();
                message.what = DOWNLOAD_ERROR;
                message.obj = errorm;
                mHandler.sendMessage(message);
                // On the fourth counted failure (4 > 3), the error is logged and reported and the
                // counter resets. A web page then opens so the user can download manually.
                if (errorCount > 3) {
                    String msg = "下载apk多次异常,errorCount=" + errorCount;
                    LogUtil.e(msg);
                    BaseAppUtils.sentryMessage(clientException, msg);
                    errorCount = 0;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri contentUrl = Uri.parse("http://www.app-vendor.example");
                    intent.setData(contentUrl);
                    mContext.startActivity(intent);
                }
            }
        });
    }


    /**
     * Maps the app locale to a server language code. Chinese with any country other than CN,
     * including none, gives "tc". Japanese gives "jp", Chinese and English pass through, and
     * anything else falls back to "zh". Examples: zh-TW gives "tc", zh-CN gives "zh", fr-FR gives
     * "zh".
     */
    public String getLanguage() {
        Locale currentLocale = MultiLanguageUtil.getInstance().getLanguageLocale();

        String currentLanguage = currentLocale.getLanguage();

        if (currentLanguage.equalsIgnoreCase("zh") && !currentLocale.getCountry().equalsIgnoreCase("cn")) return "tc";

        if (currentLanguage.equalsIgnoreCase("ja")) return "jp";

        if (currentLanguage.equalsIgnoreCase("zh") || currentLanguage.equalsIgnoreCase("en") || currentLanguage.equalsIgnoreCase("jp")) {
            return currentLanguage;
        } else {
            return "zh";
        }
    }

    /**
     * A missing file or a path that is not a regular file is only logged.
     */
    private void installApk(File mApkFile) {
        if (mApkFile == null || !mApkFile.exists() || !mApkFile.isFile()) {
            LogUtil.e("mApkFile错误");
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            LogUtil.i("package：" + mContext.getPackageName());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //7.0以上
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(mContext.getApplicationContext(), mContext.getPackageName() + ".fileprovider", mApkFile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(mApkFile), "application/vnd.android.package-archive");
            }
            mContext.startActivity(intent);
        } catch (Exception e) {
            new Thread(new Runnable() {
                public void run() {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri contentUrl = Uri.parse("http://www.app-vendor.example");
                    intent.setData(contentUrl);
                    mContext.startActivity(intent);
                }
            }).start();
        }
    }
}

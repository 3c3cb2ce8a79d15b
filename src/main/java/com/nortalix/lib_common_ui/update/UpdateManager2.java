/*
 * Runs the same version check as UpdateManager, but drives UpdateDialog2 and hands the APK
 * download to DownloadUtil. checkUpdate compares the server version with the cached local name and
 * code and creates the dialog when the server version is newer. downloadApk3 saves into the
 * external cache directory and turns each DownloadUtil callback into a Message for mHandler2.
 * mHandler2 refreshes progress, shows errors or starts the installer. Progress travels in msg.arg1
 * and the file or error text in msg.obj, so errorCount is the only download state kept in a field.
 */
package com.nortalix.lib_common_ui.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.FileProvider;

import com.nortalix.lib_base.download.DownloadUtil;
import com.nortalix.lib_base.language.MultiLanguageUtil;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.R;

import java.io.File;
import java.util.Locale;

/**
 * 用于优化更新apk功能的更新管理类
 * 使用DownloadUtil下载apk
 */
public class UpdateManager2 {

    /**
     * 下载中
     */
    private static final int DOWNLOADING = 1;
    /**
     * 下载结束
     */
    private static final int DOWNLOAD_FINISH = 2;
    /**
     * 下载失败
     */
    private static final int DOWNLOAD_ERROR = 3;
    /**
     * Read only by getVersionCode(Context).
     */
    private String PACKAGENAME = "com.nortalix.jvc";
    /**
     * 保存apk简单名称
     */
    private String name = "aivox.apk";
    private Context mContext;
    private String versionName;
    private int versionCode;
    private UpdateInfo updateInfo;
    private UpdateDialog2 updateDialog;
    private int logoIds;
    private DownloadUtil downloadUtil;
    /**
     * Counts failed downloads across calls to downloadApk3; it resets to 0 once it passes three.
     */
    private int errorCount;

    public UpdateManager2(Context context) {
        this.mContext = context;
        versionName = BaseAppUtils.getVersionName();
        versionCode = BaseAppUtils.getVersionCode();
    }

    /**
     * 监测更新
     *
     * @param updateInfo 更新内容
     * @param isTip      是否提示没有新版本
     * @param logoIds    本地logo图标资源id
     */
    public void checkUpdate(UpdateInfo updateInfo, boolean isTip, int logoIds) {
        this.logoIds = logoIds;
        this.updateInfo = updateInfo;
        // Returns before isUpdate, so with no context neither the dialog nor the toast appears.
        if (mContext == null) {
            return;
        }
        if (isUpdate(updateInfo.getAppvername())) {
            updateDialog = new UpdateDialog2(mContext, updateInfo, this);
        } else if (isTip) {
            // Shown only on a manual check when the server version is not newer.
            ToastUtil.showShort(mContext.getString(R.string.soft_update_no));
        }
    }

    /**
     * 是否需要更新
     */
    public boolean isUpdate(Object serverVersion) {
        LogUtil.i("=isUpdate=" + versionCode);
        if (checkMax(serverVersion)) {
            LogUtil.i("true");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same comparison as UpdateManager. For example, server 2.0 against local 1.9.9 returns true
     * at the first part, while server 1.9 against local 1.9.0 ties on both server parts and
     * returns false.
     */
    private boolean checkMax(Object serverVersion) {
        if (serverVersion instanceof String) {
            String serverVerName = (String) serverVersion;
            if (BaseStringUtil.isStringEmpty(serverVerName)) {
                return false;
            }
            String[] servers = serverVerName.split("\\.");
            String[] locals = versionName.split("\\.");
            for (int i = 0; i < servers.length; i++) {
                int local = i < locals.length ? Integer.parseInt(locals[i]) : 0;
                if (Integer.parseInt(servers[i]) > local) {//服务器版本大于本地需要  更新
                    LogUtil.i("s1:" + servers[i] + ";s2:" + local);
                    return true;
                } else if (Integer.parseInt(servers[i]) < local) {//本地版本大于服务器不需要更新
                    return false;
                }
            }
        } else if (serverVersion instanceof Integer) {
            int serverVersionCode = (int) serverVersion;

            if (serverVersionCode > versionCode) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否强制更新
     */
    public boolean isConstraint(Object serverVersion) {
        // Uses the same test as isUpdate, so any newer version counts as a forced update.
        LogUtil.i("=isConstraint=");
        if (checkMax(serverVersion)) {
            LogUtil.i("true");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取指定包名应用的版本号
     */
    public int getVersionCode(Context context) {
        int code = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    PACKAGENAME, 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            BaseAppUtils.sentryMessage(e);
        }
        return code;
    }


    /**
     * 下载apk文件
     */
    public void downloadApk3(final String uri) {
        // One DownloadUtil is created lazily and reused for later calls.
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        if (mContext == null) {
            return;
        }

        // Requires external storage, since getExternalCacheDir returns null when it is
        // unavailable. The fixed name means each download replaces the previous APK in that
        // directory.
        downloadUtil.download(uri, mContext.getExternalCacheDir().getAbsolutePath(), name, new DownloadUtil.OnDownloadListener() {
            /**
             * 下载成功
             */
            @Override
            public void onDownloadSuccess(File file) {
                // Each callback passes its result to mHandler2 as a Message instead of touching
                // the dialog directly.
                LogUtil.i("当前线程：" + Thread.currentThread().getName());
                Message message = new Message();
                message.obj = file;
                message.what = DOWNLOAD_FINISH;
                mHandler2.sendMessage(message);
            }

            /**
             * 下载进度
             *
             * @param current 已下载字节数
             * @param max     总字节数
             */
            @Override
            public void onDownloading(long current, long max) {
                Message message = new Message();
                message.what = DOWNLOADING;
                // For example, current 512000 of max 2048000 gives 25; the int cast truncates
                // toward zero.
                int progress = (int) (((float) current / max) * 100f);
                message.arg1 = progress;
                mHandler2.sendMessage(message);
            }

            /**
             * 下载异常
             *
             */
            @Override
            public void onDownloadFailed(Exception e) {
                // Success never resets errorCount, so failures add up across separate attempts
                // until the reset below.
                errorCount++;
                String errorMsg = e.getLocalizedMessage();
                Message message = new Message();
                message.what = DOWNLOAD_ERROR;
                message.obj = errorMsg;
                mHandler2.sendMessage(message);
                // On the fourth failure (count > 3), the error is reported with the count, the
                // counter resets, and a browser view of a fixed web address opens as a fallback.
                if (errorCount > 3) {
                    String msg = "下载apk多次异常,errorCount=" + errorCount;
                    LogUtil.e(msg);
                    BaseAppUtils.sentryMessage(e, msg);
                    errorCount = 0;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("http://www.product.example");
                    intent.setData(content_url);
                    mContext.startActivity(intent);
                }
            }
        });

    }

    /**
     * 中英日 三个语言对应的服务器约定的 请求头 的参数
     */
    public String getLanguage() {
        Locale locale = MultiLanguageUtil.getInstance().getLanguageLocale();
        String lang = locale.getLanguage();
        if (lang.equalsIgnoreCase("zh") && !locale.getCountry().equalsIgnoreCase("cn")) {
            //繁体中文
            return "tc";
        } else if (lang.equalsIgnoreCase("ja")) {
            return "jp";
        } else if (lang.equalsIgnoreCase("zh") || lang.equalsIgnoreCase("en") || lang.equalsIgnoreCase("jp")) {
            //简中zh-cn en jp
            return lang;
        }
        return "zh";
    }

    /**
     * 安装apk
     */

    private void installApk(File mApkFile) {
        // Rejects a null file, a missing file or a directory before building the intent.
        if (mApkFile == null || !mApkFile.exists() || !mApkFile.isFile()) {
            LogUtil.e("mApkFile错误");
            return;
        }

        // 通过Intent安装APK文件
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            LogUtil.i("package：" + mContext.getPackageName());
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri photoURI = FileProvider.getUriForFile(mContext.getApplicationContext(), mContext.getPackageName() + ".fileprovider", mApkFile);
                intent.setDataAndType(photoURI, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(mApkFile), "application/vnd.android.package-archive");
            }
            mContext.startActivity(intent);
        } catch (Exception e) {
            // If starting the installer throws, the fallback web page is opened from a new thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("http://www.product.example");
                    intent.setData(content_url);
                    mContext.startActivity(intent);
                }
            }).start();
        }
    }

    /**
     * With a callback and no Looper, the Handler binds to the constructing thread's looper;
     * returning false lets Handler.handleMessage run as well.
     */
    private final Handler mHandler2 = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:// 更新进度条
                    // Needs updateDialog from checkUpdate, which exists only after a newer version
                    // was found.
                    updateDialog.refreshProgress(msg.arg1);
                    break;
                case DOWNLOAD_ERROR:
                    String errorMsg = (String) msg.obj;
                    // The toast text joins the try_again string and the exception's localized
                    // message.
                    String toast = mContext.getString(R.string.try_again) + ": " + errorMsg;
                    if (mContext != null) {
                        updateDialog.setError();
                        ToastUtil.showLong(toast);
                    }
                    break;
                case DOWNLOAD_FINISH:// 下载完成
                    File apkFile = (File) msg.obj;
                    LogUtil.i("获取到安装文件：" + apkFile.getAbsolutePath());
                    // Clears SPUtil.UPDATE before installing.
                    SPUtil.put(SPUtil.UPDATE, false);
                    installApk(apkFile);
                    break;
                default:
                    break;
            }
            return false;
        }
    });
}

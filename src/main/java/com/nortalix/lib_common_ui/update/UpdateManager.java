/*
 * Checks a server version against the installed app's version, shows an update dialog, and
 * downloads an APK or other file over HttpURLConnection on background threads. The download
 * threads write into shared fields (progress, count, length, leftStr, rightStr, filePath,
 * mSavePath) and post message codes to mHandler. On its own thread, mHandler refreshes the dialog,
 * notifies the DownloadListener, stops the notification and launches the installer. downloadApk
 * also shows a notification that a Timer refreshes every second through message 101, and cancel()
 * stops both. installApk rebuilds the APK path from mSavePath and name, so a download must have
 * set mSavePath first.
 */
package com.nortalix.lib_common_ui.update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.nortalix.lib_base.img.imageloader.ImageLoaderFactory;
import com.nortalix.lib_base.language.MultiLanguageUtil;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.UriToPathUtil;
import com.nortalix.lib_common_ui.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 更新管理类
 *
 */
public class UpdateManager {

    /* 下载中 */
    private static final int DOWNLOAD = 1;
    /* 下载结束 */
    private static final int DOWNLOAD_FINISH = 2;
    /**
     * Codes 3 and 4 come only from downloadFile and are passed on to the DownloadListener; code 5
     * marks an APK download failure and clears the update flag.
     */
    private static final int FILE_DOWNLOAD_COMPLETED = 3;
    private static final int FILE_DOWNLOAD_ING = 4;
    private static final int DOWNLOAD_FAILED = 5;
    /**
     * Read only by getVersionCode(Context), which looks up this installed package's version code.
     */
    private String PACKAGENAME = "com.nortalix.jvc";
    /**
     * 保存apk简单名称
     */
    private String name = "aivox.apk";

    /**
     * 下载保存路径
     */
    private String mSavePath;
    /**
     * Local version name and code, read once in the constructor and compared with server values in
     * checkMax.
     */
    String versionName;
    int versionCode;
    /**
     * Percent written by whichever download thread is running and read on the handler thread when
     * a message or timer tick arrives.
     */
    private int progress;
    /**
     * Total and received byte counts for downloadApk2 and downloadFile; downloadApk uses locals
     * with the same names, so it leaves these fields unchanged.
     */
    private long length;
    private long count;
    private ProgressBar mProgress;
    /**
     * Readable sizes from BaseStringUtil.bToMb, refreshed on each pass of the downloadApk2 and
     * downloadFile loops.
     */
    private String leftStr, rightStr;
    private TextView left, right;
    /**
     * Absolute path of the file most recently opened by downloadFile, handed to
     * DownloadListener.downloadCompleted.
     */
    private String filePath;
    /**
     * Created by checkUpdate; the DOWNLOAD case in mHandler calls refreshProgress on it, so
     * downloadApk2 expects checkUpdate to have found an update first.
     */
    UpdateDialog updateDialog;
    /**
     * 是否取消更新
     */

    private boolean cancelUpdate = false;

    private Context mContext;
    UpdateInfo updateInfo;
    private Dialog mDownloadDialog;

    /**
     * Optional; every handler case that uses it checks for null first.
     */
    public DownloadListener downloadListener;

    /**
     * Icon resource id passed to UpdateNotification.update on each timer tick.
     */
    int logoIds;

    /**
     * The version name and code are cached here, so later comparisons do not query the package
     * again.
     */
    public UpdateManager(Context context) {
        this.mContext = context;
        versionName = BaseAppUtils.getVersionName();
        versionCode = BaseAppUtils.getVersionCode();
    }

    /**
     * 清空图片缓存
     */
    public void clearCache() {
        // The disk cache is cleared on a new thread, while the memory clear below runs at once on
        // the caller, so the two may finish in either order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageLoaderFactory.getLoader().clearDiskCache(mContext);
            }
        }).start();
        ImageLoaderFactory.getLoader().clearMemory(mContext);
    }

    /**
     * 监测更新
     *
     * @param updateInfo 更新内容
     * @param isTip      是否提示没有新版本
     * @param logoIds    本地logo图标资源id
     */
    public void checkUpdate(UpdateInfo updateInfo, boolean isTip, int logoIds) {
        // Stored before the version test so that a later downloadApk notification uses the latest
        // logo.
        this.logoIds = logoIds;
        this.updateInfo = updateInfo;
        // getAppvername goes in as an Object: a String is compared part by part, an Integer is
        // compared with versionCode.
        if (isUpdate(updateInfo.getAppvername())) {
            if (mContext == null) {
                return;
            }
            // The dialog receives this manager, and the handler later updates its progress through
            // refreshProgress.
            updateDialog = new UpdateDialog(mContext, updateInfo, this);
        } else if (isTip) {
            // Shown only on a manual check (isTip) when the server version is not newer.
            Toast.makeText(mContext, R.string.soft_update_no, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 是否需要更新
     */
    public boolean isUpdate(Object serverVersion) {
        LogUtil.i("=isUpdate=" + versionCode);
        // The result is exactly checkMax; the branches only add a log line when it is true.
        if (checkMax(serverVersion)) {
            LogUtil.i("true");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares dot-separated numeric versions from left to right; the first unequal part decides.
     * For example, server 1.2.10 against local 1.2.9: 1 and 2 tie, then 10 > 9 gives true. Server
     * 1.2 against local 1.2.3 ties on both server parts and falls through to false. An Integer is
     * compared with versionCode, and any other type gives false.
     */
    private boolean checkMax(Object serverVersion) {
        if (serverVersion instanceof String) {
            String serverVerName = (String) serverVersion;
            if (BaseStringUtil.isStringEmpty(serverVerName)) {
                return false;
            }
            // split takes a regex, so the dot must be escaped.
            String[] servers = serverVerName.split("\\.");
            String[] locals = versionName.split("\\.");
            for (int i = 0; i < servers.length; i++) {
                // Extra server parts are compared with 0, so 1.2.1 counts as newer than 1.2. A
                // non-numeric part makes Integer.parseInt throw NumberFormatException, which is
                // not caught here.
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

            // Strictly greater: equal codes mean no update.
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
        LogUtil.i("=isConstraint=");
        // Uses the same test as isUpdate, so any newer server version counts as a forced update;
        // no separate flag is read.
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
        // Stays 0 when the package is not installed; the lookup exception is reported and not
        // rethrown.
        int code = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    PACKAGENAME, 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            BaseAppUtils.sentryMessage(e);
        }
        return code;
    }

    /**
     * 下载apk文件
     */
    public void downloadApk(final String uri) {

        // Stops any earlier notification and timer before addNotifycation creates new ones, so
        // repeated calls do not leave an older timer ticking.
        cancel();
        // Creates the notification, starts the one-second timer and sets SPUtil.UPDATE to true;
        // the handler sets the flag back to false on finish or failure.
        addNotifycation();
        LogUtil.i("downloadApk---uri=====" + uri);
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                FileOutputStream fos = null;
                HttpURLConnection conn = null;
                try {
                    // 判断SD卡是否存在，并且是否具有读写权限
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        // 获得存储卡的路径
                        mSavePath = FileUtils.getAppPath(mContext, "download");
                        // Everything from here on runs only when external storage is mounted.
                        URL url = new URL(uri);
                        // 创建连接
                        conn = (HttpURLConnection) url
                                .openConnection();
                        conn.connect();
                        // 获取文件大小
                        int length = conn.getContentLength();

                        // 创建输入流
                        is = conn.getInputStream();

                        // Creates the download directory before the APK file is created inside it.
                        File file = new File(mSavePath);
                        // 判断文件目录是否存在
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // The file name is fixed, so each APK download overwrites the previous
                        // one, and installApk depends on this same mSavePath/name pair.
                        File apkFile = new File(mSavePath, name);
                        if (!apkFile.exists()) {
                            apkFile.createNewFile();
                        }
                        fos = new FileOutputStream(apkFile);
                        // These locals shadow the count and length fields.
                        int count = 0;
                        // 缓存
                        byte buf[] = new byte[1024];
                        // 写入到文件中
                        do {
                            // read returns -1 at end of stream, which the numread <= 0 check
                            // catches. Progress is computed first, for example count 1024 of
                            // length 4096 gives (1024/4096)*100 = 25. This loop posts no DOWNLOAD
                            // messages, so the user sees progress only through the timer's
                            // notification refresh.
                            int numread = is.read(buf);
                            count += numread;
                            // 计算进度条位置
                            progress = (int) (((float) count / length) * 100);
                            // DOWNLOAD_FINISH is sent before the streams close; the handler then
                            // clears the flag, cancels the notification and calls installApk on
                            // its own thread.
                            if (numread <= 0) {
                                // 下载完成通知安装
                                mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                                break;
                            }
                            fos.write(buf, 0, numread);
                        } while (!cancelUpdate);// 点击取消就停止下载.
                        // If cancelUpdate ends the loop, no message is sent, so the notification
                        // and timer stay until cancel() is called.
                        fos.close();
                        is.close();
                    } else {
                        // The Toast is posted through mHandler so that it runs on the handler's
                        // looper thread and not on this worker thread.
                        mHandler.post(() -> Toast.makeText(mContext, "SD卡不存在或者无读写权限！", Toast.LENGTH_LONG).show());
                        mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                    }
                } catch (MalformedURLException e) {
                    LogUtil.i("error1:" + e.getLocalizedMessage());
                    BaseAppUtils.sentryMessage(e);
                    // Every failure path sends DOWNLOAD_FAILED, which clears the update flag and
                    // stops the notification and timer.
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                } catch (IOException e) {
                    LogUtil.i("error2:" + e.getLocalizedMessage());
                    BaseAppUtils.sentryMessage(e);
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                } finally {
                    closeStream(fos);
                    closeStream(is);
                    // conn is declared outside the try so that it can be disconnected here after
                    // success or failure.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * 下载apk文件
     */
    public void downloadApk2(final String uri) {
        // Unlike downloadApk, there is no storage check, notification or timer. Each 1 KB chunk
        // posts DOWNLOAD so the update dialog's progress bar refreshes. Failures are only logged
        // and reported; no message reaches the handler.
        LogUtil.i("downloadApk---uri=====" + uri);
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                FileOutputStream fos = null;
                try {

                    URL url = new URL(uri);
                    // 创建连接
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    conn.connect();
                    // 获取文件大小
                    length = conn.getContentLength();
                    // 创建输入流
                    is = conn.getInputStream();

                    // No mkdirs here, unlike downloadApk; if the directory is missing,
                    // createNewFile throws IOException and the catch below handles it.
                    mSavePath = FileUtils.getAppPath(mContext, "download");
                    File apkFile = new File(mSavePath, name);
                    if (!apkFile.exists()) {
                        apkFile.createNewFile();
                    }
                    fos = new FileOutputStream(apkFile);
                    // These are fields, not locals, so length and count stay readable after the
                    // thread ends.
                    count = 0;
                    // 缓存
                    byte buf[] = new byte[1024];
                    // 写入到文件中
                    do {
                        int numread = is.read(buf);
                        count += numread;
                        // 计算进度条位置
                        progress = (int) (((float) count / length) * 100);
                        leftStr = BaseStringUtil.bToMb(count);
                        rightStr = BaseStringUtil.bToMb(length);
                        // 更新进度
                        mHandler.sendEmptyMessage(DOWNLOAD);
                        // At end of stream, this pass has already posted a final DOWNLOAD;
                        // DOWNLOAD_FINISH then starts the install.
                        if (numread <= 0) {
                            // 下载完成通知安装
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            LogUtil.i("filePath:" + apkFile.getAbsolutePath() + ";uri:" + UriToPathUtil.toUri(mContext, apkFile.getAbsolutePath()));
                            break;
                        }
                        fos.write(buf, 0, numread);
                    } while (!cancelUpdate);// 点击取消就停止下载.
                    fos.close();
                    is.close();
                } catch (MalformedURLException e) {
                    LogUtil.i("download1e:" + e.getLocalizedMessage());
                    BaseAppUtils.sentryMessage(e);
                } catch (IOException e) {
                    LogUtil.i("download2e:" + e.getLocalizedMessage());
                    BaseAppUtils.sentryMessage(e);
                } finally {
                    closeStream(fos);
                    closeStream(is);
                }
            }
        }).start();
    }

    /**
     * 下载文件
     */
    public void downloadFile(final String uri, String fileName) {
        // Sets the shared mSavePath to the app's download directory as a side effect before
        // delegating.
        downloadFile(uri, fileName, mSavePath = FileUtils.getAppPath(mContext, "download"));
    }

    /**
     * 下载文件
     */
    public void downloadFile(final String uri, String fileName, String savePath) {
        // Same loop as downloadApk2, but it sends request headers and reports through
        // FILE_DOWNLOAD_ING and FILE_DOWNLOAD_COMPLETED to the DownloadListener instead of the
        // dialog. savePath must already exist as a directory.
        LogUtil.i("downloadFile---uri=====" + uri);
        new Thread(() -> {
            InputStream is = null;
            FileOutputStream fos = null;
            try {

                URL url = new URL(uri);
                // 创建连接
                HttpURLConnection conn = (HttpURLConnection) url
                        .openConnection();
                // Headers must be added before connect(); HttpURLConnection rejects new request
                // properties once it is connected.
                addHeader(conn);
                conn.connect();
                // 获取文件大小
                length = conn.getContentLength();
                // 创建输入流
                is = conn.getInputStream();

                LogUtil.e("savepath:" + savePath);
                File file = new File(savePath, fileName);
                if (!file.exists()) {
                    file.createNewFile();
                }
                // Recorded before writing so that the handler can pass the path to the listener on
                // completion.
                filePath = file.getAbsolutePath();
                LogUtil.i("filePath:" + filePath + "\n" + file.getPath());
                fos = new FileOutputStream(file);
                count = 0;
                // 缓存
                byte buf[] = new byte[1024];
                // 写入到文件中
                do {
                    int numread = is.read(buf);
                    count += numread;
                    // 计算进度条位置
                    progress = (int) (((float) count / length) * 100);
                    leftStr = BaseStringUtil.bToMb(count);
                    rightStr = BaseStringUtil.bToMb(length);
                    // 更新进度
                    mHandler.sendEmptyMessage(FILE_DOWNLOAD_ING);
                    if (numread <= 0) {
                        // 下载完成
                        mHandler.sendEmptyMessage(FILE_DOWNLOAD_COMPLETED);
                        break;
                    }
                    fos.write(buf, 0, numread);
                } while (!cancelUpdate);// 点击取消就停止下载.
                fos.close();
                is.close();
            } catch (MalformedURLException e) {
                LogUtil.i("download1e:" + e.getLocalizedMessage());
                BaseAppUtils.sentryMessage(e);
            } catch (IOException e) {
                LogUtil.i("download2e:" + e.getLocalizedMessage());
                BaseAppUtils.sentryMessage(e);
            } finally {
                closeStream(fos);
                closeStream(is);
            }
        }).start();
    }

    /**
     * Closes a stream while allowing null and reports a close failure instead of throwing, so a
     * failed close in a finally block does not hide the first exception or skip closing the other
     * stream.
     */
    private static void closeStream(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                BaseAppUtils.sentryMessage(e);
            }
        }
    }

    private void addHeader(HttpURLConnection con) {
        // The stored token, or an empty string when none is saved, is sent as the token header on
        // each file download.
        String token = (String) SPUtil.get("token", "");
        con.addRequestProperty("token", token);
        con.addRequestProperty("Accept-Language", getLanguage());
        con.addRequestProperty("MobileType", "1");
    }

    /**
     * 中英日 三个语言对应的服务器约定的 请求头 的参数
     */
    public String getLanguage() {
        // Maps the app's chosen locale to the server's codes. zh with any country other than CN,
        // including none, gives tc; ja gives jp; zh-CN, en and jp pass through; anything else
        // falls back to zh. For example, zh-TW gives tc and fr-FR gives zh.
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
     * 文件下载进度与完成回调
     */
    public interface DownloadListener {
        /**
         * Called on the handler thread with the latest percent after each chunk is read.
         */
        void downloading(int progress);

        /**
         * Receives the absolute path held in filePath.
         */
        void downloadCompleted(String originPath);
    }

    /**
     * 设置下载监听
     */
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * apk 的 MIME 类型
     */
    private static String TYPE = "application/vnd.android.package-archive";

    /**
     * 安装apk
     */
    private void installApk() {
        // The path is rebuilt from mSavePath and name, so it points at the file that downloadApk
        // or downloadApk2 wrote; a missing file is only logged.
        File apkFile = new File(mSavePath, name);
        if (!apkFile.exists()) {
            LogUtil.e("文件不存在:" + apkFile.getAbsolutePath());
            return;
        }

        // 通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        LogUtil.i("package：" + mContext.getPackageName());
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri photoURI = FileProvider.getUriForFile(mContext.getApplicationContext(), mContext.getPackageName() + ".fileprovider", apkFile);
            intent.setDataAndType(photoURI, TYPE);
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), TYPE);
        }
        mContext.startActivity(intent);
    }


    private UpdateNotification myNotifycation;

    private void addNotifycation() {
        myNotifycation = new UpdateNotification(mContext);
        startTimer();
        SPUtil.put(SPUtil.UPDATE, true);
    }

    /**
     * Runs on each timer tick; exceptions from the notification are reported and swallowed so that
     * later ticks still run.
     */
    private void updateNotifycation() {
        try {
            if (myNotifycation != null) {
                myNotifycation.update(progress, mContext, logoIds);
            }
        } catch (Exception e) {
            BaseAppUtils.sentryMessage(e);
        }
    }

    /**
     * Called by downloadApk before it starts, and by the handler on finish, failure and file
     * completion; the null checks let it run when no notification or timer exists.
     */
    public void cancel() {
        if (myNotifycation != null) {
            myNotifycation.cancel();
        }
        stopTimer();
    }

    private Timer timer;

    /**
     * Posts code 101 every second after a one-second delay. Timer runs on its own thread, so the
     * message moves the notification update onto mHandler's looper. This replaces the timer
     * reference, which is why downloadApk stops the old timer first.
     */
    public void startTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(101);
            }
        }, 1000, 1000);
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that
     * constructs the manager, and every case runs there.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:// 更新进度条
                    // downloadApk2 is the only sender of DOWNLOAD, and this case needs
                    // updateDialog from checkUpdate.
                    updateDialog.refreshProgress(progress);
                    break;
                case DOWNLOAD_FINISH:// 下载完成
                    LogUtil.i("DOWNLOAD_FINISH");
                    // Clears the flag set in addNotifycation, stops the notification and timer,
                    // then starts the installer.
                    SPUtil.put(SPUtil.UPDATE, false);
                    cancel();
                    installApk();
                    break;
                case DOWNLOAD_FAILED:
                    SPUtil.put(SPUtil.UPDATE, false);
                    cancel();
                    break;
                case FILE_DOWNLOAD_COMPLETED:
                    LogUtil.i("文档下载完成");
                    if (null != downloadListener) {
                        downloadListener.downloadCompleted(filePath);
                    }
                    cancel();
                    break;
                case FILE_DOWNLOAD_ING:
                    LogUtil.i("文档下载中");
                    LogUtil.i("length:" + length);
                    if (null != downloadListener) {
                        downloadListener.downloading(progress);
                    }
                    break;
                // Timer tick from startTimer.
                case 101:
                    updateNotifycation();
                    break;
                default:
                    break;
            }
        }
    };
}

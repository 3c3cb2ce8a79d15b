/*
 * Looks up locally saved files through SQLiteDataBaseManager by uid and vid, and prefers the local
 * copy when that file exists on disk. It also fills missing audio durations from those local files
 * and supplies a fixed help address. Every lookup uses only the first matching record.
 */
package com.nortalix.jvc.util;

import android.content.Context;

import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.LocalFileBean;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.lib_base.language.MultiLanguageUtil;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;

import java.util.List;

/**
 * The old generation's string helpers. The addresses and the language lookup are those of
 * common.util.StringUtil, which this class extends.
 */
public class StringUtil extends com.nortalix.common.util.StringUtil {


    /**
     * A new database manager is built on each call. The given path is returned unchanged unless
     * the first record's local file exists. For example, a remote address becomes the local path
     * when the file from that first row is present.
     */
    public static String getLocalFilePathIfExist(Context context, String path, String uid, int vid) {
        SQLiteDataBaseManager manager = new SQLiteDataBaseManager(context);
        List<LocalFileBean> list = manager.getLocalFilePath(uid, vid);
        if (list != null && list.size() > 0) {
            LocalFileBean bean = list.get(0);
            if (bean != null) {
                String localFilePath = bean.getLocalPath();
                if (FileUtils.isFileExist(localFilePath)) {
                    path = localFilePath;
                    LogUtil.d("本地文件：" + localFilePath + ";" + vid);
                }
            }
        }
        return path;
    }

    public static boolean getLocalFilePathIfExist(Context context, String uid, int vid) {
        SQLiteDataBaseManager manager = new SQLiteDataBaseManager(context);
        List<LocalFileBean> list = manager.getLocalFilePath(uid, vid);
        // Unlike the String overload, this one does not check the list for null. Later rows are
        // never examined, even when their files exist.
        if (list.size() == 0) {
            return false;
        }
        LocalFileBean bean = list.get(0);
        if (bean != null) {
            String localFilePath = bean.getLocalPath();
            if (FileUtils.isFileExist(localFilePath)) {
                LogUtil.d("本地文件：" + localFilePath + ";" + vid);
                return true;
            }
        }
        return false;
    }

    /**
     * Mutates each AudioInfo in place through the single-item overload.
     */
    public static void updateFiletime(SQLiteDataBaseManager manager, String id, List<AudioInfo> list) {
        for (AudioInfo audioInfo : list) {
            updateFiletime(manager, id, audioInfo);
        }
    }

    public static void updateFiletime(SQLiteDataBaseManager manager, String id, AudioInfo audioInfo) {
        // Only a zero filetime is filled, and existing durations are kept. The measured value is
        // narrowed to int, and no file-existence check is done first.
        if (audioInfo.getFiletime() != 0) return;
        List<LocalFileBean> list = manager.getLocalFilePath(id, audioInfo.getId());
        if (list != null && list.size() > 0) {
            String path = list.get(0).getLocalPath();
            audioInfo.setFiletime((int) FileUtils.getAudioFileVoiceTime(path));
        }
    }


    /**
     * A constant that does not vary with language or server settings.
     */
    public static String getHelpUsingURL() {
        return "https://www.manual-site.example/user_manual/";
    }
}

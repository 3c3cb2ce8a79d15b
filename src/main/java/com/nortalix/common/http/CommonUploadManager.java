/*
 * Builds the object key a local file is stored under and hands the upload, with that key, to
 * QCloudManager. getInstance lazily creates one shared instance, and startUpload computes the key
 * through getDir before delegating. The key is a type-specific folder prefix followed by a
 * 32-character random hex string and the local file's name.
 */
package com.nortalix.common.http;

import android.content.Context;

import com.nortalix.common.http.oss.OnUploadListener;
import com.nortalix.common.http.qcloud.QCloudManager;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.util.FileUtils;

import java.util.UUID;

public class CommonUploadManager {
    public static String dir = "";

    private static volatile CommonUploadManager mInstance;

    /**
     * Checking mInstance again inside the lock stops two threads that both saw null from creating
     * two instances.
     */
    public static CommonUploadManager getInstance() {
        if (mInstance == null) {
            synchronized (CommonUploadManager.class) {
                if (mInstance == null) {
                    mInstance = new CommonUploadManager();
                }
            }
        }
        return mInstance;
    }

    public void startUpload(Context context, int position, String localPath, String folder1, String folder2, OnUploadListener listener, int fileType) {
        QCloudManager.getInstance().multipartUpload2(context, position, localPath, folder1, folder2, listener, fileType,getDir(folder1,folder2,localPath,fileType));
    }


    /**
     * Any fileType that matches none of the listed constants falls through to the memo prefix,
     * which uses folder1 only. Example: TYPE_AUDIO with folder1 "a" and folder2 "b" gives
     * "audio/a/b/", then 32 hex characters and the name FileUtils.getFileName returns for
     * localPath, with no separator between them.
     */
    public String getDir(String folder1, String folder2, String localPath, int fileType) {
        // Built in a local, so uploads started at once on several threads keep their own keys.
        String dir;
        if (fileType == Constant.TYPE_AUDIO) {//录音文件
            dir = "audio/" + folder1 + "/" + folder2;
        } else if (fileType == Constant.TYPE_USER_AVATAR) { //用户头像
            dir = "userimage/" + folder1;
        } else if (fileType == Constant.TYPE_COMPANY_AVATAR) { //企业头像
            dir = "enterpriseimage/" + folder1;
        } else if (fileType == Constant.TYPE_AUDIO_IMG) { //录音配图
            dir = "image/" + folder1 + "/" + folder2;

        } else if (fileType == Constant.TYPE_LOG) { //log日志
            dir = "log/" + folder1 + "/" + folder2;
        } else { //rtf富文本
            dir = "memo/" + folder1;
        }

        //加上 /{uuid}{fileName}
        dir = dir + "/" + getUUIDByRules32Image() + getFileName(localPath);
        return dir;

    }

    /**
     * 获取文件名称
     * @param path path
     * @return 文件名称
     */
    public static String getFileName(String path) {
        return FileUtils.getFileName(path);
    }


    /**
     * A random UUID prints as 36 characters with four hyphens, so removing them leaves 32 hex
     * digits that keep keys for files with equal names apart.
     */
    public static String getUUIDByRules32Image() {
        return UUID.randomUUID().toString().replace("-", "");
    }

}

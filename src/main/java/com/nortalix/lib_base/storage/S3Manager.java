/*
 * Keeps a process-wide singleton, created on the first getInstance call with double-checked
 * locking, plus a static bucket name; its multipart upload method takes the same arguments as
 * OssManager's, except the bucket.
 */
package com.nortalix.lib_base.storage;

import android.content.Context;

public class S3Manager {

    public static String AWAZON_S3_BUCKET = "lntfile";//S3 bucket
    private static volatile S3Manager mInstance;

    public static S3Manager getInstance() {
        if (mInstance == null) {
            synchronized (S3Manager.class) {
                if (mInstance == null) {
                    mInstance = new S3Manager();
                }
            }
        }
        return mInstance;
    }

    public void multipartUplaod2(Context context, int positio, String filePath, String uuid,
                                 String date, final OnUploadListener onUploadListen, int type) {

    }

}

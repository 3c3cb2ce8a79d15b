package com.nortalix.common.http.qcloud;

import android.content.Context;

import com.nortalix.common.http.oss.OnUploadListener;
import com.nortalix.common.http.oss.OssManager;
import com.tencent.cos.xml.CosXmlService;

import java.net.URLConnection;

/**
 * The app's cloud storage. Files go up through the storage client (OssManager, with the server's
 * temporary token); the update packages are fetched from Tencent COS, whose service for a bucket
 * host comes from getUpdateService.
 */
public class QCloudManager {

    private static final QCloudManager ins = new QCloudManager();

    public static QCloudManager getInstance() {
        return ins;
    }

    private QCloudManager() {
    }

    /**
     * Uploads localPath under the object key dir; progress and the outcome go to listener with
     * position.
     */
    public void multipartUpload2(Context context, int position, String localPath, String folder1, String folder2,
                                 OnUploadListener listener, int fileType, String dir) {
        OssManager.getInstance().multipartUpload2(context, position, localPath, folder1, folder2,
                URLConnection.guessContentTypeFromName(localPath), listener, fileType, dir);
    }

    /**
     * The COS service the update packages are read from (anonymously); host is the bucket's host,
     * which the request's bucket name already names.
     */
    public CosXmlService getUpdateService(Context context, String host) {
        return new CosXmlService(context);
    }
}

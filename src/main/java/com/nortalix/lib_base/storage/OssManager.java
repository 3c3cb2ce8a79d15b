/*
 * Uploads local files to an OSS bucket through the Alibaba Cloud OSS Android SDK, using one lazily
 * built client that getOSS shares across every upload path. upload and upload2 send the file in a
 * single put request, started on an RxJava IO thread or on the caller's thread. multipartUplaod2
 * hands the file to the SDK's asynchronous multipart upload. multipartUplaod runs the multipart
 * steps itself, blocking: init, then one request per 1 MiB slice, then complete. Every path names
 * the object through getDir, which also overwrites the static dir, and reports the caller's
 * position, progress and the public URL ALIYUN_OSS_PREFIX plus key to the listener.
 */
package com.nortalix.lib_base.storage;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.PartETag;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.UploadPartRequest;
import com.alibaba.sdk.android.oss.model.UploadPartResult;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OssManager {
    /**
     * Read only when the client is first built in getOSS, so changing it after the first upload
     * does not affect the existing client.
     */
    public static String ALIYUN_OSS_ENDPOINT = "https://oss-accelerate.aliyuncs.com";
    public static String ALIYUN_OSS_BUCKET = "lntfile";
    /**
     * Prepended to the object key to form the URL passed to onSuccess.
     */
    public static String ALIYUN_OSS_PREFIX = "https://cdn.files.example/";
    /**
     * Built on the first getOSS call and then reused, so only the context from that first call is
     * used to build it.
     */
    private OSS mOSS;
    private static String accessKey;
    private static String secretKey;
    /**
     * Holds the last key produced by getDir; it is static, so every call on any thread overwrites
     * the same value.
     */
    public static String dir = "";

    /**
     * Synchronized so that concurrent first calls build exactly one client; later calls return the
     * cached instance.
     */
    private synchronized OSS getOSS(Context context) {
        if (mOSS == null) {
            ClientConfiguration conf = new ClientConfiguration();
            // 连接超时15秒
            conf.setConnectionTimeout(15 * 1000);
            // socket超时15秒
            conf.setSocketTimeout(15 * 1000);
            // 最大并发请求数5个
            conf.setMaxConcurrentRequest(5);
            // 失败后最大重试次数2次
            conf.setMaxErrorRetry(2);

            // The credential provider is fetched only at client creation, not per request.
            OSSCredentialProvider provider = getProvider();
            mOSS = new OSSClient(context, ALIYUN_OSS_ENDPOINT, provider, conf);

        }
        return mOSS;
    }

    /**
     * Volatile so that the double-checked read in getInstance never sees a partly built instance.
     */
    private static volatile OssManager mInstance;

    public static OssManager getInstance() {
        if (mInstance == null) {
            synchronized (OssManager.class) {
                if (mInstance == null) {
                    mInstance = new OssManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * oss 上传文件（在 IO 线程中发起）
     *
     * @param context        上下文
     * @param positio        位置，回调时原样返回
     * @param filePath       上传文件路径
     * @param uuid           uuid
     * @param date           日期
     * @param bucketName     bucket 名称
     * @param onUploadListen 上传回调
     */
    public void upload(Context context, int positio, String filePath, String uuid, String date, final String bucketName, final OnUploadListener onUploadListen) {

        // The first map resolves the client on the IO thread chosen by subscribeOn, so a
        // first-time client build does not run on the caller's thread.
        Observable.just(context).map(new Function<Context, OSS>() {
            @Override
            public OSS apply(Context context) throws Exception {
                OSS oss = getOSS(context);
                return oss;
            }
        }).map(new Function<OSS, String>() {

            @Override
            public String apply(OSS oss) throws Exception {
                LogUtil.i("准备上传");
                File upFile = new File(FileUtils.getAudioFilePath(context));

                // getFileName is applied here and again inside getDir, and getDir prepends a
                // random 32-character hex id to the name.
                PutObjectRequest put = new PutObjectRequest(bucketName, getDir(uuid, date, getFileName(filePath), 0), filePath);

                //设置上传进度回调

                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                        // Every listener call is guarded because the listener may be null; with
                        // null the upload still runs and its outcome is not reported.
                        if (onUploadListen == null) {
                            return;
                        }
                        // Uses the three-argument onProgress, which carries no percentage, unlike
                        // upload2 and the multipart paths.
                        onUploadListen.onProgress(positio,currentSize, totalSize);
                    }
                });

                // The listener callbacks are invoked by the SDK rather than emitted through the Rx
                // chain, so observeOn does not move them to the main thread.
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        if (onUploadListen == null) {
                            return;
                        }
                        String objKey = request.getObjectKey();
                        // For a key like test/u1/allfile/d/<32 hex>a.mp3 the listener receives
                        // ALIYUN_OSS_PREFIX followed by that same key.
                        onUploadListen.onSuccess(positio,filePath, ALIYUN_OSS_PREFIX + objKey);

                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException e, ServiceException e1) {
                        // Either exception may be null: the client exception covers local or
                        // network errors, the service exception an error answer from the server.
                        if (e1 != null) {
                            e1.printStackTrace();
                        }
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (onUploadListen == null) {
                            return;
                        }
                        onUploadListen.onFailure(positio);

                    }
                });

                return upFile.getAbsolutePath();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();


    }

    /**
     * oss 上传文件
     *
     * @param context        上下文
     * @param positio        位置，回调时原样返回
     * @param filePath       上传文件路径
     * @param uuid           uuid
     * @param date           日期
     * @param bucketName     bucket 名称
     * @param onUploadListen 上传回调
     */
    public void upload2(Context context, int positio, String filePath, String uuid, String date, final String bucketName, final OnUploadListener onUploadListen) {

        // Cleared before getDir sets it again to this upload's key.
        dir = "";

        PutObjectRequest put = new PutObjectRequest(bucketName, getDir(uuid, date, getFileName(filePath), 0), filePath);

        //设置上传进度回调

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                if (onUploadListen == null) {
                    return;
                }
                // Multiplies before dividing in long arithmetic: 512000 of 1024000 bytes gives
                // 51200000 / 1024000 = 50; dividing first would give 0 for every partial value.
                onUploadListen.onProgress(positio,currentSize, totalSize, (int) ((currentSize * 100) / totalSize));
            }
        });

        // Returns immediately; completion and failure arrive later on SDK threads.
        getOSS(context).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (onUploadListen == null) {
                    return;
                }
                String objKey = request.getObjectKey();
                onUploadListen.onSuccess(positio,filePath, ALIYUN_OSS_PREFIX + objKey);

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException e, ServiceException e1) {
                if (e != null) {
                    e.printStackTrace();
                    LogUtil.i("clientExp:" + e.getLocalizedMessage());
                }
                if (e1 != null) {
                    // Service failures log the error code, request id, host id and raw body;
                    // client failures log only their message.
                    LogUtil.e("ErrorCode:" + e1.getErrorCode());
                    LogUtil.e("RequestId:" + e1.getRequestId());
                    LogUtil.e("HostId:" + e1.getHostId());
                    LogUtil.e("RawMessage:" + e1.getRawMessage());
                }
                if (onUploadListen == null) {
                    return;
                }
                onUploadListen.onFailure(positio);
            }
        });

    }

    /**
     * Holds the task from the most recent multipartUplaod2 call; each call replaces it.
     */
    OSSAsyncTask task;

    public void multipartUplaod2(Context context, int positio, String filePath, String uuid, String date, final String bucketName, final OnUploadListener onUploadListen, int type) {
        // Unlike upload and upload2, the full path is passed, and getDir extracts the file name
        // itself.
        String objectkey = getDir(uuid, date, filePath, type);
        MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(bucketName, objectkey, filePath);
        // 1048576 bytes is 1 MiB; the SDK slices the file into parts of this size.
        multipartUploadRequest.setPartSize(1048576);
        multipartUploadRequest.setProgressCallback(new OSSProgressCallback<MultipartUploadRequest>() {

            @Override
            public void onProgress(MultipartUploadRequest request, long currentSize, long totalSize) {
                LogUtil.d("[testMultipartUpload] - " + currentSize + " " + totalSize);
                if (onUploadListen != null)
                    onUploadListen.onProgress(positio,currentSize, totalSize, (int) ((currentSize * 100) / totalSize));

            }
        });
        // The listener is told of success here, once the server has completed the upload.
        task = getOSS(context).asyncMultipartUpload(multipartUploadRequest, new OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>() {
            @Override
            public void onSuccess(MultipartUploadRequest request, CompleteMultipartUploadResult result) {
                LogUtil.e(result.getServerCallbackReturnBody());
                if (onUploadListen != null)
                    onUploadListen.onSuccess(positio, filePath, ALIYUN_OSS_PREFIX + objectkey);

            }

            @Override
            public void onFailure(MultipartUploadRequest request, ClientException clientException, ServiceException serviceException) {
                if (serviceException != null)
                    LogUtil.e(serviceException.getRawMessage());
                if (onUploadListen != null)
                    onUploadListen.onFailure(positio);
            }
        });


    }

    // 同步分片上传：初始化、逐片上传、合并分片
    public void multipartUplaod(Context context, int positio, String filePath, String uuid, String date, final String bucketName, final OnUploadListener onUploadListen, int type) {

        // Blocking: every SDK call below runs on the calling thread, and success or failure is
        // reported before the method returns.
        dir = "";

        // Collects each part's number and ETag in upload order; the complete request needs the
        // whole list.
        List<PartETag> partETags = new ArrayList<>();

        String objectkey = getDir(uuid, date, filePath, type);
        final InitiateMultipartUploadRequest initiateMultipartUploadRequest =
                new InitiateMultipartUploadRequest(bucketName, objectkey);
        InitiateMultipartUploadResult result = null;
        try {
            // Initiation failures are sent to BaseAppUtils.sentryMessage and logged, leaving
            // result null.
            result = getOSS(context).initMultipartUpload(initiateMultipartUploadRequest);

        } catch (ClientException e) {
            BaseAppUtils.sentryMessage(e);
            LogUtil.e("e-2:" + e.getLocalizedMessage());
        } catch (ServiceException e) {
            BaseAppUtils.sentryMessage(e);
            LogUtil.e("e-1:" + e.getLocalizedMessage());
        }
        // A null result means initiation failed, so the listener gets onFailure and no part is
        // sent.
        if (result == null) {
            if (onUploadListen != null)
                onUploadListen.onFailure(positio);
            return;
        }
        // The uploadId ties every later part and the complete request to this upload.
        String uploadId = result.getUploadId();
        LogUtil.i("uploadId:" + uploadId);

        // 上传文件。
        File file = new File(filePath);
        // File.length() gives 0 for an empty or missing file, so parts is 0, the loop is skipped
        // and completion is requested with an empty tag list.
        long fileLength = file.length();
        long partSize = 1024 * 1024; // 设置分片大小为1M; // 采用固定长度分片，最后一片长度可能不足。
        // Integer division counts full parts and the remainder adds one: 2,500,000 bytes gives 2
        // full parts plus 402,848 bytes, so 3 parts.
        int parts = (int) (fileLength / partSize);
        if (fileLength % partSize != 0) {
            parts++;
        }
        LogUtil.i("分片数：" + parts);
        // 循环分片上传。
        int uploadedParts = 0;
        // Part numbers are 1-based, so i runs from 1 to parts inclusive.
        for (int i = 1; i < parts + 1; i++) {
            // 按照一定规则，读取一定长度的内容作为一片分片。
            // 文件偏移量，也是上一个分片结束位置的索引。
            long curPartOffset = (i - 1) * partSize;
            // 根据文件实际长度计算分片长度。
            int partLength = i == parts ? (int) (fileLength - curPartOffset) : (int) partSize;
            // One buffer of at most 1 MiB is allocated per part, so memory use stays bounded by
            // the part size.
            byte[] partData = new byte[partLength];

            // The file is reopened for each part and closed by try-with-resources; readFully
            // throws if fewer than partLength bytes remain.
            try (RandomAccessFile raf = new RandomAccessFile(filePath, "r")) {
                // 随机读
                raf.seek(curPartOffset);
                raf.readFully(partData, 0, partLength);
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
                LogUtil.e("e0:" + e.getLocalizedMessage());
                if (onUploadListen != null)
                    onUploadListen.onFailure(positio);
                // Any read error ends the upload here, so no later part or complete request is
                // sent.
                return;
            }

            // 依次填写分片上传请求中的参数。
            UploadPartRequest uploadPartRequest = new UploadPartRequest();
            uploadPartRequest.setBucketName(bucketName);
            uploadPartRequest.setObjectKey(objectkey);
            uploadPartRequest.setUploadId(uploadId);
            // The part number given here is the one recorded in the PartETag, so it must equal the
            // loop index.
            uploadPartRequest.setPartNumber(i);
            uploadPartRequest.setPartContent(partData);

            UploadPartResult uploadPartResult = null;
            try {
                uploadPartResult = getOSS(context).uploadPart(uploadPartRequest);
                uploadedParts++;
                // Progress counts finished parts, not bytes: after 2 of 3 parts, 200 / 3 = 66.
                int percent = uploadedParts * 100 / (parts);
                // Each part is 1 MiB, so the part count doubles as megabytes.
                LogUtil.i("上传进度" + percent + "已上传大小" + uploadedParts + "MB");
                if (onUploadListen != null)
                    onUploadListen.onProgress(positio,uploadedParts * partSize, fileLength, percent);
                // The ETag returned by the server identifies the stored part and is required when
                // the parts are merged.
                partETags.add(new PartETag(uploadPartRequest.getPartNumber(), uploadPartResult.getETag()));
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
                LogUtil.e("ee:" + e.getLocalizedMessage());
                if (onUploadListen != null)
                    onUploadListen.onFailure(positio);
                return;
            }
            // 每次上传分片之后，UploadPartResult 都会返回一个 ETag。ETag 会在合并分片时用到，需要将其存放在 List 或 Map 类型中。

        }
        CompleteMultipartUploadRequest completeMultipartUploadRequest =
                new CompleteMultipartUploadRequest(bucketName, objectkey, uploadId, partETags);
        // 完成分片上传时的可选请求参数。
        Map<String, String> callBacMap = new HashMap<String, String>() {
        };
        // The callback parameter map is empty.
        completeMultipartUploadRequest.setCallbackParam(callBacMap);
        CompleteMultipartUploadResult completeMultipartUploadResult = null;
        // onSuccess fires only if completeMultipartUpload returns without throwing. If it throws,
        // the listener gets onFailure.
        try {
            // The listener's onSuccess runs inside the try, so an exception it throws is caught
            // and onFailure is then called as well.
            completeMultipartUploadResult = getOSS(context).completeMultipartUpload(completeMultipartUploadRequest);
            if (onUploadListen != null)
                onUploadListen.onSuccess(positio,filePath, ALIYUN_OSS_PREFIX + objectkey);
        } catch (Exception e) {
            BaseAppUtils.sentryMessage(e);
            LogUtil.e("e6:" + e.getLocalizedMessage());
            if (onUploadListen != null)
                onUploadListen.onFailure(positio);
        }

        // The result is non-null only when completion returned normally.
        if (completeMultipartUploadResult != null)
            LogUtil.e("-------------- serverCallback: " + completeMultipartUploadResult.getServerCallbackReturnBody());


    }

    /**
     * Called by getOSS once, when the client is created.
     */
    public OSSCredentialProvider getProvider() {
        OSSCredentialProvider credentialProvider;
        credentialProvider = OSSConfig.newCustomSignerCredentialProvider();
        return credentialProvider;
    }

    /**
     * 获取文件保存路径
     *
     * @param uuid     uuid
     * @param date     日期，仅 type 为 0 时使用
     * @param filePath 文件路径，取其文件名
     * @param type     0 普通文件，1 用户头像，2 企业图片，其他为备忘录
     * @return 对象路径
     */
    public String getDir(String uuid, String date, String filePath, int type) {
        String key;
        if (type == 0)
            key = "test" + "/" + uuid + "/allfile/" + date;
        else if (type == 1)
            key = "userimage" + "/" + uuid;
        else if (type == 2)
            key = "enterpriseimage" + "/" + uuid;
        else
            key = "memo" + "/" + uuid;
        // The random 32-character id goes straight before the file name, e.g. type 0, uuid u1,
        // date d, file a.mp3 gives test/u1/allfile/d/<32 hex>a.mp3, so repeated uploads of one
        // name get distinct keys.
        key += "/" + getUUIDByRules32Image() + getFileName(filePath);
        // Side effect shared by all callers; the key is also returned, which the upload paths use
        // directly.
        dir = key;
        return key;
    }

    public static String getFileName(String filePath) {
        return FileUtils.getFileName(filePath);
    }

    public static String getUUIDByRules32Image() {
        // Removing the four hyphens from the 36-character UUID string leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }


}

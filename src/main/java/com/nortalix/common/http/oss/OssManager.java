/*
 * Uploads local files to an OSS bucket as resumable multipart uploads. getInstance returns one
 * shared manager, and getOSS builds its client once, on first use, with credentials from
 * OSSConfig. multipartUpload2 first refreshes the stored STS credentials when they expire within
 * an hour, then always continues to resumeableUpload. That method sends the file in parts under
 * the given key and reports progress, success with the object's URL, or failure through
 * OnUploadListener.
 */
package com.nortalix.common.http.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.OssAccessBean;
import com.nortalix.common.util.encrypt.SerAESUtil;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.JsonUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;

import java.io.File;

import io.reactivex.functions.Consumer;

public class OssManager {
	public static String ALIYUN_OSS_ENDPOINT="https://oss-cn-beijing.aliyuncs.com";  // OSS Endpoint
	public static String ALIYUN_OSS_BUCKET="lntfile";  // OSS Bucket
	public static String ALIYUN_OSS_PREFIX="https://lntfile.oss-cn-beijing.aliyuncs.com/";  // OSS Bucket URL prefix

	private static volatile OssManager mInstance;
	private OSS mOSS;

	OSSAsyncTask task;
	String recordDirectory;
	private static String accessKey;
	private static String secretKey;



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
	 * Synchronized so concurrent first calls create a single client. After that the cached client
	 * is returned, and contexts passed later are not used to build it. It waits up to 15000 ms to
	 * connect or read, runs at most 5 requests at once and retries a failed one up to 2 times.
	 */
	private synchronized OSS getOSS(Context context){
		if(mOSS==null){
			OSSLog.enableLog();
			OSSCredentialProvider credentialProvider = getProvider(context);
			ClientConfiguration conf = new ClientConfiguration();
			conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
			conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
			conf.setMaxConcurrentRequest(5); // 最大并发请求数，默认5个
			conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
			mOSS = new OSSClient(context,ALIYUN_OSS_ENDPOINT, credentialProvider, conf);

		}
		return mOSS;

	}




	/**
	 * Example: a stored expiry 30 minutes away is earlier than now plus 3600000 ms, so new
	 * credentials are requested before uploading.
	 */
	public void multipartUpload2(final Context context, final int position, final String localPath, final String folder1, final String folder2, String mimeType, final OnUploadListener onUploadListener, int fileType, final String dir) {
		//如果Oss凭证一小时内过期
		if (DateUtil.UTC2Timestamp((String) SPUtil.get("oss_exp_time", ""), DateUtil.YYYY_MM_DD_T_HH_MM_SS)
				< System.currentTimeMillis() + 60*60 * 1000L) {
			new Api(context).getOssToken().subscribe(new Consumer<String>() {
				@Override
				public void accept(String s) {
					if(! BaseStringUtil.isStringEmpty(SerAESUtil.decrypt(s,"YOUR_AES_KEY"))){
						OssAccessBean ossAccessBean = JsonUtils.getIns().jsonStr2Obj(SerAESUtil.decrypt(s,"YOUR_AES_KEY"),OssAccessBean.class);
						SPUtil.put("oss_access_key", ossAccessBean.getAccessKeyId());
						SPUtil.put("oss_secret_key", ossAccessBean.getAccessKeySecret());
						SPUtil.put("oss_access_token", ossAccessBean.getSecurityToken());
						SPUtil.put("oss_exp_time", ossAccessBean.getExpiration());
					}
					// Runs even when decryption yields nothing, in which case the upload uses the
					// credentials already stored; the error handler below continues the same way.
					resumeableUpload(context,position,localPath,folder1,folder2,onUploadListener,fileType, dir);
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) {
					resumeableUpload(context,position,localPath,folder1,folder2,onUploadListener,fileType, dir);
				}
			});

		}else{
			resumeableUpload(context,position,localPath,folder1,folder2,onUploadListener,fileType, dir);
		}

	}




	/**
	 * 断点续传
	 * @param onUploadListener
	 */
	public void resumeableUpload(Context context, final int position, final String uploadFilePath, String folder1, String folder2, final OnUploadListener onUploadListener, int fileType, String dir) {

		// The SDK records each upload's progress in this directory, so an interrupted upload of
		// the same file to the same key can resume from its last finished part. The directory must
		// exist before the request is built.
		recordDirectory = FileUtils.getAppPath(context,"/oss_record/");

		File recordDir = new File(recordDirectory);
		// 要保证目录存在，如果不存在则主动创建
		if (!recordDir.exists()) {
			recordDir.mkdirs();
		}
		ResumableUploadRequest request = new ResumableUploadRequest(ALIYUN_OSS_BUCKET, dir, uploadFilePath, recordDirectory);
		// Parts are 524288 bytes, so a 2 MB file is sent as 4 parts, each checked with CRC64.
		request.setPartSize(512 * 1024);
		request.setCRC64(OSSRequest.CRC64Config.YES);
		request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
			@Override
			public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
				com.nortalix.lib_base.util.LogUtil.d("ResumableUpload", "currentSize: " + currentSize + " totalSize: " + totalSize);
				if (onUploadListener != null) {
					// Multiplying before dividing keeps the long arithmetic from truncating to 0:
					// 262144 of 1048576 bytes gives 26214400 / 1048576 = 25.
					int percent = (int) (currentSize * 100 / totalSize);
					onUploadListener.onProgress(position, currentSize, totalSize, percent);
				}
			}
		});

		getOSS(context).asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
			@Override
			public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
				com.nortalix.lib_base.util.LogUtil.d("ResumableUploadRequest", "success!");


				if (onUploadListener != null) {
					// The uri is the bucket prefix followed by the object key, and the length is
					// read from the local file when the upload completes.
					onUploadListener.onSuccess(position,uploadFilePath,ALIYUN_OSS_PREFIX+ dir,new File(uploadFilePath).length());
				}

			}

			@Override
			public void onFailure(ResumableUploadRequest request, ClientException clientExcepion, ServiceException serviceException) {
				// 请求异常
				if (serviceException != null) {
					// 服务异常
					LogUtil.e("[ResumableUploadRequest onFailure] - " + serviceException.getRawMessage());
				}
				if (onUploadListener != null) {
					onUploadListener.onFailure(position);
				}
			}
		});
	}

	public OSSCredentialProvider getProvider(Context context) {
		return OSSConfig.newFederationCredentialProvider(context);
	}
}

/*
 * Supplies the OSS client with temporary STS credentials kept in SPUtil preferences. The provider
 * starts with the stored key, secret and token. Each time the SDK asks for a token, it first
 * checks the stored expiry. If that falls within the next minute, it requests new credentials
 * through Api, decrypts them and stores them, then builds the token from whatever is stored at
 * that moment.
 */
package com.nortalix.common.http.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.OssAccessBean;
import com.nortalix.common.util.encrypt.SerAESUtil;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.JsonUtils;
import com.nortalix.lib_base.util.SPUtil;

import io.reactivex.functions.Consumer;

public class OSSConfig {
	public static OSSCredentialProvider newFederationCredentialProvider(Context mContext) {
		return new OSSStsTokenCredentialProvider((String)SPUtil.get("oss_access_key",""),(String)SPUtil.get("oss_secret_key",""),(String)SPUtil.get("oss_access_token","")) {
			@Override
			public OSSFederationToken getFederationToken() {
				// Example: an expiry 30 seconds away is earlier than now plus 60000 ms, so a
				// refresh starts, while one 5 minutes away is not.
				if (DateUtil.UTC2Timestamp((String) SPUtil.get("oss_exp_time", ""), DateUtil.YYYY_MM_DD_T_HH_MM_SS)
						< System.currentTimeMillis() + 60 * 1000L) {
					new Api(mContext).getOssToken().subscribe(new Consumer<String>() {
						@Override
						public void accept(String s) {
							if(! BaseStringUtil.isStringEmpty(SerAESUtil.decrypt(s,"YOUR_AES_KEY"))){
								OssAccessBean ossAccessBean = JsonUtils.getIns().jsonStr2Obj(SerAESUtil.decrypt(s,"YOUR_AES_KEY"),OssAccessBean.class);
								SPUtil.put("oss_access_key", ossAccessBean.getAccessKeyId());
								SPUtil.put("oss_secret_key", ossAccessBean.getAccessKeySecret());
								SPUtil.put("oss_access_token", ossAccessBean.getSecurityToken());
								SPUtil.put("oss_exp_time", ossAccessBean.getExpiration());

							}

						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) {

						}
					});
				}
				// These reads see refreshed values only if the subscription above has already
				// stored them; otherwise the previous credentials are returned. An error or an
				// empty decryption leaves the stored values as they were.
				return new OSSFederationToken((String) SPUtil.get("oss_access_key", ""),
						(String) SPUtil.get("oss_secret_key", ""), (String) SPUtil.get("oss_access_token", ""),
						(String) SPUtil.get("oss_exp_time", ""));
			}
		};
	}
}

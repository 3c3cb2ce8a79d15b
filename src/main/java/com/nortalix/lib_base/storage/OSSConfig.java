/*
 * Builds OSS credential providers that sign request content on the device with an access key pair,
 * using either the class constants or keys passed by the caller.
 */
package com.nortalix.lib_base.storage;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.nortalix.lib_base.util.LogUtil;

public class OSSConfig {
    public static final String AK="YOUR_OSS_ACCESS_KEY_ID";
    public static final String SK="YOUR_OSS_ACCESS_KEY_SECRET";

    public static OSSCredentialProvider newCustomSignerCredentialProvider(){
        return new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                // The content to sign is logged at info level before signing.
                LogUtil.i("oss初始化:" + content);
                return OSSUtils.sign(AK, SK, content);
            }
        };
    }

    /**
     * The parameters share their names with the constants and shadow them, so the signer here uses
     * the caller's keys.
     */
    public static OSSCredentialProvider newCustomSignerCredentialProvider(String AK,String SK){
        return new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                LogUtil.i("oss初始化:" + content);
                return OSSUtils.sign(AK, SK, content);
            }
        };
    }

}

package com.nortalix.jvc.util;

import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.hunyuan.v20230901.HunyuanClient;

/**
 * The client of Tencent Cloud's knowledge-engine chat (LKEAP) at the AI server's endpoint. Its chat
 * call takes and answers the same request and response models as the Hunyuan client.
 */
public class LkeapClient extends HunyuanClient {

    public LkeapClient(Credential credential, String region, ClientProfile profile) {
        super(credential, region, profile);
    }
}

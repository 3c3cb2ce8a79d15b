// Stands in for Tencent Hunyuan's GetTokenCountResponse (how many tokens a text has).
package com.tencentcloudapi.hunyuan.v20230901.models;

import com.tencentcloudapi.common.AbstractModel;

public class GetTokenCountResponse extends AbstractModel {
    private final Long tokenCount;

    public GetTokenCountResponse(Long tokenCount) {
        this.tokenCount = tokenCount;
    }

    public Long getTokenCount() {
        return tokenCount;
    }
}

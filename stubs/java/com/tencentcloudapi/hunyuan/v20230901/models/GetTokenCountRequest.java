// Stands in for Tencent Hunyuan's GetTokenCountRequest (the text whose tokens are counted).
package com.tencentcloudapi.hunyuan.v20230901.models;

import com.tencentcloudapi.common.AbstractModel;

public class GetTokenCountRequest extends AbstractModel {
    private String prompt;

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }
}

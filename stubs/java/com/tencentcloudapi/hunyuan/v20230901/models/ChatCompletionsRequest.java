// Stands in for Tencent Hunyuan's ChatCompletionsRequest (model, messages and options of a chat).
package com.tencentcloudapi.hunyuan.v20230901.models;

import com.tencentcloudapi.common.AbstractModel;

public class ChatCompletionsRequest extends AbstractModel {
    private String model;
    private Message[] messages;
    private Boolean stream;
    private Float temperature;
    private Boolean enableSpeedSearch;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Message[] getMessages() {
        return messages;
    }

    public void setMessages(Message[] messages) {
        this.messages = messages;
    }

    public Boolean getStream() {
        return stream;
    }

    public void setStream(Boolean stream) {
        this.stream = stream;
    }

    public void setTemperature(Float temperature) {
        this.temperature = temperature;
    }

    public void setEnableSpeedSearch(Boolean enableSpeedSearch) {
        this.enableSpeedSearch = enableSpeedSearch;
    }
}

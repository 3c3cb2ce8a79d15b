/*
 * Serializable bundle of service settings: request addressing (endpoint, schema, path, region,
 * service, version), credentials for the voice and large-model parts, text-to-speech settings,
 * spoken welcome and exit phrases, and message lists for the model. Every accessor passes values
 * through unchanged with no null handling, unlike the null-to-empty getters in UserInfo. The three
 * list fields start null, unlike the list fields in Model, MsgList, Vip and UserInfo, which start
 * empty.
 */
package com.nortalix.common.model;

import java.io.Serializable;
import java.util.List;

public class VolcanoServerBean implements Serializable {

    /**
     * Fixed, so serialized data stays readable after compatible field changes; changing this
     * number makes data serialized earlier fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 8334670572072661906L;

    /**
     * The addressing parts are stored separately; this class never joins them into one address.
     */
    private String endpoint;//服务器地址
    private String exitSpeech;//退出语
    private String exitCommandSpeech;//退出指令语
    private String largeModelAppId;//AppId
    private String largeModelAppKey;//secret
    private String llmBotId;// 大模型ID
    private String path;//接口路径
    private String region;//区域
    private String schema;//协议
    private String service;//服务名
    private String ttsAddress;//WSURL
    private String ttsCluster;//TTS集群
    /**
     * The only field that is neither a string nor a list; an instance where it was never set
     * reports 0.0.
     */
    private double ttsSpeedRatio;//TTS发音人语速
    private String ttsUri;//TTS接口路径
    private String ttsVoiceOnline;//TTS发音人
    private String version;//版本
    /**
     * Credentials are plain non-transient strings, so they go into the serialized form along with
     * every other field.
     */
    private String voiceAccessKeyId;//秘钥
    private String voiceAppId;//appId
    private String voiceSecretAccessKey;//秘钥
    private String voiceToken;//access_token
    private String welcomeSpeech;//欢迎语
    /**
     * The list setters keep the caller's reference, so the getters can return null, and edits made
     * to a returned list change this bean.
     */
    private List<String> llmSystemMessages;//设定对话的目标
    private List<String> llmUserMessages;//对话内容
    /**
     * Serializing the bean succeeds only if each list stored here is itself serializable, as
     * ArrayList is.
     */
    private List<String> voiceType;//文案

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getExitSpeech() {
        return exitSpeech;
    }

    public void setExitSpeech(String exitSpeech) {
        this.exitSpeech = exitSpeech;
    }

    public String getExitCommandSpeech() {
        return exitCommandSpeech;
    }

    public void setExitCommandSpeech(String exitCommandSpeech) {
        this.exitCommandSpeech = exitCommandSpeech;
    }

    public String getLargeModelAppId() {
        return largeModelAppId;
    }

    public void setLargeModelAppId(String largeModelAppId) {
        this.largeModelAppId = largeModelAppId;
    }

    public String getLargeModelAppKey() {
        return largeModelAppKey;
    }

    public void setLargeModelAppKey(String largeModelAppKey) {
        this.largeModelAppKey = largeModelAppKey;
    }

    public String getLlmBotId() {
        return llmBotId;
    }

    public void setLlmBotId(String llmBotId) {
        this.llmBotId = llmBotId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getTtsAddress() {
        return ttsAddress;
    }

    public void setTtsAddress(String ttsAddress) {
        this.ttsAddress = ttsAddress;
    }

    public String getTtsCluster() {
        return ttsCluster;
    }

    public void setTtsCluster(String ttsCluster) {
        this.ttsCluster = ttsCluster;
    }

    public double getTtsSpeedRatio() {
        return ttsSpeedRatio;
    }

    public void setTtsSpeedRatio(double ttsSpeedRatio) {
        this.ttsSpeedRatio = ttsSpeedRatio;
    }

    public String getTtsUri() {
        return ttsUri;
    }

    public void setTtsUri(String ttsUri) {
        this.ttsUri = ttsUri;
    }

    public String getTtsVoiceOnline() {
        return ttsVoiceOnline;
    }

    public void setTtsVoiceOnline(String ttsVoiceOnline) {
        this.ttsVoiceOnline = ttsVoiceOnline;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVoiceAccessKeyId() {
        return voiceAccessKeyId;
    }

    public void setVoiceAccessKeyId(String voiceAccessKeyId) {
        this.voiceAccessKeyId = voiceAccessKeyId;
    }

    public String getVoiceAppId() {
        return voiceAppId;
    }

    public void setVoiceAppId(String voiceAppId) {
        this.voiceAppId = voiceAppId;
    }

    public String getVoiceSecretAccessKey() {
        return voiceSecretAccessKey;
    }

    public void setVoiceSecretAccessKey(String voiceSecretAccessKey) {
        this.voiceSecretAccessKey = voiceSecretAccessKey;
    }

    public String getVoiceToken() {
        return voiceToken;
    }

    public void setVoiceToken(String voiceToken) {
        this.voiceToken = voiceToken;
    }

    public String getWelcomeSpeech() {
        return welcomeSpeech;
    }

    public void setWelcomeSpeech(String welcomeSpeech) {
        this.welcomeSpeech = welcomeSpeech;
    }


    public List<String> getLlmSystemMessages() {
        return llmSystemMessages;
    }

    public void setLlmSystemMessages(List<String> llmSystemMessages) {
        this.llmSystemMessages = llmSystemMessages;
    }

    public List<String> getLlmUserMessages() {
        return llmUserMessages;
    }

    public void setLlmUserMessages(List<String> llmUserMessages) {
        this.llmUserMessages = llmUserMessages;
    }

    public List<String> getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(List<String> voiceType) {
        this.voiceType = voiceType;
    }
}

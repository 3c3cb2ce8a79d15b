/*
 * Carries the AI server settings: the endpoint, region and model, role and content pairs for
 * general requests and for side-panel prefix requests, the scene list, the scene prefix and a
 * maximum length. Credentials arrive in one of two ways. The constructor can pass secretId and
 * secretKey directly. Otherwise decrypt unpacks them from the encrypted tencentAiKey into those
 * same two fields, so decrypt must run before the getters are read when that key is filled in.
 */
package com.nortalix.common.model;

import android.text.TextUtils;

import com.nortalix.common.util.encrypt.SerAESUtil;

import java.util.List;

import org.json.JSONObject;

public class AiServerBean {

    private String url;  //ai服务器地址
    private String region;  //地区
    private String aiModel;  //接口类型
    private String tencentAiKey;  //腾讯ai-key,默认加密
    private String globalMessageRole;  //一般请求的消息类型
    private String globalMessageContent;  // 一般请求的自定义微调文案
    private String messageRole;  //侧拉前缀语义请求的消息类型
    private String messageContent;  // 侧拉前缀语义请求的自定义微调文案
    private List<AiScene> sceneList;  //ai能力场景  （scene为场景名字 tip为文本）

    private String scenePrefix; //Scene前缀

    private String todoPrefix; //Todo前缀


    private String secretId;  //解密后的key
    private String secretKey;  //解密后的key

    private int maxLength;

    public String getUrl() {
        return url;
    }

    public String getRegion() {
        return region;
    }

    public String getAiModel() {
        return aiModel;
    }

    public String getTencentAiKey() {
        return tencentAiKey;
    }

    public String getGlobalMessageRole() {
        return globalMessageRole;
    }

    public String getGlobalMessageContent() {
        return globalMessageContent;
    }

    public String getMessageRole() {
        return messageRole;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public List<AiScene> getSceneList() {
        return sceneList;
    }

    public String getScenePrefix() {
        return scenePrefix;
    }

    public String getTodoPrefix() {
        return todoPrefix;
    }

    public AiServerBean(String url, String region, String aiModel, String globalMessageRole, String globalMessageContent, String messageRole, String messageContent, List<AiScene> sceneList, String scenePrefix, String secretId, String secretKey, int maxLength) {
        this.url = url;
        this.region = region;
        this.aiModel = aiModel;
        this.globalMessageRole = globalMessageRole;
        this.globalMessageContent = globalMessageContent;
        this.messageRole = messageRole;
        this.messageContent = messageContent;
        this.sceneList = sceneList;
        this.scenePrefix = scenePrefix;
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.maxLength = maxLength;
    }

    /**
     * Decrypts tencentAiKey with SerAESUtil using a fixed key string and parses the result as a
     * JSON object. It then copies secretId and secretKey from that object, each one only when its
     * key is present, so a missing key keeps the value set earlier. A null or empty tencentAiKey
     * leaves both fields untouched. Any decryption or JSON parsing failure is rethrown wrapped in
     * a RuntimeException.
     */
    public void decrypt(){
        try {
            if (!TextUtils.isEmpty(tencentAiKey)) {
                // The decrypted text must be a JSON object; a plain string fails in the JSONObject
                // constructor below and ends up in the catch.
                String decrypted = SerAESUtil.decrypt(tencentAiKey, "AES_KEY_16_BYTES");
                JSONObject object = new JSONObject(decrypted);
                if (object.has("secretId")) {
                    secretId = object.getString("secretId");
                }
                if (object.has("secretKey")) {
                    secretKey = object.getString("secretKey");
                }
            }
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
}

/*
 * Turns a StartVoiceBean into the JSON body of a StartVoiceChat request. The static build method
 * copies the app, room and task IDs and the whole agent config. From the bean's LLM and TTS
 * sections it takes the history length, token limit, system messages, user prompts and voice type.
 * Every other setting gets a fixed value. The class holds no state and cannot be instantiated.
 */
package com.nortalix.doubao.bean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 构建 StartVoiceChat 请求体 JSON。
 */
public final class PublicVoiceChatRequest {

    public static final String VERSION = "2025-06-01";
    public static final String MODEL = "doubao-seed-2-0-lite-260428";
    public static final String TTS_RESOURCE = "volc.service_type.10029";

    private PublicVoiceChatRequest() {}

    /**
     * JSON 顺序：AgentConfig → Config（ASRConfig → LLMConfig → TTSConfig → SubtitleConfig）。
     */
    public static String build(StartVoiceBean bean) {
        // The agent config must name at least one target user: a null AgentConfig, a null list or
        // an empty list all throw IllegalArgumentException before any JSON is built.
        if (bean.getAgentConfig() == null
                || bean.getAgentConfig().getTargetUserId() == null
                || bean.getAgentConfig().getTargetUserId().isEmpty()) {
            throw new IllegalArgumentException("A target RTC user is required");
        }
        Gson gson = new Gson();

        JsonObject root = new JsonObject();
        root.addProperty("AppId", bean.getAppId());
        root.addProperty("RoomId", bean.getRoomId());
        root.addProperty("TaskId", bean.getTaskId());
        // Default Gson uses the field names as keys, so the capitalized fields of AgentConfigBean
        // give keys such as TargetUserId and WelcomeMessage.
        root.add("AgentConfig", gson.toJsonTree(bean.getAgentConfig()));

        JsonObject config = new JsonObject();
        root.add("Config", config);

        // ASRConfig
        JsonObject asrConfig = new JsonObject();
        asrConfig.addProperty("Provider", "volcano");
        asrConfig.addProperty("TurnDetectionMode", 0);
        JsonObject asrProviderParams = new JsonObject();
        asrProviderParams.addProperty("Mode", "bigmodel");
        asrProviderParams.addProperty("StreamMode", 2);
        asrProviderParams.addProperty("VolcanoASRParameters", "{}");
        JsonObject asrCredential = new JsonObject();
        asrCredential.addProperty("ApiResourceId", "volc.seedasr.sauc.duration");
        asrProviderParams.add("Credential", asrCredential);
        asrConfig.add("ProviderParams", asrProviderParams);
        config.add("ASRConfig", asrConfig);

        // LLMConfig
        StartVoiceBean.ConfigBean.LLMConfigBean llmBean = bean.getConfig().getLLMConfig();
        JsonObject llm = new JsonObject();
        llm.addProperty("Mode", "ArkV3");
        llm.addProperty("ModelName", MODEL);
        llm.addProperty("ThinkingType", "disabled");
        // HistoryLength and MaxTokens are primitive ints in the bean, so values never set go out
        // as 0.
        llm.addProperty("HistoryLength", llmBean.getHistoryLength());
        llm.addProperty("MaxTokens", llmBean.getMaxTokens());
        llm.add("SystemMessages", gson.toJsonTree(llmBean.getSystemMessages()));
        llm.add("UserPrompts", gson.toJsonTree(llmBean.getUserPrompts()));
        config.add("LLMConfig", llm);

        // TTSConfig（VolcanoTTSParameters 为嵌套 JSON 字符串）
        JsonObject tts = new JsonObject();
        tts.addProperty("Provider", "volcano_bidirection");
        JsonObject ttsParams = new JsonObject();
        JsonObject cred = new JsonObject();
        cred.addProperty("ResourceId", TTS_RESOURCE);
        ttsParams.add("Credential", cred);
        JsonObject vtp = new JsonObject();
        JsonObject req = new JsonObject();
        // TTSConfig, its ProviderParams and its AudioBean must all be non-null; only voice_type is
        // taken from them.
        req.addProperty("speaker", bean.getConfig().getTTSConfig().getProviderParams().getAudio().getVoice_type());
        JsonObject audio = new JsonObject();
        // speech_rate is written as 0 whatever the bean's AudioBean holds.
        audio.addProperty("speech_rate", 0);
        req.add("audio_params", audio);
        vtp.add("req_params", req);
        // vtp is serialized first, giving text like
        // {"req_params":{"speaker":…,"audio_params":{"speech_rate":0}}}, which the outer JSON then
        // holds as one escaped string value.
        ttsParams.addProperty("VolcanoTTSParameters", vtp.toString());
        tts.add("ProviderParams", ttsParams);
        config.add("TTSConfig", tts);
        JsonObject SubtitleConfig = new JsonObject();
        SubtitleConfig.addProperty("SubtitleMode", 0);
        config.add("SubtitleConfig", SubtitleConfig);

        return gson.toJson(root);
    }
}

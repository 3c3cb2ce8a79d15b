/*
 * Holds the settings for starting a voice chat as a tree of serializable beans. At the top are the
 * app, room, task and user IDs, an agent config naming the agent and its target users, and a
 * config with ASR, TTS and LLM sections. Each section is built through its own constructors and
 * setters. PublicVoiceChatRequest.build serializes the agent config whole and reads a few LLM and
 * TTS values, so those parts must be filled before it is called. Fields are capitalized because
 * Gson uses field names as JSON keys for the parts it serializes directly.
 */
package com.nortalix.doubao.bean;

import java.io.Serializable;
import java.util.List;

public class StartVoiceBean implements Serializable {

    /**
     * Fixed version ID for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2681645035279786027L;
    private String AppId;
    private String RoomId;
    private String TaskId;
    private String UserId;
    /**
     * Serialized whole by PublicVoiceChatRequest.build, which rejects the request if this is null
     * or lists no target users.
     */
    private AgentConfigBean AgentConfig;
    public AgentConfigBean getAgentConfig() {
        return AgentConfig;
    }

    public void setAgentConfig(AgentConfigBean agentConfig) {
        AgentConfig = agentConfig;
    }

    /**
     * Must be set before a request is built, because build reads its LLM and TTS sections without
     * null checks.
     */
    private ConfigBean Config;
    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }


    public ConfigBean getConfig() {
        return Config;
    }

    public void setConfig(ConfigBean config) {
        Config = config;
    }

    /**
     * AgentConfig : {"TargetUserId":["user_random_1","user_random_2"],"WelcomeMessage":"欢迎使用火山引擎语音通话","UserId":"ai_user_123"}
     */
    public static class AgentConfigBean implements Serializable{

        private static final long serialVersionUID = 1L;
        /**
         * Boxed, so it can stay null; with default Gson settings a null field is left out of the
         * JSON that build produces.
         */
        private Boolean EnableConversationStateCallback;
        public void setEnableConversationStateCallback(
                Boolean enableConversationStateCallback) {
            EnableConversationStateCallback = enableConversationStateCallback;
        }


        public Boolean getEnableConversationStateCallback() {
            return EnableConversationStateCallback;
        }


        /**
         * 参与实时音视频通话的智能体 ID，Agent 参与实时音视频通话的用户 ID。
         */
        private String UserId;
        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }
        /**
         * TargetUserId : ["user_random_1","user_random_2"]
         */

        private List<String> TargetUserId;


        public List<String> getTargetUserId() {
            return TargetUserId;
        }

        /**
         * Pass at least one user ID, since a null or empty list makes build throw. The list is
         * stored by reference, so later changes to it show up in the serialized request.
         */
        public void setTargetUserId(List<String> targetUserId) {
            TargetUserId = targetUserId;
        }

        /**
         * 欢迎语。您可以设置文本欢迎语，本字段为空字符串（即""）时不播放欢迎语。
         */
        private String WelcomeMessage;

        public String getWelcomeMessage() {
            return WelcomeMessage;
        }

        public void setWelcomeMessage(String welcomeMessage) {
            WelcomeMessage = welcomeMessage;
        }

    }

    /**
     * Sections are set as whole objects through setters; none of the three section classes has a
     * no-argument constructor, so each is built through one of its own constructors.
     */
    public static class ConfigBean implements Serializable{

        private static final long serialVersionUID = 6246198802072255291L;
        private String BotName;

        public String getBotName() {
            return BotName;
        }

        public void setBotName(String botName) {
            BotName = botName;
        }
        private ASRConfigBean ASRConfig;
        private TTSConfigBean TTSConfig;
        private LLMConfigBean LLMConfig;
        public ASRConfigBean getASRConfig() {
            return ASRConfig;
        }

        public void setASRConfig(ASRConfigBean ASRConfig) {
            this.ASRConfig = ASRConfig;
        }

        public TTSConfigBean getTTSConfig() {
            return TTSConfig;
        }

        public void setTTSConfig(TTSConfigBean TTSConfig) {
            this.TTSConfig = TTSConfig;
        }

        public LLMConfigBean getLLMConfig() {
            return LLMConfig;
        }

        public void setLLMConfig(LLMConfigBean LLMConfig) {
            this.LLMConfig = LLMConfig;
        }
        /**
         * Provider, ProviderParams, VolumeGain and VADConfig have no setters, so only the
         * constructors set them; whatever the chosen constructor skips stays null, or 0 for
         * TurnDetectionMode.
         */
        public static class ASRConfigBean implements Serializable{
            private static final long serialVersionUID = 529877663258110927L;
            private String AppId;
            /**
             * Boxed, so it is null rather than 0 when the chosen constructor does not set it.
             */
            private Float VolumeGain;
            private int TurnDetectionMode;
            private ASRProviderParamsBean ProviderParams;
            private String Cluster;
            private String Provider;
            private VADConfigBean VADConfig;


            /**
             * Sets Provider to "volcano", wraps the four credential arguments in a new
             * ASRProviderParamsBean and fixes VolumeGain at 0.3; AppId, Cluster and VADConfig stay
             * null.
             */
            public ASRConfigBean(String appId, String accessToken, String apiResourceId, int streamMode) {
                this.Provider = "volcano";
                this.ProviderParams = new ASRProviderParamsBean(appId,accessToken,apiResourceId,streamMode);
                this.VolumeGain = 0.3f;
            }

            public String getAppId() {
                return AppId;
            }

            public void setAppId(String appId) {
                AppId = appId;
            }

            public String getCluster() {
                return Cluster;
            }

            public void setCluster(String cluster) {
                Cluster = cluster;
            }

            public int getTurnDetectionMode() {
                return TurnDetectionMode;
            }

            public void setTurnDetectionMode(int turnDetectionMode) {
                TurnDetectionMode = turnDetectionMode;
            }

            /**
             * Sets only AppId and Cluster; Provider, ProviderParams, VolumeGain and VADConfig stay
             * null.
             */
            public ASRConfigBean(String appId, String cluster) {
                this.AppId = appId;
                this.Cluster = cluster;
            }

            /**
             * Like the two-argument form but also stores a volume gain and a VAD config; Provider
             * and ProviderParams stay null.
             */
            public ASRConfigBean(String appId, Float VolumeGain,VADConfigBean VADConfig, String cluster) {
                this.AppId = appId;
                this.VolumeGain = VolumeGain;
                this.VADConfig = VADConfig;
                this.Cluster = cluster;
            }
            public static class ASRProviderParamsBean implements Serializable{
                private static final long serialVersionUID = 1L;
                private String AppId;
                private int StreamMode;
                /**
                 * The initializer runs before the constructor body and nothing in this class
                 * reassigns Mode, so every instance carries "bigmodel".
                 */
                private String Mode = "bigmodel";
                private String AccessToken;
                private String ApiResourceId;

                public ASRProviderParamsBean(String appId, String accessToken, String apiResourceId, int streamMode) {
                    this.AppId = appId;
                    this.AccessToken = accessToken;
                    this.ApiResourceId = apiResourceId;
                    this.StreamMode = streamMode;
                }

            }
            /**
             * Holds the silence time and silence threshold as ints; with no setters they are fixed
             * once constructed.
             */
            public static class VADConfigBean  implements Serializable{

                private static final long serialVersionUID = 6988870727646446017L;
                private int SilenceTime;
                private int SilenceThreshold;

                public VADConfigBean(int SilenceTime, int SilenceThreshold) {
                    this.SilenceTime = SilenceTime;
                    this.SilenceThreshold = SilenceThreshold;
                }
            }
        }


        /**
         * Provider, provider parameters and an int list all come in through the constructor; build
         * reads only the voice type nested under ProviderParams.audio.
         */
        public static class TTSConfigBean implements Serializable {
            private static final long serialVersionUID = -972944697755532225L;
            /**
             * Provider : volcano
             * ProviderParams : {"app":{"token":"your_token","cluster":"volcano_tts","appid":"appid"},"audio":{"voice_type":"zh_female"}}
             * IgnoreBracketText : [1,2,3,4,5]
             */

            private String Provider;
            private ProviderParamsBean ProviderParams;
            private List<Integer> IgnoreBracketText;

            public String getProvider() {
                return Provider;
            }

            public void setProvider(String provider) {
                Provider = provider;
            }

            public ProviderParamsBean getProviderParams() {
                return ProviderParams;
            }

            public void setProviderParams(ProviderParamsBean ProviderParams) {
                this.ProviderParams = ProviderParams;
            }

            public List<Integer> getIgnoreBracketText() {
                return IgnoreBracketText;
            }

            public void setIgnoreBracketText(List<Integer> IgnoreBracketText) {
                this.IgnoreBracketText = IgnoreBracketText;
            }

            /**
             * Provider_params becomes ProviderParams; passing null leaves getProviderParams()
             * null, which makes build throw NullPointerException.
             */
            public TTSConfigBean(String Provider, ProviderParamsBean Provider_params, List<Integer> IgnoreBracketText) {
                this.Provider = Provider;
                this.ProviderParams = Provider_params;
                this.IgnoreBracketText = IgnoreBracketText;
            }

            public static class ProviderParamsBean implements Serializable {
                private static final long serialVersionUID = -3569186423222515138L;

                /**
                 * The constructor sets only app and audio, so ResourceId is set only through its
                 * setter.
                 */
                private String ResourceId;
                private AppBean app;
                private AudioBean audio;

                public String getResourceId() {
                    return ResourceId;
                }

                public void setResourceId(String ResourceId) {
                    this.ResourceId = ResourceId;
                }

                public AppBean getApp() {
                    return app;
                }

                public void setApp(AppBean app) {
                    this.app = app;
                }

                public AudioBean getAudio() {
                    return audio;
                }

                public void setAudio(AudioBean audio) {
                    this.audio = audio;
                }

                /**
                 * audio must be non-null because build reads its voice_type; build never reads
                 * app, so app may be null.
                 */
                public ProviderParamsBean(AppBean app, AudioBean audio) {
                    this.app = app;
                    this.audio = audio;
                }


                public static class AppBean implements Serializable {
                    /**
                     * token has no getter or setter; only the three-argument constructor sets it.
                     */
                    private String token;
                    private String cluster;
                    private String appid;

                    /**
                     * The argument order is appid, cluster, token, which differs from the field
                     * order.
                     */
                    public AppBean(String appid, String cluster, String token) {
                        this.appid = appid;
                        this.cluster = cluster;
                        this.token = token;
                    }


                    public String getAppid() {
                        return appid;
                    }

                    public void setAppid(String appid) {
                        this.appid = appid;
                    }

                    public String getCluster() {
                        return cluster;
                    }

                    public void setCluster(String cluster) {
                        this.cluster = cluster;
                    }

                    /**
                     * Leaves token null.
                     */
                    public AppBean(String appid, String cluster) {
                        this.appid = appid;
                        this.cluster = cluster;
                    }
                }

                public static class AudioBean implements Serializable {
                    private static final long serialVersionUID = -3509754303750715606L;

                    /**
                     * Stores the int argument as speech_rate and leaves speed_ratio null. For
                     * example, new AudioBean(v, 2) gives speech_rate 2, while getSpeed_ratio()
                     * returns 1.0.
                     */
                    public AudioBean(String voice_type, int speed_ratio) {
                        this.voice_type = voice_type;
                        this.speech_rate = speed_ratio;
                    }

                    /**
                     * voice_type : zh_female
                     */

                    private String voice_type;
                    /**
                     * Both are boxed and stay null unless a constructor or setter assigns them;
                     * speech_rate has no accessor.
                     */
                    private Integer speech_rate;
                    private Double speed_ratio;
                    public String getVoice_type() {
                        return voice_type;
                    }

                    public void setVoice_type(String voice_type) {
                        this.voice_type = voice_type;
                    }

                    /**
                     * A null speed_ratio reads as 1.0; otherwise the boxed Double is unboxed, so
                     * after setSpeed_ratio(3) this returns 3.0.
                     */
                    public double getSpeed_ratio() {
                        if (speed_ratio == null) {
                            return 1.0;
                        }
                        return speed_ratio;
                    }

                    /**
                     * Takes an int and widens it to double, so only the four-argument constructor
                     * can store a fractional ratio such as 1.5.
                     */
                    public void setSpeed_ratio(int speed_ratio) {
                        this.speed_ratio = (double) speed_ratio;
                    }

                    /**
                     * Sets voice_type and speed_ratio and leaves speech_rate null; for example,
                     * (v, 1.2, …) makes getSpeed_ratio() return 1.2.
                     */
                    public AudioBean(String voice_type, double speed_ratio, double volume, double pitch) {
                        this.voice_type = voice_type;
                        this.speed_ratio = speed_ratio;
                    }
                }
            }
        }

        public static class LLMConfigBean implements Serializable {
            private static final long serialVersionUID = 823976128974299820L;
            /**
             * Neither constructor takes EndPointId or UserPrompts, so both stay null until their
             * setters run; build passes UserPrompts to Gson as it is.
             */
            private String EndPointId;
            private List<UserPromptBean> UserPrompts;
            public List<UserPromptBean> getUserPrompts() {
                return UserPrompts;
            }

            /**
             * build serializes this list with Gson, so each UserPromptBean becomes an object with
             * Role and Content keys.
             */
            public void setUserPrompts(List<UserPromptBean> userPrompts) {
                UserPrompts = userPrompts;
            }

            private String BotId;

            public String getBotId() {
                return BotId;
            }

            public void setBotId(String botId) {
                BotId = botId;
            }

            /**
             * build writes its own fixed Mode and ThinkingType, so the values held here do not
             * reach the request.
             */
            private String Mode;

            public String getMode() {
                return Mode;
            }

            public void setMode(String mode) {
                Mode = mode;
            }

            public String getEndPointId() {
                return EndPointId;
            }

            public void setEndPointId(String endPointId) {
                EndPointId = endPointId;
            }
            /**
             * Primitive, so it reads 0 until set; build sends it as MaxTokens.
             */
            private int MaxTokens;
            public int getMaxTokens() {
                return MaxTokens;
            }

            public void setMaxTokens(int maxTokens) {
                MaxTokens = maxTokens;
            }
            private String ThinkingType;

            public String getThinkingType() {
                return ThinkingType;
            }

            public void setThinkingType(String thinkingType) {
                ThinkingType = thinkingType;
            }
            /**
             * Temperature, TopP and WelcomeSpeech are set at construction or by setter; build does
             * not send them.
             */
            private double Temperature;
            private double TopP;
            /**
             * build sends this as HistoryLength; a value never set goes out as 0.
             */
            private int HistoryLength;
            private String WelcomeSpeech;

            public double getTemperature() {
                return Temperature;
            }

            public void setTemperature(double temperature) {
                Temperature = temperature;
            }

            public double getTopP() {
                return TopP;
            }

            public void setTopP(double topP) {
                TopP = topP;
            }

            public int getHistoryLength() {
                return HistoryLength;
            }

            public void setHistoryLength(int historyLength) {
                HistoryLength = historyLength;
            }

            public String getWelcomeSpeech() {
                return WelcomeSpeech;
            }

            public void setWelcomeSpeech(String welcomeSpeech) {
                WelcomeSpeech = welcomeSpeech;
            }

            /**
             * build serializes the returned list as a JSON array of strings.
             */
            public List<String> getSystemMessages() {
                return SystemMessages;
            }

            public void setSystemMessages(List<String> systemMessages) {
                SystemMessages = systemMessages;
            }

            public List<String> getUserMessages() {
                return UserMessages;
            }

            public void setUserMessages(List<String> userMessages) {
                UserMessages = userMessages;
            }
            /**
             * UserMessages is a separate list from UserPrompts; build sends UserPrompts, not this
             * one.
             */
            private List<String> SystemMessages;
            private List<String> UserMessages;

            /**
             * Sets everything except ThinkingType, EndPointId and UserPrompts, which stay null.
             */
            public LLMConfigBean(String BotId, String mode, int MaxTokens, double Temperature, double TopP, int HistoryLength, String WelcomeSpeech, List<String> SystemMessages, List<String> UserMessages) {
                this.BotId = BotId;
                this.Mode = mode;
                this.MaxTokens = MaxTokens;
                this.Temperature = Temperature;
                this.TopP = TopP;
                this.HistoryLength = HistoryLength;
                this.WelcomeSpeech = WelcomeSpeech;
                this.SystemMessages = SystemMessages;
                this.UserMessages = UserMessages;
            }
            /**
             * Same as the nine-argument form, plus ThinkingType.
             */
            public LLMConfigBean(String BotId, String mode, int MaxTokens, double Temperature, double TopP, int HistoryLength, String WelcomeSpeech, List<String> SystemMessages, List<String> UserMessages, String ThinkingType) {
                this.BotId = BotId;
                this.Mode = mode;
                this.MaxTokens = MaxTokens;
                this.Temperature = Temperature;
                this.TopP = TopP;
                this.HistoryLength = HistoryLength;
                this.WelcomeSpeech = WelcomeSpeech;
                this.SystemMessages = SystemMessages;
                this.UserMessages = UserMessages;
                this.ThinkingType = ThinkingType;
            }
            public static class UserPromptBean implements Serializable {
                private static final long serialVersionUID = 1L;
                /**
                 * Role : user
                 * Content : 你好
                 */

                private String Role;
                /**
                 * Neither field has a getter; Gson reads them by reflection when build serializes
                 * UserPrompts.
                 */
                private String Content;

                public UserPromptBean(String role, String content) {
                    Role = role;
                    Content = content;
                }
            }
        }
    }

}

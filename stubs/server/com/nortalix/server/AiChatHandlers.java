// Part of the server stand-in (see StubServer): the AI voice chat.
// - service-audio/system/volcano-config-v2: the signed-in user's voice chat configuration, encrypted as
//   SerAESUtil reads it (CommonHandlers.encrypt). Its OpenAPI endpoint is this server (the Host the app
//   asked), and its keys are the user's own, made on first use.
// - volcano/openapi?Action=...: the voice agent's OpenAPI, signed with those keys: StartVoiceChat puts a
//   task (an agent for the room) in place, UpdateVoiceChat records its commands (interrupt, ...),
//   StopVoiceChat ends it.
// - rtc/join, rtc/speech, rtc/leave: the loopback RTC room service the ByteRTC stand-in meets in. A join
//   needs a room token signed with the user's RTC app key (doubao.util.AccessToken's form). There is no
//   speech recognition or language model here: for each sentence the microphone heard, the room's running
//   agent answers with the user's sentence (its number and length) and a reply worked out from it.
package com.nortalix.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AiChatHandlers {
    /** The OpenAPI version the agent speaks (the app's current request form). */
    static final String VERSION = "2025-06-01";
    static final String OPENAPI_PATH = "/volcano/openapi";

    /** A user's voice chat keys. */
    public static final class Keys {
        public final State.User user;
        public final String appId = hex(12);
        public final String appKey = hex(16);
        public final String voiceAppId = hex(5);
        public final String voiceToken = hex(16);
        public final String accessKeyId = "AK" + hex(10);
        public final String secretKey = hex(16);
        public final String botId = "bot-" + hex(6);

        Keys(State.User user) {
            this.user = user;
        }
    }

    /** A voice agent task: started for a room by StartVoiceChat, until StopVoiceChat. */
    public static final class Task {
        public final String taskId;
        public final String roomId;
        public final String agentId;
        public final List<String> targets;
        public final String welcome;
        public final State.User user;
        /** The speaker (TTS voice type) the agent talks with. */
        public String voice = "";
        public volatile boolean running = true;
        /** UpdateVoiceChat commands, in order. */
        public final List<String> commands = new CopyOnWriteArrayList<>();
        /** The conversation: the user's sentences and the agent's replies, in order. */
        public final List<String> turns = new CopyOnWriteArrayList<>();
        double spokenSeconds;

        Task(String taskId, String roomId, String agentId, List<String> targets, String welcome, State.User user) {
            this.taskId = taskId;
            this.roomId = roomId;
            this.agentId = agentId;
            this.targets = targets;
            this.welcome = welcome;
            this.user = user;
        }
    }

    private static final Map<Integer, Keys> KEYS = new ConcurrentHashMap<>();
    private static final List<Task> TASKS = new CopyOnWriteArrayList<>();
    /** Who is in each room. */
    private static final Map<String, Set<String>> ROOMS = new ConcurrentHashMap<>();

    private AiChatHandlers() {
    }

    /** The user's voice agent tasks, oldest first. */
    public static List<Task> tasks(State.User user) {
        List<Task> out = new ArrayList<>();
        for (Task t : TASKS) if (t.user == user) out.add(t);
        return out;
    }

    /** The members of a room (empty when nobody is in it). */
    public static Set<String> members(String roomId) {
        return Collections.unmodifiableSet(ROOMS.getOrDefault(roomId, Set.of()));
    }

    public static void register(StubServer server) {
        server.on("GET", "service-audio/system/volcano-config-v2", call -> {
            State.User u = call.user();
            Keys k = KEYS.computeIfAbsent(u.id, id -> new Keys(u));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("endpoint", call.headers.getOrDefault("host", "127.0.0.1"));
            m.put("schema", "http");
            m.put("path", OPENAPI_PATH);
            m.put("region", "cn-north-1");
            m.put("service", "rtc");
            m.put("version", VERSION);
            m.put("largeModelAppId", k.appId);
            m.put("largeModelAppKey", k.appKey);
            m.put("llmBotId", k.botId);
            m.put("voiceAppId", k.voiceAppId);
            m.put("voiceToken", k.voiceToken);
            m.put("voiceAccessKeyId", k.accessKeyId);
            m.put("voiceSecretAccessKey", k.secretKey);
            m.put("welcomeSpeech", "Hello " + k.user.nickname + ", what shall we talk about?");
            m.put("exitSpeech", "Goodbye " + k.user.nickname + ".");
            m.put("exitCommandSpeech", "goodbye");
            m.put("ttsAddress", "ws://127.0.0.1/tts");
            m.put("ttsUri", "/api/v1/tts/ws_binary");
            m.put("ttsCluster", "volcano_tts");
            m.put("ttsVoiceOnline", "zh_female_cancan_mars_bigtts");
            m.put("ttsSpeedRatio", 1.0);
            m.put("llmSystemMessages", List.of("You are " + k.user.nickname + "'s voice assistant."));
            m.put("llmUserMessages", List.of("user: \"Who are you?\"", "assistant: \"Your voice assistant.\""));
            m.put("voiceType", List.of("zh_female_cancan_mars_bigtts", "zh_male_wennuanahu_moon_bigtts"));
            return CommonHandlers.encrypt(StubServer.GSON.toJson(m), CommonHandlers.AES_KEY);
        });

        server.on("POST", OPENAPI_PATH, call -> {
            Keys k = signer(call);
            JsonObject body = call.json != null && call.json.isJsonObject() ? call.json.getAsJsonObject() : new JsonObject();
            if (!k.appId.equals(RecordHandlers.text(body, "AppId"))) throw new StubServer.ApiError("InvalidAppId", "Unknown AppId");
            String action = call.param("Action");
            String roomId = RecordHandlers.text(body, "RoomId");
            String taskId = RecordHandlers.text(body, "TaskId");
            if ("StartVoiceChat".equals(action)) {
                JsonObject agent = body.has("AgentConfig") ? body.getAsJsonObject("AgentConfig") : new JsonObject();
                List<String> targets = new ArrayList<>();
                if (agent.has("TargetUserId")) agent.getAsJsonArray("TargetUserId").forEach(e -> targets.add(e.getAsString()));
                String agentId = RecordHandlers.text(agent, "UserId");
                if (roomId.isEmpty() || taskId.isEmpty() || agentId.isEmpty() || targets.isEmpty()) {
                    throw new StubServer.ApiError("InvalidParameter", "RoomId, TaskId, AgentConfig.UserId and TargetUserId are required");
                }
                if (running(roomId, taskId) != null) throw new StubServer.ApiError("TaskExists", "The task is running");
                Task t = new Task(taskId, roomId, agentId, targets, RecordHandlers.text(agent, "WelcomeMessage"), k.user);
                try {
                    String tts = RecordHandlers.text(body.getAsJsonObject("Config").getAsJsonObject("TTSConfig").getAsJsonObject("ProviderParams"),
                            "VolcanoTTSParameters");
                    t.voice = RecordHandlers.text(JsonParser.parseString(tts).getAsJsonObject().getAsJsonObject("req_params"), "speaker");
                } catch (RuntimeException e) {
                    throw new StubServer.ApiError("InvalidParameter", "Config.TTSConfig is required");
                }
                TASKS.add(t);
                return Map.of("Result", "ok");
            }
            Task t = running(roomId, taskId);
            if (t == null || t.user != k.user) throw new StubServer.ApiError("TaskNotFound", "No running task " + taskId);
            if ("UpdateVoiceChat".equals(action)) {
                t.commands.add(RecordHandlers.text(body, "Command"));
            } else if ("StopVoiceChat".equals(action)) {
                t.running = false;
            } else {
                throw new StubServer.ApiError("InvalidAction", "Unknown action " + action);
            }
            return Map.of("Result", "ok");
        });

        server.on("POST", "rtc/join", call -> {
            String roomId = call.param("roomId");
            String uid = call.param("uid");
            if (roomId == null || uid == null || !validToken(call.param("token"), roomId, uid)) {
                throw new StubServer.ApiError("401", "Invalid room token");
            }
            Set<String> room = ROOMS.computeIfAbsent(roomId, r -> ConcurrentHashMap.newKeySet());
            room.add(uid);
            Task t = agentFor(roomId, uid);
            List<String> members = new ArrayList<>(room);
            if (t != null) members.add(t.agentId);
            return Map.of("members", members);
        });

        server.on("POST", "rtc/speech", call -> {
            String roomId = call.param("roomId");
            String uid = call.param("uid");
            if (roomId == null || uid == null || !ROOMS.getOrDefault(roomId, Set.of()).contains(uid)) {
                throw new StubServer.ApiError("403", "Not in the room");
            }
            Task t = agentFor(roomId, uid);
            if (t == null) return Map.of("agent", "", "messages", List.of());
            double seconds = call.intParam("speechMs", 0) / 1000.0;
            int n;
            String heard;
            String reply;
            synchronized (t) {
                n = t.turns.size() / 2 + 1;
                t.spokenSeconds += seconds;
                heard = String.format(Locale.US, "[sentence %d: %.1f s of speech]", n, seconds);
                reply = String.format(Locale.US, "I heard your sentence %d, %.1f s long; %.1f s of your speech so far.",
                        n, seconds, t.spokenSeconds);
                t.turns.add(heard);
                t.turns.add(reply);
            }
            List<Map<String, Object>> messages = new ArrayList<>();
            messages.add(subtitle(uid, heard, true));
            messages.add(subtitle(t.agentId, reply.substring(0, reply.indexOf(',')), false));
            messages.add(subtitle(t.agentId, reply, true));
            return Map.of("agent", t.agentId, "messages", messages);
        });

        server.on("POST", "rtc/leave", call -> {
            Set<String> room = ROOMS.get(String.valueOf(call.param("roomId")));
            if (room != null) room.remove(call.param("uid"));
            return Map.of();
        });
    }

    private static Map<String, Object> subtitle(String userId, String text, boolean definite) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", userId);
        m.put("text", text);
        m.put("definite", definite);
        m.put("paragraph", definite);
        return m;
    }

    private static Task running(String roomId, String taskId) {
        for (Task t : TASKS) if (t.running && t.roomId.equals(roomId) && t.taskId.equals(taskId)) return t;
        return null;
    }

    /** The running agent of the room that talks with this user, or null. */
    private static Task agentFor(String roomId, String uid) {
        for (Task t : TASKS) if (t.running && t.roomId.equals(roomId) && t.targets.contains(uid)) return t;
        return null;
    }

    /** The keys whose access key id signed the request (Authorization: HMAC-SHA256 Credential=AK/...). */
    private static Keys signer(StubServer.Call call) throws StubServer.ApiError {
        String auth = call.headers.getOrDefault("authorization", "");
        int at = auth.indexOf("Credential=");
        String ak = at < 0 ? "" : auth.substring(at + 11, Math.max(at + 11, auth.indexOf('/', at)));
        for (Keys k : KEYS.values()) if (k.accessKeyId.equals(ak)) return k;
        throw new StubServer.ApiError("SignatureDoesNotMatch", "Unknown access key");
    }

    /** "001" + app id + Base64(message, signature): the HMAC-SHA256 of the message with the app key, for this room and user, unexpired. */
    static boolean validToken(String token, String roomId, String uid) {
        if (token == null || !token.startsWith("001")) return false;
        for (Keys k : KEYS.values()) {
            if (!token.startsWith("001" + k.appId)) continue;
            try {
                ByteBuffer in = ByteBuffer.wrap(Base64.getDecoder().decode(token.substring(3 + k.appId.length())))
                        .order(ByteOrder.LITTLE_ENDIAN);
                byte[] msg = bytes(in);
                byte[] sig = bytes(in);
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(k.appKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                if (!MessageDigest.isEqual(mac.doFinal(msg), sig)) return false;
                ByteBuffer m = ByteBuffer.wrap(msg).order(ByteOrder.LITTLE_ENDIAN);
                m.getInt(); // nonce
                m.getInt(); // issued at
                long expireAt = m.getInt() & 0xffffffffL;
                String room = new String(bytes(m), StandardCharsets.UTF_8);
                String user = new String(bytes(m), StandardCharsets.UTF_8);
                return room.equals(roomId) && user.equals(uid)
                        && (expireAt == 0 || expireAt * 1000 > System.currentTimeMillis());
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    private static byte[] bytes(ByteBuffer in) {
        byte[] b = new byte[in.getShort() & 0xffff];
        in.get(b);
        return b;
    }

    private static String hex(int bytes) {
        String s = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        return s.substring(0, bytes * 2);
    }
}

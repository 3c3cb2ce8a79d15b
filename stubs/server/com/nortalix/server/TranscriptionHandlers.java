// Part of the server stand-in (see StubServer): transcription, AI summary and titles, translation, podcasts and the record's speech settings.
// What the record detail reads and edits: a transcribed record's sentences (made from the record itself: its
// name, its length in 10-second parts, its language; no speech is recognised here), the conference summary
// (sentences the user marked), the AI summary and chat, the AI title (made from the transcript; a transcription
// makes one), full-text translation and podcasts. Podcasts: the
// first one of a user is free; every later one uses the record's length of the user's transcription time
// (State.timeLeft, types 1 and 2), and without enough time it is refused.
package com.nortalix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TranscriptionHandlers {
    /** Seconds of audio in one sentence of a transcript. */
    static final int SENTENCE_SECONDS = 10;
    /** Podcasts a user may make without using transcription time. */
    static final int FREE_PODCASTS = 1;

    /** Each transcribed record's sentences (Transcribe objects), by record id, made on first read. */
    private static final Map<Integer, List<JsonObject>> SENTENCES = new ConcurrentHashMap<>();
    /** Each record's conference summary entries (ConferenceSummary objects), by record id. */
    private static final Map<Integer, List<JsonObject>> REMARKS = new ConcurrentHashMap<>();
    /** Each record's AI chat rows (AiChatBean objects), by record id. */
    private static final Map<Integer, List<JsonObject>> CHATS = new ConcurrentHashMap<>();
    /** Records whose AI summary the user deleted. */
    private static final Map<Integer, Boolean> SUMMARY_DELETED = new ConcurrentHashMap<>();
    /** Each user's podcasts (PodcastItemBean objects), newest last, by user id. */
    private static final Map<Integer, List<JsonObject>> PODCASTS = new ConcurrentHashMap<>();
    /** The key AiServerBean.decrypt reads tencentAiKey with (SerAESUtil, as CommonHandlers.encrypt). */
    static final String AI_KEY = "AES_KEY_16_BYTES";
    /** Characters of transcript the AI client sends at most. */
    static final int AI_MAX_LENGTH = 2000;
    /** Each user's AI client credentials {secretId, secretKey}, by user id, issued on first ask. */
    private static final Map<Integer, String[]> AI_CREDENTIALS = new ConcurrentHashMap<>();

    /** A record's AI title states (its "titleStatus", as the app's GeneAiTitleModel reads them). */
    static final int TITLE_GENERATING = 2, TITLE_GENERATED = 3, TITLE_FAILED = 4;
    /** The polls of the title info that a title's generation answers "generating" to before it is made. */
    static final int TITLE_POLLS_GENERATING = 1;
    /** The polls still answered "generating", by record id. */
    private static final Map<Integer, Integer> TITLE_POLLS = new ConcurrentHashMap<>();

    private TranscriptionHandlers() {
    }

    /** Starts making the record's AI title from its transcript. */
    static void startTitle(JsonObject r) {
        r.addProperty("titleStatus", TITLE_GENERATING);
        TITLE_POLLS.put(r.get("id").getAsInt(), TITLE_POLLS_GENERATING);
    }

    /** Makes the record's AI title from its transcript and gives it to the record: its title status (4 when the transcript has no text). */
    static int finishTitle(JsonObject r) {
        TITLE_POLLS.remove(r.get("id").getAsInt());
        String title = aiTitle(r);
        if (!title.isEmpty()) r.addProperty("title", title);
        int status = title.isEmpty() ? TITLE_FAILED : TITLE_GENERATED;
        r.addProperty("titleStatus", status);
        return status;
    }

    /** An AI title made from the transcript: the first clause of its first sentence with text, and its sentences' count. */
    static String aiTitle(JsonObject r) {
        List<JsonObject> list = sentences(r);
        for (JsonObject t : list) {
            String clause = t.get("onebest").getAsString().split("[,.;:!?(\\n]", 2)[0].trim();
            if (!clause.isEmpty()) return String.format(Locale.US, "%s (%d %s)", clause, list.size(), list.size() == 1 ? "sentence" : "sentences");
        }
        return "";
    }

    /** The record's length in seconds: its file's duration, else its own (both in ms, as the app writes them). */
    static int seconds(JsonObject r) {
        JsonObject f = r.has("audioInfo") && r.get("audioInfo").isJsonObject() ? r.getAsJsonObject("audioInfo") : null;
        int s = f != null && f.has("audioTimeDuration") ? f.get("audioTimeDuration").getAsInt() : 0;
        if (s <= 0 && r.has("audioTimeDuration")) s = r.get("audioTimeDuration").getAsInt();
        if (s <= 0 && r.has("filetime")) s = r.get("filetime").getAsInt();
        return Math.max(s, 0) / 1000;
    }

    /** The record's transcription language (its file's, else its own), 0 when none is set. */
    static int language(JsonObject r) {
        JsonObject f = r.has("audioInfo") && r.get("audioInfo").isJsonObject() ? r.getAsJsonObject("audioInfo") : null;
        if (f != null && f.has("language") && f.get("language").getAsInt() != 0) return f.get("language").getAsInt();
        return r.has("language") ? r.get("language").getAsInt() : 0;
    }

    static String clock(int seconds) {
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    private static boolean transcribed(JsonObject r) {
        return r.has("isTrans") && r.get("isTrans").getAsInt() == 1;
    }

    /** The record's sentences; none while it is not transcribed. */
    public static List<JsonObject> sentences(JsonObject r) {
        int id = r.get("id").getAsInt();
        if (!transcribed(r)) return SENTENCES.getOrDefault(id, new CopyOnWriteArrayList<>());
        return SENTENCES.computeIfAbsent(id, k -> {
            List<JsonObject> list = new CopyOnWriteArrayList<>();
            int total = seconds(r);
            int parts = Math.max(1, (total + SENTENCE_SECONDS - 1) / SENTENCE_SECONDS);
            int speakers = Math.max(1, r.has("speaker") ? r.get("speaker").getAsInt() : 1);
            for (int i = 0; i < parts; i++) {
                int from = i * SENTENCE_SECONDS;
                int to = Math.min(total, from + SENTENCE_SECONDS);
                JsonObject t = new JsonObject();
                t.addProperty("id", StubServer.get().state.nextId());
                t.addProperty("videoid", String.valueOf(id));
                t.addProperty("videofileid", id);
                t.addProperty("bg", String.valueOf(from * 1000));
                t.addProperty("ed", String.valueOf(to * 1000));
                t.addProperty("onebest", String.format(Locale.US, "%s, part %d of %d (%s-%s, language %d)", RecordHandlers.text(r, "title"),
                        i + 1, parts, clock(from), clock(to), language(r)));
                t.addProperty("translate", "");
                String speaker = String.valueOf(i % speakers + 1);
                t.addProperty("speaker", speaker);
                t.addProperty("speakerName", "Speaker " + speaker);
                t.add("imageList", new JsonArray());
                t.add("memoList", new JsonArray());
                list.add(t);
            }
            return list;
        });
    }

    /** The record's conference summary entries. */
    public static List<JsonObject> remarks(JsonObject r) {
        return REMARKS.computeIfAbsent(r.get("id").getAsInt(), k -> new CopyOnWriteArrayList<>());
    }

    /** The user's podcasts, oldest first. */
    public static List<JsonObject> podcasts(State.User user) {
        return PODCASTS.computeIfAbsent(user.id, k -> new CopyOnWriteArrayList<>());
    }

    private static String text(JsonObject r) {
        StringBuilder b = new StringBuilder();
        for (JsonObject t : sentences(r)) {
            if (b.length() > 0) b.append('\n');
            b.append(t.get("onebest").getAsString());
        }
        return b.toString();
    }

    /** The sentence with this id among the user's records, with its record. */
    private static JsonObject[] findSentence(State.User user, int id) throws StubServer.ApiError {
        for (JsonObject r : Records.of(user)) {
            for (JsonObject t : SENTENCES.getOrDefault(r.get("id").getAsInt(), List.of())) {
                if (t.get("id").getAsInt() == id) return new JsonObject[]{r, t};
            }
        }
        throw new StubServer.ApiError("404", "Sentence not found");
    }

    private static JsonObject findRemark(State.User user, int id) throws StubServer.ApiError {
        for (JsonObject r : Records.of(user)) {
            for (JsonObject m : REMARKS.getOrDefault(r.get("id").getAsInt(), List.of())) {
                if (m.get("id").getAsInt() == id) return m;
            }
        }
        throw new StubServer.ApiError("404", "Summary entry not found");
    }

    private static JsonObject record(StubServer.Call call, String name) throws StubServer.ApiError {
        int id = call.intParam(name, -1);
        if (id < 0) throw new StubServer.ApiError("400", name + " is required");
        return Records.find(call.user(), id);
    }

    /** A comma-joined list param (repeated query names are joined by StubServer) or a JSON array, as strings. */
    private static List<String> list(StubServer.Call call, String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = call.json != null && call.json.isJsonObject() ? call.json.getAsJsonObject().get(name) : null;
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        } else {
            String v = call.param(name);
            if (v != null) {
                for (String x : v.replace("[", "").replace("]", "").split(",")) {
                    if (!x.trim().isEmpty()) out.add(x.trim().replace("\"", ""));
                }
            }
        }
        return out;
    }

    private static String required(StubServer.Call call, String name) throws StubServer.ApiError {
        String v = call.param(name);
        if (v == null) throw new StubServer.ApiError("400", name + " is required");
        return v;
    }

    /** Transcription time the user has left, in seconds (file and general time). */
    static int timeLeft(State.User user) {
        State s = StubServer.get().state;
        return s.timeLeft(user, 1) + s.timeLeft(user, 2);
    }

    /** Uses this many seconds of the user's file and general time, oldest first. */
    private static void useTime(State.User user, int seconds) {
        long now = System.currentTimeMillis();
        for (State.TimeRecord t : StubServer.get().state.timeRecords) {
            if (seconds <= 0) break;
            if (t.user != user || (t.type != 1 && t.type != 2) || t.beginAt > now || t.expireAt <= now) continue;
            int take = Math.min(seconds, t.total - t.used);
            t.used += take;
            seconds -= take;
        }
    }

    private static JsonObject podcastCheck(State.User user, JsonObject r) {
        int need = seconds(r);
        boolean exceeded = podcasts(user).size() >= FREE_PODCASTS;
        boolean enough = timeLeft(user) >= need;
        JsonObject o = new JsonObject();
        o.addProperty("freeLimitExceeded", exceeded);
        o.addProperty("enoughRecordTime", enough);
        o.addProperty("remindMsg", enough
                ? "This podcast uses " + clock(need) + " of your transcription time (" + clock(timeLeft(user)) + " left)."
                : "This podcast needs " + clock(need) + " of transcription time; you have " + clock(timeLeft(user)) + ".");
        return o;
    }

    public static void register(StubServer s) {
        // The transcript, a page at a time (page from 1).
        s.on("GET", "service-audio/asr/content", call -> {
            List<JsonObject> all = sentences(record(call, "audioId"));
            int page = Math.max(1, call.intParam("page", 1));
            int size = Math.max(1, call.intParam("pageSize", 30));
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) records.add(all.get(i));
            // each sentence's memos: the user's memos made on it
            for (JsonElement e : records) {
                JsonArray memos = new JsonArray();
                for (MemoHandlers.Memo m : MemoHandlers.memos(call.user())) {
                    if (m.audioTransId == e.getAsJsonObject().get("id").getAsInt()) memos.add(StubServer.GSON.toJsonTree(m));
                }
                e.getAsJsonObject().add("memoList", memos);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", all.size());
            o.add("records", records);
            return o;
        });
        // The whole text of several records (the AI's input).
        s.on("GET", "service-audio/asr/content/batch", call -> {
            JsonArray out = new JsonArray();
            for (String id : list(call, "audioIds")) {
                JsonObject r = Records.find(call.user(), Integer.parseInt(id));
                JsonObject o = new JsonObject();
                o.addProperty("audioId", r.get("id").getAsInt());
                o.addProperty("transContent", text(r));
                out.add(o);
            }
            return out;
        });
        // A transcription of a record (v2 for the local languages), in the language asked for: it uses the record's
        // length of the user's transcription time, and without enough time it is refused; the transcript and its AI title are then made.
        StubServer.Handler transcribe = call -> {
            State.User u = call.user();
            JsonObject r = record(call, "audioId");
            if (timeLeft(u) < seconds(r)) throw new StubServer.ApiError("3306", "Not enough transcription time");
            useTime(u, seconds(r));
            (r.has("audioInfo") && r.get("audioInfo").isJsonObject() ? r.getAsJsonObject("audioInfo") : r).addProperty("language", call.intParam("language", 0));
            r.addProperty("isTrans", 1);
            finishTitle(r);
            return new JsonObject();
        };
        s.on("POST", "service-audio/asr/auto-speech-recognition", transcribe);
        s.on("POST", "service-audio/asr/v2/auto-speech-recognition", transcribe);
        s.on("GET", "service-audio/asr/v2/progress/*", call -> {
            String path = call.path;
            JsonObject r = Records.find(call.user(), Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)));
            return transcribed(r) ? 100 : 0;
        });
        // One sentence gets a new text (the edit screen).
        s.on("POST", "serviceVideoApp/videofile/updataFile", call -> {
            JsonObject t = findSentence(call.user(), call.intParam("id", -1))[1];
            t.addProperty("onebest", required(call, "onebest"));
            return new JsonObject();
        });
        // Several sentences of a record get new texts; answers them.
        s.on("POST", "service-audio/asr/content/batch-update", call -> {
            JsonObject r = record(call, "audioId");
            JsonArray out = new JsonArray();
            JsonElement data = call.json.getAsJsonObject().get("data");
            for (JsonElement e : data.getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                int id = d.get("videoTransId").getAsInt();
                for (JsonObject t : sentences(r)) {
                    if (t.get("id").getAsInt() == id) {
                        t.addProperty("onebest", d.get("onebest").getAsString());
                        out.add(t);
                    }
                }
                for (JsonObject m : remarks(r)) {
                    if (m.get("videoTransId").getAsInt() == id) m.addProperty("onebest", d.get("onebest").getAsString());
                }
            }
            return out;
        });
        // Sentences taken out (audioTransIdList) or emptied (updateAudioTransIdList).
        s.on("DELETE", "service-audio/asr/content/batch-delete", call -> {
            List<String> gone = list(call, "audioTransIdList");
            List<String> emptied = list(call, "updateAudioTransIdList");
            for (JsonObject r : Records.of(call.user())) {
                List<JsonObject> list = SENTENCES.get(r.get("id").getAsInt());
                if (list == null) continue;
                list.removeIf(t -> gone.contains(t.get("id").getAsString()));
                for (JsonObject t : list) {
                    if (emptied.contains(t.get("id").getAsString())) {
                        t.addProperty("onebest", "");
                        t.addProperty("translate", "");
                    }
                }
            }
            return new JsonObject();
        });

        // A picture on a sentence; answers its id.
        s.on("POST", "service-audio/audio/image/create", call -> {
            JsonObject t = findSentence(call.user(), call.intParam("audioTransId", -1))[1];
            JsonObject img = new JsonObject();
            img.addProperty("id", StubServer.get().state.nextId());
            img.addProperty("imageUrl", required(call, "imageUrl"));
            t.getAsJsonArray("imageList").add(img);
            t.addProperty("hasBindImg", true);
            return img.get("id").getAsInt();
        });
        // A speaker of a record gets a name, in every sentence of theirs.
        s.on("PUT", "service-audio/asr/content/update-speaker-name", call -> {
            String speaker = required(call, "speaker");
            String name = required(call, "speakerName");
            for (JsonObject t : sentences(record(call, "audioId"))) {
                if (speaker.equals(t.get("speaker").getAsString())) t.addProperty("speakerName", name);
            }
            return new JsonObject();
        });

        // The conference summary: sentences the user marked, listed in the order of the transcript.
        s.on("POST", "service-audio/audio/remark/v2/batch-insert", call -> {
            JsonObject r = record(call, "audioId");
            for (String id : list(call, "audioTransIds")) {
                for (JsonObject t : sentences(r)) {
                    if (!t.get("id").getAsString().equals(id)) continue;
                    if (remarks(r).stream().anyMatch(m -> m.get("videoTransId").getAsString().equals(id))) continue;
                    JsonObject m = new JsonObject();
                    m.addProperty("id", StubServer.get().state.nextId());
                    m.addProperty("videoTransId", t.get("id").getAsInt());
                    m.addProperty("audioId", r.get("id").getAsInt());
                    m.addProperty("videosId", r.get("id").getAsInt());
                    m.addProperty("tempId", 2);
                    m.addProperty("tempName", "Key point");
                    m.addProperty("showTypeId", 0);
                    m.addProperty("beginAt", Integer.parseInt(t.get("bg").getAsString()));
                    m.addProperty("endAt", Integer.parseInt(t.get("ed").getAsString()));
                    m.addProperty("onebest", t.get("onebest").getAsString());
                    m.addProperty("translate", t.get("translate").getAsString());
                    m.add("imageList", new JsonArray());
                    remarks(r).add(m);
                }
            }
            remarks(r).sort((a, b) -> Integer.compare(a.get("beginAt").getAsInt(), b.get("beginAt").getAsInt()));
            return new JsonObject();
        });
        s.on("GET", "service-audio/audio/remark/v2/list", call -> remarks(record(call, "audioId")));
        s.on("DELETE", "service-audio/audio/remark/v2/delete", call -> {
            List<String> ids = list(call, "audioTransIds");
            remarks(record(call, "audioId")).removeIf(m -> ids.contains(m.get("videoTransId").getAsString()));
            return new JsonObject();
        });
        // One summary entry gets a new text (the edit screen).
        s.on("POST", "serviceVideoApp/videoremarkinfo/update", call -> {
            findRemark(call.user(), call.intParam("id", -1)).addProperty("onebest", required(call, "onebest"));
            return new JsonObject();
        });

        // The AI summary: what the transcript holds, counted and quoted from its first and last sentences.
        s.on("GET", "service-audio/ai/summary/v2/info", call -> {
            JsonObject r = record(call, "audioId");
            List<JsonObject> list = sentences(r);
            if (list.isEmpty() || SUMMARY_DELETED.containsKey(r.get("id").getAsInt())) {
                throw new StubServer.ApiError("7003", "AI summary does not exist");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", r.get("id").getAsInt());
            o.addProperty("audioId", r.get("id").getAsInt());
            o.addProperty("status", 1);
            o.addProperty("summaryType", 0);
            o.addProperty("detail", String.format(Locale.US, "Summary of \"%s\": %d sentences over %s.\nIt begins: %s\nIt ends: %s",
                    RecordHandlers.text(r, "title"), list.size(), clock(seconds(r)), list.get(0).get("onebest").getAsString(),
                    list.get(list.size() - 1).get("onebest").getAsString()));
            o.add("extraAudioList", new JsonArray());
            return o;
        });
        s.on("DELETE", "service-audio/ai/summary/v2/clean-status", call -> {
            record(call, "audioId");
            return new JsonObject();
        });
        s.on("DELETE", "service-audio/ai/summary/delete/*", call -> {
            String path = call.path;
            JsonObject r = Records.find(call.user(), Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)));
            SUMMARY_DELETED.put(r.get("id").getAsInt(), true);
            CHATS.remove(r.get("id").getAsInt());
            return new JsonObject();
        });
        // The AI title asked for: the first poll of its info finds it generating, a later one makes it from the
        // transcript and gives it to the record (a transcription makes it at once).
        s.on("POST", "service-audio/ai/title/generation-title", call -> {
            JsonObject r = record(call, "audioId");
            if (sentences(r).isEmpty()) throw new StubServer.ApiError("7004", "The record has no transcript");
            startTitle(r);
            return new JsonObject();
        });
        s.on("GET", "service-audio/ai/title/info", call -> {
            JsonObject r = record(call, "audioId");
            int id = r.get("id").getAsInt();
            int status = r.has("titleStatus") ? r.get("titleStatus").getAsInt() : 0;
            if (status == TITLE_GENERATING && TITLE_POLLS.merge(id, -1, Integer::sum) < 0) status = finishTitle(r);
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            o.addProperty("title", RecordHandlers.text(r, "title"));
            return o;
        });
        // May the user ask the AI: a VIP, or one with transcription time left.
        s.on("GET", "service-audio/ai/chat/check", call -> call.user().vip > 0 || timeLeft(call.user()) > 0);
        // The chat rows of a record; start/end (0-based, end exclusive) pick a window.
        s.on("GET", "service-audio/ai/chat/list", call -> {
            List<JsonObject> all = CHATS.getOrDefault(record(call, "audioId").get("id").getAsInt(), List.of());
            int start = Math.max(0, call.intParam("start", 0));
            int end = Math.min(all.size(), call.intParam("end", all.size()));
            return start < end ? new ArrayList<>(all.subList(start, end)) : new ArrayList<>();
        });
        // A question and the answer the app's AI client made, kept as a chat row of the record.
        s.on("POST", "service-audio/ai/chat", call -> {
            JsonObject r = record(call, "audioId");
            State.User u = call.user();
            if (!(u.vip > 0 || timeLeft(u) > 0)) throw new StubServer.ApiError("7001", "No AI time left");
            JsonObject c = new JsonObject();
            c.addProperty("id", StubServer.get().state.nextId());
            c.addProperty("audioId", r.get("id").getAsInt());
            c.addProperty("type", call.intParam("type", 1));
            c.addProperty("question", call.param("question"));
            c.addProperty("answer", call.param("answer"));
            c.addProperty("status", 1);
            c.add("extraAudioList", new JsonArray());
            CHATS.computeIfAbsent(r.get("id").getAsInt(), k -> new CopyOnWriteArrayList<>()).add(c);
            return new JsonObject();
        });

        // The AI client's settings: this server as its endpoint, and the user's own credentials, encrypted.
        s.on("GET", "service-audio/system/tencent-ai-deepseek", call -> {
            State.User u = call.user();
            String[] cred = AI_CREDENTIALS.computeIfAbsent(u.id, k -> new String[]{
                    "AKID" + u.id + "x" + StubServer.get().state.nextId(), java.util.UUID.randomUUID().toString()});
            JsonObject key = new JsonObject();
            key.addProperty("secretId", cred[0]);
            key.addProperty("secretKey", cred[1]);
            JsonObject o = new JsonObject();
            o.addProperty("url", StubServer.get().baseUrl());
            o.addProperty("region", "ap-guangzhou");
            o.addProperty("aiModel", "deepseek-v3");
            o.addProperty("tencentAiKey", CommonHandlers.encrypt(key.toString(), AI_KEY));
            o.addProperty("globalMessageRole", "system");
            o.addProperty("globalMessageContent", "You answer questions about a recording from its transcript.");
            o.addProperty("messageRole", "user");
            o.addProperty("messageContent", "\nQuestion about the transcript above:\n");
            o.addProperty("scenePrefix", "#");
            o.addProperty("todoPrefix", "TODO:");
            o.addProperty("maxLength", AI_MAX_LENGTH);
            JsonArray scenes = new JsonArray();
            String[][] list = {{"1", "#Key points", "List the key points of the transcript."},
                    {"1", "#Decisions", "List the decisions the transcript records."}};
            for (String[] x : list) {
                JsonObject sc = new JsonObject();
                sc.addProperty("type", Integer.parseInt(x[0]));
                sc.addProperty("scene", x[1]);
                sc.addProperty("tip", x[2]);
                scenes.add(sc);
            }
            o.add("sceneList", scenes);
            return o;
        });

        // Full-text translation: every sentence gets its translation, marked with the target language.
        s.on("POST", "service-audio/audio/translation/full-text", call -> {
            JsonObject r = record(call, "audioId");
            String to = call.param("to") != null ? call.param("to") : String.valueOf(call.intParam("targetLanguage", 0));
            for (JsonObject t : sentences(r)) {
                t.addProperty("translate", "[" + to + "] " + t.get("onebest").getAsString());
            }
            r.addProperty("isTranslate", 1);
            return new JsonObject();
        });

        s.on("GET", "service-audio/audio/translation/status/*", call -> {
            String path = call.path;
            JsonObject r = Records.find(call.user(), Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)));
            return r.has("isTranslate") ? r.get("isTranslate").getAsInt() : 0;
        });

        s.on("GET", "service-audio/ai/podcast/check-use-count", call -> podcastCheck(call.user(), record(call, "audioId")));
        // A podcast of a record, ready at once; after the free ones it uses the record's length of time.
        s.on("POST", "service-audio/ai/podcast", call -> {
            State.User u = call.user();
            JsonObject r = record(call, "audioId");
            JsonObject check = podcastCheck(u, r);
            if (check.get("freeLimitExceeded").getAsBoolean()) {
                if (!check.get("enoughRecordTime").getAsBoolean()) throw new StubServer.ApiError("7002", check.get("remindMsg").getAsString());
                useTime(u, seconds(r));
            }
            int scene = call.intParam("sceneType", 0);
            int voice = call.intParam("voiceType", 0);
            JsonObject p = new JsonObject();
            p.addProperty("name", String.format(Locale.US, "%s (%s, %s voice, %s)", RecordHandlers.text(r, "title"),
                    scene == 1 ? "summary" : scene == 2 ? "dialogue" : "story", voice == 1 ? "female" : "male", clock(seconds(r))));
            p.addProperty("createTime", RecordHandlers.utc(System.currentTimeMillis()));
            p.addProperty("podcastCoverUrl", "");
            p.addProperty("taskStatus", 1);
            p.addProperty("audioId", r.get("id").getAsInt());
            podcasts(u).add(p);
            r.addProperty("existAiPodcast", true);
            return new JsonObject();
        });
        s.on("GET", "service-audio/ai/podcast/list", call -> {
            List<JsonObject> all = new ArrayList<>(podcasts(call.user()));
            java.util.Collections.reverse(all);
            int page = Math.max(1, call.intParam("page", 1));
            int size = Math.max(1, call.intParam("pageSize", 20));
            JsonObject o = new JsonObject();
            o.addProperty("total", all.size());
            o.add("records", StubServer.GSON.toJsonTree(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))));
            return o;
        });
    }
}

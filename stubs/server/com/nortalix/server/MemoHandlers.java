// Part of the server stand-in (see StubServer): each user's memos: create, AI memo, edit, status, delete,
// detail and the lists (pages filtered by status, reminder, content and expiry; the calendar's day list and month
// grouping). Times are UTC, answered as yyyy-MM-dd'T'HH:mm:ss. There is no AI service here: an AI memo's aiContent
// is worked out from its own text (or, without text, from its audio's transcript) a moment after it is made.
// Also the speech recognition keys that the memo screen asks for (service-audio/system/tencent-and-ai-asr-key).
package com.nortalix.server;

import com.google.gson.JsonElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class MemoHandlers {
    /** The key of the speech keys the server encrypts for the memo screen (it decrypts them with this key). */
    static final String ASR_KEY = "AES_KEY_16_CHARS";
    /** How long the AI takes to tidy a memo, in milliseconds. */
    static final long AI_DELAY = 500;

    /** One memo, as the app reads it. status: 0 open, 1 done; aiStatus: "1" generating, "2" done, "3" no result. */
    public static final class Memo {
        public int id;
        public String uuid;
        public int audioId;
        public int videoId;
        public int audioTransId;
        public int colour;
        public int isRemind;
        public int isSysClander;
        public String remindTime;
        public String content;
        public String aiContent;
        public String aiStatus;
        public long addMemoTime;
        public String memoUrl;
        public String localPath;
        public int status;
        public int isExpired;
        public int advanceMinutes;
        transient long aiReadyAt;
    }

    /** Each user's memos, by user id, oldest first. */
    private static final Map<Integer, List<Memo>> MEMOS = new ConcurrentHashMap<>();
    /** The transcripts of audio records by transcription id, for AI memos made from a recording without text. */
    public static final Map<Integer, String> TRANSCRIPTS = new ConcurrentHashMap<>();

    private MemoHandlers() {
    }

    /** The user's memos (a test may add to them with add). */
    public static List<Memo> memos(State.User user) {
        return MEMOS.computeIfAbsent(user.id, k -> new CopyOnWriteArrayList<>());
    }

    /** A new memo of the user, as the create endpoint makes it; remindTime is UTC or null. */
    public static Memo add(State.User user, String content, int isRemind, String remindTime, int status) {
        Memo m = new Memo();
        m.id = StubServer.get().state.nextId();
        m.uuid = UUID.randomUUID().toString();
        m.content = content;
        m.isRemind = isRemind;
        m.remindTime = remindTime;
        m.status = status;
        m.colour = 5;
        m.aiStatus = "3";
        memos(user).add(m);
        return m;
    }

    static void register(StubServer s) {
        // A new memo; answers its id.
        s.on("POST", "service-memo/memo/generation", call -> {
            State.User u = call.user();
            String content = call.param("content");
            if (content == null || content.trim().isEmpty()) throw new StubServer.ApiError("1002", "The memo is empty");
            int isRemind = call.intParam("isRemind", 0);
            String time = utcTime(call.param("remindTime"));
            if (isRemind == 1 && time == null) throw new StubServer.ApiError("1002", "A reminder needs a time");
            Memo m = add(u, content, isRemind, time, 0);
            m.colour = call.intParam("colour", 5);
            m.audioId = call.intParam("audioId", 0);
            m.videoId = m.audioId;
            m.audioTransId = call.intParam("audioTransId", 0);
            m.addMemoTime = call.intParam("addMemoTime", 0);
            m.memoUrl = call.param("memoUrl");
            m.localPath = call.param("localPath");
            return m.id;
        });

        // A new memo that the AI tidies: generating at first (aiStatus "1"); answers the memo.
        s.on("POST", "service-memo/ai-memo/generation", call -> {
            State.User u = call.user();
            Memo m = add(u, call.param("content"), call.intParam("isRemind", 0), null, 0);
            m.audioId = call.intParam("audioId", 0);
            m.videoId = m.audioId;
            m.audioTransId = call.intParam("audioTransId", 0);
            m.addMemoTime = call.intParam("addMemoTime", 0);
            m.aiStatus = "1";
            m.aiReadyAt = System.currentTimeMillis() + AI_DELAY;
            return view(m);
        });

        // Saves a memo's fields; a reminder keeps its time when none is sent. Answers the memo.
        s.on("PATCH", "service-memo/memo", call -> {
            Memo m = memo(call, call.intParam("memoId", 0));
            int isRemind = call.intParam("isRemind", m.isRemind);
            String time = call.param("remindTime") == null ? m.remindTime : utcTime(call.param("remindTime"));
            if (isRemind == 1 && time == null) throw new StubServer.ApiError("1002", "A reminder needs a time");
            m.status = status(call.intParam("status", m.status));
            m.isRemind = isRemind;
            m.remindTime = time;
            m.colour = call.intParam("colour", m.colour);
            if (call.param("content") != null) m.content = call.param("content");
            if (call.param("aiContent") != null) m.aiContent = call.param("aiContent");
            m.addMemoTime = call.intParam("addMemoTime", (int) m.addMemoTime);
            if (call.param("memoUrl") != null) m.memoUrl = call.param("memoUrl");
            if (call.param("localPath") != null) m.localPath = call.param("localPath");
            m.advanceMinutes = Math.max(0, call.intParam("advanceMinutes", m.advanceMinutes));
            return view(m);
        });

        // Marks memos open (0) or done (1).
        s.on("PATCH", "service-memo/memo/status", call -> {
            int status = status(call.intParam("status", -1));
            List<Memo> ms = new ArrayList<>();
            for (int id : ids(call.json.getAsJsonObject().get("memoIds"))) ms.add(memo(call, id));
            for (Memo m : ms) m.status = status;
            return Map.of();
        });

        s.on("DELETE", "service-memo/memo", call -> {
            memos(call.user()).remove(memo(call, call.intParam("memoId", 0)));
            return Map.of();
        });

        // Deletes several memos (memoIds repeated); none is deleted when one is not the user's.
        s.on("DELETE", "service-memo/memo/batch-delete", call -> {
            List<Memo> ms = new ArrayList<>();
            String ids = call.param("memoIds");
            if (ids == null || ids.isEmpty()) throw new StubServer.ApiError("1002", "No memo to delete");
            for (String id : ids.split(",")) ms.add(memo(call, Integer.parseInt(id.trim())));
            memos(call.user()).removeAll(ms);
            return Map.of();
        });

        s.on("GET", "service-memo/memo/detail", call -> view(memo(call, call.intParam("id", 0))));

        // A page of the memos with a status ("0"/"1"), a reminder flag (1/0) and a text, newest first.
        s.on("GET", "service-memo/memo/list-page", call -> page(call, newestFirst(call.user(),
                equal(call.param("status"), m -> m.status)
                        .and(equal(call.param("isRemind"), m -> m.isRemind))
                        .and(containing(call.param("content"))))));

        // The same over all memos, filtered also by expiry.
        s.on("GET", "service-memo/memo/all-list", call -> page(call, newestFirst(call.user(),
                equal(call.param("status"), m -> m.status)
                        .and(equal(call.param("isRemind"), m -> m.isRemind))
                        .and(equal(call.param("isExpired"), m -> expired(m) ? 1 : 0))
                        .and(containing(call.param("content"))))));

        // The calendar's list: reminders from the day startTime on (type 1), in time order, or before it (type 0),
        // the nearest first by page, each page in time order.
        s.on("GET", "service-memo/memo/list", call -> {
            String day = call.param("startTime") == null ? "" : call.param("startTime");
            boolean later = call.intParam("type", 1) == 1;
            List<Memo> ms = reminders(call.user()).stream()
                    .filter(m -> m.remindTime.substring(0, 10).compareTo(day) >= 0 == later)
                    .collect(Collectors.toList());
            if (!later) Collections.reverse(ms);
            Map<String, Object> page = page(call, ms);
            if (!later) Collections.reverse((List<?>) page.get("records"));
            return page;
        });

        // The days of a month (remindTime = yyyy-MM) that have reminders, each with its memos in time order.
        s.on("GET", "service-memo/memo/month-list", call -> {
            String month = call.param("remindTime") == null ? "" : call.param("remindTime");
            Map<String, List<Memo>> days = new LinkedHashMap<>();
            for (Memo m : reminders(call.user())) {
                if (m.remindTime.startsWith(month + "-")) {
                    days.computeIfAbsent(m.remindTime.substring(0, 10), k -> new ArrayList<>()).add(m);
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            days.forEach((date, ms) -> out.add(Map.of("date", date, "memoEntities", ms)));
            return out;
        });

        // The speech recognition keys of the languages from and to, each as encrypted JSON.
        s.on("GET", "service-audio/system/tencent-and-ai-asr-key", call -> {
            State.User u = call.user();
            Map<String, String> out = new LinkedHashMap<>();
            for (String side : new String[]{"from", "to"}) {
                int language = call.intParam(side, 0);
                String key = "{\"appKey\":\"asr-" + language + "\",\"token\":\"" + u.id + "-"
                        + UUID.randomUUID().toString().replace("-", "") + "\"}";
                out.put(side, CommonHandlers.encrypt(key, ASR_KEY));
            }
            return out;
        });
    }

    /** The user's memo of an id; settles its AI work when that is due. */
    private static Memo memo(StubServer.Call call, int id) throws StubServer.ApiError {
        for (Memo m : memos(call.user())) {
            if (m.id == id) return view(m);
        }
        throw new StubServer.ApiError("1004", "No such memo: " + id);
    }

    /** The memo as it is now: its expiry, and its AI text once the AI is done. */
    private static Memo view(Memo m) {
        if ("1".equals(m.aiStatus) && System.currentTimeMillis() >= m.aiReadyAt) {
            String source = m.content != null && !m.content.trim().isEmpty() ? m.content : TRANSCRIPTS.get(m.audioTransId);
            m.aiContent = tidy(source);
            m.aiStatus = m.aiContent.isEmpty() ? "3" : "2";
        }
        m.isExpired = expired(m) ? 1 : 0;
        return m;
    }

    /**
     * The AI's tidy copy of a text: its sentences trimmed, repeats dropped, each starting with a capital and ending
     * with a stop; several sentences become a list of points. "" when there is no text.
     */
    static String tidy(String text) {
        if (text == null) return "";
        Set<String> sentences = new LinkedHashSet<>();
        for (String s : text.split("(?<=[.!?;])\\s+|(?<=[。！？；])|\\n")) {
            s = s.trim().replaceAll("\\s+", " ").replaceAll("[;；]$", "");
            if (s.isEmpty()) continue;
            s = Character.toUpperCase(s.charAt(0)) + s.substring(1);
            if (!s.matches(".*[.!?。！？]$")) s += s.matches(".*[\\u4e00-\\u9fff]$") ? "。" : ".";
            sentences.add(s);
        }
        if (sentences.size() < 2) return String.join("", sentences);
        return sentences.stream().map(s -> "• " + s).collect(Collectors.joining("\n"));
    }

    private static int status(int status) throws StubServer.ApiError {
        if (status != 0 && status != 1) throw new StubServer.ApiError("1002", "Unknown memo status " + status);
        return status;
    }

    private static boolean expired(Memo m) {
        return m.isRemind == 1 && m.remindTime != null && millis(m.remindTime) < System.currentTimeMillis();
    }

    private static List<Memo> newestFirst(State.User u, Predicate<Memo> filter) {
        List<Memo> ms = memos(u).stream().map(MemoHandlers::view).filter(filter).collect(Collectors.toList());
        Collections.reverse(ms);
        return ms;
    }

    /** The user's memos with a reminder, in time order. */
    private static List<Memo> reminders(State.User u) {
        return memos(u).stream().map(MemoHandlers::view).filter(m -> m.isRemind == 1 && m.remindTime != null)
                .sorted(Comparator.comparing(m -> m.remindTime)).collect(Collectors.toList());
    }

    /** A filter on a number field; none when the value is not sent. */
    private static Predicate<Memo> equal(String value, java.util.function.ToIntFunction<Memo> field) {
        if (value == null || value.isEmpty()) return m -> true;
        int v = Integer.parseInt(value);
        return m -> field.applyAsInt(m) == v;
    }

    /** A filter on the memo's text or AI text, ignoring case; none when the text is empty. */
    private static Predicate<Memo> containing(String text) {
        if (text == null || text.trim().isEmpty()) return m -> true;
        String t = text.trim().toLowerCase(Locale.ROOT);
        return m -> (m.content != null && m.content.toLowerCase(Locale.ROOT).contains(t))
                || (m.aiContent != null && m.aiContent.toLowerCase(Locale.ROOT).contains(t));
    }

    /** Page page (from 1) of pageSize of the memos, with their total. */
    private static Map<String, Object> page(StubServer.Call call, List<Memo> ms) {
        int page = Math.max(1, call.intParam("page", 1));
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = Math.min(ms.size(), (page - 1) * size);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total", ms.size());
        out.put("records", new ArrayList<>(ms.subList(from, Math.min(ms.size(), from + size))));
        return out;
    }

    private static List<Integer> ids(JsonElement array) throws StubServer.ApiError {
        if (array == null || !array.isJsonArray() || array.getAsJsonArray().size() == 0) {
            throw new StubServer.ApiError("1002", "No memo given");
        }
        List<Integer> ids = new ArrayList<>();
        array.getAsJsonArray().forEach(e -> ids.add(e.getAsInt()));
        return ids;
    }

    /** A time the app sends (UTC, with a T or a space, with or without seconds or a Z) as the server keeps it; null if none. */
    static String utcTime(String text) throws StubServer.ApiError {
        if (text == null || text.trim().isEmpty()) return null;
        String t = text.trim().replace('T', ' ').replace("Z", "");
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            SimpleDateFormat in = new SimpleDateFormat(pattern, Locale.ROOT);
            in.setTimeZone(TimeZone.getTimeZone("UTC"));
            in.setLenient(false);
            try {
                Date d = in.parse(t);
                if (in.format(d).equals(t)) return CommonHandlers.utc(d.getTime());
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        throw new StubServer.ApiError("1002", "Not a time: " + text);
    }

    private static long millis(String utc) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(utc).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}

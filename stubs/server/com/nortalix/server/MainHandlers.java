// Part of the server stand-in (see StubServer): what MainActivity asks for at its start (functions, colours, personal labels, translation settings, banners, unread notices).
// The colours and the personal labels (folders) are RecordHandlers' endpoints (tag/colour/list, tag/v2/personal), which
// the record list shares; this file serves the rest: the user's function bar, the translation services' settings (encrypted
// with MainActivity's key) and the upgrade storage credentials (encrypted with the key its three callers share), the promotions
// (activity banners) in force, the earphone buyers' year-VIP banner and the user's unread notices.
package com.nortalix.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MainHandlers {
    /** The key MainActivity decrypts the server's configuration strings with (its CONFIG_DECRYPT_KEY). */
    static final String CONFIG_KEY = "<config-aes-key>";
    /** The bar of a new user (MyEnum.FUNCTION_MENU types): record, memo, import; conversation and add device in "more". */
    static final List<Integer> DEFAULT_BAR = List.of(2, 1, 3);
    static final List<Integer> DEFAULT_MORE = List.of(4, 5);

    /** A user's function bar: the functions shown in the bar and those under "more", in order. */
    public static final class Functions {
        public final List<Integer> bar = new CopyOnWriteArrayList<>(DEFAULT_BAR);
        public final List<Integer> more = new CopyOnWriteArrayList<>(DEFAULT_MORE);
    }

    /** A notice to one user, or (sys) a system notice to every user. */
    public static final class Notice {
        public final int id;
        public final String title;
        public final String content;
        public final boolean sys;
        public final long sentAt = System.currentTimeMillis();
        public volatile boolean read;

        Notice(int id, String title, String content, boolean sys) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.sys = sys;
        }
    }

    /**
     * A promotion (ActivityPicBean's fields): shown at the start between from and until. showType 0 never shows, 1 once
     * per promotion, 3 again after day days; type 1 opens url in the browser, others in the app's web page.
     */
    public static final class Promotion {
        public final int id;
        public final int type;
        public final int showType;
        public final int day;
        public final String pictureUrl;
        public final String url;
        public final long from;
        public final long until;

        Promotion(int id, int type, int showType, int day, String pictureUrl, String url, long from, long until) {
            this.id = id;
            this.type = type;
            this.showType = showType;
            this.day = day;
            this.pictureUrl = pictureUrl;
            this.url = url;
            this.from = from;
            this.until = until;
        }

        boolean inForce(long now) {
            return from <= now && now < until;
        }
    }

    private static final Map<Integer, Functions> FUNCTIONS = new ConcurrentHashMap<>();
    private static final Map<Integer, List<Notice>> NOTICES = new ConcurrentHashMap<>();
    /** The system notices, oldest first. */
    public static final List<Notice> SYS_NOTICES = new CopyOnWriteArrayList<>();
    /** The promotions published, oldest first. */
    public static final List<Promotion> PROMOTIONS = new CopyOnWriteArrayList<>();
    /** The page the earphone buyers' year-VIP banner opens. */
    public static final String EARPHONE_VIP_PAGE = "https://app-h5.vendor.example/#/earphone-vip";

    private MainHandlers() {
    }

    /** The user's function bar (the new user's bar until it changes). */
    public static Functions functions(State.User u) {
        return FUNCTIONS.computeIfAbsent(u.id, id -> new Functions());
    }

    /** The user's own notices, oldest first. */
    public static List<Notice> notices(State.User u) {
        return NOTICES.computeIfAbsent(u.id, id -> new CopyOnWriteArrayList<>());
    }

    /** Sends a notice to the user. */
    public static Notice notify(State.User u, String title, String content) {
        Notice n = new Notice(StubServer.get().state.nextId(), title, content, false);
        notices(u).add(n);
        return n;
    }

    /** Sends a system notice to every user. */
    public static Notice announce(String title, String content) {
        Notice n = new Notice(StubServer.get().state.nextId(), title, content, true);
        SYS_NOTICES.add(n);
        return n;
    }

    /** Publishes a promotion, in force for the given days from now. */
    public static Promotion publish(int type, int showType, int day, String url, int days) {
        long now = System.currentTimeMillis();
        int id = StubServer.get().state.nextId();
        Promotion p = new Promotion(id, type, showType, day, StubServer.get().baseUrl() + "/picture/promotion-" + id + ".png",
                url, now, now + days * 24L * 60 * 60 * 1000);
        PROMOTIONS.add(p);
        return p;
    }

    /** The newest promotion in force, or null. */
    static Promotion current() {
        long now = System.currentTimeMillis();
        for (int i = PROMOTIONS.size() - 1; i >= 0; i--) {
            if (PROMOTIONS.get(i).inForce(now)) return PROMOTIONS.get(i);
        }
        return null;
    }

    public static void register(StubServer server) {
        server.on("GET", "service-user/user/functional", call -> answer(functions(call.user())));
        // Changes the bar (MenuOperateFragment); a list left out stays as it is.
        server.on("PATCH", "service-user/user/functional", call -> {
            Functions f = functions(call.user());
            replace(f.bar, call, "functionalList");
            replace(f.more, call, "moreFunctionalList");
            return answer(f);
        });

        // The translation services' settings (TranslateConfigBean), encrypted; keys of the user's own.
        server.on("GET", "service-audio/system/translation-config-info", call -> {
            State.User u = call.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tencentId", "AKID" + u.id);
            m.put("tencentKey", Integer.toHexString(("tencent-" + u.id).hashCode()));
            m.put("xiaoNiuApi", server.baseUrl() + "/translate");
            m.put("xiaoNiuApiKey", Integer.toHexString(("xiaoniu-" + u.id).hashCode()));
            return CommonHandlers.encrypt(StubServer.GSON.toJson(m), CONFIG_KEY);
        });

        // Storage credentials for the app's upgrade packages (OssAccessBean), encrypted; new ones on each call.
        server.on("GET", "service-audio/system/resource/tencent-cos-assume-role", call -> {
            call.user();
            long now = System.currentTimeMillis();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tmpSecretId", "AKID" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            m.put("tmpSecretKey", UUID.randomUUID().toString().replace("-", ""));
            m.put("sessionToken", UUID.randomUUID().toString().replace("-", ""));
            m.put("startTime", CommonHandlers.utc(now));
            m.put("expiration", CommonHandlers.utc(now + CommonHandlers.STS_LIFE));
            m.put("buckName", "app-release");
            m.put("region", "ap-local");
            return CommonHandlers.encrypt(StubServer.GSON.toJson(m), CommonHandlers.AES_KEY);
        });

        // The start's banner: the newest promotion in force, or showType 0.
        server.on("GET", "service-audio/system/activity/picture", call -> {
            call.user();
            Promotion p = current();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p == null ? 0 : p.id);
            m.put("type", p == null ? 0 : p.type);
            m.put("showType", p == null ? 0 : p.showType);
            m.put("day", p == null ? 0 : p.day);
            m.put("pictureUrl", p == null ? null : p.pictureUrl);
            m.put("url", p == null ? null : p.url);
            return m;
        });
        // Whether a promotion is in force (the file tab's "Activities" entry).
        server.on("GET", "service-audio/system/activity/available", call -> {
            call.user();
            Promotion p = current();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p == null ? 0 : p.id);
            m.put("available", p != null);
            m.put("view", p != null);
            m.put("activityTime", p != null);
            m.put("url", p == null ? null : p.url);
            return m;
        });

        // The earphone buyers' year VIP: shown (once) to a user who has bound an earphone.
        server.on("GET", "service-audio/notify/activity/earphone-year-vip", call -> {
            State.User u = call.user();
            Set<String> bound = DeviceHandlers.BOUND.get(u.id);
            boolean has = bound != null && !bound.isEmpty();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("showType", has ? 1 : 0);
            m.put("notify", has);
            m.put("pictureUrl", has ? server.baseUrl() + "/picture/earphone-year-vip.png" : null);
            m.put("jumpUrl", has ? EARPHONE_VIP_PAGE : null);
            return m;
        });

        // Whether the user has unread notices, and the newest system notice (the app keeps which it has read).
        server.on("GET", "service-audio/notify/unread-sys-per", call -> {
            State.User u = call.user();
            boolean unread = notices(u).stream().anyMatch(n -> !n.read);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("existNotRead", unread);
            m.put("sysNotifyId", SYS_NOTICES.isEmpty() ? null : SYS_NOTICES.get(SYS_NOTICES.size() - 1).id);
            return m;
        });
    }

    private static Map<String, Object> answer(Functions f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("functionalList", new ArrayList<>(f.bar));
        m.put("moreFunctionalList", new ArrayList<>(f.more));
        return m;
    }

    private static void replace(List<Integer> into, StubServer.Call call, String name) throws StubServer.ApiError {
        if (call.json == null || !call.json.isJsonObject() || !call.json.getAsJsonObject().has(name)) return;
        List<Integer> v = new ArrayList<>();
        try {
            call.json.getAsJsonObject().getAsJsonArray(name).forEach(e -> v.add(e.getAsInt()));
        } catch (RuntimeException e) {
            throw new StubServer.ApiError("400", name + " is not a list of function types");
        }
        into.clear();
        into.addAll(v);
    }
}

// Part of the server stand-in (see StubServer): the settings screens: the user's profile (nickname, avatar,
// birthday, gender) and auto-upload switch, the preset transcription and translation languages, and the links of the
// logs a user sends in. The user's info and sign-out are AuthHandlers' endpoints.
package com.nortalix.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SetHandlers {
    /** A user's settings; a language of -1 is none preset. */
    public static final class Settings {
        public volatile String avatar;
        public volatile String birthday;
        public volatile int gender;
        public volatile int isAutomaticUpload = 1;
        public volatile int defaultAsrLanguage = -1;
        public volatile int defaultTranslateOrigin = -1;
        public volatile int defaultTranslateTarget = -1;
        /** The links of the log files the user sent, oldest first. */
        public final List<String> logs = new CopyOnWriteArrayList<>();

        /** Adds the settings to a user info answer, under the keys the app reads. */
        void into(Map<String, Object> m) {
            m.put("avatar", avatar);
            m.put("birthday", birthday);
            m.put("gender", gender);
            m.put("isAutomaticUpload", isAutomaticUpload);
        }
    }

    private static final Map<Integer, Settings> SETTINGS = new ConcurrentHashMap<>();

    private SetHandlers() {
    }

    /** The settings of a user (the defaults until the user changes one). */
    public static Settings of(State.User u) {
        return SETTINGS.computeIfAbsent(u.id, id -> new Settings());
    }

    static void register(StubServer s) {
        // Changes the fields sent (a field left out stays as it is); answers the user's info.
        s.on("POST", "service-user/user/info", call -> {
            State.User u = call.user();
            Settings st = of(u);
            if (call.param("nickname") != null) u.nickname = call.param("nickname");
            if (call.param("avatar") != null) st.avatar = call.param("avatar");
            if (call.param("birthday") != null) st.birthday = call.param("birthday");
            st.gender = call.intParam("gender", st.gender);
            st.isAutomaticUpload = call.intParam("isAutomaticUpload", st.isAutomaticUpload);
            Map<String, Object> m = AuthHandlers.userInfo(u);
            st.into(m);
            return m;
        });

        s.on("POST", "service-user/user/asr-language", call -> {
            of(call.user()).defaultAsrLanguage = call.intParam("defaultAsrLanguage", -1);
            return new LinkedHashMap<>();
        });
        s.on("POST", "service-user/user/translate-language", call -> {
            Settings st = of(call.user());
            st.defaultTranslateOrigin = call.intParam("defaultTranslateOrigin", -1);
            st.defaultTranslateTarget = call.intParam("defaultTranslateTarget", -1);
            return new LinkedHashMap<>();
        });

        // The link of an uploaded log file.
        s.on("POST", "service-user/user/operate-log", call -> {
            String url = call.param("url");
            if (url == null || url.isEmpty()) throw new StubServer.ApiError("1002", "No log link");
            of(call.user()).logs.add(url);
            return true;
        });
    }
}

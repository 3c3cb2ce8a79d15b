// Part of the server stand-in (see StubServer): the app update check (lib_common_ui.update, common.http.Api.information).
package com.nortalix.server;

import java.util.LinkedHashMap;
import java.util.Map;

final class UpdateHandlers {
    private UpdateHandlers() {
    }

    static void register(StubServer s) {
        // The newest release of the platform type (1 Android), from State.releases.
        s.on("GET", "service-audio/system/apk", call -> {
            int type = call.intParam("type", 1);
            State.Release r = s.state.releases.get(type);
            if (r == null) throw new StubServer.ApiError("404", "No release for type " + type);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", type);
            m.put("newVersion", r.version);
            m.put("mustVersion", r.mustVersion);
            m.put("versionLog", r.log);
            m.put("apkUrl", s.baseUrl() + "/apk/aivox-" + r.version + ".apk");
            return m;
        });
    }
}

// Part of the server stand-in (see StubServer): sign-in and token endpoints (the start and P05 account).
package com.nortalix.server;

import java.util.LinkedHashMap;
import java.util.Map;

final class AuthHandlers {
    private AuthHandlers() {
    }

    static void register(StubServer s) {
        // A new token pair for the session of the (expired) token, while its refresh token lives.
        s.on("POST", "auth-service/passport/refresh-token", call -> {
            State.Session old = s.state.sessionByRefresh(call.headers.get("refresh_token"));
            if (old == null) old = s.state.sessionByToken(call.headers.get("token"));
            if (old == null || old.refreshExpire < System.currentTimeMillis()) {
                throw new StubServer.ApiError("2029", "Session expired, please sign in again");
            }
            s.state.end(old);
            return tokens(s.state.signIn(old.user));
        });
    }

    static Map<String, Object> tokens(State.Session session) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("newToken", session.token);
        m.put("newTokenExpire", session.tokenExpire);
        m.put("newRefreshToken", session.refreshToken);
        return m;
    }
}

// Part of the server stand-in (see StubServer): sign-in and token endpoints (the start and account): verification
// codes (kept in State.sentCodes, where a test reads what was "sent"), sign-in by password or code, changing and binding
// the phone or email, a new password, account destruction, sign-out and the user's info.
package com.nortalix.server;

import com.google.gson.JsonElement;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class AuthHandlers {
    /** Send types (smsType) whose account must already be registered: 2 reset password, 5 destroy the account. */
    private static final int RESET_PASSWORD = 2, LOGOFF = 5;
    private static final SecureRandom RANDOM = new SecureRandom();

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

        // A verification code to a phone; the app signs the request (an HMAC-SHA256 of 32 bytes).
        s.on("POST", "auth-service/passport/app/phone/sms", call -> {
            JsonElement sign = call.json == null ? null : call.json.getAsJsonObject().get("signature");
            if (sign == null || !sign.isJsonArray() || sign.getAsJsonArray().size() != 32) {
                throw new StubServer.ApiError("1002", "Unsigned request");
            }
            return sendCode(s.state, call, "\\d{5,15}", "Please enter a valid phone number");
        });
        s.on("POST", "auth-service/passport/email/send-sms", call ->
                sendCode(s.state, call, "[^@\\s]+@[^@\\s]+\\.[^@\\s]+", "Please enter a valid email address"));

        // The account is a phone number or an email.
        s.on("POST", "auth-service/passport/app/login-by-password", call -> {
            State.User u = byAccount(s.state, call.param("username"));
            if (u == null || u.password == null || !u.password.equals(call.param("password"))) {
                throw new StubServer.ApiError("2010", "Wrong account or password");
            }
            return login(s.state.signIn(u));
        });
        // Signs in with a code; an account that is not registered yet is registered, without a password.
        s.on("POST", "auth-service/passport/app/login-by-sms", call -> {
            String account = call.param("username");
            useCode(s.state, account, call.param("verificationCode"));
            State.User u = byAccount(s.state, account);
            if (u == null) {
                u = s.state.newUser(null);
                if (call.intParam("type", 0) == 0) u.phone = account; else u.email = account;
            }
            return login(s.state.signIn(u));
        });
        // One-tap sign-in with the carrier's token for the SIM's number: there is no carrier here to vouch for one.
        s.on("POST", "auth-service/passport/app/login-by-sign", call -> {
            throw new StubServer.ApiError("1002", "The number could not be verified");
        });

        // Changing the phone or email: the old one is verified first, which gives a one-time token for the new one.
        s.on("POST", "service-user/user/app/sign/change-phone", call ->
                changeToken(s.state, call, call.user().phone, call.param("oldPhone")));
        s.on("POST", "service-user/user/app/change-phone", call -> {
            State.User u = changeUser(s.state, call, call.param("newPhone"));
            u.phone = call.param("newPhone");
            return true;
        });
        s.on("POST", "service-user/user/app/sign/change-email", call ->
                changeToken(s.state, call, call.user().email, call.param("oldEmail")));
        s.on("POST", "service-user/user/app/change-email", call -> {
            State.User u = changeUser(s.state, call, call.param("newEmail"));
            u.email = call.param("newEmail");
            return true;
        });
        s.on("POST", "service-user/user/sms/bind-email", call -> {
            State.User u = call.user();
            bindable(s.state, u, call.param("email"), call.param("verificationCode"));
            u.email = call.param("email");
            return true;
        });
        s.on("POST", "service-user/user/sms/bind-phone", call -> {
            State.User u = call.user();
            bindable(s.state, u, call.param("phone"), call.param("verificationCode"));
            u.phone = call.param("phone");
            return true;
        });

        // A new password with a code sent to the account (the key is "phone", the account may be an email).
        s.on("POST", "service-user/user/phone-sms/password", call -> {
            State.User u = byAccount(s.state, call.param("phone"));
            if (u == null) throw new StubServer.ApiError("2011", "This account is not registered");
            useCode(s.state, call.param("phone"), call.param("verificationCode"));
            u.password = call.param("password");
            return true;
        });
        // The signed-in user's password, set as asked (a user registered by a code has none yet).
        s.on("POST", "serviceLoginApp/user/changePasswordNew", call -> {
            call.user().password = call.param("password");
            return new LinkedHashMap<>();
        });

        // Destroys the signed-in user's account, with a code sent to its phone or email.
        s.on("POST", "auth-service/passport/logoff", call -> {
            State.User u = call.user();
            String account = call.param("username");
            if (account == null || !(account.equals(u.phone) || account.equals(u.email))) {
                throw new StubServer.ApiError("1002", "Not the account of this user");
            }
            useCode(s.state, account, call.param("verificationCode"));
            s.state.remove(u);
            return true;
        });
        s.on("POST", "auth-service/passport/app/logout", call -> {
            call.user();
            s.state.end(s.state.sessionByToken(call.headers.get("token")));
            return new LinkedHashMap<>();
        });

        s.on("GET", "service-user/user/info", call -> userInfo(call.user()));
    }

    /** Sends a new code (kept in State.sentCodes) to a well-formed account; some send types need a registered one. */
    private static boolean sendCode(State state, StubServer.Call call, String pattern, String invalid)
            throws StubServer.ApiError {
        String account = call.param("username");
        if (account == null || !account.matches(pattern)) throw new StubServer.ApiError("2014", invalid);
        int type = call.intParam("smsType", -1);
        if ((type == RESET_PASSWORD || type == LOGOFF) && byAccount(state, account) == null) {
            throw new StubServer.ApiError("2011", "This account is not registered");
        }
        state.sentCodes.put(account, String.format("%06d", RANDOM.nextInt(1_000_000)));
        return true;
    }

    /** Uses up the code sent to the account; "2013" (wrong code) if it is not that code. */
    private static void useCode(State state, String account, String code) throws StubServer.ApiError {
        if (account == null || code == null || !state.sentCodes.remove(account, code)) {
            throw new StubServer.ApiError("2013", "Wrong verification code");
        }
    }

    /** The user whose phone number or email the account is, or null. */
    private static State.User byAccount(State state, String account) {
        if (account == null) return null;
        return state.users.values().stream().filter(u -> account.equals(u.phone) || account.equals(u.email))
                .findFirst().orElse(null);
    }

    private static String changeToken(State state, StubServer.Call call, String current, String old)
            throws StubServer.ApiError {
        if (current == null || !current.equals(old)) throw new StubServer.ApiError("1002", "Not the account of this user");
        useCode(state, old, call.param("oldVerificationCode"));
        String token = UUID.randomUUID().toString().replace("-", "");
        state.changeTokens.put(token, call.user());
        return token;
    }

    /** The signed-in user, once the change token is theirs and the new account is verified and free. */
    private static State.User changeUser(State state, StubServer.Call call, String account) throws StubServer.ApiError {
        State.User u = call.user();
        String token = call.param("token");
        if (token == null || !state.changeTokens.remove(token, u)) {
            throw new StubServer.ApiError("1002", "Please verify the current account first");
        }
        bindable(state, u, account, call.param("newVerificationCode"));
        return u;
    }

    private static void bindable(State state, State.User u, String account, String code) throws StubServer.ApiError {
        State.User owner = byAccount(state, account);
        if (owner != null && owner != u) throw new StubServer.ApiError("2012", "This account is already in use");
        useCode(state, account, code);
    }

    private static Map<String, Object> login(State.Session session) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", session.token);
        m.put("refreshToken", session.refreshToken);
        m.put("tokenExpire", session.tokenExpire);
        m.put("password", session.user.password != null);
        m.put("userinfo", userInfo(session.user));
        return m;
    }

    static Map<String, Object> userInfo(State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uuid", String.valueOf(u.id));
        m.put("phone", u.phone);
        m.put("email", u.email);
        m.put("nickname", u.nickname);
        m.put("vip", u.vip > 0);
        m.put("invitationCode", String.format("%06X", u.id));
        m.put("usedStorage", String.valueOf(CommonHandlers.usedKb(u)));
        m.put("totalStorage", String.valueOf(CommonHandlers.totalKb(StubServer.get().state, u)));
        m.put("identityEntities", new ArrayList<>());
        return m;
    }

    static Map<String, Object> tokens(State.Session session) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("newToken", session.token);
        m.put("newTokenExpire", session.tokenExpire);
        m.put("newRefreshToken", session.refreshToken);
        return m;
    }
}

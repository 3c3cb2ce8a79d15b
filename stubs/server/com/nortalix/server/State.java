// Part of the server stand-in (see StubServer): the in-memory state that its endpoints share.
package com.nortalix.server;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class State {
    /** How long a token lives, in milliseconds; a refresh token lives ten times as long. */
    public static final long TOKEN_LIFE = 2L * 60 * 60 * 1000;

    public static final class User {
        public final int id;
        public String phone;
        public String email;
        public String password;
        public String nickname;
        public int vip;

        User(int id) {
            this.id = id;
        }
    }

    public static final class Session {
        public final User user;
        public final String token;
        public final long tokenExpire;
        public final String refreshToken;
        public final long refreshExpire;

        Session(User user, long now) {
            this.user = user;
            this.token = UUID.randomUUID().toString().replace("-", "");
            this.tokenExpire = now + TOKEN_LIFE;
            this.refreshToken = UUID.randomUUID().toString().replace("-", "");
            this.refreshExpire = now + 10 * TOKEN_LIFE;
        }
    }

    private final AtomicInteger ids = new AtomicInteger(1000);
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    private final Map<String, Session> byToken = new ConcurrentHashMap<>();
    private final Map<String, Session> byRefresh = new ConcurrentHashMap<>();

    public int nextId() {
        return ids.incrementAndGet();
    }

    public User newUser(String phone) {
        User u = new User(nextId());
        u.phone = phone;
        u.nickname = "User" + u.id;
        users.put(u.id, u);
        return u;
    }

    /** Signs a user in: a new token and refresh token. */
    public Session signIn(User user) {
        Session s = new Session(user, System.currentTimeMillis());
        byToken.put(s.token, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    /** The user of a token that has not expired, or null. */
    public User userByToken(String token) {
        Session s = token == null ? null : byToken.get(token);
        return s == null || s.tokenExpire < System.currentTimeMillis() ? null : s.user;
    }

    /** The session of a token, even an expired one, or null. */
    public Session sessionByToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    public Session sessionByRefresh(String refreshToken) {
        return refreshToken == null ? null : byRefresh.get(refreshToken);
    }

    /** A published app release (see UpdateHandlers). */
    public static final class Release {
        public String version;
        public String mustVersion;
        public String log;

        public Release(String version, String mustVersion, String log) {
            this.version = version;
            this.mustVersion = mustVersion;
            this.log = log;
        }
    }

    /** The newest release per platform type (1 Android); at first the app's own version 1.0.0. */
    public final Map<Integer, Release> releases = new ConcurrentHashMap<>(Map.of(1,
            new Release("1.0.0", "1.0.0", "First release")));

    /** Ends a session (its token and refresh token stop working). */
    public void end(Session s) {
        byToken.remove(s.token);
        byRefresh.remove(s.refreshToken);
    }
}

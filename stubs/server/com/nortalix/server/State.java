// Part of the server stand-in (see StubServer): the in-memory state that its endpoints share.
package com.nortalix.server;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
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

    /** A price package (see PayHandlers): category 2 VIP, 4 time pack; expire is its validity in days. */
    public static final class PricePackage {
        public final int id;
        public final String priceUuid;
        public final int category;
        public final String productName;
        public final float price;
        public final float originalPrice;
        public final long expire;
        public final String remark;
        public final String promotionDesc;

        PricePackage(int id, int category, String productName, float price, float originalPrice, long expire,
                     String remark, String promotionDesc) {
            this.id = id;
            this.priceUuid = "price-" + id;
            this.category = category;
            this.productName = productName;
            this.price = price;
            this.originalPrice = originalPrice;
            this.expire = expire;
            this.remark = remark;
            this.promotionDesc = promotionDesc;
        }
    }

    /** The packages on sale, in the order the server lists them. */
    public final List<PricePackage> packages = List.of(
            new PricePackage(1, 2, "VIP 1 month", 19.9f, 30f, 31, "Unlimited real-time transcription", "Popular"),
            new PricePackage(2, 2, "VIP 3 months", 58f, 90f, 92, "", ""),
            new PricePackage(3, 2, "VIP 12 months", 198f, 360f, 366, "Best value for a year", "Save 45%"),
            new PricePackage(11, 4, "10 hours", 19.9f, 30f, 365, "General transcription time", ""),
            new PricePackage(12, 4, "30 hours", 49.9f, 90f, 365, "", ""),
            new PricePackage(13, 4, "100 hours", 149f, 300f, 365, "", ""));

    /** An order for a package. payStatus: 1 unpaid, 6 payment started, 2 closed, 3 paid (only a test sets 3). */
    public static final class Order {
        public final String payOrderNo;
        public final User user;
        public final PricePackage pack;
        public final long createdAt = System.currentTimeMillis();
        public volatile int payStatus = 1;
        public volatile int paymentType;

        Order(String payOrderNo, User user, PricePackage pack) {
            this.payOrderNo = payOrderNo;
            this.user = user;
            this.pack = pack;
        }
    }

    /** How long an unpaid order may still be paid, in milliseconds. */
    public static final long ORDER_PAY_WINDOW = 30L * 60 * 1000;
    public final List<Order> orders = new CopyOnWriteArrayList<>();

    public Order newOrder(User user, PricePackage pack) {
        Order o = new Order("P" + System.currentTimeMillis() + nextId(), user, pack);
        orders.add(o);
        return o;
    }

    /** Transcription time granted to a user: type 0 real-time, 1 file, 2 general; total and used in seconds. */
    public static final class TimeRecord {
        public final User user;
        public final int type;
        public final int total;
        public int used;
        public final String sourceText;
        public final long beginAt;
        public final long expireAt;

        TimeRecord(User user, int type, int total, String sourceText, long beginAt, long expireAt) {
            this.user = user;
            this.type = type;
            this.total = total;
            this.sourceText = sourceText;
            this.beginAt = beginAt;
            this.expireAt = expireAt;
        }
    }

    public final List<TimeRecord> timeRecords = new CopyOnWriteArrayList<>();

    public TimeRecord addTime(User user, int type, int seconds, String sourceText, long beginAt, long expireAt) {
        TimeRecord r = new TimeRecord(user, type, seconds, sourceText, beginAt, expireAt);
        timeRecords.add(r);
        return r;
    }

    /** The seconds of a type that the user has left: what is not used of the records in force now. */
    public int timeLeft(User user, int type) {
        long now = System.currentTimeMillis();
        return timeRecords.stream().filter(r -> r.user == user && r.type == type && r.beginAt <= now && r.expireAt > now)
                .mapToInt(r -> r.total - r.used).sum();
    }

    /** A benefit code: type 0 storage (size in MB), 1 real-time, 2 file transcription (size in 1/1000 minute). */
    public static final class BenefitCode {
        public final String code;
        public final User owner;
        public final int type;
        public final int size;
        public final int days;
        public final long expireAt;
        public volatile User usedBy;

        BenefitCode(String code, User owner, int type, int size, int days, long expireAt) {
            this.code = code;
            this.owner = owner;
            this.type = type;
            this.size = size;
            this.days = days;
            this.expireAt = expireAt;
        }
    }

    public final Map<String, BenefitCode> codes = new ConcurrentHashMap<>();
    /** Extra cloud storage a user got from benefit codes, in MB. */
    public final Map<Integer, Integer> extraStorageMb = new ConcurrentHashMap<>();

    /** Issues a new code to its owner (it shows in the owner's card list); it can be redeemed until it expires. */
    public BenefitCode issueCode(User owner, int type, int size, int days, long expireAt) {
        BenefitCode c = new BenefitCode(UUID.randomUUID().toString().substring(0, 8).toUpperCase(), owner, type, size,
                days, expireAt);
        codes.put(c.code, c);
        return c;
    }

    /** The verification code last sent to an account (phone number or email), until it is used (AuthHandlers). */
    public final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    /** One-time tokens that let a user set a new phone or email once the old one is verified (AuthHandlers). */
    public final Map<String, User> changeTokens = new ConcurrentHashMap<>();

    /** Removes a user (the account is destroyed) and ends all of its sessions. */
    public void remove(User user) {
        users.remove(user.id);
        byToken.values().removeIf(s -> s.user == user);
        byRefresh.values().removeIf(s -> s.user == user);
    }

    /** Ends a session (its token and refresh token stop working). */
    public void end(Session s) {
        byToken.remove(s.token);
        byRefresh.remove(s.refreshToken);
    }
}

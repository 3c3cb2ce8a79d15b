// Part of the server stand-in (see StubServer): the user's screens (messages, coupons, invites, child accounts, invoices, recharge, feedback, ...).
// Notices (kept by MainHandlers): each user's own notices, read on the server, and the system (activity) notices that
// every user sees, whose read state the app keeps. Child accounts: an enterprise admin's accounts, added by phone (a phone with no user
// yet makes a new user with the password sent), listed, renamed and removed; the admin's point balance and the
// consumption records of its accounts. Old order list: the user's orders of a type (1 VIP, 4 time packs, 3 recharge)
// from the pay orders (State.orders), unpaid unless a test marked them paid. Feedback: the texts and pictures sent.
package com.nortalix.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public final class UserHandlers {
    /** A child account of an enterprise admin; pointauthority 1 or 2 (may use the admin's points). */
    public static final class ChildAccount {
        public final int id;
        public final State.User admin;
        public final State.User user;
        public volatile String nickname;
        public volatile int pointauthority;

        ChildAccount(int id, State.User admin, State.User user, String nickname, int pointauthority) {
            this.id = id;
            this.admin = admin;
            this.user = user;
            this.nickname = nickname;
            this.pointauthority = pointauthority;
        }

        Map<String, Object> json() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(id));
            m.put("identity", "2");
            m.put("enterpriseid", String.valueOf(admin.id));
            m.put("adminid", String.valueOf(admin.id));
            m.put("userid", String.valueOf(user.id));
            m.put("company", admin.nickname);
            m.put("nickname", nickname);
            m.put("usernickname", user.nickname);
            m.put("phone", user.phone);
            m.put("pointauthority", pointauthority);
            return m;
        }
    }

    /** What a child account (or the admin) used of the admin's points in a month ("yyyy-MM"). */
    public static final class Consumption {
        public final State.User user;
        public final String month;
        public final String type;
        public final int minutes;
        public final int points;

        public Consumption(State.User user, String month, String type, int minutes, int points) {
            this.user = user;
            this.month = month;
            this.type = type;
            this.minutes = minutes;
            this.points = points;
        }
    }

    /** A feedback sent: its text and the links of its pictures. */
    public static final class Feedback {
        public final String content;
        public final List<String> images;

        Feedback(String content, List<String> images) {
            this.content = content;
            this.images = images;
        }
    }

    /** A push message sent to a user; type is the list it shows in (0 or 1, the message screen's tabs). */
    public static final class PushMessage {
        public final State.User user;
        public final int type;
        public final String title;
        public final String content;

        PushMessage(State.User user, int type, String title, String content) {
            this.user = user;
            this.type = type;
            this.title = title;
            this.content = content;
        }
    }

    /** Push messages, newest first. */
    public static final List<PushMessage> PUSH_MESSAGES = new CopyOnWriteArrayList<>();
    /** The login codes a web page or big screen shows (a QR code), and the id of the user who confirmed each (0 until then). */
    public static final Map<String, Integer> LOGIN_CODES = new ConcurrentHashMap<>();

    /** A new login code, as a web page shows it for the app to scan. */
    public static String issueLoginCode() {
        String code = java.util.UUID.randomUUID().toString();
        LOGIN_CODES.put(code, 0);
        return code;
    }

    /** Every admin's child accounts. */
    public static final List<ChildAccount> CHILD_ACCOUNTS = new CopyOnWriteArrayList<>();
    /** The point balance of an enterprise admin (a user id). */
    public static final Map<Integer, Integer> POINTS = new ConcurrentHashMap<>();
    public static final List<Consumption> CONSUMPTIONS = new CopyOnWriteArrayList<>();
    /** The feedback sent, oldest first. */
    public static final List<Feedback> FEEDBACKS = new CopyOnWriteArrayList<>();

    private UserHandlers() {
    }

    /** Sends a user a push message of a type. */
    public static PushMessage push(State.User user, int type, String title, String content) {
        PushMessage m = new PushMessage(user, type, title, content);
        PUSH_MESSAGES.add(0, m);
        return m;
    }

    /** Makes a user a child account of an enterprise admin. */
    public static ChildAccount addChild(State.User admin, State.User user, String nickname) {
        ChildAccount c = new ChildAccount(StubServer.get().state.nextId(), admin, user, nickname, 1);
        CHILD_ACCOUNTS.add(c);
        return c;
    }

    /** The child accounts a user belongs to (their identities besides the user's own). */
    public static List<Map<String, Object>> identitiesOf(State.User user) {
        return CHILD_ACCOUNTS.stream().filter(c -> c.user == user).map(ChildAccount::json).collect(Collectors.toList());
    }

    public static void register(StubServer server) {
        State st = server.state;

        // ---- notices: MainHandlers keeps them (the main screen's bell asks whether any is unread)
        server.on("GET", "service-audio/notify/list", call -> {
            List<MainHandlers.Notice> mine = newestFirst(MainHandlers.notices(call.user()));
            String isRead = call.param("isRead");
            if (isRead != null && !isRead.isEmpty()) {
                boolean read = Integer.parseInt(isRead) == 1;
                mine = mine.stream().filter(n -> n.read == read).collect(Collectors.toList());
            }
            return page(mine.stream().map(UserHandlers::notice).collect(Collectors.toList()), call.intParam("page", 1),
                    call.intParam("pageSize", 10));
        });
        server.on("GET", "service-audio/notify/activity-list", call -> {
            call.user();
            return page(newestFirst(MainHandlers.SYS_NOTICES).stream().map(UserHandlers::notice).collect(Collectors.toList()),
                    call.intParam("page", 1), call.intParam("pageSize", 10));
        });
        server.on("POST", "service-audio/notify/read", call -> {
            own(call, call.intParam("id", -1)).read = true;
            return new LinkedHashMap<>();
        });
        server.on("POST", "service-audio/notify/read-all", call -> {
            MainHandlers.notices(call.user()).forEach(n -> n.read = true);
            return new LinkedHashMap<>();
        });
        server.on("POST", "service-audio/notify/deleteMes", call -> {
            MainHandlers.Notice n = own(call, call.intParam("id", -1));
            MainHandlers.notices(call.user()).remove(n);
            return new LinkedHashMap<>();
        });

        // ---- a scanned login code confirmed by the user (userid): the web page is then signed in as that user
        server.on("POST", "service-login/login/scanning", call -> {
            State.User u = byId(st, call.param("userid"));
            String code = call.param("uuid");
            Integer by = code == null ? null : LOGIN_CODES.get(code);
            if (by == null) throw new StubServer.ApiError("1002", "This login code is not valid");
            if (by != 0) throw new StubServer.ApiError("1002", "This login code was already used");
            LOGIN_CODES.put(code, u.id);
            return new ArrayList<>();
        });

        // ---- push messages of a type sent to a user (the old API: the user is the adminid sent)
        server.on("POST", "push/getallpushmessage", call -> {
            State.User u = byId(st, call.param("adminid"));
            int type = call.intParam("pushtype", 0);
            List<Map<String, Object>> rows = PUSH_MESSAGES.stream().filter(m -> m.user == u && m.type == type).map(m -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", m.title);
                row.put("content", m.content);
                return row;
            }).collect(Collectors.toList());
            return page(rows, call.intParam("page", 1), call.intParam("pagenumber", 10));
        });

        // ---- child accounts of an enterprise admin (the old API: the admin is the userid sent)
        server.on("POST", "service-login/enterprise/accountlist", call -> {
            State.User admin = byId(st, call.param("userid"));
            return CHILD_ACCOUNTS.stream().filter(c -> c.admin == admin).map(ChildAccount::json)
                    .collect(Collectors.toList());
        });
        server.on("POST", "service-login/enterprise/effectivenessphone", call -> {
            State.User admin = byId(st, call.param("userid"));
            String phone = call.param("phone");
            State.User found = st.users.values().stream().filter(u -> phone != null && phone.equals(u.phone))
                    .findFirst().orElseThrow(() -> new StubServer.ApiError("201", "The account " + phone + " does not exist"));
            if (CHILD_ACCOUNTS.stream().anyMatch(c -> c.admin == admin && c.user == found)) {
                throw new StubServer.ApiError("203", "The account " + phone + " is already a child account");
            }
            Map<String, Object> m = AuthHandlers.userInfo(found);
            m.put("user_id", String.valueOf(found.id));
            return m;
        });
        server.on("POST", "service-login/enterprise/addaccount", call -> {
            State.User admin = byId(st, call.param("userid"));
            String phone = call.param("phone");
            if (phone == null || phone.isEmpty()) throw new StubServer.ApiError("1002", "No phone number");
            State.User user = st.users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
            if (user == null) {
                String pwd = call.param("pwd");
                if (pwd == null || pwd.isEmpty()) throw new StubServer.ApiError("1002", "A new account needs a password");
                user = st.newUser(phone);
                user.password = pwd;
            }
            State.User child = user;
            if (CHILD_ACCOUNTS.stream().anyMatch(c -> c.admin == admin && c.user == child)) {
                throw new StubServer.ApiError("203", "The account " + phone + " is already a child account");
            }
            CHILD_ACCOUNTS.add(new ChildAccount(st.nextId(), admin, child, call.param("nickname"),
                    call.intParam("pointauthority", 1)));
            return new LinkedHashMap<>();
        });
        server.on("POST", "service-login/enterprise/replaceaccount", call -> {
            ChildAccount c = child(st, call);
            c.nickname = call.param("nickname");
            c.pointauthority = call.intParam("pointauthority", c.pointauthority);
            return new LinkedHashMap<>();
        });
        server.on("POST", "service-socket/enterprise/delaccount", call -> {
            CHILD_ACCOUNTS.remove(child(st, call));
            return new LinkedHashMap<>();
        });
        server.on("POST", "service-login/enterprise/getpoint", call -> {
            State.User admin = byId(st, call.param("userid"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", admin.id);
            m.put("company", admin.nickname);
            m.put("point", String.valueOf(POINTS.getOrDefault(admin.id, 0)));
            return m;
        });
        // The month's records of one account (uid) or of all the admin's accounts and the admin (no uid).
        server.on("POST", "service-login/user/getconsumtionlist", call -> {
            State.User admin = byId(st, call.param("userid"));
            String uid = call.param("uid");
            String month = call.param("time");
            List<Map<String, Object>> rows = CONSUMPTIONS.stream()
                    .filter(r -> uid == null || uid.isEmpty() ? r.user == admin
                            || CHILD_ACCOUNTS.stream().anyMatch(c -> c.admin == admin && c.user == r.user)
                            : String.valueOf(r.user.id).equals(uid))
                    .filter(r -> month == null || month.isEmpty() || r.month.equals(month))
                    .map(r -> {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("consumptiontype", r.type);
                        m.put("duration", String.valueOf(r.minutes));
                        m.put("point", String.valueOf(r.points));
                        m.put("endtime", r.month);
                        return m;
                    }).collect(Collectors.toList());
            return page(rows, call.intParam("page", 1), call.intParam("pagenumber", 10));
        });

        // ---- the old order list: the user's orders of a type, newest first
        server.on("POST", "service-order/order/orderlist", call -> {
            State.User u = byId(st, call.param("userid"));
            int type = call.intParam("ordertype", 0);
            List<Map<String, Object>> rows = st.orders.stream()
                    .filter(o -> o.user == u && orderType(o) == type)
                    .sorted(Comparator.comparingLong((State.Order o) -> o.createdAt).reversed())
                    .map(o -> {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("id", o.pack.id);
                        m.put("outtradeno", o.payOrderNo);
                        m.put("commodity", o.pack.productName);
                        m.put("commoditytype", type);
                        m.put("money", String.valueOf(o.pack.price));
                        m.put("point", ""); // shown before the name: a package's name says its amount
                        m.put("createtime", String.valueOf(o.createdAt));
                        m.put("play", o.payStatus == 3 ? 1 : 0);
                        m.put("username", u.nickname);
                        return m;
                    }).collect(Collectors.toList());
            return page(rows, call.intParam("page", 1), call.intParam("pagenumber", 10));
        });

        // ---- feedback: a picture is stored and named by a link; the text is kept with the links
        server.on("POST", "service-login/captcha/sendErrorfile", call -> {
            if (call.body.length == 0) throw new StubServer.ApiError("1002", "No file");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("imageurl", "https://feedback.stub/" + st.nextId() + "-" + call.body.length + ".jpg");
            return m;
        });
        server.on("POST", "service-login/captcha/sendErrorEmail", call -> {
            String content = call.param("content");
            if (content == null || content.trim().isEmpty()) throw new StubServer.ApiError("1002", "No feedback text");
            String images = call.param("imagesurl");
            FEEDBACKS.add(new Feedback(content, images == null ? List.of() : List.of(images.split(","))));
            return new LinkedHashMap<>();
        });
    }

    /** 1 VIP, 4 time packs: the types the old order list asks for (3, recharge, has no package on sale). */
    private static int orderType(State.Order o) {
        return o.pack.category == 2 ? 1 : o.pack.category == 4 ? 4 : 3;
    }

    private static MainHandlers.Notice own(StubServer.Call call, int id) throws StubServer.ApiError {
        return MainHandlers.notices(call.user()).stream().filter(n -> n.id == id).findFirst()
                .orElseThrow(() -> new StubServer.ApiError("1002", "No such notice: " + id));
    }

    private static <T> List<T> newestFirst(List<T> oldestFirst) {
        List<T> out = new ArrayList<>(oldestFirst);
        java.util.Collections.reverse(out);
        return out;
    }

    /** A notice as the app reads it (NoticeListBean.NotiDetailBean); isRead 0 unread, 1 read. */
    private static Map<String, Object> notice(MainHandlers.Notice n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id);
        m.put("title", n.title);
        m.put("content", n.content);
        m.put("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(n.sentAt)));
        m.put("isRead", n.read ? 1 : 0);
        m.put("sys", n.sys);
        return m;
    }

    private static State.User byId(State st, String id) throws StubServer.ApiError {
        try {
            State.User u = id == null ? null : st.users.get(Integer.parseInt(id.trim()));
            if (u != null) return u;
        } catch (NumberFormatException ignored) {
            // not a user id
        }
        throw new StubServer.ApiError("1002", "No such user: " + id);
    }

    private static ChildAccount child(State st, StubServer.Call call) throws StubServer.ApiError {
        State.User admin = byId(st, call.param("userid"));
        String id = call.param("id");
        return CHILD_ACCOUNTS.stream().filter(c -> c.admin == admin && String.valueOf(c.id).equals(id)).findFirst()
                .orElseThrow(() -> new StubServer.ApiError("1002", "No such child account: " + id));
    }

    /** One page of rows as {total, records}. */
    private static Map<String, Object> page(List<?> rows, int page, int size) {
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * size));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", rows.size());
        m.put("records", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return m;
    }
}

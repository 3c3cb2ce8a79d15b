// Part of the server stand-in (see StubServer): price packages, orders, benefit codes and transcription time.
// There is no payment provider and no key: paying starts a payment that nothing ever completes, so an
// order stays unpaid and no VIP or time is granted by it.
package com.nortalix.server;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

final class PayHandlers {
    private static final int PAY_ALIPAY = 9;
    private static final int PAY_WECHAT = 5;
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** The WeChat app id that the app registers (PayHelper.initWx), and this server's merchant number. */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID", WX_MERCHANT_ID = "1000000001";

    private PayHandlers() {
    }

    static void register(StubServer s) {
        State st = s.state;

        // The packages of a category (2 VIP, 4 time packs).
        s.on("GET", "service-audio/charge/price-package-list", call -> {
            int category = call.intParam("category", 0);
            return st.packages.stream().filter(p -> p.category == category).collect(Collectors.toList());
        });

        // The user's current package type: 0 none (set on a user as vip).
        s.on("GET", "service-audio/charge/user-price-package", call -> call.user().vip);

        // A new unpaid order for a package; answers its number.
        s.on("POST", "service-audio/charge/create-order", call -> {
            State.User u = call.user();
            String uuid = call.param("priceUuid");
            State.PricePackage pack = st.packages.stream().filter(p -> p.priceUuid.equals(uuid)).findFirst()
                    .orElseThrow(() -> new StubServer.ApiError("1002", "No such price package: " + uuid));
            return st.newOrder(u, pack).payOrderNo;
        });

        // Starts paying an unpaid order with Alipay (9) or WeChat (5): answers what the payment app needs.
        s.on("POST", "service-audio/charge/pay-order", call -> {
            State.Order o = order(st, call, call.param("orderNo"));
            if (o.payStatus != 1 && o.payStatus != 6) throw new StubServer.ApiError("1002", "The order cannot be paid");
            int type = call.intParam("payType", 0);
            if (type != PAY_ALIPAY && type != PAY_WECHAT) throw new StubServer.ApiError("1002", "Unknown pay type " + type);
            o.paymentType = type;
            o.payStatus = 6;
            return payRequest(o);
        });

        // Continues a started payment on its channel.
        s.on("GET", "service-audio/charge/continue-order/*", call -> {
            State.Order o = order(st, call, last(call));
            if (o.payStatus != 6) throw new StubServer.ApiError("1002", "The order has no payment to continue");
            return payRequest(o);
        });

        // Ends a started payment that did not complete: the order is unpaid again.
        s.on("PUT", "service-audio/charge/close-payment", call -> {
            State.Order o = order(st, call, call.param("orderNo"));
            if (o.payStatus == 6) o.payStatus = 1;
            return o.payOrderNo;
        });

        // Closes an order that is not paid (answers its number: the app's client takes no empty data).
        s.on("PUT", "service-audio/charge/close-order/*", call -> {
            State.Order o = order(st, call, last(call));
            if (o.payStatus == 3) throw new StubServer.ApiError("1002", "A paid order cannot be closed");
            o.payStatus = 2;
            return o.payOrderNo;
        });

        // The user's orders, newest first.
        s.on("GET", "service-audio/charge/order-list", call -> {
            State.User u = call.user();
            List<State.Order> mine = new ArrayList<>();
            for (State.Order o : st.orders) if (o.user == u) mine.add(0, o);
            return page(call, mine, "records", o -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("payOrderNo", o.payOrderNo);
                m.put("orderName", o.pack.productName);
                m.put("amount", o.pack.price);
                m.put("payStatus", o.payStatus);
                m.put("paymentType", o.paymentType);
                m.put("category", o.pack.category);
                m.put("createdAt", CommonHandlers.utc(o.createdAt));
                m.put("expiredTime", CommonHandlers.utc(o.createdAt + State.ORDER_PAY_WINDOW));
                return m;
            });
        });

        // The benefit codes issued to the user (the card list).
        s.on("GET", "service-audio/privilege/list", call -> {
            State.User u = call.user();
            List<State.BenefitCode> mine = st.codes.values().stream().filter(c -> c.owner == u)
                    .sorted(Comparator.comparingLong((State.BenefitCode c) -> c.expireAt).reversed())
                    .collect(Collectors.toList());
            return page(call, mine, "records", c -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("code", c.code);
                m.put("expireAt", CommonHandlers.utc(c.expireAt));
                m.put("quota", c.size);
                m.put("useType", c.usedBy == null ? 0 : 1);
                m.put("expired", c.expireAt < System.currentTimeMillis());
                return m;
            });
        });

        // Redeems a benefit code: its storage or transcription time goes to the user.
        s.on("POST", "service-audio/privilege/convert", call -> redeem(st, call.user(), call.param("code")));

        // The user's time records of a type (0 real-time, 1 file, 2 general), newest first.
        s.on("GET", "service-user/user/record-time-list/*", call -> {
            State.User u = call.user();
            int type;
            try {
                type = Integer.parseInt(last(call));
            } catch (NumberFormatException e) {
                throw new StubServer.ApiError("1002", "Unknown time type " + last(call));
            }
            List<State.TimeRecord> mine = new ArrayList<>();
            for (State.TimeRecord r : st.timeRecords) if (r.user == u && r.type == type) mine.add(0, r);
            return page(call, mine, "data", r -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("used", r.used);
                m.put("total", r.total);
                m.put("sourceText", r.sourceText);
                m.put("beginAt", CommonHandlers.utc(r.beginAt));
                m.put("expireAt", CommonHandlers.utc(r.expireAt));
                m.put("expired", r.expireAt < System.currentTimeMillis());
                return m;
            });
        });
    }

    /** Redeems a benefit code for the user: its storage or transcription time; "8101" for a wrong, used or expired code. */
    static Map<String, Object> redeem(State st, State.User u, String text) throws StubServer.ApiError {
        State.BenefitCode c = usableCode(st, text);
        c.usedBy = u;
        long now = System.currentTimeMillis();
        if (c.type == 0) {
            st.extraStorageMb.merge(u.id, c.size, Integer::sum);
        } else {
            st.addTime(u, c.type == 1 ? 0 : 1, (int) (c.size * 60L / 1000), "Benefit code " + c.code, now,
                    now + c.days * DAY);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("size", c.size);
        m.put("type", c.type);
        m.put("expire", c.days);
        return m;
    }

    /** The benefit code of that text if it can still be redeemed; "8101" otherwise. */
    static State.BenefitCode usableCode(State st, String text) throws StubServer.ApiError {
        State.BenefitCode c = text == null ? null : st.codes.get(text.trim().toUpperCase());
        if (c == null) throw new StubServer.ApiError("8101", "Invalid benefit code");
        if (c.usedBy != null) throw new StubServer.ApiError("8101", "This benefit code has already been used");
        if (c.expireAt < System.currentTimeMillis()) throw new StubServer.ApiError("8101", "This benefit code has expired");
        return c;
    }

    /** The caller's order of that number. */
    private static State.Order order(State st, StubServer.Call call, String orderNo) throws StubServer.ApiError {
        State.User u = call.user();
        for (State.Order o : st.orders) if (o.user == u && o.payOrderNo.equals(orderNo)) return o;
        throw new StubServer.ApiError("1002", "No such order: " + orderNo);
    }

    /**
     * What the payment app is started with: Alipay gets the order's terms, WeChat the JSON of an appSign for the
     * order's prepay session ("wx" and the order number), its fields signed as WeChat's app payment signs them (the
     * MD5 of the sorted fields, upper case); no merchant key exists here, so none is added to the signed text.
     */
    private static String payRequest(State.Order o) {
        if (o.paymentType == PAY_ALIPAY) {
            return "method=alipay.trade.app.pay&out_trade_no=" + o.payOrderNo + "&total_amount=" + o.pack.price
                    + "&subject=" + o.pack.productName.replace(' ', '+');
        }
        Map<String, String> sign = new TreeMap<>();
        sign.put("appid", WX_APP_ID);
        sign.put("partnerid", WX_MERCHANT_ID);
        sign.put("prepayid", "wx" + o.payOrderNo);
        sign.put("package", "Sign=WXPay");
        sign.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        sign.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        sign.forEach((k, v) -> text.append(text.length() == 0 ? "" : "&").append(k).append('=').append(v));
        sign.remove("package"); // the app sets it itself
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            sign.put("sign", String.format("%032X", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return StubServer.GSON.toJson(Map.of("appSign", sign));
    }

    /** One page (page from 1, pageSize) of the items as {total, <key>: [...]}. */
    private static <T> Map<String, Object> page(StubServer.Call call, List<T> items, String key,
                                                java.util.function.Function<T, Object> row) {
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = Math.max(0, (call.intParam("page", 1) - 1) * size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", items.size());
        m.put(key, items.subList(Math.min(from, items.size()), Math.min(from + size, items.size())).stream()
                .map(row).collect(Collectors.toList()));
        return m;
    }

    private static String last(StubServer.Call call) {
        return call.path.substring(call.path.lastIndexOf('/') + 1);
    }
}

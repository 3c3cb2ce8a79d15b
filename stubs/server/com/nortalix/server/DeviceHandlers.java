// Part of the server stand-in (see StubServer): the earphones: a user's bound earphones, the
// earphone models on offer, the earphones' firmware releases, the activation of an earphone's MAC (sent encrypted
// as "wedo-<user>-<MAC>" with MainActivity's key) and the benefit codes exchanged for an earphone (State.codes).
package com.nortalix.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DeviceHandlers {
    /** A firmware release of a hardware version; remind 1 asks the user to update, 0 only marks it. */
    public static final class Firmware {
        public final double version;
        public final int remind;
        public final String url;

        public Firmware(double version, int remind, String url) {
            this.version = version;
            this.remind = remind;
            this.url = url;
        }
    }

    /** The earphones each user has bound (user id to MAC addresses); an earphone is bound to one user at a time. */
    public static final Map<Integer, Set<String>> BOUND = new ConcurrentHashMap<>();
    /** The newest firmware per hardware version; none at first. */
    public static final Map<String, Firmware> FIRMWARE = new ConcurrentHashMap<>();
    /** The headset status: 1 when the TAT5599 is on offer (listed before the AI801S), 0 when only the AI801S is. */
    public static volatile int headsetStatus = 1;
    /** The key MainActivity encrypts an earphone's MAC payload with (its MAC_ENCRYPT_KEY). */
    static final String MAC_KEY = "<mac-aes-key-16>";
    /** The activated earphones: MAC address to the user who activated it; an earphone is activated once. */
    public static final Map<String, Integer> ACTIVATED = new ConcurrentHashMap<>();
    /** The earphones whose benefit codes the server takes, by Bluetooth name (DeviceMsgBean's fields); none at first. */
    public static final Map<String, Map<String, String>> EARPHONE_CONFIG = new ConcurrentHashMap<>();
    /** The earphones a benefit code was exchanged for: MAC address to the earphone's Bluetooth name. */
    public static final Map<String, String> BENEFIT_EARPHONES = new ConcurrentHashMap<>();
    /** The users who exchanged a code for a TAT5599: user id to the earphone's SN code. */
    public static final Map<Integer, String> EARPHONE_CODE_SN = new ConcurrentHashMap<>();

    private DeviceHandlers() {
    }

    static void register(StubServer s) {
        // Binds an earphone to the user: true when it is bound to the user now, false when another user has it.
        s.on("POST", "service-audio/system/bind-earphone", call -> {
            State.User u = call.user();
            String mac = mac(call);
            for (Map.Entry<Integer, Set<String>> e : BOUND.entrySet()) {
                if (e.getKey() != u.id && e.getValue().contains(mac)) return false;
            }
            BOUND.computeIfAbsent(u.id, id -> new CopyOnWriteArraySet<>()).add(mac);
            return true;
        });

        // Unbinds one of the user's earphones: false when the user had not bound it.
        s.on("DELETE", "service-audio/system/unbind-earphone", call -> {
            State.User u = call.user();
            Set<String> macs = BOUND.get(u.id);
            return macs != null && macs.remove(mac(call));
        });

        s.on("GET", "service-audio/system/headset", call -> headsetStatus);

        // Whether the caller's earphone may still be activated, and its activation (false once it is activated).
        s.on("GET", "service-audio/macAddress/available", call -> !ACTIVATED.containsKey(activationMac(call)));
        s.on("POST", "service-audio/macAddress/convert", call ->
                ACTIVATED.putIfAbsent(activationMac(call), call.user().id) == null);

        // The TAT5599's code: whether the caller exchanged one, whether a code can be, and its exchange with the SN.
        s.on("GET", "service-audio/privilege/earphone-code-record", call -> EARPHONE_CODE_SN.containsKey(call.user().id));
        s.on("GET", "service-audio/privilege/verify-earphone-code", call -> {
            call.user();
            String code = call.param("code");
            String msg = "";
            try {
                PayHandlers.usableCode(s.state, code);
            } catch (StubServer.ApiError e) {
                msg = e.getMessage();
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("earphoneCode", code != null && s.state.codes.containsKey(code.trim().toUpperCase()));
            m.put("validate", msg.isEmpty());
            m.put("msg", msg);
            return m;
        });
        s.on("POST", "service-audio/privilege/convert-earphone-code", call -> {
            State.User u = call.user();
            String sn = call.param("earphoneSNCode");
            if (sn == null || !sn.matches("[0-9A-Za-z]{14}")) throw new StubServer.ApiError("8102", "Invalid SN code");
            Map<String, Object> m = PayHandlers.redeem(s.state, u, call.param("code"));
            EARPHONE_CODE_SN.put(u.id, sn);
            return m;
        });

        // Benefit codes for other earphones: the models taken, a code's exchange for the connected one, and the
        // model a code was exchanged for on that MAC (what the app shows as its benefit device).
        s.on("GET", "service-audio/system/earphone-config", call -> new ArrayList<>(EARPHONE_CONFIG.values()));
        s.on("POST", "service-audio/privilege/earphone-mac-bt-code", call -> {
            State.User u = call.user();
            String name = call.param("bluetoothName");
            if (name == null || !EARPHONE_CONFIG.containsKey(name)) {
                throw new StubServer.ApiError("1002", "No benefit for the earphone " + name);
            }
            String mac = mac(call);
            Map<String, Object> m = PayHandlers.redeem(s.state, u, call.param("code"));
            BENEFIT_EARPHONES.put(mac, name);
            return m;
        });
        s.on("GET", "service-audio/privilege/earphone-mac-bt-code-record-check", call -> {
            call.user();
            String name = BENEFIT_EARPHONES.get(mac(call));
            if (name == null) throw new StubServer.ApiError("1002", "No benefit code was exchanged for this earphone");
            return EARPHONE_CONFIG.get(name);
        });

        // Whether a newer firmware than the earphone's exists for its hardware version.
        s.on("GET", "service-audio/system/ota/update", call -> {
            String hardware = call.param("hardwareVersion");
            String software = call.param("softwareVersion");
            if (hardware == null || software == null) {
                throw new StubServer.ApiError("400", "hardwareVersion and softwareVersion are required");
            }
            double current;
            try {
                current = Double.parseDouble(software);
            } catch (NumberFormatException e) {
                throw new StubServer.ApiError("400", "softwareVersion is not a number: " + software);
            }
            Firmware f = FIRMWARE.get(hardware);
            boolean update = f != null && f.version > current;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("update", update);
            m.put("remind", update ? f.remind : 0);
            m.put("url", update ? f.url : "");
            return m;
        });
    }

    /** The MAC of the caller's activation payload, "wedo-<user>-<MAC>" encrypted; "1002" for another's or none. */
    private static String activationMac(StubServer.Call call) throws StubServer.ApiError {
        String prefix = "wedo-" + call.user().id + "-";
        String text = call.param("macAddress") == null ? null : CommonHandlers.decrypt(call.param("macAddress"), MAC_KEY);
        if (text == null || !text.startsWith(prefix) || text.length() == prefix.length()) {
            throw new StubServer.ApiError("1002", "Invalid earphone");
        }
        return text.substring(prefix.length()).toUpperCase();
    }

    private static String mac(StubServer.Call call) throws StubServer.ApiError {
        String mac = call.param("macAddress");
        if (mac == null || mac.isEmpty()) throw new StubServer.ApiError("400", "macAddress is required");
        return mac.toUpperCase();
    }
}

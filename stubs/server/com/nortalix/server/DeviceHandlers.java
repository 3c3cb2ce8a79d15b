// Part of the server stand-in (see StubServer): the earphones (P13 jvc_device): a user's bound earphones, the
// earphone models on offer and the earphones' firmware releases.
package com.nortalix.server;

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

    private static String mac(StubServer.Call call) throws StubServer.ApiError {
        String mac = call.param("macAddress");
        if (mac == null || mac.isEmpty()) throw new StubServer.ApiError("400", "macAddress is required");
        return mac.toUpperCase();
    }
}

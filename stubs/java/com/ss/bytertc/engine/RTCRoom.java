// Stands in for ByteRTC's RTCRoom, audio only. There is no RTC cloud: a room meets on the loopback RTC
// service that the server stand-in serves next to the app's API (the system property jvc.server.url),
// at rtc/join, rtc/speech and rtc/leave. Each call runs on the room's own thread, as SDK callbacks do.
// - joinRoom reports connection state 2 (connecting), then, when the service lets the user in (its token
//   is checked there), 3 (connected), room state 0 (joined) and onUserJoined for each member already in
//   the room. A refused or unreachable service gives connection state 7 (failed) and the room state -1.
// - Each sentence that the engine's microphone hears (RTCVideo) goes to rtc/speech with its length; the
//   service answers with the subtitles of the room's voice agent (the user's recognised sentence and the
//   agent's reply, worked out there from the sentence), delivered 300 ms apart as binary room messages
//   ("subv", a 4-byte length, then {"type":"subtitle","data":[...]}) from the agent. An agent heard of
//   for the first time is reported with onUserJoined first. With no agent in the room nothing comes.
// - leaveRoom tells the service before it returns, so a room joined right after is not left by it.
package com.ss.bytertc.engine;

import com.ss.bytertc.engine.handler.IRTCRoomEventHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class RTCRoom {
    static final int CONNECTING = 2;
    static final int CONNECTED = 3;
    static final int FAILED = 7;
    static final long MESSAGE_GAP_MS = 300;

    private final String roomId;
    private final RTCVideo video;
    private final Set<String> known = ConcurrentHashMap.newKeySet();
    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rtc-room");
        t.setDaemon(true);
        return t;
    });
    private volatile IRTCRoomEventHandler handler;
    private volatile String uid;
    private volatile String token;
    private volatile boolean joined;
    private volatile boolean destroyed;

    RTCRoom(String roomId, RTCVideo video) {
        this.roomId = roomId;
        this.video = video;
    }

    public void setRTCRoomEventHandler(IRTCRoomEventHandler handler) {
        this.handler = handler;
    }

    public int joinRoom(String token, UserInfo userInfo, RTCRoomConfig config) {
        this.uid = userInfo.getUid();
        this.token = token;
        thread.execute(this::join);
        return 0;
    }

    public int updateToken(String token) {
        this.token = token;
        return 0;
    }

    /** Leaves at once (the service hears it before this returns), so a room joined next is not left by it. */
    public int leaveRoom() {
        if (joined) {
            joined = false;
            String who = uid;
            try {
                thread.submit(() -> call("leave", new JSONObject().put("roomId", roomId).put("uid", who)))
                        .get(5, TimeUnit.SECONDS);
            } catch (Exception ignored) {
                // the service is gone: nothing to leave
            }
        }
        return 0;
    }

    public void destroy() {
        destroyed = true;
        video.rooms.remove(this);
        thread.shutdown();
    }

    /** The engine heard a sentence of this length (ms) while the room was joined. */
    void heard(long speechMs) {
        if (!joined) return;
        try {
            thread.execute(() -> speak(speechMs));
        } catch (RuntimeException ignored) {
            // the room was destroyed meanwhile
        }
    }

    private void join() {
        if (destroyed) return;
        connection(CONNECTING);
        JSONObject answer;
        try {
            answer = call("join", new JSONObject().put("roomId", roomId).put("uid", uid).put("token", token));
        } catch (Exception e) {
            connection(FAILED);
            IRTCRoomEventHandler h = handler;
            if (h != null) h.onRoomStateChanged(roomId, uid, RTCVideo.NOT_AVAILABLE, "{\"error\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}");
            return;
        }
        joined = true;
        connection(CONNECTED);
        IRTCRoomEventHandler h = handler;
        if (h != null) h.onRoomStateChanged(roomId, uid, 0, "{}");
        JSONArray members = answer.optJSONArray("members");
        for (int i = 0; members != null && i < members.length(); i++) {
            met(members.optString(i));
        }
    }

    private void speak(long speechMs) {
        JSONObject answer;
        try {
            answer = call("speech", new JSONObject().put("roomId", roomId).put("uid", uid).put("speechMs", speechMs));
        } catch (Exception e) {
            return;
        }
        String agent = answer.optString("agent", "");
        JSONArray messages = answer.optJSONArray("messages");
        if (agent.isEmpty() || messages == null) return;
        met(agent);
        try {
            for (int i = 0; i < messages.length() && joined; i++) {
                if (i > 0) Thread.sleep(MESSAGE_GAP_MS);
                byte[] json = new JSONObject().put("type", "subtitle")
                        .put("data", new JSONArray().put(messages.getJSONObject(i))).toString().getBytes(StandardCharsets.UTF_8);
                ByteBuffer message = ByteBuffer.allocate(8 + json.length);
                message.put("subv".getBytes(StandardCharsets.US_ASCII)).putInt(json.length).put(json).flip();
                IRTCRoomEventHandler h = handler;
                if (h != null) h.onRoomBinaryMessageReceived(agent, message);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception ignored) {
            // a malformed answer delivers nothing more
        }
    }

    private void met(String member) {
        if (member.isEmpty() || member.equals(uid) || !known.add(member)) return;
        IRTCRoomEventHandler h = handler;
        if (h != null) h.onUserJoined(new UserInfo(member, ""), 0);
    }

    private void connection(int state) {
        if (video.handler != null) video.handler.onConnectionStateChanged(state, 0);
    }

    /** POSTs to the loopback room service; the envelope's data, or an exception for an error answer. */
    private static JSONObject call(String action, JSONObject body) throws Exception {
        String base = System.getProperty("jvc.server.url");
        if (base == null || base.isEmpty()) throw new IllegalStateException("no RTC service");
        URL url = new URL(base.replaceAll("/+$", "") + "/rtc/" + action);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try {
            c.setRequestMethod("POST");
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream i = in) {
                    byte[] buf = new byte[4096];
                    for (int n = i.read(buf); n > 0; n = i.read(buf)) bytes.write(buf, 0, n);
                }
            }
            JSONObject envelope = new JSONObject(bytes.toString("UTF-8"));
            if (!"0".equals(envelope.optString("code"))) throw new IllegalStateException(envelope.optString("msg"));
            JSONObject data = envelope.optJSONObject("data");
            return data == null ? new JSONObject() : data;
        } finally {
            c.disconnect();
        }
    }
}

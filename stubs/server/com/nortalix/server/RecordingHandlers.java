// Part of the server stand-in (see StubServer): what the recording screens call (speech keys and settings, the new recording's upload).
// The conversation screen: the free turns left, the languages read aloud and their keys, and each segment's
// translation (no translator here: "[<to>] " and the text).
//
// The app's websocket (StringUtil.getWebsocketUrl()): the HTTP stand-in can't upgrade a connection, so the socket is
// served here on a loopback port of its own (websocketUrl()). It answers the phone recording's commands (start,
// pause, resume, stop, transform, delete, verification) with their msgId (the start makes the signed-in user's record of
// the recording, named by its start time, and its answer carries the record's "fileId" and "fileName"; a delete
// removes that record), and transcribes the recording's pushed
// PCM audio (16 kHz, 16-bit mono, Base64) as it arrives: there is no speech recognizer here, so each stretch of
// voice (samples louder than a threshold) becomes one sentence named by its number and length, e.g.
// "[sentence 1: 1.5 s of speech]", sent while it is spoken as an interim result (type "1") and, after 0.3 s of
// silence, a pause or a stop, as a final one (type "0"), with its begin and end in ms of recorded audio (msgId 30006);
// a translating recording (transcribeType 2) gets each sentence's translation with it ("[<to>] " and the text).
package com.nortalix.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RecordingHandlers {
    /** Samples a second of the pushed audio. */
    static final int RATE = 16000;
    /** A sample louder than this is voice. */
    static final int VOICE = 500;
    /** Silence (in samples) that ends a sentence: 0.3 s. */
    static final int SENTENCE_GAP = RATE * 3 / 10;
    /** An interim result is sent for every 0.5 s of a sentence's voice. */
    static final int INTERIM_STEP = RATE / 2;

    private static Sockets sockets;

    private RecordingHandlers() {
    }

    public static void register(StubServer server) {
        // The old recording screen checks the cloud space before its upload: the file's size (bytes) must fit.
        server.on("GET", "serviceVideoApp/Other/picturesize", call -> {
            call.user();
            long size = Long.parseLong(call.param("filesize"));
            SIZES_CHECKED.add(size);
            if (size > CLOUD_SPACE) throw new StubServer.ApiError("1009", "Not enough cloud space");
            JsonObject data = new JsonObject();
            data.addProperty("filesize", size);
            data.addProperty("leftsize", CLOUD_SPACE - size);
            return data;
        });

        // The conversation screen: how far a user without VIP may go, the languages it can read aloud, the
        // speech keys for reading aloud, and the translation of each spoken segment.
        server.on("GET", "service-audio/system/bilingual-count", call -> {
            State.User u = call.user();
            JsonObject data = new JsonObject();
            // true: the free conversation turns are used up
            data.addProperty("data", u.vip == 0 && conversationTurns(u) >= FREE_CONVERSATION_TURNS);
            return data;
        });
        server.on("GET", "service-audio/system/tts/language-list", call -> {
            List<JsonObject> out = new ArrayList<>();
            for (int code : TTS_LANGUAGES) {
                JsonObject o = new JsonObject();
                o.addProperty("code", String.valueOf(code));
                out.add(o);
            }
            return out;
        });
        server.on("GET", "service-audio/system/tts/tencent-and-ai-key", call -> {
            State.User u = call.user();
            int language = call.intParam("language", 0);
            JsonObject data = new JsonObject();
            // Chinese and English are read by the Ali engine (0), the others by Tencent's (1)
            boolean ali = language == 0 || language == 1;
            String key = ali ? "{\"appKey\":\"tts-" + language + "\",\"token\":\"" + u.id + "-" + language + "\"}"
                    : "{\"secretId\":\"tts-" + language + "\",\"secretKey\":\"" + u.id + "-" + language + "\"}";
            data.addProperty("data", CommonHandlers.encrypt(key, TTS_KEY));
            data.addProperty("languageType", ali ? 0 : 1);
            return data;
        });
        server.on("POST", "service-external/audio/translation/real-time", call -> {
            State.User u = call.user();
            String source = call.param("source");
            if (source == null || source.isEmpty()) throw new StubServer.ApiError("400", "source is required");
            TURNS.merge(u.id, 1, Integer::sum);
            // no translator here: the translation names its target language and repeats the text
            return "[" + call.intParam("to", 0) + "] " + source;
        });
        sockets = new Sockets(server.state);
    }

    /** Segments a user without VIP may have translated in conversations. */
    public static final int FREE_CONVERSATION_TURNS = 20;
    /** The languages that can be read aloud (TRANSLATE_LANGUAGE types). */
    static final int[] TTS_LANGUAGES = {0, 1, 2, 3};
    /** The key of the reading-aloud keys (the conversation screen decrypts them with it). */
    static final String TTS_KEY = "AES_KEY_PLACEHOLDER";
    private static final Map<Integer, Integer> TURNS = new ConcurrentHashMap<>();

    /** The conversation segments the user had translated (a test may set them). */
    public static int conversationTurns(State.User user) {
        return TURNS.getOrDefault(user.id, 0);
    }

    public static void setConversationTurns(State.User user, int turns) {
        TURNS.put(user.id, turns);
    }

    private static final List<Long> SIZES_CHECKED = new CopyOnWriteArrayList<>();

    /** The sizes (bytes) that the old recording screen's cloud-space check was asked about, in order. */
    public static List<Long> sizesChecked() {
        return SIZES_CHECKED;
    }

    /** The cloud space of each user, in bytes. */
    static final long CLOUD_SPACE = 1L << 30;

    /** The address of the app's websocket. */
    public static String websocketUrl() {
        StubServer.get();
        return "ws://127.0.0.1:" + sockets.server.getLocalPort() + "/ws";
    }

    /** The commands (msgIds, in order) that the app's socket sessions sent, pushed audio left out. */
    public static List<Integer> commands() {
        StubServer.get();
        return sockets.commands;
    }

    /** The final sentences that the stand-in transcribed, in order, over all sessions. */
    public static List<String> sentences() {
        StubServer.get();
        return sockets.sentences;
    }

    /** The websocket server: one thread accepts, one thread a connection. */
    static final class Sockets {
        final ServerSocket server;
        final State state;
        final List<Integer> commands = new CopyOnWriteArrayList<>();
        final List<String> sentences = new CopyOnWriteArrayList<>();

        Sockets(State state) {
            this.state = state;
            try {
                server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Thread t = new Thread(this::accept, "stub-websocket");
            t.setDaemon(true);
            t.start();
        }

        private void accept() {
            while (true) {
                try {
                    Socket s = server.accept();
                    Thread t = new Thread(() -> new Session(this, s).run(), "stub-websocket-session");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }
    }

    /** One socket connection: the handshake, then the app's messages. */
    static final class Session {
        private final Sockets sockets;
        private final Socket socket;
        private OutputStream out;
        // the transcription of the current recording
        private long heard;          // samples of audio pushed since the recording started
        private int sentence;        // number of the last sentence begun
        private long voiceStart = -1; // first voice sample of the open sentence, or -1
        private long voiceEnd;       // after the last voice sample of the open sentence
        private long lastInterim;
        private int translateTo = -1; // the language a translating recording (type 2) is translated into
        private State.User user;     // the user whose token the connection carries, or null
        private JsonObject record;   // the record of the current recording, made by its start

        Session(Sockets sockets, Socket socket) {
            this.sockets = sockets;
            this.socket = socket;
        }

        void run() {
            try (Socket s = socket) {
                InputStream in = s.getInputStream();
                out = s.getOutputStream();
                if (!handshake(in)) return;
                ByteArrayOutputStream message = new ByteArrayOutputStream();
                while (true) {
                    int b0 = in.read();
                    if (b0 < 0) return;
                    int b1 = in.read();
                    long len = b1 & 0x7f;
                    if (len == 126) len = (in.read() << 8) | in.read();
                    else if (len == 127) {
                        len = 0;
                        for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
                    }
                    byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                    byte[] payload = in.readNBytes((int) len);
                    if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                    int opcode = b0 & 0x0f;
                    if (opcode == 8) {
                        send(0x88, payload);
                        return;
                    } else if (opcode == 9) {
                        send(0x8a, payload);
                    } else if (opcode == 0 || opcode == 1 || opcode == 2) {
                        message.write(payload);
                        if ((b0 & 0x80) != 0) {
                            if (opcode == 1 || opcode == 0) onText(message.toString(StandardCharsets.UTF_8));
                            message.reset();
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                // the app closed the socket
            }
        }

        private boolean handshake(InputStream in) throws IOException {
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) return false;
                head.write(b);
            }
            String key = null;
            for (String p : head.toString(StandardCharsets.ISO_8859_1).split("[ ?&]")) {
                if (p.startsWith("token=")) user = sockets.state.userByToken(p.substring(6));
            }
            for (String line : head.toString(StandardCharsets.ISO_8859_1).split("\r\n")) {
                int i = line.indexOf(':');
                if (i > 0 && line.substring(0, i).trim().equalsIgnoreCase("Sec-WebSocket-Key")) key = line.substring(i + 1).trim();
            }
            if (key == null) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return false;
            }
            String accept;
            try {
                accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            return true;
        }

        private void onText(String text) {
            JsonObject m;
            try {
                m = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            int msgId = m.has("msgId") ? m.get("msgId").getAsInt() : 0;
            if (msgId == 30025) { // pushed audio
                hear(Base64.getDecoder().decode(m.get("data").getAsString()));
                return;
            }
            sockets.commands.add(msgId);
            switch (msgId) {
                case 30021: // recording start (its first audio may arrive before it)
                    translateTo = translateTo(m);
                    JsonObject r = new JsonObject();
                    r.addProperty("msgId", msgId);
                    r.addProperty("code", 0);
                    if (user != null) {
                        record = RecordHandlers.create(user, new SimpleDateFormat("yyyy_MMdd_HHmm_ss", Locale.ROOT)
                                .format(new Date()), m.has("transcribeType") ? m.get("transcribeType").getAsInt() : 0, 0, 0);
                        r.addProperty("fileId", record.get("id").getAsInt());
                        r.addProperty("fileName", record.get("title").getAsString());
                    }
                    sendText(r);
                    break;
                case 30024: // stop: the next recording starts afresh
                    endSentence();
                    heard = 0;
                    sentence = 0;
                    translateTo = -1;
                    reply(msgId);
                    break;
                case 30027: // the languages changed (the recording pauses meanwhile)
                    endSentence();
                    translateTo = translateTo(m);
                    reply(msgId);
                    break;
                case 30022: // pause
                    endSentence();
                    reply(msgId);
                    break;
                case 30028: // delete
                    if (record != null) Records.of(user).remove(record);
                    record = null;
                    reply(msgId);
                    break;
                case 30023: // resume
                case 30005: // the phone is verified
                case 30013: // device recording stop
                    reply(msgId);
                    break;
                default:
                    break;
            }
        }

        /** The language a translating recording (transcribeType 2) goes into, or -1. */
        private static int translateTo(JsonObject m) {
            return m.has("transcribeType") && m.get("transcribeType").getAsInt() == 2 && m.has("to") ? m.get("to").getAsInt() : -1;
        }

        private void reply(int msgId) {
            JsonObject r = new JsonObject();
            r.addProperty("msgId", msgId);
            r.addProperty("code", 0);
            sendText(r);
        }

        /** Runs the voice detector over pushed little-endian 16-bit samples. */
        private void hear(byte[] pcm) {
            for (int i = 0; i + 1 < pcm.length; i += 2) {
                int v = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
                if (Math.abs(v) > VOICE) {
                    if (voiceStart < 0) {
                        voiceStart = heard;
                        sentence++;
                        lastInterim = heard;
                    }
                    voiceEnd = heard + 1;
                } else if (voiceStart >= 0 && heard - voiceEnd >= SENTENCE_GAP) {
                    endSentence();
                }
                heard++;
                if (voiceStart >= 0 && heard - lastInterim >= INTERIM_STEP) {
                    lastInterim = heard;
                    result("1");
                }
            }
        }

        private void endSentence() {
            if (voiceStart < 0) return;
            sockets.sentences.add(result("0"));
            voiceStart = -1;
        }

        /** Sends the open sentence as a result of the type ("1" interim, "0" final); returns its text. */
        private String result(String type) {
            String content = String.format(Locale.ROOT, "[sentence %d: %.1f s of speech]", sentence,
                    (voiceEnd - voiceStart) / (double) RATE);
            JsonObject r = new JsonObject();
            r.addProperty("msgId", 30006);
            r.addProperty("type", type);
            r.addProperty("content", content);
            r.addProperty("bg", String.valueOf(voiceStart * 1000 / RATE));
            r.addProperty("ed", String.valueOf(voiceEnd * 1000 / RATE));
            r.addProperty("videofileid", "0");
            // a translating recording gets each sentence translated ("[<to>] " and the text), others none
            r.addProperty("translate", translateTo < 0 ? "" : "[" + translateTo + "] " + content);
            sendText(r);
            return content;
        }

        private void sendText(JsonObject json) {
            try {
                send(0x81, json.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                // the app closed the socket
            }
        }

        private synchronized void send(int first, byte[] payload) throws IOException {
            ByteArrayOutputStream f = new ByteArrayOutputStream();
            f.write(first);
            if (payload.length < 126) {
                f.write(payload.length);
            } else if (payload.length < 65536) {
                f.write(126);
                f.write(payload.length >> 8);
                f.write(payload.length);
            } else {
                f.write(127);
                for (int i = 7; i >= 0; i--) f.write((int) ((long) payload.length >> (8 * i)));
            }
            f.write(payload);
            out.write(f.toByteArray());
            out.flush();
        }
    }
}

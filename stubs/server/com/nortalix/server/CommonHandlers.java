// Part of the server stand-in (see StubServer): what the app's common layer asks of the server: the
// temporary storage credentials (sent encrypted, as SerAESUtil reads them), the time and space a user has left and
// whether a file fits in that space.
// The cloud storage itself is a second small loopback server here (Storage), speaking the object-storage protocol
// that the OSS SDK uses for a resumable upload; the system property jvc.storage.url names it.
package com.nortalix.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class CommonHandlers {
    /** The key of the strings the server encrypts for the app (SerAESUtil: AES/ECB/PKCS5, key zero-padded to 16 bytes). */
    static final String AES_KEY = "YOUR_AES_KEY";
    /** A user's cloud space before any benefit, in KB. */
    static final long FREE_SPACE_KB = 1024L * 1024;
    /** How long temporary storage credentials live, in milliseconds. */
    static final long STS_LIFE = 60L * 60 * 1000;
    /** The cloud storage, where the users' stored objects are. */
    private static Storage storage;

    private CommonHandlers() {
    }

    /** The user's cloud space in KB: the free space and what benefit codes added. */
    static long totalKb(State st, State.User u) {
        return FREE_SPACE_KB + st.extraStorageMb.getOrDefault(u.id, 0) * 1024L;
    }

    /** The cloud space in KB that the user's stored objects take. */
    static long usedKb(State.User u) {
        return storage.usedKb(u);
    }

    /**
     * The size in bytes of the stored object at this address, or -1 when none is there. An upload of it that is
     * still being completed is waited for.
     */
    static long storedSize(String url) {
        String name = url.startsWith(storage.url()) ? url.substring(storage.url().length()) : "";
        long end = System.currentTimeMillis() + 5000;
        while (!storage.objects.containsKey(name) && storage.uploads.values().stream().anyMatch(u -> u.name.equals(name))
                && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                break;
            }
        }
        Storage.StoredObject o = storage.objects.get(name);
        return o == null ? -1 : o.data.length;
    }

    static void register(StubServer s) {
        State st = s.state;
        storage = new Storage();
        System.setProperty("jvc.storage.url", storage.url());

        // New temporary storage credentials for the user, as encrypted JSON.
        s.on("GET", "service-audio/system/ali-oss-assume-role", call -> {
            Storage.Credential c = storage.issue(call.user(), System.currentTimeMillis() + STS_LIFE);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("accessKeyId", c.keyId);
            m.put("accessKeySecret", c.secret);
            m.put("securityToken", c.token);
            m.put("expiration", utc(c.expireAt));
            return encrypt(StubServer.GSON.toJson(m), AES_KEY);
        });

        // The user's transcription time left (ms) and cloud space left (KB, less what the user has stored).
        s.on("GET", "service-user/user/left-time-space", call -> {
            State.User u = call.user();
            long space = totalKb(st, u) - storage.usedKb(u);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("headsetTime", 0L);
            m.put("generalTime", st.timeLeft(u, 2) * 1000L);
            m.put("recordTime", st.timeLeft(u, 1) * 1000L);
            m.put("realTime", st.timeLeft(u, 0) * 1000L);
            m.put("remainStorage", Math.max(0, space));
            return m;
        });
        // Whether a file (fileSize, KB) fits in the user's cloud space left; refused (3501) when it does not.
        s.on("GET", "service-user/user/check/cloud-size", call -> {
            State.User u = call.user();
            String size = call.param("fileSize");
            if (size == null || !size.matches("[0-9]+")) throw new StubServer.ApiError("400", "fileSize is required");
            long left = totalKb(st, u) - storage.usedKb(u) - Long.parseLong(size);
            if (left < 0) throw new StubServer.ApiError("3501", "Not enough cloud space");
            return Map.of("remainStorage", left);
        });
    }

    static String encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of a string that the app encrypted with the key (as SerAESUtil does); null when it can't be read. */
    static String decrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String utc(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /**
     * The cloud storage: buckets of objects (path style, /bucket/key), written by signed requests (the OSS header
     * signature, HMAC-SHA1 with the credential's secret) of temporary credentials that the server issued and that have
     * not expired, or of the account's own key pair that lib_base.storage.OSSConfig signs with (an object written so
     * belongs to the user whose id its key names after its kind: kind/id/...), and read by anyone (the app shows the
     * objects' addresses). It takes a resumable upload:
     * initiate (POST ?uploads), the parts (PUT ?partNumber&uploadId) and complete (POST ?uploadId). It speaks plain
     * HTTP/1.1 on its own socket, one request per connection, because the OSS SDK reads answer headers by their exact
     * names (Content-Type), which the JDK's HTTP server does not keep.
     */
    static final class Storage {
        static final class Credential {
            final State.User user;
            final String keyId;
            final String secret;
            final String token;
            final long expireAt;

            Credential(State.User user, long expireAt) {
                this(user, "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 20),
                        UUID.randomUUID().toString().replace("-", ""),
                        UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", ""), expireAt);
            }

            Credential(State.User user, String keyId, String secret, String token, long expireAt) {
                this.user = user;
                this.keyId = keyId;
                this.secret = secret;
                this.token = token;
                this.expireAt = expireAt;
            }
        }

        static final class Upload {
            final State.User user;
            final String name;
            final Map<Integer, byte[]> parts = new ConcurrentSkipListMap<>();

            Upload(State.User user, String name) {
                this.user = user;
                this.name = name;
            }
        }

        static final class StoredObject {
            final State.User owner;
            final byte[] data;

            StoredObject(State.User owner, byte[] data) {
                this.owner = owner;
                this.data = data;
            }
        }

        /** One request: method, decoded path, query (sorted, a value may be null), headers by lower-case name, body. */
        static final class Request {
            String method;
            String name;
            final Map<String, String> query = new TreeMap<>();
            final Map<String, String> headers = new TreeMap<>();
            byte[] body = new byte[0];

            String header(String n) {
                String v = headers.get(n.toLowerCase());
                return v == null ? "" : v;
            }
        }

        /** The account's own key pair: no token, no expiry. */
        static final Credential ACCOUNT = new Credential(null, "YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET", "", Long.MAX_VALUE);
        private final Map<String, Credential> credentials = new ConcurrentHashMap<>(Map.of(ACCOUNT.keyId, ACCOUNT));
        private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
        private final Map<String, StoredObject> objects = new ConcurrentHashMap<>();
        private final ServerSocket socket;

        Storage() {
            try {
                socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Thread accept = new Thread(() -> {
                while (!socket.isClosed()) {
                    try {
                        Socket client = socket.accept();
                        Thread t = new Thread(() -> serve(client), "stub-storage");
                        t.setDaemon(true);
                        t.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "stub-storage-accept");
            accept.setDaemon(true);
            accept.start();
        }

        String url() {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }

        Credential issue(State.User user, long expireAt) {
            Credential c = new Credential(user, expireAt);
            credentials.put(c.keyId, c);
            return c;
        }

        long usedKb(State.User user) {
            return objects.values().stream().filter(o -> o.owner == user).mapToLong(o -> o.data.length).sum() / 1024;
        }

        private void serve(Socket client) {
            try (Socket c = client; InputStream in = new BufferedInputStream(c.getInputStream());
                 OutputStream out = c.getOutputStream()) {
                Request r = read(in);
                if (r != null) handle(r, out);
            } catch (IOException | RuntimeException e) {
                // the client went away
            }
        }

        private static Request read(InputStream in) throws IOException {
            String line = line(in);
            if (line == null || line.isEmpty()) return null;
            String[] parts = line.split(" ");
            Request r = new Request();
            r.method = parts[0];
            String target = parts[1];
            int q = target.indexOf('?');
            r.name = URLDecoder.decode(q < 0 ? target : target.substring(0, q), StandardCharsets.UTF_8);
            if (q >= 0) {
                for (String pair : target.substring(q + 1).split("&")) {
                    if (pair.isEmpty()) continue;
                    int i = pair.indexOf('=');
                    r.query.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                            i < 0 ? null : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
            while (!(line = line(in)).isEmpty()) {
                int i = line.indexOf(':');
                r.headers.put(line.substring(0, i).trim().toLowerCase(), line.substring(i + 1).trim());
            }
            if (r.headers.containsKey("content-length")) {
                r.body = in.readNBytes(Integer.parseInt(r.header("Content-Length")));
            } else if ("chunked".equalsIgnoreCase(r.header("Transfer-Encoding"))) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                for (int n; (n = Integer.parseInt(line(in).split(";")[0].trim(), 16)) > 0; line(in)) {
                    body.write(in.readNBytes(n));
                }
                line(in);
                r.body = body.toByteArray();
            }
            return r;
        }

        private static String line(InputStream in) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (int ch; (ch = in.read()) != '\n'; ) {
                if (ch < 0) return b.size() == 0 ? null : b.toString(StandardCharsets.UTF_8);
                if (ch != '\r') b.write(ch);
            }
            return b.toString(StandardCharsets.UTF_8);
        }

        private void handle(Request r, OutputStream out) throws IOException {
            if ("GET".equals(r.method)) {
                StoredObject o = objects.get(r.name);
                if (o == null) {
                    answer(out, 404, error("NoSuchKey", "The specified key does not exist."), null);
                } else {
                    answer(out, 200, o.data, etag(o.data));
                }
                return;
            }
            Credential c = signer(r);
            if (c == null) {
                answer(out, 403, error("SignatureDoesNotMatch", "The request signature we calculated does not match."), null);
            } else if ("POST".equals(r.method) && r.query.containsKey("uploads")) {
                String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                uploads.put(id, new Upload(c.user != null ? c.user : StubServer.get().state.users.get(keyOwner(r.name)), r.name));
                answer(out, 200, xml("InitiateMultipartUploadResult", r.name, "<UploadId>" + id + "</UploadId>"), null);
            } else if ("PUT".equals(r.method) && r.query.containsKey("uploadId") && r.query.containsKey("partNumber")) {
                Upload u = uploads.get(r.query.get("uploadId"));
                if (u == null || !u.name.equals(r.name)) {
                    answer(out, 404, error("NoSuchUpload", "The specified upload does not exist."), null);
                    return;
                }
                u.parts.put(Integer.parseInt(r.query.get("partNumber")), r.body);
                answer(out, 200, new byte[0], etag(r.body));
            } else if ("POST".equals(r.method) && r.query.containsKey("uploadId")) {
                Upload u = uploads.get(r.query.get("uploadId"));
                if (u == null || !u.name.equals(r.name)) {
                    answer(out, 404, error("NoSuchUpload", "The specified upload does not exist."), null);
                    return;
                }
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (byte[] part : u.parts.values()) all.writeBytes(part);
                byte[] data = all.toByteArray();
                objects.put(r.name, new StoredObject(u.user, data));
                uploads.remove(r.query.get("uploadId"));
                answer(out, 200, xml("CompleteMultipartUploadResult", r.name,
                        "<Location>" + url() + r.name + "</Location><ETag>" + etag(data) + "</ETag>"), null);
            } else {
                answer(out, 400, error("InvalidRequest", "Not supported: " + r.method + " " + r.name), null);
            }
        }

        /** The user id that an object's key names in its second part (/bucket/kind/id/...), or -1. */
        private static int keyOwner(String name) {
            String[] parts = name.split("/");
            return parts.length > 3 && parts[3].matches("[0-9]{1,9}") ? Integer.parseInt(parts[3]) : -1;
        }

        /** The unexpired credential whose secret signed the request (OSS header signature), or null. */
        private Credential signer(Request r) {
            String auth = r.header("Authorization");
            if (!auth.startsWith("OSS ") || auth.indexOf(':') < 0) return null;
            Credential c = credentials.get(auth.substring(4, auth.lastIndexOf(':')));
            if (c == null || c.expireAt < System.currentTimeMillis() || !c.token.equals(r.header("x-oss-security-token"))) {
                return null;
            }
            StringBuilder sts = new StringBuilder(r.method).append('\n').append(r.header("Content-MD5")).append('\n')
                    .append(r.header("Content-Type")).append('\n').append(r.header("Date")).append('\n');
            r.headers.forEach((k, v) -> {
                if (k.startsWith("x-oss-")) sts.append(k).append(':').append(v).append('\n');
            });
            sts.append(r.name);
            String sep = "?";
            for (Map.Entry<String, String> q : r.query.entrySet()) {
                sts.append(sep).append(q.getKey()).append(q.getValue() == null ? "" : "=" + q.getValue());
                sep = "&";
            }
            try {
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(c.secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
                String signature = Base64.getEncoder().encodeToString(mac.doFinal(sts.toString().getBytes(StandardCharsets.UTF_8)));
                return auth.substring(auth.lastIndexOf(':') + 1).equals(signature) ? c : null;
            } catch (Exception e) {
                return null;
            }
        }

        private static String etag(byte[] data) {
            try {
                StringBuilder hex = new StringBuilder("\"");
                for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02X", b));
                return hex.append('"').toString();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        private static byte[] xml(String root, String name, String inner) {
            int slash = name.indexOf('/', 1);
            String bucket = slash < 0 ? name.substring(1) : name.substring(1, slash);
            String key = slash < 0 ? "" : name.substring(slash + 1);
            return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<" + root + "><Bucket>" + bucket + "</Bucket><Key>" + key
                    + "</Key>" + inner + "</" + root + ">").getBytes(StandardCharsets.UTF_8);
        }

        private static byte[] error(String code, String message) {
            return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                    + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId></Error>").getBytes(StandardCharsets.UTF_8);
        }

        /** Answers an XML body, or with etag set the stored bytes' ETag (then the body is the object, if any). */
        private static void answer(OutputStream out, int status, byte[] body, String etag) throws IOException {
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append(status == 200 ? " OK" : " Error")
                    .append("\r\nx-oss-request-id: ").append(UUID.randomUUID().toString().replace("-", "").toUpperCase())
                    .append("\r\nContent-Type: ").append(etag == null ? "application/xml" : "application/octet-stream")
                    .append("\r\nContent-Length: ").append(body.length)
                    .append("\r\nConnection: close\r\n");
            if (etag != null) head.append("ETag: ").append(etag).append("\r\n");
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            out.write(body);
            out.flush();
        }
    }
}

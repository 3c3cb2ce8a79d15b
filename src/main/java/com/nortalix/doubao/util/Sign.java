/*
 * Signs one HTTP request per doRequest call and sends it with HttpURLConnection, returning only
 * the status code. The region, service, scheme, host, path and key pair fixed at construction feed
 * both the URL and the signature. encode, sha256, hmac and hex are the building blocks. The steps
 * run in a fixed order: build the sorted query, hash the body, build the canonical request, derive
 * the signing key, then send.
 */
package com.nortalix.doubao.util;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Sends a signed OpenAPI request (Action and Version in the query) to schema://endpoint/path.
 * The signature is HMAC-SHA256 over the canonical request, with a key derived from the secret
 * key, the short date, the region, the service and "request"; it travels in the Authorization
 * header with X-Date and X-Content-Sha256.
 */
public class Sign {

    private final String region;
    private final String service;
    private final String schema;
    private final String host;
    private final String path;
    private final String ak;
    private final String sk;

    public Sign(String region, String service, String schema, String host, String path, String ak, String sk) {
        this.region = region;
        this.service = service;
        this.schema = schema;
        this.host = host;
        this.path = path;
        this.ak = ak;
        this.sk = sk;
    }

    /**
     * Signs and sends the request and returns the HTTP status code.
     */
    public int doRequest(String method, Map<String, String> queryList, byte[] body, Date date,
                         String action, String version) throws Exception {
        if (body == null) {
            body = new byte[0];
        }
        // The TreeMap sorts keys in String order, so uppercase keys come first: {b="x y", a="1"}
        // plus Action=List and Version=v gives "Action=List&Version=v&a=1&b=x%20y". queryList must
        // not be null, since the TreeMap constructor throws on it.
        TreeMap<String, String> query = new TreeMap<>(queryList);
        query.put("Action", action);
        query.put("Version", version);
        StringBuilder queryString = new StringBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            if (queryString.length() > 0) queryString.append('&');
            queryString.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The 16-character stamp starts with 8 characters for the day, which the scope and the key
        // use.
        String xDate = format.format(date);
        String shortDate = xDate.substring(0, 8);
        String contentType = "application/json";
        String bodyHash = hex(sha256(body));
        String signedHeaders = "content-type;host;x-content-sha256;x-date";
        // Header lines are lowercase and in the same order as signedHeaders, and the blank line
        // after them ends the header block. A header added here must also go into signedHeaders
        // and be sent below with the same value, or the signature will not match.
        String canonicalRequest = method + "\n" + path + "\n" + queryString + "\n"
                + "content-type:" + contentType + "\n"
                + "host:" + host + "\n"
                + "x-content-sha256:" + bodyHash + "\n"
                + "x-date:" + xDate + "\n"
                + "\n" + signedHeaders + "\n" + bodyHash;
        String credentialScope = shortDate + "/" + region + "/" + service + "/request";
        String stringToSign = "HMAC-SHA256\n" + xDate + "\n" + credentialScope + "\n"
                + hex(sha256(canonicalRequest.getBytes(StandardCharsets.UTF_8)));
        // The key is chained: the secret key, then day, region, service and "request", each step
        // keyed by the previous result.
        byte[] key = hmac(sk.getBytes(StandardCharsets.UTF_8), shortDate);
        key = hmac(key, region);
        key = hmac(key, service);
        key = hmac(key, "request");
        String signature = hex(hmac(key, stringToSign));

        URL url = new URL(schema + "://" + host + path + "?" + queryString);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            connection.setRequestProperty("Host", host);
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("X-Date", xDate);
            connection.setRequestProperty("X-Content-Sha256", bodyHash);
            connection.setRequestProperty("Authorization", "HMAC-SHA256 Credential=" + ak + "/" + credentialScope
                    + ", SignedHeaders=" + signedHeaders + ", Signature=" + signature);
            // An empty body is still hashed above, but nothing is written.
            if (body.length > 0) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            // The body is not read; the stream is only closed. For codes of 400 and up the error
            // stream is used, and it may be null.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                in.close();
            }
            return code;
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) throws Exception {
        // URLEncoder writes spaces as "+", replaced here by "%20"; a literal plus is already
        // "%2B", so it is left alone. Null becomes an empty value.
        return URLEncoder.encode(value == null ? "" : value, "UTF-8").replace("+", "%20");
    }

    private static byte[] sha256(byte[] data) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    private static byte[] hmac(byte[] key, String content) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02x on a negative byte adds 256, so -1 becomes "ff" and each byte gives two
            // lowercase digits.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}

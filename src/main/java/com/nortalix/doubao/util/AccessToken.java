package com.nortalix.doubao.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * RTC room token: the app id, room, user, times and privileges, signed with the app key
 * (HMAC-SHA256). Serialize gives "001" + app id + Base64 of the packed message and signature.
 * Numbers are packed little-endian; strings and byte arrays as a 16-bit length and their bytes.
 */
public class AccessToken {

    private static final String VERSION = "001";

    public enum Privileges {
        PrivPublishStream(0),
        PrivSubscribeStream(4);

        final short value;

        Privileges(int value) {
            this.value = (short) value;
        }
    }

    private final String appID;
    private final String appKey;
    private final String roomID;
    private final String userID;
    private final int issuedAt;
    private final int nonce;
    private int expireAt;
    private final TreeMap<Short, Integer> privileges = new TreeMap<>();

    public AccessToken(String appID, String appKey, String roomID, String userID) {
        this.appID = appID;
        this.appKey = appKey;
        this.roomID = roomID;
        this.userID = userID;
        this.issuedAt = Utils.getTimestamp();
        this.nonce = new SecureRandom().nextInt();
    }

    /**
     * The token is valid until this time, in seconds since 1970; 0 means no limit.
     */
    public void ExpireTime(int expireTimestamp) {
        this.expireAt = expireTimestamp;
    }

    /**
     * Grants a privilege until expireTimestamp (seconds since 1970; 0 means no limit).
     */
    public void AddPrivilege(Privileges privilege, int expireTimestamp) {
        privileges.put(privilege.value, expireTimestamp);
    }

    public String Serialize() {
        byte[] msg = packMsg();
        byte[] signature;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(appKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            signature = mac.doFinal(msg);
        } catch (Exception e) {
            return "";
        }
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        putBytes(content, msg);
        putBytes(content, signature);
        return VERSION + appID + Base64.encodeToString(content.toByteArray(), Base64.NO_WRAP);
    }

    private byte[] packMsg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        putInt(out, nonce);
        putInt(out, issuedAt);
        putInt(out, expireAt);
        putBytes(out, roomID.getBytes(StandardCharsets.UTF_8));
        putBytes(out, userID.getBytes(StandardCharsets.UTF_8));
        putShort(out, privileges.size());
        for (Map.Entry<Short, Integer> entry : privileges.entrySet()) {
            putShort(out, entry.getKey());
            putInt(out, entry.getValue());
        }
        return out.toByteArray();
    }

    private static void putInt(ByteArrayOutputStream out, int value) {
        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array(), 0, 4);
    }

    private static void putShort(ByteArrayOutputStream out, int value) {
        out.write(ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) value).array(), 0, 2);
    }

    private static void putBytes(ByteArrayOutputStream out, byte[] bytes) {
        putShort(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }
}

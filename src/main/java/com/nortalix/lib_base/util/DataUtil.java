package com.nortalix.lib_base.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Byte and hex conversions for the device protocol; numbers are 4 bytes, big-endian.
 */
public class DataUtil {

    /**
     * The character of an ASCII code, e.g. 65 gives "A".
     */
    public static String asc2String(int code) {
        return String.valueOf((char) code);
    }

    /**
     * Bytes as upper-case hex digits without separators.
     */
    public static String byte2Hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Hex digits (either case) as bytes; an odd last digit is ignored.
     */
    public static byte[] hexToByteArray(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static byte[] intToByteArray(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /**
     * The first 4 bytes as an int; fewer bytes are read as the low-order end.
     */
    public static int byteArrayToInt(byte[] bytes) {
        int value = 0;
        if (bytes == null) {
            return 0;
        }
        for (int i = 0; i < Math.min(4, bytes.length); i++) {
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }

    /**
     * The list cut into consecutive pieces of at most count items.
     */
    public static <T> List<List<T>> subListByCount(List<T> list, int count) {
        List<List<T>> pieces = new ArrayList<>();
        for (int i = 0; i < list.size(); i += count) {
            pieces.add(new ArrayList<>(list.subList(i, Math.min(list.size(), i + count))));
        }
        return pieces;
    }
}

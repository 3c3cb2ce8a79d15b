package com.cymeno.denoise.util;

/**
 * Converts one 16-bit sample to and from its two bytes in WAV order (little-endian: low byte
 * first).
 */
public class Short2ByteUtil {

    public static short byteToShort(byte[] b) {
        return (short) ((b[1] << 8) | (b[0] & 0xff));
    }

    public static byte[] shortToByte(short s) {
        return new byte[]{(byte) (s & 0xff), (byte) ((s >> 8) & 0xff)};
    }
}

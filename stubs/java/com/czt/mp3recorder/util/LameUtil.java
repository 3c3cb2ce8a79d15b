// Stand-in for LameUtil of the MP3 recorder library (JNI to the native LAME encoder, which does not load on the JVM).
// It encodes nothing: encode passes the PCM samples through unchanged (16-bit little-endian), so the output file holds raw PCM.
package com.czt.mp3recorder.util;

public class LameUtil {

    public static void init(int inSamplerate, int inChannel, int outSamplerate, int outBitrate, int quality) {
    }

    /**
     * Copies the first samples values of bufferLeft into mp3buf and returns the number of bytes
     * written.
     */
    public static int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        int n = Math.min(samples, mp3buf.length / 2);
        for (int i = 0; i < n; i++) {
            mp3buf[2 * i] = (byte) bufferLeft[i];
            mp3buf[2 * i + 1] = (byte) (bufferLeft[i] >> 8);
        }
        return 2 * n;
    }

    public static int flush(byte[] mp3buf) {
        return 0;
    }

    public static void close() {
    }
}

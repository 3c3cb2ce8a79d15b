/*
 * Builds a WAV file by putting a 44-byte RIFF header in front of a raw PCM file's bytes. The
 * header's fields come from the sample rate, channel count and sample width given to the
 * constructor. pcmTowav reads the input's size before copying, so the header's length fields are
 * known up front, then streams the samples through a buffer unchanged. convertPcmToWav fixes 16
 * kHz mono 16-bit input and reports start, completion or the exception message through
 * IPcmConvertCallback.
 */
package com.czt.mp3recorder;

import android.media.AudioFormat;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns a raw PCM file into a WAV file: a 44-byte RIFF header followed by the same samples.
 */
public class PcmToWavUtil {

    private final int mSampleRate;
    private final int mChannelCount;
    private final int mBitsPerSample;
    private final int mBufferSize;

    /**
     * @param channelConfig AudioFormat.CHANNEL_IN_MONO gives one channel, anything else two
     * @param audioFormat   AudioFormat.ENCODING_PCM_8BIT gives 8-bit samples, anything else 16-bit
     */
    public PcmToWavUtil(int sampleRate, int channelConfig, int bufferSize, int audioFormat) {
        mSampleRate = sampleRate;
        mChannelCount = channelConfig == AudioFormat.CHANNEL_IN_MONO ? 1 : 2;
        mBitsPerSample = audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        // A non-positive size falls back to 4096 bytes; with a zero-length buffer, read would
        // return 0 on every call and the copy loop would never end.
        mBufferSize = bufferSize > 0 ? bufferSize : 4096;
    }

    public void pcmTowav(String inFilename, String outFilename) throws IOException {
        try (FileInputStream in = new FileInputStream(inFilename);
             FileOutputStream out = new FileOutputStream(outFilename)) {
            // The header is written before any sample is copied, so the data length has to come
            // from the file size rather than from counting copied bytes.
            long dataLength = in.getChannel().size();
            out.write(header(dataLength));
            byte[] buffer = new byte[mBufferSize];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Converts a PCM file recorded by the app (16000 Hz, mono, 16-bit) on the caller's thread.
     */
    public static void convertPcmToWav(String pcmPath, String wavPath, IPcmConvertCallback callback) {
        callback.onStart();
        try {
            new PcmToWavUtil(16000, AudioFormat.CHANNEL_IN_MONO, 4096, AudioFormat.ENCODING_PCM_16BIT)
                    .pcmTowav(pcmPath, wavPath);
        } catch (IOException e) {
            callback.onError(e.getLocalizedMessage());
            return;
        }
        callback.onComplete();
    }

    private byte[] header(long dataLength) {
        // Example: 16000 Hz, mono, 16-bit gives 16000 * 1 * 16 / 8 = 32000 bytes per second, and
        // the block align written at offset 32 is 1 * 16 / 8 = 2.
        int byteRate = mSampleRate * mChannelCount * mBitsPerSample / 8;
        byte[] h = new byte[44];
        putString(h, 0, "RIFF");
        // The RIFF chunk size is the data length plus the 36 header bytes that follow this field;
        // putInt and putShort write every multi-byte field low byte first.
        putInt(h, 4, (int) (dataLength + 36));
        putString(h, 8, "WAVE");
        putString(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, mChannelCount);
        putInt(h, 24, mSampleRate);
        putInt(h, 28, byteRate);
        putShort(h, 32, mChannelCount * mBitsPerSample / 8);
        putShort(h, 34, mBitsPerSample);
        putString(h, 36, "data");
        putInt(h, 40, (int) dataLength);
        return h;
    }

    private static void putString(byte[] b, int offset, String s) {
        for (int i = 0; i < 4; i++) {
            b[offset + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int offset, int v) {
        for (int i = 0; i < 4; i++) {
            b[offset + i] = (byte) (v >> (8 * i));
        }
    }

    private static void putShort(byte[] b, int offset, int v) {
        b[offset] = (byte) v;
        b[offset + 1] = (byte) (v >> 8);
    }

    public interface IPcmConvertCallback {
        void onStart();

        void onComplete();

        void onError(String msg);
    }
}

/*
 * Cuts a time range out of an audio file into a new file. clip and clipMp3 first check for a
 * RIFF/WAVE header with isWav and send WAV sources to clipWav, which copies whole sample frames
 * and rewrites the size fields. Otherwise clip hands off to the media framework's extractor and an
 * MPEG-4 muxer, while clipMp3 copies a byte range in proportion to the times.
 */
package com.nortalix.lib_base.util;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

/**
 * Cuts a piece [startMs, endMs) out of an audio file. WAV files are cut on the sample data with a
 * new header; other formats go through the media framework (clip) or are cut by byte position,
 * which suits constant-bitrate MP3 (clipMp3). Each returns false when nothing could be written.
 */
public class MusicUtil {

    public static boolean clip(String srcPath, String destPath, int startMs, int endMs) {
        if (isWav(srcPath)) {
            return clipWav(srcPath, destPath, startMs, endMs);
        }
        return clipWithMuxer(srcPath, destPath, startMs, endMs);
    }

    public static boolean clipMp3(String srcPath, String destPath, int startMs, int endMs) {
        if (isWav(srcPath)) {
            return clipWav(srcPath, destPath, startMs, endMs);
        }
        // The duration comes from FileUtils, which asks the media framework for a non-WAV file; 0
        // there makes this return false.
        long duration = FileUtils.getAudioFileVoiceTime(srcPath);
        if (duration <= 0 || endMs <= startMs) {
            return false;
        }
        try (RandomAccessFile in = new RandomAccessFile(srcPath, "r");
             FileOutputStream out = new FileOutputStream(destPath)) {
            // Offsets scale the whole file length, header included: a 1,000,000-byte file of
            // 100,000 ms cut from 10,000 to 20,000 ms copies bytes 100,000 to 200,000.
            long from = in.length() * startMs / duration;
            long to = Math.min(in.length(), in.length() * endMs / duration);
            copy(in, out, from, to);
            return to > from;
        } catch (IOException e) {
            LogUtil.e("MusicUtil", "clipMp3 failed: " + e);
            return false;
        }
    }

    private static boolean isWav(String path) {
        try (RandomAccessFile in = new RandomAccessFile(path, "r")) {
            byte[] head = new byte[12];
            // A missing or unreadable file counts as not WAV, so the callers take their other
            // path.
            return in.read(head) == 12 && new String(head, 0, 4, "US-ASCII").equals("RIFF")
                    && new String(head, 8, 4, "US-ASCII").equals("WAVE");
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean clipWav(String srcPath, String destPath, int startMs, int endMs) {
        try (RandomAccessFile in = new RandomAccessFile(srcPath, "r");
             FileOutputStream out = new FileOutputStream(destPath)) {
            byte[] header = new byte[44];
            // Fewer than 44 bytes throws EOFException, which is caught below as a false result;
            // the first 44 bytes are taken as the header and everything after them as sample data.
            in.readFully(header);
            int byteRate = readInt(header, 28);
            int blockAlign = (header[32] & 0xff) | (header[33] & 0xff) << 8;
            if (byteRate <= 0 || blockAlign <= 0 || endMs <= startMs) {
                return false;
            }
            long dataEnd = in.length();
            // Offsets are rounded down to a whole frame so a cut never splits a sample: at 176,400
            // bytes per second and 4-byte frames, 1,500 ms gives 264,600, plus 44 for the header.
            long from = Math.min(dataEnd, 44 + (long) startMs * byteRate / 1000 / blockAlign * blockAlign);
            long to = Math.min(dataEnd, 44 + (long) endMs * byteRate / 1000 / blockAlign * blockAlign);
            int size = (int) (to - from);
            // The RIFF size at offset 4 counts everything after its own 8 bytes (36 header bytes
            // plus data); the data size at offset 40 is the number of bytes copied.
            writeInt(header, 4, 36 + size);
            writeInt(header, 40, size);
            out.write(header);
            copy(in, out, from, to);
            // A range past the end of the file leaves size 0, so only the header is written and
            // the result is false.
            return size > 0;
        } catch (IOException e) {
            LogUtil.e("MusicUtil", "clip failed: " + e);
            return false;
        }
    }

    private static boolean clipWithMuxer(String srcPath, String destPath, int startMs, int endMs) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(srcPath);
            int track = -1;
            // Only the first audio track is copied.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    track = i;
                    break;
                }
            }
            if (track < 0) {
                return false;
            }
            extractor.selectTrack(track);
            muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int outTrack = muxer.addTrack(extractor.getTrackFormat(track));
            muxer.start();
            // The extractor moves to a sync sample near startMs, so the first sample written may
            // not fall exactly on startMs.
            extractor.seekTo(startMs * 1000L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean wrote = false;
            while (true) {
                info.size = extractor.readSampleData(buffer, 0);
                long time = extractor.getSampleTime();
                // A negative size means the extractor has no more samples; a sample at exactly
                // endMs is still written.
                if (info.size < 0 || time > endMs * 1000L) {
                    break;
                }
                info.offset = 0;
                info.presentationTimeUs = time - startMs * 1000L;
                info.flags = extractor.getSampleFlags();
                muxer.writeSampleData(outTrack, buffer, info);
                wrote = true;
                extractor.advance();
            }
            muxer.stop();
            return wrote;
        } catch (Exception e) {
            LogUtil.e("MusicUtil", "clip failed: " + e);
            // The partly written output is removed after any failure.
            new File(destPath).delete();
            return false;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static void copy(RandomAccessFile in, FileOutputStream out, long from, long to) throws IOException {
        in.seek(from);
        byte[] buffer = new byte[8192];
        long left = to - from;
        while (left > 0) {
            // Reads at most what is left so the copy stops exactly at to; an early end of file
            // ends the loop with fewer bytes written.
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
            if (n < 0) {
                break;
            }
            out.write(buffer, 0, n);
            left -= n;
        }
    }

    private static int readInt(byte[] b, int at) {
        // Little-endian, as WAV stores it: bytes 10 B1 02 00 read as 176,400.
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (b[at + 3] & 0xff) << 24;
    }

    private static void writeInt(byte[] b, int at, int value) {
        b[at] = (byte) value;
        b[at + 1] = (byte) (value >> 8);
        b[at + 2] = (byte) (value >> 16);
        b[at + 3] = (byte) (value >> 24);
    }
}

package com.nortalix.jvc.util.wav;

import android.content.Context;

import com.cymeno.denoise.wav.WavFileHeader;
import com.cymeno.denoise.wav.WavUtil;
import com.nortalix.jvc.R;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the WAV written by iOS recorders, which carries a "JUNK" chunk before "fmt " and other
 * chunks (such as "FLLR") before "data", and rewrites it as a plain 44-byte-header WAV that the
 * denoiser reads.
 */
public class IOSWavManager2 {

    private volatile boolean isDestroy;

    /**
     * Reads "RIFF", its size and "WAVE" into header and returns the id of the next chunk. When that
     * chunk is "fmt ", its fields are read into header too.
     */
    public static String readIOSHeaderTag2(WavFileHeader header, InputStream stream) throws IOException {
        header.mChunkID = readId(stream);
        header.mChunkSize = readInt(stream);
        header.mFormat = readId(stream);
        String tag = readId(stream);
        if (tag.equals("fmt ")) {
            readFmt(header, stream, tag);
        }
        return tag;
    }

    /**
     * Continues after readIOSHeaderTag2 returned "JUNK": skips that chunk, reads "fmt ", then skips
     * every chunk up to "data" and reads the data size. The stream is left at the first sample.
     */
    public static void readIOSHeaderRest2(WavFileHeader header, InputStream stream) throws IOException {
        skip(stream, readInt(stream));
        readFmt(header, stream, readId(stream));
        String id = readId(stream);
        while (!id.equals("data")) {
            skip(stream, readInt(stream));
            id = readId(stream);
        }
        header.mSubChunk2ID = id;
        header.mSubChunk2Size = readInt(stream);
    }

    public void destroy() {
        isDestroy = true;
    }

    /**
     * Rewrites the iOS WAV at url (a local path, or an http(s) address that is streamed) into a
     * plain WAV in the external cache directory, on the caller's thread unless newThread is set.
     *
     * @param reportProgress whether onProgress is called while the samples are copied
     */
    public void handle(Context context, boolean newThread, String url, boolean reportProgress, IIOSWavCallback callback) {
        if (newThread) {
            new Thread(() -> handle(context, false, url, reportProgress, callback)).start();
            return;
        }
        isDestroy = false;
        callback.onPrepare();
        File outFile = new File(context.getExternalCacheDir(), System.currentTimeMillis() + "_ios.wav");
        HttpURLConnection connection = null;
        try {
            InputStream in;
            if (url.contains("http")) {
                connection = (HttpURLConnection) new URL(url).openConnection();
                in = connection.getInputStream();
            } else {
                in = new FileInputStream(url);
            }
            try (InputStream stream = in;
                 DataOutputStream out = new DataOutputStream(new FileOutputStream(outFile))) {
                WavFileHeader header = new WavFileHeader();
                if (!readIOSHeaderTag2(header, stream).equals("JUNK")) {
                    throw new IOException("not an iOS wav: " + url);
                }
                readIOSHeaderRest2(header, stream);
                header.mSubChunk1ID = "fmt ";
                header.mSubChunk1Size = 16;
                header.mChunkSize = 36 + header.mSubChunk2Size;
                WavUtil.writeHeader(out, header);

                String title = context.getString(R.string.denoise_decode_running);
                long total = header.mSubChunk2Size;
                long progress = 0;
                byte[] buffer = new byte[8192];
                int read;
                while (progress < total && (read = stream.read(buffer, 0, (int) Math.min(buffer.length, total - progress))) != -1) {
                    if (isDestroy) {
                        throw new IOException("program destroy");
                    }
                    out.write(buffer, 0, read);
                    progress += read;
                    if (reportProgress) {
                        callback.onProgress(title, progress, total);
                    }
                }
            }
        } catch (IOException e) {
            outFile.delete();
            callback.onError(e.getLocalizedMessage());
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        callback.onComplete(outFile);
    }

    private static void readFmt(WavFileHeader header, InputStream stream, String id) throws IOException {
        header.mSubChunk1ID = id;
        header.mSubChunk1Size = readInt(stream);
        header.mAudioFormat = readShort(stream);
        header.mNumChannel = readShort(stream);
        header.mSampleRate = readInt(stream);
        header.mByteRate = readInt(stream);
        header.mBlockAlign = readShort(stream);
        header.mBitsPerSample = readShort(stream);
        // A fmt chunk longer than the 16 standard bytes carries extra fields, which are skipped.
        skip(stream, header.mSubChunk1Size - 16);
    }

    private static String readId(InputStream stream) throws IOException {
        return new String(readBytes(stream, 4), "ISO-8859-1");
    }

    private static int readInt(InputStream stream) throws IOException {
        return WavUtil.byteArrayToInt(readBytes(stream, 4));
    }

    private static short readShort(InputStream stream) throws IOException {
        return WavUtil.byteArrayToShort(readBytes(stream, 2));
    }

    private static byte[] readBytes(InputStream stream, int n) throws IOException {
        byte[] b = new byte[n];
        int off = 0;
        while (off < n) {
            int read = stream.read(b, off, n - off);
            if (read == -1) {
                throw new IOException("unexpected end of wav header");
            }
            off += read;
        }
        return b;
    }

    private static void skip(InputStream stream, int size) throws IOException {
        if (size < 0) {
            throw new IOException("invalid chunk size: " + size);
        }
        readBytes(stream, size);
    }

    public interface IIOSWavCallback {
        void onPrepare();

        void onProgress(String title, long progress, long total);

        void onError(String msg);

        void onComplete(File file);
    }
}

/*
 * Reads a WAV stream and accepts it only when its header reports 16000 Hz and 32000 bytes per
 * second. It then turns the data into 128-sample short frames for the listener. The listener given
 * to read gets onPrepare, onHeader, one onProgress per frame and then onComplete, or onError at
 * whichever step fails. destroy, called from another thread, stops the loop at the next sample,
 * and the wrapped stream is closed on completion and on each error.
 */
package com.cymeno.denoise.denoise;

import android.content.Context;

import com.cymeno.denoise.R;
import com.cymeno.denoise.util.LogUtil;
import com.cymeno.denoise.util.Short2ByteUtil;
import com.cymeno.denoise.wav.WavFileHeader;
import com.cymeno.denoise.wav.WavUtil;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 描述：tf模型的文件读取类
 */
public class TfWavReader {

    public interface IWavReaderListener {
        void onPrepare();
        void onHeader(WavFileHeader wavFileHeader);
        void onProgress(short[] buf, long progress, long max);
        void onError(String error);
        void onComplete();
    }

    // 只允许读取 16000Hz, 字节率 32000
    private final static int SUPPORT_SAMPLE_RATE = 16000;
    /**
     * 32000 / 16000 = 2 bytes per sample frame, the same two bytes combined into each short below.
     */
    private final static int SUPPORT_BYTE_RATE = 32000;

    private volatile boolean isDestroy;
    private DataInputStream dataInputStream;
    private IWavReaderListener iWavReaderListener;

    public void destroy() {
        isDestroy = true;
    }

    public void read(Context context, InputStream is, IWavReaderListener iWavReaderListener) {
        // Cleared on each call, so a destroy made before read starts has no effect.
        isDestroy = false;
        this.iWavReaderListener = iWavReaderListener;
        if (is == null) {
            doError(context.getString(R.string.de_aar_inputstream_null));
            return;
        }
        iWavReaderListener.onPrepare();
        dataInputStream = new DataInputStream(is);

        WavFileHeader wavFileHeader = null;
        try {
            wavFileHeader = WavUtil.readHeader(dataInputStream);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("读取头部错误：" + e.getLocalizedMessage());
            doError(context.getString(R.string.de_aar_read_wav_head_error) + ": " + e.getLocalizedMessage());
            return;
        }
        if (wavFileHeader.mSampleRate != SUPPORT_SAMPLE_RATE) {
            doError(context.getString(R.string.de_aar_nonsupport_audio_type));
            return;
        }
        if (wavFileHeader.mByteRate != SUPPORT_BYTE_RATE) {
            doError(context.getString(R.string.de_aar_nonsupport_audio_type));
            return;
        }
        iWavReaderListener.onHeader(wavFileHeader);
        short[] readBuffer = null;
        int index = 0;
        long progress = 0;
        long max = 0;
        try {
            // The byte count the stream reports as available after the header, used as the
            // progress maximum.
            max = dataInputStream.available();
            // Needs at least two bytes so each sample read is complete; a single trailing byte is
            // left unread.
            while (dataInputStream.available() > 1) {
                if (isDestroy) {
                    doError("program destroy");
                    return;
                }
                if (readBuffer == null) {
                    // 每帧128个点
                    readBuffer = new short[128];
                }
                // Java byte 范围 [-128 127]，short 范围[-32768  32767]
                readBuffer[index] = Short2ByteUtil.byteToShort(new byte[] {
                        dataInputStream.readByte(),
                        dataInputStream.readByte()
                });
                index++;
                // progress 按已读字节数累加
                if (index == 128) {
                    // progress is the byte offset where this frame starts: 0 for the first frame
                    // and 256 for the second, since 128 samples × 2 bytes = 256.
                    iWavReaderListener.onProgress(readBuffer, progress, max);
                    progress = progress + 256L;
                    index = 0;
                    // A new array is allocated for the next frame, so the listener may keep the
                    // one it received.
                    readBuffer = null;
                }
            }
            // A final partial frame is sent with its unused slots still 0. When the data ends on a
            // frame boundary the buffer is null and nothing extra is sent.
            if (readBuffer != null) {
                iWavReaderListener.onProgress(readBuffer, progress, max);
            }
            doClose();
            iWavReaderListener.onComplete();
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("读取内容错误：" + e.getLocalizedMessage());
            doError(e.getLocalizedMessage());
        }
    }

    private void doError(String error) {
        iWavReaderListener.onError(error);
        doClose();
    }

    /**
     * Closing the DataInputStream also closes the stream passed to read; failures are only
     * printed.
     */
    private void doClose() {
        try {
            if (dataInputStream != null) {
                dataInputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

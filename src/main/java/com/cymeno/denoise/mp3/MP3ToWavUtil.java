/*
 * Decodes the first audio track of a compressed file with MediaExtractor and MediaCodec and writes
 * the PCM output as a WAV file. start does the whole job on the calling thread: it checks the
 * paths, builds a header from the track's sample rate and channel count, and writes that header.
 * It then feeds one input sample and takes at most one output buffer per loop turn, and finally
 * patches the header with the PCM byte count. The extractor, codec, stream and file are kept in
 * fields so that doError can release them from any step.
 */
package com.cymeno.denoise.mp3;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.cymeno.denoise.R;
import com.cymeno.denoise.util.LogUtil;
import com.cymeno.denoise.wav.WavFileHeader;
import com.cymeno.denoise.wav.WavUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class MP3ToWavUtil {

    private IMP3Callback mImp3Callback;
    private volatile boolean isDestroy;
    private MediaExtractor mExtractor;
    private MediaCodec mMediaCodec;
    private FileOutputStream mFileOutputStream;
    private File mOutFile;
    // 最大2G
    private static final long MAX_SIZE_DECODE = 2 * 1024 * 1024 * 1024L;

    /**
     * Takes effect at the next loop turn; start clears the flag, so it only stops a decode already
     * running.
     */
    public void destroy() {
        isDestroy = true;
    }

    public void start(Context context, String mp3Path, String wavPath, IMP3Callback imp3Callback) {
        isDestroy = false;
        mImp3Callback = imp3Callback;
        // Clearing the fields lets one instance be reused and keeps doError from touching objects
        // left by an earlier run.
        mExtractor = null;
        mMediaCodec = null;
        mFileOutputStream = null;
        mOutFile = null;
        File mp3File = new File(mp3Path);
        if (!mp3File.exists()) {
            doError(context.getString(R.string.de_aar_src_file_not_exist) + ": " + mp3Path);
            return;
        }
        // 判断是否包含 \/
        if (wavPath.contains("\\/")) {
            // Reached only for paths that hold a backslash directly followed by a slash, which is
            // what the Java literal "\\/" contains.
            doError(context.getString(R.string.de_aar_dest_path_error) + ": " + wavPath);
            return;
        }
        // wavPath must contain '/', because without one lastIndexOf gives -1 and substring throws.
        // For "/sdcard/out/a.wav" the parent is "/sdcard/out".
        String motherPath = wavPath.substring(0, wavPath.lastIndexOf("/"));
        // 判断父路径是否存在，不存在不创建
        File motherFile = new File(motherPath);
        if (!motherFile.exists()) {
            doError(context.getString(R.string.de_aar_dest_father_error) + ": " + motherPath);
            return;
        }
        mImp3Callback.onPrepare();
        // 音频的解封装
        mExtractor = new MediaExtractor();
        try {
            mExtractor.setDataSource(mp3Path);
        } catch (IOException e) {
            e.printStackTrace();
            doError("MediaExtractor.setDataSource(): " + e.getLocalizedMessage());
            return;
        }
        MimeBean mimeBean = getAudioTrack(mExtractor);
        if (mimeBean == null) {
            doError(context.getString(R.string.de_aar_get_mime_data_error));
            return;
        }
        // 选择音频轨道
        mExtractor.selectTrack(mimeBean.getTrackIndex());
        WavFileHeader wavFileHeader = WavUtil.getDefaultHeader();
        MediaFormat mediaFormat = mExtractor.getTrackFormat(mimeBean.getTrackIndex());
        int audioBitrate = mediaFormat.getInteger(MediaFormat.KEY_BIT_RATE);// 码率
        int audioChannel = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);// 声道数
        int audioSampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);// 采样率
        long audioDuration = mediaFormat.getLong(MediaFormat.KEY_DURATION);// 时长

        // The sample rate and channel count come from the track, and the byte rate and block align
        // follow from them. The decoder gives 16-bit PCM, so the other fields keep their defaults.
        wavFileHeader.mSampleRate = audioSampleRate;
        // For example, a 44100 Hz stereo track gives a block align of 4 and a byte rate of 44100 ×
        // 2 × 2 = 176,400.
        wavFileHeader.mNumChannel = (short) audioChannel;
        wavFileHeader.mBlockAlign = (short) (2 * audioChannel);
        wavFileHeader.mByteRate = audioSampleRate * 2 * audioChannel;

        LogUtil.i("music 码率：" + audioBitrate);
        LogUtil.i("music 轨道数：" + audioChannel);
        LogUtil.i("music 采样率：" + audioSampleRate);
        LogUtil.i("music 时长：" + audioDuration);

        // 音频解码
        try {
            mMediaCodec = MediaCodec.createDecoderByType(mimeBean.getMime());
        } catch (IOException e) {
            e.printStackTrace();
            doError("MediaCodec.createDecoderByType(): " + e.getLocalizedMessage());
            return;
        }
        // 配置解码器
        mMediaCodec.configure(mediaFormat, null, null, 0);
        // 启动解码器
        mMediaCodec.start();

        // 创建wav文件
        mOutFile = new File(wavPath);
        try {
            mFileOutputStream = new FileOutputStream(mOutFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtil.e("创建输出流错误：" + e.getLocalizedMessage());
            doError(e.getLocalizedMessage());
            return;
        }
        try {
            WavUtil.writeHeader2(mFileOutputStream, wavFileHeader);
        } catch (IOException e) {
            e.printStackTrace();
            doError(context.getString(R.string.de_aar_write_wav_head_error) + ": " + e.getLocalizedMessage());
            return;
        }
        // 开始解码
        // 判读是否解码完毕
        boolean codeOver = false;
        // 解码输出缓冲区信息
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // 解码后的数据存储到outputBuf
        ByteBuffer outputBuf;
        // 写入文件数据的长度
        long size = 0;
        while (!codeOver) {
            if (isDestroy) {
                doError("program destroyed");
                return;
            }
            // MAX_SIZE_DECODE is 2 * 1024 * 1024 * 1024L = 2,147,483,648; the int part 2,097,152
            // fits before the long factor widens it. The check runs before each turn, so the file
            // can pass the limit by at most the one buffer written in the turn that crosses it.
            if (size > MAX_SIZE_DECODE) {
                doError(context.getString(R.string.de_aar_decode_file_too_large) + ": " + size);
                return;
            }
            extractorInputBuffer(mExtractor, mMediaCodec);
            // Waits up to 50 ms (50,000 µs). A negative result, such as a timeout or a format
            // change, is skipped, and the loop feeds more input.
            int index = mMediaCodec.dequeueOutputBuffer(info, 50 * 1000);
            if (index >= 0) {
                outputBuf = mMediaCodec.getOutputBuffer(index);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // 编解码器配置数据，不写入文件
                    info.size = 0;
                }
                if (info.size != 0) {
                    // FileOutputStream needs a byte[], so the remaining bytes are copied out
                    // before the buffer goes back to the codec.
                    final int size0 = outputBuf.remaining();
                    final byte[] outData = new byte[size0];
                    // buffer to byte[]
                    outputBuf.get(outData, 0, size0);
                    outputBuf.clear();
                    size += size0;
                    try {
                        // A failed write stops decoding and reports the error.
                        mFileOutputStream.write(outData);
                    } catch (IOException e) {
                        e.printStackTrace();
                        doError(e.getLocalizedMessage());
                        return;
                    }
                    mImp3Callback.onProgress(info.presentationTimeUs, audioDuration);
                }
                // Every dequeued buffer is returned, including empty and config ones, so the codec
                // keeps free output buffers.
                mMediaCodec.releaseOutputBuffer(index, false);
            }
            // The loop ends once info carries END_OF_STREAM, which extractorInputBuffer sets on
            // the last input it queues.
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                codeOver = true;
            }
        }
        // 停止并释放解码器
        mMediaCodec.stop();
        mMediaCodec.release();
        mMediaCodec = null;
        mExtractor.release();
        mExtractor = null;
        if (mFileOutputStream != null) {
            try {
                mFileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // size counts only the PCM bytes, not the header. The header written before decoding
            // is corrected with it after the stream is closed.
            WavUtil.modifyHeaderSize(mOutFile, size);
        } catch (Exception e) {
            e.printStackTrace();
            doError(context.getString(R.string.de_aar_modify_wav_header_error) + ": " + e.getLocalizedMessage());
            return;
        }
        imp3Callback.onComplete(mOutFile);
    }

    /**
     * Reports the error first, then closes the stream, stops and releases any codec and extractor
     * still set, and deletes the partial WAV file.
     */
    private void doError(String error) {
        mImp3Callback.onError(error);
        if (mFileOutputStream != null) {
            try {
                mFileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (mMediaCodec != null) {
            mMediaCodec.stop();
            mMediaCodec.release();
        }
        if (mExtractor != null) {
            mExtractor.release();
        }
        if (mOutFile != null && mOutFile.exists() && mOutFile.isFile()) {
            mOutFile.delete();
        }
    }

    private void extractorInputBuffer(MediaExtractor extractor, MediaCodec mediaCodec) {
        // 获取可用的输入缓冲区，超时50ms
        int decodeInIndex = mediaCodec.dequeueInputBuffer(50 * 1000);
        // Feeds at most one compressed sample per call. If no input buffer frees up within 50 ms
        // it returns, and the loop tries again on the next turn.
        if (decodeInIndex >= 0) {
            // 给音频缓冲器设置数据
            ByteBuffer inputBuf = mediaCodec.getInputBuffer(decodeInIndex);
            // Read before readSampleData and advance so that the time belongs to the sample being
            // queued.
            long sampleTime = extractor.getSampleTime();
            int size = extractor.readSampleData(inputBuf, 0);
            // When advance returns false there is no further sample, so the one just read is
            // queued with END_OF_STREAM. If readSampleData returned -1, an empty buffer carries
            // the flag instead.
            if (extractor.advance()) {
                mediaCodec.queueInputBuffer(decodeInIndex, 0, size, sampleTime, 0);
            } else {
                // 没有更多数据，标记输入结束
                if (size > 0) {
                    mediaCodec.queueInputBuffer(decodeInIndex, 0, size, sampleTime, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    mediaCodec.queueInputBuffer(decodeInIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                }
            }
        }
    }

    /**
     * Returns the first track whose MIME type starts with "audio", or null when there is none; any
     * later audio tracks are ignored.
     */
    private static MimeBean getAudioTrack(MediaExtractor extractor) {
        MimeBean mimeBean = new MimeBean();
        int index = -1;
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat mediaFormat = extractor.getTrackFormat(i);
            String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
            LogUtil.i("mime " + i + " : " + mime);
            if (mime.startsWith("audio")) {
                index = i;
                mimeBean.setTrackIndex(index);
                mimeBean.setMime(mime);
                break;
            }
        }
        if (index == -1) {
            return null;
        }
        return mimeBean;
    }

    public interface IMP3Callback {

        void onPrepare();

        /**
         * now and max are the presentation time of the decoded buffer and the track duration, both
         * in microseconds.
         */
        void onProgress(long now, long max);

        void onError(String error);

        void onComplete(File file);
    }

    /**
     * Pairs the chosen track index with its MIME type, which start uses to select the track and
     * create the decoder.
     */
    static class MimeBean {
        private int trackIndex;
        private String mime;

        public int getTrackIndex() {
            return trackIndex;
        }

        public void setTrackIndex(int trackIndex) {
            this.trackIndex = trackIndex;
        }

        public String getMime() {
            return mime;
        }

        public void setMime(String mime) {
            this.mime = mime;
        }
    }
}

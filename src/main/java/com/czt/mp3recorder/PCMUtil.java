/*
 * Records 16 kHz mono 16-bit PCM from the microphone into a raw file on a background thread.
 * newThread stores the file name, raises isRecording and starts a thread that runs startRecord;
 * startRecord has initAudioRecord build the AudioRecord and the output stream, then copies each
 * buffer it reads into the file until the flags or the record's state end the loop. stopRecord
 * clears the flags, stops the record, joins the worker when called from another thread and
 * releases the record. isRecording and mPause are volatile because the caller's thread writes them
 * and the recording loop reads them. addHead turns the raw file into a WAV file through
 * PcmToWavUtil.
 */
package com.czt.mp3recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PCMUtil {
    //配置参数
    private static final int mAudioSource = MediaRecorder.AudioSource.MIC;
    /**
     * At 16000 Hz with 16-bit mono samples, one second of audio is 16000 × 2 = 32000 bytes in the
     * file.
     */
    private static final int mSampleRateInHz = 16000;

    private static final int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;

    private static final int mChannelConfig = AudioFormat.CHANNEL_IN_MONO;
    //缓冲区字节大小
    private int mBufferSizeInBytes;
    //录音对象
    AudioRecord mAudioRecord;
    //录音文件
    private File mRecordingFile;
    //pcm 文件 写入流
    private DataOutputStream mDataOutputStream;
    //录音线程
    Thread mThread;

    /**
     * Set by newThread before the thread starts; read by initAudioRecord as the output path and by
     * addHead as the conversion source.
     */
    private String mFileName;
    //是否正在录音
    volatile boolean isRecording;

    //是否暂停
     volatile boolean mPause;

    /**
     * Read on every pass of the recording loop.
     */
    private boolean isPause(){
        return mPause;
    }
    /**
     * While true, the loop keeps checking its flags without calling read, so nothing is written;
     * stopRecord sets it back to false.
     */
    public void setPause(boolean pause){
        mPause=pause;
    }

    /**
     * Starts recording into fileName on a new thread. An IOException from setup or writing ends in
     * stopRecord. The recording counts as begun from here, so a stopRecord that comes before the
     * thread reaches its loop still ends it.
     */
    public void newThread(String fileName) {
        // Both fields are written before start(), so the new thread sees them when it begins.
        this.mFileName = fileName;
        isRecording = true;
        mThread = new Thread() {
            @Override
            public void run() {
                try {
                    startRecord();
                } catch (IOException e) {
                    // stopRecord runs on the worker itself here, so it skips the join;
                    // releaseQuietly then closes the output stream.
                    stopRecord();
                    releaseQuietly();
                }
            }
        };

        mThread.start();
    }

    /**
     * 开始录音
     */
    private void startRecord() throws IOException {
        initAudioRecord();
        // getMinBufferSize reports failure as a negative code, and initAudioRecord returns before
        // creating a record in that case.
        if (mBufferSizeInBytes == AudioRecord.ERROR_BAD_VALUE || mBufferSizeInBytes == AudioRecord.ERROR) {
            Log.i("tag", "Unable To getMinBufferSize");
            return;
        } else if (null != mAudioRecord && mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            // One buffer holds one minimum-size read; if the size were 1280 bytes, each read would
            // cover up to 640 samples, 40 ms of audio.
            byte[] audiodata = new byte[mBufferSizeInBytes];
            mAudioRecord.startRecording();
            Log.i("tag", "开始录音");
            // The loop keeps its own reference to the record that it reads.
            AudioRecord record = mAudioRecord;
            // stop() in stopRecord moves the record out of the recording state, so the loop also
            // ends on its next check.
            while (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING && isRecording) {
                if(isPause()){
                    continue;
                }
                // Returns the number of bytes read or a negative error code.
                int bufferReadResult = record.read(audiodata, 0, mBufferSizeInBytes);
                Log.i("share2",mBufferSizeInBytes+";"+bufferReadResult);
                // Other negative codes make the copy loop below run zero times, so nothing is
                // written for them.
                if (AudioRecord.ERROR_INVALID_OPERATION == bufferReadResult) {
                    continue;
                }

                if (null != mDataOutputStream) {
                    // Only the first bufferReadResult bytes of the buffer are new data.
                    for (int i = 0; i < bufferReadResult; i++) {
                        mDataOutputStream.write(audiodata[i]);
                    }
                }
            }

            // Closing flushes the bytes still held in the BufferedOutputStream.
            mDataOutputStream.close();
        } else {
            // A record that failed to initialize is released here and the stream opened for it is
            // closed.
            releaseQuietly();
        }
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        // Calling this twice, or before newThread, does nothing.
        if (!isRecording) return;

        // Cleared so a later recording does not begin paused.
        mPause=false;
        isRecording = false;
        if (null != mAudioRecord && mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            mAudioRecord.stop();
            Log.i("tag", "录音停止");
        }
        // Called from another thread, it waits for the recording thread to end, so a record that
        // thread made after the stop above is released below too.
        Thread t = mThread;
        // Joining the current thread would never return, so the call made from the worker's own
        // catch block skips it.
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that join cleared.
                Thread.currentThread().interrupt();
            }
        }

        if (null != mAudioRecord) {
            mAudioRecord.release();
            mAudioRecord = null;
            // mThread is cleared only when a record existed.
            mThread = null;
        }
    }

    private void releaseQuietly() {
        AudioRecord record = mAudioRecord;
        if (null != record) {
            record.release();
            mAudioRecord = null;
        }
        if (null != mDataOutputStream) {
            try {
                mDataOutputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void initAudioRecord() throws IOException {
        // Negative on failure, otherwise the smallest buffer the device accepts for this rate,
        // channel and format.
        mBufferSizeInBytes = AudioRecord.getMinBufferSize(mSampleRateInHz, mChannelConfig, mAudioFormat);
        if (mBufferSizeInBytes == AudioRecord.ERROR_BAD_VALUE || mBufferSizeInBytes == AudioRecord.ERROR) {
            return;
        }

        mAudioRecord = new AudioRecord(mAudioSource, mSampleRateInHz, mChannelConfig,
                mAudioFormat, mBufferSizeInBytes);

        mRecordingFile = new File(mFileName);
        // Deleting and recreating the file makes each recording start from an empty file.
        if (mRecordingFile.exists()) {
            mRecordingFile.delete();
        }
        mRecordingFile.createNewFile();
        mDataOutputStream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(mRecordingFile)));
    }

    private void addHead() throws IOException {
        // The WAV always goes to test.wav at the root of external storage, replacing any file
        // there.
        String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "test.wav";
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        //pcm文件转wav文件
        mBufferSizeInBytes = AudioRecord.getMinBufferSize(mSampleRateInHz, mChannelConfig, mAudioFormat);
        PcmToWavUtil pcmToWavUtil = new PcmToWavUtil(mSampleRateInHz, mChannelConfig, mBufferSizeInBytes, mAudioFormat);
        // Reads the raw PCM written under mFileName and writes it with a WAV header to fileName.
        pcmToWavUtil.pcmTowav(mFileName, fileName);
    }

}

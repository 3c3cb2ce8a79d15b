/*
 * Records microphone audio as 16 kHz mono 16-bit PCM on a background thread, writing each chunk to
 * a file and pushing the same bytes over a WebSocketHandler, either raw or wrapped by
 * WifiSendManagerForJson when type is WEBSOCKET. newThread stores the settings, marks recording
 * active and starts a thread that runs startRecord. startRecord calls initAudioRecord, which sizes
 * the buffer, builds the recorder (falling back to findAudioRecord) and opens the output file. It
 * then reads until stopRecord clears isRecording or stops the recorder, and finally closes the
 * file and sends an end marker that depends on type. isRecording, mPause, mAudioRecord and mThread
 * are shared between the caller's thread and the recording thread.
 */
package com.nortalix.jvc.speech2text;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;

import com.nortalix.common.parse.WifiSendManagerForJson;
import com.nortalix.common.socket.WebSocketHandler;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.http.socket.ConnectStatus;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.LogUtil;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * 功  能:录音类  录制pcm格式音频
 */
public class PCMUtil {

    /**
     * Set by newThread before the thread starts and read by both the recording thread and
     * stopRecord.
     */
    WebSocketHandler webSocketHandler;
    AudioRecord mAudioRecord;
    /**
     * Volatile so that a clear from stopRecord on another thread is seen by the read loop's
     * condition.
     */
    volatile boolean isRecording;
    Thread mThread;

    private String mFileName;
    private int mBufferSizeInBytes;
    private File mRecordingFile;
    private DataOutputStream mDataOutputStream;
    private static final int mAudioSource = MediaRecorder.AudioSource.MIC;
    private static final int mSampleRateInHz = 16000;  //录制频率，可以为8000hz或者11025hz等，不同的频率生成的文件大小不同，音质也不同
    private static final int mChannelConfig = AudioFormat.CHANNEL_IN_MONO;    //CHANNEL_IN_MONO单声道，CHANNEL_IN_STEREO立体声
    private static final int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;  //ENCODING_PCM_16BIT 16bit，ENCODING_PCM_8BIT 8bit
    Constant.EnumSpeech2TextType type;
    int uid;
    /**
     * While true, the read loop skips reading, so nothing reaches the file or socket; stopRecord
     * resets it to false.
     */
    boolean mPause;

    /**
     * Candidate tables for findAudioRecord, tried with rate outermost, then format, channel and
     * source innermost, so 16000 Hz combinations come first.
     */
    private static int[] mSampleRates = new int[] { 16000, 8000, 11025, 22050, 44100 };
    private static int[] mAudioSourceArr = new int[]{MediaRecorder.AudioSource.DEFAULT, MediaRecorder.AudioSource.MIC};
    private static int[] mAudioFormataArr = new int[] { AudioFormat.ENCODING_INVALID, AudioFormat.ENCODING_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, AudioFormat.ENCODING_PCM_8BIT};
    private static int[] mChannelConfigArr = new int[] { AudioFormat.CHANNEL_IN_MONO };

    /**
     * Only pausing sends a command, and only in WEBSOCKET mode; resuming just lets the loop read
     * again. new Handler() binds to the calling thread's Looper, so this must run on a thread that
     * has one.
     */
    public void setPause(boolean pause){
        this.mPause = pause;
        if (type == Constant.EnumSpeech2TextType.WEBSOCKET && mPause){
            Handler mHandler = new Handler();
            mHandler.postDelayed(()->{
                // The command is sent 50 ms later on that Looper; the second argument is passed as
                // given.
                webSocketHandler.send(WifiSendManagerForJson.getInstance().wsCmdRecordPause(0,0,1), 30022);
            }, 50);
        }
    }

    /**
     * An IOException from creating the file or writing to it ends the thread through stopRecord().
     * The recording counts as begun from here, so a stopRecord() that comes before the thread
     * reaches its loop still ends it.
     */
    public void newThread(int uid, Constant.EnumSpeech2TextType type, String fileName, WebSocketHandler webSocketHandler){
        this.uid = uid;
        this.type = type;
        this.mFileName = fileName;
        this.webSocketHandler = webSocketHandler;
        isRecording = true;
        mThread = new Thread(){

            @Override
            public void run() {
                try {
                    startRecord();
                } catch (IOException e) {
                    BaseAppUtils.sentryMessage(e);
                    LogUtil.i("newThread_e:" + e.getLocalizedMessage());
                    // Runs on the recording thread itself, so stopRecord skips its join here.
                    stopRecord();
                    // Also covers the case where stopRecord returned early because recording was
                    // already cleared, leaving the recorder unreleased.
                    if (mAudioRecord != null) {
                        mAudioRecord.release();
                        mAudioRecord = null;
                    }
                    closeOutput();
                }
            }
        };
        mThread.start();
    }

    /**
     * Same as the four-argument form with uid 0.
     */
    public void newThread(Constant.EnumSpeech2TextType type, String fileName, WebSocketHandler webSocketHandler){
        newThread(0, type, fileName, webSocketHandler);
    }

    /**
     * A failure while closing is only logged, so cleanup goes on.
     */
    private void closeOutput() {
        if (mDataOutputStream != null) {
            try {
                mDataOutputStream.close();
            } catch (IOException e) {
                LogUtil.i("closeOutput_e:" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * If the minimum buffer size is an error code, returns before any file is opened or any end
     * marker is sent.
     */
    private void startRecord() throws  IOException {
        initAudioRecord();
        if (mBufferSizeInBytes == AudioRecord.ERROR_BAD_VALUE || mBufferSizeInBytes == AudioManager.ERROR) {
            Log.i("tag", "Unable To getMinBufferSize");
            return ;
        }

        LogUtil.i("mAudioRecord:"+(mAudioRecord != null)+";state:"+(mAudioRecord != null && mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED));
        // A null recorder (no fallback found) or an uninitialised one goes to the else branch,
        // which only closes the file.
        if (mAudioRecord != null && mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            // Each read asks for the full minimum buffer size.
            byte audiodata[] = new byte[mBufferSizeInBytes];
            mAudioRecord.startRecording();
            LogUtil.i("开始录音"+(mAudioRecord.getRecordingState()== AudioRecord.RECORDSTATE_RECORDING)+";"+isRecording);
            // The loop ends when stopRecord() clears isRecording or stops the recorder.
            while (mAudioRecord != null && mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING && isRecording) {
                if (mPause)continue;
                // Read error codes are negative and fail the check below, so they are skipped.
                int bufferReadResult = mAudioRecord.read(audiodata, 0, mBufferSizeInBytes);
                LogUtil.i(mBufferSizeInBytes+";"+bufferReadResult);
                if (bufferReadResult > 0 && mDataOutputStream != null) {
                    for (int i = 0; i < bufferReadResult; i++) {
                        mDataOutputStream.write(audiodata[i]);
                    }
                    // Trimmed to the bytes actually read, so a short read does not send stale
                    // bytes; e.g. with a 1280-byte buffer and 640 read, a 640-byte chunk goes out.
                    byte[] chunk = Arrays.copyOf(audiodata, bufferReadResult);
                    if (type == Constant.EnumSpeech2TextType.WEBSOCKET){
                        webSocketHandler.send(WifiSendManagerForJson.getInstance().wsCmdRecordPushStream(0,0,1,chunk,""));
                    }else
                        webSocketHandler.send(chunk);
                }
            }
            // Closing flushes the buffered stream, so the file holds every chunk before the end
            // marker is sent.
            if(mDataOutputStream!=null){
                mDataOutputStream.close();
            }
            // Only TENCENT, XUNFEI and WEBSOCKET send an end marker; other types send nothing.
            if (type == Constant.EnumSpeech2TextType.TENCENT){
                //发送结束标识
                webSocketHandler.send("{\"type\": \"end\"}".getBytes());
            }else if (type == Constant.EnumSpeech2TextType.XUNFEI){
                webSocketHandler.send("{\"end\": true}".getBytes());
            }else if (type == Constant.EnumSpeech2TextType.WEBSOCKET){
                // The second argument is passed as given.
                webSocketHandler.send(WifiSendManagerForJson.getInstance().wsCmdRecordStop(0,0,1), 30024);
            }

        } else if (mDataOutputStream != null) {
            // The file was already created in initAudioRecord even when no recorder is usable, so
            // it is closed here.
            mDataOutputStream.close();
        }
    }

    /**
     * Returns at once unless recording is active, so repeated calls are harmless. Clearing
     * isRecording ends the read loop. Called from another thread, it waits for the recording
     * thread to end, so the end marker is sent before the recorder is released and the socket closed.
     */
    public void stopRecord() {
        if (!isRecording){
            return;
        }
        mPause = false;
        isRecording=false;
        if (mAudioRecord != null && mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            mAudioRecord.stop();
            Log.i("tag", "PCMUtil-录音停止");
        }
        // The local copy keeps the join on the thread that was current when stopping began;
        // comparing it with the current thread avoids a self-join when called from the recording
        // thread's error path.
        Thread t = mThread;
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }


        // mThread is cleared only when a recorder still existed to release.
        if(mAudioRecord != null){
            mAudioRecord.release();
            mAudioRecord=null;
            mThread=null;
        }

        // The socket is closed only when open, so a second close is not attempted.
        if (webSocketHandler.getStatus() == ConnectStatus.Open)webSocketHandler.close();
    }

    public void addHead(String path)throws IOException{

    }


    /**
     * 初始化AudioRecord并创建录音输出文件
     */
    private void initAudioRecord()throws IOException {

        //根据录制通道和格式确定AudioRecord最小缓冲区
        mBufferSizeInBytes = AudioRecord.getMinBufferSize(mSampleRateInHz,
                mChannelConfig , mAudioFormat);
        LogUtil.i("mBufferSizeInBytes:"+mBufferSizeInBytes);
        // Leaves mAudioRecord and the output stream as they were; startRecord checks the same
        // condition and returns.
        if (mBufferSizeInBytes == AudioRecord.ERROR_BAD_VALUE || mBufferSizeInBytes == AudioManager.ERROR) {
            return;
        }
        // 创建AudioRecord时，采用的采样位数等属性必须与上面调用确认最小缓冲区大小时设置的参数一致
        mAudioRecord = new AudioRecord(mAudioSource, mSampleRateInHz,
                mChannelConfig, mAudioFormat, mBufferSizeInBytes);

        // The fallback may return null, and the file is still created below in that case.
        if (mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            LogUtil.i("mAudioRecord is uninitialized");
            mAudioRecord = findAudioRecord();
        }

        //创建文件
        mRecordingFile = new File(mFileName);
        // Deleting an earlier file of the same name means each recording starts from an empty
        // file.
        if(mRecordingFile.exists()) {
            mRecordingFile.delete();
        }
        // Throws IOException if the file cannot be created, e.g. when its directory is missing,
        // which ends the thread through newThread's handler.
        mRecordingFile.createNewFile();
        //创建文件流
        mDataOutputStream = new DataOutputStream(
                new BufferedOutputStream(new FileOutputStream(mRecordingFile)));// 建立一个可存取字节的文件
    }

    /**
     * Returns the first candidate combination whose recorder reports STATE_INITIALIZED, releasing
     * each that does not; combinations for which getMinBufferSize gives zero or an error code are
     * skipped, and exceptions only skip that combination. The returned recorder may use a rate or
     * format other than the constants, and only the log records which one was chosen.
     */
    public AudioRecord findAudioRecord() {
        for (int rate : mSampleRates) {
            for (int audioFormat : mAudioFormataArr) {
                for (int channelConfig : mChannelConfigArr) {
                    for (int aSource : mAudioSourceArr) {
                        try {
                            int bufferSize = AudioRecord.getMinBufferSize(rate, channelConfig, audioFormat);
                            if (bufferSize <= 0) {
                                continue;
                            }
                            AudioRecord recorder = new AudioRecord(aSource, rate, channelConfig, audioFormat, bufferSize);
                            int state = recorder.getState();
                            LogUtil.i("state:"+state);
                            if (state == AudioRecord.STATE_INITIALIZED){
                                LogUtil.i("rate:" + rate + ";audioformat:" + audioFormat + ";channelConfig:" + channelConfig + ";mAudioSource:" + aSource);
                                return recorder;
                            }else {
                                recorder.release();
                            }

                        } catch (Exception e) {
                            BaseAppUtils.sentryMessage(e);
                            LogUtil.i("e:" + e.getLocalizedMessage());
                        }
                    }
                }
            }
        }
        // Reached when every combination fails.
        return null;
    }
}

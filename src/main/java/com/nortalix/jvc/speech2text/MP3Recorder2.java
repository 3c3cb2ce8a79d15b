/*
 * Captures 16 kHz mono 16-bit audio with an AudioRecord and hands each block of samples to several
 * consumers: a raw PCM file, a live WebSocket stream, an MP3 encoder thread, and the volume and
 * waveform figures. start() builds the recorder and buffers through initAudioRecorder, then runs a
 * reader thread that loops while mIsRecording is true. stopRecord() clears that flag and releases
 * the recorder under mRecordLock, and the same lock guards each read. Once its loop ends, the
 * reader thread closes the PCM stream, sends the end marker for the stream type, and tells the
 * encoder to stop or to report an error.
 */
package com.nortalix.jvc.speech2text;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.BaseRecorder;
import com.czt.mp3recorder.DataEncodeThread;
import com.czt.mp3recorder.PCMFormat;
import com.czt.mp3recorder.util.LameUtil;
import com.nortalix.common.base.AppApplication;
import com.nortalix.common.parse.WifiSendManagerForJson;
import com.nortalix.common.socket.WebSocketHandler;
import com.nortalix.common.statemachine.RecordingStateMachine;
import com.nortalix.common.statemachine.ThirdPartyServerStateMachine;
import com.nortalix.jvc.util.PhoneStatusUtil;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.http.socket.ConnectStatus;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class MP3Recorder2 extends BaseRecorder {

    /**
     * What-code posted to errorHandler when a read fails; it is posted at most once per instance
     * because mSendError is never reset.
     */
    public static final int ERROR_TYPE = 22;
    public static final int RECORD_STOP_ERROR = 33;

    private static final int DEFAULT_AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;
    /**
     * Frame granularity: the buffer size is rounded up to a multiple of this many frames, and the
     * position listener fires every this many frames (at 16000 Hz that is 10 ms).
     */
    private static final int FRAME_COUNT = 160;
    /**
     * Upper bound that getVolume clamps to and that getMaxVolume reports.
     */
    private static final int MAX_VOLUME = 2000;

    /**
     * Source read by initAudioRecorder through getAudioSource, so setAudioSource only affects a
     * later start().
     */
    private int audioSource = MediaRecorder.AudioSource.MIC;
    private AudioRecord mAudioRecord = null;
    private int mBufferSize;
    /**
     * Short samples filled by each read; it has mBufferSize elements and each read asks for up to
     * mBufferSize shorts.
     */
    private short[] mPCMBuffer_;
    /**
     * Byte form of mPCMBuffer_, rebuilt on every loop pass; it holds readSize * 2 valid bytes for
     * the PCM file and the stream.
     */
    private byte[] mPCMBuffer;//for pcm record
    private byte[] mPCMBufferDef1;
    private byte[] mPCMBufferDef2;
    /**
     * Created only when mRecordFile is non-null, so every use of it is guarded by that check or by
     * a null test.
     */
    private DataEncodeThread mEncodeThread;
    /**
     * Loop condition of the reader thread; start() sets it, and stopRecord() or a failed read
     * clears it.
     */
    private boolean mIsRecording = false;
    /**
     * While true, the reader keeps draining the recorder but discards the samples.
     */
    private boolean mPause;
    private File mRecordFile;
    private File mRecordFilePCM;
    private Handler errorHandler;

    private static final int DEFAULT_SAMPLING_RATE = 16000;
    private static final int DEFAULT_CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final PCMFormat DEFAULT_AUDIO_FORMAT = PCMFormat.PCM_16BIT;
    /**
     * Encoding used by the Builder path; the local PCMFormat variable in initAudioRecorder has the
     * same name, so that path must qualify it as MP3Recorder2.mAudioFormat.
     */
    private static final int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * Quality, input channel count and bit rate (kbps) passed to LameUtil.init.
     */
    private static final int DEFAULT_LAME_MP3_QUALITY = 7;
    private static final int DEFAULT_LAME_IN_CHANNEL = 1;
    private static final int DEFAULT_LAME_MP3_BIT_RATE = 16;
    private static final int DEFAULT_LAME_SAMPLING_RATE = 16000;

    /**
     * 自动检测 可用的 AudioRecord 参数
     */
    private static int[] mSampleRates = new int[] { 16000, 8000, 11025, 22050, 44100 };
    /**
     * Sources tried by findAudioRecord in its innermost loop, so both sources are tried for each
     * rate and format before moving on.
     */
    private static int[] mAudioSourceArr = new int[] {
            MediaRecorder.AudioSource.DEFAULT,
            MediaRecorder.AudioSource.MIC
    };
    /**
     * Formats tried by findAudioRecord; any combination for which getMinBufferSize returns a
     * non-positive error code is skipped before an AudioRecord is built.
     */
    private static int[] mAudioFormataArr = new int[] {
            AudioFormat.ENCODING_INVALID,
            AudioFormat.ENCODING_DEFAULT,
            AudioFormat.ENCODING_PCM_16BIT,
            AudioFormat.ENCODING_PCM_8BIT,
    };
    /**
     * Mono only, which keeps the LAME input channel count of 1 consistent.
     */
    private static int[] mChannelConfigArr = new int[] {
            AudioFormat.CHANNEL_IN_MONO,
    };

    /**
     * 返回录音的实时音量
     */
    @Override
    public int getRealVolume()
    {
        // Returns the inherited mVolume unclamped, unlike getVolume.
        return mVolume;
    }

    /**
     * 获取音量，超过最大值时返回最大值
     */
    public int getVolume()
    {
        // Same value as the MAX_VOLUME field; e.g. mVolume 2500 returns 2000, and mVolume 1500
        // returns 1500.
        int MAX_VOLUME = 2000;
        if (mVolume >= MAX_VOLUME)
        {
            return MAX_VOLUME;
        }
        return mVolume;
    }

    /**
     * 获取最大音量
     */
    public int getMaxVolume()
    {
        return MAX_VOLUME;
    }

    public boolean isRecording()
    {
        return mIsRecording;
    }


    /**
     * Streaming flag: false only for the single-argument constructor; when true, the reader sends
     * PCM and end markers through webSocketHandler, which must then be non-null.
     */
    private boolean isRealTimeSpeech2Time;

    private String uid;

    /**
     * transcribeType, from and to are passed unchanged into every push, pause and stop command.
     */
    private int transcribeType = 2;
    private int from = 0;
    private int to = 1;

    private WebSocketHandler webSocketHandler;

    private String mFileName;

    /**
     * Chooses between wrapping PCM in a push command (WEBSOCKET) and sending raw bytes, and picks
     * the end marker sent after the loop.
     */
    private Constant.EnumSpeech2TextType type;



    /**
     * MP3-only recorder: no PCM file, no stream and no WebSocket, so none of the streaming
     * branches run.
     */
    public MP3Recorder2(File recordFile)
    {
        mRecordFile = recordFile;
        isRealTimeSpeech2Time = false;
    }

    /**
     * Streaming recorder; a null recordFilePCM disables streaming too, because the send calls sit
     * inside the PCM-file branch of the reader loop.
     */
    public MP3Recorder2(File recordFile,
                        File recordFilePCM,
                        String uid,
                        int transcibeType,int from,int to,
                        Constant.EnumSpeech2TextType type,
                        String fileName,
                        WebSocketHandler sendBack
    )
    {
        mRecordFile = recordFile;
        mRecordFilePCM = recordFilePCM;
        this.uid = uid;

        this.transcribeType = transcibeType;
        this.from = from;
        this.to = to;

        this.type = type;

        this.mFileName = fileName;

        this.webSocketHandler = sendBack;

        isRealTimeSpeech2Time = true;
    }

    /**
     * When non-null on API 29 or later, initAudioRecorder builds the recorder through the Builder
     * so that playback is captured; otherwise it is ignored.
     */
    AudioPlaybackCaptureConfiguration audioPlaybackCaptureConfiguration;

    /**
     * Same as the streaming constructor, but also stores the playback capture configuration.
     */
    public MP3Recorder2(File recordFile,
                        File recordFilePCM,
                        String uid,
                        int transcibeType,int from,int to,
                        Constant.EnumSpeech2TextType type,
                        String fileName,
                        WebSocketHandler sendBack,
                        AudioPlaybackCaptureConfiguration audioPlaybackCaptureConfiguration
    ){
        mRecordFile = recordFile;
        mRecordFilePCM = recordFilePCM;
        this.uid = uid;

        this.transcribeType = transcibeType;
        this.from = from;
        this.to = to;

        this.type = type;

        this.mFileName = fileName;

        this.webSocketHandler = sendBack;

        isRealTimeSpeech2Time = true;

        this.audioPlaybackCaptureConfiguration = audioPlaybackCaptureConfiguration;
    }

    /**
     * Opened by initAudioRecorder only when mRecordFilePCM is non-null, and closed by the reader
     * thread after its loop.
     */
    private DataOutputStream mDataOutputStream;
    /**
     * Waveform list supplied by setDataList; while it is null, sendData does nothing.
     */
    private ArrayList<Short> dataList;
    private int mMaxSize;

    public void setAudioSource(int audioSource){
        LogUtil.i("声源1："+audioSource);
        this.audioSource = audioSource;
    }

    public int getAudioSource(){
        LogUtil.i("声源2："+audioSource);
        return this.audioSource;
    }

    /**
     * Does nothing if already recording. Otherwise it sets the flag before init, so a second call
     * made during init also returns; if init throws, the flag is reset and the exception is
     * rethrown.
     */
    public void start() throws IOException
    {
        if (mIsRecording)
        {
            return;
        }
        mIsRecording = true;
        // Kept so that, on failure, sendErrorMessage goes only to an encoder created by this
        // attempt and never to one left from an earlier session.
        DataEncodeThread previousEncodeThread = mEncodeThread;
        try
        {
            initAudioRecorder();
        }
        catch (IOException | RuntimeException e)
        {
            mIsRecording = false;
            if (mEncodeThread != null && mEncodeThread != previousEncodeThread)
            {
                mEncodeThread.sendErrorMessage();
            }
            throw e;
        }
        try
        {
            // A failure here is only logged; the loop still starts, and from then on the result of
            // each read decides whether recording goes on.
            mAudioRecord.startRecording();
        }
        catch (Exception e)
        {
            BaseAppUtils.sentryMessage(e,"MP3Record start error");
            LogUtil.e("MP3Recorder.start.e:"+e.getLocalizedMessage());
        }
        // 循环读取数据，写入输出流，
        thread = new Thread()
        {
            // Decides after the loop whether the encoder gets sendErrorMessage or sendStopMessage.
            boolean isError = false;

            @Override
            public void run()
            {
                // 设置线程优先级
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
                while (mIsRecording)
                {
                    int readSize;
                    // The read holds mRecordLock, so stopRecord cannot release the recorder
                    // mid-read; a null recorder means it was already released, which ends the
                    // loop.
                    synchronized (mRecordLock) {
                        if (mAudioRecord == null) {
                            break;
                        }
                        // The short[] overload returns a count of shorts, not bytes.
                        readSize = mAudioRecord.read(mPCMBuffer_, 0, mBufferSize);
                    }
                    // Each short becomes two bytes, so a read of 320 samples leaves 640 meaningful
                    // bytes in mPCMBuffer.
                    mPCMBuffer = BaseStringUtil.shortArr2byteArr(mPCMBuffer_,mPCMBuffer_.length);
                    System.arraycopy(mPCMBuffer, 0, mPCMBufferDef1, 0, mPCMBufferDef1.length);
                    System.arraycopy(mPCMBuffer, mPCMBufferDef2.length, mPCMBufferDef2, 0, mPCMBufferDef2.length);
                    // These two codes mark the recorder as unusable: the error is reported once
                    // and the loop ends, with isError set.
                    if (readSize == AudioRecord.ERROR_INVALID_OPERATION ||
                            readSize == AudioRecord.ERROR_BAD_VALUE) {
                        LogUtil.e( "MP3Recorder.run:audioRecord.read result is ERROR_BAD_VALUE or ERROR_INVALID_OPERATION");
                        if (errorHandler != null && !mSendError) {
                            mSendError = true;
                            errorHandler.sendEmptyMessage(ERROR_TYPE);
                        }
                        mIsRecording = false;
                        isError = true;
                    } else if (readSize > 0) {

                        //暂停录音
                        if (isPause()) { continue; }

                        //录音传输PCM部分
                        if (mDataOutputStream != null && mRecordFilePCM != null) {
                            // Writes readSize * 2 bytes; a failing write is logged per byte and
                            // the loop carries on with the remaining bytes.
                            for (int i = 0; i < readSize * 2; i++) {
                                try {
                                    mDataOutputStream.write(mPCMBuffer[i]);
                                } catch (IOException e) {
                                    BaseAppUtils.sentryMessage(e);
                                    LogUtil.e( "mDataOutputStream:"+e.getLocalizedMessage());
                                }
                            }

                            if (isRealTimeSpeech2Time) {
                                // WEBSOCKET goes through sendRecordingMsg, which checks the
                                // connection and wraps the chunk in a push command; other types
                                // get the raw bytes. Either way the copy is trimmed to the bytes
                                // actually read.
                                if (type == Constant.EnumSpeech2TextType.WEBSOCKET) {
                                    //直传
                                    sendRecordingMsg(Arrays.copyOf(mPCMBuffer, readSize * 2));
                                } else {
                                    webSocketHandler.send(Arrays.copyOf(mPCMBuffer, readSize * 2));
                                }
                            }
                        }

                        //录音MP3部分
                        if (mRecordFile != null) {
                            // Gets the short samples and their count; mEncodeThread is non-null
                            // here because it is created whenever mRecordFile is non-null.
                            mEncodeThread.addTask(mPCMBuffer_, readSize);
                        }

                        //计算音量，增加数据
                        calculateRealVolume(mPCMBuffer_, readSize);
                        // Waveform points are taken from the same samples as the volume.
                        sendData(mPCMBuffer_, readSize);
                    }
                    //录音错误部分
                    else {
                        if (errorHandler != null)
                        {
                            if (!mSendError) {
                                mSendError = true;
                                errorHandler.sendEmptyMessage(ERROR_TYPE);
                            }
                        }
                        mIsRecording = false;
                        isError = true;
                    }
                }

                // The stream is closed on the reader thread, after its last write.
                if (mDataOutputStream != null) {
                    try {
                        mDataOutputStream.close();
                    } catch (IOException e) {
                        BaseAppUtils.sentryMessage(e);
                        LogUtil.e("mDataOutputStream.close():"+e.getLocalizedMessage());
                    }
                }

                // WEBSOCKET gets the stop command; two other types each get their own JSON end
                // frame; any other type gets nothing.
                if (isRealTimeSpeech2Time) {
                    if (type == Constant.EnumSpeech2TextType.TENCENT) {
                        webSocketHandler.send(
                                "{\"type\": \"end\"}".getBytes());
                    } else if (type == Constant.EnumSpeech2TextType.XUNFEI) {
                        webSocketHandler.send("{\"end\": true}".getBytes());
                    } else if (type == Constant.EnumSpeech2TextType.WEBSOCKET) {
                        sendRecordStopMsg();
                    }
                }

                // Skipped when no MP3 file was requested, because no encoder exists then.
                if (mEncodeThread != null) {
                    if (isError)
                    {
                        mEncodeThread.sendErrorMessage();
                    }
                    else
                    {
                        mEncodeThread.sendStopMessage();
                    }
                }
            }
        };
        thread.start();
    }

    /**
     * Reader thread started by start(); nothing in this class joins it.
     */
    Thread thread;

    /**
     * Guards mAudioRecord between the reader's read call and the release in stopRecord.
     */
    private final Object mRecordLock = new Object();

    /**
     * Never cleared, so errorHandler sees ERROR_TYPE at most once for the life of this object.
     */
    private boolean mSendError;

    /**
     * Order matters: buffer size, recorder, buffers, LAME, encoder thread and listener, then PCM
     * file. A missing recorder throws before any buffers, encoder or file are created.
     */
    @SuppressLint("WrongConstant")
    private void initAudioRecorder() throws IOException
    {
        PhoneStatusUtil.getIns().registerAudioRecordingCallback();
        PCMFormat mAudioFormat = DEFAULT_AUDIO_FORMAT;

        // An error result here is only logged; the later state check and the fallback handle a
        // recorder that cannot be built.
        mBufferSize = AudioRecord.getMinBufferSize(DEFAULT_SAMPLING_RATE, DEFAULT_CHANNEL_CONFIG, mAudioFormat.getAudioFormat());
        if (mBufferSize == AudioRecord.ERROR_BAD_VALUE || AudioRecord.ERROR == mBufferSize) {
            Log.i("tag", "startRecord:minBufferSize is error_bad_value");
        }

        int bytesPerFrame = mAudioFormat.getBytesPerFrame();

        LogUtil.i("初始化buffersize1:"+mBufferSize+";bytesPerFrame:"+bytesPerFrame);

        // 将缓冲区大小对齐到 FRAME_COUNT 的整数倍帧
        int frameSize = mBufferSize / bytesPerFrame;
        if (frameSize % FRAME_COUNT != 0) {
            frameSize += (FRAME_COUNT - frameSize % FRAME_COUNT);
            mBufferSize = frameSize * bytesPerFrame;
        }

        LogUtil.i("初始化buffersize2:"+mBufferSize);
        // Playback capture needs the Builder API; without a configuration, or below API 29, the
        // plain constructor is used.
        if (audioPlaybackCaptureConfiguration != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mAudioRecord = new AudioRecord.Builder()
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(MP3Recorder2.mAudioFormat)
                            .setSampleRate(DEFAULT_SAMPLING_RATE)
                            .setChannelMask(DEFAULT_CHANNEL_CONFIG)
                            .build()
                    )
                    .setBufferSizeInBytes(mBufferSize)
                    .setAudioSource(getAudioSource())
                    .setAudioPlaybackCaptureConfig(audioPlaybackCaptureConfiguration)
                    .build();
        } else {
            mAudioRecord = new AudioRecord(getAudioSource(), DEFAULT_SAMPLING_RATE, DEFAULT_CHANNEL_CONFIG, mAudioFormat.getAudioFormat(),
                    mBufferSize);
        }

        // An uninitialized recorder is released and replaced by the first working combination from
        // findAudioRecord, which may be null.
        if (mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            Log.i("tag","audioRecord初始化失败");
            mAudioRecord.release();
            mAudioRecord = findAudioRecord();
        }
        if (mAudioRecord == null) {
            throw new IOException("No usable AudioRecord configuration");
        }

        // All buffers are sized from the aligned mBufferSize, so they are reallocated on each
        // start.
        mPCMBuffer = new byte[mBufferSize];
        mPCMBuffer_ = new short[mBufferSize];
        mPCMBufferDef1 = new byte[mBufferSize];
        mPCMBufferDef2 = new byte[mBufferSize];

        LogUtil.i("init_"+mBufferSize+"_"+
                mPCMBuffer.length+"_"+mPCMBuffer_.length+"_"+mPCMBufferDef1.length);

        /*
         * Initialize lame buffer
         * mp3 sampling rate is the same as the recorded pcm sampling rate
         * The bit rate is 16kbps
         */

        LameUtil.init(DEFAULT_SAMPLING_RATE, DEFAULT_LAME_IN_CHANNEL, DEFAULT_SAMPLING_RATE, DEFAULT_LAME_MP3_BIT_RATE, DEFAULT_LAME_MP3_QUALITY);

        // Create and run thread used to encode data
        if (mRecordFile != null) {
            // The encoder is registered as position listener on its own handler, and is notified
            // every FRAME_COUNT frames.
            mEncodeThread = new DataEncodeThread(mRecordFile, mBufferSize);
            mEncodeThread.start();
            mAudioRecord.setRecordPositionUpdateListener(mEncodeThread, mEncodeThread.getHandler());
        }
        mAudioRecord.setPositionNotificationPeriod(FRAME_COUNT);

        // An existing PCM file is deleted and recreated, so each start begins an empty file.
        if (mRecordFilePCM != null) {
            if (mRecordFilePCM.exists()) {
                mRecordFilePCM.delete();
            }
            mRecordFilePCM.createNewFile();
            mDataOutputStream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(mRecordFilePCM)));
        }
    }

    boolean isSendPcmRunning;

    private void sendPCM(){
        if(isSendPcmRunning){
            return;
        }
        isSendPcmRunning = true;
        new Thread(){
            @Override
            public void run() {
                try {
                    InputStream inputStream = AppApplication.getIns().getAssets().open("test.pcm");
                    int length = inputStream.available();
                    LogUtil.i("pcm_size:"+length);
                    byte[] byte_pcm ;
                    do {
                        int num = 1600;
                        byte_pcm = new byte[num];
                        inputStream.read(byte_pcm);
                        sendRecordingMsg(byte_pcm);
                        length -= num;
                        try {
                            Thread.sleep(50);
                            LogUtil.i("pcm_size2:"+length);
                        } catch (Exception e){
                            BaseAppUtils.sentryMessage(e);
                            LogUtil.i("e："+e.getLocalizedMessage());
                        }
                    } while (length > 0);
                    sendRecordPauseMsg();
                    inputStream.close();
                } catch (IOException e) {
                    BaseAppUtils.sentryMessage(e);
                    LogUtil.i("ee:"+e.getLocalizedMessage());
                }

            }
        }.start();
    }

    /**
     * Splits the first readSize samples into segments of mWaveSpeed samples and appends one peak
     * per segment; leftover samples are ignored. Example: readSize 640 with mWaveSpeed 300 gives 2
     * points (samples 0–299 and 300–599), and the last 40 samples are dropped.
     */
    private void sendData(short[] pcmData,int readSize){
        if (dataList == null)
        {
            return;
        }

        int loopNum = readSize/mWaveSpeed;
        short currentPosition = 0;
        // 最近一次记录到的最大值，各段之间保留
        short max = 0;

        for (short i = 0; i < loopNum; i++)
        {
            short segmentMax = 0;

            short min = 1000;
            for (short j = currentPosition; j < mWaveSpeed+currentPosition; j++) {
                if (pcmData[j] > segmentMax) {
                    segmentMax = pcmData[j];
                    max = segmentMax;
                } else if (pcmData[j] < min) {
                    min = pcmData[j];
                }
            }
            // Once the list is longer than mMaxSize, the oldest point is removed before each add,
            // so its length stays near the cap.
            if (dataList.size() > mMaxSize)
            {
                dataList.remove(0);
            }

            dataList.add(max);
            currentPosition += mWaveSpeed;
        }
    }

    /**
     * The caller's list is mutated directly from the reader thread.
     */
    public void setDataList(ArrayList<Short> list, int maxSize)
    {
        dataList = list;
        mMaxSize = maxSize;
    }

    /**
     * 设置录音出错时接收消息的 Handler
     *
     * @param handler 可为 NULL
     */
    public void setErrorHandler(Handler handler)
    {
        errorHandler = handler;
    }

    /**
     * Samples per waveform point.
     */
    private int mWaveSpeed = 300;

    public int getWaveSpeed()
    {
        return mWaveSpeed;
    }

    public void setWaveSpeed(int waveSpeed)
    {
        // Non-positive values are ignored, which keeps the divisor in sendData above zero.
        if (waveSpeed <= 0)
        {
            return;
        }
        mWaveSpeed = waveSpeed;
    }

    /**
     * Delete file or folder, not needed to check whether file or folder exists
     * @param path_file
     */
    public static void deleteFile(String path_file)
    {
        // Recurses depth-first, so a directory's children are deleted before the directory itself.
        File file = new File(path_file);
        if (file.exists())
        {
            if (file.isFile())
            {
                file.delete();
            }
            else
            {
                for (String path : file.list())
                {
                    deleteFile(path_file + File.separator + path);
                }
                file.delete();
            }
        }
    }

    /**
     * 暫停状態ですか？
     *
     * @return 暫停
     */
    public boolean isPause()
    {
        return mPause;
    }

    /**
     * 暫停で録音する
     */
    public void setPause(boolean isPause)
    {
        // Sends the pause command by default.
        setPause(isPause,true);
    }

    /**
     * The pause command goes out only in WEBSOCKET streaming mode and only when pausing; resuming
     * sends nothing, and the reader simply starts forwarding samples again.
     */
    public void setPause(boolean isPause,boolean isSendPauseMsg)
    {
        LogUtil.i("--MP3Record2_setPause--"+isPause);
        mPause = isPause;
        if (isRealTimeSpeech2Time &&
                type == Constant.EnumSpeech2TextType.WEBSOCKET &&
                mPause &&
                isSendPauseMsg) {
            //暂停
            sendRecordPauseMsg();
        }
    }

    boolean canSendStream;

    /**
     * The chunk is sent only while the socket is Open and the server state machine is CONNECTED;
     * otherwise it is dropped. The command carries the MP3 file path, so mRecordFile must be
     * non-null.
     */
    private void sendRecordingMsg(byte[] pcm){

        canSendStream = (Boolean) SPUtil.get("canSendStream",true);

        if(webSocketHandler.getStatus() == ConnectStatus.Open &&
                ThirdPartyServerStateMachine.get().getStageNow() == ThirdPartyServerStateMachine.ThirdPartyServerStateCode.CONNECTED) {
            webSocketHandler.send(
                    WifiSendManagerForJson.getInstance()
                            .wsCmdRecordPushStream(
                                    transcribeType,
                                    from,
                                    to,
                                    pcm,
                                    mRecordFile.getAbsolutePath())
            );
        }
    }

    /**
     * 录音暂停语句
     */

    private void sendRecordPauseMsg(){
            // Moves the recording state machine through RECORD_PAUSE_ING to RECORD_PAUSED, then
            // sends the pause command.
            RecordingStateMachine.get()
                    .stateGo(RecordingStateMachine.RecordingStateCode.RECORD_PAUSE_ING, "RECORD_PAUSE_ING");

            RecordingStateMachine.get()
                    .stateGo(RecordingStateMachine.RecordingStateCode.RECORD_PAUSED, "ACK_PHONE_RECORD_PAUSE");

            webSocketHandler.send(
                    WifiSendManagerForJson.getInstance().wsCmdRecordPause(
                            transcribeType,
                            from,
                            to
                    ), 30022);
    }

    /**
     * 录音停止语句
     */
    private void sendRecordStopMsg(){

        // Undoes the registration made in initAudioRecorder.
        PhoneStatusUtil.getIns().unregisterAudioRecordingCallback();

        // The stop command goes out only while the state is RECORD_PAUSED, which setPause(true)
        // sets through sendRecordPauseMsg; from any other state nothing is sent.
        while(RecordingStateMachine.get().getStageNow() == RecordingStateMachine.RecordingStateCode.RECORD_PAUSED) {
            RecordingStateMachine.get()
                    .stateGo(RecordingStateMachine.RecordingStateCode.RECORD_STOP_ING, "RECORD_STOP_ING");

            RecordingStateMachine.get()
                    .stateGo(RecordingStateMachine.RecordingStateCode.RECORD_SAVE_ING, "ACK_PHONE_RECORD_STOP");

            webSocketHandler.send(
                    WifiSendManagerForJson.getInstance().wsCmdRecordStop(
                            transcribeType,
                            from,
                            to
                    ), 30024);
        }


    }

    /**
     * 停止录音
     */
    public void stopRecord()
    {
        // Clears the flag first so the reader leaves its loop, then releases the recorder under
        // the lock. Closing the stream, the end markers and the encoder stop all happen on the
        // reader thread.
        LogUtil.i("--MP3Record2_stopRecord--");

        if (!mIsRecording)
        {
            return;
        }
        mIsRecording = false;
        synchronized (mRecordLock) {
            if (mAudioRecord != null)
            {
                // A recorder that is not initialized is neither released nor cleared here; the
                // cleared flag still ends the loop.
                if (mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED)
                {
                    mAudioRecord.release();
                    mAudioRecord = null;
                    Log.i("tag","MP3Record2-录音停止");
                }
            }
        }
    }


    /**
     * Tries rates in order, and for each rate every format, channel and source, returning the
     * first recorder that reaches STATE_INITIALIZED. Failed recorders are released, exceptions are
     * logged, and null means no combination worked.
     */
    public AudioRecord findAudioRecord() {
        for (int rate : mSampleRates) {
            for (int audioFormat : mAudioFormataArr) {
                for (int channelConfig : mChannelConfigArr) {
                    for (int mAudioSource:
                         mAudioSourceArr) {
                        try {
                            int bufferSize = AudioRecord.getMinBufferSize(rate, channelConfig, audioFormat);
                            if (bufferSize > 0) {
                                AudioRecord recorder = new AudioRecord(mAudioSource, rate, channelConfig, audioFormat, bufferSize);
                                int state = recorder.getState();
                                LogUtil.i("state:"+state);
                                if (state == AudioRecord.STATE_INITIALIZED) {
                                    LogUtil.i("rate:"+rate+";audioformat:"+
                                            audioFormat+";channelConfig:"+channelConfig+";mAudioSource:"+mAudioSource);
                                    return recorder;
                                } else {
                                    recorder.release();
                                    recorder = null;
                                }
                            }
                        } catch (Exception e) {
                            BaseAppUtils.sentryMessage(e);
                            LogUtil.i("e:"+e.getLocalizedMessage());
                        }
                    }

                }
            }
        }
        return null;
    }
}

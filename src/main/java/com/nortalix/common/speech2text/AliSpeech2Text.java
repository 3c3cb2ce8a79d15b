/*
 * Feeds audio from a microphone recorder or a BLE source into the NUI speech SDK and passes
 * recognized text with time ranges to an ICommonTransCallback. start copies the SDK assets,
 * initializes the SDK with credentials read from SPUtil, and posts startDialog on mHandler;
 * startRecording must set mRecorder, which the SDK then pulls audio from through
 * onNuiNeedAudioData while isRecording is true. pauseTotal adds up finished segment lengths so
 * reported times keep rising across pause and resume. When isHandler is true, a handler ticks each
 * second and stops recognition once counted recording seconds reach the quota stored in SPUtil.
 */
package com.nortalix.common.speech2text;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;
import com.nortalix.common.ble.BleDataSourceDown;
import com.nortalix.common.ble.BleDataSourceUp;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.model.NuiTransResultBean;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.SaveLogHelper;

import org.greenrobot.eventbus.EventBus;

public class AliSpeech2Text implements INativeNuiCallback {
    private static final String TAG = "AliSpeech2Text";
    private static final String TAG_FLOW = "EarConvFlow";
    private Activity context;
    //构造SDK
    NativeNui nui_instance = new NativeNui();
    /**
     * Only the four-argument constructor sets this, so it is false otherwise and the recorder is
     * never a BLE singleton.
     */
    private boolean isBleMode;
    private ICommonTransCallback iLocalTransCallback;
    private HandlerThread mHanderThread;
    private Handler mHandler;
    private BaseAudioDataSource mRecorder;
    /**
     * Set only by the SDK audio state callback; it gates both audio delivery and the quota
     * counter.
     */
    private boolean isRecording;
    /**
     * Offset added to every reported begin and end time, in the same units as the payload times.
     */
    private int pauseTotal;
    /**
     * End of the latest sentence (begin time plus duration), folded into pauseTotal on pause.
     */
    private int curTime;
    /**
     * Seconds counted while isRecording, compared against the remaining quota.
     */
    private long totalTime;
    /**
     * Chooses BleDataSourceUp over BleDataSourceDown and is passed through to onProgress.
     */
    private boolean isUp;

    /**
     * With isHandler, the timer handler is bound to the calling thread's Looper and startRecognize
     * also posts there; otherwise a dedicated worker thread is used and no quota timer runs.
     */
    public AliSpeech2Text(Activity context, boolean isHandler) {
        this.context = context;
        if (isHandler){
            //用于计时
            mHandler = new TransTimeHandler();
            // Clearing first keeps a single tick chain running.
            mHandler.removeMessages(HANDLER_NOTIFY);
            mHandler.sendEmptyMessage(HANDLER_NOTIFY);
        }else {
            mHanderThread = new HandlerThread("process_thread");
            mHanderThread.start();
            mHandler = new Handler(mHanderThread.getLooper());
        }
    }

    public AliSpeech2Text(Activity context, boolean isHandler,boolean bleMode,boolean isUp) {
        this.context = context;
        isBleMode = bleMode;
        this.isUp = isUp;
        if (isHandler){
            //用于计时
            mHandler = new TransTimeHandler();
            mHandler.removeMessages(HANDLER_NOTIFY);
            mHandler.sendEmptyMessage(HANDLER_NOTIFY);
        }else {
            mHanderThread = new HandlerThread("process_thread");
            mHanderThread.start();
            mHandler = new Handler(mHanderThread.getLooper());
        }
    }


    public static final int SAMPLE_RATE = 16000;


    public static final int HANDLER_NOTIFY = 1001;
    /**
     * Re-arms itself every second until the limit is hit. Example: real 30 plus currency 20 gives
     * 50, so after 50 recording ticks totalTime is 50, recognition stops, the timeout event is
     * posted and no further tick is scheduled.
     */
    private class TransTimeHandler extends Handler{

        @Override
        public void handleMessage(Message msg) {
            if  (isRecording)
                totalTime++;
            // Read on every tick so quota changes take effect; with neither key stored both
            // default to 0, so the first tick already meets the limit.
            int realTransTime = (int) SPUtil.get("left_real_trans_time", 0);
            int currencyTransTime = (int) SPUtil.get("left_currency_trans_time", 0);
            if ( totalTime >= realTransTime + currencyTransTime){
                SaveLogHelper.getIns().writeLog("ERROR: ", "ali：mp3Recorder:timeOut");
                stopRecognize();
                EventBus.getDefault().post(new EventBean<>(Constant.EVENT.REAL_TIME_TRANS_TIME_OUT));
            }else{
                mHandler.sendEmptyMessageDelayed(HANDLER_NOTIFY, 1000);
            }
            super.handleMessage(msg);
        }
    }

    //初始化nui并开始识别
    public void start(boolean useWorkspaceTask, int currentSelectTokenIndex, String saveWavePath, ICommonTransCallback callback) {
        // Returns early if asset copying fails, or after copying when useWorkspaceTask is true,
        // skipping init and recognition. An index of -1 selects the unsuffixed credential keys,
        // and saveWavePath becomes the SDK debug_path.
        iLocalTransCallback = callback;
        if (!CommonUtils.copyAssetsData(this.context)) {
            LogUtil.i(TAG, "copy assets failed");
            return;
        } else {
            LogUtil.i(TAG, "copy assets data done");
        }
        if (useWorkspaceTask) {
            return;
        }
        doInit(saveWavePath, currentSelectTokenIndex);
        startRecognize();
    }






    /**
     * Also called by the timer on timeout; because the instance is released, a new start is needed
     * to recognize again.
     */
    public void stopRecognize() {
        LogUtil.i(TAG, "onStop");
        nui_instance.stopDialog();
        // 释放实例，之后如果要开启识别需要重新初始化
        nui_instance.release();
        mRecorder.setRecognizing(false);
    }

    /**
     * BLE mode reuses shared singletons, while microphone mode creates a new recorder writing to
     * savePath; un-pausing before startRecord clears any earlier pause.
     */
    public void startRecording(String savePath) {
        SaveLogHelper.getIns().writeLog("METHOD INVOKE: ", "LocalTransManager:startRecording");
        if (isBleMode) {
            if (isUp) {
                mRecorder = BleDataSourceUp.getInstance();
            } else {
                mRecorder = BleDataSourceDown.getInstance();
            }
        } else {
            mRecorder = new MP3RecorderTencent(savePath);
        }
        mRecorder.changePause(false,false);
        mRecorder.startRecord(true);
    }

    /**
     * In BLE mode the passed recorder is ignored in favour of the singleton for the configured
     * direction.
     */
    public void startRecording(BaseAudioDataSource recorder) {
        LogUtil.i(TAG_FLOW, "AliSpeech2Text.startRecording() this=" + hashCode()
                + " isBleMode=" + isBleMode + " isUp=" + isUp
                + " recorder=" + (recorder == null ? "null" : recorder.getClass().getSimpleName() + "#" + recorder.hashCode()));
        if (isBleMode) {
            if (isUp) {
                mRecorder = BleDataSourceUp.getInstance();
            } else {
                mRecorder = BleDataSourceDown.getInstance();
            }
        } else {
            //这里使用外部传入的 Recorder
            mRecorder = recorder;
        }
        mRecorder.changePause(false,false);
        mRecorder.startRecord(true);
    }

    /**
     * Folds curTime into pauseTotal because a new dialog restarts times at zero. Example: a
     * sentence began at 3000 and lasted 1500, so pauseTotal becomes 4500 and a later sentence
     * beginning at 200 reports 4700. Zeroing curTime keeps a following STATE_PAUSE from adding it
     * twice.
     */
    public void pauseAudio() {
        pauseTotal += curTime;
        curTime = 0;
        if (nui_instance != null) {
            nui_instance.stopDialog();
        }
        if (mRecorder != null) {
            mRecorder.changePause(true,true);
        }
    }

    /**
     * Relies on the instance still being initialized, which holds after pauseAudio since it only
     * stops the dialog. Clearing isRecording makes onNuiNeedAudioData supply nothing until the SDK
     * reports STATE_OPEN for the new dialog.
     */
    public void resumeAudio() {
        LogUtil.i(TAG_FLOW, "AliSpeech2Text.resumeAudio() this=" + hashCode()
                + " isRecording=" + isRecording
                + " recorder=" + (mRecorder == null ? "null" : mRecorder.getClass().getSimpleName() + "#" + mRecorder.hashCode()));
        if (mRecorder == null) {
            return;
        }
        if (isRecording) {
            isRecording = false;
        }

        startRecognize();
        mRecorder.changePause(false,false);
    }

    /**
     * Full teardown: clearing all handler messages also ends the quota tick chain, and quitSafely
     * lets messages already due finish before the worker thread stops.
     */
    public void stopAudio() {
        LogUtil.d("ali stopAudio" + this.hashCode());
        if (mRecorder != null) {
            mRecorder.stopRecord();
            mRecorder.changePause(true, false);
        }
        if (nui_instance != null) {
            nui_instance.stopDialog();
            nui_instance.release();
        }
        mHandler.removeCallbacksAndMessages(null);
        if (mHanderThread != null) {
            mHanderThread.quitSafely();
        }
    }

    // 调用初始化函数initialize并设置识别参数
    private void doInit(String debugPath, int currentSelectTokenIndex) {
        String workPath = CommonUtils.getModelPath(this.context);
        LogUtil.i(TAG, "use workspace " + workPath);
        String initialParam = genInitParams(workPath, debugPath, currentSelectTokenIndex);
        int ret = nui_instance.initialize(this, initialParam, Constants.LogLevel.LOG_LEVEL_NONE, false);
        LogUtil.i(TAG, "result = " + ret);
        nui_instance.setParams(genParams());
    }

    // 生成initialize所需的初始化参数
    private String genInitParams(String workPath, String debugPath, int currentSelectTokenIndex) {
        String strResult = "";
        try {
            JSONObject object = new JSONObject();
            if (currentSelectTokenIndex == -1){
                object.put("app_key", SPUtil.get("ali_app_key",""));
                object.put("token", SPUtil.get("ali_token",""));
            }else {
                object.put("app_key", SPUtil.get("ali_app_key"+currentSelectTokenIndex,""));
                object.put("token", SPUtil.get("ali_token"+currentSelectTokenIndex,""));
            }
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            object.put("device_id", Build.SERIAL); // 设备标识
            object.put("workspace", workPath);
            object.put("debug_path", debugPath);

            object.put("save_wav", true); // 是否保存音频
            object.put("save_log", true); // 是否保存日志
            object.put("service_mode", "1");
            strResult = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i(TAG, "InsideUserContext:" + strResult);
        return strResult;
    }

    /**
     * Requests intermediate results with punctuation and text normalization, and caps trailing
     * silence per sentence at 400. The isLongVadMode result does not change any value here.
     */
    private String genParams() {
        String strResult = "";
        try {
            JSONObject nls_config = new JSONObject();
            nls_config.put("enable_intermediate_result", true); // 是否返回中间识别结果

            nls_config.put("enable_punctuation_prediction", true); // 是否在后处理中添加标点
            nls_config.put("enable_inverse_text_normalization", true); // 是否在后处理中执行ITN

            isLongVadMode();
            nls_config.put("max_sentence_silence", 400); // 允许的最大尾部静音时间
            nls_config.put("enable_words", false); // 是否返回词

            nls_config.put("sample_rate", SAMPLE_RATE); // 音频的采样率
            nls_config.put("speech_noise_threshold", 0.2); // 噪声判定阈值

            JSONObject dialog_params = new JSONObject();
            dialog_params.put("nls_config", nls_config);
            dialog_params.put("service_type", 4);

            strResult = dialog_params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return strResult;
    }

    /**
     * True when the current transcribe type is one of the earphone transcribe or translate types.
     */
    private boolean isLongVadMode(){
        return DataHandle.getIns().getCurTransType() == MyEnum.TRANSCRIBE_TYPE.EARPHONE_TRANS_BOTH.type
                || DataHandle.getIns().getCurTransType() == MyEnum.TRANSCRIBE_TYPE.EARPHONE_TRANS_UP.type
                || DataHandle.getIns().getCurTransType() == MyEnum.TRANSCRIBE_TYPE.EARPHONE_TRANS_DOWN.type
                || DataHandle.getIns().getCurTransType() == MyEnum.TRANSCRIBE_TYPE.EARPHONE_TRANSLATE_BOTH.type
                || DataHandle.getIns().getCurTransType() == MyEnum.TRANSCRIBE_TYPE.EARPHONE_TRANSLATE_UP.type
                || DataHandle.getIns().getCurTransType() == MyEnum.TRANSCRIBE_TYPE.EARPHONE_TRANSLATE_DOWN.type
                || DataHandle.getIns().getCurTransType() == MyEnum.TRANSCRIBE_TYPE.EARPHONE_TRANSLATE_WITH_TTS.type;
    }

    // 在此之前需要首先调用initialize进行SDK初始化
    private void startRecognize() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRecorder != null) {
                    LogUtil.i(TAG_FLOW, "AliSpeech2Text.startRecognize() setRecognizing(true) recorder=" + mRecorder.hashCode());
                    mRecorder.setRecognizing(true);
                }
                int ret = nui_instance.startDialog(Constants.VadMode.TYPE_P2T, genDialogParams());

                if (ret != 0 && mRecorder != null) {
                    LogUtil.i(TAG_FLOW, "AliSpeech2Text.startRecognize() startDialog ret=" + ret + " -> setRecognizing(false)");
                    mRecorder.setRecognizing(false);
                }
                LogUtil.i(TAG_FLOW, "AliSpeech2Text.startRecognize() startDialog ret=" + ret + " this=" + hashCode());
                LogUtil.i(TAG, "start done with " + ret);
            }
        });
    }

    /**
     * Yields an empty JSON object; recognition options come from genParams through setParams.
     */
    private String genDialogParams() {
        String params = "";
        try {
            JSONObject dialog_params = new JSONObject();

            params = dialog_params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i(TAG, "dialog params: " + params);
        return params;
    }

    @Override
    public void onNuiEventCallback(Constants.NuiEvent event, final int resultCode, final int arg2, KwsResult kwsResult, AsrResult asrResult) {
        LogUtil.i("AliSpeech2Text", "event=" + event);
        if (event == Constants.NuiEvent.EVENT_TRANSCRIBER_COMPLETE) {
            iLocalTransCallback.onComplete("");
        } else if (event == Constants.NuiEvent.EVENT_SENTENCE_END
                || event == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {
            LogUtil.i(TAG, "nuiTransResultBean.getPayload().getResult()=" + asrResult.asrResult);
            NuiTransResultBean nuiTransResultBean = JSONObject.parseObject(asrResult.asrResult, NuiTransResultBean.class);
            if (nuiTransResultBean.getPayload() != null && nuiTransResultBean.getHeader() != null) {
                // End of the latest sentence; pauseAudio and STATE_PAUSE add it to pauseTotal.
                curTime = nuiTransResultBean.getPayload().getBeginTime()+nuiTransResultBean.getPayload().getTime();
                iLocalTransCallback.onProgress(nuiTransResultBean.getPayload().getResult(),
                        event == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, nuiTransResultBean.getHeader().getTaskId() + nuiTransResultBean.getPayload().getIndex(),
                        pauseTotal + nuiTransResultBean.getPayload().getBeginTime(),
                        pauseTotal + nuiTransResultBean.getPayload().getBeginTime() + nuiTransResultBean.getPayload().getTime(),
                        isUp);
            }
        } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
            iLocalTransCallback.onError(event.name(),true);
            // 在UI线程中显示Toast
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "ERROR with " + resultCode, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public int onNuiNeedAudioData(byte[] buffer, int len) {
        if (isRecording && !mRecorder.isEmpty()) {
            System.arraycopy(mRecorder.getData(), 0, buffer, 0, buffer.length);
            return buffer.length;
        } else {
            return 0;
        }
    }

    @Override
    public void onNuiAudioStateChanged(Constants.AudioState state) {
        LogUtil.i(TAG, "onNuiAudioStateChanged");
        if (state == Constants.AudioState.STATE_OPEN) {
            LogUtil.i(TAG, "audio recorder start");
            isRecording = true;
            LogUtil.i(TAG, "audio recorder start done");
            SaveLogHelper.getIns().writeLog("MSG: ", "ali_trans:audioRecognizeStateListener:" + "onStartRecord");
        } else if (state == Constants.AudioState.STATE_CLOSE) {
            LogUtil.i(TAG, "audio recorder close");
            isRecording = false;
        } else if (state == Constants.AudioState.STATE_PAUSE) {
            pauseTotal += curTime;
            curTime = 0;
            LogUtil.i(TAG, "audio recorder pause");
            isRecording = false;
            SaveLogHelper.getIns().writeLog("MSG: ", "ali_trans:audioRecognizeStateListener:" + "onStopRecord");
            isRecording = false;
        }
    }

    /**
     * Volume level updates are ignored.
     */
    @Override
    public void onNuiAudioRMSChanged(float val) {

    }

    @Override
    public void onNuiVprEventCallback(Constants.NuiVprEvent event) {
        LogUtil.i(TAG, "onNuiVprEventCallback event " + event);
    }

}

/*
 * Wraps the native NUI speech engine so that each toSpeech request releases the previous engine
 * session, initializes a new one with a JSON ticket, sets voice, sample rate and speed, and then
 * starts synthesis of the text. Audio chunks from the engine's data callback go either to the
 * local AudioPlayer, on the channel chosen by the request's stream type, or in phone-translation
 * mode to the BLE upload manager's up or down buffer. Engine events drive the player, and the
 * player's start and over callbacks are forwarded to the ITextToSpeechListener. Each constructor
 * copies the engine's asset data through start().
 */
package com.nortalix.common.textToSpeech;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.nortalix.common.ble.BleAudioDataUpManager;
import com.nortalix.common.model.MyEnum;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SaveLogHelper;
import com.shuyu.waveview.AudioPlayer;

public class AliTextToSpeechManager extends BaseTtsManager {
    /**
     * Used both as the engine's sample_rate parameter and as the player's rate, so the synthesized
     * PCM is played back at the rate it was produced.
     */
    public static final int SAMPLE_RATE = 16000;

    private static final String TAG = "AliTextToSpeechManager";

    private String appKey;

    /**
     * Both are set by toSpeech before each request: volType picks the output channel for every
     * played chunk, and paraId is what onSpeechError reports, so the listener can tell which
     * request failed.
     */
    Constant.AudioStreamType volType;
    int paraId;

    boolean initialized = false;
    private Activity context;
    private ITextToSpeechListener iTextToSpeechListener;

    private String token;
    private float ttsSpeed = 1.0f;

    /**
     * Set only by the third constructor; when true, engine events cause no local playback and
     * audio bytes go to the BLE manager instead.
     */
    private boolean isPhoneTransMode;

    /**
     * The listener's start and finish are tied to the player's own callbacks rather than to engine
     * events, so they follow actual playback.
     */
    private AudioPlayer mAudioTrack = new AudioPlayer(new AudioPlayer.AudioPlayerCallback() {
        @Override
        public void playStart() {
            if (iTextToSpeechListener != null) {
                iTextToSpeechListener.onSpeechStart();
            }
        }

        @Override
        public void playOver() {
            if (iTextToSpeechListener != null) {
                iTextToSpeechListener.onSpeechFinish();
            }
        }
    });

    /**
     * One engine instance for the manager's lifetime; it is released and re-initialized on every
     * toSpeech instead of being recreated.
     */
    NativeNui nui_tts_instance = new NativeNui(Constants.ModeType.MODE_TTS);

    public AliTextToSpeechManager(Activity context, ITextToSpeechListener iTextToSpeechListener, String appKey, String token, boolean isConversationMode) {
        this.context = context;
        this.iTextToSpeechListener = iTextToSpeechListener;
        this.appKey = appKey;
        this.token = token;
        this.isConversationMode = isConversationMode;
        start();
    }

    /**
     * The given speed only takes effect when isConversationMode is true; otherwise Initialize
     * sends "1.3".
     */
    public AliTextToSpeechManager(Activity context, ITextToSpeechListener iTextToSpeechListener, String appKey, String token, boolean isConversationMode, float ttsSpeed) {
        this.context = context;
        this.iTextToSpeechListener = iTextToSpeechListener;
        this.appKey = appKey;
        this.token = token;
        this.isConversationMode = isConversationMode;
        this.ttsSpeed = ttsSpeed;
        start();
    }

    /**
     * This constructor leaves isConversationMode false, so speed_level is always "1.3" for
     * managers built with it.
     */
    public AliTextToSpeechManager(Activity context, ITextToSpeechListener iTextToSpeechListener, String appKey, String token, boolean isPhoneTransMode, boolean isUp) {
        this.context = context;
        this.iTextToSpeechListener = iTextToSpeechListener;
        this.appKey = appKey;
        this.token = token;
        this.isPhoneTransMode = isPhoneTransMode;
        this.isUp = isUp;
        start();
    }

    private boolean isConversationMode;

    /**
     * Read on each data callback, so a change made from another thread is seen by later chunks and
     * can switch them between the up and down buffers mid-speech.
     */
    private volatile boolean isUp;

    /**
     * A failed copy is only logged; construction still completes and the failure would surface
     * later at engine initialization.
     */
    public void start() {
        if (CommonUtils.copyAssetsData(context)) {
            LogUtil.i(TAG, "copy assets data done");
        } else {
            LogUtil.i(TAG, "copy assets failed");
        }
    }

    /**
     * The appKey and token parameters shadow the fields; toSpeech passes the fields in. Order
     * matters: the engine must be initialized before parameters are set and before startRead, and
     * the value returned on success is zero.
     */
    public int Initialize(String modelPath, int language, String appKey, String token, String text) {
        // A nonzero result is logged, reported to the listener and returned to the caller without
        // setting parameters or starting the text.
        int ret = nui_tts_instance.tts_initialize(new INativeTtsCallback() {
            @Override
            public void onTtsEventCallback(INativeTtsCallback.TtsEvent ttsEvent, String task_id, int ret) {

                Log.i(TAG, "tts event:" + ttsEvent + " task id "
                        + task_id + " ret " + ret);

                SaveLogHelper.getIns().writeLog("METHOD INVOKE: ", "ttsFailed" + "tts event:" + ttsEvent + " task id "
                        + task_id + " ret " + ret);
                // In phone-translation mode events are only logged, because the audio is not
                // played locally.
                if (isPhoneTransMode) {

                } else {
                    if (ttsEvent == TtsEvent.TTS_EVENT_START) {
                        mAudioTrack.play();
                        Log.i(TAG, "start play");
                    } else if (ttsEvent == TtsEvent.TTS_EVENT_END) {
                        Log.i(TAG, "play end");
                        // Tells the player that no more data will follow for this request.
                        mAudioTrack.isFinishSend(true);

                    } else if (ttsEvent == TtsEvent.TTS_EVENT_PAUSE) {
                        mAudioTrack.pause();
                        Log.i(TAG, "play pause");
                    } else if (ttsEvent == TtsEvent.TTS_EVENT_RESUME) {
                        mAudioTrack.play();
                    } else if (ttsEvent == TtsEvent.TTS_EVENT_ERROR) {

                        // On error the listener gets the current paraId, and the player is also
                        // marked as finished receiving so it does not wait for more data.
                        if (iTextToSpeechListener != null)
                            iTextToSpeechListener.onSpeechError(paraId);
                        mAudioTrack.isFinishSend(true);
                        Log.e(TAG, "TTS_EVENT_ERROR error_code:" + ret
                                + " errmsg:"
                                + nui_tts_instance.getparamTts("error_msg"));
                    }
                }

            }

            @Override
            public void onTtsDataCallback(String info, int info_len,
                                          byte[] data) {
                if (info.length() > 0) {
                    Log.i(TAG, "info: " + info);
                }
                if (isPhoneTransMode) {
                    if (isUp) {
                        BleAudioDataUpManager.getInstance().appendUpTTSData(data);
                    } else {
                        BleAudioDataUpManager.getInstance().appendDownTTSData(data);
                    }
                } else {
                    // Empty chunks are skipped for local playback, whereas the BLE branch above
                    // forwards every chunk as it arrives.
                    if (data.length > 0) {
                        mAudioTrack.setAudioData(data, toWaveAudioStreamType(volType));
                        Log.i(TAG, "write:" + data.length);
                    }
                }
            }

            @Override
            public void onTtsVolCallback(int vol) {
                Log.i(TAG, "tts vol " + vol);
            }
        }, genTicket(modelPath,appKey,token), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        if (ret != 0) {
            Log.i(TAG, "create failed");
            if (iTextToSpeechListener != null)
                iTextToSpeechListener.onSpeechError(paraId);
            return ret;
        }

        // The voice name comes from the speaker of the language enum entry matching the given
        // language code.
        nui_tts_instance.setparamTts("font_name", MyEnum.TRANSLATE_LANGUAGE.getLanguage(language).speaker);
        nui_tts_instance.setparamTts("sample_rate", String.valueOf(SAMPLE_RATE));
        mAudioTrack.setSampleRate(SAMPLE_RATE);
        nui_tts_instance.setparamTts("enable_subtitle", "1");
        // Example: conversation mode with the default ttsSpeed of 1.0 sends "1.0"; any other mode
        // sends "1.3".
        nui_tts_instance.setparamTts("speed_level", isConversationMode ? String.valueOf(ttsSpeed) : "1.3");
        startRead(text);
        return ret;
    }


    /**
     * The type and paraId are stored before release so the callbacks of the new session use them.
     * Release cancels any speech in progress, so a new request replaces the current one rather
     * than queueing behind it.
     */
    @Override
    public void toSpeech(int paraId, String content, int _language, Constant.AudioStreamType type, ISpeechGeneratedListener generatedListener) {
        this.volType = type;
        this.paraId = paraId;
        release();
        Initialize(CommonUtils.getModelPath(context), _language, appKey, token, content);
    }

    public void startRead(String reader_words) {
        // Example: a 301-character text sets tts_version to "1", while a 300-character text sets
        // it to "0".
        int chars = nui_tts_instance.getUtf8CharsNum(reader_words);
        Log.i(TAG, "chars:" + chars + " of text:" + reader_words);
        if (chars > 300) {
            Log.w(TAG, "text exceed 300 chars.");
            nui_tts_instance.setparamTts("tts_version", "1");
        } else {
            nui_tts_instance.setparamTts("tts_version", "0");
        }
        nui_tts_instance.startTts("1", "", reader_words);
    }


    /**
     * Any value not matched here, including null, falls back to NORMAL.
     */
    private AudioPlayer.AudioStreamType toWaveAudioStreamType(Constant.AudioStreamType audioStreamType) {
        if (audioStreamType == Constant.AudioStreamType.LEFT) {
            return AudioPlayer.AudioStreamType.LEFT;
        } else if (audioStreamType == Constant.AudioStreamType.RIGHT) {
            return AudioPlayer.AudioStreamType.RIGHT;
        } else if (audioStreamType == Constant.AudioStreamType.SINGLE_MIX) {
            return AudioPlayer.AudioStreamType.SINGLE_MIX;
        } else {
            return AudioPlayer.AudioStreamType.NORMAL;
        }
    }

    /**
     * Unlike release, this keeps the engine initialized; it cancels and pauses, then reports
     * onSpeechFinish itself instead of relying on the player.
     */
    @Override
    public void cleanCurSpeech() {
        if (nui_tts_instance != null) {
            nui_tts_instance.cancelTts("");
        }
        if (mAudioTrack != null) {
            mAudioTrack.pause();
        }
        if (iTextToSpeechListener != null)
            iTextToSpeechListener.onSpeechFinish();
    }

    @Override
    public void destroy() {
        initialized = false;
        release();
    }

    /**
     * Cancel comes before tts_release so the running task stops first; this runs on every toSpeech
     * as well as on destroy.
     */
    public void release() {
        if (nui_tts_instance != null) {
            nui_tts_instance.cancelTts("");
            nui_tts_instance.tts_release();
        }
        if (mAudioTrack != null)
            mAudioTrack.stop();
        initialized = false;
    }

    /**
     * Returns an empty string if building the JSON fails, and that string is still passed to the
     * engine. The workspace is the engine's model path, and the device id comes from Build.SERIAL.
     */
    private String genTicket(String workspace, String appKey, String token) {
        String ret = "";
        try {
            JSONObject object = new JSONObject();
            object.put("app_key", appKey);
            object.put("token", token);
            object.put("device_id", Build.SERIAL);
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            object.put("workspace", workspace);
            object.put("mode_type", "2");
            ret = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
}

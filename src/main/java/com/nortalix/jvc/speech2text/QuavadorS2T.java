/*
 * Wraps a cloud real-time speech recognition engine as a process-wide singleton and turns its
 * results into Transcribe objects posted to a caller-supplied Handler. initQuavador authorizes the
 * SDK asynchronously. Only on success does it create the engine and start recognition, so stop,
 * pause and destroy do nothing until that callback has run. Results arrive on the inner listener
 * and are parsed from JSON. While recordStatus is 1, each is sent as a HANDLER_XUNFEI_MSG message
 * whose start time is starttime plus the segment's bg offset. resumeQuavaDor discards the engine
 * and builds a new one.
 */
package com.nortalix.jvc.speech2text;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.DUILiteConfig;
import com.quavador.DUILiteSDK;
import com.quavador.export.engines2.AICloudLASRRealtimeEngine;
import com.quavador.export.intent.AICloudLASRRealtimeIntent;
import com.quavador.export.listeners.AILASRRealtimeListener;
import com.nortalix.common.model.Transcribe;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class QuavadorS2T {
    /**
     * Only "cn" keeps the default resource in startQuavaDor; any other value selects "aitranson".
     * The value is also sent as the "lang" extra parameter.
     */
    private String lang = "cn";//语言类型
    private int recordStatus = 1;//1:录音中 2:不录音了，过滤汇报数据
    private AICloudLASRRealtimeEngine mEngine;
    private AICloudLASRRealtimeIntent mAICloudLASRRealtimeIntent;
    /**
     * Set by the SDK init callbacks; stop, destroy and pause check it before touching the engine.
     */
    private boolean isQuavaDorInitSuccess;
    private Handler mHandler;
    /**
     * Millisecond base time to which each result's bg offset is added to produce its wall-clock
     * start time.
     */
    private long starttime;

    private static QuavadorS2T INST;

    private QuavadorS2T(Handler handler, long starttime) {
        this.mHandler = handler;
        this.starttime = starttime;

    }

    /**
     * Later calls return that same instance, set to their handler and starttime.
     */
    public static QuavadorS2T getInstance(Handler handler, long starttime) {
        // The first call constructs the instance. Later calls overwrite its handler and starttime,
        // so results from an engine that is already running go to the newest handler.
        if (INST == null) {
            synchronized (QuavadorS2T.class) {
                INST = new QuavadorS2T(handler, starttime);
            }
        } else {
            INST.mHandler = handler;
            INST.starttime = starttime;
        }
        return INST;
    }

    /**
     * 设置转译状态
     *
     * @param isStart 转译状态
     */
    public void setStart(boolean isStart) {
        // Only affects forwarding in parse; the engine keeps running and its results are still
        // received and logged.
        recordStatus = isStart ? 1 : 2;
    }

    /**
     * 初始化识别模块
     */
    public void initQuavador(Context context) {
        DUILiteConfig duiliteConfig = new DUILiteConfig("YOUR_API_KEY", "YOUR_PRODUCT_ID", "YOUR_PRODUCT_KEY", "YOUR_PRODUCT_SECRET");
        // initQuavador returns before either callback runs, and the engine is built only from
        // success.
        DUILiteSDK.init(context, duiliteConfig, new DUILiteSDK.InitListener() {
            @Override
            public void success() {
                LogUtil.i("思必驰在线语音转文字授权成功");
                isQuavaDorInitSuccess = true;
                initQuavaDor();
            }

            @Override
            public void error( String s, String s1 ) {
                LogUtil.i("思必驰在线语音转文字授权失败errorCode:" + s + ";errorInfo:" + s1);
                isQuavaDorInitSuccess = false;
            }
        });
    }

    private void initQuavaDor() {
        // Any previous engine must already be destroyed and nulled; resumeQuavaDor does this
        // before calling here.
        mEngine = AICloudLASRRealtimeEngine.createInstance();
        AILASRRealtimeListener aiListener = new AILASRRealtimeListenerImpl();
        mEngine.init(aiListener);
        // Recognition starts in the same call, without waiting for onInit to report a status.
        startQuavaDor();
    }

    /**
     * 开启转译
     */
    private void startQuavaDor() {
        mAICloudLASRRealtimeIntent = new AICloudLASRRealtimeIntent();
        mAICloudLASRRealtimeIntent.setUseTxtSmooth(false);
        mAICloudLASRRealtimeIntent.setUseTProcess(true);
        mAICloudLASRRealtimeIntent.setUseSensitiveWdsNorm(false);
        // 语言类型设置
        mAICloudLASRRealtimeIntent.setRes(lang.equals("cn") ? null : "aitranson");
        mAICloudLASRRealtimeIntent.setForwardAddresses(null);
        mAICloudLASRRealtimeIntent.setAudioType(AICloudLASRRealtimeIntent.PCM_ENCODE_TYPE.OGG);
        mAICloudLASRRealtimeIntent.setUseCustomFeed(false);//为true时，使用自定义音频源
        mAICloudLASRRealtimeIntent.putExtraParam("lang", lang);
        mEngine.start(mAICloudLASRRealtimeIntent);
    }

    /**
     * 停止转译
     */
    public void stopQuavaDor() {
        // Does nothing if authorization failed or has not finished yet.
        if (isQuavaDorInitSuccess && mEngine != null) {
            mEngine.stop();
        }
    }

    /**
     * 销毁转译
     */
    public void destroyQuavaDor() {
        if (isQuavaDorInitSuccess && mEngine != null) {
            mEngine.destroy();
        }
    }

    /**
     * 暂停转译
     */
    public void pauseQuavaDor() {
        if (isQuavaDorInitSuccess && mEngine != null) {
            // Pausing cancels the current engine. Resuming does not restart it but replaces it
            // with a fresh one.
            mEngine.cancel();
        }
    }

    /**
     * 恢复转译
     */
    public void resumeQuavaDor() {
        // Unlike the other controls, this is not gated on isQuavaDorInitSuccess.
        if (mEngine != null) {
            // The old engine is destroyed and dropped before initQuavaDor creates, initializes and
            // starts a new one with a new intent.
            mEngine.destroy();
            mEngine = null;
        }
        initQuavaDor();
    }

    private class AILASRRealtimeListenerImpl implements AILASRRealtimeListener {

        @Override
        public void onError( AIError aiError ) {
            //转文字错误回调
            LogUtil.i("onError:" + aiError.toString());

        }

        @Override
        public void onResults( AIResult aiResult ) {
            LogUtil.i("思必驰 onResult：" + System.currentTimeMillis());
            int type = aiResult.getResultType();

            // 0: JSON结果
            if (type == 0) {
                String result = (String) aiResult.getResultObject();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt and getJSONObject throw if errno or data is missing. In that case the
                    // result is reported through sentryMessage and never reaches parse.
                    int errno = jsonObject.getInt("errno");
                    JSONObject dataObj = jsonObject.getJSONObject("data");
                    LogUtil.i("onResults:" + result);
                    parse(dataObj, errno);
                } catch (JSONException e) {
                    BaseAppUtils.sentryMessage(e);
                }
            }

        }

        @Override
        public void onInit( int status ) {
            // Status is only logged; nothing here blocks or retries the start issued in
            // initQuavaDor.
            if (status == 0) {
                LogUtil.i("onInit:success");
            } else {
                LogUtil.i("onInit:fail_code:" + status);
            }
        }

        @Override
        public void onReadyForSpeech() {
            LogUtil.i("onReadyForSpeech:请说话");
        }

        @Override
        public void onResultDataReceived( byte[] bytes, int i ) {
            LogUtil.i("思必驰 onResultDataReceived：" + System.currentTimeMillis() + ";" + bytes.toString() + ";" + i);
        }

        @Override
        public void onRawDataReceived( byte[] bytes, int i ) {
            LogUtil.i("思必驰 onRawDataReceived：" + System.currentTimeMillis() + ";" + bytes.toString() + ";" + i);
        }
    }

    private void parse( JSONObject data, int errno ) {
        //如果转文本暂停了，就过滤转文本回来的数据
        if (recordStatus == 1 && (errno == 0 || errno == 8)) {
            try {
                String sessionId = data.getString("sessionId");
                // sessionId, bg and speaker are required; a missing one throws and no message is
                // sent. ed, var and onebest default to empty strings.
                String bg = String.valueOf(data.getInt("bg"));
                String ed = data.has("ed") ? String.valueOf(data.getString("ed")) : "";
                String var = data.has("var") ? data.getString("var") : "";
                String onebest = data.has("onebest") ? data.getString("onebest") : "";
                String speaker = String.valueOf(data.getInt("speaker"));

                Transcribe transcribe = new Transcribe();
                transcribe.setSessionId(sessionId);
                transcribe.setBg(bg);
                transcribe.setEd(ed);
                transcribe.setVar(var);
                transcribe.setType(errno == 0 ? "0" : "1");
                transcribe.setOnebest(onebest);
                transcribe.setSpeaker(speaker);
                // bg的单位是毫秒，需要转化成时间
                transcribe.setCurrentStartTime(DateUtil.getDateFromTimestamp(starttime + Long.parseLong(bg), DateUtil.HH_MM_SS));

                Message message = new Message();
                message.what = Constant.HANDLER_XUNFEI_MSG;
                message.obj = transcribe;
                // Each accepted result goes to whichever handler the latest getInstance call
                // supplied.
                mHandler.sendMessage(message);
            } catch (JSONException e) {
                BaseAppUtils.sentryMessage(e);
            }
        }
    }

}

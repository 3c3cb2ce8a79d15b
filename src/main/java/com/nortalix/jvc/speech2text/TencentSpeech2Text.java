/*
 * Streams a recorded PCM or WAV file to a speech-recognition WebSocket service and turns its
 * results into Transcribe messages for a Handler. getInstance keeps one instance and, on later
 * calls, points it at a new file, Handler and start time. init builds a signed wss URL and
 * connects, registering a callback that parses results or reconnects on error. The caller uploads
 * by calling sendRecordingData repeatedly: each call sends the next 2048 bytes from offset
 * didUpload and posts HANDLER_XUNFEI_SEND, and once the file is exhausted it sends an end message
 * instead.
 */
package com.nortalix.jvc.speech2text;

import android.os.Handler;
import android.os.Message;

import com.nortalix.common.model.Transcribe;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.socket.WebSocketHandler;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.http.socket.ConnectStatus;
import com.nortalix.lib_base.http.socket.WebSocketCallBack;
import com.nortalix.lib_base.ifly.NRTSignature;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.MiscUtil;

import java.io.RandomAccessFile;
import java.net.URLEncoder;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TencentSpeech2Text {

    /**
     * These fill the URL's path and query, and the secret key is the HMAC key for the signature.
     */
    String appid = "YOUR_APP_ID";
    String secretid = "YOUR_SECRET_ID";
    String secretKey = "YOUR_SECRET_KEY";
    public WebSocketHandler webSocketHandler;
    private String filePathPCM;
    private Handler mHandler;
    /**
     * Result of the latest read, -1 once the end of the file is reached.
     */
    private int len = -1;

    private long lastTs = 0;

    /**
     * For 16 kHz 16-bit mono audio as PCMUtil records it, 2048 bytes are 1024 samples, or 64 ms.
     */
    private final static int CHUNCKED_SIZE = 2048;

    /**
     * Byte offset into the file of the next chunk to send.
     */
    private int didUpload = 0;
    /**
     * Epoch milliseconds to which parse adds each result's start offset.
     */
    long starttime;
    private static TencentSpeech2Text INST;

    /**
     * Later calls return the same instance, set to their arguments and read from the file's start.
     */
    public static TencentSpeech2Text getInstance(String filePath, Handler handler, long startTime) {
        // The first call constructs the instance; later calls overwrite its fields instead.
        if (INST == null) {
            synchronized (TencentSpeech2Text.class) {
                INST = new TencentSpeech2Text(filePath, handler, startTime);
            }
        } else {
            INST.filePathPCM = filePath;
            INST.mHandler = handler;
            INST.starttime = startTime;
            INST.didUpload = 0;
        }
        return INST;
    }

    private TencentSpeech2Text(String filePath, Handler handler, long startTime) {
        this.filePathPCM = filePath;
        this.mHandler = handler;
        this.starttime = startTime;
    }

    public void init() {
        // Seconds since the epoch; the signed query carries both this and the expiry one day
        // later.
        long ts = System.currentTimeMillis() / 1000;
        long expired = ts + 24 * 60 * 60;  // 签名有效期：1天
        long nonce = MiscUtil.getRandomInt(10);
        String engineModelType = "16k_zh";
        String voiceFormat = "1";
        String voiceId = MiscUtil.getRandomString(16);
        String filterDirty = "0";
        String filterModel = "0";
        String filterPunc = "0";

        String needvad = "1";

        String filterDirtyStr = "&filter_dirty=" + filterDirty;
        String filterModelStr = "&filter_modal=" + filterModel;
        String filterPuncStr = "&filter_punc=" + filterPunc;

        String getUrl = "asr.cloud.tencent.com/asr/v2/"
                + appid + "?"
                + "engine_model_type=" + engineModelType +
                "&expired=" + expired + filterDirtyStr + filterModelStr + filterPuncStr +
                "&needvad=" + needvad +
                "&nonce=" + nonce +
                "&secretid=" + secretid +
                "&timestamp=" + ts + "&voice_format=" + voiceFormat +
                "&voice_id=" + voiceId;


        // 签名失败时沿用未签名的地址
        String url = getUrl;
        String signature;
        try {

            // HMAC-SHA1 over the URL text with secretKey, Base64 encoded, then URL encoded so it
            // can sit in the query.
            signature = URLEncoder.encode(NRTSignature.newStringByBase64(NRTSignature.hmacSHA1Signature(secretKey, getUrl)), "utf-8");
            url = "wss://" + getUrl + "&signature=" + signature;
            LogUtil.i("signa:" + signature + "\nurl:" + url);
        } catch (Exception e) {
            BaseAppUtils.sentryMessage(e);
        }

        initWebSocket(url);
    }

    private void initWebSocket(String url) {
        // The callback is set before connect so that the first messages from the server are
        // handled.
        webSocketHandler = WebSocketHandler.getInstance(url);
        webSocketHandler.setSocketIOCallBack(new WebSocketCallBack() {
            @Override
            public void onOpen() {
            }

            @Override
            public void onMessage(String msg) {
                try {
                    JSONObject json = new JSONObject(msg);
                    // A missing code or message throws JSONException, which drops the whole
                    // message after reporting it.
                    int code = json.getInt("code");
                    String messageID = json.getString("message");
                    String voice_id = json.optString("voice_id");
                    json.optString("message_id");
                    int isFinal = json.optInt("final");
                    JSONObject mJsOb = json.optJSONObject("result");
                    // On a non-zero code, unless DataHandle allows the socket to close, starttime
                    // is reset and init builds a new signed URL with a fresh nonce and voice id
                    // and reconnects; the error text is posted either way.
                    if (code != 0) {
                        if (!DataHandle.getIns().isTranscribeWsCanClosed()) {
                            starttime = System.currentTimeMillis();
                            init();
                        }
                        //发送服务器异常提示
                        Message mesg = new Message();
                        mesg.what = Constant.HANDLER_XUNFEI_ERROR;
                        mesg.obj = messageID;
                        mHandler.sendMessage(mesg);
                    } else {
                        // Only non-final messages that carry a voice id and a result object are
                        // parsed.
                        if (!BaseStringUtil.isStringEmpty(voice_id) && isFinal != 1 && mJsOb != null) {
                            parse(mJsOb);
                        }
                    }
                } catch (JSONException e) {
                    BaseAppUtils.sentryMessage(e);
                }
            }

            @Override
            public void onMessage(byte[] data) {

            }

            @Override
            public void onMessage(int connectedSuccess) {

            }

            @Override
            public void onMessage(int requestCode, String msg) {

            }

            @Override
            public void onConnectError(Throwable ex) {

            }

            @Override
            public void onClosing() {

            }
        });
        webSocketHandler.connect();
    }

    /**
     * The file is reopened on every call and read from didUpload, so calls must come one at a time
     * to keep offsets in step. E.g. a 5000-byte file sends 2048, 2048 and 904 bytes on three
     * calls, and the fourth call sends the end message.
     */
    public void sendRecordingData() {
        LogUtil.i("didUpload:" + didUpload + ";fileSize:" + FileUtils.getFileSize(filePathPCM));
        byte[] data = new byte[CHUNCKED_SIZE];
        try (RandomAccessFile file = new RandomAccessFile(filePathPCM, "r")) {
            file.seek(didUpload);
            boolean isWav = FileUtils.getFileExtension(filePathPCM).equalsIgnoreCase("wav");
            len = file.read(data);
            if (len != -1) {
                // Taken before didUpload advances, so only the chunk at offset 0 counts as first.
                boolean isFirstChunk = didUpload == 0;
                didUpload += len;
                if (len < CHUNCKED_SIZE) {
                    LogUtil.i("Len:" + len);
                    byte[] midDar = Arrays.copyOfRange(data, 0, len);
                    webSocketHandler.send(midDar);
                } else {
                    // The 44-byte WAV header is dropped from the first full chunk, sending 2004
                    // bytes; didUpload has already advanced 2048, so the header is never read
                    // again.
                    if (isWav && isFirstChunk) {
                        LogUtil.i("wav去头");
                        byte[] noHead = new byte[CHUNCKED_SIZE - 44];  //获取到数组的内容后，把wav格式前面的44位去除
                        System.arraycopy(data, 44, noHead, 0, CHUNCKED_SIZE - 44);
                        webSocketHandler.send(noHead);
                    } else {
                        webSocketHandler.send(data);
                    }
                }
                // Posted after each chunk so the Handler can arrange the next call.
                mHandler.sendEmptyMessage(Constant.HANDLER_XUNFEI_SEND);
            } else {
                // Each call made at end of file sends the end message again.
                sendRecordEndMsg();
            }
        } catch (Exception e) {
            BaseAppUtils.sentryMessage(e);
        }
    }

    private void sendRecordEndMsg() {
        String endMessage = "{\"type\": \"end\"}";
        if (webSocketHandler != null) {
            webSocketHandler.send(endMessage.getBytes());
        }
        LogUtil.i("发送结束标识完成");
    }

    private void closeWebsocket() {
        if (webSocketHandler.getStatus() == ConnectStatus.Open) webSocketHandler.close();
    }

    /*
     * 解析语音识别结果，并显示
     */

    private void parse(JSONObject jsonObject) {
        try {
            // Any missing field throws, and that result is dropped after logging.
            int sliceType = jsonObject.getInt("slice_type");
            int index = jsonObject.getInt("index");
            int startTime = jsonObject.getInt("start_time");
            int endTime = jsonObject.getInt("end_time");
            String voiceText = jsonObject.getString("voice_text_str");
            int wordSize = jsonObject.getInt("word_size");
            JSONArray wordArray = jsonObject.getJSONArray("word_list");
            Transcribe transcribe = new Transcribe();
            transcribe.setBg(String.valueOf(startTime));
            transcribe.setEd(String.valueOf(endTime));
            // slice_type 2 gives type "0" with the text in onebest; any other value gives "1" with
            // the text in var.
            transcribe.setType(sliceType == 2 ? "0" : "1");
            if (transcribe.getType().equals("1")) {
                transcribe.setVar(voiceText);
            } else {
                transcribe.setOnebest(voiceText);
            }
            transcribe.setSpeaker("0");
            // The result's start_time is added as milliseconds to starttime, e.g. 1500 shows a
            // time 1.5 s after recording began.
            transcribe.setCurrentStartTime(DateUtil.getDateFromTimestamp(starttime + Long.parseLong(transcribe.getBg()), DateUtil.HH_MM_SS));
            Message message = new Message();
            message.what = Constant.HANDLER_XUNFEI_MSG;
            message.obj = transcribe;
            mHandler.sendMessage(message);
        } catch (JSONException e) {
            BaseAppUtils.sentryMessage(e);
            LogUtil.i("解析出错：" + e.getLocalizedMessage());
        }

    }

}

/*
 * Streams a recorded PCM or WAV file to a real-time speech-recognition WebSocket and relays its
 * results to an Android Handler. init signs the request and connects through WebSocketHandler. A
 * server reply with action "started" sends the first chunk. Each sendRecordingData call sends at
 * most one 1280-byte chunk from the saved offset and posts a send message, so another call is
 * needed for each following chunk. Recognition results are turned into Transcribe objects and
 * posted to the same Handler. One shared instance holds the offset, path, handler and start time.
 */
package com.nortalix.jvc.speech2text;

import android.os.Handler;
import android.os.Message;

import com.nortalix.common.model.Transcribe;
import com.nortalix.common.socket.WebSocketHandler;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.http.socket.ConnectStatus;
import com.nortalix.lib_base.http.socket.WebSocketCallBack;
import com.nortalix.lib_base.ifly.NRTSignature;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.MD5Utils;

import java.io.RandomAccessFile;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton holding the upload state for one file at a time, with the offset kept across
 * sendRecordingData calls.
 */
public class XunfeiSpeech2Text {

    private static XunfeiSpeech2Text INST;
    private String filePathPCM;
    private Handler mHandler;

    private XunfeiSpeech2Text(String filePathPCM, Handler mHandler, long starttime) {
        this.filePathPCM = filePathPCM;
        this.mHandler = mHandler;
        this.starttime = starttime;
    }

    /**
     * Creates the instance once under the class lock. Later calls overwrite path, handler and
     * start time on the same object, so every holder sees the newest values. The upload offset is
     * not reset here; init does that.
     */
    public static XunfeiSpeech2Text getInstance(String filePathPCM, Handler mHandler, long starttime) {

        synchronized (XunfeiSpeech2Text.class) {
            if (INST == null) {
                INST = new XunfeiSpeech2Text(filePathPCM, mHandler, starttime);
            } else {
                INST.filePathPCM = filePathPCM;
                INST.mHandler = mHandler;
                INST.starttime = starttime;
            }
        }
        return INST;
    }

    /**
     * Upper bound on bytes read and sent per sendRecordingData call.
     */
    private static final int CHUNCKED_SIZE = 1280;
    /**
     * Byte offset into the file already read, including any WAV header bytes that were skipped.
     * init resets it to 0 and each successful read advances it.
     */
    private int didUpload;
    private int len = -1;
    private long lastTs = 0;
    /**
     * Set on every sendRecordingData call. At end of file, false sends the end marker and true
     * only re-posts the send message.
     */
    boolean isStarted;
    public WebSocketHandler webSocketHandler;
    /**
     * Base value that each result's bg offset is added to before formatting.
     */
    long starttime;


    /**
     * Starts a new session: resets the file offset, signs, then connects.
     */
    public void init() {
        didUpload = 0;
        long ts = System.currentTimeMillis() / 1000;
        String appId = "YOUR_APP_ID";
        // MD5 of the app id joined with the timestamp in seconds is the text that gets signed.
        String md5 = MD5Utils.getMD5String(appId + ts);
        String apiKey = "YOUR_API_KEY";
        String signa = "";
        try {
            // signa is Base64 of HMAC-SHA1 keyed by the API key. If signing throws, the error is
            // reported and the connection is still attempted with signa as initialised.
            signa = NRTSignature.newStringByBase64(NRTSignature.hmacSHA1Signature(apiKey, md5));
            LogUtil.i("ts:" + ts +
                    ";md5:" + md5
            );
        } catch (Exception e) {
            BaseAppUtils.sentryMessage(e);
            LogUtil.i("hmacsha1.e:" + e.getLocalizedMessage());
        }
        initWebSocket("ws://rtasr.xfyun.cn/v1/ws" + "?appid=" + appId +
                "&ts=" + ts +
                "&signa=" + signa +
                "&pd="
        );
    }

    /**
     * The callback is set before connect, so it is in place before any reply can arrive. Only text
     * messages are acted on.
     */
    private void initWebSocket(String url) {
        webSocketHandler = WebSocketHandler.getInstance(url);
        webSocketHandler.setSocketIOCallBack(new WebSocketCallBack() {
            @Override
            public void onOpen() {


            }

            @Override
            public void onMessage(int code, String reason) {

            }

            @Override
            public void onMessage(String text) {
                try {
                    // All five envelope fields are required; a missing one throws JSONException,
                    // which is reported and the message dropped.
                    JSONObject json = new JSONObject(text);

                    String action = json.getString("action");
                    String code = json.getString("code");
                    String data = json.getString("data");
                    String desc = json.getString("desc");
                    String sid = json.getString("sid");

                    // Any code other than "0" closes the socket and posts an error message
                    // carrying desc.
                    if (!code.equals("0")) {
                        closeWebsocket();
                        Message message = new Message();
                        message.what = Constant.HANDLER_XUNFEI_ERROR;
                        message.obj = desc;
                        mHandler.sendMessage(message);
                    } else {
                        switch (action) {
                            // The "started" reply triggers the first chunk, passing true.
                            case "started":
                                sendRecordingData(true);
                                break;
                            case "result":
                                parseXunfeiMsg(data);
                                break;
                            // An "error" action whose code is "0" is ignored.
                            case "error":
                                break;
                        }
                    }
                } catch (JSONException e) {
                    BaseAppUtils.sentryMessage(e);
                }

            }

            @Override
            public void onMessage(byte[] bytes) {

            }

            @Override
            public void onConnectError(Throwable e) {

            }

            @Override
            public void onClosing() {

            }

            @Override
            public void onMessage(int status) {

            }
        });
        webSocketHandler.connect();
    }

    /**
     * Example with a 3000-byte PCM file: calls send 1280, 1280, then 440 bytes (didUpload 3000). A
     * fourth call reads -1 and sends the end marker if isStarted is false.
     */
    public void sendRecordingData(boolean isStarted) {
        this.isStarted = isStarted;
        LogUtil.i("didUpload:" + didUpload + ";fileSize:" + FileUtils.getFileSize(filePathPCM));
        byte[] data = new byte[CHUNCKED_SIZE];
        // The file is reopened on each call and closed by try-with-resources, so the only position
        // carried over is didUpload.
        try (RandomAccessFile rFile = new RandomAccessFile(filePathPCM, "r")) {
            rFile.seek(didUpload);
            boolean isWav = FileUtils.getFileExtension(filePathPCM).equalsIgnoreCase("wav");
            len = rFile.read(data);
            if (len != -1) {
                didUpload += len;
                // A short read sends only the bytes read, not the stale tail of the buffer.
                if (len < CHUNCKED_SIZE) {
                    LogUtil.i("Len:" + len);
                    webSocketHandler.send(Arrays.copyOfRange(data, 0, len));
                } else {
                    // didUpload == len holds only when this read started at offset 0. In that case
                    // the 44-byte WAV header is dropped and 1236 bytes are sent.
                    if (isWav && didUpload == len) {
                        LogUtil.i("wav去头");
                        // WAV格式前44存储数据信息，剥离前44位读取纯音频数据
                        byte[] pcmData = new byte[CHUNCKED_SIZE - 44];
                        System.arraycopy(data, 44, pcmData, 0, pcmData.length);
                        webSocketHandler.send(pcmData);
                    } else {
                        webSocketHandler.send(data);
                    }
                }
                // Signals the Handler after each chunk so the next call can be scheduled.
                mHandler.sendEmptyMessage(Constant.HANDLER_XUNFEI_SEND);
            } else {
                // At end of file with isStarted true, nothing is sent and the send message is
                // re-posted, so a later call re-reads from the same offset.
                if (!this.isStarted) {
                    sendRecordEndMsg();
                } else {
                    mHandler.sendEmptyMessage(Constant.HANDLER_XUNFEI_SEND);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing file or an IO error, is reported and posted as an
            // error with the exception text.
            BaseAppUtils.sentryMessage(e);
            Message message = new Message();
            message.what = Constant.HANDLER_XUNFEI_ERROR;
            message.obj = e.toString();
            mHandler.sendMessage(message);
        }
    }

    /**
     * 发送结束标识
     */
    private void sendRecordEndMsg() {
        if (webSocketHandler != null) {
            webSocketHandler.send("{\"end\": true}".getBytes());
        }
        LogUtil.i("发送结束标识完成");
    }

    private void closeWebsocket() {
        // Closes only an open connection.
        if (webSocketHandler.getStatus() == ConnectStatus.Open) {
            webSocketHandler.close();
        }
    }


    /**
     * data is a nested JSON string. The words of every cw entry are joined in order across rt, ws
     * and cw, with no separators, into one text.
     */
    private void parseXunfeiMsg(String data) {
        try {
            JSONObject json = new JSONObject(data);
            LogUtil.i(json.toString());

            JSONObject cn = json.getJSONObject("cn");
            JSONObject st = cn.getJSONObject("st");
            // The integer seg_id becomes the Transcribe session id.
            String sessionId = String.valueOf(json.getInt("seg_id"));
            String bg = st.getString("bg");
            String ed = st.getString("ed");
            String type = st.getString("type");
            JSONArray rt = st.getJSONArray("rt");

            StringBuilder onebest = new StringBuilder();
            for (int i = 0; i < rt.length(); i++) {
                JSONObject data2 = rt.getJSONObject(i);
                JSONArray ws = data2.getJSONArray("ws");
                for (int i2 = 0; i2 < ws.length(); i2++) {
                    JSONObject str_ws = ws.getJSONObject(i2);
                    int wb = str_ws.getInt("wb");
                    int we = str_ws.getInt("we");
                    JSONArray cw = str_ws.getJSONArray("cw");
                    for (int i3 = 0; i3 < cw.length(); i3++) {
                        JSONObject str_cw = cw.getJSONObject(i3);
                        String word = str_cw.getString("w");
                        String wp = str_cw.getString("wp");
                        onebest.append(word);
                    }
                }
            }
            Transcribe transcribe = new Transcribe();
            transcribe.setSessionId(sessionId);
            transcribe.setBg(bg);
            transcribe.setEd(ed);
            transcribe.setType(type);
            // Type "1" stores the text with setVar; any other type stores it with setOnebest.
            if (type.equals("1")) {
                transcribe.setVar(onebest.toString());
            } else {
                transcribe.setOnebest(onebest.toString());
            }
            transcribe.setSpeaker("0");


            // bg must parse as a long; it is added to starttime, so starttime 1000000 and bg
            // "2500" give 1002500, formatted as HH_MM_SS.
            transcribe.setCurrentStartTime(DateUtil.getDateFromTimestamp(starttime+Long.parseLong(transcribe.getBg()), DateUtil.HH_MM_SS));

            // Posts the Transcribe as the message object.
            Message msg = new Message();
            msg.what = Constant.HANDLER_XUNFEI_MSG;
            msg.obj = transcribe;
            mHandler.sendMessage(msg);

        } catch (JSONException e) {
            BaseAppUtils.sentryMessage(e);
        }
    }

}

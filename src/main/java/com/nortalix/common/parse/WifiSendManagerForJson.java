package com.nortalix.common.parse;

import android.util.Base64;

import com.nortalix.lib_base.util.SPUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON commands sent on the app's websocket.
 */
public class WifiSendManagerForJson {

    /**
     * Asks the server for the user's remaining real-time transcription time
     */
    public static final int WS_CMD_LIMIT = 30006;
    /**
     * The phone introduces itself on a new connection; the reply has the same id
     */
    public static final int WS_PHONE_VERIFIED = 30005;
    /**
     * Asks for the state of the user's recorder device
     */
    public static final int WS_REQUEST_DEVICE_INFO = 30011;
    /**
     * Ends the recording that the user's recorder device is making
     */
    public static final int WS_RECORD_STOP = 30013;
    /**
     * A phone recording: start, pause, resume, stop, a chunk of its audio, a change of its
     * transcription settings, and its deletion. Each reply has the same id.
     */
    public static final int WS_CMD_RECORD_START = 30021;
    public static final int WS_CMD_RECORD_PAUSE = 30022;
    public static final int WS_CMD_RECORD_RESUME = 30023;
    public static final int WS_CMD_RECORD_STOP = 30024;
    public static final int WS_CMD_RECORD_PUSH_STREAM = 30025;
    public static final int WS_PHONE_RECORD_TRANSFORM = 30027;
    public static final int WS_PHONE_RECORD_DELETE = 30028;

    private static final WifiSendManagerForJson ins = new WifiSendManagerForJson();

    public static WifiSendManagerForJson getInstance() {
        return ins;
    }

    private WifiSendManagerForJson() {
    }

    public String wsCmdLimit() {
        JSONObject json = new JSONObject();
        try {
            json.put("msgId", WS_CMD_LIMIT);
            json.put("sessionId", SPUtil.get("sessionId", ""));
            json.put("userId", SPUtil.get("user_id", ""));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    public String wsPhoneVerified() {
        return command(WS_PHONE_VERIFIED);
    }

    public String wsRequestDeviceInfo() {
        return command(WS_REQUEST_DEVICE_INFO);
    }

    public String wsRecordStop() {
        return command(WS_RECORD_STOP);
    }

    /**
     * transcribeType: the kind of transcription; from, to: the spoken and the translation language;
     * status: 0 for a recording made on the phone.
     */
    public String wsCmdRecordStart(int transcribeType, int from, int to, int status) {
        return recordCommand(WS_CMD_RECORD_START, transcribeType, from, to).put("status", status).toString();
    }

    public String wsCmdRecordPause(int transcribeType, int from, int to) {
        return recordCommand(WS_CMD_RECORD_PAUSE, transcribeType, from, to).toString();
    }

    public String wsCmdRecordResume(int transcribeType, int from, int to) {
        return recordCommand(WS_CMD_RECORD_RESUME, transcribeType, from, to).toString();
    }

    public String wsCmdRecordStop(int transcribeType, int from, int to) {
        return recordCommand(WS_CMD_RECORD_STOP, transcribeType, from, to).toString();
    }

    /**
     * A chunk of the recording's PCM audio (Base64 in "data") for live transcription.
     */
    public String wsCmdRecordPushStream(int transcribeType, int from, int to, byte[] pcm, String fileName) {
        return recordCommand(WS_CMD_RECORD_PUSH_STREAM, transcribeType, from, to)
                .put("fileName", fileName)
                .put("data", Base64.encodeToString(pcm, Base64.NO_WRAP)).toString();
    }

    public String wsPhoneRecordTransform(int transcribeType, int status, int from, int to) {
        return recordCommand(WS_PHONE_RECORD_TRANSFORM, transcribeType, from, to).put("status", status).toString();
    }

    public String wsPhoneRecordDelete() {
        return command(WS_PHONE_RECORD_DELETE);
    }

    private String command(int msgId) {
        return json(msgId).toString();
    }

    private Json recordCommand(int msgId, int transcribeType, int from, int to) {
        return json(msgId).put("transcribeType", transcribeType).put("from", from).put("to", to);
    }

    private Json json(int msgId) {
        return new Json().put("msgId", msgId)
                .put("sessionId", SPUtil.get("sessionId", ""))
                .put("userId", SPUtil.get("user_id", ""));
    }

    /**
     * A JSONObject whose put returns it without a checked exception.
     */
    private static class Json {
        private final JSONObject json = new JSONObject();

        Json put(String name, Object value) {
            try {
                json.put(name, value);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        @Override
        public String toString() {
            return json.toString();
        }
    }
}

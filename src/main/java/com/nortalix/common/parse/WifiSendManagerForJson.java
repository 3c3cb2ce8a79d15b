package com.nortalix.common.parse;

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
}

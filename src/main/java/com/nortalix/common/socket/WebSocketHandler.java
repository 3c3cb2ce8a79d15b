package com.nortalix.common.socket;

import com.nortalix.common.model.EventBean;
import com.nortalix.common.util.StringUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * The app's websocket to its server (StringUtil.getWebsocketUrl(), with the session id and token).
 * It connects on first use; messages sent before the socket opens wait for it. Each message from
 * the server is a JSON object whose "msgId" becomes the code of an EventBean posted on the EventBus
 * with the message text as s1.
 */
public class WebSocketHandler {

    private static final String TAG = "WebSocketHandler";

    private static final WebSocketHandler ins = new WebSocketHandler();

    public static WebSocketHandler getInstance() {
        return ins;
    }

    private final OkHttpClient client = new OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .build();
    private WebSocket webSocket;

    private WebSocketHandler() {
    }

    private synchronized WebSocket socket() {
        if (webSocket == null) {
            String url = StringUtil.getWebsocketUrl() + "?sessionId=" + SPUtil.get("sessionId", "")
                    + "&token=" + SPUtil.get("token", "");
            webSocket = client.newWebSocket(new Request.Builder().url(url).build(), listener);
        }
        return webSocket;
    }

    public void send(String message) {
        if (!socket().send(message)) {
            LogUtil.e(TAG, "not sent: " + message);
        }
    }

    /**
     * Sends a binary message: a recorder frame (see WifiSendManagerForByte).
     */
    public void send(byte[] data) {
        if (!socket().send(ByteString.of(data))) {
            LogUtil.e(TAG, "not sent: " + data.length + " bytes");
        }
    }

    public synchronized void close() {
        if (webSocket != null) {
            webSocket.close(1000, "closed by app");
            webSocket = null;
        }
    }

    private final WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onMessage(WebSocket socket, String text) {
            try {
                int msgId = new JSONObject(text).optInt("msgId");
                EventBus.getDefault().post(new EventBean<>(msgId, text));
            } catch (JSONException e) {
                LogUtil.e(TAG, "not JSON: " + text);
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            LogUtil.e(TAG, "failed: " + t);
            synchronized (WebSocketHandler.this) {
                if (webSocket == socket) {
                    webSocket = null;
                }
            }
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            synchronized (WebSocketHandler.this) {
                if (webSocket == socket) {
                    webSocket = null;
                }
            }
        }
    };
}

package com.nortalix.common.socket;

import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.parse.WifiSendManagerForJson;
import com.nortalix.common.statemachine.SocketStateMachine;
import com.nortalix.common.util.StringUtil;
import com.nortalix.lib_base.http.socket.ConnectStatus;
import com.nortalix.lib_base.http.socket.WebSocketCallBack;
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
 * with the message text as s1, and goes to the callback set by setSocketIOCallBack (with its msgId).
 * On opening, the phone introduces itself (30005; the callback does that when one is set); the
 * server's answer puts the SocketStateMachine at CONNECT_AND_VERIFIED until the socket closes.
 * The answer to a phone recording's start (30021) carries the record that the server made for
 * it ("fileId", "fileName"), kept in DataHandle.
 */
public class WebSocketHandler {

    private static final String TAG = "WebSocketHandler";

    private static final WebSocketHandler ins = new WebSocketHandler(null);

    public static WebSocketHandler getInstance() {
        return ins;
    }

    /**
     * A socket to another server (a speech service): a new handler for that address, whose
     * messages go only to its callback.
     */
    public static WebSocketHandler getInstance(String url) {
        return new WebSocketHandler(url);
    }

    private final OkHttpClient client = new OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .build();
    private WebSocket webSocket;
    private volatile ConnectStatus status = ConnectStatus.Closed;
    private volatile WebSocketCallBack callBack;

    private final String url;

    private WebSocketHandler(String url) {
        this.url = url;
    }

    /**
     * The listener of the socket's events: open, messages, close and errors.
     */
    public void setSocketIOCallBack(WebSocketCallBack callBack) {
        this.callBack = callBack;
    }

    public ConnectStatus getStatus() {
        return status;
    }

    /**
     * Opens the socket if it is not open or opening.
     */
    public void connect() {
        socket();
    }

    /**
     * Drops the current socket, if any, and opens a new one.
     */
    public void reConnect() {
        close();
        connect();
    }

    private synchronized WebSocket socket() {
        if (webSocket == null) {
            status = ConnectStatus.Connecting;
            String url = this.url != null ? this.url : StringUtil.getWebsocketUrl() + "?sessionId="
                    + SPUtil.get("sessionId", "") + "&token=" + SPUtil.get("token", "");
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
     * Sends a command whose reply carries msgId.
     */
    public void send(String message, int msgId) {
        LogUtil.i(TAG, "send " + msgId);
        send(message);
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
            status = ConnectStatus.Closing;
            webSocket.close(1000, "closed by app");
            webSocket = null;
            status = ConnectStatus.Closed;
            closed();
        }
    }

    /** The app's socket is no longer verified once it closes. */
    private void closed() {
        if (url == null) {
            SocketStateMachine.get().verified(false);
        }
    }

    private final WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            status = ConnectStatus.Open;
            WebSocketCallBack cb = callBack;
            if (cb != null) {
                cb.onOpen();
            } else if (url == null) {
                socket.send(WifiSendManagerForJson.getInstance().wsPhoneVerified());
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            WebSocketCallBack cb = callBack;
            if (cb != null) {
                cb.onMessage(text);
            }
            if (url != null) {
                return;
            }
            try {
                JSONObject json = new JSONObject(text);
                int msgId = json.optInt("msgId");
                if (msgId == WifiSendManagerForJson.WS_PHONE_VERIFIED) {
                    SocketStateMachine.get().verified(true);
                } else if (msgId == WifiSendManagerForJson.WS_CMD_RECORD_START && json.has("fileId")) {
                    DataHandle.getIns().setFileId(json.optInt("fileId"));
                    DataHandle.getIns().setFileName(json.optString("fileName"));
                }
                EventBus.getDefault().post(new EventBean<>(msgId, text));
                if (cb != null) {
                    cb.onMessage(msgId);
                }
            } catch (JSONException e) {
                LogUtil.e(TAG, "not JSON: " + text);
            }
        }

        @Override
        public void onMessage(WebSocket socket, ByteString bytes) {
            WebSocketCallBack cb = callBack;
            if (cb != null) {
                cb.onMessage(bytes.toByteArray());
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            synchronized (WebSocketHandler.this) {
                if (webSocket != socket) {
                    return;
                }
                status = ConnectStatus.Closing;
            }
            WebSocketCallBack cb = callBack;
            if (cb != null) {
                cb.onMessage(code, reason);
                cb.onClosing();
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            LogUtil.e(TAG, "failed: " + t);
            synchronized (WebSocketHandler.this) {
                if (webSocket == socket) {
                    webSocket = null;
                    status = ConnectStatus.Closed;
                    closed();
                }
            }
            WebSocketCallBack cb = callBack;
            if (cb != null) {
                cb.onConnectError(t);
            }
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            synchronized (WebSocketHandler.this) {
                if (webSocket == socket) {
                    webSocket = null;
                    status = ConnectStatus.Closed;
                    closed();
                }
            }
        }
    };
}

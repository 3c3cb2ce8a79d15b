package com.nortalix.lib_base.http.socket;

/**
 * Events of a websocket connection.
 */
public interface WebSocketCallBack {
    void onOpen();

    /** A text frame. */
    void onMessage(String text);

    /** A binary frame. */
    void onMessage(byte[] bytes);

    /** A close or failure code with its reason. */
    void onMessage(int code, String reason);

    /** A state code of the connection. */
    void onMessage(int status);

    void onConnectError(Throwable t);

    void onClosing();
}

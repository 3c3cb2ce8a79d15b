package com.nortalix.common.socket;

import android.content.Context;

/**
 * Starts and ends the app's websocket session.
 */
public class WebSocketManager {

    /**
     * Closes the websocket (on sign-out and when the app ends).
     */
    public static void stopService(Context context) {
        WebSocketHandler.getInstance().close();
    }
}

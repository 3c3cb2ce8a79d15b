package com.nortalix.lib_base.http.socket;

/**
 * The state of a websocket connection.
 */
public enum ConnectStatus {
    Connecting,
    Open,
    Closing,
    Closed
}

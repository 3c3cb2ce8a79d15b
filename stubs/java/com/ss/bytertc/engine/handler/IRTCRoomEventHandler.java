// Stands in for ByteRTC's IRTCRoomEventHandler (room callbacks; every one defaults to nothing).
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.UserInfo;

import java.nio.ByteBuffer;

public abstract class IRTCRoomEventHandler {
    public void onRoomStateChanged(String roomId, String uid, int state, String extraInfo) {
    }

    public void onUserJoined(UserInfo userInfo, int elapsed) {
    }

    public void onRoomBinaryMessageReceived(String uid, ByteBuffer message) {
    }

    public void onTokenWillExpire() {
    }

    public void onPublishPrivilegeTokenWillExpire() {
    }

    public void onSubscribePrivilegeTokenWillExpire() {
    }
}

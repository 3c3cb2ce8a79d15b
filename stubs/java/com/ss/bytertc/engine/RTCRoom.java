// Stands in for ByteRTC's RTCRoom. There is no RTC service to join: joinRoom reports a failed
// room state (NOT_AVAILABLE, never the joined state 0) to the room handler and returns -1.
package com.ss.bytertc.engine;

import com.ss.bytertc.engine.handler.IRTCRoomEventHandler;

public class RTCRoom {
    private final String roomId;
    private IRTCRoomEventHandler handler;

    RTCRoom(String roomId) {
        this.roomId = roomId;
    }

    public void setRTCRoomEventHandler(IRTCRoomEventHandler handler) {
        this.handler = handler;
    }

    public int joinRoom(String token, UserInfo userInfo, RTCRoomConfig config) {
        if (handler != null) {
            handler.onRoomStateChanged(roomId, userInfo.getUid(), RTCVideo.NOT_AVAILABLE,
                    "{\"error\":\"no RTC service\"}");
        }
        return RTCVideo.NOT_AVAILABLE;
    }

    public int updateToken(String token) {
        return RTCVideo.NOT_AVAILABLE;
    }

    public int leaveRoom() {
        return 0;
    }

    public void destroy() {
    }
}

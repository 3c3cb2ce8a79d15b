// Stands in for ByteRTC's RTCRoomConfig (room profile and publish/subscribe switches).
package com.ss.bytertc.engine;

import com.ss.bytertc.engine.type.ChannelProfile;

public class RTCRoomConfig {
    public RTCRoomConfig(ChannelProfile profile, boolean isAutoPublish, boolean isPublishVideo,
                         boolean isAutoSubscribeAudio, boolean isAutoSubscribeVideo) {
    }
}

// Stands in for ByteRTC's ChannelProfile (room profiles).
package com.ss.bytertc.engine.type;

public enum ChannelProfile {
    CHANNEL_PROFILE_CHAT_ROOM
}

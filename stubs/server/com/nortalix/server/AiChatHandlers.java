// Part of the server stand-in (see StubServer): P12 jvc_aichat: the voice chat's RTC configuration.
package com.nortalix.server;

public final class AiChatHandlers {
    private AiChatHandlers() {
    }

    public static void register(StubServer server) {
    }
}

// Part of the server stand-in (see StubServer): P10 jvc_recording: what the recording screens call (speech keys and settings, the new recording's upload).
package com.nortalix.server;

public final class RecordingHandlers {
    private RecordingHandlers() {
    }

    public static void register(StubServer server) {
    }
}

// Part of the server stand-in (see StubServer): P10 jvc_recording: transcription, AI summary, translation, podcasts and the record's speech settings.
package com.nortalix.server;

public final class TranscriptionHandlers {
    private TranscriptionHandlers() {
    }

    public static void register(StubServer server) {
    }
}

// Part of the server stand-in (see StubServer): P11 jvc_records: the record list (cloud and local), folders and labels, import, detail, rename, marks, share, delete and the recycle bin.
package com.nortalix.server;

public final class RecordHandlers {
    private RecordHandlers() {
    }

    public static void register(StubServer server) {
    }
}

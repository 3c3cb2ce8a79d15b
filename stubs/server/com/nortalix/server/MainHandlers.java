// Part of the server stand-in (see StubServer): P16 jvc_main: what MainActivity asks for at its start (functions, colours, personal labels, translation settings, banners, unread notices).
package com.nortalix.server;

public final class MainHandlers {
    private MainHandlers() {
    }

    public static void register(StubServer server) {
    }
}

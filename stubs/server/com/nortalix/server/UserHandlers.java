// Part of the server stand-in (see StubServer): P14 jvc_user: the user's screens (messages, coupons, invites, child accounts, invoices, recharge, feedback, ...).
package com.nortalix.server;

public final class UserHandlers {
    private UserHandlers() {
    }

    public static void register(StubServer server) {
    }
}

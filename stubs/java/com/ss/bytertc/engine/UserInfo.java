// Stands in for ByteRTC's UserInfo (a room member's id and extra info).
package com.ss.bytertc.engine;

public class UserInfo {
    private final String uid;

    public UserInfo(String uid, String extraInfo) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}

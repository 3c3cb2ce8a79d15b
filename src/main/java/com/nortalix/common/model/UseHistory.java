/*
 * Usage record of four package-private int fields, all 0 until set. isLocalMeeting is an int
 * rather than a boolean, so callers compare it with a number; this class gives no meaning to any
 * of the values.
 */
package com.nortalix.common.model;

public class UseHistory {
    int uid;
    int useTime;
    int standbyTime;
    int isLocalMeeting;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public int getStandbyTime() {
        return standbyTime;
    }

    public void setStandbyTime(int standbyTime) {
        this.standbyTime = standbyTime;
    }

    public int getIsLocalMeeting() {
        return isLocalMeeting;
    }

    public void setIsLocalMeeting(int isLocalMeeting) {
        this.isLocalMeeting = isLocalMeeting;
    }
}

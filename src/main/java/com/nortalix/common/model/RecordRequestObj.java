/*
 * Collects seven int settings for a request, set either through the seven-argument constructor or
 * through the no-argument constructor and the setters. It has no logic and checks no ranges, so
 * any int given is stored as it is.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class RecordRequestObj implements Serializable {
    private int transcribeType;
    private int meetingType;
    private int from;
    private int to;
    private int fromF;
    private int toF;
    /**
     * The isRealTimeSave field is an int, not a boolean. Its getter is getIsRealTimeSave, so the
     * bean property name stays isRealTimeSave.
     */
    private int isRealTimeSave;

    public RecordRequestObj() {
    }

    /**
     * Parameter order matters here. All seven are ints, so swapping from and to, or fromF and toF,
     * compiles without error and stores the wrong values.
     */
    public RecordRequestObj(int transcribeType, int meetingType, int from, int to, int fromF, int toF, int isRealTimeSave) {
        this.transcribeType = transcribeType;
        this.meetingType = meetingType;
        this.from = from;
        this.to = to;
        this.fromF = fromF;
        this.toF = toF;
        this.isRealTimeSave = isRealTimeSave;
    }

    public int getTranscribeType() {
        return transcribeType;
    }

    public void setTranscribeType(int transcribeType) {
        this.transcribeType = transcribeType;
    }

    public int getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(int meetingType) {
        this.meetingType = meetingType;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public int getFromF() {
        return fromF;
    }

    public void setFromF(int fromF) {
        this.fromF = fromF;
    }

    public int getToF() {
        return toF;
    }

    public void setToF(int toF) {
        this.toF = toF;
    }

    public int getIsRealTimeSave() {
        return isRealTimeSave;
    }

    public void setIsRealTimeSave(int isRealTimeSave) {
        this.isRealTimeSave = isRealTimeSave;
    }

}

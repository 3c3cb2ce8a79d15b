/*
 * Stores remaining times and remaining storage as longs. Each time getter returns its stored value
 * divided by Constant.timeMultipleL and narrowed to int. The setters take the raw long, so a set
 * followed by a get returns the divided value, not the one passed in.
 */
package com.nortalix.common.model;

import com.nortalix.lib_base.common.Constant;

public class LeftTimeBean {

    /**
     * headsetTime：耳机剩余时间，单位：毫秒
     * generalTime：实时转写及上传录音剩余时间，单位：毫秒
     * recordTime：录制剩余时间
     * realTime：实时时间
     * remainStorage:剩余容量
     */
    private long headsetTime, generalTime, recordTime, realTime, remainStorage;

    /**
     * Long division truncates toward zero before the cast. With a divisor of 1000, a stored 2500
     * gives 2. A quotient outside the int range wraps when cast.
     */
    public int getHeadsetTime() {
        return (int) (headsetTime / Constant.timeMultipleL);
    }

    public void setHeadsetTime(long headsetTime) {
        this.headsetTime = headsetTime;
    }

    public int getGeneralTime() {
        return (int) (generalTime / Constant.timeMultipleL);
    }

    public void setGeneralTime(long generalTime) {
        this.generalTime = generalTime;
    }

    public int getRecordTime() {
        return (int) (recordTime / Constant.timeMultipleL);
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public int getRealTime() {
        return (int) (realTime / Constant.timeMultipleL);
    }

    public void setRealTime(long realTime) {
        this.realTime = realTime;
    }

    /**
     * Unlike the time values, remaining storage is returned exactly as stored, with no division.
     */
    public long getRemainStorage() {
        return remainStorage;
    }

    public void setRemainStorage(long remainStorage) {
        this.remainStorage = remainStorage;
    }
}

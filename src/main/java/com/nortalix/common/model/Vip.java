/*
 * Membership tier description: an int id, voicetime, storage and recycle values kept as strings,
 * an int timestamp and a list of MemberPrice entries. The fields are package-private, so classes
 * in this package can reach them without the accessors.
 */
package com.nortalix.common.model;

import java.util.ArrayList;
import java.util.List;

public class Vip {
    int id;//vip类型 id
    String voicetime;//和翻译的总录音时长
    String storage;
    int timestamp;// timestamp
    String recycle;// 回收期限

    /**
     * Starts empty; setMemberPriceList keeps the caller's reference, null included, so
     * getMemberPriceList may then return null.
     */
    List<MemberPrice> memberPriceList = new ArrayList<>();

    public List<MemberPrice> getMemberPriceList() {
        return memberPriceList;
    }

    public void setMemberPriceList(List<MemberPrice> memberPriceList) {
        this.memberPriceList = memberPriceList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVoicetime() {
        return voicetime;
    }

    public void setVoicetime(String voicetime) {
        this.voicetime = voicetime;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getRecycle() {
        return recycle;
    }

    public void setRecycle(String recycle) {
        this.recycle = recycle;
    }
}

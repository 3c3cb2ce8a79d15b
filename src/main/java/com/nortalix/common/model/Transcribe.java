/*
 * Holds one transcribed line: ids, session data, timing strings, the recognised and translated
 * text, speaker data and keywords, plus lists of attached images and memos. The curSellectIndex
 * and tempId fields start at -1, which their setters' comments give as "none", while the other
 * ints and flags start at 0 or false. The nested Memo and TagImgBean classes are static holders
 * for the two lists. Everything is plain storage: each value changes only through its setter, and
 * nothing keeps the fields consistent with each other.
 */
package com.nortalix.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class Transcribe implements Serializable {
    private int id;
    private String videoid;
    private int videofileid;
    private String userid;
    private String sessionId;
    /**
     * The sessionStartTime and time fields are longs, unlike bg, ed and currentStartTime, which
     * are strings that callers parse themselves.
     */
    private long sessionStartTime;
    private long time;
    private String bg;
    private String ed;
    /**
     * The onebest and translate fields are separate strings, and translate stays null until set.
     */
    private String onebest;
    private String translate;
    private String var;
    private String type;
    private String speaker;
    /**
     * The speaker and speakerName fields are set independently, and nothing here keeps them in
     * step.
     */
    private String speakerName;
    private String currentStartTime;
    private String keywords;
    /**
     * This starts at 0, unlike curSellectIndex, so 0 is both the default and a valid index.
     */
    private int curSpeakIndex;
    /**
     * Starts at -1, the no-row value, so a new line isn't shown as selected before
     * setCurSellectIndex is called.
     */
    private int curSellectIndex = -1;
    /**
     * Starts at -1, so a new line counts as in no template until setTempId assigns an id of 2 or
     * more.
     */
    private int tempId = -1;
    private boolean conversationLeft;
    private boolean hasBindImg;
    /**
     * The field is named isShowLabel, but its accessors are isShowLabel and setShowLabel, so a
     * bean mapper sees the property as showLabel.
     */
    private boolean isShowLabel;
    private int labelNum;
    /**
     * The imageList and memoList fields are null until set, and their setters store the caller's
     * list reference. Callers check for null before iterating.
     */
    private List<TagImgBean> imageList;
    private List<Memo> memoList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public int getVideofileid() {
        return videofileid;
    }

    public void setVideofileid(int videofileid) {
        this.videofileid = videofileid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getSessionStartTime() {
        return sessionStartTime;
    }

    public void setSessionStartTime(long sessionStartTime) {
        this.sessionStartTime = sessionStartTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getEd() {
        return ed;
    }

    public void setEd(String ed) {
        this.ed = ed;
    }

    public String getOnebest() {
        return onebest;
    }

    public void setOnebest(String onebest) {
        this.onebest = onebest;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public String getVar() {
        return var;
    }

    public void setVar(String var) {
        this.var = var;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public String getSpeakerName() {
        return speakerName;
    }

    public void setSpeakerName(String speakerName) {
        this.speakerName = speakerName;
    }

    public String getCurrentStartTime() {
        return currentStartTime;
    }

    public void setCurrentStartTime(String currentStartTime) {
        this.currentStartTime = currentStartTime;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * The row being shown greyed out (long-pressed), or -1.
     */
    public void setCurSellectIndex(int curSellectIndex) {
        this.curSellectIndex = curSellectIndex;
    }

    /**
     * The summary template the line is kept in (2 and up), or -1 when it is in none.
     */
    public void setTempId(int tempId) {
        this.tempId = tempId;
    }

    public int getCurSpeakIndex() {
        return curSpeakIndex;
    }

    public void setCurSpeakIndex(int curSpeakIndex) {
        this.curSpeakIndex = curSpeakIndex;
    }

    public boolean isConversationLeft() {
        return conversationLeft;
    }

    public void setConversationLeft(boolean conversationLeft) {
        this.conversationLeft = conversationLeft;
    }

    public boolean isHasBindImg() {
        return hasBindImg;
    }

    public void setHasBindImg(boolean hasBindImg) {
        this.hasBindImg = hasBindImg;
    }

    public boolean isShowLabel() {
        return isShowLabel;
    }

    public void setShowLabel(boolean isShowLabel) {
        this.isShowLabel = isShowLabel;
    }

    public int getLabelNum() {
        return labelNum;
    }

    public void setLabelNum(int labelNum) {
        this.labelNum = labelNum;
    }

    public List<TagImgBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<TagImgBean> imageList) {
        this.imageList = imageList;
    }

    public List<Memo> getMemoList() {
        return memoList;
    }

    public void setMemoList(List<Memo> memoList) {
        this.memoList = memoList;
    }

    /**
     * Links a memo id to a line through audioTransId. It carries no text of its own.
     */
    public static class Memo implements Serializable {
        private int id;
        private int audioTransId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAudioTransId() {
            return audioTransId;
        }

        public void setAudioTransId(int audioTransId) {
            this.audioTransId = audioTransId;
        }

    }

    /**
     * Pairs an image id with its url. The no-argument constructor is there for mappers, and the
     * two-argument one builds entries directly.
     */
    public static class TagImgBean implements Serializable {
        private int id;
        private String imageUrl;

        public TagImgBean() {
        }

        public TagImgBean(int id, String imageUrl) {
            this.id = id;
            this.imageUrl = imageUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

    }

}

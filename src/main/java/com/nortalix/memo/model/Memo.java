/*
 * Holds one memo as exchanged with the memo service and passed between screens. Gson fills it from
 * responses, with three fields read from differently named JSON keys, and MemoApi reads its
 * getters to build request maps. Several fields, such as isPick, ifChose, ifEdit and
 * editedHighlight, are never sent by MemoApi.
 */
package com.nortalix.memo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Memo implements Serializable {
    int id;//备忘录id
    boolean isPick;//是否播放状态
    /**
     * MemoApi sends this only when it is non-zero, and then it replaces videoId under the same
     * audioId key.
     */
    int audioId;//录音id
    int audioTransId;//翻译id
    String uuid;//UUID
    int colour;//备忘录颜色值
    /**
     * editMemo sends remindTime only when this is exactly 1.
     */
    int isRemind;//是否开启了提醒 1：有提醒
    int isSysClander;//是否开启了系统日历提醒 1:有提醒
    String remindTime;//提醒时间
    String content;//备忘录文本内容
    /**
     * Sent as a raw number by both add calls and by editMemo.
     */
    long addMemoTime;//添加时间戳
    String memoUrl;//音频地址
    String localPath;//本地音频路径
    /**
     * editMemo sends this value as is; ptchMemo sets a status for many memos without a Memo
     * object.
     */
    int status;//状态: 1:未完成,2:完成,3删除
    boolean editedHighlight;//修改高亮
    boolean ifChose;

    String aiStatus;
    /**
     * Only editMemo sends this.
     */
    int advanceMinutes;
    String aiContent;//AI内容


    public String getAiContent() {
        return aiContent;
    }

    public void setAiContent(String aiContent) {
        this.aiContent = aiContent;
    }

    public String getAiStatus() {
        return aiStatus;
    }

    public void setAiStatus(String aiStatus) {
        this.aiStatus = aiStatus;
    }

    public int getAdvanceMinutes() {
        return advanceMinutes;
    }

    public void setAdvanceMinutes(int advanceMinutes) {
        this.advanceMinutes = advanceMinutes;
    }

    public boolean isPick() {
        return isPick;
    }

    public void setPick(boolean pick) {
        isPick = pick;
    }

    public boolean isEditedHighlight() {
        return editedHighlight;
    }

    public void setEditedHighlight(boolean editedHighlight) {
        this.editedHighlight = editedHighlight;
    }

    public boolean isIfChose() {
        return ifChose;
    }

    public void setIfChose(boolean ifChose) {
        this.ifChose = ifChose;
    }

    public int getAudioId() {
        return audioId;
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }

    public int getAudioTransId() {
        return audioTransId;
    }

    public void setAudioTransId(int audioTransId) {
        this.audioTransId = audioTransId;
    }
    /**
     * Not sent by MemoApi and left out of toString.
     */
    boolean ifEdit;


    public boolean isIfEdit() {
        return ifEdit;
    }

    public void setIfEdit(boolean ifEdit) {
        this.ifEdit = ifEdit;
    }

    /**
     * Leaves out isSysClander, videoId, aiStatus, aiContent, advanceMinutes and the pick, choose,
     * edit and highlight flags, so those never show in the printed text.
     */
    @Override
    public String toString() {
        return "Memo{" +
                "id=" + id +
                ", isPick=" + isPick +
                ", audioId=" + audioId +
                ", audioTransId=" + audioTransId +
                ", uuid='" + uuid + '\'' +
                ", colour=" + colour +
                ", isRemind=" + isRemind +
                ", remindTime='" + remindTime + '\'' +
                ", content='" + content + '\'' +
                ", addMemoTime=" + addMemoTime +
                ", memoUrl='" + memoUrl + '\'' +
                ", localPath='" + localPath + '\'' +
                ", status=" + status +
                ", isExpired=" + isExpired +
                ", fileName='" + fileName + '\'' +
                ", videoLocalPath='" + videoLocalPath + '\'' +
                ", videoTimeDuration=" + videoTimeDuration +
                '}';
    }

    /**
     * Gson fills this from the JSON key audioTimeDuration rather than the field name.
     */
    @SerializedName("audioTimeDuration")
    long videoTimeDuration;//录音时长
    /**
     * Read from the JSON key audioLocalPath.
     */
    @SerializedName("audioLocalPath")
    String videoLocalPath;//音频本地地址
    /**
     * addMemo and addAiMemo send this under the audioId key unless audioId is non-zero.
     */
    int videoId;//录音id
    int isExpired;// 是否过期：否 0 是：1
    /**
     * Read from the JSON key title.
     */
    @SerializedName("title")
    String fileName;//文件名称

    public long getVideoTimeDuration() {
        return videoTimeDuration;
    }

    public void setVideoTimeDuration(long videoTimeDuration) {
        this.videoTimeDuration = videoTimeDuration;
    }

    public String getVideoLocalPath() {
        return videoLocalPath;
    }

    public void setVideoLocalPath(String videoLocalPath) {
        this.videoLocalPath = videoLocalPath;
    }

    public long getAddMemoTime() {
        return addMemoTime;
    }

    public void setAddMemoTime(long addMemoTime) {
        this.addMemoTime = addMemoTime;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns "" instead of null, as do the remindTime, content, memoUrl and localPath getters;
     * the fields themselves may still hold null.
     */
    public String getUuid() {
        return uuid == null ? "" : uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getColour() {
        return colour;
    }

    public void setColour(int colour) {
        this.colour = colour;
    }


    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public int getIsSysClander() {
        return isSysClander;
    }

    public void setIsSysClander(int isSysClander) {
        this.isSysClander = isSysClander;
    }

    public String getRemindTime() {
        // An unset time reaches DateUtil in MemoApi as "", and editMemo may send that "" unchanged
        // when conversion yields an empty string.
        return remindTime == null ? "" : remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }


    public String getContent() {
        // MemoApi therefore puts "" rather than null for missing content.
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public String getMemoUrl() {
        return memoUrl == null ? "" : memoUrl;
    }

    public void setMemoUrl(String memoUrl) {
        this.memoUrl = memoUrl;
    }

    public String getLocalPath() {
        return localPath == null ? "" : localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

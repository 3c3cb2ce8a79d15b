/*
 * Holds one recording as the app lists it, mixing server fields with values read from a local
 * audio file; it is Serializable so it can be passed whole. Several getters resolve a value from
 * two places. getFiletime, getLocal_path, getFilesite and isLocalAudio fall back to the nested
 * AudioInfoListBean when the top-level field is empty or zero, so setting audioInfo changes what
 * they return. Many fields have two accessor pairs under different names that share one field, and
 * tags drive hasMarked.
 */
package com.nortalix.common.model;

import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AudioInfo implements Serializable {
    /**
     * Package-private, like uuid, frequency, transcription, bg and tags, so other classes in this
     * package can read and write it without the accessors.
     */
    int id;

    /**
     * Holds the user id: getUuid and getUser_id both return it, and the file constructor fills it
     * from its userId argument.
     */
    String uuid;

    private String title;

    private String site;

    private String participant;

    private int grade;

    /** A device recording that is playing in a list (not sent by the server). */
    private transient boolean deviceRecordFilePlaying;

    /**
     * The field is transient, so Java serialization skips it and a copy restored that way reads
     * false here.
     */
    public boolean isDeviceRecordFilePlaying() {
        return deviceRecordFilePlaying;
    }

    public void setDeviceRecordFilePlaying(boolean deviceRecordFilePlaying) {
        this.deviceRecordFilePlaying = deviceRecordFilePlaying;
    }

    /**
     * Starts as an empty string rather than null, which makes getLocal_path fall through to
     * audioInfo until a real path is set.
     */
    private String localPath = "";

    /**
     * Default "0"; getStarttime also turns a later empty value into "0", while getStartTime
     * returns the raw value.
     */
    private String startTime = "0";

    private String createdAt;

    private int isTrans;

    private int fileState;

    private int transType;

    /**
     * Duration read by getFiletime; zero is treated as unknown and sends that getter to
     * audioInfo's audioTimeDuration instead.
     */
    private int filetime;

    /**
     * Stored as a string with default "0", set and read as-is by setDeviceFileTime and
     * getDeviceFileTime.
     */
    private String deviceFileTime = "0";

    int frequency;

    String transcription;

    String bg = "-1";

    //是否选中
    private boolean isCheck;

    private boolean showSelectIcon;

    //是否显示音波
    private boolean isSeekbarVisible;

    private String keywords;

    private String theme;

    private int listType;

    private int language;

    private int state;

    private int progress;

    private int audioLength;

    private int audioTimeDuration;

    private int isTranslate;

    private int isSeparate;

    /**
     * volatile, so a value written on one thread is visible to readers on another and the 64-bit
     * write is never seen half-done.
     */
    private volatile long startTranTime;

    /**
     * Starts as an empty list; setTagGroupList may replace it with null, which hasMarked treats
     * the same as no tags.
     */
    List<TagGroupBean> tags = new ArrayList<>();

    private boolean isPick;

    private boolean existAiSummary;

    private boolean existAiPodcast;  // 判断 AiPodcast 是否存在

    private int titleStatus;
    private boolean isLocalTrans;  //是否是离线转写结果

    private boolean isEnoughTime;


    private long timeLeft; //Ai所剩余时间

    /**
     * Nested server record that several getters fall back to; while it is null those getters
     * return their own field or a fixed default.
     */
    private AudioInfoListBean audioInfo;

    /**
     * Fields of the older record list: certification state (0 none, 1 passed, 2 under review, 3
     * refused), pinned to top (1), the uploaded files, the transcription type, the file type and
     * the day a recycle-bin file is deleted for good (yyyy-MM-dd).
     */
    private int isauthentication;
    /**
     * Of the older-list fields only videoType has a setter; istop, isauthentication,
     * videoFileinformations, videofiletype and endtime are read-only through this class.
     */
    private int istop;
    /**
     * Starts as an empty list, so getVideoFileinformations returns a list rather than null unless
     * the field is replaced from outside the accessors.
     */
    private List<VideoFile> videoFileinformations = new ArrayList<>();
    private int videoType;
    private int videofiletype;
    private String endtime;

    /**
     * One tag on a recording; hasMarked compares its id with the asterisk folder id. The
     * constructor takes colour, type and id in that order, which is the reverse of the field
     * order, so callers must pass arguments in that order.
     */
    public static class TagGroupBean implements Serializable {
        int id;
        int type;
        String colour;

        public TagGroupBean(String colour, int type, int id) {
            this.colour = colour;
            this.type = type;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getColour() {
            return colour;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }
    }

    /**
     * Server-side audio record whose localPath, audioUrl and audioTimeDuration back the outer
     * getLocal_path, getFilesite, isLocalAudio and getFiletime. Its audioId is a long while the
     * outer id is an int, and its createdAt and language are kept apart from the outer fields of
     * the same names.
     */
    public static class AudioInfoListBean implements Serializable{

        private int id;

        private long audioId;

        private String localPath;

        private String audioUrl;
        private int audioType;
        private int audioLength;
        private int audioTimeDuration;

        private String taskId;

        private int isSync;

        private String optimizeVolumeUrl;

        private String optimizeUrl;

        private String createdAt;

        private int source;

        private int language;

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getOptimizeUrl() {
            return optimizeUrl;
        }

        public void setOptimizeUrl(String optimizeUrl) {
            this.optimizeUrl = optimizeUrl;
        }

        public String getOptimizeVolumeUrl() {
            return optimizeVolumeUrl;
        }

        public void setOptimizeVolumeUrl(String optimizeVolumeUrl) {
            this.optimizeVolumeUrl = optimizeVolumeUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setAudioId(long audioId) {
            this.audioId = audioId;
        }

        public long getAudioId() {
            return audioId;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public String getLocalPath() {
            return localPath;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioType(int audioType) {
            this.audioType = audioType;
        }

        public int getAudioType() {
            return audioType;
        }

        public void setAudioLength(int audioLength) {
            this.audioLength = audioLength;
        }

        public int getAudioLength() {
            return audioLength;
        }

        public void setAudioTimeDuration(int audioTimeDuration) {
            this.audioTimeDuration = audioTimeDuration;
        }

        public int getAudioTimeDuration() {
            return audioTimeDuration;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setIsSync(int isSync) {
            this.isSync = isSync;
        }

        public int getIsSync() {
            return isSync;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public int getSource() {
            return source;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public int getLanguage() {
            return language;
        }
    }


    public int getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(int audioLength) {
        this.audioLength = audioLength;
    }

    public int getAudioTimeDuration() {
        return audioTimeDuration;
    }

    public void setAudioTimeDuration(int audioTimeDuration) {
        this.audioTimeDuration = audioTimeDuration;
    }

    /**
     * Leaves every field at its declared default: localPath "", startTime and deviceFileTime "0",
     * bg "-1", and empty tag and video-file lists.
     */
    public AudioInfo() {

    }

    /**
     * Builds an entry from a file on disk for the given user. The file name must contain a dot:
     * otherwise lastIndexOf returns -1 and substring(0, -1) throws
     * StringIndexOutOfBoundsException.
     */
    public AudioInfo(File file, String userId) {
        // Only the last dot counts, so "meeting.v2.mp3" gives the title "meeting.v2".
        String fileName= file.getName();
        // 标题为去掉扩展名的文件名
        this.title = fileName.substring(0,fileName.lastIndexOf("."));
        // Stores the file's last-modified time converted to UTC and formatted with the
        // YYYY_MM_DD_HH_MM_SS pattern.
        this.createdAt = DateUtil.local2UTC(file.lastModified(),DateUtil.YYYY_MM_DD_HH_MM_SS);
        // Reads the duration from the audio file itself and narrows it to int for filetime.
        this.filetime = (int) FileUtils.getAudioFileVoiceTime(file.getPath());
        this.localPath = file.getPath();
        this.uuid = userId;
        // Marks the entry transcribed (1) only when the transcript file derived from this audio
        // path already exists on disk, and 0 otherwise.
        this.isTrans = new File(FileUtils.getTranscribeFilePath(file.getPath())).exists()  ? 1 : 0;
    }

    /**
     * Builds an entry from values already known; uuid comes from the last argument and isTrans
     * stays 0.
     */
    public AudioInfo(String title, long lastModified, int duration, String userId, String localpath, String uuid) {
        this.title = title;
        this.createdAt = DateUtil.local2UTC(lastModified,DateUtil.YYYY_MM_DD_HH_MM_SS);
        this.filetime = duration;
        this.localPath = localpath;
        this.uuid = uuid;

        // Logs the converted creation time at error level through LogUtil.
        LogUtil.e("addtime:"+createdAt);
    }


    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * getIsTrans and getIstranscribe read the same isTrans field, and both setters write it.
     */
    public int getIsTrans() {
        return isTrans;
    }

    public void setIsTrans(int isTrans) {
        this.isTrans = isTrans;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getFileState() {
        return fileState;
    }

    public void setFileState(int fileState) {
        this.fileState = fileState;
    }

    /**
     * Shares transType with getTranscribetype and setTranscribetype.
     */
    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    /**
     * Returns the raw field with no fallback, unlike getLocal_path.
     */
    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public boolean isExistAiPodcast() {
        return existAiPodcast;
    }

    public void setExistAiPodcast(boolean existAiPodcast) {
        this.existAiPodcast = existAiPodcast;
    }

    public long getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(long timeLeft) {
        this.timeLeft = timeLeft;
    }

    public boolean isExistAiSummary() {
        return existAiSummary;
    }

    public void setExistAiSummary(boolean existAiSummary) {
        this.existAiSummary = existAiSummary;
    }

    public int getTitleStatus() {
        return titleStatus;
    }

    public void setTitleStatus(int titleStatus) {
        this.titleStatus = titleStatus;
    }

    public boolean isLocalTrans() {
        return isLocalTrans;
    }

    public void setLocalTrans(boolean localTrans) {
        isLocalTrans = localTrans;
    }

    public boolean isEnoughTime() {
        return isEnoughTime;
    }

    public void setEnoughTime(boolean enoughTime) {
        isEnoughTime = enoughTime;
    }

    public AudioInfo.AudioInfoListBean getAudioInfo() {
        return audioInfo;
    }

    public void setAudioInfo(AudioInfo.AudioInfoListBean audioInfo) {
        this.audioInfo = audioInfo;
    }

    public int getIsSeparate() {
        return isSeparate;
    }

    public void setIsSeparate(int isSeparate) {
        this.isSeparate = isSeparate;
    }

    public boolean isPick() {
        return isPick;
    }

    public void setPick(boolean pick) {
        isPick = pick;
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes alter this object's tags and
     * what hasMarked sees.
     */
    public List<TagGroupBean> getTagGroupList() {
        return tags;
    }

    public void setTagGroupList(List<TagGroupBean> tagGroupList) {
        this.tags = tagGroupList;
    }

    /**
     * Returns true as soon as one tag's id equals MyEnum.NEW_FOLDER_TYPE.ASTERISK.id, and false
     * for a null or empty list. For example, with tags whose ids are 3 and then the asterisk id,
     * the second pass of the loop returns true.
     */
    public boolean hasMarked(){
        if (tags != null && tags.size() > 0){
            for (int i = 0;i < tags.size(); i++){
                if (tags.get(i).getId() == MyEnum.NEW_FOLDER_TYPE.ASTERISK.id){
                    return  true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // Prints the scalar fields under snake-case key names such as user_id, local_path and
        // addtime, with addtime taken from getAddtime. tags, audioInfo, the AI flags and the
        // older-list fields are not printed.
        return "AudioInfo{" +
                ", id=" + id +
                ", user_id='" + uuid + '\'' +
                ", title='" + title + '\'' +
                ", theme='" + theme + '\'' +
                ", site='" + site + '\'' +
                ", participant='" + participant + '\'' +
                ", grade=" + grade +
                ", local_path='" + localPath + '\'' +
                ", starttime='" + startTime + '\'' +
                ", addtime='" + getAddtime() + '\'' +
                ", isTrans=" + isTrans +
                ", filestate=" + fileState +
                ", transcribetype=" + transType +
                ", filetime='" + filetime + '\'' +
                ", deviceFileTime='" + deviceFileTime + '\'' +
                ", frequency=" + frequency +
                ", transcription='" + transcription + '\'' +
                ", bg='" + bg + '\'' +
                ", isCheck=" + isCheck +
                ", showSelectIcon=" + showSelectIcon +
                ", isSeekbarVisible=" + isSeekbarVisible +
                ", keywords='" + keywords + '\'' +
                ", listType=" + listType +
                ", language='" + language + '\'' +
                ", state=" + state +
                ", progress=" + progress +
                '}';
    }

    public int getIsTranslate() {
        return isTranslate;
    }

    public void setIsTranslate(int isTranslate) {
        this.isTranslate = isTranslate;
    }

    public long getStartTranTime() {
        return startTranTime;
    }

    public void setStartTranTime(long startTranTime) {
        this.startTranTime = startTranTime;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }


    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getTranscription() {
        return transcription;
    }

    public void setTranscription(String transcription) {
        this.transcription = transcription;
    }

    /**
     * Alias pair for transType, shared with getTransType and setTransType.
     */
    public int getTranscribetype() {
        return transType;
    }

    public void setTranscribetype(int transType) {
        this.transType = transType;
    }

    /**
     * Alias pair for fileState, shared with getFileState and setFileState.
     */
    public int getFilestate() {
        return fileState;
    }

    public void setFilestate(int fileState) {
        this.fileState = fileState;
    }


    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isSeekbarVisible() {
        return isSeekbarVisible;
    }

    public void setSeekbarVisible(boolean seekbarVisible) {
        isSeekbarVisible = seekbarVisible;
    }

    /**
     * Alias pair for isTrans, shared with getIsTrans and setIsTrans.
     */
    public int getIstranscribe() {
        return isTrans;
    }

    public void setIstranscribe(int isTrans) {
        this.isTrans = isTrans;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isShowSelectIcon() {
        return showSelectIcon;
    }

    public void setShowSelectIcon(boolean showSelectIcon) {
        this.showSelectIcon = showSelectIcon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Alias pair for uuid, shared with getUuid and setUuid.
     */
    public String getUser_id() {
        return uuid;
    }

    public void setUser_id(String userId) {
        this.uuid = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getParticipant() {
        return participant;
    }

    public void setParticipant(String participant) {
        this.participant = participant;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    /**
     * Returns "" when there is no audioInfo, and otherwise audioInfo's audioUrl as stored, which
     * may itself be null.
     */
    public String getFilesite() {
        return getAudioInfo() == null ? "" : getAudioInfo().getAudioUrl();
    }

    /**
     * Unlike getStartTime, this turns an empty start time into "0"; for example, after
     * setStarttime("") it returns "0".
     */
    public String getStarttime() {
        return BaseStringUtil.isStringEmpty(startTime) ? "0" : startTime;
    }

    public void setStarttime(String startTime) {
        this.startTime = startTime;
    }

    public void setDeviceFileTime(String deviceFileTime) {
        this.deviceFileTime =deviceFileTime;
    }

    public String getDeviceFileTime() {
        return deviceFileTime;
    }

    /**
     * Prefers the top-level duration. When that is 0 it uses audioInfo's audioTimeDuration, or 0
     * if there is no audioInfo. For example, filetime 0 with an audioTimeDuration of 125 returns
     * 125, while filetime 90 returns 90 whatever audioInfo holds.
     */
    public int getFiletime() {
        if (filetime != 0){
            return filetime;
        }

        return getAudioInfo() == null ? 0 : getAudioInfo().getAudioTimeDuration();
    }

    public void setFiletime(int filetime) {
        this.filetime = filetime;
    }

    /**
     * Alias pair for createdAt, shared with getCreatedAt and setCreatedAt.
     */
    public String getAddtime() {
        return createdAt;
    }

    public void setAddtime(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * A non-empty localPath wins. Otherwise this returns audioInfo's localPath, or, when there is
     * no audioInfo, the empty field itself.
     */
    public String getLocal_path() {
        if (!BaseStringUtil.isStringEmpty(localPath)){
            return localPath;
        }else {
            return getAudioInfo() == null ? localPath : getAudioInfo().getLocalPath();
        }
    }

    public void setLocal_path(String localPath) {
        this.localPath = localPath;
    }

    /**
     * True only when audioInfo exists and its audioUrl is empty per BaseStringUtil.isStringEmpty;
     * with no audioInfo it returns false.
     */
    public boolean isLocalAudio() {
        return getAudioInfo() == null ? false : BaseStringUtil.isStringEmpty(getAudioInfo().getAudioUrl());
    }

    public int getIsauthentication() {
        return isauthentication;
    }

    public int getIstop() {
        return istop;
    }

    public List<VideoFile> getVideoFileinformations() {
        return videoFileinformations;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getVideofiletype() {
        return videofiletype;
    }

    public String getEndtime() {
        return endtime;
    }

    /**
     * The language given by its code ("zh", "en", ...), as the older screens pass it.
     */
    public void setLanguage(String language) {
        // Replaces the numeric language with the int that MyEnum.TRANSLATE_LANGUAGE maps the code
        // to, which getLanguage then returns.
        this.language = MyEnum.TRANSLATE_LANGUAGE.getTypeByAlias(language);
    }
}

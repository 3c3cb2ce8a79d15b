/*
 * Holds one row of LOCAL_FILE_ENTITY as plain fields, with getters and setters that
 * LocalFileEntityDao uses to bind and read it. The AudioInfo constructor and convert2AudioInfo
 * translate between a row and the server-side model. The audio URL, sync flag, language and folder
 * tags go into the nested AudioInfoListBean and the tag list, and come back out of them.
 */
package com.nortalix.common.db.entity;

import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.MyEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * One recording kept on this phone (greenDAO entity of table LOCAL_FILE_ENTITY), keyed by the
 * user and the server's audio id (vid). syncStatus 1 means the file is also in the cloud;
 * transStatus holds MyEnum.TRANS_STATE; topStatus 1 is starred; tagId is the user folder (0 none);
 * autoSync marks a file waiting for the automatic upload.
 */
public class LocalFileEntity {

    /**
     * The row id, and the only nullable number; it is null until the row is inserted or matched by
     * uid and vid.
     */
    private Long id;
    private String uid;
    private int vid;
    private String title;
    private String localPath;
    private String audioUrl;
    private int language;
    private int transStatus;
    private int syncStatus;
    private int topStatus;
    private int tagId;
    private boolean isFromImport;
    private boolean autoSync;
    private boolean aiSummary;
    private boolean fromOldVersion;
    private int fileTime;
    private String createTime;

    /**
     * Parameters follow the table's column order, which LocalFileEntityDao.readEntity relies on
     * when it passes each cursor column by position.
     */
    public LocalFileEntity(Long id, String uid, int vid, String title, String localPath, String audioUrl,
                           int language, int transStatus, int syncStatus, int topStatus, int tagId,
                           boolean isFromImport, boolean autoSync, boolean aiSummary, boolean fromOldVersion,
                           int fileTime, String createTime) {
        this.id = id;
        this.uid = uid;
        this.vid = vid;
        this.title = title;
        this.localPath = localPath;
        this.audioUrl = audioUrl;
        this.language = language;
        this.transStatus = transStatus;
        this.syncStatus = syncStatus;
        this.topStatus = topStatus;
        this.tagId = tagId;
        this.isFromImport = isFromImport;
        this.autoSync = autoSync;
        this.aiSummary = aiSummary;
        this.fromOldVersion = fromOldVersion;
        this.fileTime = fileTime;
        this.createTime = createTime;
    }

    /**
     * Lets a caller build a row field by field through the setters.
     */
    public LocalFileEntity() {
    }

    /**
     * The row for a recording the server knows: its ids, title, paths, states and folder. A starred
     * record has topStatus 1; the first other folder tag becomes tagId.
     */
    public LocalFileEntity(AudioInfo info) {
        // id stays null here; LocalFileDbManager.insertOrReplace fills it from any existing row
        // with the same uid and vid. isFromImport and fromOldVersion stay false.
        this.uid = info.getUser_id();
        this.vid = info.getId();
        this.title = info.getTitle();
        this.localPath = info.getLocal_path();
        AudioInfo.AudioInfoListBean inner = info.getAudioInfo();
        // Without the nested bean, the URL is the empty string, which makes syncStatus 0 below,
        // and the language falls back to the outer record's value.
        this.audioUrl = inner == null ? "" : inner.getAudioUrl();
        this.language = inner == null ? info.getLanguage() : inner.getLanguage();
        this.transStatus = info.getIstranscribe();
        // A file counts as in the cloud (1) only when it has a non-empty URL;
        // LocalFileDbManager.updateAudioUrl uses the same rule.
        this.syncStatus = audioUrl == null || audioUrl.isEmpty() ? 0 : 1;
        // isSync 0 on the server record becomes autoSync true; a missing bean gives false.
        this.autoSync = inner != null && inner.getIsSync() == 0;
        this.aiSummary = info.isExistAiSummary();
        this.fileTime = info.getFiletime();
        this.createTime = info.getAddtime();
        if (info.getTagGroupList() != null) {
            for (AudioInfo.TagGroupBean tag : info.getTagGroupList()) {
                // Example: tags [ASTERISK, a, b], with a and b both above RECYCLE_BIN's id, give
                // topStatus 1 and tagId a, because the tagId == 0 test stops after the first
                // match. Any other id up to RECYCLE_BIN's is skipped.
                if (tag.getId() == MyEnum.NEW_FOLDER_TYPE.ASTERISK.id) {
                    topStatus = 1;
                } else if (tagId == 0 && tag.getId() > MyEnum.NEW_FOLDER_TYPE.RECYCLE_BIN.id) {
                    tagId = tag.getId();
                }
            }
        }
    }

    /**
     * The AudioInfo this row stands for, with the tags rebuilt from topStatus and tagId.
     */
    public AudioInfo convert2AudioInfo() {
        // Builds the model back from the row. The URL, local path, language and duration also go
        // into the nested bean, with fileTime used as the audio duration.
        AudioInfo info = new AudioInfo();
        info.setUser_id(uid);
        info.setId(vid);
        info.setTitle(title);
        info.setLocal_path(localPath);
        info.setLanguage(language);
        info.setIstranscribe(transStatus);
        info.setExistAiSummary(aiSummary);
        info.setFiletime(fileTime);
        info.setAddtime(createTime);
        AudioInfo.AudioInfoListBean inner = new AudioInfo.AudioInfoListBean();
        inner.setLocalPath(localPath);
        inner.setAudioUrl(audioUrl);
        inner.setLanguage(language);
        inner.setAudioTimeDuration(fileTime);
        // The bean's isSync here carries syncStatus, the cloud flag, rather than autoSync; any
        // value other than 1 becomes 0.
        inner.setIsSync(syncStatus == 1 ? 1 : 0);
        info.setAudioInfo(inner);
        // The tag list is never null. It is empty when the row is neither starred nor filed;
        // otherwise the ASTERISK tag comes first and then the folder.
        List<AudioInfo.TagGroupBean> tags = new ArrayList<>();
        if (topStatus == 1) {
            tags.add(new AudioInfo.TagGroupBean("#ffffff", MyEnum.NEW_FOLDER_TYPE.ASTERISK.id, MyEnum.NEW_FOLDER_TYPE.ASTERISK.id));
        }
        if (tagId != 0) {
            // Passes tagId as both numeric arguments, with an empty string where the star tag
            // passes "#ffffff".
            tags.add(new AudioInfo.TagGroupBean("", tagId, tagId));
        }
        info.setTagGroupList(tags);
        return info;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(int transStatus) {
        this.transStatus = transStatus;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public int getTopStatus() {
        return topStatus;
    }

    public void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public boolean getIsFromImport() {
        return isFromImport;
    }

    public void setIsFromImport(boolean isFromImport) {
        this.isFromImport = isFromImport;
    }

    public boolean getAutoSync() {
        return autoSync;
    }

    public void setAutoSync(boolean autoSync) {
        this.autoSync = autoSync;
    }

    public boolean getAiSummary() {
        return aiSummary;
    }

    public void setAiSummary(boolean aiSummary) {
        this.aiSummary = aiSummary;
    }

    public boolean getFromOldVersion() {
        return fromOldVersion;
    }

    public void setFromOldVersion(boolean fromOldVersion) {
        this.fromOldVersion = fromOldVersion;
    }

    public int getFileTime() {
        return fileTime;
    }

    public void setFileTime(int fileTime) {
        this.fileTime = fileTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

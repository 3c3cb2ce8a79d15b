/*
 * Describes an audio item to import: a title, a Boolean flag read and written through getApp and
 * setApp, and a nested record of upload details with URL, local path, length and duration. The
 * field comments show the matching key-value shape, with uploadAudioInfo as a nested object.
 * Nothing here validates or converts the values.
 */
package com.nortalix.common.model;

public class ImportAudioInfo {


    /**
     * title :
     * isApp : false
     * uploadAudioInfo : {"audioUrl":"","localPath":"","audioLength":10,"audioTimeDuration":10}
     */

    private String title;
    /**
     * The flag is a boxed Boolean, so it is null until set. getApp returns that null rather than
     * false, and a caller that unboxes it must handle the null case.
     */
    private Boolean isApp;
    private UploadAudioInfoDTO uploadAudioInfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getApp() {
        return isApp;
    }

    public void setApp(Boolean app) {
        isApp = app;
    }

    public UploadAudioInfoDTO getUploadAudioInfo() {
        return uploadAudioInfo;
    }

    public void setUploadAudioInfo(UploadAudioInfoDTO uploadAudioInfo) {
        this.uploadAudioInfo = uploadAudioInfo;
    }

    /**
     * The nested class is static, so its instances need no enclosing ImportAudioInfo and hold no
     * reference to one.
     */
    public static class UploadAudioInfoDTO {
        /**
         * audioUrl :
         * localPath :
         * audioLength : 10
         * audioTimeDuration : 10
         */

        private String audioUrl;
        private String localPath;
        /**
         * Length and duration are boxed Integers, which stay null until set. The class applies no
         * unit or range to either.
         */
        private Integer audioLength;
        private Integer audioTimeDuration;

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public String getLocalPath() {
            return localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public Integer getAudioLength() {
            return audioLength;
        }

        public void setAudioLength(Integer audioLength) {
            this.audioLength = audioLength;
        }

        public Integer getAudioTimeDuration() {
            return audioTimeDuration;
        }

        public void setAudioTimeDuration(Integer audioTimeDuration) {
            this.audioTimeDuration = audioTimeDuration;
        }
    }

}

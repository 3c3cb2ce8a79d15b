/*
 * Holds a podcast list as the server returns it. It has a total count and a records list of
 * PodcastItemBean. Each item holds a name, a creation time, a cover url, an int task status and an
 * audio id. There is no logic.
 */
package com.nortalix.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class PodcastListBean implements Serializable {
    /**
     * The total is stored as given and can differ from records.size().
     */
    private int total;
    private List<PodcastItemBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<PodcastItemBean> getRecords() {
        return records;
    }

    public void setRecords(List<PodcastItemBean> records) {
        this.records = records;
    }

    public static class PodcastItemBean implements Serializable {
        private String name;
        private String createTime;
        private String podcastCoverUrl;
        /**
         * The taskStatus field is an int code, and it reads 0 when its key is absent.
         */
        private int taskStatus;
        /**
         * The audioId field has a getter but no setter, and nothing in this class assigns it. It
         * stays 0 unless something fills it without going through a setter.
         */
        private int audioId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPodcastCoverUrl() {
            return podcastCoverUrl;
        }

        public void setPodcastCoverUrl(String podcastCoverUrl) {
            this.podcastCoverUrl = podcastCoverUrl;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public int getAudioId() {
            return audioId;
        }

    }

}

/*
 * Groups a list of transcript segments under one audioId. Each DataBean segment holds its text in
 * onebest, with videoTransId and sort, and toString turns the whole bean into JSON.
 */
package com.nortalix.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class AudioContentBean implements Serializable {
    private int audioId;
    private List<DataBean> data;

    public AudioContentBean() {
    }

    public AudioContentBean(int audioId, List<DataBean> data) {
        this.audioId = audioId;
        this.data = data;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call and serializes both fields, nested DataBean items
        // included, so logging the bean gives JSON instead of the default object text; Gson's
        // default settings leave null fields out.
        return new com.google.gson.Gson().toJson(this);
    }
    public int getAudioId() {
        return audioId;
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int videoTransId;
        private String onebest;
        /**
         * sort is only stored; the data list keeps the order it was given and is not sorted by
         * this value.
         */
        private int sort;

        public DataBean() {
        }

        public DataBean(int videoTransId, String onebest, int sort) {
            this.videoTransId = videoTransId;
            this.onebest = onebest;
            this.sort = sort;
        }

        public int getVideoTransId() {
            return videoTransId;
        }

        public void setVideoTransId(int videoTransId) {
            this.videoTransId = videoTransId;
        }

        public String getOnebest() {
            return onebest;
        }

        public void setOnebest(String onebest) {
            this.onebest = onebest;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

    }

}

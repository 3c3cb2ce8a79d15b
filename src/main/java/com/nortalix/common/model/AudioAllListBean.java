package com.nortalix.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class AudioAllListBean implements Serializable {
    public static class DataBean implements Serializable {
        private List<AudioInfo> datas;

        public List<AudioInfo> getDatas() {
            return datas;
        }

        public void setDatas(List<AudioInfo> datas) {
            this.datas = datas;
        }

    }

}

/*
 * The outer class has no fields; the nested DataBean carries one page with a total count and its
 * AudioInfo items.
 */
package com.nortalix.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class AudioNewAllListBean implements Serializable {
    public static class DataBean implements Serializable {
        /**
         * total is stored apart from datas, so it need not equal datas.size().
         */
        private int total;
        private List<AudioInfo> datas;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<AudioInfo> getDatas() {
            return datas;
        }

        public void setDatas(List<AudioInfo> datas) {
            this.datas = datas;
        }

    }

}

package com.nortalix.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class TranscribeListBean implements Serializable {
    private int total;
    private List<Transcribe> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Transcribe> getRecords() {
        return records;
    }

    public void setRecords(List<Transcribe> records) {
        this.records = records;
    }

}

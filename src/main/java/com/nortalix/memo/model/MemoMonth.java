package com.nortalix.memo.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of the month list (service-memo/memo/month-list): the day as yyyy-MM-dd and the memos
 * that remind on it.
 */
public class MemoMonth {
    String date;
    List<Memo> memoEntities = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Memo> getMemoEntities() {
        return memoEntities;
    }

    public void setMemoEntities(List<Memo> memoEntities) {
        this.memoEntities = memoEntities;
    }
}

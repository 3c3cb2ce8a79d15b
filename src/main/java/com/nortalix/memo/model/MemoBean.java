/*
 * One page of memos: PageBean's paging data plus the records list.
 */
package com.nortalix.memo.model;

import com.nortalix.common.model.PageBean;

import java.util.ArrayList;
import java.util.List;

public class MemoBean extends PageBean {
    /**
     * Starts as an empty list, so an absent records key leaves it empty rather than null.
     */
    List<Memo> records = new ArrayList<>();

    public MemoBean() {
    }

    public List<Memo> getRecords() {
        return records;
    }

    public void setRecords(List<Memo> records) {
        this.records = records;
    }

}

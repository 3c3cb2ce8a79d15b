/*
 * Adds a records list of Msg items to what PageBean carries; the list starts empty rather than
 * null.
 */
package com.nortalix.common.model;

import java.util.ArrayList;
import java.util.List;

public class MsgList extends PageBean{

    List<Msg> records =new ArrayList<>();

    public List<Msg> getRecords() {
        return records;
    }

    public void setRecords(List<Msg> records) {
        this.records = records;
    }
}

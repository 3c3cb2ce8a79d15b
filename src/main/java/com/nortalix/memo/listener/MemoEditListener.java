/*
 * Callbacks a memo editing view fires for play, add, date, cancel, recording-file and close
 * actions.
 */
package com.nortalix.memo.listener;

import com.nortalix.memo.model.Memo;

public interface MemoEditListener {

    void click2Play();

    void click2Add(Memo memo);

    void click2SelectDate();

    void click2Cancel();

    void click2SelectRecordFiles(Memo memo);

    void clickClose();

}

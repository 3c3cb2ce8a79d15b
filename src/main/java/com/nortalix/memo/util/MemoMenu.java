package com.nortalix.memo.util;

import com.nortalix.memo.R;

public class MemoMenu {

    /**
     * The filters of the memo list, in the row order of pop_memo_filter. type counts from 1 (no
     * filter); name is the title's string resource.
     */
    public enum MEMO_FILTER {
        All(1, R.string.memo_filter_all),
        REMINDER(2, R.string.memo_filter_reminder),
        NO_REMINDER(3, R.string.memo_filter_no_reminder),
        COMPLETED(4, R.string.memo_filter_completed),
        EXPIRED(5, R.string.memo_filter_expired);

        public final int type;
        public final int name;

        MEMO_FILTER(int type, int name) {
            this.type = type;
            this.name = name;
        }
    }
}

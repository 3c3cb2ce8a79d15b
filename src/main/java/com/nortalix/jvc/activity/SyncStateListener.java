/*
 * When a migration completes, puts the current uid at the front of the stored comma-separated
 * synced ids and rebuilds MainActivity's fragments; errors are only printed.
 */
package com.nortalix.jvc.activity;

import com.nortalix.jvc.model.MigrateModel;
import com.nortalix.lib_base.util.SPUtil;

class SyncStateListener implements MigrateModel.OnStateChangeListener {

    private final MainActivity mainActivity;

    SyncStateListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        String syncedIds = (String) SPUtil.get("synced_ids","");
        // With uid 7 and stored "3,", the new value is "7,3,"; starting from empty, it is "7,".
        SPUtil.put("synced_ids",mainActivity.uid+","+syncedIds);
        mainActivity.initFragments();
    }
}

/*
 * A started service that mirrors screen-lock state into LockScreenActivity. It keeps a
 * LockChangeObserver registered for its whole life. When the observer reports locked, the service
 * launches the activity; when it reports unlocked, it asks AppManager to finish it. The receiver
 * is registered in onCreate and unregistered in onDestroy, so the observer lives exactly as long
 * as the service.
 */
package com.nortalix.jvc.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.nortalix.jvc.activity.LockScreenActivity;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.receive.LockChangeObserver;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.LogUtil;

public class LockScreenService extends Service {

    private LockChangeObserver mLockChangeObserver;

    @Override
    public void onCreate() {

        mLockChangeObserver = new LockChangeObserver(this);
        mLockChangeObserver.registerReceiver();
        mLockChangeObserver.setLockChangeListener(new LockChangeObserver.LockChangeListener() {
            @Override
            public void isLocked( boolean isLocked ) {
                if (isLocked) {
                    Intent lockIntent = new Intent(BaseAppUtils.getContext(), LockScreenActivity.class);
                    // NEW_TASK is required because startActivity is called from a Service context,
                    // which has no activity task. EXCLUDE_FROM_RECENTS keeps the lock activity out
                    // of the recents list.
                    lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(lockIntent);
                } else {
                    // Finishing by class through AppManager means the service needs no reference
                    // to the activity instance it launched.
                    AppManager.getAppManager().finishActivity(LockScreenActivity.class);
                }
            }
        });

        LogUtil.i("锁屏服务已开启");
    }

    @Override
    public IBinder onBind( Intent intent ) {
        // Returning null means clients cannot bind, so the service only runs when started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLockChangeObserver != null) {
            //取消监听解锁事件
            mLockChangeObserver.unRegisterReceiver();
        }
        LogUtil.i("锁屏服务已关闭");
    }
}

/*
 * Registers a runtime receiver for screen-off and user-present broadcasts and forwards them to one
 * listener as isLocked true or false. The receiver reaches the observer only through a weak
 * reference. It ignores broadcasts once the observer is gone or the listener is cleared.
 */
package com.nortalix.lib_base.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.ref.WeakReference;

/**
 * Reports the screen turning off (locked) and the user unlocking it. Call registerReceiver before
 * events are expected and unRegisterReceiver when done.
 */
public class LockChangeObserver {

    public interface LockChangeListener {
        void isLocked(boolean isLocked);
    }

    private final Context mContext;
    private LockChangeReceiver mReceiver;
    private LockChangeListener mListener;

    public LockChangeObserver(Context context) {
        this.mContext = context;
    }

    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Pairs with unRegisterReceiver, which unregisters the receiver created here and held in
        // mReceiver.
        mReceiver = new LockChangeReceiver(this);
        mContext.registerReceiver(mReceiver, filter);
    }

    public void unRegisterReceiver() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        // Also drops the listener, so it must be set again after a new registerReceiver.
        mListener = null;
    }

    public void setLockChangeListener(LockChangeListener listener) {
        this.mListener = listener;
    }

    private static class LockChangeReceiver extends BroadcastReceiver {
        /**
         * Weak, so the registered receiver does not by itself keep the observer alive.
         */
        private final WeakReference<LockChangeObserver> mObserver;

        LockChangeReceiver(LockChangeObserver observer) {
            mObserver = new WeakReference<>(observer);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            LockChangeObserver observer = mObserver.get();
            if (observer == null || observer.mListener == null) {
                return;
            }
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                observer.mListener.isLocked(true);
            } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                observer.mListener.isLocked(false);
            }
        }
    }
}

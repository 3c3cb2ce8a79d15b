/*
 * Registers a BroadcastReceiver for USB device attach and detach broadcasts and forwards each one
 * to a single listener as a boolean, true for attach. The expected order is construct with a
 * Context, set a listener, call registerReceiver, and later call unRegisterReceiver on the same
 * Context. The receiver holds the observer through a weak reference, so a registered receiver does
 * not keep the observer reachable. If the observer is gone or has no listener, the broadcast is
 * ignored.
 */
package com.nortalix.lib_base.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.nortalix.lib_base.util.LogUtil;

import java.lang.ref.WeakReference;

public class USBChangeObserver {

    /**
     * Null until registerReceiver runs; the null check in unRegisterReceiver lets it be called
     * before any registration.
     */
    private USBChangeReceiver mUSBChangeReceiver;

    /**
     * These strings are also the switch labels in onReceive, which requires compile-time
     * constants.
     */
    private static final String ACTION_USB_DEVICE_ATTACHED = "android.hardware.usb.action.USB_DEVICE_ATTACHED";
    private static final String ACTION_USB_DEVICE_DETACHED = "android.hardware.usb.action.USB_DEVICE_DETACHED";
    private Context mContext;
    /**
     * The receiver reads this at each broadcast, not at registration, so a listener set or
     * replaced after registerReceiver still gets later events.
     */
    private USBChangeListener mUSBChangeListener;

    public interface USBChangeListener{
        void onChanged(boolean isAttached);
    }

    public USBChangeObserver(Context context){
        this.mContext = context;
    }

    public void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_USB_DEVICE_ATTACHED);
        intentFilter.addAction(ACTION_USB_DEVICE_DETACHED);
        mUSBChangeReceiver = new USBChangeReceiver(this);
        mContext.registerReceiver(mUSBChangeReceiver, intentFilter);
    }

    public void unRegisterReceiver(){
        if(mUSBChangeReceiver != null){
            mContext.unregisterReceiver(mUSBChangeReceiver);
        }
        // Clearing the listener makes any broadcast still delivered after this return early at the
        // listener null check.
        mUSBChangeListener = null;
    }

    public void setUSBChangeListener(USBChangeListener listener){
        this.mUSBChangeListener = listener;
    }

    /**
     * Static, so it has no implicit reference to the outer instance; the weak reference is its
     * only link to the observer.
     */
    private static class USBChangeReceiver extends BroadcastReceiver {

        private WeakReference<USBChangeObserver> mObserver;

        USBChangeReceiver(USBChangeObserver observer) {
            mObserver = new WeakReference<USBChangeObserver>(observer);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if(mObserver == null ) return;
            USBChangeObserver observer = mObserver.get();
            if(observer == null ) return;
            if(observer.mUSBChangeListener == null )return;
            // Copied to a local once, after the null check, so the calls below use the listener
            // that passed the check.
            USBChangeListener listener = observer.mUSBChangeListener;
            String action = intent.getAction();
            switch(action){
                case ACTION_USB_DEVICE_ATTACHED:
                    LogUtil.d("插入USB设备");
                    listener.onChanged(true);
                    break;
                case ACTION_USB_DEVICE_DETACHED:
                    LogUtil.d("拔出USB设备");
                    listener.onChanged(false);
                    break;
                // The filter only adds the two USB actions, so other actions are not expected here
                // and are ignored.
                default:

                    break;
            }
        }
    }
}

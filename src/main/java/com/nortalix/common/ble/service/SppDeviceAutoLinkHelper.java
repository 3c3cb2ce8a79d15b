/*
 * Looks for a bonded Bluetooth device that is already connected after the SPP service is started,
 * then either reconnects a remembered device directly or offers a match in a bottom-sheet dialog.
 * startAutoLinkSpp keeps a weak reference to the caller's context and starts the service. One
 * second later it registers a connect listener and runs getBondedDeviceAndBound. That method
 * filters bonded devices by connection state and SPP UUIDs. Both listener callbacks call destroy,
 * which clears the shared context reference.
 */
package com.nortalix.common.ble.service;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.nortalix.common.ble.CheckDeviceBenefitHelper;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.spp.listener.SppBtConnectListener;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_common_ui.DeviceConnectView;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class SppDeviceAutoLinkHelper {

    private SppDeviceAutoLinkHelper() {
    }

    /**
     * Holder idiom: the single instance is created when getInstance first loads this nested class.
     */
    private static final class MInstanceHolder {
        static final SppDeviceAutoLinkHelper mInstance = new SppDeviceAutoLinkHelper();
    }

    public static SppDeviceAutoLinkHelper getInstance() {
        return SppDeviceAutoLinkHelper.MInstanceHolder.mInstance;
    }

    /**
     * Weak so the helper does not keep an Activity alive; every dialog step reads the context
     * through it.
     */
    private WeakReference<Context> mContextWeakReference;
    /**
     * Rebuilt on each scan; holds connected bonded devices that advertise either SPP UUID.
     */
    private List<BluetoothDevice> mAvailableDevices;

    public void destroy() {
        if (mContextWeakReference != null) {
            mContextWeakReference.clear();
            mContextWeakReference = null;
        }
    }

    /**
     * The Handler is built without a Looper argument, so this must run on a thread that has one,
     * normally the main thread.
     */
    public void startAutoLinkSpp(Context context) {
        this.mContextWeakReference = new WeakReference<>(context);

        CommonServiceUtils.startSppService(context);
        new Handler().postDelayed(() -> {
            CommonServiceUtils.setSppListening(new SppBtConnectListener() {
                @Override
                public void onConnectSuccess(BluetoothDevice bluetoothDevice) {
                    DataHandle.getIns().setBleDevice(false);
                    EventBus.getDefault().post(new EventBean<>(Constant.EVENT.BLE_CONNECTED));
                    // Drops the context once a connection succeeds, so the helper holds nothing
                    // after this run.
                    destroy();
                }

                @Override
                public void onConnectFailed(String msg) {
                    destroy();
                }
            });
            getBondedDeviceAndBound();
        }, 1000);

    }

    /**
     * Returns early without any dialog when the saved device is found, otherwise picks a dialog by
     * the number of matches.
     */
    private void getBondedDeviceAndBound() {
        Set<BluetoothDevice> bluetoothDevices = CommonServiceUtils.getBondedDevices();
        mAvailableDevices = new ArrayList<>();
        for (BluetoothDevice bluetoothDevice : bluetoothDevices) {
            boolean isConnected = false;
            // If the reflective call fails, isConnected stays false and the device is skipped.
            try {
                // isConnected() is a hidden API, so it is called through reflection
                Method m = bluetoothDevice.getClass().getMethod("isConnected");
                isConnected = (Boolean) m.invoke(bluetoothDevice);
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                e.printStackTrace();
            }

            if (!isConnected) continue;

            // Connected devices matching uuid or uuid2 are candidates; other connected devices go
            // to CheckDeviceBenefitHelper instead.
            if (CommonServiceUtils.isContainUUid(bluetoothDevice.getUuids(), CommonServiceUtils.uuid)
                    || CommonServiceUtils.isContainUUid(bluetoothDevice.getUuids(), CommonServiceUtils.uuid2)) {
                mAvailableDevices.add(bluetoothDevice);
                // Example: matches A then B with B's address saved; both are added, B is
                // connected, and the scan stops before any dialog.
                if (bluetoothDevice.getAddress().equals(SPUtil.get("connected_device_address", ""))) {
                    CommonServiceUtils.connect(bluetoothDevice.getAddress());
                    return;
                }
            } else {
                CheckDeviceBenefitHelper.getInstance().checkDeviceBenefit(mContextWeakReference.get(), bluetoothDevice);
            }
        }

        LogUtil.d("mAvailableDevices.size()" + mAvailableDevices.size());

        // With two or more matches the sheet still shows only the first device, and its button
        // leads to the scan screen.
        if (mAvailableDevices.size() > 1) {
            if (DialogUtils.getBottomSheetDialog(mContextWeakReference.get()).isShowing()) {
                DialogUtils.getBottomSheetDialog(mContextWeakReference.get()).dismiss();
            }

            DialogUtils.showBottomSheetDialog(mContextWeakReference.get()
                    , new DeviceConnectView(mContextWeakReference.get()
                            , mAvailableDevices.get(0).getName()
                            , MyEnum.DEVICE_MODEL.getEarphone(mAvailableDevices.get(0).getName()).iconRes, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cast requires the stored context to be an Activity.
                            ARouterUtils.startWithActivity((Activity) mContextWeakReference.get(), "/app/DeviceScanActivity");
                        }
                    }));
        } else if (mAvailableDevices.size() == 1) {
            // A sheet already on screen is dismissed first so only one is shown.
            if (DialogUtils.getBottomSheetDialog(mContextWeakReference.get()).isShowing()) {
                DialogUtils.getBottomSheetDialog(mContextWeakReference.get()).dismiss();
            }

            DialogUtils.showBottomSheetDialog(mContextWeakReference.get()
                    , new DeviceConnectView(mContextWeakReference.get()
                            , mAvailableDevices.get(0).getName()
                            , MyEnum.DEVICE_MODEL.getEarphone(mAvailableDevices.get(0).getName()).iconRes, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The list is read when the button is tapped, not when the sheet was
                            // built.
                            if (mAvailableDevices.size() > 0) {
                                CommonServiceUtils.connect(mAvailableDevices.get(0).getAddress());
                                Api api = new Api(mContextWeakReference.get());
                                // Both the result and any error of the bind request are ignored.
                                api.bindEarphone(mAvailableDevices.get(0).getAddress())
                                        .subscribe(bindEarphoneInfo -> {

                                        }, throwable -> {
                                        });
                            }
                            // Runs even when the list is empty, so every tap closes the dialogs.
                            DialogUtils.dismissAll();
                        }
                    }));
        }
    }

}

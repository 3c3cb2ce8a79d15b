/*
 * Finds headsets the user can connect to and links to the chosen one over either BLE or classic
 * Bluetooth. Setup starts the classic service, then one second later registers this screen as its
 * listener and asks for permissions. Once they are granted, bonded devices that are connected and
 * offer one of two service UUIDs are listed, and a BLE scan starts whose results arrive through
 * refreshDeviceList. A shared handler runs a 30-second no-device timer and a delayed bonded-device
 * recheck. Tapping a device connects it and reports it to the server. Either success callback
 * records the link type, stops the other service and opens the connected-device screen.
 */
package com.nortalix.jvc.activity;

import android.bluetooth.BluetoothDevice;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.lib_base.router.action.MainAction;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.ble.listener.BLeBtConnectListener;
import com.nortalix.common.ble.service.BleBtService;
import com.nortalix.common.ble.service.BleDeviceAutoLinkHelper;
import com.nortalix.common.ble.service.BleServiceUtils;
import com.nortalix.common.ble.service.CommonServiceUtils;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.DeviceBean;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.LocalDeviceBean;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.spp.SppBtService;
import com.nortalix.common.spp.listener.SppBtConnectListener;
import com.nortalix.common.util.BarUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.BleDeviceAdapter;
import com.nortalix.jvc.databinding.ActivityDeviceScanBinding;
import com.nortalix.lib_base.permission.PermissionCallback;
import com.nortalix.lib_base.permission.RxPermissionUtils;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

@Route(path = MainAction.EARPHONE_DEVICE_SCAN)
public class DeviceScanActivity extends BaseSwipeBackActivity implements SppBtConnectListener, BLeBtConnectListener {
    /**
     * Handler message code for the scan timeout; each start of a scan and each new scan result
     * re-posts it 30 s ahead.
     */
    public final static int BLE_SCAN_NO_DEVICE = 6;
    private static String TAG = DeviceScanActivity.class.getSimpleName();

    ActivityDeviceScanBinding mBinding;
    /**
     * Backing data for the main grid; it holds both bonded classic devices and BLE scan results,
     * and the click handler reads it by adapter position, so it must match what the adapter shows.
     */
    List<LocalDeviceBean> list = new ArrayList<>();
    /**
     * Filled once from the server's headset type in getHeadSet; it drives the lower grid, whose
     * items open a description screen instead of connecting.
     */
    List<LocalDeviceBean> moreDeviceList = new ArrayList<>();
    BleDeviceAdapter adapter;
    BleDeviceAdapter moreDeviceAdapter;
    Animation animation;
    DeviceBean selectedDeviceBean;

    /**
     * Set when a device is tapped so that a later scan timeout does not replace the list with the
     * empty state while a connection is in progress.
     */
    private boolean isConnecting;
    /**
     * True from setup until a retry or a tap; onResume prompts to turn Bluetooth on only while it
     * is true.
     */
    private boolean isScan;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_scan;
    }

    @Override
    public void initToolBar() {
        BarUtils.setStatusAndNavBarColor(R.color.home_bgcolor, R.color.home_bgcolor);//自定义颜色
    }

    @Override
    public void initView() {
        isScan = true;
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding.titleView.setOnBackListener(v -> finish());
        BleDeviceAutoLinkHelper.getInstance().destroy();
        mBinding.rcvDevices.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        mBinding.rcvMoreDevices.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        adapter = new BleDeviceAdapter(this, R.layout.item_ble_device);
        moreDeviceAdapter = new BleDeviceAdapter(this, R.layout.item_ble_device);
        mBinding.rcvDevices.setAdapter(adapter);
        mBinding.rcvMoreDevices.setAdapter(moreDeviceAdapter);
        animation = AnimationUtils.loadAnimation(this, R.anim.rotating);
        mBinding.ivScanning.startAnimation(animation);


        // Shows a blocking loading dialog and then chooses the transport from the item's BLE flag.
        // BLE items connect through BleServiceUtils by name and address and save the BLE name;
        // classic items connect by address only. The server bind result is ignored on both success
        // and error, so a failed bind does not stop the connection.
        adapter.setOnItemClickListener((view, position) -> {
            DialogUtils.showLoadingDialog(this, getResources().getString(R.string.device_connecting) + "...", false);
            if (list.get(position).getIsBleDevice()) {
                BleServiceUtils.connectDevice(new DeviceBean(list.get(position).getBluetoothDevice().getName(),
                        list.get(position).getBluetoothDevice().getAddress()));
                SPUtil.put("last_ble_device_name", list.get(position).getBleDevice().name);
            } else {
                CommonServiceUtils.connect(list.get(position).getBluetoothDevice().getAddress());
            }
            Api api = new Api(DeviceScanActivity.this);
            api.bindEarphone(list.get(position).getBluetoothDevice().getAddress())
                    .subscribe(aBoolean -> {
                    }, throwable -> {
                    });
            isConnecting = true;
            isScan = false;
        });

        moreDeviceAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("deviceName", moreDeviceList.get(position).getDevice().name);
            ARouterUtils.startWithActivity(this, "/app/DeviceDescActivity", bundle);
        });
        getHeadSet();


        // Resets the view to the searching state before asking for permissions again; a full grant
        // rebuilds the list and restarts the scan.
        mBinding.tvRetry.setOnClickListener(v -> {
            changeScanStatus(false);
            if (!isFinishing()) {
                checkBlePermission();
            }
        });

        // The classic service starts at once, but this screen is registered as its listener and
        // permissions are requested only 1000 ms later, through mHandler.
        CommonServiceUtils.startSppService(this);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonServiceUtils.setSppListening(DeviceScanActivity.this);
                //检查权限
                if (!isFinishing()) {
                    checkBlePermission();
                }
            }
        }, 1000);
    }

    private void startScanBleDevice() {
        // On SDK levels above M, scanning needs the GPS location provider; when it is off, a
        // dialog is shown and the method returns without scanning or arming the timeout.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
            if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                DialogUtils.showDialogWithBtnIds(DeviceScanActivity.this, R.string.reminder, R.string.scan_device_need_location_service,
                        null, null, false, false, R.string.cancel, R.string.sure);
                return;
            }
        }
        //开启扫描定时
        mHandler.removeCallbacksAndMessages(null);
        // Pending handler work has just been cleared. The order that follows is: enable Bluetooth,
        // register this screen for BLE callbacks, start the BLE service, then begin scanning.
        BleServiceUtils.openBle(this);
        BleServiceUtils.setListening(this);
        CommonServiceUtils.startBleService(this);
        BleServiceUtils.scanLeDevice(true);
        ToastUtil.showShort("开始扫描...");
        // Removing any older timeout first leaves only one pending; 1000 * 30 gives a 30 000 ms
        // delay before the scan is stopped.
        mHandler.removeMessages(BLE_SCAN_NO_DEVICE);
        Message message = new Message();
        message.what = BLE_SCAN_NO_DEVICE;
        mHandler.sendMessageDelayed(message, 1000 * 30);
    }

    /**
     * 开启扫描的权限检查
     */
    private void checkBlePermission() {
        // Only a full grant lists bonded devices and starts the scan; partial denial, a permanent
        // denial and a never-again state all end with the same toast.
        PermissionCallback permissionCallback = new PermissionCallback() {
            @Override
            public void granted(boolean allGranted) {
                if (allGranted) {
                    getBondedDevice();
                    // 开始扫描仪
                    startScanBleDevice();
                } else {
                    ToastUtil.showShort(getString(R.string.no_bluetooth_permission));
                }
            }

            @Override
            public void withoutAskNeverAgain() {
                LogUtil.i("withoutAskNeverAgain");
                ToastUtil.showShort(getString(R.string.no_bluetooth_permission));
            }

            @Override
            public void withAskNeverAgain() {
                LogUtil.i("withAskNeverAgain");
                ToastUtil.showShort(getString(R.string.no_bluetooth_permission));
            }

            @Override
            public void requestError(Throwable throwable) {
                LogUtil.e("permission.e:" + throwable.getLocalizedMessage());
            }
        };
        // On Android 12 (S) and later, BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime
        // permissions and are requested as well; fine location is requested on every version
        // because scanning needs it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RxPermissionUtils.getIns(DeviceScanActivity.this, permissionCallback)
                    .request("android.permission.BLUETOOTH_ADMIN", "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN", "android.permission.ACCESS_FINE_LOCATION");
        } else {
            RxPermissionUtils.getIns(DeviceScanActivity.this, permissionCallback)
                    .request("android.permission.BLUETOOTH_ADMIN", "android.permission.BLUETOOTH", "android.permission.ACCESS_FINE_LOCATION");
        }

    }

    /**
     * A lighter check for the classic path, run from handler message 3000. It asks only for the
     * connect-related permissions, with no scan or location, and on a full grant it re-reads the
     * bonded devices without scanning.
     */
    private void checkSppPermission() {
        PermissionCallback permissionCallback = new PermissionCallback() {
            @Override
            public void granted(boolean allGranted) {
                if (allGranted) {
                    getBondedDevice();
                } else {
                    ToastUtil.showShort(getString(R.string.no_bluetooth_permission));
                }
            }

            @Override
            public void withoutAskNeverAgain() {
                LogUtil.i("withoutAskNeverAgain");
                ToastUtil.showShort(getString(R.string.no_bluetooth_permission));
            }

            @Override
            public void withAskNeverAgain() {
                LogUtil.i("withAskNeverAgain");
                ToastUtil.showShort(getString(R.string.no_bluetooth_permission));
            }

            @Override
            public void requestError(Throwable throwable) {
                LogUtil.e("permission.e:" + throwable.getLocalizedMessage());
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RxPermissionUtils.getIns(DeviceScanActivity.this, permissionCallback)
                    .request("android.permission.BLUETOOTH_ADMIN", "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_CONNECT");
        } else {
            RxPermissionUtils.getIns(DeviceScanActivity.this, permissionCallback)
                    .request("android.permission.BLUETOOTH_ADMIN", "android.permission.BLUETOOTH");
        }
    }

    private void getHeadSet() {
        Api api = new Api(this);
        api.getHeadSet()
                .subscribe(headSetType -> {
                    // A server type of 1 adds one extra model ahead of the default one; any error
                    // still lists the default model. Entries are appended without clearing, so
                    // this relies on being called once.
                    if (headSetType == 1) {
                        moreDeviceList.add(new LocalDeviceBean(true, MyEnum.DEVICE_MODEL.TAT5599));
                    }
                    moreDeviceList.add(new LocalDeviceBean(true, MyEnum.DEVICE_MODEL.AI801S));
                    moreDeviceAdapter.setmDate(moreDeviceList);
                }, throwable -> {
                    moreDeviceList.add(new LocalDeviceBean(true, MyEnum.DEVICE_MODEL.AI801S));
                    moreDeviceAdapter.setmDate(moreDeviceList);
                });
    }

    /**
     * Rebuilds the list from scratch on each pass, keeping only bonded devices that report
     * themselves as connected.
     */
    private void getBondedDevice() {
        list.clear();
        Set<BluetoothDevice> bluetoothDeviceSet = CommonServiceUtils.getBondedDevices();
        for (BluetoothDevice device : bluetoothDeviceSet) {
            boolean isConnect = false;
            try {
                // isConnected is called by reflection; if that lookup or call fails, isConnect
                // stays false and the device is skipped.
                Method method = device.getClass().getMethod("isConnected");
                isConnect = (boolean) method.invoke(device);
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                e.printStackTrace();
            }
            if (isConnect) {
                LogUtil.d("markTest", "device1=" + device.getName() + device.getAddress());

                // Only devices whose advertised UUIDs include one of the two service UUIDs are
                // added; the adapter is refreshed for every connected device, matched or not.
                if (CommonServiceUtils.isContainUUid(device.getUuids(), CommonServiceUtils.uuid) ||
                        CommonServiceUtils.isContainUUid(device.getUuids(), CommonServiceUtils.uuid2)) {
                    list.add(new LocalDeviceBean(false, device));
                }
                adapter.setmDate(list);

            }
        }

        // Clears all pending handler work and then posts message 3000, so that checkSppPermission,
        // and through it this method, runs again 10 000 ms later.
        mHandler.removeCallbacksAndMessages(null);
        Message message = new Message();
        message.what = 3000;
        mHandler.sendMessageDelayed(message, 10000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Bluetooth prompt is limited to the scanning phase, so returning to this screen after
        // a tap or a retry does not show it.
        if (isScan) {
            if (!BleBtService.getInstance().getBluetoothAdapter().isEnabled()) {
                openBleDialog();
            }
        }

    }

    private void openBleDialog() {
        // The first callback closes this screen; the second hands off to BaseAppUtils.jump2OpenBT.
        DialogUtils.showDialogWithDefBtn(this, R.string.reminder,
                getResources().getString(R.string.device_to_open_bt),
                (context, builder, dialog, which, id, editText) -> {
                    finish();
                }, (context, builder, dialog, which, id, editText) -> {
                    BaseAppUtils.jump2OpenBT(this);
                }, true, false);
    }

    private void changeScanStatus(boolean isStart) {
        // true means the scan ended. The empty state with its retry button is shown only if no
        // connection is under way and the list is still empty. false switches to the searching
        // look and also clears isScan.
        if (isStart) {
            if (isConnecting) {
                return;
            }
            if (list.size() > 0) {
                return;
            }
            mBinding.ivNoDevice.setVisibility(View.VISIBLE);
            mBinding.rcvDevices.setVisibility(View.GONE);
            mBinding.ivScanning.clearAnimation();
            mBinding.ivScanning.setVisibility(View.GONE);
            mBinding.tvRetry.setVisibility(View.VISIBLE);
            mBinding.ivIc.setText(getString(R.string.connectable_device_not_found));
        } else {
            isScan = false;
            mBinding.rcvDevices.setVisibility(View.VISIBLE);
            mBinding.ivNoDevice.setVisibility(View.GONE);
            mBinding.ivScanning.startAnimation(animation);
            mBinding.ivScanning.setVisibility(View.VISIBLE);
            mBinding.tvRetry.setVisibility(View.GONE);
            mBinding.ivIc.setText(getString(R.string.device_searching));
        }

    }

    /**
     * Created without an explicit Looper, so it binds to the thread that builds the activity.
     * Message 3000 reruns the classic permission check, and the timeout code stops the BLE scan
     * before deciding whether to show the empty state.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3000:
                    checkSppPermission();
                    break;
                case BLE_SCAN_NO_DEVICE:
                    BleServiceUtils.scanLeDevice(false);
                    changeScanStatus(true);
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Services are stopped only when the classic service is still running.
        if (BaseAppUtils.isServiceWork(this, SppBtService.class.getName())) {
            CommonServiceUtils.stopService(this);
        }
    }

    @Override
    public void onConnectSuccess(BluetoothDevice device) {
        LogUtil.d(TAG, "onConnectSuccess" + device.getAddress());
        DialogUtils.hideLoadingDialog();
        DataHandle.getIns().setBleDevice(false);
        SPUtil.put("last_device_is_ble", false);
        EventBus.getDefault().post(new EventBean<>(100));

        CommonServiceUtils.stopBleService(this);
        CommonServiceUtils.sendData("cmdu03");
        // finish() comes before starting the next screen, and the activity can still be used as
        // the launch context after it. The guard skips navigation once the activity is destroyed.
        if (!isDestroyed()) {
            Bundle bundle = new Bundle();
            bundle.putString("deviceName", device.getName());
            bundle.putBoolean("isFirstConnect", true);
            finish();
            ARouterUtils.startWithActivity(this, "/app/DeviceConnectedActivity", bundle);

        }
    }

    @Override
    public void onConnectFailed(String macAddr) {
        LogUtil.d(TAG, "onConnectFailed" + macAddr);
        DialogUtils.hideLoadingDialog(this);
        ToastUtil.showShort("连接失败,请退出后重试");
        // Disconnects only when the classic service is running; the toast is shown either way.
        if (BaseAppUtils.isServiceWork(this, SppBtService.class.getName())) {
            CommonServiceUtils.disconnect(this);
        }
    }

    @Override
    public void onDestroy() {
        // Pending messages and runnables are dropped first, so no delayed permission check or
        // timeout runs against a destroyed screen. The listeners are then unhooked and the scan is
        // stopped.
        mHandler.removeCallbacksAndMessages(null);
        CommonServiceUtils.removeListening(this);
        BleServiceUtils.stopScan();
        BleServiceUtils.setListening(null);
        super.onDestroy();
    }

    @Override
    public void refreshDeviceList(BluetoothDevice device, MyEnum.BLE_DEVICE_MODEL deviceModel) {
        if (BaseStringUtil.isStringEmpty(device.getName())) {
            return;
        }
        LogUtil.d(DeviceScanActivity.class.getSimpleName(), "refreshDeviceList ble name:" + device.getName() + device.getAddress());

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBluetoothDevice().getAddress().equals(device.getAddress())) {
                return;
            }
        }
        list.add(new LocalDeviceBean(false, device, deviceModel));
        DialogUtils.hideLoadingDialog();
        // Runs the adapter and view updates through runOnUiThread, so they happen on the main
        // thread whichever thread delivers the result.
        runOnUiThread(() -> {
            if (list.size() != 0) {
                adapter.setmDate(list);
                if (mBinding.llConnectFail.getVisibility() == View.VISIBLE) {
                    mBinding.llConnectFail.setVisibility(View.GONE);
                    mBinding.rcvDevices.setVisibility(View.VISIBLE);
                }

            }
        });
        // Each new device pushes the timeout back: devices found at 5 s and 20 s move the stop to
        // 50 s.
        mHandler.removeMessages(BLE_SCAN_NO_DEVICE);
        Message message = new Message();
        message.what = BLE_SCAN_NO_DEVICE;
        mHandler.sendMessageDelayed(message, 1000 * 30);
    }


    @Override
    public void connectSuccess() {
        DataHandle.getIns().setBleDevice(true);
        DataHandle.getIns().setHasConnectedBle(true);
        SPUtil.put("last_device_is_ble", true);
        EventBus.getDefault().post(new EventBean<>(100));

        CommonServiceUtils.stopSppService(this);
        CommonServiceUtils.sendData("cmdu03");
        BleServiceUtils.scanLeDevice(false);
        if (!isDestroyed()) {
            DialogUtils.hideLoadingDialog();
            Bundle bundle = new Bundle();
            bundle.putString("deviceName", BleServiceUtils.getConnectDeviceName());
            bundle.putBoolean("isFirstConnect", true);
            finish();
            ARouterUtils.startWithActivity(this, "/app/DeviceConnectedActivity", bundle);

        }
    }

    @Override
    public void connectFailed(String msg) {
        BleServiceUtils.scanLeDevice(false);
        DialogUtils.hideLoadingDialog(this);
        ToastUtil.showShort("连接失败,请刷新后重试");
    }


    @Override
    public void openBle() {

    }
}

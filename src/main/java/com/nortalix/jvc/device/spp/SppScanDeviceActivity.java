/*
 * Lists nearby Bluetooth devices found by the shared SppBtService scan and connects to the one the
 * user taps, first over A2DP and then over an SPP link to the same address. The activity registers
 * itself as the SPP listener, so scan results, connection outcomes and received bytes come back
 * through its callback methods; the same scan results can also arrive as EventBus events. A
 * successful SPP connection is posted as an event, and onEventMainThread handles it by showing the
 * success dialog. mDevicesList is shared by the scan callbacks and the tap handler, which reads it
 * by row position.
 */
package com.nortalix.jvc.device.spp;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nortalix.common.model.EventBean;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.WebActivity;
import com.nortalix.jvc.adapter.BleDeviceAdapter;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.common.parse.ParseManagerForByte;
import com.nortalix.common.spp.SppBtService;
import com.nortalix.common.spp.listener.SppBtConnectListener;
import com.nortalix.jvc.util.StringUtil;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SppScanDeviceActivity extends BaseSwipebackActivity implements SppBtConnectListener {

    @BindView(R.id.view_title)
    HeadTitleLinearView titleView;

    @BindView(R.id.layout_place_holder)
    ConstraintLayout placeholderLayout;

    @BindView(R.id.rv_ble)
    RecyclerView recyclerView;

    BleDeviceAdapter adapter;

    /**
     * Holds each found device once, keyed by MAC address. It is passed to the adapter after each
     * addition, and the click handler reads it by row position, so both must stay in the same
     * order.
     */
    List<BluetoothDevice> mDevicesList = new ArrayList<>();

    String uid;

    @BindView(R.id.tv_scan)
    TextView tvScan;
    int count = 1;

    /**
     * Shared SPP service. It is set in initView before any scan starts, and the A2DP callback
     * below depends on it.
     */
    private SppBtService mBLESPPUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_device;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initView() {
        uid = new SQLiteDataBaseManager(SppScanDeviceActivity.this).getUserInfo().getUser_id();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(context,
                30, 1));
        adapter = new BleDeviceAdapter(this, R.layout.item_ble_device);
        recyclerView.setAdapter(adapter);

        // Tapping a row starts only the A2DP connection. In this activity, SPP connect is called
        // only inside the A2DP callback, after the state is STATE_CONNECTED.
        adapter.setOnItemClickListener((v, position) -> {
           DialogUtils.showLoadingDialog(SppScanDeviceActivity.this, getResources().getString(R.string.device_connecting) + "...");
            BluetoothChatA2dpService a2dpService = BluetoothChatA2dpService.getInstance(SppScanDeviceActivity.this);
            a2dpService.isNativeA2dpConnect();
            a2dpService.setOnBluetoothA2dpReadyListener(() -> LogUtil.i("A2DP_scan_setOnBluetoothA2dpReadyListener"));

            a2dpService.setOnConnectionListener((device, state) -> {
                LogUtil.i("A2DP_scan_setOnConnectionListener:" + (device!=null?device.getAddress():""));
                LogUtil.i("A2DP_scan_state:" + state);

                // Other states are only logged. The loading dialog stays up until onConnectFailed,
                // onDisconnect or event 40 hides it.
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    LogUtil.i("a2dp 已连接 scan");
                    // A2DP is up, now open the SPP link to the same device
                    mBLESPPUtils.connect(device.getAddress());
                }else if(state == BluetoothProfile.STATE_CONNECTING){
                    LogUtil.i("a2dp 连接中 scan");
                }else if(state == BluetoothProfile.STATE_DISCONNECTED){
                    LogUtil.i("a2dp 已断开连接 scan");
                }

            });
            // The position comes from the adapter, which was last given mDevicesList, so this
            // index picks the tapped device.
            a2dpService.connectA2dp(mDevicesList.get(position));
        });

        mBLESPPUtils = SppBtService.getInstance();
        // The listener is registered before the scan starts, so onFoundDevice and
        // onFinishFoundDevice calls from the service reach this activity.
        SppBtService.setListening(this);

        // With Bluetooth off, no scan starts here. The dialog either closes the screen or opens
        // Bluetooth settings. A later scan comes only from event 9 or the scan button.
        if ( !mBLESPPUtils.isBluetoothEnable()) {
            openBleDialog();
        } else {
            startDiscovery();
        }
    }

    private void initPermissions() {
        if (ContextCompat.checkSelfPermission(SppScanDeviceActivity.this, android.Manifest.permission_group.LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE}, 1);
            return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any scan still running, because the service is a shared instance that is not tied
        // to this activity.
        mBLESPPUtils.cancelDiscovery();
    }

    @Override
    public void onEventMainThread(EventBean eventBean) {
        super.onEventMainThread(eventBean);
        LogUtil.i("SppScanDeviceAct_onEventMainThread:" + eventBean.getFrom());
        // Codes 2 and 10 close the screen. Code 25 carries a found device, and code 26 ends the
        // scan, the same as the listener callbacks. Code 9 starts a new scan.
        switch (eventBean.getFrom()) {
            case 2:
                finish();
                break;
            case 25: // 发现设备
                onFoundDevice(eventBean.getDevice());
                break;
            case 26:
                onFinishFoundDevice();
                break;
            case 10:
                finish();
                break;
            case 40:
                // Event 40 is posted by onConnectSuccess. The A2DP receiver is unregistered once
                // the connection chain has finished. One dialog button just closes the screen; the
                // other opens the audio source list and then closes it.
                DialogUtils.hideLoadingDialog();

                BluetoothChatA2dpService a2dpService = BluetoothChatA2dpService.getInstance(this);
                a2dpService.unregisterReceiver();
                //跳转音输入源页面
                DialogUtils.showMsg(context, R.string.reminder, R.string.device_connect_success, (context1, bulder, dialog, actionId, position, text) -> {
                    finish();
                }, (context1, bulder, dialog, actionId, position, text) -> {
                    ARouterUtils.startWithActivity(SppScanDeviceActivity.this, "/device/DeviceAudioSelectListActivity");
                    finish();
                }, true, false);
                break;
            case 9:
                startDiscovery();
                break;
        }
    }

    @OnClick({R.id.tv_scan_fail, R.id.tv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan_fail:
                BaseAppUtils.startActivityForWeb(this, StringUtil.getServiceAgreementURL(),
                        WebActivity.class);
                break;
            case R.id.tv_scan:
                count = 1;
                startDiscovery();
                break;
        }
    }

    /**
     * 打开蓝牙弹窗
     */
    private void openBleDialog() {

        DialogUtils.showMsg(this, R.string.reminder,
                getResources().getString(R.string.device_to_open_bt),
                (context, bulder, dialog, actionId, position,
                 text) -> finish(), (context, bulder, dialog, actionId,
                                     position, text) -> BaseAppUtils.jump2OpenBT(this), true, false);

    }

    /**
     * The loading dialog stays up until the first new device is found, the scan ends, or a
     * connection outcome hides it.
     */
    private void startDiscovery() {
        DialogUtils.showLoadingDialog(SppScanDeviceActivity.this, getResources().getString(R.string.device_scan) + "...");

        mBLESPPUtils.startDiscovery();
    }

    /**
     * 发现设备
     */
    @Override
    public void onFoundDevice(BluetoothDevice bluetoothDevice) {
        Log.d("tag", "scan发现设备 name:" + bluetoothDevice.getName() + ";address:" + bluetoothDevice.getAddress());
        // The scan can report the same device more than once. A repeat returns before the list or
        // the UI changes. Example: if the list holds A and B and B is reported again, the loop
        // returns at i = 1.
        for (int i = 0; i < mDevicesList.size(); i++) {
            if (mDevicesList.get(i).getAddress().equals(bluetoothDevice.getAddress())) {
                return;
            }
        }

        mDevicesList.add(bluetoothDevice);

        // The first new device hides the scanning dialog, so the list can be seen while the scan
        // goes on.
        DialogUtils.hideLoadingDialog();

        // runOnUiThread makes the adapter and visibility changes run on the main thread, whichever
        // thread calls this method.
        runOnUiThread(() -> {
            if (mDevicesList.size() != 0) {
                adapter.setmDate(mDevicesList);

                // The placeholder is swapped for the list only once, the first time a device is
                // added.
                if (placeholderLayout.getVisibility() == View.VISIBLE) {
                    placeholderLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onConnectSuccess(BluetoothDevice bluetoothDevice) {
        LogUtil.i("-Scan_onConnectSuccess-");

        // Success is not shown here. It is posted as event 40, and onEventMainThread handles that
        // event.
        EventBus.getDefault().post(new EventBean<>(40));
    }

    @Override
    public void onConnectFailed(String failedMsg) {

        LogUtil.i("连接失败scan：" + failedMsg);
        runOnUiThread(() -> {
            DialogUtils.hideLoadingDialog();
        });
    }


    @Override
    public void onReceiveBytes(byte[] bytes) {
        // Incoming SPP bytes go straight to the shared byte parser; this activity keeps none of
        // them.
        ParseManagerForByte.getInstance().parseBT(bytes);
    }

    @Override
    public void onSendBytes(byte[] bytes) {

        // Java bytes are signed, so masking with 0xff logs each one as 0 to 255. For example, byte
        // -86 logs as 170.
        int[] uBytes = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            uBytes[i] = bytes[i] & 0xff;
        }

        LogUtil.i("发送数据scan2：" + Arrays.toString(uBytes));
    }

    @Override
    public void onFinishFoundDevice() {
        LogUtil.i("--onFinishFoundDevice--");
        runOnUiThread(() -> {
            DialogUtils.hideLoadingDialog();
            // The failure dialog appears only when the scan ended with no devices found. The
            // isDestroyed check keeps a dialog from being shown on a closed activity. Its confirm
            // button starts a fresh scan, and cancel does nothing.
            if (mDevicesList.size() == 0) {
                if (!isDestroyed()) {
                    DialogUtils.showMsg(SppScanDeviceActivity.this, getResources().getString(R.string.reminder),
                            getResources().getString(R.string.device_scan_fail),
                            (context, bulder, dialog, actionId, position, text) -> {

                            }, (context, bulder, dialog, actionId, position, text) -> {
                                count = 1;
                                startDiscovery();
                            }, true);
                }
            }
        });
    }

    @Override
    public void onDisconnect() {
        DialogUtils.hideLoadingDialog();

        // onEventMainThread handles event 2 by finishing, so an SPP disconnect closes this screen.
        EventBus.getDefault().post(new EventBean<>(2));
    }
}

/*
 * Guides the user through finding a Bluetooth LE device, connecting to it and sending it Wi-Fi
 * credentials. initView sets up the device grid, registers this activity as the listener and
 * starts the service. onResume then scans, or asks for Bluetooth, while the first panel cl1 is
 * showing. Scan callbacks fill list with devices that are unique by address, and tapping one
 * connects to it. connectSuccess switches to the success panel, from which the user picks an
 * access point and a password that are sent as a cmdWifi packet over BLE. Replies come back as
 * EventBean values in onEventMainThread and switch which layout panel is visible, and that
 * visibility is the screen's state.
 */
package com.nortalix.jvc.device.activity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.net.wifi.ScanResult;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.lib_base.router.action.DeviceAction;
import com.nortalix.common.model.DeviceBean;
import com.nortalix.common.model.EventBean;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.WebActivity;
import com.nortalix.jvc.adapter.BleDeviceAdapter;
import com.nortalix.jvc.adapter.WifiAdapter;
import com.nortalix.common.ble.listener.BLeBtConnectListener;
import com.nortalix.common.ble.service.BleBtService;
import com.nortalix.jvc.device.ble.service.ServiceUtils;
import com.nortalix.common.parse.ParseManagerForByte;
import com.nortalix.common.parse.SendManager;
import com.nortalix.jvc.util.StringUtil;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_base.databinding.OnItemClickListener;
import com.nortalix.lib_base.img.imageloader.ImageLoaderFactory;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.WifiUtils;
import com.nortalix.lib_common_ui.GridItemDecoration;
import com.nortalix.lib_common_ui.PowerfulEditText;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The route path lets ARouter open this screen by DeviceAction.DEVICE_SCAN.
 */
@Route(path = DeviceAction.DEVICE_SCAN)
public class ScanDeviceActivity extends BaseSwipebackActivity implements BLeBtConnectListener {
    private static final int MSG_FRUSH = 1000;
    @BindView(R.id.cl1)
    ConstraintLayout cl1;
    @BindView(R.id.ll_device_list)
    LinearLayout llDeviceList;
    @BindView(R.id.tv_device_name_bt_search_success)
    TextView tvDeviceNameBtSearchSuccess;
    @BindView(R.id.cl_bt_search_success)
    ConstraintLayout clBtSearchSuccess;
    @BindView(R.id.cl_bt_search_fail)
    ConstraintLayout clBtSearchFail;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_device_bt_search_success)
    ImageView ivDeviceBtSearchSuccess;
    @BindView(R.id.cl_wifi_connect)
    ConstraintLayout clWifiConnect;
    @BindView(R.id.cl_wifi_connect_success)
    ConstraintLayout clWifiConnectSuccess;
    @BindView(R.id.cl_wifi_connect_fail)
    ConstraintLayout clWifiConnectFail;
    @BindView(R.id.tv_bt_search_success)
    TextView tvBtSearchSuccess;
    @BindView(R.id.title_view)
    HeadTitleLinearView titleView;
    @BindView(R.id.recycler_view_wifi)
    RecyclerView rvWifi;
    /**
     * Shows list in a two-column grid; its data is replaced through setmDate whenever a new device
     * is added.
     */
    BleDeviceAdapter adapter;
    @BindView(R.id.cl_wifi_connect_pwd)
    LinearLayout clWifiConnectPwd;
    @BindView(R.id.ll_wifi_connect_account)
    LinearLayout llWifiConnectAccount;
    @BindView(R.id.tv_connect_wifi_pwd_des)
    TextView tvConnectWifiPwdDes;
    @BindView(R.id.et_wifi_pwd)
    PowerfulEditText etWifiPwd;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.btn_wifi_success)
    Button btnWifiSuccess;
    @BindView(R.id.btn_wifi_fail)
    Button btnWifiFail;
    /**
     * wifiName comes from tapping an access point and wifiPwd from the password field at send
     * time; both are saved to preferences only after event 27.
     */
    WifiAdapter wifiAdapter;
    String wifiName;
    String wifiPwd;
    boolean isPwdOpen;
    /**
     * The device being connected, built on item click and read by connectSuccess for its name.
     */
    DeviceBean deviceBean;
    /**
     * Scanned devices, at most one per address; grid positions index straight into this list
     * because the adapter is given this same list.
     */
    List<BluetoothDevice> list = new ArrayList<>();
    /**
     * Access points from the last initWifiList call; click positions index into it the same way.
     */
    List<ScanResult> wifiList = new ArrayList<>();
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_FRUSH:
                    break;
            }
        }
    };
    int count = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_device;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initView() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridItemDecoration
                .Builder(this)
                .color(R.color.home_bgcolor)
                .size(20)
                .showLastDivider(false)
                .isExistHead(false)
                .build());
        adapter = new BleDeviceAdapter(this, R.layout.item_ble_device);
        recyclerView.setAdapter(adapter);
        // Builds the DeviceBean from the tapped entry; the loading dialog stays until
        // connectSuccess (after its delay), disConnect or connectFailuer hides it.
        adapter.setOnItemClickListener((view, i) -> {
            DialogUtils.showLoadingDialog(this, getResources().getString(R.string.device_connecting) + "...");
            deviceBean = new DeviceBean(list.get(i).getName(), list.get(i).getAddress());
            ServiceUtils.connectDevice(deviceBean);
        });

        // The listener is set before the service is started, making this activity the receiver of
        // the scan and connection callbacks below.
        ServiceUtils.setListening(this);
        ServiceUtils.startService(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scans only while the first panel shows; once it is hidden (a device was found or the
        // scan failed), returning to the screen does not rescan.
        if(cl1.getVisibility() == View.VISIBLE){
            if(!BleBtService.getInstance().getBluetoothAdapter().isEnabled()){
                openBleDialog();
            }else{
                ServiceUtils.scanLeDevice(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the service and the scan only if the service is running.
        if (BaseAppUtils.isServiceWork(this, BleBtService.class.getName())) {
            ServiceUtils.stopService(this);
            ServiceUtils.scanLeDevice(false);
        }
    }

    /**
     * Several buttons share this handler; tv_scan and the retry button take the same path.
     */
    @OnClick({R.id.tv_scan_fail, R.id.tv_scan, R.id.tv_bt_search_fail_retry,
            R.id.tv_to_connect_wifi, R.id.tv_wifi_connect, R.id.btn_wifi_success,R.id.btn_wifi_fail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan_fail:
                BaseAppUtils.startActivityForWeb(this, StringUtil.getServiceAgreementURL(), WebActivity.class);
                break;
            case R.id.tv_scan:
            case R.id.tv_bt_search_fail_retry:
                // Undoes what stopScanDevice set when a scan found nothing: it hides the failure
                // panel and restores the title and back icon.
                if (clBtSearchFail.getVisibility() == View.VISIBLE) {
                    clBtSearchFail.setVisibility(View.GONE);
                    titleView.setTitle(R.string.wifi_connect_title2);
                    titleView.setLeftIcon(getResources().getDrawable(R.mipmap.back_b));
                }
                count = 1;
                ServiceUtils.scanLeDevice(true);
                break;
            case R.id.tv_to_connect_wifi:
                initWifiList();
                break;
            case R.id.tv_wifi_connect:
                wifiPwd = etWifiPwd.getText().toString();
                // Both the SSID and the password must be non-empty; otherwise nothing is sent and
                // the user gets no message.
                if(BaseStringUtil.isStringEmpty(wifiName) || BaseStringUtil.isStringEmpty(wifiPwd)){
                    return;
                }
                // The user id is stored as a string, with a default of "0" that gives 0; a
                // non-numeric stored value makes parseInt throw.
                int userId = Integer.parseInt((String) SPUtil.get("user_id", "0"));
                byte[] buffer = SendManager.getInstance().cmdWifi((byte)0x01, wifiName, wifiPwd, userId);

                DialogUtils.showLoadingDialog(this, "配网中...");
                // The packet goes out over the BLE link opened earlier; the reply arrives as event
                // 41 in onEventMainThread.
                SendManager.getInstance().sendBleData(buffer);
                break;

            case R.id.btn_wifi_success:
                // Opens the device info screen and closes this one, so Back does not return to
                // setup.
                ARouterUtils.startWithActivity(this, "/device/DeviceInfoActivity");
                finish();
                break;
            case R.id.btn_wifi_fail:
                // Shows the Wi-Fi panel again with the list that was already loaded, so the user
                // can pick again.
                clWifiConnect.setVisibility(View.VISIBLE);
                clWifiConnectFail.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void openBle() {
        // Busy-wait until Bluetooth is enabled, then start scanning
        while (true) {
            if (BleBtService.getInstance().getBluetoothAdapter().isEnabled()) {
                LogUtil.i("蓝牙已打开");
                ServiceUtils.scanLeDevice(true);
                break;
            } else {
                LogUtil.i("还没开启呢，别急");
            }
        }
    }

    @Override
    public void closeBle() {

    }

    private void openBleDialog() {
        // The first button closes the screen and the second sends the user to turn Bluetooth on.
        DialogUtils.showMsg(this, R.string.reminder, getResources().getString(R.string.device_to_open_bt),
                (context, bulder, dialog, i, i1, text) -> finish(),
                (context, bulder, dialog, i, i1, text) -> BaseAppUtils.jump2OpenBT(ScanDeviceActivity.this),
                true, false
        );
    }

    @Override
    public void startScanDevice() {
        // Hidden when the first matching device is reported, or when a connection callback fires.
        DialogUtils.showLoadingDialog(this, getResources().getString(R.string.device_scan) + "...");
    }

    @Override
    public void stopScanDevice() {
        LogUtil.i("停止扫描");
        // A scan that ends with no devices replaces the first panel with the failure panel, clears
        // the title and swaps the back icon for a cancel icon.
        if (list.size() == 0) {
            cl1.setVisibility(View.GONE);
            clBtSearchFail.setVisibility(View.VISIBLE);
            titleView.setTitle("");
            titleView.setLeftIcon(getResources().getDrawable(R.mipmap.sweep_login_code_cancel));
        }
    }

    @Override
    public void refreshDeviceList(BluetoothDevice device, int rssi) {
        // Only devices that have a non-empty name and pass isBTContains are kept.
        if (!BaseStringUtil.isStringEmpty(device.getName()) && BaseStringUtil.isBTContains(device)) {
            Log.d("tag", "scan发现设备 name:" + device.getName() + ";address:" + device.getAddress());

            // Checks each address in turn, so repeated reports of a known device return here and
            // trigger nothing below.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAddress().equals(device.getAddress())) {
                    return;
                }
            }
            list.add(device);

            // The first new device ends the scanning dialog started in startScanDevice.
            DialogUtils.hideLoadingDialog();
                // View changes are posted to the UI thread.
                runOnUiThread(() -> {
                    if (list.size() != 0) {
                        adapter.setmDate(list);
                        // The first device moves from the intro panel to the list, and hiding cl1
                        // also stops onResume from rescanning.
                        if (cl1.getVisibility() == View.VISIBLE) {
                            cl1.setVisibility(View.GONE);
                            llDeviceList.setVisibility(View.VISIBLE);
                        }
                    }
                });

            // Each new device schedules its own stop two seconds later; for example, devices found
            // at 0.5 s and 1.5 s cause stop calls at 2.5 s and 3.5 s.
            new Handler().postDelayed(() -> ServiceUtils.scanLeDevice(false), 2000);
        }
    }

    @Override
    public void startReceiveData() {

    }

    @Override
    public void connectSuccess() {
        LogUtil.i("连接成功3");
        // Waits two seconds before hiding the dialog, logging the GATT services and switching
        // panels.
        new Handler().postDelayed(() -> {
            DialogUtils.hideLoadingDialog();
            List<BluetoothGattService> bluetoothGattServices = BleBtService.getInstance().getSupportedGattServices();
            LogUtil.i("size:"+bluetoothGattServices.size());
            for (BluetoothGattService bluetoothGattService : bluetoothGattServices) {
                LogUtil.i("设备UUID:"+bluetoothGattService.getUuid().toString());
            }

            // Posts an EventBean of 1 on connect; disConnect posts 2.
            EventBean<Integer> eventBean = new EventBean<>(1);
            EventBus.getDefault().post(eventBean);
            // The delayed task can run after the screen is gone, so views are touched only while
            // it still exists.
            if (!isDestroyed()) {
                llDeviceList.setVisibility(View.GONE);
                clBtSearchSuccess.setVisibility(View.VISIBLE);
                ImageLoaderFactory.getLoader().displayImage(ivDeviceBtSearchSuccess, R.mipmap.device_side, R.mipmap.device_side);
                tvBtSearchSuccess.setText(String.format(getResources().getString(R.string.wifi_connect_bt_search_success1), deviceBean.getName()));
            }
        }, 2000);
    }

    @Override
    public void disConnect() {
        LogUtil.i("ScanDeviceActivity---断开连接");
        DialogUtils.hideLoadingDialog();
        EventBean<Integer> eventBean = new EventBean<>(2);
        EventBus.getDefault().post(eventBean);
    }

    @Override
    public void connectFailuer(String error) {
        DialogUtils.hideLoadingDialog();
    }

    @Override
    public void receiveData(byte[] json) {
        LogUtil.i("receiveData");
        // The raw bytes go to the shared parser.
        ParseManagerForByte.getInstance().parseBT(json);
    }

    @Override
    public void onEventMainThread(EventBean event) {
        super.onEventMainThread(event);
        switch (event.getFrom()) {
            // For 41, a value of 1 shows a second loading dialog; any other value replaces the
            // Wi-Fi panel with the failure panel, whose button returns to the list.
            case 41:
                DialogUtils.hideLoadingDialog();
                if (event.getA() == 1) {
                    DialogUtils.showLoadingDialog(ScanDeviceActivity.this, "设备配网成功，等待连接服务器", true);

                } else {
                    clWifiConnect.setVisibility(View.GONE);
                    clWifiConnectFail.setVisibility(View.VISIBLE);
                }
                break;
            // Event 27 shows the success panel, and only here are the SSID and password saved.
            case 27:
                DialogUtils.hideLoadingDialog();
                clWifiConnect.setVisibility(View.GONE);
                clWifiConnectSuccess.setVisibility(View.VISIBLE);

                SPUtil.put("wifi_ssid", wifiName);
                SPUtil.put("wifi_pwd", wifiPwd);
                break;
        }
    }

    /**
     * Puts the error on the input layout and moves focus into its text field.
     */
    private void showError(TextInputLayout textInputLayout, String error) {
        textInputLayout.setError(error);
        textInputLayout.getEditText().setFocusable(true);
        textInputLayout.getEditText().setFocusableInTouchMode(true);
        textInputLayout.getEditText().requestFocus();
    }

    /**
     * Runs on each tv_to_connect_wifi click, reloading the access points and switching from the
     * connected panel to the Wi-Fi panel.
     */
    private void initWifiList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        rvWifi.setLayoutManager(linearLayoutManager);
        rvWifi.addItemDecoration(new SimpleDividerItemDecoration(this, 0, 1,
                R.color.line_h));
        wifiAdapter = new WifiAdapter(this, R.layout.item_wifi);
        rvWifi.setAdapter(wifiAdapter);

        wifiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Returns early when AntiShake.check says the click should be ignored.
                if (AntiShake.check(this)) return;
                // The position indexes wifiList, the same list passed to the adapter.
                wifiName = wifiList.get(position).SSID;
                tvConnectWifiPwdDes.setText(String.format(getResources().getString(R.string.wifi_connect_pwd_des), wifiName));
                clWifiConnectPwd.setVisibility(View.VISIBLE);
                llWifiConnectAccount.setVisibility(View.GONE);
            }
        });

        wifiList.clear();
        // When no access points are found, a toast is shown and the adapter is left unchanged, yet
        // the panels below still switch.
        wifiList.addAll(WifiUtils.getInstance(this).getInfo());

        if (wifiList.size() == 0)
            Toast.makeText(this, "当前周围无WiFi", Toast.LENGTH_LONG).show();
        else
            wifiAdapter.setmDate(wifiList);
        clBtSearchSuccess.setVisibility(View.GONE);
        clWifiConnect.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The BLE link is dropped after the screen is closed by Back.
        ServiceUtils.disconnect();
    }
}

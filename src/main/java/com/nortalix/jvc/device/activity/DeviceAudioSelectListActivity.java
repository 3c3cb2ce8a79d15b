/*
 * Shows the recordings stored on a connected device as rows grouped under month headers, and lets
 * the user check several of them to delete, or confirm a sync that only shows a notice and closes
 * the screen. On start it sets up the list, reads the user id, and one second later asks the
 * device for its info. The request goes over WebSocket when Wi-Fi was connected at start,
 * otherwise over SPP or BLE depending on a global protocol constant. Replies come back as numbered
 * EventBean codes in onEventMainThread: device info leads to a record-list request, the list reply
 * rebuilds the rows, and a delete reply removes rows. The check state lives in the adapter's rows,
 * and setSelectNumber turns it into mAudioName_str and delList, which the delete and sync dialogs
 * read.
 */
package com.nortalix.jvc.device.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.lib_base.router.action.DeviceAction;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.AudioListBean;
import com.nortalix.common.model.DeviceInfo;
import com.nortalix.common.model.EventBean;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.AudioSelectListAdapter2;
import com.nortalix.common.model.DataHandle;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.common.ble.listener.BLeBtConnectListener;
import com.nortalix.jvc.device.ble.service.ServiceUtils;
import com.nortalix.common.parse.ParseManagerForByte;
import com.nortalix.common.parse.SendManager;
import com.nortalix.jvc.device.parse.WifiSendManagerForByte;
import com.nortalix.common.spp.SppBtService;
import com.nortalix.common.socket.WebSocketHandler;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DataUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SpanUtils;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registered under a router path so other screens can open it by path rather than by class; the
 * layout, view binding and event delivery hooks it overrides come from the swipe-back base
 * activity.
 */
@Route(path = DeviceAction.DEVICE_AUDIO_SELECT)
public class DeviceAudioSelectListActivity extends BaseSwipebackActivity {


    @BindView(R.id.title_view)
    HeadTitleLinearView titleView;
    @BindView(R.id.tv_remaining_space)
    TextView tvRemainingSpace;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.audio_select_rv)
    RecyclerView audioSelectRv;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.cardview_bottom)
    CardView cardView;
    @BindView(R.id.audio_select_no)
    ImageView audioSelectNo;
    @BindView(R.id.audio_select_ok)
    ImageView audioSelectOk;
    @BindView(R.id.audio_select_number)
    TextView audioSelectNumber;

    /**
     * User id read from the local database in initView and sent with every device command.
     */
    String uid;
    /**
     * True when every recording is checked; recomputed by setSelectNumber and flipped by the
     * select-all row.
     */
    boolean toSelectAll;
    /**
     * Selection mode flag: when true, rows show check icons and the select-all row and bottom bar
     * are visible.
     */
    boolean isSyncBtnShow;
    /**
     * Read once in initView, so a change in connectivity after the screen opens does not switch
     * any later request away from the transport chosen here.
     */
    boolean isWifiConnect;

    /**
     * Recordings from the last list reply. loadData only compares neighbouring items, so the
     * months group cleanly only if this list arrives in date order; otherwise one month can get
     * several headers.
     */
    List<AudioInfo> deviceList = new ArrayList<>();
    /**
     * Name of the last file a pause was sent for; event 30 marks that file as not playing.
     */
    String filenamePlaying;
    private AudioSelectListAdapter2 mAudioSelectListAdapter;
    /**
     * Flattened rows for the adapter: header rows carry a month string, and item rows hold an
     * AudioInfo in t, which is null for headers.
     */
    private ArrayList<AudioListBean> mDataBean = new ArrayList<>();
    /**
     * Number of recordings, not counting headers; used as the total in the "selected (n/total)"
     * text and in the select-all check.
     */
    private int mAllNumber;
    /**
     * Titles of the checked recordings joined by "###"; empty when nothing is checked, which makes
     * both dialogs return at once.
     */
    private String mAudioName_str;
    /**
     * The checked rows, rebuilt by each setSelectNumber call; after a delete reply these are the
     * rows removed from the adapter.
     */
    private ArrayList<AudioListBean> delList = new ArrayList<>();
    DeviceInfo deviceInfo;

    /**
     * Set only when the protocol is SPP, and passed to every SPP send.
     */
    private SppBtService mBLESPPUtils;


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_audio_select_list;
    }



    @Override
    public void initView() {
        // The first tap enters selection mode; any later tap opens the sync confirmation.
        titleView.setRightListener(view -> {
            //右侧按钮监听
            if (!isSyncBtnShow) {
                isSyncBtnShow = true;
                refresh();
            } else {
                showSyncDialog();//同步录音
            }
        });
        // deviceInfo stays null until event 27 arrives, so a tap before that shows a failure
        // toast.
        titleView.setRightIconListener(view -> {
            //右icon点击
            if (deviceInfo != null)
                BaseAppUtils.startActivity(this, DeviceInfoActivity.class);
            else
                ToastUtil.showTextToast(this.context, "获取设备信息失败");
        });
        initAdapter();
        uid = new SQLiteDataBaseManager(this).getUserInfo().getUser_id();
        isWifiConnect = BaseAppUtils.isWifiConnect();
        // With SPP the singleton service is used directly. Otherwise a BLE listener is registered
        // before the service starts, so incoming bytes reach the parser from the first packet.
        // Both paths then request device info.
        if (Constant.BLUETOOTH_PROTOCOL == Constant.Bluetooth_protocol.SPP) {
            mBLESPPUtils = SppBtService.getInstance();
            reqGetDeviceInfo(); //获取设备信息
        } else {
            ServiceUtils.setListening(new BLeBtConnectListener() {
                @Override
                public void openBle() {

                }

                @Override
                public void closeBle() {

                }

                @Override
                public void startScanDevice() {

                }

                @Override
                public void stopScanDevice() {

                }

                @Override
                public void refreshDeviceList(BluetoothDevice device, int rssi) {

                }

                @Override
                public void connectFailuer(String failuerMsg) {

                }

                @Override
                public void connectSuccess() {

                }

                @Override
                public void disConnect() {

                }

                @Override
                public void startReceiveData() {

                }

                // Only this callback does anything: raw bytes go to the shared parser, whose
                // results reach this screen as EventBean codes.
                @Override
                public void receiveData(byte[] data) {
                    ParseManagerForByte.getInstance().parseBT(data);
                }

            });
            ServiceUtils.startService(this);
            reqGetDeviceInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // DataHandle is shared and outlives this screen, so the stop time is reset to four zero
        // bytes on exit; event 30 reads it back as an int.
        DataHandle.getIns().setStopTime(new byte[]{0,0,0,0});
    }

    /**
     * Applies the current mode to the title, select-all row and bottom bar, and unchecks every
     * row, so entering or leaving selection mode always starts with nothing checked.
     */
    private void refresh() {
        if (isSyncBtnShow) {
            titleView.setRightIconVisible(View.GONE);
            titleView.setRightName(getResources().getString(R.string.device_sync));
            llSelectAll.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
        } else {
            titleView.setRightIconVisible(View.VISIBLE);
            titleView.setRightName(getResources().getString(R.string.device_select));
            llSelectAll.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
        }
        // Header rows have a null t, hence the check.
        for (AudioListBean item : mDataBean) {
            if (item.t != null) {
                item.t.setShowSelectIcon(isSyncBtnShow);
                item.t.setCheck(false);
            }
        }
        mAudioSelectListAdapter.notifyDataSetChanged();
    }

    /**
     * Empties the shared record list first, so event 28 copies only what the new list request
     * fills in.
     */
    private void initAdapter() {
        DataHandle.getIns().getBtRecordList().clear();
        // Pure scroll mode gives the list an overscroll bounce without pull-to-refresh or
        // load-more.
        refreshLayout.setPureScrollModeOn();
        mAudioSelectListAdapter = new AudioSelectListAdapter2(this, R.layout.item_audio_select_list_layout_binding,
                R.layout.item_audio_head_layout_binding);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        audioSelectRv.setLayoutManager(linearLayoutManager);
        //线分割
        audioSelectRv.addItemDecoration(new SimpleDividerItemDecoration(this, 30, 1));
        audioSelectRv.setAdapter(mAudioSelectListAdapter);

        mAudioSelectListAdapter.setOnItemClickListener((view, i) -> {
            LogUtil.i("pos:" + i);
            // When AntiShake.check reports true, the click is dropped.
            if (AntiShake.check(this)) {
                return;
            }
            int id = view.getId();
            // Playback is refused while Bluetooth is connected and the device's record state is 1.
            if (id == R.id.iv_start) {
                //设备正在录音时不播放
                if (BaseAppUtils.isBleConnect(BluetoothAdapter.getDefaultAdapter()) && DataHandle.getIns().getDeviceRecordState() == 1) {
                    ToastUtil.showTextToast(this, R.string.pop_recording);
                    return;
                }
                // The adapter gets the row position and whether this row is also the one clicked
                // last.
                mAudioSelectListAdapter.onPlay(mAudioSelectListAdapter.getLastClickPosition() == i, i);
            } else if (id == R.id.cl) {
                mAudioSelectListAdapter.multipleChoose(i);
                setSelectNumber();
            }

        });
    }

    /**
     * Walks every row, counting the checked items, joining their titles and collecting them into
     * delList. For example, with "a" and "b" checked out of 5, the builder holds "a###b###",
     * mAudioName_str becomes "a###b", the text shows (2/5) and toSelectAll is false. With no
     * recordings at all, 0 equals 0, so the all-selected icon shows.
     */
    void setSelectNumber() {
        StringBuilder sb = new StringBuilder();
        delList.clear();
        int num = 0;
        for (AudioListBean mdata : mDataBean) {
            if (!mdata.isHeader) {
                if (mdata.t.isCheck()) {
                    num++;
                    sb.append(mdata.t.getTitle()).append("###");
                    delList.add(mdata);
                }
            }
        }
        // Cuts off the trailing three-character "###" separator.
        if (sb.length() > 0) {
            mAudioName_str = sb.substring(0, sb.length() - 3);
        } else {
            mAudioName_str = "";
        }
        toSelectAll = num == mAllNumber;
        audioSelectNumber.setText(getString(R.string.audio_selected) + "（" + num + "/" + mAllNumber + "）");

        if (!toSelectAll) {
            audioSelectNo.setVisibility(View.VISIBLE);
            audioSelectOk.setVisibility(View.GONE);
        } else {
            audioSelectNo.setVisibility(View.GONE);
            audioSelectOk.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the rows, adding a header before the first item and before any item whose
     * local-time YYYYMM month differs from the item before it. For example, dates in months A, A,
     * B give: header A, item, item, header B, item. It then resets the count text to zero selected
     * and hands the rows to the adapter; refresh clears all checks.
     */
    private void loadData() {
        mDataBean.clear();
        for (int i = 0; i < deviceList.size(); i++) {
            if (i == 0) {
                String s = DateUtil.utc2Local(deviceList.get(i).getAddtime(), DateUtil.YYYYMM);
                mDataBean.add(new AudioListBean(true, s));
                mDataBean.add(new AudioListBean(deviceList.get(i)));
            } else {
                String s1 = DateUtil.utc2Local(deviceList.get(i - 1).getAddtime(), DateUtil.YYYYMM);
                String s2 = DateUtil.utc2Local(deviceList.get(i).getAddtime(), DateUtil.YYYYMM);
                if (!s1.equals(s2)) {
                    mDataBean.add(new AudioListBean(true, s2));
                }
                mDataBean.add(new AudioListBean(deviceList.get(i)));
            }
        }
        // Counts recordings, not rows, so headers never enter the total.
        this.mAllNumber = deviceList.size();
        audioSelectNumber.setText(getString(R.string.audio_selected) + "（0" + "/" + this.mAllNumber + "）");
        mAudioSelectListAdapter.setmDate(mDataBean);
        refresh();
        LogUtil.i("size:" + mDataBean.size());
    }


    @OnClick({R.id.ll_select_all, R.id.audio_select_del, R.id.audio_select_cancel})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_select_all) {
            // Passes -1 to multipleChoose when switching to all checked and -2 when clearing;
            // cancel below also uses -2.
            toSelectAll = !toSelectAll;
            if (!toSelectAll) {
                mAudioSelectListAdapter.multipleChoose(-2);
                setSelectNumber();
            } else {
                mAudioSelectListAdapter.multipleChoose(-1);
                setSelectNumber();
            }
        } else if (id == R.id.audio_select_del) {
            showDeleteDialog();//删除
        } else if (id == R.id.audio_select_cancel) {
            // Leaves selection mode. The checks are cleared and the counts recomputed before
            // refresh hides the controls.
            isSyncBtnShow = false;
            toSelectAll = false;
            mAudioSelectListAdapter.multipleChoose(-2);
            setSelectNumber();
            refresh();
        }
    }

    /**
     * Does nothing when no recording is checked; confirming calls syncAudio.
     */
    private void showSyncDialog() {
        //同步录音
        if (BaseStringUtil.isStringEmpty(mAudioName_str)) {
            return;
        }
        int okBottonText = R.string.device_sync;
        DialogUtils.showMsg(this, R.string.reminder, R.string.audio_upload_remind, null,
                (context, builder, dialog, which, id, editText) -> syncAudio(),
                true, true, R.string.cancel, okBottonText);

    }

    /**
     * Does nothing when no recording is checked; confirming sends the delete commands.
     */
    private void showDeleteDialog() {
        //删除
        if (BaseStringUtil.isStringEmpty(mAudioName_str)) {
            return;
        }
        int okBottonText = R.string.delete;

        DialogUtils.showMsg(this, R.string.reminder, R.string.audio_delete_remind, null,
                (context, builder, dialog, which, id, editText) -> delAudio(),
                true, true, R.string.cancel, okBottonText);

    }

    /**
     * Splits the joined titles back into names and passes 30 to subListByCount. Each returned
     * sublist is sent as its own delete command over the transport chosen at start; rows are only
     * removed when event 34 reports the result.
     */
    private void delAudio() {
        List<List<String>> subList = DataUtil.subListByCount(Arrays.asList(mAudioName_str.split("###")), 30);
        for (List<String> list : subList) {
            if (isWifiConnect) {
                WebSocketHandler.getInstance().send(WifiSendManagerForByte.getInstance().cmdDelete((byte) 0x01, list));
            }
            else if (Constant.BLUETOOTH_PROTOCOL == Constant.Bluetooth_protocol.SPP) {
                SendManager.getInstance().sendSPPData(SendManager.getInstance().cmdDelete((byte) 0x01, list), mBLESPPUtils);
            } else
                SendManager.getInstance().sendBleData(SendManager.getInstance().cmdDelete((byte) 0x01, list));

        }
    }

    /**
     * Sends nothing to the device; it only shows the success notice and closes the screen.
     */
    private void syncAudio() {
        ToastUtil.showNotic(this, getResources().getString(R.string.audio_sync_success));
        this.finish();
    }

    /**
     * Called only from the device-info reply, so the list is always requested after the info.
     */
    private void reqRecordList() {
        if (isWifiConnect) {
            WebSocketHandler.getInstance().send(WifiSendManagerForByte.getInstance().cmdRecordList((byte) 0x01, uid));
        } else if (Constant.BLUETOOTH_PROTOCOL == Constant.Bluetooth_protocol.SPP) {
            SendManager.getInstance().sendSPPData(SendManager.getInstance().cmdRecordList((byte) 0x01, uid), mBLESPPUtils);
        } else {
            SendManager.getInstance().sendBleData(SendManager.getInstance().cmdRecordList((byte) 0x01, uid));
        }
    }

    /**
     * The Handler binds to the looper of the thread that creates it, the main thread here, and the
     * request is sent 1000 ms later.
     */
    private void reqGetDeviceInfo() {
        new Handler().postDelayed(() -> {
            if (isWifiConnect) {
                WebSocketHandler.getInstance().send(WifiSendManagerForByte.getInstance().cmdDeviceInfo((byte) 0x01, uid));
            } else if (Constant.BLUETOOTH_PROTOCOL == Constant.Bluetooth_protocol.SPP) {
                SendManager.getInstance().sendSPPData(SendManager.getInstance().cmdDeviceInfo((byte) 0x01, uid), mBLESPPUtils);
            } else {
                SendManager.getInstance().sendBleData(SendManager.getInstance().cmdDeviceInfo((byte) 0x01, uid));
            }
        }, 1000);
    }

    /**
     * Forwards the file name and start-time bytes carried by event 21.
     */
    private void reqRecordPlay(String filename, byte[] startTime) {
        if (isWifiConnect) {
            WebSocketHandler.getInstance().send(WifiSendManagerForByte.getInstance().cmdRecordPlay((byte) 0x01, uid, filename, startTime));
        } else if (Constant.BLUETOOTH_PROTOCOL == Constant.Bluetooth_protocol.SPP) {
            SendManager.getInstance().sendSPPData(SendManager.getInstance().cmdRecordPlay((byte) 0x01, uid, filename, startTime), mBLESPPUtils);
        } else {
            SendManager.getInstance().sendBleData(SendManager.getInstance().cmdRecordPlay((byte) 0x01, uid, filename, startTime));
        }
    }

    private void reqRecordPause(String filename) {
        // Stored before sending, so event 30 can later mark this file.
        filenamePlaying = filename;
        if (isWifiConnect) {
            WebSocketHandler.getInstance().send(WifiSendManagerForByte.getInstance().cmdRecordPause((byte) 0x01, uid, filename));
        } else if (Constant.BLUETOOTH_PROTOCOL == Constant.Bluetooth_protocol.SPP) {
            SendManager.getInstance().sendSPPData(SendManager.getInstance().cmdRecordPause((byte) 0x01, uid, filename), mBLESPPUtils);
        } else {
            SendManager.getInstance().sendBleData(SendManager.getInstance().cmdRecordPause((byte) 0x01, uid, filename));
        }
    }

    /**
     * Dispatches on the event code: 27 device info, 28 record list, 21 and 22 play and pause
     * requests, 30 playing-state update, 34 delete result, 2 close the screen; any other code is
     * ignored.
     */
    @Override
    public void onEventMainThread(EventBean eventBean) {
        super.onEventMainThread(eventBean);
        LogUtil.i("DeviceAudioSelectListAct_onEventMainThread:" + eventBean.getFrom());
        switch (eventBean.getFrom()) {
            case 27:
                LogUtil.i("deviceAudioList_接收到设备信息");
                deviceInfo = DataHandle.getIns().getDeviceInfo();
                // Storage sizes arrive as strings and are parsed as doubles; a non-numeric value
                // throws NumberFormatException here.
                tvRemainingSpace.setText(new SpanUtils()
                        .append(getResources().getString(R.string.device_remaining_space))
                        .append(BaseStringUtil.kbToMb(Double.parseDouble(deviceInfo.getSurplusStorage())))
                        .append("/")
                        .append(BaseStringUtil.kbToMb(Double.parseDouble(deviceInfo.getTotalStorage())))
                        .create());
                // Chains the list request after the info reply.
                reqRecordList();
                break;
            case 28:
                deviceList.clear();
                deviceList.addAll(DataHandle.getIns().getBtRecordList());
                loadData();
                break;
            case 21:
                reqRecordPlay(eventBean.getS1(), eventBean.getStartTime());
                break;
            case 22:
                reqRecordPause(eventBean.getS1());
                break;
            case 30:
                //更换title 状态
                DataHandle.getIns().setAudioInfoPlaying(filenamePlaying, String.valueOf(DataUtil.byteArrayToInt(DataHandle.getIns().getStopTime())), false);
                break;
            case 34:
                boolean result = DataHandle.getIns().isRecordFileDeleteSuccess();
                LogUtil.i("删除结果:" + result);
                ToastUtil.showNotic(this, getResources().getString(result ? R.string.audio_delete_success : R.string.audio_delete_fail));
                // On success, every row in delList is removed from the adapter.
                if (result) {
                    for (int i = 0; i < delList.size(); i++) {
                        mAudioSelectListAdapter.remove(delList.get(i));
                    }
                } else {
                    List<String> newDelList = new ArrayList<>(Arrays.asList(mAudioName_str.split("###")));
                    List<AudioListBean> elementsList = new ArrayList<>();
                    elementsList.addAll(delList);
                    for (int i = 0; i < newDelList.size(); i++) {
                        for (int j = 0; j < elementsList.size(); j++) {
                            if (!elementsList.get(j).isHeader) {
                                if (newDelList.get(i).equals(elementsList.get(j).t.getTitle())) {
                                    delList.remove(elementsList.get(j));
                                }
                            }
                        }
                    }
                    for (int i = 0; i < delList.size(); i++) {
                        mAudioSelectListAdapter.remove(delList.get(i));
                    }
                }
                // Has to run before setSelectNumber, because that call clears delList and rebuilds
                // it from the rows that remain.
                mAllNumber -= delList.size();
                setSelectNumber();
                break;
            case 2:
                // Event 2 closes this screen.
                this.finish();
                break;
            default:
                break;
        }
    }


}

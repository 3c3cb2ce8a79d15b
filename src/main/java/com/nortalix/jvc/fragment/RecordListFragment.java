/*
 * Shows the user's recordings as one list grouped by month, built from cloud records, local audio
 * files and pinned entries, and relays Bluetooth, Wi-Fi and recording events for a connected
 * recorder device. A refresh of the swipe view runs loadData, which fills cloudList, topInfoList
 * and localList; toFilter then copies the chosen subset into mList, and toSort orders it into
 * mDataBean with month headers, moves pinned rows to the top and notifies the adapter. mDataBean
 * is the adapter's backing list, so every edit to it must be followed by an adapter notify. Device
 * commands go out over the WebSocket when Wi-Fi is connected, otherwise over SPP or BLE as chosen
 * by Constant.BLUETOOTH_PROTOCOL. The host activity must implement OnFragmentInteractionListener,
 * which receives item clicks, transcribe and upload requests.
 */
package com.nortalix.jvc.fragment;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.common.model.AudioAllListBean;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.AudioListBean;
import com.nortalix.common.model.DeviceBean;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.LocalFileBean;
import com.nortalix.common.model.VideoFile;
import com.nortalix.common.model.WaitingList;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.AudioSelectListActivity;
import com.nortalix.jvc.activity.RecordImportActivity;
import com.nortalix.jvc.activity.RecordingActivity2;
import com.nortalix.jvc.activity.SearchActivity;
import com.nortalix.jvc.adapter.AudioListAdapter;
import com.nortalix.common.base.AppApplication;
import com.nortalix.common.model.DataHandle;
import com.nortalix.jvc.common.MyEnum;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.common.ble.listener.BLeBtConnectListener;
import com.nortalix.jvc.device.ble.service.ServiceUtils;
import com.nortalix.common.parse.ParseManagerForByte;
import com.nortalix.common.parse.SendManager;
import com.nortalix.jvc.device.parse.WifiSendManagerForByte;
import com.nortalix.jvc.device.spp.BluetoothChatA2dpService;
import com.nortalix.common.spp.SppBtService;
import com.nortalix.common.spp.listener.SppBtConnectListener;
import com.nortalix.common.http.Api;
import com.nortalix.common.socket.WebSocketHandler;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.view.AudioFilterPop;
import com.nortalix.jvc.view.AudioFilterSortPop;
import com.nortalix.jvc.view.AudioListPop;
import com.nortalix.jvc.view.AudioSortPop;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LiveDataBus;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.MediaFile;
import com.nortalix.lib_base.util.NetUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;
import com.nortalix.lib_common_ui.SoftKeyBoardListener;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the SPP listener in initBT so that bytes and connection changes from the SPP
 * service arrive in the callbacks below.
 */
public class RecordListFragment extends BaseFragment implements SppBtConnectListener {

    /**
     * Views injected by ButterKnife from ids in fragment_record_list; they are only usable after
     * the layout has been bound.
     */
    @BindView(R.id.swipe)
    AutoSwipeRefreshView swipe;
    @BindView(R.id.audioRv)
    RecyclerView audioRv;
    @BindView(R.id.null_view)
    LinearLayout nullView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_down)
    ImageView ivDown;

    /**
     * Flat row list of month headers (isHeader true) and audio rows (data in t). Adapter
     * positions, and the position carried by event 14, index this list with headers counted, so
     * header rows shift item positions.
     */
    private ArrayList<AudioListBean> mDataBean = new ArrayList<>();
    private AudioListAdapter mAudioListAdapter;
    /**
     * Popups are created once in initView and reused; their callbacks write mSort or mFilter and
     * rebuild the list.
     */
    private AudioFilterSortPop mAudioFilterSortPop;
    private AudioFilterPop mAudioFilterPop;
    private AudioSortPop mAudioSortPop;
    private AudioListPop mAudioListPop;

    /**
     * Set in onAttach and cleared in onDetach, so callers check it for null before use.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Scratch list reused by toFilter and getLocalList; each of them clears it first, so its
     * contents belong to whichever ran last.
     */
    List<AudioInfo> mList = new ArrayList<>();
    /**
     * Filled only by loadData from the server response and rebuilt on every successful load.
     */
    List<AudioInfo> cloudList = new ArrayList<>();
    /**
     * Filled by loadLocalAudios from files on disk; these rows have id 0 and are matched by local
     * path rather than id.
     */
    List<AudioInfo> localList = new ArrayList<>();
    List<AudioInfo> deviceList = new ArrayList<>();
    /**
     * Pinned entries: cloud rows with istop 1 plus entries read from SQLite; toSort lifts the
     * matching rows to the top of mDataBean.
     */
    List<AudioInfo> topInfoList = new ArrayList<>();
    /**
     * Local rows queued for upload when auto upload is on; handed to the host through autoUpload.
     */
    List<AudioInfo> waitingList = new ArrayList<>();
    /**
     * Both hold MyEnum type values; the popup receives type - 1 as a row index, so the types act
     * as 1-based positions in the popup.
     */
    private int mSort = MyEnum.AUDIO_SORT.CREATETIME.type;
    private int mFilter = MyEnum.AUDIO_FILTER.All.type;
    @BindView(R.id.tv_title_left)
    TextView tvLeft;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.cl_recording)
    ConstraintLayout clRecording;
    @BindView(R.id.tv_recording)
    TextView tvRecording;
    @BindView(R.id.tv_uploading)
    TextView tvUploading;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.clMain)
    ConstraintLayout clMain;
    /**
     * Loaded with bounds in initView; dUp and dDown swap on ivDown as the filter popup opens and
     * closes.
     */
    Drawable dToConnect, dDevice, dDown, dUp;
    boolean isUp;
    MyHandler mHandler;
    /**
     * Start time of the current loadData, used only in elapsed-time log lines, including the one
     * in toSort.
     */
    long time;
    private static final String ARG_PARAM2 = "uid";

    /**
     * Read from preferences in onCreate with "0" as default; sent in device commands and used as
     * the key for SQLite lookups of local files and pins.
     */
    String uid;

    public RecordListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        // Fails at attach time if the host does not implement the callback interface, rather than
        // later at the first click.
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callbacks to the host activity; position is the index in mDataBean, header rows included.
     */
    public interface OnFragmentInteractionListener {
        void itemClick(AudioInfo audioInfo, int position);

        void click2Transcribe(AudioInfo audioInfo, int position);

        void showItemPop(AudioInfo audioInfo, int position, View view);

        /**
         * Receives the rows to upload, both from loadData's auto upload step and from the
         * "waitingList" LiveDataBus channel.
         */
        void autoUpload(List<AudioInfo> waiting2UploadList);

    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment RecordListFragment.
     */
    public static RecordListFragment newInstance() {
        return new RecordListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which runs before the view is created, so uid is ready for initView and
        // for the first loadData.
        uid = (String) SPUtil.get("user_id", "0");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_list;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void initToolBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                //第一个参数是标题颜色是否为黑色，第二个表示状态栏颜色深浅(0-1)
                .statusBarDarkFont(true, 0.1f)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Computed once in initView: true only when the network is connected, is Wi-Fi and the
     * "autoUploadWhileWifiIsOpen" preference is on; otherwise it stays false.
     */
    boolean autoUpload;
    /**
     * Device recording state copied from DataHandle on events 27 and 31; 1 means the device is
     * recording and blocks opening the recording screen.
     */
    int deviceRecordState;

    @Override
    public void initView() {
        // If there is no connection at all, autoUpload keeps its default false and the preference
        // is not read.
        if (NetUtil.isConnected(activity)) {
            autoUpload = NetUtil.isWifi() && (boolean) SPUtil.get("autoUploadWhileWifiIsOpen", false);
            LogUtil.i("是否wifi下自动同步:" + autoUpload);
        }

        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtil.i("键盘显示:" + height);
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtil.i("键盘隐藏:" + height);
                // When the keyboard hides, focus moves to the root layout so any input field loses
                // focus.
                clMain.requestFocus();
                clMain.setFocusableInTouchMode(true);
            }
        });

        mHandler = new MyHandler();
        dToConnect = getResources().getDrawable(R.mipmap.home_to_connect);
        // Bounds are set to the drawable's minimum size because a drawable with empty bounds draws
        // nothing where it is placed without them.
        dToConnect.setBounds(0, 0, dToConnect.getMinimumWidth(), dToConnect.getMinimumHeight());
        dDevice = getResources().getDrawable(R.mipmap.device_small);
        dDevice.setBounds(0, 0, dDevice.getMinimumWidth(), dDevice.getMinimumHeight());
        dDown = getResources().getDrawable(R.mipmap.down);
        dDown.setBounds(0, 0, dDown.getMinimumWidth(), dDown.getMinimumHeight());
        dUp = getResources().getDrawable(R.mipmap.up);
        dUp.setBounds(0, 0, dUp.getMinimumWidth(), dUp.getMinimumHeight());
        tvTitle.setText(getResources().getString(R.string.filter_all));
        // The adapter must exist before loadData or stopMediaPlayer run, since both use
        // mAudioListAdapter.
        initAdapter();
        initFilterSortPop();
        initListPop();
        // Both simulation flags are false as declared; when set, they fake a device recording
        // event or a sync banner after five seconds.
        if (isDeviceRecordSimulation) {
            //设备录制模拟
            new Handler().postDelayed(() -> EventBus.getDefault().post(new EventBean(4)), 5 * 1000);
        }
        if (isDeviceSyncSimulation) {
            new Handler().postDelayed(() -> {
                //设备同步模拟
                isSyncIng = true;
                mHandler.sendEmptyMessage(1002);
            }, 5 * 1000);
        }
        // Observed with the fragment as lifecycle owner, so updates are delivered only while it is
        // active; each list is passed on to the host for upload.
        LiveDataBus.get().with("waitingList", WaitingList.class).observe(this, data -> {
            if (mListener != null) {
                mListener.autoUpload(data.getAudioInfos());
            }
        });
    }

    /**
     * Only assigned for the SPP protocol in initBT; the SPP send paths pass it as the target
     * connection.
     */
    public SppBtService mBLESPPUtils;
    boolean isA2dpConnect;
    boolean isBtConnect;

    private void initBT() {
        // SPP registers this fragment as listener; the BLE path registers an anonymous listener
        // whose only work is passing received bytes to the shared parser, then starts the BLE
        // service.
        if (Constant.BLUETOOTH_PROTOCOL == Constant.Bluetooth_protocol.SPP) {
            mBLESPPUtils = SppBtService.getInstance();
            SppBtService.setListening(this);
        } else {
            ServiceUtils.setListening(new BLeBtConnectListener() {
                @Override
                public void connectSuccess() {

                }

                @Override
                public void startReceiveData() {

                }

                @Override
                public void receiveData(byte[] data) {
                    ParseManagerForByte.getInstance().parseBT(data);
                }

                @Override
                public void connectFailuer(String msg) {

                }

                @Override
                public void disConnect() {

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
                public void openBle() {

                }

                @Override
                public void closeBle() {

                }
            });
            ServiceUtils.startService(activity);
        }

        // The current link state is read right away, so the fragment does not wait for a callback
        // to know whether a device is already connected.
        isBtConnect = BaseAppUtils.isBleConnect(BluetoothAdapter.getDefaultAdapter());
        LogUtil.i("homefrag_isBtConnect:" + isBtConnect);
        refreshBtStatus();

        BluetoothChatA2dpService instance = BluetoothChatA2dpService.getInstance(activity);
        // When the A2DP profile is ready and both the data link and A2DP are connected, the saved
        // device is connected over the data channel.
        instance.setOnBluetoothA2dpReadyListener(() -> {
            LogUtil.i("A2DP_setOnBluetoothA2dpReadyListener");
            isA2dpConnect = BluetoothChatA2dpService.getInstance(activity).isNativeA2dpConnect();
            if (isBtConnect && isA2dpConnect) {
                toConnect();
            }
        });
        // A2DP state changes become EventBus events: connected posts 1, disconnected clears the
        // "bt_connect" preference and posts 2; both are handled in onEventMainThread.
        instance.setOnConnectionListener((device, state) -> {
            LogUtil.i("A2DP_home_setOnConnectionListener:" + (device != null ? device.getAddress() : "null"));
            LogUtil.i("A2DP_home_state:" + state);
            LogUtil.i("真实MAC:" + Settings.Secure.getString(AppApplication.getIns().getContentResolver(), "bluetooth_address"));
            if (state == BluetoothProfile.STATE_CONNECTED) {
                //已连接
                LogUtil.i("a2dp 已连接 home");
                EventBus.getDefault().post(new EventBean(1));
            } else if (state == BluetoothProfile.STATE_CONNECTING) {
                //连接中
                LogUtil.i("a2dp 连接中 home");

            } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                //已断开连接
                LogUtil.i("a2dp 已断开连接 home");
                SPUtil.put("bt_connect", false);
                EventBus.getDefault().post(new EventBean(2));
            }
        });
    }

    /**
     * Connects to the last saved device from preferences; name and address default to empty
     * strings when nothing was saved.
     */
    private void toConnect() {
        LogUtil.i("--homeFrag--toConnect");

        String btName = (String) SPUtil.get("bt_name", "");
        String btAddress = (String) SPUtil.get("bt_address", "");
        LogUtil.i("btName:" + btName + ";btAddress:" + btAddress);

        if (Constant.BLUETOOTH_PROTOCOL == Constant.Bluetooth_protocol.SPP) {
            mBLESPPUtils.connect(btAddress);
        } else {
            DeviceBean deviceBean = new DeviceBean(btName, btAddress);
            ServiceUtils.connectDevice(deviceBean);
        }
    }

    /**
     * Sends a clock-sync command with the current time in seconds, narrowed to int. Wi-Fi goes
     * through WifiSendManagerForByte, Bluetooth through SendManager over SPP or BLE.
     */
    private void reqRTC() {
        if (isWifiConnect) {//wifi
            WifiSendManagerForByte.getInstance().sendBleData(WifiSendManagerForByte.getInstance().cmdRTC((byte) 0x01, (int) DateUtil.getDateTimeNowSecond()));
        } else {
            if (Constant.BLUETOOTH_PROTOCOL == Constant.Bluetooth_protocol.SPP) {
                SendManager.getInstance().sendSPPData(SendManager.getInstance().cmdRTC((byte) 0x01, (int) DateUtil.getDateTimeNowSecond()), mBLESPPUtils);
            } else {
                SendManager.getInstance().sendBleData(SendManager.getInstance().cmdRTC((byte) 0x01, (int) DateUtil.getDateTimeNowSecond()));
            }
        }

    }

    private void reqGetDeviceInfo() {
        // The send runs one second later, and the Wi-Fi or Bluetooth channel is chosen when the
        // delayed task runs, not when it was posted.
        new Handler().postDelayed(() -> {
            if (isWifiConnect) {//wifi
                webSocketHandler.send(WifiSendManagerForByte.getInstance().cmdDeviceInfo((byte) 0x01, uid));
            } else {
                if (Constant.BLUETOOTH_PROTOCOL == Constant.Bluetooth_protocol.SPP) {
                    SendManager.getInstance().sendSPPData(SendManager.getInstance().cmdDeviceInfo((byte) 0x01, uid), mBLESPPUtils);
                } else {
                    SendManager.getInstance().sendBleData(SendManager.getInstance().cmdDeviceInfo((byte) 0x01, uid));
                }
            }
        }, 1000);

    }

    /**
     * Over Wi-Fi the start/stop flag is sent as an int, 0 for start and 1 for stop; over Bluetooth
     * SendManager receives the boolean itself.
     */
    private void reqRecordStartOrStop(boolean isStart) {
        if (isWifiConnect) {//wifi
            webSocketHandler.send(WifiSendManagerForByte.getInstance().cmdRecordStartOrStop((byte) 0x00, uid, 2, 0, 1, true, isStart ? 0 : 1));
        } else {
            if (Constant.BLUETOOTH_PROTOCOL == Constant.Bluetooth_protocol.SPP) {
                SendManager.getInstance().sendSPPData(SendManager.getInstance().cmdRecordStartOrStop((byte) 0x00, uid, isStart), mBLESPPUtils);
            } else {
                SendManager.getInstance().sendBleData(SendManager.getInstance().cmdRecordStartOrStop((byte) 0x00, uid, isStart));
            }
        }
    }

    /**
     * Shared WebSocket connection used for Wi-Fi device commands.
     */
    WebSocketHandler webSocketHandler = WebSocketHandler.getInstance();

    @Override
    public void onResume() {
        // Every resume reloads the list and re-reads the Wi-Fi and Bluetooth state, so changes
        // made in the import, select, search or recording screens appear on return.
        super.onResume();
        LogUtil.i("homefragment_onresume");
        swipe.autoRefresh();
        isWifiConnect = BaseAppUtils.isWifiConnect();
        isBtConnect = BaseAppUtils.isBleConnect(BluetoothAdapter.getDefaultAdapter());
        refreshBtStatus();
    }

    @Override
    public void onFoundDevice(BluetoothDevice device) {
        Log.d("tag", "home发现设备 name:" + device.getName() + ";address:" + device.getAddress());
    }

    @Override
    public void onConnectSuccess(BluetoothDevice device) {
        LogUtil.i("MainhomeFragment_onConnectSuccess");
        EventBus.getDefault().post(new EventBean(40));
    }

    @Override
    public void onConnectFailed(String msg) {
        LogUtil.i("MainHomeFrag_onConnectFailed:" + msg);
    }

    /**
     * Raw SPP bytes go to the shared parser, which may post events such as 27, 31 or 33 handled
     * below.
     */
    @Override
    public void onReceiveBytes(byte[] data) {
        LogUtil.i("onReceiveBytes_home");
        ParseManagerForByte.getInstance().parseBT(data);
    }

    @Override
    public void onSendBytes(byte[] data) {
        // Masks each signed byte to 0..255 for logging, so (byte) 0xF0, which is -16, is logged as
        // 240.
        int[] arr = new int[data.length];
        for (int i = 0; i < data.length; i++) {
            arr[i] = data[i] & 0xFF;
        }
        LogUtil.i("发送数据2：" + Arrays.toString(arr));

    }

    /**
     * Plain holder for an Intent set by the host; nothing else in this class reads it.
     */
    Intent intent;

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    /**
     * Builds the filter/sort popup. One tap changes either the sort or the filter, then toFilter
     * rebuilds the list, the popup highlights the rows at index type - 1 and closes itself. The
     * second callback runs on dismiss and restores the arrow and the dim background.
     */
    @SuppressLint("CheckResult")
    private void initFilterSortPop() {

        mAudioFilterSortPop = new AudioFilterSortPop(view -> {
            isUp = false;
            ivDown.setImageDrawable(dDown);

            int id = view.getId();
            if (id == R.id.rl_audio_type_th) {
                mSort = MyEnum.AUDIO_SORT.CREATETIME.type;
            } else if (id == R.id.rl_audio_type_bd) {
                mSort = MyEnum.AUDIO_SORT.DURATION.type;
            } else if (id == R.id.rl_audio_type_leaver) {
                mSort = MyEnum.AUDIO_SORT.LEVEL.type;
            } else if (id == R.id.rl_filter_all) {
                mFilter = MyEnum.AUDIO_FILTER.All.type;
            } else if (id == R.id.rl_filter_sync) {
                mFilter = MyEnum.AUDIO_FILTER.SYNC.type;
            } else if (id == R.id.rl_filter_dis_sync) {
                mFilter = MyEnum.AUDIO_FILTER.DIS_SYNC.type;
            } else if (id == R.id.rl_filter_transcribe) {
                mFilter = MyEnum.AUDIO_FILTER.TRANSCRIBE.type;
            } else if (id == R.id.rl_filter_dis_transcribe) {
                mFilter = MyEnum.AUDIO_FILTER.DIS_TRANSCRIBE.type;
            } else if (id == R.id.rl_filter_auth) {
                mFilter = MyEnum.AUDIO_FILTER.AUTH.type;
            } else if (id == R.id.rl_filter_dis_auth) {
                mFilter = MyEnum.AUDIO_FILTER.DIS_AUTH.type;
            }
            toFilter();
            // The highlight is refreshed after toFilter so it matches the values just used to
            // build the list.
            mAudioFilterSortPop.refreshColorFilter(mFilter - 1);
            mAudioFilterSortPop.refreshColorSort(mSort - 1);
            mAudioFilterSortPop.onDismiss();

        }, () -> {
            isUp = false;
            ivDown.setImageDrawable(dDown);
            bg.setVisibility(View.GONE);
        }, activity, activity, mFilter - 1, mSort - 1);
    }

    /**
     * Builds the "more" popup: import from local storage, batch sync or batch delete; the popup
     * closes after any tap.
     */
    private void initListPop() {
        mAudioListPop = new AudioListPop(view -> {
            int id = view.getId();
            if (id == R.id.audio_type_th) {
                //从本地导入
                toImportLocalFile();
            } else if (id == R.id.audio_type_bd) {
                //批量同步
                toBatchSync();
            } else if (id == R.id.audio_type_leaver) {
                //批量删除
                toBatchDelete();
            }
            mAudioListPop.onDismiss();
        }, activity);


    }

    private void toImportLocalFile() {
        BaseAppUtils.startActivity(activity, RecordImportActivity.class);
    }

    Bundle bundle;

    /**
     * Batch sync offers only local recordings, regrouped by month, passed through the DataHandle
     * singleton with actionType 1.
     */
    private void toBatchSync() {
        DataHandle.getIns().setAudioListBeans(getLocalList());
        bundle = new Bundle();
        bundle.putInt("actionType", 1);
        BaseAppUtils.startActivity(activity, AudioSelectListActivity.class, bundle);

    }

    /**
     * Batch delete offers the whole current list, headers included, as shown, with actionType 0.
     */
    private void toBatchDelete() {
        DataHandle.getIns().setAudioListBeans(mDataBean);
        bundle = new Bundle();
        bundle.putInt("actionType", 0);
        BaseAppUtils.startActivity(activity, AudioSelectListActivity.class, bundle);
    }

    /**
     * Copies localList into mList, sorts it newest first on API 24 and above (older versions keep
     * file order), then adds a header row whenever the month of addtime changes. Example: items in
     * months A, A, B give header A, item, item, header B, item. It overwrites mList but leaves
     * mDataBean untouched.
     */
    private List<AudioListBean> getLocalList() {
        mList.clear();
        mList.addAll(localList);
        if (mList.size() > 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Addtime is parsed here without utc2Local, unlike toSort, so ordering uses the raw
            // stored value.
            mList.sort((o1, o2) -> Long.compare(DateUtil.getTimestampFromDate(o2.getAddtime(), DateUtil.YYYY_MM_DD_HH_MM_SS), DateUtil.getTimestampFromDate(o1.getAddtime(), DateUtil.YYYY_MM_DD_HH_MM_SS)));
        }
        List<AudioListBean> beans = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (i == 0) {
                String time = DateUtil.utc2Local(mList.get(i).getAddtime(), DateUtil.YYYYMM);
                beans.add(new AudioListBean(true, time));
                beans.add(new AudioListBean(mList.get(i)));
            } else {
                String time = DateUtil.utc2Local(mList.get(i - 1).getAddtime(), DateUtil.YYYYMM);
                String nextTime = DateUtil.utc2Local(mList.get(i).getAddtime(), DateUtil.YYYYMM);
                if (!time.equals(nextTime)) {
                    beans.add(new AudioListBean(true, nextTime));
                }
                beans.add(new AudioListBean(mList.get(i)));
            }

        }
        return beans;
    }

    /**
     * Any click is dropped if AntiShake reports a repeated tap, and the keyboard is hidden before
     * the branch runs.
     */
    @OnClick({
            R.id.tv_title,
            R.id.iv_down,
            R.id.tv_title_left,
            R.id.rl_btn,
            R.id.ll_search,
            R.id.cl_recording,
            R.id.iv_more,
    })
    public void onViewClicked(View view) {
        if (AntiShake.check(view)) {
            return;
        }
        KeyboardUtils.hideSoftInput(view);
        int id = view.getId();
        if (id == R.id.tv_title || id == R.id.iv_down) {
            //筛选 排序
            isUp = true;
            ivDown.setImageDrawable(dUp);
            mAudioFilterSortPop.onShow(tvTitle);
            bg.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_title_left) {
            // Event 50 is posted before the activity finishes so listeners hear about it before
            // the screen closes.
            EventBus.getDefault().post(new EventBean(50));
            activity.finish();
        } else if (id == R.id.rl_btn) {
            mAudioListPop.onShow(view);
        } else if (id == R.id.ll_search) {
            BaseAppUtils.startActivity(activity, SearchActivity.class);
        } else if (id == R.id.cl_recording) {
            // While a connected device is recording, the recording screen is not opened and a
            // toast is shown instead.
            if (isBtConnect && deviceRecordState == 1) {
                ToastUtil.showTextToast(activity, R.string.pop_recording);
            } else {
                BaseAppUtils.startActivity(activity, RecordingActivity2.class);
            }
        } else if (id == R.id.iv_more) {
            Bundle bundle = new Bundle();
            // The same recording screen, opened with the "toSave" flag set.
            bundle.putBoolean("toSave", true);
            BaseAppUtils.startActivity(activity, RecordingActivity2.class, bundle);
        }
    }

    /**
     * The adapter shares mDataBean by reference, so toSort and the notify methods change its data
     * in place and then notify it.
     */
    private void initAdapter() {
        swipe.setColorSchemeResources(
                R.color.autoswiperefresh_color_1,
                R.color.autoswiperefresh_color_2,
                R.color.autoswiperefresh_color_3,
                R.color.autoswiperefresh_color_4);
        swipe.setEnabled(true);
        swipe.setOnRefreshListener(() -> {
            loadData();
        });
        mAudioListAdapter = new AudioListAdapter(R.layout.item_audio_list_layout, R.layout.item_audio_head_layout, mDataBean);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        audioRv.setLayoutManager(manager);
        audioRv.addItemDecoration(new SimpleDividerItemDecoration(activity, 5));
        audioRv.setAdapter(mAudioListAdapter);
        mAudioListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps are dropped by AntiShake keyed on the fragment, so quick taps on different rows
            // also count as repeats.
            if (AntiShake.check(this)) {
                return;
            }
            KeyboardUtils.hideSoftInput(view);
            int id = view.getId();
            if (id == R.id.cl_gif) {
                //播放
                click2Play(position);
            } else if (id == R.id.tv_transcribe_status) {
                final int transcribeStatus = mDataBean.get(position).t.getIstranscribe();//转录状态(0-未转录 1-转录中 2-转录完成 3-转录失败）
                // Transcription is only requested for rows not yet transcribed (0) or failed (3);
                // rows in progress or done ignore the tap.
                if (mListener != null && (transcribeStatus == 0 || transcribeStatus == 3)) {
                    mListener.click2Transcribe(mDataBean.get(position).t, position);

                }
            } else if (id == R.id.cl) {
                click2RecordInfo(position);
            }
        });
        mAudioListAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            LogUtil.i("Child...Long.....click");

            if (mListener != null)
                mListener.showItemPop(mDataBean.get(position).t, position, view);
            // Returning false leaves the long click unconsumed after the host shows its item
            // popup.
            return false;
        });
    }

    /**
     * Reports recording, with a toast as a side effect, when a connected device reports state 1 or
     * the saved "record_state" is 1, whether or not a device is connected.
     */
    private boolean isRecording() {
        if ((isBtConnect && DataHandle.getIns().getDeviceRecordState() == 1)
                || (Integer) SPUtil.get("record_state", 0) == 1)
        {
            ToastUtil.showTextToast(activity, R.string.pop_recording);
            return true;
        }else {
            return false;
        }
    }

    /**
     * Playback is refused while recording. When the tapped row differs from the adapter's last
     * clicked position, every seekbar is hidden first; the tapped row's seekbar is then shown.
     */
    private void click2Play(int pos) {
        if (!isRecording()) {
            for (AudioListBean bean : mDataBean) {
                if (bean.isHeader) continue;
                if (mAudioListAdapter.getClickPosition() != pos) {
                    bean.t.setSeekbarVisible(false);
                }
            }
            mDataBean.get(pos).t.setSeekbarVisible(true);
            // The first argument is true only when the same row is tapped again and that row is
            // not position 0.
            mAudioListAdapter.onPlay(pos != 0 && mAudioListAdapter.getClickPosition() == pos, pos);
        }

    }

    /**
     * Playback is stopped before leaving the list. Cloud rows (id not 0) are opened by audio_id;
     * local rows pass path, title and duration, since they have no server id.
     */
    private void click2RecordInfo(int pos) {
        stopMediaPlayer();
        Bundle bundle = new Bundle();
        if (mDataBean.get(pos).t.getId() != 0) {
            bundle.putInt("audio_id", mDataBean.get(pos).t.getId());
        } else {
            bundle.putString("local_audio_url", mDataBean.get(pos).t.getLocal_path());
            bundle.putString("local_audio_name", mDataBean.get(pos).t.getTitle());
            bundle.putInt("local_audio_duration", mDataBean.get(pos).t.getFiletime());
        }

        ARouterUtils.startWithActivity(activity, "/app/RecordInfoActivity", bundle);
    }

    /**
     * Any playback is stopped first because the rows are about to be replaced. The success path
     * rebuilds cloud, pinned and local lists in that order, then filters and sorts; the failure
     * path ends the refresh and either runs the Fault check or shows an error whose retry runs
     * loadData again.
     */
    public void loadData() {
        stopMediaPlayer();
        time = System.currentTimeMillis();
        new Api(activity).recordList().subscribe(data -> {
            cloudList.clear();
            // The server returns groups; their rows are flattened into one list and the grouping
            // is rebuilt later by month.
            for (AudioAllListBean.DataBean bean : data) {
                cloudList.addAll(bean.getDatas());
            }
            LogUtil.i("------耗时-云端文件：" + (System.currentTimeMillis() - time));
            topInfoList.clear();
            for (AudioInfo info : cloudList) {
                if (info.getIstop() == 1) {
                    topInfoList.add(info);
                }
            }
            // Pinned entries are gathered from the cloud list first and then from SQLite for this
            // uid; toSort lifts them in this order.
            topInfoList.addAll(new SQLiteDataBaseManager(activity).getTopInfo(uid + ""));
            LogUtil.i("------耗时-云端及本地置顶文件：" + (System.currentTimeMillis() - time));
            // Local files must be loaded before the auto upload step and toFilter, because both
            // read localList.
            loadLocalAudios();
            LogUtil.i("------耗时-本地文件：" + (System.currentTimeMillis() - time));
            // With auto upload on, every local file is reset to WAITING with progress 0 and queued
            // on each successful load; the host is only called when at least one file exists.
            if (autoUpload) {
                waitingList.clear();
                for (AudioInfo audioInfo : localList) {
                    audioInfo.setState(MyEnum.Audio_Upload_State.WAITING.type);
                    audioInfo.setProgress(0);
                    waitingList.add(audioInfo);
                    LogUtil.i("本地文件：" + FileUtils.getFileNameWithoutExtension(audioInfo.getLocal_path()));
                }
                LogUtil.i("待上传文件目录");
                for (AudioInfo audioInfo : waitingList) {
                    LogUtil.i("准备上传：" + FileUtils.getFileNameWithoutExtension(audioInfo.getLocal_path()));
                }
                if (waitingList.size() > 0 && mListener != null) {
                    mListener.autoUpload(waitingList);
                }
            }

            toFilter();
            LogUtil.i("------耗时-排序：" + (System.currentTimeMillis() - time));

            // Clears the flag notifyList set, once the list has been rebuilt.
            isNofify = false;
            swipe.setRefreshing(false);
        }, thr -> {
            swipe.setRefreshing(false);
            LogUtil.i("thr1:" + thr.getLocalizedMessage());
            // Fault errors go to the code check; any other error gets a message with a retry
            // action.
            if (thr instanceof Fault) {
                AppUtils.checkCode(activity);
            } else {
                AppUtils.show(activity, thr, () -> {
                    loadData();
                });
            }
        });
    }

    /**
     * 加载本地音频
     */
    private void loadLocalAudios() {
        // Collects two sources: files in the audio folder that SQLite lists for this uid with flag
        // 0, matched by absolute path, and every file in the "audioOther" folder without a
        // database check.
        localList.clear();
        List<File> files = new ArrayList<>();
        List<File> filesRecord = FileUtils.getFilesByPath(FileUtils.getAudioFilePath(activity));
        List<LocalFileBean> localFiles = new SQLiteDataBaseManager(activity).getLocalFilePath(uid, 0);
        // A null or empty database result just skips the first source; each database row is
        // compared against every file, so a path listed twice in the database is added twice.
        if (localFiles != null && localFiles.size() > 0) {
            for (LocalFileBean bean : localFiles) {
                for (File file : filesRecord) {
                    if (bean.getLocalPath().equals(file.getAbsolutePath())) {
                        files.add(file);
                    }
                }
            }
        }
        files.addAll(FileUtils.getFilesByPath(FileUtils.getAppPath(activity, "audioOther")));
        for (File file : files) {
            // Only files that MediaFile recognises as audio become rows; everything else in those
            // folders is ignored.
            if (MediaFile.isAudioFileType(file.getPath())) {
                localList.add(new AudioInfo(file, uid));
            }
        }
    }

    /**
     * Set by notifyList before a forced reload and cleared when loadData succeeds.
     */
    boolean isNofify;

    public void nofityItemChange(int vid) {
        // Every non-header row with the given id is marked transcribed (2) and redrawn; the loop
        // does not stop at the first match.
        for (int i = 0; i < mDataBean.size(); i++) {
            if (!mDataBean.get(i).isHeader && mDataBean.get(i).t.getId() == vid) {
                mDataBean.get(i).t.setIstranscribe(2);
                mAudioListAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * 重置筛选与排序并刷新音频列表
     */
    public void notifyList() {
        // Resets filter to All and sort to creation time, updates the popup highlight and the
        // title, then forces a reload.
        isNofify = true;
        mFilter = MyEnum.AUDIO_FILTER.All.type;
        mSort = MyEnum.AUDIO_SORT.CREATETIME.type;
        mAudioFilterSortPop.refreshColorSort(mSort - 1);
        mAudioFilterSortPop.refreshColorFilter(mFilter - 1);
        tvTitle.setText(getResources().getString(R.string.filter_all));
        swipe.autoRefresh();
    }

    /**
     * Triggers onPlay on the current position only while the adapter's player is playing; with no
     * player or a paused one nothing happens.
     */
    private void stopMediaPlayer() {
        if (mAudioListAdapter.getMediaPlayer() != null && mAudioListAdapter.getMediaPlayer().isPlaying()) {
            mAudioListAdapter.onPlay(true, mAudioListAdapter.getClickPosition());
        }
    }

    /**
     * 刷新列表转录状态
     *
     * @param waitingTranscribeList 需要转录的列表
     */
    //转录状态(0-未转录 1-转录中 2-转录完成 3-转录失败）

    public void notifyWaitingTranscribeList(List<AudioInfo> waitingTranscribeList) {
        // Copies each row's transcription state by matching id, then redraws the whole list, since
        // any number of rows may have changed.
        for (AudioInfo info : waitingTranscribeList) {
            for (AudioListBean bean : mDataBean) {
                if (!bean.isHeader && bean.t.getId() == info.getId()) {
                    bean.t.setIstranscribe(info.getIstranscribe());
                }
            }
        }
        mAudioListAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新列表上传进度
     */
    public void notifyUploadList(List<AudioInfo> waiting2UploadList) {
        // Rows are matched by non-empty local path, because local rows have no server id.
        LogUtil.i("waiting2UploadList.size:" + waiting2UploadList.size());
        for (AudioInfo info : waiting2UploadList) {
            LogUtil.e("等待上传列表数据:" + info.toString());
            for (int i = 0; i < mDataBean.size(); i++) {
                if (!mDataBean.get(i).isHeader) {
                    LogUtil.e("列表数据:" + mDataBean.get(i).t.toString());
                }
                if (!mDataBean.get(i).isHeader && !BaseStringUtil.isStringEmpty(mDataBean.get(i).t.getLocal_path()) && mDataBean.get(i).t.getLocal_path().equals(info.getLocal_path())) {
                    LogUtil.e("刷新内容:" + info.getLocal_path());
                    // The row's AudioInfo is replaced by the upload list's object, so later
                    // changes to that object show up on the next redraw of that row.
                    mDataBean.get(i).t = info;
                    mAudioListAdapter.notifyItemChanged(i);
                }
            }
        }

    }

    /**
     * 切换分类
     */
    private void toFilter() {
        // Sets the title and fills mList for the chosen filter. All, DIS_TRANSCRIBE and DIS_AUTH
        // append local files after the cloud rows; SYNC, DIS_SYNC, TRANSCRIBE and AUTH use cloud
        // rows only. An unknown filter leaves mList as it was before sorting.
        switch (MyEnum.getAudioFilterByValue(mFilter)) {
            case All:
                tvTitle.setText(getResources().getString(R.string.filter_all));
                mList.clear();
                mList.addAll(cloudList);
                mList.addAll(localList);
                break;
            case SYNC:
                tvTitle.setText(getResources().getString(R.string.filter_sync));
                mList.clear();
                for (AudioInfo info : cloudList) {
                    // A cloud row counts as synced when its upload state is NONE or
                    // SYNC2CLOUD_SUCCESS; DIS_SYNC keeps exactly the remaining cloud rows.
                    if (info.getState() == MyEnum.Audio_Upload_State.NONE.type || info.getState() == MyEnum.Audio_Upload_State.SYNC2CLOUD_SUCCESS.type) {
                        mList.add(info);
                    }
                }
                break;
            case DIS_SYNC:
                tvTitle.setText(getResources().getString(R.string.filter_dis_sync));
                mList.clear();
                for (AudioInfo info : cloudList) {
                    if (!(info.getState() == MyEnum.Audio_Upload_State.NONE.type || info.getState() == MyEnum.Audio_Upload_State.SYNC2CLOUD_SUCCESS.type)) {
                        mList.add(info);
                    }
                }
                break;
            case TRANSCRIBE:
                tvTitle.setText(getResources().getString(R.string.filter_transcribe));
                mList.clear();
                for (AudioInfo info : cloudList) {
                    // Keeps cloud rows whose istranscribe equals 1; DIS_TRANSCRIBE takes every
                    // other cloud row.
                    if (info.getIstranscribe() == 1) {
                        mList.add(info);
                    }
                }

                break;
            case DIS_TRANSCRIBE:
                tvTitle.setText(getResources().getString(R.string.filter_dis_transcribe));
                mList.clear();
                for (AudioInfo info : cloudList) {
                    if (info.getIstranscribe() != 1) {
                        mList.add(info);
                    }
                }
                mList.addAll(localList);
                break;
            case AUTH:
                tvTitle.setText(getResources().getString(R.string.filter_auth));
                mList.clear();
                for (AudioInfo info : cloudList) {
                    if (info.getIsauthentication() == 1) {
                        mList.add(info);
                    }
                }
                break;
            case DIS_AUTH:
                tvTitle.setText(getResources().getString(R.string.filter_dis_auth));
                mList.clear();
                for (AudioInfo info : cloudList) {
                    if (info.getIsauthentication() != 1) {
                        mList.add(info);
                    }
                }
                mList.addAll(localList);
                break;
            default:
                break;
        }
        // Sorting also rebuilds mDataBean and notifies the adapter, so every filter change ends
        // here.
        toSort(mList);

    }

    /**
     * 切换排序
     */
    @SuppressLint("NewApi")
    private void toSort(List<AudioInfo> list) {
        // Lists of zero or one item skip sorting. On API 24 and above the order is descending by
        // the active key: newest addtime after UTC-to-local conversion, longest duration, or
        // highest grade. Below API 24 the order from toFilter is kept.
        if (list.size() > 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                list.sort((o1, o2) -> {
                    if (mSort == MyEnum.AUDIO_SORT.CREATETIME.type) {
                        return Long.compare(DateUtil.getTimestampFromDate(DateUtil.utc2Local(o2.getAddtime(), DateUtil.YYYY_MM_DD_HH_MM_SS), DateUtil.YYYY_MM_DD_HH_MM_SS),
                                DateUtil.getTimestampFromDate(DateUtil.utc2Local(o1.getAddtime(), DateUtil.YYYY_MM_DD_HH_MM_SS), DateUtil.YYYY_MM_DD_HH_MM_SS));
                    } else if (mSort == MyEnum.AUDIO_SORT.DURATION.type) {
                        return Integer.compare(o2.getFiletime(), o1.getFiletime());
                    } else if (mSort == MyEnum.AUDIO_SORT.LEVEL.type) {
                        return Integer.compare(o2.getGrade(), o1.getGrade());
                    }
                    // An unrecognised sort value returns 1 for every pair, which does not define a
                    // consistent order.
                    return 1;
                });
            }
        }
        // mDataBean is rebuilt from scratch, adding a month header before the first row and
        // wherever the month differs from the previous row.
        mDataBean.clear();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                String time = DateUtil.utc2Local(list.get(i).getAddtime(), DateUtil.YYYYMM);
                mDataBean.add(new AudioListBean(true, time));
                mDataBean.add(new AudioListBean(list.get(i)));
            } else {
                String time = DateUtil.utc2Local(list.get(i - 1).getAddtime(), DateUtil.YYYYMM);
                String nextTime = DateUtil.utc2Local(list.get(i).getAddtime(), DateUtil.YYYYMM);
                if (!time.equals(nextTime)) {
                    mDataBean.add(new AudioListBean(true, nextTime));
                }
                mDataBean.add(new AudioListBean(list.get(i)));
            }
        }

        // For each pinned entry the first matching row is moved to index 0 and marked pinned. A
        // local pin (id 0) matches by path, any other by id. Since each is inserted at 0, the last
        // entry in topInfoList ends up first, and a month header can be left with no rows under
        // it.
        if (topInfoList != null && topInfoList.size() > 0) {
            for (AudioInfo topInfo : topInfoList) {
                for (AudioListBean bean : mDataBean) {
                    if (!bean.isHeader && ((topInfo.getId() == 0 && bean.t.getLocal_path().equals(topInfo.getLocal_path())) || (bean.t.getId() == topInfo.getId()))) {
                        // The loop breaks right after changing mDataBean, which keeps the for-each
                        // iterator from being used on the changed list.
                        mDataBean.remove(bean);
                        bean.t.setIstop(1);
                        mDataBean.add(0, bean);
                        LogUtil.i("删除与置顶重复项：" + topInfo.getTitle());
                        break;
                    }
                }
            }
        }

        mAudioListAdapter.notifyDataSetChanged();
        LogUtil.i("------耗时：" + (System.currentTimeMillis() - time));
        // An empty result hides the list and shows the empty view; any row, headers included,
        // shows the list.
        if (mDataBean.size() == 0) {
            audioRv.setVisibility(View.GONE);
            nullView.setVisibility(View.VISIBLE);
        } else {
            audioRv.setVisibility(View.VISIBLE);
            nullView.setVisibility(View.GONE);
        }
    }


    int mTimeNumber;

    @Override
    public void onFinishFoundDevice() {
        LogUtil.i("MainHomeFrag_onFinishFoundDevice");
    }


    @Override
    public void onDisconnect() {
        LogUtil.i("MainHomeFrag_onDisconnect");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending messages so the 1002 loop in MyHandler does not keep posting after the
        // fragment is gone.
        mHandler.removeCallbacksAndMessages(null);
        // Playback is stopped only if it is running, and the list is redrawn to reflect that.
        if (mAudioListAdapter.getMediaPlayer() != null && mAudioListAdapter.getMediaPlayer().isPlaying()) {
            mAudioListAdapter.onPlay(true, mAudioListAdapter.getClickPosition());
            mAudioListAdapter.notifyDataSetChanged();
        }
    }

    //同步
    private class MyHandler extends Handler {
        /**
         * Message 1002 drives the sync banner: while isSyncIng is true it shows the banner and
         * posts itself again every second; the first time the banner appears, a task clears
         * isSyncIng five seconds later, and the next message after that hides the banner.
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1002) {
                //更新文件同步
                if (isSyncIng) {
                    if (tvUploading.getVisibility() == View.GONE) {
                        tvUploading.setVisibility(View.VISIBLE);
                        //模拟结束
                        new Handler().postDelayed(() -> isSyncIng = false, 5 * 1000);
                    }
                    mHandler.sendEmptyMessageDelayed(1002, 1 * 1000);
                    tvUploading.setText("发现5个音频文件准备传输到App，正在传输第一个...");
                } else {
                    tvUploading.setVisibility(View.GONE);
                }
            }
        }
    }

    boolean isWifiConnect;

    boolean isSyncIng;
    boolean isDeviceRecordSimulation = false;
    boolean isDeviceSyncSimulation = false;

    @Override
    public void onEventMainThread(EventBean event) {
        super.onEventMainThread(event);
        switch (event.getFrom()) {
            // Event 1: only when the app is in the foreground, the data link is marked connected,
            // and if A2DP is also connected the saved device is connected.
            case 1:
                //app和a2dp都连接上了
                if (BaseAppUtils.isAppOnForeground(activity)) {//app在前台
                    isBtConnect = true;
                    isA2dpConnect = BluetoothChatA2dpService.getInstance(activity).isNativeA2dpConnect();
                    if (isBtConnect && isA2dpConnect) {
                        toConnect();
                    }
                }
                break;
            // Event 2 acts only on a change from connected to disconnected, so repeated disconnect
            // events show the toast once; the SPP service is torn down if it exists.
            case 2:

                if (isBtConnect) {
                    isBtConnect = false;
                    refreshBtStatus();
                    ToastUtil.showTextToast(activity, "设备已断开");
                    if (mBLESPPUtils != null) {
                        mBLESPPUtils.onDestroy();
                    }
                }
                break;
            case 3://app和a2dp断开连接
                isBtConnect = false;
                refreshBtStatus();
                break;
            // Event 14 carries progress in A, row position in B and state in C. A finished
            // transfer (100 with state 2) is stored as state 3 with progress 0; e.g. A=100, B=5,
            // C=2 sets row 5 to state 3, progress 0. Other values are stored as they come.
            case 14:
                int progress = event.getA();
                int position2 = event.getB();
                int state = event.getC();
                if (progress == 100 && state == 2) {
                    mDataBean.get(position2).t.setProgress(0);
                    mDataBean.get(position2).t.setState(3);
                } else {
                    mDataBean.get(position2).t.setProgress(progress);
                    mDataBean.get(position2).t.setState(state);
                }
                mAudioListAdapter.notifyItemChanged(position2);
                break;
            // Event 23 forwards the requested start or stop to the device over the current
            // channel.
            case 23:
                reqRecordStartOrStop(event.isTrue());
                break;
            // Event 27 arrives with fresh device info: the record state is copied, the clock is
            // synced only if the device is idle and sync has not yet been confirmed, and event 4
            // (recording) or 7 (idle) is posted.
            case 27:
                LogUtil.i("homeFrag_接收到设备信息");

                deviceRecordState = DataHandle.getIns().getDeviceRecordState();
                if (deviceRecordState == 0 && !DataHandle.getIns().isRtcDone()) {
                    reqRTC();
                }

                EventBus.getDefault().post(new EventBean(deviceRecordState == 1 ? 4 : 7));
                break;
            // Event 31 reports a change in recording; UI work is posted with runOnUiThread.
            // Recording posts 4 and a toast; stopping posts 7 and asks whether to sync files,
            // where confirming only shows a not-open notice.
            case 31:
                //开始录音
                deviceRecordState = DataHandle.getIns().getDeviceRecordState();
                activity.runOnUiThread(() -> {
                    if (deviceRecordState == 1) {
                        EventBus.getDefault().post(new EventBean(4));
                        ToastUtil.showTextToast(activity, "开始录音");
                    } else {
                        EventBus.getDefault().post(new EventBean(7));
                        DialogUtils.showMsg(activity, R.string.reminder, "是否立即同步文件到手机？",
                                (context, bulder, dialog, i, i1, text) -> {
                                },//取消
                                (context, bulder, dialog, i, i1, text) -> ToastUtil.notOpen(activity),//确认
                                true);
                    }
                });
                break;
            // Event 33 marks the clock sync as done so event 27 stops sending it.
            case 33:
                DataHandle.getIns().setRtcDone(true);
                break;
            // Event 40 follows a successful connect: the link state is re-read and device info is
            // requested one second later.
            case 40:
                isBtConnect = BaseAppUtils.isBleConnect(BluetoothAdapter.getDefaultAdapter());
                refreshBtStatus();
                ToastUtil.showTextToast(activity, "设备已连接");
                reqGetDeviceInfo();
                break;
            default:
                break;
        }
    }

    /**
     * A row counts as local when its first video file entry has an empty URL; null input or an
     * empty entry list gives false.
     */
    private boolean isLocalAudio(AudioInfo audioInfo) {
        if (audioInfo != null && audioInfo.getVideoFileinformations().size() != 0) {
            return BaseStringUtil.isStringEmpty(((VideoFile) audioInfo.getVideoFileinformations().get(0)).getVideoUrl());
        }
        return false;
    }

    private void refreshBtStatus() {
    }


}

/*
 * Runs a full-screen voice conversation with an AI assistant: it checks the network and the
 * microphone permission, lets the view model open the session, and draws the chat list and status
 * area from the view model's speaking and connection LiveData. A handful of flags (isConnected,
 * isMute, isBreak, isAiSpeakOver, needRestart) is shared by the click handler, the observers and
 * changeAction, which turns an action code into the status icon and text. When a Bluetooth headset
 * is connected it routes audio over SCO, exits when the headset disconnects, and streams each
 * growing AI reply to the device as cmdu30 commands cut to fit a byte limit. Leaving goes through
 * exit(), which tears down the view model on a single background thread and may then speak the
 * stored exit phrase through a short-lived ExitTtsSession that stops itself if the page is opened
 * again.
 */
package com.nortalix.jvc.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bytedance.speech.speechengine.SpeechEngine;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.ble.service.CommonServiceUtils;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.receive.NetworkReceiver;
import com.nortalix.common.util.BarUtils;
import com.nortalix.doubao.bean.DoubaoMessageBean;
import com.nortalix.doubao.util.AntiMultiTts;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.AiVoiceChatAdapter;
import com.nortalix.jvc.databinding.ActivityAiVoiceChatBinding;
import com.nortalix.jvc.service.EarPhoneConversationForegroundService;
import com.nortalix.jvc.vm.AiVoiceChatVM;
import com.nortalix.lib_base.permission.PermissionCallback;
import com.nortalix.lib_base.permission.RxPermissionUtils;
import com.nortalix.lib_base.router.VoiceModeHost;
import com.nortalix.lib_base.router.action.MainAction;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.NetUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.SaveLogHelper;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Reached through the router path MainAction.AI_VOICE_CHAT. It can run on its own or inside a
 * parent activity that implements VoiceModeHost; in that case the permission request uses the
 * parent as host and exit() finishes the parent instead of this activity.
 */
@Route(path = MainAction.AI_VOICE_CHAT)
public class AiVoiceChatActivity extends BaseSwipeBackActivity {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * Threshold for pushing partial AI text to the device, counted in the units of
     * sendAiReplyToDeviceIfNeeded (5 per ASCII byte, 4 per other UTF-8 byte). 120 units is reached
     * by 24 ASCII characters (24 × 5) or by 30 non-ASCII bytes, which is 10 three-byte CJK
     * characters (30 × 4).
     */
    private static final int CMDU30_REALTIME_TEXT_STEP_UNITS = 120;

    private ActivityAiVoiceChatBinding mBinding;
    private AiVoiceChatAdapter adapter;
    private AiVoiceChatVM vm;
    private ExecutorService executorService;
    private AudioManager audioManager;
    /**
     * Filled only when a Bluetooth device was connected at initView. bluetoothProfile is the A2DP
     * proxy that getProfileProxy delivers asynchronously, so startBluetoothSco does nothing until
     * onServiceConnected has stored it; onDestroy closes the proxy and clears it.
     */
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothProfile bluetoothProfile;
    /**
     * Set when the welcome phrase or the voice type changes; restartChat consumes it and rebuilds
     * the session, and clears it only when it actually restarted while online.
     */
    private boolean needRestart = false;
    private boolean isMute = false;
    private boolean isSubtitle = true;
    /**
     * True for 500 ms after the user taps to interrupt the AI, so speaking updates in that window
     * keep showing the interrupted state instead of redrawing the bubbles.
     */
    private boolean isBreak = false;
    /**
     * Set when the denied-permission dialog sends the user to the system settings, and cleared
     * again on every onResume.
     */
    private boolean isOpenSettings = false;
    private boolean isConnected = true;
    /**
     * False while the last AI reply is still being spoken; changeAction shows the listening prompt
     * for codes 21 to 31 only when this is true.
     */
    private boolean isAiSpeakOver = true;
    /**
     * Set just before exit() by the view model's exit callback and by Bluetooth disconnects, so a
     * later onResume finishes at once instead of restarting the chat.
     */
    private boolean isCommandExit = false;
    private boolean isActivityResumed = false;
    /**
     * Posted from onResume with a 300 ms delay; it checks again that the activity is still resumed
     * and alive, because onPause or a mode switch may have happened during the delay.
     */
    private final Runnable startVoiceChatRunnable = () -> {
        if (isActivityResumed && !isFinishing() && !isDestroyed()) {
            toOpenTheRecordPermission();
        }
    };
    /**
     * Counts speaking updates since the last scroll, so the list jumps to the bottom at most every
     * third partial update unless the last message is already final.
     */
    private int scrollCount = 0;
    /**
     * The three reply fields below track what has already gone to the device: the id groups
     * fragments of one AI reply, lastSentAiText is the prefix already sent, and
     * currentAiReplyFinished is true once a final message was seen.
     */
    private String currentAiReplyId;
    private String lastSentAiText = "";
    private boolean currentAiReplyFinished = false;
    private boolean isBluetoothReceiverRegistered = false;
    /**
     * Result of preparing the speech engine environment in initView; initTts refuses to create an
     * exit speech session when it is false.
     */
    private boolean ttsEnvironmentReady = false;
    /**
     * Set once by exit(); onDestroy then skips its own SCO reset and view model teardown because
     * the exit task already does both.
     */
    private boolean exitRequested = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_voice_chat;
    }

    /**
     * Starts the foreground service as soon as the activity exists; onResume starts it again each
     * time, and onDestroy stops it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startConversationForegroundService();
    }

    /**
     * From Android O on, startForegroundService is required to start a service from the foreground
     * this way, and the service must then promote itself with startForeground soon after.
     */
    private void startConversationForegroundService(){
        Intent intent = new Intent(this, EarPhoneConversationForegroundService.class);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundService(intent); // 调用成员方法，内部持有context
        } else {
            startService(intent);
        }
    }
    private void stopConversationForegroundService(){
        stopService(new Intent(this, EarPhoneConversationForegroundService.class));
    }

    /**
     * Marks the activity resumed before the delayed start is posted, so both
     * startVoiceChatRunnable and toOpenTheRecordPermission see the flag set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isActivityResumed = true;
        startConversationForegroundService();

        // Redraws every row, since the chat list may have changed while the activity was paused.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // A pending command or Bluetooth exit wins over a restart: the activity finishes without
        // posting the voice chat start.
        if (isCommandExit) {
            finish();
            return;
        }
        isOpenSettings = false;
        // Removing before posting leaves at most one pending start, even when onResume runs
        // several times within 300 ms.
        mBinding.getRoot().removeCallbacks(startVoiceChatRunnable);
        mBinding.getRoot().postDelayed(startVoiceChatRunnable, 300);
    }

    @Override
    protected void onPause() {
        // Cleared before the pending start is cancelled, so a runnable already running on the UI
        // thread also stops at its isActivityResumed check.
        isActivityResumed = false;
        if (mBinding != null) {
            mBinding.getRoot().removeCallbacks(startVoiceChatRunnable);
        }
        super.onPause();
    }

    /**
     * Cancels any pending delayed start and tears down the view model session without finishing
     * the activity.
     */
    public void onUnifiedModeDeactivated() {
        if (mBinding != null) {
            mBinding.getRoot().removeCallbacks(startVoiceChatRunnable);
        }
        vm.destroy();
    }

    /**
     * Reopens the session after a deactivation: clears both destroy flags, unmutes, resets the UI
     * state to 0 and shows the connecting action (11). The session is configured only when
     * RECORD_AUDIO is already granted; otherwise the permission flow in toOpenTheRecordPermission
     * does it.
     */
    public void onUnifiedModeActivated() {
        if (vm != null && !isDestroyed()) {
            vm.setActivityDestroy(false);
            vm.setDestroy(false);
            isMute = false;
            vm.mute(isMute);
            Glide.with(this).load(R.mipmap.ic_ai_voice_chat_mute_off).into(mBinding.ivMute);
            mBinding.setState(0);
            changeAction(11);

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                vm.volcanoConfig();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the page-open flag lets an exit speech started by exit() keep playing, because
        // ExitTtsSession.superseded treats a true flag as the page being opened again.
        SPUtil.put("ai_voice_chat_page_open", false);
        if (isBluetoothReceiverRegistered) {
            try {
                unregisterReceiver(bluetoothConnectionReceiver);
            } catch (Exception e) {
                LogUtil.e(this.TAG, "unregisterReceiver error: " + e.getMessage());
            }
            isBluetoothReceiverRegistered = false;
        }

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the failure is logged rather than allowed to abort the rest of onDestroy.
        try {
            unregisterReceiver(NetworkReceiver.getInstance());
        } catch (Exception e) {
            LogUtil.e(this.TAG, "unregisterNetworkReceiver error: " + e.getMessage());
        }
        NetworkReceiver.getInstance().setNetworkChangeListener(null);
        // Releases the A2DP proxy obtained in initView; clearing the field keeps startBluetoothSco
        // from using it afterwards.
        if (bluetoothAdapter != null && bluetoothProfile != null) {
            bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, bluetoothProfile);
            bluetoothProfile = null;
        }

        // Detaching the callback stops late AI messages from reaching sendAiReplyToDeviceIfNeeded
        // after the views are gone.
        vm.setMessageCallback(null);
        // When exit() already ran, its background task resets SCO and the audio mode in initTts;
        // this branch covers any other way the activity is destroyed.
        if (!exitRequested && audioManager != null) {
            audioManager.stopBluetoothSco();
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        // shutdown still runs tasks already queued, so the destroy submitted just above, or the
        // earlier exit task, completes on the worker thread after the activity is gone.
        if (executorService != null) {
            if (!exitRequested) {
                vm.setActivityDestroy(true);
                executorService.submit(() -> vm.destroy());
            }
            executorService.shutdown();
        }
        // Stops the foreground service started in onCreate and onResume.
        stopConversationForegroundService();
        super.onDestroy();
    }

    /**
     * Same as the back and power buttons: show mode goes down by one, so 3 returns to 2, 2 returns
     * to 1, and 1 becomes 0, which changeMode turns into exit().
     */
    @Override
    public void onBackPressed() {
        mBinding.setShowMode(mBinding.getShowMode() - 1);
        restartChat();
        changeMode();
    }

    @Override
    public void initToolBar() {
        BarUtils.setAllVisibility(true);
        BarUtils.setNavBarColor(R.color.white, true);
    }

    @Override
    public void initView() {
        // The binding must exist before any other line here, because every listener, observer and
        // helper below reads views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());

        // Built directly by the factory rather than through a ViewModelStore, so each initView
        // creates a new view model instance.
        vm = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(AiVoiceChatVM.class);
        ttsEnvironmentReady = SpeechEngineGenerator.PrepareEnvironment(getApplicationContext(), getApplication());
        // One worker thread runs every vm.destroy and the exit speech in the order they are
        // submitted, keeping blocking teardown off the UI thread.
        executorService = Executors.newSingleThreadExecutor();
        mBinding.ivBack.setOnClickListener(onClickListener);
        mBinding.llSubtitle.setOnClickListener(onClickListener);
        mBinding.ivMore.setOnClickListener(onClickListener);
        mBinding.ivMute.setOnClickListener(onClickListener);
        mBinding.ivPower.setOnClickListener(onClickListener);
        mBinding.llState.setOnClickListener(onClickListener);
        mBinding.stvWelcome.setOnClickListener(onClickListener);
        mBinding.stvExit.setOnClickListener(onClickListener);
        mBinding.stvExitCommand.setOnClickListener(onClickListener);
        mBinding.stvVoiceType.setOnClickListener(onClickListener);
        mBinding.stvReport.setOnClickListener(onClickListener);
        mBinding.llMaleVoice.setOnClickListener(onClickListener);
        mBinding.llFemaleVoice.setOnClickListener(onClickListener);
        mBinding.setShowMode(1);
        mBinding.setState(0);
        adapter = new AiVoiceChatAdapter(this, R.layout.item_ai_voice_chat);
        // The adapter shows the view model's own chat list; the speaking observer below only
        // signals which rows changed.
        adapter.setmDate(vm.getChatList());
        ((SimpleItemAnimator) mBinding.rvChat.getItemAnimator()).setSupportsChangeAnimations(false);
        mBinding.rvChat.setAdapter(adapter);
        Glide.with(context)
                .load(R.drawable.gif_aivox_voice_chat)
                .skipMemoryCache(true)
                .into(mBinding.ivIcon);
        Glide.with(context)
                .load(R.drawable.ic_ai_voice_chat_speaker)
                .override(446, 446)
                .skipMemoryCache(true)
                .into(mBinding.ivVoice);
        Glide.with(context)
                .load(R.drawable.ic_ai_voice_chat_speaker)
                .override(446, 446)
                .skipMemoryCache(true)
                .into(mBinding.ivVoiceMe);

        // The view model calls this when the user speaks the exit command; isCommandExit is set
        // first so a later onResume finishes instead of restarting.
        vm.setCallback(() -> {
            isCommandExit = true;
            exit();
        });
        // AI messages, whose user id contains "voiceChat_", are offered to the device stream. Any
        // other non-null message resets the reply tracking, so the next AI reply starts with a new
        // id and an empty sent prefix.
        vm.setMessageCallback(message -> {
            if (message != null && message.getUserId().contains("voiceChat_")) {
                sendAiReplyToDeviceIfNeeded(message);
            }else if(message != null){
                currentAiReplyId = null;
                lastSentAiText = "";
                currentAiReplyFinished = false;
            }
        });
        // Runs on every change of the AI-speaking flag and drives the bubbles, scrolling and the
        // status area. Nothing happens while the chat list is empty.
        vm.isAiSpeaking().observe(this, state -> runOnUiThread(() -> {
            if (!vm.getChatList().isEmpty()) {
                // During the 500 ms after a tap-to-interrupt, the interrupted state (3, action 21)
                // is redrawn and the rest of the update is skipped.
                if (isBreak) {
                    mBinding.setState(3);
                    mBinding.ivVoiceMe.setVisibility(View.VISIBLE);
                    changeAction(21);
                    return;
                } else {
                    mBinding.ivVoiceMe.setVisibility(View.INVISIBLE);
                }

                // The message before the last one is redrawn while it is still not definite,
                // because its text can still be corrected after a newer message has arrived.
                if(vm.getChatList().size() > 1
                        // 判断上一条 ai消息是否纠正完成
                        && !vm.getChatList().get(vm.getChatList().size() - 2).isDefinite() )
                {
                    adapter.notifyItemChanged(vm.getChatList().size() - 2);
                }

                adapter.notifyItemChanged(vm.getChatList().size() - 1);
                // Example: three partial updates in a row make scrollCount 1, 2, 3; the third
                // exceeds 2, scrolls and resets to 0. A final last message scrolls at once.
                scrollCount = scrollCount + 1;

                // The large negative offset makes a tall last item line up at the bottom of the
                // list instead of at its top.
                if (scrollCount > 2) {
                    scrollCount = 0;
                    ((LinearLayoutManager) mBinding.rvChat.getLayoutManager())
                            .scrollToPositionWithOffset(vm.getChatList().size() - 1, -10000);
                } else if (!vm.getChatList().isEmpty() && vm.getChatList().get(vm.getChatList().size() - 1).isDefinite()) {
                    scrollCount = 0;
                    ((LinearLayoutManager) mBinding.rvChat.getLayoutManager())
                            .scrollToPositionWithOffset(vm.getChatList().size() - 1, -10000);
                }

                // State 10 is set while the More page is open; speaking updates must not replace
                // it there.
                if (mBinding.getState() != 10) {
                    mBinding.setState(state ? 1 : 2);
                }

                // With the mic muted or the network down, the status area belongs to changeAction
                // and is left alone here.
                if (!isMute && isConnected) {
                    mBinding.ivVoiceMe.setVisibility(state ? View.INVISIBLE : View.VISIBLE);
                    mBinding.ivAction.setVisibility(View.VISIBLE);
                    mBinding.tvAction.setText(state ? R.string.ai_voice_chat_click_to_break
                            : R.string.ai_voice_chat_aivox_listening);
                }

                // isAiSpeakOver is cleared on every update and set again only once an AI reply is
                // found to be complete.
                if (!vm.getChatList().isEmpty()) {
                    isAiSpeakOver = false;
                    DoubaoMessageBean.DataBean message =
                            vm.getChatList().get(vm.getChatList().size() - 1);
                    if (message.getUserId().contains("voiceChat_")) {
                        // When the last AI message closes a paragraph, the speaker animation is
                        // hidden after 500 ms and the listening prompt returns; until then the
                        // speaker animation stays visible.
                        if (message.isParagraph()) {
                            mBinding.ivVoice.postDelayed(() -> {
                                isAiSpeakOver = true;
                                mBinding.vVoice.setVisibility(View.INVISIBLE);
                                mBinding.ivVoice.setVisibility(View.INVISIBLE);
                                mBinding.ivVoiceMe.setVisibility(View.INVISIBLE);
                                mBinding.ivAction.setVisibility(View.INVISIBLE);
                                if (!isMute && isConnected) {
                                    mBinding.ivVoiceMe.setVisibility(View.VISIBLE);
                                    mBinding.tvAction.setText(R.string.ai_voice_chat_aivox_listening);
                                }
                            }, 500);
                        } else {
                            mBinding.vVoice.setVisibility(View.VISIBLE);
                            mBinding.ivVoice.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The last message is the user's, so the status area is redrawn in its
                        // listening or interrupt form (action 23).
                        changeAction(23);
                    }
                }
            }
        }));
        // Maps the view model's connection states to status actions: 2 and 4 show connecting (11),
        // 3 and 5 show the interrupt form (22), and 7 shows the restore prompt (13). Other values
        // change nothing.
        vm.getConnectionState().observe(this, state -> runOnUiThread(() -> {
            switch (state) {
                case 2:
                case 4:
                    changeAction(11);
                    break;
                case 3:
                case 5:
                    changeAction(22);
                    break;
                case 7:
                    changeAction(13);
                    break;
            }
        }));

        //加载 sp 数据
        loadSPData();
        // 注册网络状态监听
        registerNetworkReceiver();

        // The Bluetooth setup runs only when a Bluetooth device was already connected at startup,
        // so audioManager, bluetoothAdapter and the disconnect receiver stay null or unregistered
        // otherwise.
        if (DataHandle.getIns().hasConnectedBluetooth()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
            filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
            registerReceiver(this.bluetoothConnectionReceiver, filter);
            isBluetoothReceiverRegistered = true;
            this.audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // The A2DP proxy arrives asynchronously; SCO can start only from that callback,
            // because startBluetoothSco needs the proxy to find a connected device.
            this.bluetoothAdapter.getProfileProxy(this, new android.bluetooth.BluetoothProfile.ServiceListener() {
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    LogUtil.d(AiVoiceChatActivity.this.TAG, "startBluetoothSco onServiceConnected");
                    if (profile == android.bluetooth.BluetoothProfile.A2DP) {
                        LogUtil.d(AiVoiceChatActivity.this.TAG, "startBluetoothSco onServiceConnected A2DP");
                        AiVoiceChatActivity.this.bluetoothProfile = proxy;
                        // 在UI线程启动SCO
                        AiVoiceChatActivity.this.runOnUiThread(() -> {
                            // Posted to the UI thread so the SCO start and the audio mode change
                            // run on the same thread as the other startBluetoothSco calls.
                            AiVoiceChatActivity.this.startBluetoothSco();
                        });
                    }

                }

                public void onServiceDisconnected(int profile) {
                }
            }, android.bluetooth.BluetoothProfile.A2DP);
        }
        //提示需要录音权限
        toOpenTheRecordPermission();

        // The settings views are filled 500 ms later; initSettingView also starts the observers
        // that save every phrase change to SPUtil.
        mBinding.getRoot().postDelayed(()->{
            initSettingView();
        },500);

    }

    /**
     * Restores saved settings into the view model. It also sets the page-open flag, which
     * ExitTtsSession reads so that opening the page again stops a pending exit speech. Empty saved
     * phrases leave the view model's defaults in place.
     */
    private void loadSPData() {
        //保存页面打开 sp 状态为 true
        SPUtil.put("ai_voice_chat_page_open", true);
        //加载字幕显示 sp 数据
        isSubtitle = (boolean) SPUtil.get("ai_voice_chat_voice_subtitle", true);
        // Applies the saved subtitle flag to the icon and the list, and writes it back to SPUtil.
        changeSubtitle();
        //加载欢迎语 sp 数据
        String welcome = (String) SPUtil.get("ai_voice_chat_welcome", "");
        if (!TextUtils.isEmpty(welcome)) {
            // Each phrase is passed on only when something was saved; SPUtil returns "" when the
            // key is missing.
            vm.changeWelcomeSpeech(welcome);
        }
        //加载退出语 sp 数据
        String exit = (String) SPUtil.get("ai_voice_chat_exit", "");
        if (!TextUtils.isEmpty(exit)) {
            vm.changeExitSpeech(exit);
        }
        //加载命令退出语 sp 数据
        String exitCommand = (String) SPUtil.get("ai_voice_chat_exit_command", "");
        if (!TextUtils.isEmpty(exitCommand)) {
            vm.changeExitCommandSpeech(exitCommand);
        }
        //加载声音类型 sp 数据
        String voiceType = (String) SPUtil.get("ai_voice_chat_voice_type", "");
        // 默认温暖男声
        vm.setVoiceType(TextUtils.isEmpty(voiceType) ? "zh_male_wennuanahu_moon_bigtts" : voiceType);
    }

    /**
     * One listener serves every clickable view in the layout and picks its branch by comparing
     * view ids.
     */
    private final View.OnClickListener onClickListener = v -> {
        // Back and power behave like the system back key: step back one show mode, maybe restart,
        // then apply the mode.
        if (v.getId() == mBinding.ivBack.getId() || v.getId() == mBinding.ivPower.getId()) {
            mBinding.setShowMode(mBinding.getShowMode() - 1);
            restartChat();
            changeMode();
        } else if (v.getId() == mBinding.llSubtitle.getId()) {
            isSubtitle = !isSubtitle;
            changeSubtitle();
        } else if (v.getId() == mBinding.ivMore.getId()) {
            mBinding.setState(10);
            mBinding.setShowMode(2);
            changeMode();
        } else if (v.getId() == mBinding.ivMute.getId()) {
            if (!isConnected) {
                return;
            }
            isMute = !isMute;
            vm.mute(isMute);
            Glide.with(this).load(isMute ? R.mipmap.ic_ai_voice_chat_mute_on : R.mipmap.ic_ai_voice_chat_mute_off).into(mBinding.ivMute);
            mBinding.tvAction.setText(isMute ? R.string.ai_voice_chat_mic_closed : R.string.login_loginbycode_empty);
            changeAction(31);
        } else if (v.getId() == mBinding.llState.getId()) {
            if (!isConnected) {
                return;
            }
            if (isMute) {
                return;
            }
            if (vm.getConnectionState().getValue() != null) {
                int connectionState = vm.getConnectionState().getValue();
                if (connectionState == 3 || connectionState == 5) {
                    if (mBinding.getState() == 1) {
                        // isBreak stays true for 500 ms, so speaking updates that arrive right
                        // after breakAudio keep showing the interrupted state.
                        isBreak = true;
                        vm.breakAudio();
                        mBinding.setState(3);
                        mBinding.ivVoiceMe.setVisibility(View.VISIBLE);
                        changeAction(21);
                        mBinding.tvAction.postDelayed(() -> isBreak = false, 500);
                    }
                } else if (connectionState == 7) {
                    toOpenTheRecordPermission();
                }
            }
        } else if (v.getId() == mBinding.stvWelcome.getId()) {
            if (AntiShake.isFastDoubleClick()) {
                return;
            }
            // Opens an edit dialog filled with the current welcome phrase. An empty entry shows a
            // toast and keeps the dialog open; any other entry updates the view model, the row and
            // needRestart, so the new greeting is used by the next restart.
            DialogUtils.showEditDialog(
                    context,
                    R.string.ai_voice_chat_welcome,
                    false,
                    vm.getWelcomeSpeech().getValue(),
                    context.getResources().getString(R.string.ai_voice_chat_please_enter_welcome),
                    R.string.sure,
                    R.string.cancel,
                    ((context, builder, dialog, which, whichOther, editText) -> {
                        String content = editText.getText().toString();
                        //输入不为空
                        if (!TextUtils.isEmpty(content)) {
                            vm.changeWelcomeSpeech(content);
                            mBinding.stvWelcome.setMsg(content);
                            //存在数据变化，ai形象重启
                            this.needRestart = true;
                            dialog.dismiss();
                        } else {
                            ToastUtil.showShort(R.string.ai_voice_chat_welcome_empty);
                        }
                    }),
                    (((context, builder, dialog, which, whichOther, editText) -> {
                        dialog.dismiss();
                    })),
                    false, 15
            );
        } else if (v.getId() == mBinding.stvExit.getId()) {
            if (AntiShake.isFastDoubleClick()) {
                return;
            }
            DialogUtils.showEditDialog(
                    context,
                    R.string.ai_voice_chat_exit,
                    false,
                    vm.getExitSpeech().getValue(),
                    context.getResources().getString(R.string.ai_voice_chat_please_enter_exit),
                    R.string.sure,
                    R.string.cancel,
                    ((context, builder, dialog, which, whichOther, editText) -> {
                        String content = editText.getText().toString();
                        //输入不为空
                        if (!TextUtils.isEmpty(content)) {
                            vm.changeExitSpeech(content);
                            mBinding.stvExit.setMsg(content);
                            dialog.dismiss();
                        } else {
                            ToastUtil.showShort(R.string.ai_voice_chat_exit_empty);
                        }
                    }),
                    (((context, builder, dialog, which, whichOther, editText) -> {
                        dialog.dismiss();
                    })),
                    false, 15
            );
        } else if (v.getId() == mBinding.stvExitCommand.getId()) {
            if (AntiShake.isFastDoubleClick()) {
                return;
            }
            DialogUtils.showEditDialog(
                    context,
                    R.string.ai_voice_chat_exit_command,
                    false,
                    vm.getExitCommandSpeech().getValue(),
                    context.getResources().getString(R.string.ai_voice_chat_please_enter_exit_command),
                    R.string.sure,
                    R.string.cancel,
                    ((context, builder, dialog, which, whichOther, editText) -> {
                        String content = editText.getText().toString();
                        //输入不为空
                        if (!TextUtils.isEmpty(content)) {
                            vm.changeExitCommandSpeech(content);
                            mBinding.stvExitCommand.setMsg(content);
                            dialog.dismiss();
                        } else {
                            ToastUtil.showShort(R.string.ai_voice_chat_exit_command_empty);
                        }
                    }),
                    (((context, builder, dialog, which, whichOther, editText) -> {
                        dialog.dismiss();
                    })),
                    false, 15
            );
        } else if (v.getId() == mBinding.stvVoiceType.getId()) {
            if (AntiShake.isFastDoubleClick()) {
                return;
            }
            mBinding.setShowMode(3);
            changeMode();
        } else if (v.getId() == mBinding.stvReport.getId()) {
            if (AntiShake.isFastDoubleClick()) {
                return;
            }
            if (!isConnected) {
                return;
            }
            DialogUtils.showEditDialog(
                    this,
                    R.string.report_problem,
                    false,
                    "",
                    getResources().getString(R.string.report_problem_hint),
                    R.string.sure,
                    R.string.cancel,
                    ((context, builder, dialog, which, whichOther, editText) -> {
                        String description = editText.getText().toString();
                        if (BaseStringUtil.isStringEmpty(description)) {
                            ToastUtil.showShort(R.string.report_problem_empty);
                            return;
                        }
                        // Empty input is rejected first, then a trimmed length over 100
                        // characters; a 101-character entry with no outer spaces is refused.
                        if (editText.getText().toString().trim().length() > 100) {
                            ToastUtil.showShort(R.string.mark_length_limit_100);
                            return;
                        }
                        dialog.dismiss();
                        DialogUtils.showDialogWithBtnIds(
                                context,
                                R.string.reminder,
                                getString(R.string.report_problem_success),
                                null,
                                ((context1, builder1, dialog1, which1, whichOther1, editText1) -> {
                                }),
                                false,
                                false,
                                R.string.know_and_continue,
                                R.string.know_and_continue);
                    }),
                    (((context, builder, dialog, which, whichOther, editText) -> {
                        dialog.dismiss();
                    })),
                    false
            );
        }else if(v.getId() == mBinding.llMaleVoice.getId()){
            String voiceTypeCache = vm.getVoiceType();
            vm.changeVoiceType(1);
            if (!vm.getVoiceType().equals(voiceTypeCache)) {
                SPUtil.put("ai_voice_chat_voice_type",
                        vm.getVoiceType());
                mBinding.ivMaleVoice.setVisibility(View.VISIBLE);
                mBinding.ivFemaleVoice.setVisibility(View.INVISIBLE);
                mBinding.tvMaleVoice.setTextColor(getResources().getColor(R.color.sunglow_600));
                mBinding.tvFemaleVoice.setTextColor(getResources().getColor(R.color.tile_title_color));
                //存在数据变化，ai形象重启
                needRestart = true;
                //更改 stv 音色类型显示
                mBinding.stvVoiceType.setMsg("男声");
            }
        }else if(v.getId() == mBinding.llFemaleVoice.getId()){
            String voiceTypeCache = vm.getVoiceType();
            vm.changeVoiceType(0);
            if (!vm.getVoiceType().equals(voiceTypeCache)) {
                SPUtil.put("ai_voice_chat_voice_type",
                        vm.getVoiceType());
                mBinding.ivMaleVoice.setVisibility(View.INVISIBLE);
                mBinding.ivFemaleVoice.setVisibility(View.VISIBLE);
                mBinding.tvMaleVoice.setTextColor(getResources().getColor(R.color.tile_title_color));
                mBinding.tvFemaleVoice.setTextColor(getResources().getColor(R.color.sunglow_600));
                //存在数据变化，ai形象重启
                needRestart = true;
                //更改 stv 音色类型显示
                mBinding.stvVoiceType.setMsg("女声");
            }
        }
    };

    /**
     * Listens for connectivity broadcasts through the shared NetworkReceiver. Only moves into or
     * out of the no-network type change isConnected; a move between two connected types is only
     * logged.
     */
    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(NetworkReceiver.getInstance(), filter);
        NetworkReceiver.getInstance().setNetworkChangeListener((context, netType, netNone, from, to) -> {
            if (to != from) {
                SaveLogHelper.getIns().writeLog(
                        "MSG: ",
                        "netChanged -> from " + from + " to " + to
                );

                // Losing the network shows the disconnected action (12), and every later
                // changeAction is forced to 12 until the network returns.
                if (to == netNone) {
                    isConnected = false;
                    changeAction(12);
                } else if (from == netNone) {
                    isConnected = true;
                    changeAction(11);
                }
            }
        });
    }

    /**
     * Gate for starting the chat: network first, then RECORD_AUDIO, then optional Bluetooth SCO,
     * then vm.volcanoConfig. It returns at once unless isActivityResumed is true, which only
     * onResume sets.
     */
    private void toOpenTheRecordPermission() {
        if (!isActivityResumed) {
            return;
        }
        //判断网络状态
        if (!NetUtil.isConnected(this)) {
            // isConnected is updated here as well as by the network listener, because the mute,
            // interrupt and report actions read it.
            this.isConnected = false;
            // Offline: Cancel finishes the activity, and Retry runs this method again, which shows
            // the dialog again if the network is still down.
            DialogUtils.showDialogWithBtnIds(
                    context,
                    R.string.reminder,
                    R.string.service_error,
                    ((context, builder, dialog, which, whichOther, editText) -> {
                        finish();
                    }),
                    ((context, builder, dialog, which, whichOther, editText) -> {
                        toOpenTheRecordPermission();
                    }),
                    true,
                    false,
                    R.string.cancel,
                    R.string.retry
            );
        } else {
            this.isConnected = true;
            //判断Activity存活状态
            if (isDestroyed()) {
                return;
            }
            // When hosted by a VoiceModeHost parent, the permission request runs on the parent
            // activity.
            Activity host = getParent() instanceof VoiceModeHost ? getParent() : this;
            RxPermissionUtils.getIns(host, new PermissionCallback() {
                @Override
                public void granted(boolean result) {
                    if (result) {
                        //判断是否有蓝牙连接
                        if (DataHandle.getIns().hasConnectedBluetooth() && ActivityCompat.checkSelfPermission(AiVoiceChatActivity.this, "android.permission.BLUETOOTH_CONNECT") == 0) {
                            // Starts SCO only when a device is connected and the BLUETOOTH_CONNECT
                            // check returns 0; startBluetoothSco checks both again and needs the
                            // A2DP proxy too.
                            AiVoiceChatActivity.this.startBluetoothSco();
                        }
                        // Configures and opens the voice session once the microphone permission is
                        // granted.
                        vm.volcanoConfig();
                    } else {
                        // Denied: Cancel finishes the activity, and the confirm button opens this
                        // app's system settings, after which onResume retries the whole flow.
                        DialogUtils.showDialogWithBtnIds(
                                AiVoiceChatActivity.this,
                                R.string.reminder,
                                R.string.no_microphone_permissions,
                                ((context, builder, dialog, which, whichOther, editText) -> finish()),
                                ((context, builder, dialog, which, whichOther, editText) -> {
                                    isOpenSettings = true;
                                    BaseAppUtils.openSettingView(AiVoiceChatActivity.this);
                                }),
                                true,
                                false,
                                R.string.cancel,
                                R.string.sure
                        );
                    }
                }

                @Override
                public void withAskNeverAgain() {
                }

                @Override
                public void withoutAskNeverAgain() {
                    // Both this denial path and a failed request close the page, since the chat
                    // cannot work without the microphone.
                    finish();
                }

                @Override
                public void requestError(Throwable throwable) {
                    finish();
                }
            }).request(Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * Registered only when a Bluetooth device was connected at startup. A headset or A2DP state
     * change to 0 sets isCommandExit and leaves through exit().
     */
    private final BroadcastReceiver bluetoothConnectionReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED".equals(action)) {
                // The state extra falls back to 0 when it is missing, so such a broadcast also
                // leads to exit().
                if (intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0) == 0) {
                    isCommandExit = true;
                    exit();
                }
            } else if ("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED".equals(action)) {
                int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
                if (state == 0) {
                    isCommandExit = true;
                    exit();
                }
            }

        }
    };

    @Override
    public void onEventMainThread(EventBean eventBean) {
        eventBean.getFrom();
    }

    /**
     * Turns on Bluetooth SCO for the first bonded device the A2DP proxy reports in state 2. It
     * needs a connected device, a BLUETOOTH_CONNECT check returning 0, the A2DP proxy and the
     * AudioManager; without any of these it does nothing.
     */
    private void startBluetoothSco() {
        LogUtil.d(this.TAG, "startBluetoothSco");
        if (DataHandle.getIns().hasConnectedBluetooth() && ActivityCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == 0) {
            if (this.bluetoothProfile != null && this.audioManager != null) {
                LogUtil.d(this.TAG, "startBluetoothSco 1");
                // Only bonded devices are scanned; the loop stops at the first one in state 2, so
                // SCO is started at most once per call.
                Iterator<BluetoothDevice> iterator = this.bluetoothAdapter.getBondedDevices().iterator();

                while (iterator.hasNext()) {
                    BluetoothDevice device = iterator.next();
                    LogUtil.d(this.TAG, "startBluetoothSco 2");
                    if (this.bluetoothProfile.getConnectionState(device) == 2) {
                        LogUtil.d(this.TAG, "startBluetoothSco 3");
                        // Skipped when SCO is already on, so repeated calls from the proxy
                        // callback and the permission grant do not restart it.
                        if (!this.audioManager.isBluetoothScoOn()) {
                            LogUtil.d(this.TAG, "startBluetoothSco 4");
                            this.audioManager.startBluetoothSco();
                            this.audioManager.setMode(3);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Runs after the show mode was stepped down. Only a return to mode 2, which comes from the
     * voice-type page, with needRestart set rebuilds the session; every other step puts the UI in
     * state 3 with action 23.
     */
    private void restartChat() {
        if (needRestart && mBinding.getShowMode() == 2) {
            if (isConnected) {
                // A restart always starts unmuted, so the mute icon and text are reset along with
                // the view model.
                if (isMute) {
                    isMute = false;
                    vm.mute(false);
                    Glide.with(this).load(R.mipmap.ic_ai_voice_chat_mute_off).into(mBinding.ivMute);
                    mBinding.tvAction.setText(R.string.login_loginbycode_empty);
                }
                mBinding.setState(0);
                changeAction(11);
                // Teardown, clearing the destroy flag, then initRoom must keep this order so the
                // new room opens after the old session is gone and the flag is cleared.
                vm.destroy();
                vm.setDestroy(false);
                vm.initRoom();
                // needRestart is cleared only after an online restart, so a change made offline is
                // applied on a later return to mode 2.
                needRestart = false;
            }
        } else {
            mBinding.setState(3);
            changeAction(23);
        }
    }

    /**
     * 设置通用页面初始化数据
     */
    private void initSettingView() {
        //欢迎语设置
        TextView tvWelcomeMsg = ((TextView) mBinding.stvWelcome.findViewById(R.id.tv_msg));
        // Each summary row shows its phrase on one line, cut at about 10 ems with an ellipsis.
        tvWelcomeMsg.setSingleLine(true);
        tvWelcomeMsg.setMaxEms(10);
        tvWelcomeMsg.setEllipsize(TextUtils.TruncateAt.END);
        // The observer saves each new welcome phrase to SPUtil and shows it on its row; the dialog
        // and loadSPData both feed it through changeWelcomeSpeech.
        vm.getWelcomeSpeech().observe(this, welcomeSpeech -> {
            //保存数据
            SPUtil.put("ai_voice_chat_welcome", welcomeSpeech);
            //更改数据显示
            mBinding.stvWelcome.setMsg(welcomeSpeech);
        });
        //退出语设置
        TextView tvExitMsg = ((TextView) mBinding.stvExit.findViewById(R.id.tv_msg));
        tvExitMsg.setSingleLine(true);
        tvExitMsg.setMaxEms(10);
        tvExitMsg.setEllipsize(TextUtils.TruncateAt.END);
        vm.getExitSpeech().observe(this, exitSpeech -> {
            //保存数据
            SPUtil.put("ai_voice_chat_exit", exitSpeech);
            //更改数据显示
            mBinding.stvExit.setMsg(exitSpeech);
        });
        //命令行退出语
        TextView tvExitCommandMsg = ((TextView) mBinding.stvExitCommand.findViewById(R.id.tv_msg));
        tvExitCommandMsg.setSingleLine(true);
        tvExitCommandMsg.setMaxEms(10);
        tvExitCommandMsg.setEllipsize(TextUtils.TruncateAt.END);
        vm.getExitCommandSpeech().observe(this, exitCommandSpeech -> {
            //保存数据
            SPUtil.put("ai_voice_chat_exit_command", exitCommandSpeech);
            //更改数据显示
            mBinding.stvExitCommand.setMsg(exitCommandSpeech);
        });
        //初始化显示音色类型
        if (!TextUtils.isEmpty(vm.getVoiceType())) {
            // Only the exact default male voice string selects the male row; any other non-empty
            // voice type is shown as female.
            if (vm.getVoiceType().equals("zh_male_wennuanahu_moon_bigtts")) {
                mBinding.ivMaleVoice.setVisibility(View.VISIBLE);
                mBinding.ivFemaleVoice.setVisibility(View.INVISIBLE);
                mBinding.tvMaleVoice.setTextColor(getResources().getColor(R.color.sunglow_600));
                mBinding.tvFemaleVoice.setTextColor(getResources().getColor(R.color.tile_title_color));
                //更改 stv 音色类型显示
                mBinding.stvVoiceType.setMsg("男声");
            } else {
                mBinding.ivMaleVoice.setVisibility(View.INVISIBLE);
                mBinding.ivFemaleVoice.setVisibility(View.VISIBLE);
                mBinding.tvMaleVoice.setTextColor(getResources().getColor(R.color.tile_title_color));
                mBinding.tvFemaleVoice.setTextColor(getResources().getColor(R.color.sunglow_600));
                //更改 stv 音色类型显示
                mBinding.stvVoiceType.setMsg("女声");
            }
        }
    }

    /**
     * Applies the show mode: 0 leaves the page, 1 is the chat page, 2 is More with a white
     * background, and 3 only changes the title and keeps mode 2's background.
     */
    private void changeMode() {
        switch (mBinding.getShowMode()) {
            case 0:
                exit();
                break;
            case 1:
                mBinding.tvTitle.setText(R.string.record_info_pop_ai_chat);
                mBinding.clParent.setBackgroundResource(R.mipmap.bg_frag);
                break;
            case 2:
                mBinding.tvTitle.setText(R.string.more);
                mBinding.clParent.setBackgroundResource(R.color.white);
                break;
            case 3:
                mBinding.tvTitle.setText(R.string.ai_voice_chat_play_voice);
                break;
        }
    }

    /**
     * Single exit path for buttons, the voice command and Bluetooth loss. It is synchronized and
     * guarded by exitRequested, so it runs at most once, and it does nothing once the worker has
     * been shut down.
     */
    private synchronized void exit() {
        if (exitRequested || isDestroyed() || executorService == null || executorService.isShutdown()) {
            return;
        }
        // Set before anything is submitted so onDestroy, which finish() leads to, does not tear
        // down the view model a second time.
        exitRequested = true;
        vm.setActivityDestroy(true);
        // On the single worker thread, vm.destroy finishes before initTts builds the exit speech,
        // so the old session's audio is released first.
        executorService.submit(() -> {
            vm.destroy();
            this.initTts();
        });
        // Inside a VoiceModeHost the whole parent is closed; otherwise only this activity.
        if (getParent() instanceof VoiceModeHost) {
            getParent().finish();
        } else {
            finish();
        }
    }

    /**
     * Saves the subtitle flag on every call, including the one from loadSPData. INVISIBLE hides
     * the chat list but keeps its space in the layout.
     */
    private void changeSubtitle() {
        //保存字幕显示 sp 数据
        SPUtil.put("ai_voice_chat_voice_subtitle", isSubtitle);
        Glide.with(this).load(isSubtitle ? R.mipmap.ic_ai_voice_chat_subtitle_on : R.mipmap.ic_ai_voice_chat_subtitle_off).into(mBinding.ivSubtitle);
        mBinding.rvChat.setVisibility(isSubtitle ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Draws the status area for an action code. Offline forces code 12 and muted forces 32, with
     * offline taking priority. Codes below 20 show the action icon and hide the user's voice
     * animation; codes 21 to 31 hide the action icon; 32 leaves visibility to its case.
     */
    private void changeAction(int action) {
        if (!isConnected) {
            action = 12;
        } else if (isMute) {
            action = 32;
        }

        if (action < 32) {
            mBinding.vVoice.setVisibility(View.INVISIBLE);
            mBinding.ivVoice.setVisibility(View.INVISIBLE);
            if (action < 20) {
                mBinding.ivVoiceMe.setVisibility(View.INVISIBLE);
                mBinding.ivAction.setVisibility(View.VISIBLE);
            } else {
                mBinding.ivAction.setVisibility(View.INVISIBLE);
            }
        }

        // The visibility changes above still happen, but no Glide load or text change is made for
        // a destroyed activity.
        if (isDestroyed()) {
            return;
        }
        switch (action) {
            case 11:
                Glide.with(this).load(R.mipmap.ic_ai_voice_chat_connecting).into(mBinding.ivAction);
                mBinding.tvAction.setText(R.string.ai_voice_chat_net_connecting);
                break;
            case 12:
                Glide.with(this).load(R.mipmap.ic_ai_voice_chat_disconnect_net).into(mBinding.ivAction);
                mBinding.tvAction.setText(R.string.ai_voice_chat_net_not_connected);
                break;
            case 13:
                Glide.with(this).load(R.mipmap.ic_ai_voice_chat_restart).into(mBinding.ivAction);
                mBinding.tvAction.setText(R.string.ai_voice_chat_click_to_restore);
                break;
            // 21, 22 and 23 differ only in where they come from; all show the interrupt icon and,
            // once the AI has finished speaking, the listening prompt.
            case 21:
            case 22:
            case 23:
                if (isAiSpeakOver) {
                    mBinding.ivVoiceMe.setVisibility(View.VISIBLE);
                    mBinding.tvAction.setText(R.string.ai_voice_chat_aivox_listening);
                }
                Glide.with(this).load(R.mipmap.ic_ai_voice_chat_break).into(mBinding.ivAction);
                break;
            case 31:
                if (isAiSpeakOver) {
                    mBinding.ivVoiceMe.setVisibility(View.VISIBLE);
                    mBinding.tvAction.setText(R.string.ai_voice_chat_aivox_listening);
                }
                Glide.with(this).load(R.mipmap.ic_ai_voice_chat_break).into(mBinding.ivAction);
                break;
            case 32:
                mBinding.ivVoiceMe.setVisibility(View.INVISIBLE);
                mBinding.ivAction.setVisibility(View.INVISIBLE);
                mBinding.tvAction.setText(R.string.ai_voice_chat_mic_closed);
                break;
        }
    }

    /**
     * Runs on the worker thread after vm.destroy. It first returns the audio route to normal, then
     * starts an exit speech only when the engine environment is ready, the network is up, an app
     * id exists and the exit phrase is not empty.
     */
    private void initTts() {
        if (DataHandle.getIns().hasConnectedBluetooth() && audioManager != null) {
            audioManager.stopBluetoothSco();
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        if (!ttsEnvironmentReady) {
            return;
        }
        if (!isConnected || TextUtils.isEmpty(vm.getVoiceAppID()) || TextUtils.isEmpty(vm.getExitSpeech().getValue())) {
            return;
        }
        new ExitTtsSession().start();
    }

    /**
     * One exit speech: its own single-thread scheduled executor runs setup, every engine event and
     * close, so closed and handler are touched on that thread only.
     */
    private final class ExitTtsSession {
        private final ScheduledThreadPoolExecutor worker = new ScheduledThreadPoolExecutor(1);
        /**
         * Takes a new number from AntiMultiTts when the session is created; if the counter moves
         * on, a newer session exists and this one stops.
         */
        private final int lastCount = AntiMultiTts.addCount();
        private SpeechEngine engine;
        /**
         * -1 means no engine; close sets it back to -1 before destroying so the same handle is
         * never destroyed twice.
         */
        private long handler = -1;
        private boolean closed;

        void start() {
            // Delayed tasks are dropped on shutdown, so the 60-second close timer disappears when
            // close runs earlier.
            worker.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
            worker.execute(this::initialize);
        }

        /**
         * True when the chat page was opened again or another session took a newer counter value;
         * either one stops this speech.
         */
        private boolean superseded() {
            return (boolean) SPUtil.get("ai_voice_chat_page_open", false)
                    || lastCount != AntiMultiTts.getCount();
        }

        /**
         * Creates and configures the engine, initializes it, then sends the directive the log
         * calls SYNC_STOP and then START, checking for a newer session between steps. Any failure
         * or early return ends in close through the finally block.
         */
        private void initialize() {
            boolean started = false;
            try {
                engine = SpeechEngineGenerator.getInstance();
                engine.setContext(getApplicationContext());
                handler = engine.createEngine();
                // A handle of 0 or less means creation failed; the finally block still runs and
                // calls close, which then has no engine to destroy.
                if (handler <= 0) {
                    LogUtil.e(TAG, "Exit TTS createEngine failed");
                    return;
                }
                engine.setOptionString(handler, "engine_name", "tts");
                engine.setOptionString(handler, "log_level", "WARN");
                engine.setOptionString(handler, "appid", vm.getVoiceAppID());
                engine.setOptionString(handler, "token", "Bearer;" + vm.getVoiceToken());
                engine.setOptionString(handler, "uid", vm.getUserId());
                engine.setOptionString(handler, "tts_scenario", "normal");
                engine.setOptionInt(handler, "tts_work_mode", 1024);
                engine.setOptionInt(handler, "tts_conn_timeout", 12_000);
                engine.setOptionInt(handler, "tts_recv_timeout", 8_000);
                // With a Bluetooth device the speech goes to the voice-call stream, matching the
                // call-style route used during the chat; otherwise it uses the music stream.
                if (DataHandle.getIns().hasConnectedBluetooth()) {
                    engine.setOptionInt(handler, "audio_stream_type", AudioManager.STREAM_VOICE_CALL);
                } else {
                    engine.setOptionInt(handler, "audio_stream_type", AudioManager.STREAM_MUSIC);
                }
                engine.setOptionString(handler, "tts_address", vm.getTtsAddress());
                engine.setOptionString(handler, "tts_uri", vm.getTtsUri());
                engine.setOptionString(handler, "tts_cluster", vm.getTtsCluster());
                engine.setOptionString(handler, "tts_voice_online", vm.getTtsVoiceOnline());
                engine.setOptionString(handler, "tts_voice_type_online", vm.getVoiceType());
                engine.setOptionString(handler, "tts_text", vm.getExitSpeech().getValue());
                engine.setOptionDouble(handler, "tts_speed_ratio", vm.getTtsSpeedRatio());
                // The engine may call back on its own thread; each event is handed to the worker
                // so close never races with setup.
                engine.setListener((messageType, stringData, intData) -> enqueueMessage(messageType));
                int initResult = engine.initEngine(handler);
                LogUtil.i(TAG, "Exit TTS initEngine result=" + initResult);
                // A non-zero init result, or a newer session counter, ends setup and closes this
                // session.
                if (initResult != 0 || lastCount != AntiMultiTts.getCount()) {
                    return;
                }
                LogUtil.i(TAG, "Exit TTS sending SYNC_STOP");
                int stopResult = engine.sendDirective(handler, 2001, "");
                LogUtil.i(TAG, "Exit TTS SYNC_STOP result=" + stopResult);
                // After the stop step the full superseded check also applies, so reopening the
                // page stops the speech before it starts.
                if (stopResult != 0 || superseded()) {
                    return;
                }
                LogUtil.i(TAG, "Exit TTS sending START");
                int startResult = engine.sendDirective(handler, 1000, "");
                LogUtil.i(TAG, "Exit TTS START result=" + startResult);
                if (startResult == 0) {
                    started = true;
                    // A safety limit: the engine is destroyed after 60 seconds even if no finish
                    // event arrives.
                    worker.schedule(this::close, 60, TimeUnit.SECONDS);
                }
            } catch (RuntimeException exception) {
                LogUtil.e(TAG, "Exit TTS Java failure: " + exception);
            } finally {
                // The phone-state flag is cleared on every path, whether the speech started or
                // not.
                DataHandle.getIns().setOnPhoneState(false);
                if (!started) {
                    close();
                }
            }
        }

        /**
         * Once close has shut the worker down, execute throws RejectedExecutionException; late
         * events are ignored that way.
         */
        private void enqueueMessage(int messageType) {
            try {
                worker.execute(() -> {
                    if (closed) {
                        return;
                    }
                    // Event 1003, logged as ENGINE_ERROR, and event 1402 both end the session; any
                    // other event ends it only when superseded.
                    if (messageType == 1003) {
                        LogUtil.e(TAG, "Exit TTS ENGINE_ERROR");
                        close();
                    } else if (messageType == 1402
                            || superseded()) {
                        close();
                    }
                });
            } catch (RejectedExecutionException ignored) {

            }
        }

        /**
         * Idempotent: a second call returns at once. The worker is shut down in finally, so it
         * stops even if destroyEngine throws.
         */
        private void close() {
            if (closed) {
                return;
            }
            closed = true;
            try {
                if (engine != null && handler > 0) {
                    long current = handler;
                    handler = -1;
                    LogUtil.i(TAG, "Exit TTS destroying engine");
                    engine.destroyEngine(current);
                }
            } finally {
                worker.shutdown();
            }
        }
    }

    /**
     * 发送 ai tts 回复内容到设备
     *
     * @param replyId     设备端用于拼接同一条 AI 回复的唯一标识
     * @param translate 需要发送到设备 tts translate 字段的文本内容
     */
    private void sendAiReplyToDevice(String replyId, String translate) {
        // Without a connected Bluetooth device nothing is built or sent.
        if (!DataHandle.getIns().hasConnectedBluetooth()) return;
        try {
            // The payload carries the reply id so the device can join fragments of the same reply;
            // "translate" holds only the new text of this step.
            JSONObject object = new JSONObject();
            object.put("isConversationLeft", false);
            object.put("onebest", "");
            object.put("translate", translate);
            object.put("id", replyId);
            String sendJson = object.toString();
            // Split so each full "cmdu30-" command, envelope included, is at most 467 UTF-8 bytes.
            List<String> cmdDataList =
                    splitByCmdMaxBytes(sendJson, 467);

            int total = cmdDataList.size();
            // Chunk numbers in the envelope start at 1, and total equals the chunk count.
            for (int index = 0; index < total; index++) {
                int indexNo = index + 1;
                String cmdData = buildCmdu30Json(
                        total,
                        indexNo,
                        cmdDataList.get(index)
                );
                String command = "cmdu30-" + cmdData;
                // Chunks go out 30 ms apart: a three-chunk payload is sent at 0, 30 and 60 ms, the
                // first one directly.
                long delay = index * 30L;
                if (delay > 0) {
                    mBinding.getRoot().postDelayed(() -> {
                        CommonServiceUtils.sendData(command);
                    }, delay);
                } else {
                    CommonServiceUtils.sendData(command);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据 AI 消息是否发生变化，决定是否推送到设备端。
     */
    private void sendAiReplyToDeviceIfNeeded(DoubaoMessageBean.DataBean message) {
        // Decides whether the latest AI text should go to the device and what part of it. Without
        // Bluetooth the tracking fields are left untouched.
        if (message == null || !DataHandle.getIns().hasConnectedBluetooth()) {
            return;
        }

        String text = message.getText() == null ? "" : message.getText();
        // A repeat of a final reply that was already fully sent is ignored.
        if (currentAiReplyFinished && text.equals(lastSentAiText)) {
            return;
        }

        // A new reply id starts when there is none, when the last reply was final, or when the
        // text no longer begins with what was sent. Example: "Hello wor" after "Hello world" was
        // sent starts again and resends the whole new text.
        if (currentAiReplyId == null
                || currentAiReplyFinished
                || !text.startsWith(lastSentAiText)) {
            lastSentAiText = "";
            currentAiReplyId = UUID.randomUUID().toString();
            currentAiReplyFinished = false;
        }

        // Only the unsent tail is measured. Example: lastSentAiText "Hi " and text "Hi there" give
        // delta "there", 5 ASCII bytes, 25 units.
        String deltaText = text.substring(lastSentAiText.length());
        byte[] deltaBytes = deltaText.getBytes(StandardCharsets.UTF_8);
        // 单字节（ASCII）计 5 个单位，其余 UTF-8 字节各计 4 个单位
        int units = 0;
        for (byte b : deltaBytes) {
            units += (b & 0x80) == 0 ? 5 : 4;
        }
        // Sent when the tail reaches 120 units or the message is final with at least one new byte.
        // "there" (25 units) waits unless the message is definite.
        boolean shouldSendRealtimeText =
                units >= CMDU30_REALTIME_TEXT_STEP_UNITS
                        || (message.isDefinite() && deltaBytes.length > 0);

        if (shouldSendRealtimeText) {
            sendAiReplyToDevice(currentAiReplyId, deltaText);
            // lastSentAiText moves forward only when something was sent, so unsent text builds up
            // and is measured again next time.
            lastSentAiText = text;
        }

        // Recorded on every call, so the next message after a final one always starts a new reply
        // id.
        currentAiReplyFinished = message.isDefinite();
    }

    /**
     * Wraps one chunk in the {total, index, data} envelope; a null chunk becomes an empty string.
     */
    private String buildCmdu30Json(int total, int index, String data) {
        try {
            JSONObject object = new JSONObject();
            object.put("total", total);
            object.put("index", index);
            object.put("data", data == null ? "" : data);
            return object.toString();
        } catch (Exception e) {
            // If JSONObject.put throws, the fallback envelope keeps total and index but carries
            // empty data.
            return "{\"total\":" + total + ",\"index\":" + index + ",\"data\":\"\"}";
        }
    }

    /**
     * Cuts text into the longest pieces whose full command, built with 9999 as total and index,
     * fits maxBytes. The 4-digit placeholders reserve room, so any real count up to 9999 fits.
     * Pieces end on code-point boundaries, so surrogate pairs are never split.
     */
    private List<String> splitByCmdMaxBytes(String text, int maxBytes) {
        List<String> result = new ArrayList<>();
        // Null text gives one empty chunk, and maxBytes of 0 or less gives the whole text as one
        // chunk.
        if (text == null) {
            result.add("");
            return result;
        }
        if (maxBytes <= 0) {
            result.add(text);
            return result;
        }

        int start = 0;
        int textLength = text.length();
        // Each outer pass grows a candidate one code point at a time, rebuilding and measuring the
        // escaped command, until one more code point would exceed maxBytes.
        while (start < textLength) {
            int end = -1;
            int scanIndex = start;
            while (scanIndex < textLength) {
                int codePoint = text.codePointAt(scanIndex);
                scanIndex += Character.charCount(codePoint);
                String cmdData = buildCmdu30Json(9999, 9999, text.substring(start, scanIndex));
                String command = "cmdu30-" + cmdData;
                // Bytes are counted on the finished command, so JSON escaping such as backslashes
                // and quotes is part of the limit.
                if (command.getBytes(StandardCharsets.UTF_8).length > maxBytes) {
                    break;
                }
                end = scanIndex;
            }

            // When even one code point does not fit, it is emitted alone so the loop always moves
            // forward.
            if (end <= start) {
                int codePoint = text.codePointAt(start);
                end = start + Character.charCount(codePoint);
                result.add(text.substring(start, end));
            } else {
                result.add(text.substring(start, end));
            }
            start = end;
        }
        // Empty text skips the loop, so one empty chunk is returned and the caller still sends a
        // single command.
        if (result.isEmpty()) {
            result.add("");
        }
        return result;
    }
}

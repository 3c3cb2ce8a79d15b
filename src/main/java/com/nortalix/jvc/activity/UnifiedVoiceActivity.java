/*
 * Hosts two voice screens, a bilingual conversation recorder and an AI voice chat, as child
 * activities of one ActivityGroup and shows one at a time by swapping the child's decor view into
 * a full-screen FrameLayout. A mode comes from the launch intent, a later intent, or a device
 * switch event that flips it. Each successful switch deactivates the old child, records the mode,
 * passes it to the foreground service, sends a mode command to the device and activates the new
 * child. Closing the host stops the foreground service.
 */
package com.nortalix.jvc.activity;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.nortalix.common.ble.service.CommonServiceUtils;
import com.nortalix.common.model.EventBean;
import com.nortalix.jvc.service.EarPhoneConversationForegroundService;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.router.VoiceModeHost;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SaveLogHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.lib_base.router.action.MainAction;

@Route(path = MainAction.UNIFIED_VOICE)
public class UnifiedVoiceActivity extends ActivityGroup implements VoiceModeHost {
    /**
     * onCreate reads this with default 0; onNewIntent defaults to the current mode, so an intent
     * without it changes nothing once a child is shown.
     */
    public static final String EXTRA_INITIAL_MODE = "unified_voice_initial_mode";

    private static final String TAG = "UnifiedVoiceActivity";
    private static final String CHILD_BILINGUAL = "unified_bilingual";
    private static final String CHILD_AI_CHAT = "unified_ai_chat";

    private FrameLayout container;
    private LocalActivityManager activityManager;
    /**
     * Stays -1 until the first successful switch, so notifyChildModeChanged has no old child to
     * deactivate then.
     */
    private int currentMode = -1;
    /**
     * Starts at 0; elapsedRealtime counts from boot, so the first device toggle is almost never
     * debounced.
     */
    private long lastDeviceSwitchAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(android.R.id.content);
        setContentView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activityManager = getLocalActivityManager();
        // Registration is undone in onDestroy; events arrive on the main thread, the same thread
        // as switchVoiceMode.
        EventBus.getDefault().register(this);
        switchVoiceMode(getIntent().getIntExtra(EXTRA_INITIAL_MODE, 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        switchVoiceMode(intent.getIntExtra(EXTRA_INITIAL_MODE, currentMode));
    }

    // Mode 0 hosts the bilingual conversation, mode 1 the AI voice chat.
    @Override
    public void switchVoiceMode(int mode) {
        // Any other value, such as -1, is dropped without a log.
        if (mode != 0 && mode != 1) {
            return;
        }
        if (mode == currentMode && container.getChildCount() > 0) {
            return;
        }

        // Old child hears of the change before the new one is started; a first call passes -1 and
        // is skipped.
        notifyChildModeChanged(currentMode, false);
        String childId = mode == 1 ? CHILD_AI_CHAT : CHILD_BILINGUAL;
        Class<?> childClass = mode == 1
                ? AiVoiceChatActivity.class : EarPhoneConversationRecordingActivity.class;
        Intent childIntent = new Intent(this, childClass);
        childIntent.putExtra("hosted_by_unified_voice", true);
        // With a fixed id per mode, LocalActivityManager keeps each child alive and hands it this
        // intent again instead of rebuilding it, so its state survives switches.
        childIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Window childWindow = activityManager.startActivity(childId, childIntent);
        if (childWindow == null) {
            LogUtil.e(TAG, "Unable to create child mode=" + mode);
            return;
        }

        // Only the views are detached; the hidden child keeps running.
        container.removeAllViews();
        container.addView(childWindow.getDecorView(),
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Set only after the view swap, so a failed start leaves the old mode recorded.
        currentMode = mode;
        EarPhoneConversationForegroundService.setConversationMode(mode);
        CommonServiceUtils.sendData(mode == 1 ? "cmdu34-1" : "cmdu34-0");
        notifyChildModeChanged(mode, true);
        SaveLogHelper.getIns().writeLog("METHOD INVOKE: ", "UnifiedVoiceActivity switchMode=" + mode);
    }

    @Override
    public int getCurrentVoiceMode() {
        return currentMode;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean eventBean) {
        if (eventBean.getFrom() != Constant.EVENT.DEVICE_SWITCH_FUNCTION) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // Ignore device toggles arriving within 500 ms of the previous one
        if (now - lastDeviceSwitchAt < 500) {
            return;
        }
        lastDeviceSwitchAt = now;
        // Flips 1 to 0 and everything else, including -1, to 1; e.g. from 0 this requests 1.
        switchVoiceMode(currentMode == 1 ? 0 : 1);
    }

    private void notifyChildModeChanged(int mode, boolean active) {
        // Guards the -1 initial state.
        if (mode < 0) return;
        String childId = mode == 1 ? CHILD_AI_CHAT : CHILD_BILINGUAL;
        Activity child = activityManager.getActivity(childId);
        if (child instanceof AiVoiceChatActivity) {
            if (active) ((AiVoiceChatActivity) child).onUnifiedModeActivated();
            else ((AiVoiceChatActivity) child).onUnifiedModeDeactivated();
        } else if (child instanceof EarPhoneConversationRecordingActivity) {
            ((EarPhoneConversationRecordingActivity) child).onUnifiedModeChanged(active);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        stopService(new Intent(this, EarPhoneConversationForegroundService.class));
        super.onDestroy();
    }
}

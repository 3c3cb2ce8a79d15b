package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.common.SignIn;
import com.nortalix.common.model.EventBean;
import com.nortalix.host.Host;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.MainAction;
import com.nortalix.set.SetScreens;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The earphone's voice screen (route /app/UnifiedVoiceActivity, opened by the main screen in its bilingual mode 0
 * when an earphone is connected): it hosts the earphone conversation, and the earphone's mode key (event 1110)
 * switches it to the AI voice chat and back, each mode keeping its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UnifiedVoiceActivityTest {

    @Test
    public void theEarphoneKeySwitchesBetweenConversationAndAiChat() {
        SignIn.storeUserRow(SignIn.newUser("13900001041"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Bundle bundle = new Bundle();
        bundle.putInt(UnifiedVoiceActivity.EXTRA_INITIAL_MODE, 0);
        AppCompatActivity main = Host.show(AppCompatActivity.class, new Intent()).get();
        ARouterUtils.startWithActivity(main, MainAction.UNIFIED_VOICE, bundle);
        ActivityController<UnifiedVoiceActivity> screen = SetScreens.next(UnifiedVoiceActivity.class);
        UnifiedVoiceActivity unified = screen.get();

        assertEquals(0, unified.getCurrentVoiceMode());
        EarPhoneConversationRecordingActivity conversation =
                (EarPhoneConversationRecordingActivity) unified.getLocalActivityManager().getActivity("unified_bilingual");
        assertTrue(conversation.getIntent().getBooleanExtra("hosted_by_unified_voice", false));

        pressModeKey(600);
        assertEquals(1, unified.getCurrentVoiceMode());
        assertTrue(unified.getLocalActivityManager().getActivity("unified_ai_chat") instanceof AiVoiceChatActivity);

        // a second press within half a second is taken as the same press
        pressModeKey(200);
        assertEquals(1, unified.getCurrentVoiceMode());
        pressModeKey(600);
        assertEquals(0, unified.getCurrentVoiceMode());
        // the conversation keeps its screen
        assertTrue(conversation == unified.getLocalActivityManager().getActivity("unified_bilingual"));
        screen.pause().stop().destroy();
    }

    /** The earphone's mode key, pressed the given time (ms) after the last moment. */
    private static void pressModeKey(long after) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(after));
        EventBus.getDefault().post(new EventBean<>(1110));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.MainAction;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.AiChatHandlers;
import com.nortalix.server.State;
import com.nortalix.set.SetScreens;
import com.ss.bytertc.engine.RTCVideo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The AI voice chat, as the home screen's AI chat function opens it (UnifiedVoiceActivity in mode 1): it
 * gets its configuration from the server, joins the RTC room, starts the voice agent, and shows what the
 * user said and the agent's answer; leaving stops the agent and the room.
 */
@RunWith(RobolectricTestRunner.class)
public class AiVoiceChatActivityTest {

    @Test
    public void joinsTheRoomShowsTheConversationAndStopsOnLeaving() {
        State.Session s = SignIn.newUser("13800001201");
        SignIn.storeUserRow(s);
        UnifiedVoiceActivity unified = open();
        AiVoiceChatActivity chat = chat(unified);

        // The call connects: the agent runs for this user's room, and the screen listens.
        assertTrue(Host.waitUntil(() -> running(s) != null && listening(chat), 10000));
        AiChatHandlers.Task task = running(s);
        String uid = "aivox_user_" + s.user.id;
        assertEquals(List.of(uid), task.targets);
        assertTrue(AiChatHandlers.members(task.roomId).contains(uid));

        // 1.2 s of speech: the user's sentence and the agent's answer to it.
        Host.speakIntoMicrophone(19200);
        String heard = "[sentence 1: 1.2 s of speech]";
        String reply = "I heard your sentence 1, 1.2 s long; 1.2 s of your speech so far.";
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(chat).containsAll(List.of(heard, reply)), 10000));
        assertEquals(List.of(heard, reply), task.turns);

        // Leaving ends the call: the agent stops, the user leaves the room, the screen closes.
        SetScreens.tap(chat, R.id.iv_back);
        assertTrue(unified.isFinishing());
        assertTrue(Host.waitUntil(() -> !task.running && !AiChatHandlers.members(task.roomId).contains(uid) && released(), 10000));
    }

    @Test
    public void interruptingAndChangingTheVoiceReachTheAgent() {
        State.Session s = SignIn.newUser("13800001203");
        SignIn.storeUserRow(s);
        UnifiedVoiceActivity unified = open();
        AiVoiceChatActivity chat = chat(unified);
        assertTrue(Host.waitUntil(() -> running(s) != null && listening(chat), 10000));
        AiChatHandlers.Task first = running(s);
        // the default voice
        assertEquals("zh_male_wennuanahu_moon_bigtts", first.voice);
        Host.speakIntoMicrophone(16000);
        String reply = "I heard your sentence 1, 1.0 s long; 1.0 s of your speech so far.";
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(chat).contains(reply), 10000));

        // While the agent speaks, a tap on the state line interrupts it.
        SetScreens.tap(chat, R.id.ll_state);
        assertTrue(Host.waitUntil(() -> first.commands.contains("interrupt"), 10000));

        // Another voice chosen in the settings restarts the agent, in the same room, with that voice.
        SetScreens.tap(chat, R.id.iv_more);
        SetScreens.tap(chat, R.id.stv_voice_type);
        SetScreens.tap(chat, R.id.ll_female_voice);
        SetScreens.tap(chat, R.id.iv_back);
        assertTrue(Host.waitUntil(() -> !first.running && running(s) != null, 10000));
        assertEquals("zh_female_cancan_mars_bigtts", running(s).voice);
        assertEquals(first.roomId, running(s).roomId);

        leave(unified, chat, s);
    }

    /** A recognised sentence that holds the exit command (a setting kept from an earlier chat) ends the call. */
    @Test
    public void sayingTheExitCommandEndsTheCall() {
        State.Session s = SignIn.newUser("13800001204");
        SignIn.storeUserRow(s);
        SPUtil.put(SPUtil.AI_VOICE_CHAT_EXIT_COMMAND, "sentence 1");
        UnifiedVoiceActivity unified = open();
        AiVoiceChatActivity chat = chat(unified);
        assertTrue(Host.waitUntil(() -> running(s) != null && listening(chat), 10000));
        AiChatHandlers.Task task = running(s);

        Host.speakIntoMicrophone(9600);
        assertTrue(Host.waitUntil(() -> !task.running && unified.isFinishing() && released(), 10000));
        assertEquals("[sentence 1: 0.6 s of speech]", task.turns.get(0));
    }

    /** Without the microphone the chat says why it needs it; declining closes it before any call starts. */
    @Test
    public void decliningTheMicrophoneClosesTheChatWithoutACall() {
        State.Session s = SignIn.newUser("13800001205");
        SignIn.storeUserRow(s);
        UnifiedVoiceActivity unified = open(false);
        assertTrue(Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(com.nortalix.lib_base.R.id.tv_left).performClick();
        Host.waitUntil(() -> true, 100);
        // (on a device the group follows its finishing child; Robolectric's finish marks only the child)
        assertTrue(chat(unified).isFinishing());
        assertTrue(AiChatHandlers.tasks(s.user).isEmpty());
    }

    /** Closed by the app or the system rather than by its own exit, the chat still ends the call. */
    @Test
    public void closingTheScreenFromOutsideEndsTheCall() {
        State.Session s = SignIn.newUser("13800001206");
        SignIn.storeUserRow(s);
        ActivityController<UnifiedVoiceActivity> screen = screen(true);
        AiVoiceChatActivity chat = chat(screen.get());
        assertTrue(Host.waitUntil(() -> running(s) != null && listening(chat), 10000));
        AiChatHandlers.Task task = running(s);

        screen.pause().stop().destroy();
        assertTrue(Host.waitUntil(() -> !task.running && released(), 10000));
    }

    static UnifiedVoiceActivity open() {
        return open(true);
    }

    static UnifiedVoiceActivity open(boolean microphone) {
        return screen(microphone).get();
    }

    /** Routes to the voice screen in its AI chat mode, as MainActivity's openUnifiedVoice(1) does. */
    static ActivityController<UnifiedVoiceActivity> screen(boolean microphone) {
        if (microphone) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppCompatActivity from = Host.show(AppCompatActivity.class, new Intent()).get();
        Bundle bundle = new Bundle();
        bundle.putInt(UnifiedVoiceActivity.EXTRA_INITIAL_MODE, 1);
        ARouterUtils.startWithActivity(from, MainAction.UNIFIED_VOICE, bundle);
        return SetScreens.next(UnifiedVoiceActivity.class);
    }

    /** A test that fails mid-call leaves no RTC engine to the next one. */
    @After
    public void releaseEngine() {
        RTCVideo.destroyRTCVideo();
    }

    /** Backs out of the screen and waits for the call to end and the RTC engine to be released. */
    static void leave(UnifiedVoiceActivity unified, AiVoiceChatActivity chat, State.Session s) {
        for (int i = 0; i < 3 && !unified.isFinishing(); i++) SetScreens.tap(chat, R.id.iv_back);
        assertTrue(unified.isFinishing());
        assertTrue(Host.waitUntil(() -> running(s) == null && released(), 10000));
    }

    /** The VM released the RTC engine (its last step on ending a call), so the next call makes its own. */
    static boolean released() {
        return ReflectionHelpers.getStaticField(RTCVideo.class, "instance") == null;
    }

    static AiVoiceChatActivity chat(UnifiedVoiceActivity unified) {
        return (AiVoiceChatActivity) unified.getLocalActivityManager().getActivity("unified_ai_chat");
    }

    static boolean listening(AiVoiceChatActivity chat) {
        TextView action = chat.findViewById(R.id.tv_action);
        return chat.getString(R.string.ai_voice_chat_aivox_listening).equals(action.getText().toString());
    }

    static AiChatHandlers.Task running(State.Session s) {
        for (AiChatHandlers.Task t : AiChatHandlers.tasks(s.user)) if (t.running) return t;
        return null;
    }
}

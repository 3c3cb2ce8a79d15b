package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.SignIn;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.MyEnum;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.MainAction;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.MainHandlers;
import com.nortalix.server.State;
import com.nortalix.set.SetScreens;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The earphone's voice screen (route /app/UnifiedVoiceActivity, opened by the main screen in its bilingual mode 0
 * when an earphone is connected): it hosts the earphone conversation, and the earphone's mode key (event 1110)
 * switches it to the AI voice chat and back, each mode keeping its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UnifiedVoiceActivityTest {
    /** A translation, "[language] [sentence n: 1.0 s of speech]", is 33 characters: its speech at a speed, in bytes. */
    private static long speechBytes(double speed) {
        return 33 * (long) (16000 * 0.2 / speed) * 2;
    }

    private final AtomicLong phonePlayed = new AtomicLong();
    private final List<byte[]> written = new CopyOnWriteArrayList<>();
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic answers;
    private final ShadowAudioTrack.OnAudioDataWrittenListener phone = (track, data, format) -> phonePlayed.addAndGet(data.length);

    @After
    public void tearDown() {
        ShadowAudioTrack.removeAudioDataListener(phone);
    }

    @Test
    public void theEarphoneKeySwitchesBetweenConversationAndAiChat() {
        ActivityController<UnifiedVoiceActivity> screen = start("13900001041");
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

    /**
     * The earphone linked at the app's start, Conversation on the main screen's bar: each side's speech, sent by the
     * earphone, is shown and translated, and the translation is spoken to the side that hears it: the other party's
     * in the wearer's ear, the wearer's on the phone.
     */
    @Test
    public void eachTranslationIsSpokenToTheSideThatHearsIt() {
        EarPhoneConversationRecordingActivity conversation = conversationFromMain("13900001042");
        for (int turn = 1; turn <= 2; turn++) {
            say(0x01);
            long played = 2 * turn * speechBytes(1.0);
            assertTrue(Host.waitUntil(() -> phonePlayed.get() == played, 10_000));
            say(0x02);
            long heard = turn * speechBytes(1.3);
            assertTrue(Host.waitUntil(() -> speech(0x01) == heard, 10_000));
        }
        // the earphone's up channel is the wearer's ear; nothing on its down channel; the phone plays in stereo
        assertEquals(0, speech(0x02));
        assertEquals(4 * speechBytes(1.0), phonePlayed.get());
        // four rows, each shown row its sentence's text alone (the list keeps the latest in view)
        RecyclerView rows = conversation.findViewById(R.id.recyclerview);
        assertEquals(4, rows.getAdapter().getItemCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            String text = ((TextView) rows.getChildAt(i).findViewById(R.id.tv_content)).getText().toString();
            assertTrue(text, text.matches("\\[sentence [12]: 1\\.0 s of speech]"));
        }
    }

    /** Speed steps the phone's speech from 1.0x to 1.5x: the next translation is spoken faster. */
    @Test
    public void speedStepsTheSpeedOfTheNextTranslation() {
        EarPhoneConversationRecordingActivity conversation = conversationFromMain("13900001043");
        say(0x01);
        assertTrue(Host.waitUntil(() -> phonePlayed.get() == 2 * speechBytes(1.0), 10_000));
        conversation.findViewById(R.id.iv_tts_speed).performClick();
        say(0x01);
        assertTrue(Host.waitUntil(() -> phonePlayed.get() == 2 * (speechBytes(1.0) + speechBytes(1.5)), 10_000));
    }

    private ActivityController<UnifiedVoiceActivity> start(String phone) {
        SignIn.storeUserRow(SignIn.newUser(phone));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioTrack.addAudioDataListener(this.phone);
        Bundle bundle = new Bundle();
        bundle.putInt(UnifiedVoiceActivity.EXTRA_INITIAL_MODE, 0);
        AppCompatActivity main = Host.show(AppCompatActivity.class, new Intent()).get();
        ARouterUtils.startWithActivity(main, MainAction.UNIFIED_VOICE, bundle);
        ActivityController<UnifiedVoiceActivity> screen = SetScreens.next(UnifiedVoiceActivity.class);
        return screen;
    }

    /**
     * A signed-in user's BLE earphone, used last time, which the main screen links at its start; then Conversation,
     * the bar's entry, opens the earphone conversation.
     */
    private EarPhoneConversationRecordingActivity conversationFromMain(String phone) {
        State.Session session = SignIn.newUser(phone);
        SignIn.storeUserRow(session);
        SPUtil.put("agree_protocol", true);
        SPUtil.put("v3_guide_show", true);
        MainHandlers.functions(session.user).bar.clear();
        MainHandlers.functions(session.user).bar.add(MyEnum.FUNCTION_MENU.FUNCTION_CONVERSATION.type);
        BluetoothDevice earphone = DeviceScanActivityTest.earphone("66:55:44:33:22:12", "AI801S-8");
        answers = DeviceScanActivityTest.bleEarphone(earphone, written);
        SPUtil.put("last_device_is_ble", true);
        SPUtil.put("last_ble_device_name", "AI801S");
        DeviceScanActivityTest.allowBluetooth();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioTrack.addAudioDataListener(this.phone);
        MainActivity main = Host.show(MainActivity.class, new Intent()).get();

        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        assertTrue(Host.waitUntil(() -> !shadowOf(scanner).getScanCallbacks().isEmpty(), 5000));
        for (ScanCallback c : shadowOf(scanner).getScanCallbacks()) {
            c.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(earphone, null, -50, 0));
        }
        shadowOf(earphone).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        assertTrue(Host.waitUntil(() -> DataHandle.getIns().isBleDevice(), 5000));
        gatt = shadowOf(earphone).getBluetoothGatts().get(0);

        RecyclerView bar = main.mBinding.menuBar.findViewById(R.id.rcv_functions);
        assertTrue(Host.waitUntil(() -> bar.getChildCount() > 0, 5000));
        bar.getChildAt(0).findViewById(R.id.iv_menu_icon).performClick();
        ActivityController<UnifiedVoiceActivity> screen = SetScreens.next(UnifiedVoiceActivity.class);
        assertEquals(0, screen.get().getCurrentVoiceMode());
        return (EarPhoneConversationRecordingActivity) screen.get().getLocalActivityManager().getActivity("unified_bilingual");
    }

    /** The speech written to the earphone on a channel (its packets lead with the channel's byte; commands are text). */
    private long speech(int channel) {
        return written.stream().filter(p -> p[0] == channel).mapToLong(p -> p.length - 1).sum();
    }

    /**
     * One side of the earphone hears a sentence, 1 s of a voice-like tone then 0.6 s of silence, and sends it as the
     * app sends its speech to the earphone: packets of 180 bytes of PCM led by the side's channel byte.
     */
    private void say(int channel) {
        byte[] pcm = new byte[2 * 25_600];
        for (int n = 0; n < 16_000; n++) {
            short v = (short) (3000 * Math.sin(2 * Math.PI * 440 * n / 16000.0));
            pcm[2 * n] = (byte) v;
            pcm[2 * n + 1] = (byte) (v >> 8);
        }
        for (int pos = 0; pos < pcm.length; pos += 180) {
            byte[] packet = new byte[Math.min(180, pcm.length - pos) + 1];
            packet[0] = (byte) channel;
            System.arraycopy(pcm, pos, packet, 1, packet.length - 1);
            DeviceScanActivityTest.send(gatt, answers, packet);
        }
    }

    /** The earphone's mode key, pressed the given time (ms) after the last moment. */
    private static void pressModeKey(long after) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(after));
        EventBus.getDefault().post(new EventBean<>(1110));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Opens the recorder's recording list for a newly stored user, then feeds reply frames straight
 * into the byte parser singleton as if the recorder sent them, and reads the screen's text views
 * back. The first test checks the space line and the empty-list counters. The second loads one
 * recording, selects it, deletes it and answers with a failure status, then checks the count stays
 * at one of one. Each test idles the looper for a second before parsing any frame and takes the
 * screen through destroy at the end.
 */
package com.nortalix.jvc.device.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.nortalix.common.SignIn;
import com.nortalix.common.parse.ParseManagerForByte;
import com.nortalix.common.parse.SendManager;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.jvc.device.parse.RecorderFramesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.time.Duration;

/** The recorder's recordings for a signed-in user: the recorder's info and its (empty) list are shown as they arrive. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAudioSelectListActivityTest {

    @Test
    public void recorderInfoAndListAreShown() {
        // Each test stores its own new user under a different number.
        SignIn.storeUserRow(SignIn.newUser("13800000014"));
        ActivityController<DeviceAudioSelectListActivity> screen = Host.show(DeviceAudioSelectListActivity.class, new Intent());
        DeviceAudioSelectListActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the recorder answers over its link: its info (free and total space in KB), then its list (no recordings)
        ByteBuffer info = ByteBuffer.allocate(64);
        // The 64-byte info payload is a 30-byte name, two single bytes, free and total space as
        // ints, 16 zero bytes and an 8-byte version: 30 + 2 + 8 + 16 + 8 = 64.
        info.put(Arrays.copyOf("R7".getBytes(StandardCharsets.UTF_8), 30)).put((byte) 80).put((byte) 0)
                .putInt(512_000).putInt(1_048_576).put(new byte[16]).put(Arrays.copyOf("1.0".getBytes(StandardCharsets.UTF_8), 8));
        ParseManagerForByte.getInstance().parseBT(RecorderFramesTest.reply(SendManager.CMD_DEVICE_INFO, info.array()));
        // Kilobytes are shown as megabytes with two decimals: 512000 / 1024 = 500.00 and 1048576 /
        // 1024 = 1024.00.
        assertEquals(activity.getString(R.string.device_remaining_space) + "500.00MB/1024.00MB",
                ((TextView) activity.findViewById(R.id.tv_remaining_space)).getText().toString());

        // A list payload of one zero byte is a count of zero recordings.
        ParseManagerForByte.getInstance().parseBT(RecorderFramesTest.reply(SendManager.CMD_RECORD_LIST, new byte[]{0}));
        assertEquals(activity.getString(R.string.audio_selected) + "（0/0）",
                ((TextView) activity.findViewById(R.id.audio_select_number)).getText().toString());
        assertEquals(activity.getString(R.string.device_select),
                ((TextView) activity.findViewById(R.id.htlv_right_text)).getText().toString());
        screen.pause().stop().destroy();
    }

    @Test
    public void recordingsStayWhenTheRecorderFailsToDeleteThem() {
        SignIn.storeUserRow(SignIn.newUser("13800000015"));
        ActivityController<DeviceAudioSelectListActivity> screen = Host.show(DeviceAudioSelectListActivity.class, new Intent());
        DeviceAudioSelectListActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A count byte, one file name padded to FILE_NAME_LENGTH, and two ints; the second is the
        // value RecorderFramesTest reads back as getFiletime.
        ByteBuffer list = ByteBuffer.allocate(1 + SendManager.FILE_NAME_LENGTH + 8);
        list.put((byte) 1).put(Arrays.copyOf("REC001.wav".getBytes(StandardCharsets.UTF_8), SendManager.FILE_NAME_LENGTH))
                .putInt(1_700_000_000).putInt(95);
        ParseManagerForByte.getInstance().parseBT(RecorderFramesTest.reply(SendManager.CMD_RECORD_LIST, list.array()));

        // select all, delete, confirm; the recorder answers that it could not delete
        activity.findViewById(R.id.htlv_right_text).performClick();
        activity.findViewById(R.id.ll_select_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.audio_select_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // A status byte of 0; the parser test shows that 1 marks a successful delete.
        ParseManagerForByte.getInstance().parseBT(RecorderFramesTest.reply(SendManager.CMD_RECORD_DELETE, new byte[]{0}));
        shadowOf(Looper.getMainLooper()).idle();
        // The failed delete leaves the single recording listed and still selected.
        assertEquals(activity.getString(R.string.audio_selected) + "（1/1）",
                ((TextView) activity.findViewById(R.id.audio_select_number)).getText().toString());
        screen.pause().stop().destroy();
    }
}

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

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.time.Duration;

/** The recorder's recordings for a signed-in user: the recorder's info and its (empty) list are shown as they arrive. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAudioSelectListActivityTest {

    @Test
    public void recorderInfoAndListAreShown() {
        SignIn.storeUserRow(SignIn.newUser("13800000014"));
        ActivityController<DeviceAudioSelectListActivity> screen = Host.show(DeviceAudioSelectListActivity.class, new Intent());
        DeviceAudioSelectListActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the recorder answers over its link: its info (free and total space in KB), then its list (no recordings)
        ByteBuffer info = ByteBuffer.allocate(64);
        info.put(Arrays.copyOf("R7".getBytes(StandardCharsets.UTF_8), 30)).put((byte) 80).put((byte) 0)
                .putInt(512_000).putInt(1_048_576).put(new byte[16]).put(Arrays.copyOf("1.0".getBytes(StandardCharsets.UTF_8), 8));
        ParseManagerForByte.getInstance().parseBT(RecorderFramesTest.reply(SendManager.CMD_DEVICE_INFO, info.array()));
        assertEquals(activity.getString(R.string.device_remaining_space) + "500.00MB/1024.00MB",
                ((TextView) activity.findViewById(R.id.tv_remaining_space)).getText().toString());

        ParseManagerForByte.getInstance().parseBT(RecorderFramesTest.reply(SendManager.CMD_RECORD_LIST, new byte[]{0}));
        assertEquals(activity.getString(R.string.audio_selected) + "（0/0）",
                ((TextView) activity.findViewById(R.id.audio_select_number)).getText().toString());
        assertEquals(activity.getString(R.string.device_select),
                ((TextView) activity.findViewById(R.id.htlv_right_text)).getText().toString());
        screen.pause().stop().destroy();
    }
}

package com.cymeno.denoise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.cymeno.denoise.denoise.TfDenoiseUtilTest;
import com.nortalix.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The denoise demo screen, started as the host starts it: its button denoises test.wav and shows the log and progress. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The screen's fixed input, where a person puts the file on the phone's storage. */
    private static final File INPUT = new File("/storage/emulated/0/Android/data/com.cymeno.denoise/files/test.wav");

    @Test
    public void buttonDenoisesTestWavAndShowsLogAndProgress() throws Exception {
        // one second of audio, put in place whole (left there, as on a phone, so runs side by side see it)
        assertTrue(INPUT.getParentFile().isDirectory() || INPUT.getParentFile().mkdirs());
        File copy = TfDenoiseUtilTest.wav(File.createTempFile("test", ".wav", INPUT.getParentFile()), new short[16000]);
        Files.move(copy.toPath(), INPUT.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        Intent intent = new Intent(Intent.ACTION_MAIN).setComponent(
                new ComponentName("com.nortalix.jvc", MainActivity.class.getName()));
        MainActivity activity = Host.show(MainActivity.class, intent).get();
        TextView log = activity.findViewById(R.id.tv_log);
        TextView progress = activity.findViewById(R.id.tv_progress);

        activity.findViewById(R.id.btn_test).performClick();

        assertTrue(Host.waitUntil(() -> log.getText().toString().contains("降噪完成"), 20_000));
        String[] lines = log.getText().toString().split("\n");
        assertEquals("开始降噪", lines[0]);
        assertEquals("降噪完成: ", lines[1]);
        File out = new File(lines[2]);
        assertEquals(activity.getExternalFilesDir(null), out.getParentFile());
        assertEquals(INPUT.length(), out.length());
        // the last block of 128 samples starts at byte 31744 of 32000
        assertEquals("降噪进度：31744/32000", progress.getText().toString());
        assertTrue(Host.visibleTexts(activity).contains("Denoise test.wav"));
    }
}

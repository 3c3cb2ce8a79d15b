package com.cymeno.denoise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.cymeno.denoise.denoise.TfDenoiseUtilTest;
import com.nortalix.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The denoise demo screen, started as the host starts it: its button denoises test.wav and shows the log and progress. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The screen's fixed input, where a person puts the file on the phone's storage. */
    private static final File INPUT = new File("/storage/emulated/0/Android/data/com.cymeno.denoise/files/test.wav");

    @After
    public void tearDown() {
        INPUT.delete();
        for (File f = INPUT.getParentFile(); f != null && !f.getPath().equals("/"); f = f.getParentFile()) f.delete();
    }

    @Test
    public void buttonDenoisesTestWavAndShowsLogAndProgress() throws Exception {
        assertTrue(INPUT.getParentFile().isDirectory() || INPUT.getParentFile().mkdirs());
        TfDenoiseUtilTest.wav(INPUT, new short[8000]);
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
        // the last block of 128 samples starts at byte 15744 of 16000
        assertEquals("降噪进度：15744/16000", progress.getText().toString());
        assertTrue(Host.visibleTexts(activity).contains("Denoise test.wav"));
    }
}

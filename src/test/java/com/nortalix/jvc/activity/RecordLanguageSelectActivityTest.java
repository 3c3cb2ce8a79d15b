/*
 * Drives the pre-recording language page end to end under Robolectric in its
 * simultaneous-interpretation mode, opened through the host with "isTscy" set. The test checks the
 * Chinese-to-English default, picks Japanese as source from the popup, swaps the pair, then reads
 * the stored preferences and the intent that starts the recording. The swap and start taps each
 * follow a wait past the page's repeated-tap guard, so the steps must keep this order.
 */
package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.SPUtil;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older language page before a recording (nothing in the app opens it: the host does, as its callers did,
 * with "isTscy" for simultaneous interpretation): the chosen pair is kept and the recording starts with it.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordLanguageSelectActivityTest {

    @Test
    public void theChosenPairIsKeptAndStartsTheRecording() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordLanguageSelectActivity.class);
        intent.putExtra("isTscy", true);
        RecordLanguageSelectActivity select = Host.show(RecordLanguageSelectActivity.class, intent).get();
        TextView from = select.findViewById(R.id.tv_language_from);
        TextView to = select.findViewById(R.id.tv_language_to);
        assertEquals(select.getString(R.string.language_select_cn), from.getText().toString());
        assertEquals(select.getString(R.string.language_select_en), to.getText().toString());

        // the source becomes Japanese, then the pair is swapped
        assertTrue(from.performClick());
        // The popup isn't among the activity's views, so it is taken as the latest one shown on
        // the application's shadow; picking an entry must also close it.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.getContentView().findViewById(R.id.s2t_jp).performClick());
        assertFalse(pop.isShowing());
        pastTheTapGuard();
        assertTrue(select.findViewById(R.id.iv_exchange).performClick());
        assertEquals(select.getString(R.string.language_select_en), from.getText().toString());
        assertEquals(select.getString(R.string.language_select_jp), to.getText().toString());
        // After the swap English is source and Japanese target, so these asserted values store
        // English as 1 and Japanese as 2 under the simultaneous-interpretation keys.
        assertEquals(1, (int) SPUtil.get("language_select_tscy_from", -1));
        assertEquals(2, (int) SPUtil.get("language_select_tscy_to", -1));

        pastTheTapGuard();
        assertTrue(select.findViewById(R.id.iv_language_select_start_bg).performClick());
        Host.waitUntil(() -> true, 100);
        Intent started = Host.nextStarted();
        assertEquals(RecordingActivity2.class.getName(), started.getComponent().getClassName());
        // The start intent repeats the stored pair (1 to 2) alongside transcribe type 2, and the
        // page finishes itself.
        assertEquals(2, started.getIntExtra("transcribeType", -1));
        assertEquals(1, started.getIntExtra("from", -1));
        assertEquals(2, started.getIntExtra("to", -1));
        assertTrue(select.isFinishing());
    }

    /** Waits out the page's guard against repeated taps (one second). */
    private static void pastTheTapGuard() {
        long since = System.currentTimeMillis();
        // Waiting for more than 1100 ms gives a 100 ms margin over the one-second guard, and 2000
        // ms bounds the wait.
        Host.waitUntil(() -> System.currentTimeMillis() - since > 1100, 2000);
    }
}

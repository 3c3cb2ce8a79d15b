/*
 * Checks the podcast screen's record picker against the stub server. Two uploaded records are
 * given different source languages, and the picker is opened from the podcast screen. A pick is
 * confirmed with the report button. The refused pick leaves the sheet open with a toast; the
 * accepted pick closes it and puts the record's name on the podcast screen.
 */
package com.nortalix.jvc.fragment;

import static com.nortalix.jvc.fragment.RecordScreens.openMain;
import static com.nortalix.jvc.fragment.RecordScreens.signedIn;
import static com.nortalix.jvc.fragment.RecordScreens.uploaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.MainActivity;
import com.nortalix.jvc.activity.PodcastGenerateActivity;
import com.nortalix.common.model.MyEnum;
import com.nortalix.server.State;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The record picker (AudioSelectFragment) of the podcast screen, opened from the file tab: it lists the records; only a Chinese or English one can be taken. */
@RunWith(RobolectricTestRunner.class)
public class AudioSelectFragmentTest {

    /**
     * Reads the name of each row the list has laid out, skipping children that have no item_name
     * view. Rows that are not attached yet are not seen, so callers poll this.
     */
    static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.item_name);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    @Test
    public void picksAnEnglishRecordAndRefusesAJapaneseOne() {
        State.Session s = signedIn("13800001161");
        // uploaded returns the server's record JSON, so setting its audioInfo source here changes
        // what the picker receives.
        uploaded(s.user, "Weekly sync").getAsJsonObject("audioInfo").addProperty("source", MyEnum.TRANSLATE_LANGUAGE.EN.type);
        uploaded(s.user, "Tokyo call").getAsJsonObject("audioInfo").addProperty("source", MyEnum.TRANSLATE_LANGUAGE.JA.type);

        MainActivity main = openMain();
        SetScreens.tap(main, R.id.tv_podcast);
        PodcastGenerateActivity podcast = SetScreens.next(PodcastGenerateActivity.class).get();
        // The condition never holds, so the wait runs its full 300 ms before the select area is
        // tapped.
        Host.waitUntil(() -> false, 300);
        assertTrue(podcast.findViewById(R.id.view_select_bg).performClick());

        assertTrue(Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.audio_select_rv) != null, 5000));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rv = sheet.findViewById(R.id.audio_select_rv);
        // Expects the later upload first. If the wait times out, the message shows the rows that
        // were actually read.
        assertTrue("rows " + rows(rv), Host.waitUntil(() -> rows(rv).equals(List.of("Tokyo call", "Weekly sync")), 10000));

        // Row 0 is the Japanese record, which the report button must refuse.
        rv.getChildAt(0).findViewById(R.id.cl_1).performClick();
        sheet.findViewById(R.id.tv_report).performClick();
        assertEquals(podcast.getString(R.string.file_not_support), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());

        // Waits out another 300 ms before the second pick.
        Host.waitUntil(() -> false, 300);
        // Row 1 is the English record, which is accepted.
        rv.getChildAt(1).findViewById(R.id.cl_1).performClick();
        sheet.findViewById(R.id.tv_report).performClick();
        assertTrue(Host.waitUntil(() -> !sheet.isShowing(), 3000));
        assertEquals("Weekly sync", ((TextView) podcast.findViewById(R.id.tv_click_to_select)).getText().toString());
    }
}

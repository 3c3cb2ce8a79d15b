/*
 * Checks the text size screens through their views and the values they store in SPUtil. The
 * transcript size screen wraps a FontResizeView whose second child is a SeekBar; right key presses
 * on that bar raise the size in 2 sp steps, and the screen stores it under audio_font_size. The
 * older app scale screen marks one row with a tick and stores the chosen scale under
 * system_fontsize. Each screen is opened again with Host.show to check that the stored value is
 * read back.
 */
package com.nortalix.set.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.set.R;
import com.nortalix.set.SetScreens;
import com.nortalix.set.view.FontResizeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The text size screens: the transcript size slider and the app's three text scales, each kept for next time. */
@RunWith(RobolectricTestRunner.class)
public class FontSizeTest {

    /**
     * Starts at 16 sp, which is progress 2 on the 12 to 24 sp range; one right key press gives 18
     * sp, progress 3, stored as 18.
     */
    @Test
    public void transcriptSizeStepsUpAndIsKept() {
        SignIn.storeUserRow(SignIn.newUser("13800000831"));
        AdvancedSetActivity advanced = SetScreens.open(SetAction.ADVANCED_SETTING, AdvancedSetActivity.class).get();
        SetScreens.tap(advanced, R.id.stv_txt_size);
        SetAudioFontSizeActivity sizes = SetScreens.next(SetAudioFontSizeActivity.class).get();
        assertPreview(sizes, 16);

        slider(sizes).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertPreview(sizes, 18);
        assertEquals(18f, (float) SPUtil.get("audio_font_size", 0f), 0f);

        // A fresh instance must read the stored 18 sp back for both the preview and the slider
        // position.
        SetAudioFontSizeActivity again = Host.show(SetAudioFontSizeActivity.class, new Intent()).get();
        assertPreview(again, 18);
        assertEquals(3, slider(again).getProgress());
    }

    @Test
    public void sliderStepsTwoSpFrom12To24() {
        FontResizeView view = new FontResizeView(RuntimeEnvironment.getApplication());
        List<Float> sizes = new ArrayList<>();
        // Each size the view reports is collected, so the list shows both the steps taken and
        // where they stop.
        view.setOnFontChangeListener(sizes::add);
        view.setFontSize(12f);
        // Eight presses from 12 sp would pass 24 sp, yet only six sizes are expected, because the
        // bar stops at its 24 sp end.
        for (int i = 0; i < 8; i++) {
            slider(view).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        assertEquals(List.of(14f, 16f, 18f, 20f, 22f, 24f), sizes);
        // a size between two steps goes to the nearer one
        view.setFontSize(21.2f);
        assertEquals(5, slider(view).getProgress());
    }

    @Test
    public void appTextScaleIsChosenAndKept() {
        // Nothing in the app opens this older screen: the host opens it.
        SetFontSizeActivity scale = Host.show(SetFontSizeActivity.class, new Intent()).get();
        Host.waitUntil(() -> true, 100);
        // On first open the standard scale is the marked one.
        assertEquals(View.VISIBLE, scale.findViewById(R.id.iv_standard).getVisibility());
        assertEquals(View.GONE, scale.findViewById(R.id.iv_larger).getVisibility());

        SetScreens.tap(scale, R.id.rl_larger);
        // Tapping the larger row stores a scale of 1.2 and moves the mark to that row.
        assertEquals(1.2f, (float) SPUtil.get("system_fontsize", 0f), 0f);
        assertEquals(View.VISIBLE, scale.findViewById(R.id.iv_larger).getVisibility());
        assertEquals(View.GONE, scale.findViewById(R.id.iv_standard).getVisibility());

        // Reopened, the larger scale is marked and the samples are drawn smaller by that scale.
        SetFontSizeActivity again = Host.show(SetFontSizeActivity.class, new Intent()).get();
        Host.waitUntil(() -> true, 100);
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_larger).getVisibility());
        // The 16 sp dimension in pixels; the reopened sample must be drawn at that size divided by
        // the stored 1.2, to within 0.01 px.
        float sp16 = again.getResources().getDimension(R.dimen.text_size_16);
        assertEquals(sp16 / 1.2f, ((TextView) again.findViewById(R.id.tv_traditional_chinese)).getTextSize(), 0.01f);
    }

    private static SeekBar slider(android.app.Activity screen) {
        return slider((FontResizeView) screen.findViewById(R.id.frv));
    }

    /**
     * The SeekBar is found as the child at index 1 of the view rather than by an id.
     */
    private static SeekBar slider(FontResizeView view) {
        return (SeekBar) view.getChildAt(1);
    }

    private static void assertPreview(SetAudioFontSizeActivity screen, float sp) {
        assertEquals(px(sp), ((TextView) screen.findViewById(R.id.tv_content_1)).getTextSize(), 0.01f);
        assertEquals(px(sp - 3), ((TextView) screen.findViewById(R.id.tv_time_3)).getTextSize(), 0.01f);
    }

    /**
     * Converts sp to pixels with the app's display metrics, the same unit TextView.getTextSize
     * returns.
     */
    private static float px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }
}

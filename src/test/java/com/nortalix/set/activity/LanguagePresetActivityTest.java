/*
 * Exercises the preset language screen by answering its language picker directly. After a switch
 * or detail row is clicked, the test waits out the picker's delayed start and calls
 * onActivityResult itself, with the picked language types as extras. The screen shows the choice
 * in a detail row, stores it in SPUtil and sends it to the server's settings for the user, where
 * -1 marks a cleared preset. A cancelled pick leaves what was stored.
 */
package com.nortalix.set.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.nortalix.common.SignIn;
import com.nortalix.common.model.MyEnum;
import com.nortalix.host.Host;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.SetHandlers;
import com.nortalix.server.State;
import com.nortalix.set.R;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The preset languages: turning a preset on opens the app's language picker (a main-app screen, answered here as it
 * answers), and the languages picked are kept on the phone and on the server; turning it off clears them.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguagePresetActivityTest {
    /**
     * Request code under which the test hands picker results straight to onActivityResult.
     */
    private static final int PICKER = 100;

    /**
     * The translation detail row stays hidden until a pair has been picked.
     */
    @Test
    public void pickedTranslationPairIsKeptOnTheServer() throws Exception {
        State.Session s = SignIn.newUser("13800000841");
        LanguagePresetActivity preset = SetScreens.open(SetAction.SET_PRESET_LANGUAGE, LanguagePresetActivity.class).get();
        View detail = preset.findViewById(R.id.stv_translate_detail);
        assertEquals(View.GONE, detail.getVisibility());

        sw(preset, R.id.stv_translate).performClick();
        Thread.sleep(400); // the screen opens the picker after 200 ms
        // The "from" and "to" extras carry the type values of the pair, here English into
        // Japanese.
        preset.onActivityResult(PICKER, Activity.RESULT_OK, new Intent()
                .putExtra("from", MyEnum.TRANSLATE_LANGUAGE.EN.type).putExtra("to", MyEnum.TRANSLATE_LANGUAGE.JA.type));

        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("English → Japanese", ((TextView) detail.findViewById(R.id.tv_msg)).getText().toString());
        SetHandlers.Settings server = SetHandlers.of(s.user);
        // Waits for the target language to reach the server, then checks the origin and the target
        // kept in preferences.
        assertTrue(Host.waitUntil(() -> server.defaultTranslateTarget == MyEnum.TRANSLATE_LANGUAGE.JA.type, 5000));
        assertEquals(MyEnum.TRANSLATE_LANGUAGE.EN.type, server.defaultTranslateOrigin);
        assertEquals(MyEnum.TRANSLATE_LANGUAGE.JA.type, (int) SPUtil.get("preset_language_translate_to", -1));
    }

    @Test
    public void turningTheTranscriptionPresetOffClearsItOnTheServer() {
        State.Session s = SignIn.newUser("13800000842");
        // The preset is seeded both on the server and in preferences, so the screen opens with the
        // switch on and the detail row naming the language.
        SetHandlers.of(s.user).defaultAsrLanguage = MyEnum.TRANSLATE_LANGUAGE.YUE.type;
        SPUtil.put("preset_language_transcribe", MyEnum.TRANSLATE_LANGUAGE.YUE.type);
        LanguagePresetActivity preset = SetScreens.open(SetAction.SET_PRESET_LANGUAGE, LanguagePresetActivity.class).get();
        View detail = preset.findViewById(R.id.stv_transcribe_detail);
        assertEquals("Cantonese", ((TextView) detail.findViewById(R.id.tv_msg)).getText().toString());
        assertTrue(sw(preset, R.id.stv_transcribe).isChecked());

        // Turning the switch off hides the detail row at once and writes -1 in both places.
        sw(preset, R.id.stv_transcribe).performClick();
        assertEquals(View.GONE, detail.getVisibility());
        assertTrue(Host.waitUntil(() -> SetHandlers.of(s.user).defaultAsrLanguage == -1, 5000));
        // Read with 0 as the default, so a missing key cannot pass as cleared.
        assertEquals(-1, (int) SPUtil.get("preset_language_transcribe", 0));
    }

    /**
     * Clicking the detail row opens the picker again; a cancelled result with a null intent must
     * keep the switch on, the row shown and the stored type.
     */
    @Test
    public void cancellingThePickerKeepsTheStoredPreset() throws Exception {
        SignIn.newUser("13800000843");
        SPUtil.put("preset_language_transcribe", MyEnum.TRANSLATE_LANGUAGE.YUE.type);
        LanguagePresetActivity preset = SetScreens.open(SetAction.SET_PRESET_LANGUAGE, LanguagePresetActivity.class).get();
        View detail = preset.findViewById(R.id.stv_transcribe_detail);

        detail.performClick();
        Thread.sleep(400); // the screen opens the picker after 200 ms
        preset.onActivityResult(PICKER, Activity.RESULT_CANCELED, null);

        assertTrue(sw(preset, R.id.stv_transcribe).isChecked());
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals(MyEnum.TRANSLATE_LANGUAGE.YUE.type, (int) SPUtil.get("preset_language_transcribe", -1));
    }

    /**
     * Each tile holds its own sw_switch, so the switch is looked up inside the tile and not across
     * the whole screen.
     */
    private static CompoundButton sw(Activity screen, int tile) {
        return screen.findViewById(tile).findViewById(R.id.sw_switch);
    }
}

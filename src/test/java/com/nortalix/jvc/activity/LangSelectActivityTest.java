package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.nortalix.common.model.LanguageSelectBean;
import com.nortalix.common.model.MyEnum;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.MainAction;
import com.nortalix.lib_base.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The language choice before a recording (route /app/LangSelectActivity, opened by the main screen's first
 * recording with its preselected languages): the choice is kept for the next recording and returned to the
 * main screen, which starts the recording with it.
 */
@RunWith(RobolectricTestRunner.class)
public class LangSelectActivityTest {

    @Test
    public void theTranscriptionLanguageIsSavedAndReturned() {
        LangSelectActivity select = open();

        pick(select, 0, MyEnum.TRANSLATE_LANGUAGE.JA);
        select.findViewById(R.id.lang_tv_finish).performClick();

        Intent result = result(select);
        assertEquals(MyEnum.TRANSLATE_LANGUAGE.JA.type, result.getIntExtra("from", -9));
        assertEquals(1, result.getIntExtra("transcribeType", -9));
        assertFalse(result.getBooleanExtra("needTranslate", true));
        assertEquals(MyEnum.TRANSLATE_LANGUAGE.JA.type, (int) SPUtil.get("preselect_language_transcribe", -9));
        assertFalse((boolean) SPUtil.get("is_first_time_recording", true));
        assertFalse((boolean) SPUtil.get("last_recording_has_translate", true));
    }

    @Test
    public void translationTurnsTheRecordingIntoATranslatingOne() {
        LangSelectActivity select = open();

        // translating: the pair starts as English to Chinese; a new source resets the target to Chinese
        select.findViewById(R.id.rb_translate).performClick();
        pick(select, 0, MyEnum.TRANSLATE_LANGUAGE.KO);
        pick(select, 1, MyEnum.TRANSLATE_LANGUAGE.EN);
        select.findViewById(R.id.lang_tv_finish).performClick();

        Intent result = result(select);
        assertEquals(MyEnum.TRANSLATE_LANGUAGE.KO.type, result.getIntExtra("from", -9));
        assertEquals(MyEnum.TRANSLATE_LANGUAGE.EN.type, result.getIntExtra("to", -9));
        assertEquals(2, result.getIntExtra("transcribeType", -9));
        assertTrue(result.getBooleanExtra("needTranslate", false));
        assertEquals(MyEnum.TRANSLATE_LANGUAGE.KO.type, (int) SPUtil.get("preselect_language_translate_from", -9));
        assertEquals(MyEnum.TRANSLATE_LANGUAGE.EN.type, (int) SPUtil.get("preselect_language_translate_to", -9));
        assertTrue((boolean) SPUtil.get("last_recording_has_translate", false));
    }

    /** An earphone translation picked in the main screen's mode sheet stays that type when translating. */
    @Test
    public void anEarphoneTranslationKeepsItsType() {
        LangSelectActivity select = open(MyEnum.TRANSCRIBE_TYPE.EARPHONE_TRANSLATE_UP.type);

        select.findViewById(R.id.rb_translate).performClick();
        select.findViewById(R.id.lang_tv_finish).performClick();

        assertEquals(105, result(select).getIntExtra("transcribeType", -9));
    }

    private static LangSelectActivity open() {
        return open(1);
    }

    /** Opens the screen by its route, for a result, with the extras of the main screen's first recording. */
    private static LangSelectActivity open(int transcribeType) {
        Bundle bundle = new Bundle();
        bundle.putInt("transcribeType", transcribeType);
        bundle.putInt("selectLangType", 0);
        bundle.putInt("from", MyEnum.TRANSLATE_LANGUAGE.ZH.type);
        bundle.putInt("to", MyEnum.TRANSLATE_LANGUAGE.ZH.type);
        AppCompatActivity main = Host.show(AppCompatActivity.class, new Intent()).get();
        ARouterUtils.startWithActivity(main, MainAction.LANG_SELECT, bundle, 1001);
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        return Host.show(LangSelectActivity.class, started).get();
    }

    /** Taps the language in the pager's list of the page (0: source, 1: target). */
    private static void pick(LangSelectActivity select, int page, MyEnum.TRANSLATE_LANGUAGE language) {
        ViewPager pager = select.findViewById(R.id.lang_vp);
        pager.setCurrentItem(page, false);
        Host.waitUntil(() -> true, 100);
        // the pager holds the source list, then the target list
        ListView list = (ListView) pager.getChildAt(page);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((LanguageSelectBean) list.getAdapter().getItem(i)).getLanguage() == language) {
                list.performItemClick(null, i, i);
                Host.waitUntil(() -> true, 100);
                return;
            }
        }
        throw new AssertionError(language + " is not offered on page " + page);
    }

    private static Intent result(Activity select) {
        assertTrue(select.isFinishing());
        ShadowActivity shadow = shadowOf(select);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent();
    }
}

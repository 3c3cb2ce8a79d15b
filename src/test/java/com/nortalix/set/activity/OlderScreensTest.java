/*
 * Opens settings screens that no route reaches by creating them with Host.show, then checks what
 * they show and store. The language screen changes the app's language and its configuration
 * locale, and a new instance marks the choice. The upload settings screen gets a stored user row
 * and an empty CompanyInfo extra; it must show its three switch labels and finish on back.
 */
package com.nortalix.set.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.nortalix.common.SignIn;
import com.nortalix.common.model.CompanyInfo;
import com.nortalix.host.Host;
import com.nortalix.lib_base.language.MultiLanguageUtil;
import com.nortalix.set.R;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older settings screens, which nothing in the app opens any more: the host opens them by name. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Test
    public void languageChoiceSwitchesTheAppLanguageAndIsMarkedNextTime() {
        // With no language chosen yet, the follow-system row is the marked one.
        SetLanguageActivity language = Host.show(SetLanguageActivity.class, new Intent()).get();
        assertEquals(View.VISIBLE, language.findViewById(R.id.iv_followsystem).getVisibility());

        SetScreens.tap(language, R.id.rl_japanese);
        // The chosen row sets both the language type kept by MultiLanguageUtil and the first
        // locale of the app's resources.
        assertEquals(4, MultiLanguageUtil.getInstance().getLanguageType());
        assertEquals("ja", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());

        SetLanguageActivity again = Host.show(SetLanguageActivity.class, new Intent()).get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_japanese).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.iv_followsystem).getVisibility());
    }

    @Test
    public void uploadSettingsShowTheSwitchesAndBackLeaves() {
        SignIn.storeUserRow(SignIn.newUser("13800000861"));
        UploadCloudSetActivity upload = Host.show(UploadCloudSetActivity.class,
                new Intent().putExtra("company", new CompanyInfo())).get();
        // The labels are fetched with getString, so the check holds in whatever language the
        // resources resolve to.
        assertTrue(Host.visibleTexts(upload).containsAll(java.util.List.of(upload.getString(R.string.set_auto_upload),
                upload.getString(R.string.set_auto_upload_data), upload.getString(R.string.set_delete_after_upload))));
        upload.onBackPressed();
        assertTrue(upload.isFinishing());
    }
}

/*
 * Opens settings screens by their routes through SetScreens, taps rows and checks what each tap
 * leads to: the web screen's url and title extras, the screen started next, or the clipboard text.
 * The log test writes one line to the day's log file and confirms sending it from the help screen.
 * It then waits until the server's settings for the user hold a link, reads the file back from
 * that link and expects the same bytes. Finally it waits for the local file to be deleted.
 */
package com.nortalix.set.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.nortalix.common.SignIn;
import com.nortalix.common.http.oss.OssManager;
import com.nortalix.common.util.StringUtil;
import com.nortalix.host.Host;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.SaveLogHelper;
import com.nortalix.server.SetHandlers;
import com.nortalix.server.State;
import com.nortalix.set.R;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The about pages: the web pages and screens their rows open, the texts they copy, and sending the app's log. */
@RunWith(RobolectricTestRunner.class)
public class AboutPagesTest {
    /**
     * The web screen is matched by its class name string; each web row is checked through the url,
     * and sometimes the title, extras of its start.
     */
    private static final String WEB = "com.nortalix.jvc.activity.WebActivity";

    @Test
    public void aboutOpensWebsiteGuideAndItsScreens() {
        // A signed-in user row is stored before the settings screen opens.
        SignIn.storeUserRow(SignIn.newUser("13800000851"));
        SetActivity set = SetScreens.open(SetAction.SETTING, SetActivity.class).get();
        SetScreens.tap(set, R.id.stv_about);
        AboutAivoxActivity about = SetScreens.next(AboutAivoxActivity.class).get();

        SetScreens.tap(about, R.id.stv_us_website);
        // started skips earlier starts until it reaches the next start of the web screen.
        assertEquals(about.getString(R.string.me_offical_home_pg), SetScreens.started(WEB).getStringExtra("url"));
        SetScreens.tap(about, R.id.stv_ues_guide);
        Intent guide = SetScreens.started(WEB);
        assertEquals("https://www.company.example/help", guide.getStringExtra("url"));
        assertEquals(about.getString(R.string.my_page_use_guide), guide.getStringExtra("title"));
        SetScreens.tap(about, R.id.stv_advices);
        // These rows only have to start their screen; the intent itself is not examined.
        SetScreens.started(ProductCommunicationActivity.class.getName());
        SetScreens.tap(about, R.id.stv_privacy);
        SetScreens.started(PrivacyListActivity.class.getName());
        SetScreens.tap(about, R.id.stv_wechat);
        // The WeChat row copies the app's name to the clipboard.
        assertEquals(about.getString(R.string.app_name), clip());
    }

    @Test
    public void privacyListShowsTheVersionAndOpensTheAgreements() {
        PrivacyListActivity privacy = SetScreens.open(SetAction.SET_PRIVACY_LIST, PrivacyListActivity.class).get();
        assertEquals("Version 1.0.0", ((TextView) privacy.findViewById(R.id.tv_version)).getText().toString());
        SetScreens.tap(privacy, R.id.stv_xieyi);
        assertEquals(StringUtil.getServiceAgreementURL(), SetScreens.started(WEB).getStringExtra("url"));
        SetScreens.tap(privacy, R.id.stv_yinsi);
        assertEquals(StringUtil.getPrivacyAgreementURL(), SetScreens.started(WEB).getStringExtra("url"));
        SetScreens.tap(privacy, R.id.stv_sdk_info_list);
        assertEquals("https://www.vendor.example/sdk-list/", SetScreens.started(WEB).getStringExtra("url"));
    }

    @Test
    public void businessCooperationCopiesTheEmailAndOpensTheAgentPage() {
        BusinessCooperationActivity business = SetScreens.open(SetAction.SET_BUSINESS_COOPERATION,
                BusinessCooperationActivity.class).get();
        SetScreens.tap(business, R.id.stv_email);
        assertEquals(business.getString(R.string.me_business_email_data), clip());
        SetScreens.tap(business, R.id.stv_agent_apply);
        assertEquals("https://app-h5.vendor.example//#/agent/apply", SetScreens.started(WEB).getStringExtra("url"));
    }

    @Test
    public void helpSendsTheLogToTheCloudAndItsLinkToTheServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        State.Session s = SignIn.newUser("13800000852");
        SignIn.storeUserRow(s);
        // the app's log of the day, as the main screen keeps it
        SaveLogHelper.getIns().init(FileUtils.getLogFilePath(app));
        // Writes one line so the file exists with known content; its bytes are read before sending
        // so the upload can be compared with them.
        SaveLogHelper.getIns().writeLog("record", " started a recording", true);
        File log = new File(FileUtils.getLogFilePath(app), SaveLogHelper.getIns().getFileName());
        byte[] text = Files.readAllBytes(log.toPath());

        ProductCommunicationActivity help = SetScreens.open(SetAction.SET_BUSINESS_COMMUNICATION,
                ProductCommunicationActivity.class).get();
        SetScreens.tap(help, R.id.cl_help);
        // The help row opens a confirm dialog, and its right button starts the upload.
        ShadowDialog.getLatestDialog().findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();

        // The server-side settings of this user collect each log link the app reports.
        SetHandlers.Settings server = SetHandlers.of(s.user);
        // The upload and the report finish in the background, so this wait allows up to 30 s.
        assertTrue("no log link", Host.waitUntil(() -> !server.logs.isEmpty(), 30_000));
        String url = server.logs.get(0);
        // The link must sit under the OSS prefix, in log/<user id>/.
        assertTrue(url, url.startsWith(OssManager.ALIYUN_OSS_PREFIX + "log/" + s.user.id + "/"));
        try (InputStream in = new URL(url).openStream()) {
            // Both sides decode with the default charset, so equal strings mean the uploaded file
            // matches what was written.
            assertEquals(new String(text), new String(in.readAllBytes()));
        }
        // once the server has the link, the sent log is deleted
        assertTrue(Host.waitUntil(() -> !log.exists(), 5000));
    }

    private static String clip() {
        // Reads the first item of the primary clip, which holds the text of the last copy.
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}

package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.nortalix.common.SignIn;
import com.nortalix.common.model.LocalFileBean;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.socket.WebSocketHandler;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.jvc.service.FloatingActivity;
import com.nortalix.jvc.service.FloatingService;
import com.nortalix.lib_base.http.socket.ConnectStatus;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.RecordAction;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.pay.SignedInUser;
import com.nortalix.server.RecordHandlers;
import com.nortalix.server.RecordingHandlers;
import com.nortalix.server.Records;
import com.nortalix.server.State;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The recording screen (route /app/RecordingActivity, with the extras the main screen's record button gives it):
 * it records the microphone, streams it over the app's socket, where the speech stand-in writes out what is said,
 * pauses and resumes with the server's answers, and on stop and save keeps the file, its local row and the record
 * made on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingActivity2Test {
    private static final int SPEECH_SAMPLES = 24_000; // 1.5 s at 16 kHz
    private static final String SPOKEN = "[sentence 1: 1.5 s of speech]";
    private ActivityController<RecordingActivity2> screen;

    @Before
    public void setUp() {
        Host.speakIntoMicrophone(SPEECH_SAMPLES);
        // the microphone and the location (which names the place in the save dialog) are allowed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        if (screen != null && !screen.get().isDestroyed()) {
            // a screen left while recording keeps its recorder (paused) running: end it
            if (screen.get().mRecorder != null) screen.get().mRecorder.stopRecord();
            screen.pause().stop().destroy();
        }
        WebSocketHandler.getInstance().close();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recordsPausesResumesAndSavesTheRecording() throws Exception {
        State.Session session = signIn("13900001001");
        int commandsBefore = RecordingHandlers.commands().size();
        int sentencesBefore = RecordingHandlers.sentences().size();
        RecordingActivity2 rec = open(1, 0, 0);

        // what is said is written out as it is heard
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(rec).contains(SPOKEN), 10_000));

        tap(rec, R.id.audio_stop_iv); // pause
        assertTrue(Host.waitUntil(() -> rec.findViewById(R.id.audio_start_iv).getVisibility() == View.VISIBLE, 5000));
        assertEquals(2, rec.getRecordStatus());

        tap(rec, R.id.audio_start_iv); // resume: the server's answer resumes the recorder
        assertTrue(Host.waitUntil(() -> rec.getRecordStatus() == 1
                && rec.findViewById(R.id.audio_stop_iv).getVisibility() == View.VISIBLE, 5000));

        String name = stopAndSave(rec);

        // the server has the record, the phone has the file and its row with the record's id
        List<JsonObject> records = Records.of(session.user);
        assertEquals(1, records.size());
        JsonObject record = records.get(0);
        assertEquals(name, record.get("title").getAsString());
        File file = new File(record.get("localPath").getAsString());
        assertEquals(name + ".wav", file.getName());
        List<LocalFileBean> rows = new SQLiteDataBaseManager(rec).getLocalFilePath(String.valueOf(session.user.id));
        assertEquals(1, rows.size());
        assertEquals(file.getPath(), rows.get(0).getLocalPath());
        assertEquals(record.get("id").getAsInt(), rows.get(0).getVid());
        // the file is the 16-bit audio heard while recording: the spoken tone, then silence
        long[] seen = {-1};
        assertTrue(Host.waitUntil(() -> {
            long now = file.length();
            boolean settled = now > 2 * SPEECH_SAMPLES && now == seen[0];
            seen[0] = now;
            return settled;
        }, 5000));
        byte[] audio = Files.readAllBytes(file.toPath());
        assertTrue(audio.length > 2 * SPEECH_SAMPLES);
        assertEquals(0, audio.length % 2);
        for (int n = 0; n < SPEECH_SAMPLES; n += 997) {
            short expected = (short) (3000 * Math.sin(2 * Math.PI * 440 * n / 16000.0));
            assertEquals(expected, (short) ((audio[2 * n] & 0xff) | (audio[2 * n + 1] << 8)));
        }
        assertEquals(0, audio[audio.length - 1]);
        // the socket saw the phone's verification, the start, pause, resume and the pause before saving; one sentence
        // was said. (The stop follows only when the recorder's thread ends before the save's answer sets the state
        // machine idle.)
        List<Integer> commands = RecordingHandlers.commands();
        assertEquals(List.of(30005, 30021, 30022, 30023, 30022), commands.subList(commandsBefore, commandsBefore + 5));
        List<String> sentences = RecordingHandlers.sentences();
        assertEquals(List.of(SPOKEN), sentences.subList(sentencesBefore, sentences.size()));
    }

    @Test
    public void theTranscriptShowsEachSentenceWithItsTranslationInTheChosenSize() {
        signIn("13900001002");
        int sentencesBefore = RecordingHandlers.sentences().size();
        // a translating recording (type 2), Chinese into English
        RecordingActivity2 rec = open(2, 0, 1);

        String translated = "[1] " + SPOKEN;
        // the sentence is complete (the speaker paused), with its translation under it
        assertTrue(Host.waitUntil(() -> RecordingHandlers.sentences().size() > sentencesBefore
                && Host.visibleTexts(rec).containsAll(List.of(SPOKEN, translated)), 10_000));
        TextView said = shown(rec, SPOKEN);
        float size = said.getTextSize();
        assertEquals("the standard size, 14 sp (15 while spoken)", 14.5f, size, 0.5f);

        tap(rec, R.id.right_two_icon); // larger text: 1.2 times
        assertTrue(Host.waitUntil(() -> shown(rec, SPOKEN).getTextSize() > size, 5000));
        assertEquals(1.2f, (float) SPUtil.get("record_fontsize", 0f), 0.001f);
        stopAndSave(rec);
    }

    @Test
    public void withAutomaticUploadTheSavedRecordingGoesToTheCloudWithItsLength() throws Exception {
        State.Session session = signIn("13900001019");
        new SQLiteDataBaseManager(RuntimeEnvironment.getApplication()).updateUserInfo_switch(String.valueOf(session.user.id), 1);
        RecordingActivity2 rec = open(1, 0, 0);
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(rec).contains(SPOKEN), 10_000));
        // the length that the media framework reads from the recorded file (the host has no decoder)
        ShadowMediaMetadataRetriever.addMetadata(rec.filePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "2400");

        stopAndSave(rec);

        // the record names the file in the cloud storage, which holds the recording, and has its length
        JsonObject file = Records.of(session.user).get(0).getAsJsonObject("audioInfo");
        String url = file.get("audioUrl").getAsString();
        assertTrue(url, url.startsWith(System.getProperty("jvc.storage.url") + "/lntfile/test/" + session.user.id + "/allfile/"));
        assertEquals(2400, file.get("audioTimeDuration").getAsInt());
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertEquals(file.get("audioLength").getAsLong(), in.readAllBytes().length);
        }
    }

    @Test
    public void marksWhileRecordingGoToTheRecordThatTheStartMadeAndTheSaveEditsIt() {
        State.Session session = signIn("13900001023");
        RecordingActivity2 rec = open(1, 0, 0);
        // the start made the user's record
        assertTrue(Host.waitUntil(() -> Records.of(session.user).size() == 1, 5000));
        int id = Records.of(session.user).get(0).get("id").getAsInt();

        tap(rec, R.id.rl_mark);
        assertTrue(Host.waitUntil(() -> "1".equals(((TextView) rec.findViewById(R.id.mark_number_tv)).getText().toString()), 5000));
        String shown = ((TextView) rec.findViewById(R.id.tv_title)).getText().toString();
        // the second mark a second later
        assertTrue(Host.waitUntil(() -> !shown.equals(((TextView) rec.findViewById(R.id.tv_title)).getText().toString()), 3000));
        tap(rec, R.id.rl_mark);
        assertTrue(Host.waitUntil(() -> "2".equals(((TextView) rec.findViewById(R.id.mark_number_tv)).getText().toString()), 5000));
        assertEquals(2, RecordHandlers.marks(session.user).stream().filter(m -> m.audioId == id).count());

        // the label page lists them; a rename and a delete reach the server
        tap(rec, R.id.tv_btn);
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(rec).containsAll(List.of("Mark 1", "Mark 2")), 5000));
        labelRow(rec, "Mark 1").findViewById(R.id.tv_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(com.nortalix.lib_base.R.id.et_input)).setText("Opening");
        edit.findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        assertTrue(Host.waitUntil(() -> "Opening".equals(RecordHandlers.marks(session.user).get(0).title), 5000));
        labelRow(rec, "Mark 2").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        assertTrue(Host.waitUntil(() -> RecordHandlers.marks(session.user).size() == 1, 5000));
        assertTrue(Host.waitUntil(() -> "1".equals(((TextView) rec.findViewById(R.id.mark_number_tv)).getText().toString()), 5000));

        // the save names that record: one recording, one record, with its mark
        String name = stopAndSave(rec);
        assertEquals(1, Records.of(session.user).size());
        assertEquals(name, Records.of(session.user).get(0).get("title").getAsString());
        assertEquals(rec.filePath, Records.of(session.user).get(0).get("localPath").getAsString());
        assertEquals(id, RecordHandlers.marks(session.user).get(0).audioId);
    }

    @Test
    public void fourRecordingsSavedInARowEachStoreTheWholeFile() throws Exception {
        State.Session session = signIn("13900001024");
        new SQLiteDataBaseManager(RuntimeEnvironment.getApplication()).updateUserInfo_switch(String.valueOf(session.user.id), 1);
        int checkedBefore = RecordingHandlers.sizesChecked().size();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            RecordingActivity2 rec = open(1, 0, 0);
            ShadowMediaMetadataRetriever.addMetadata(rec.filePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "1500");
            paths.add(rec.filePath);
            // the file is written while it is recorded, so the save finds it whole
            assertTrue(Host.waitUntil(() -> new File(rec.filePath).length() > 0, 5000));
            stopAndSave(rec);
            screen.pause().stop().destroy(); // the finished screen goes, as on a device
        }
        // the size asked about before each upload, the record's size and the stored copy are the whole file's
        List<JsonObject> records = Records.of(session.user);
        assertEquals(4, records.size());
        for (int i = 0; i < 4; i++) {
            JsonObject file = records.get(i).getAsJsonObject("audioInfo");
            long size = new File(paths.get(i)).length();
            assertTrue(size > 0);
            assertEquals(size, (long) RecordingHandlers.sizesChecked().get(checkedBefore + i));
            assertEquals(size, file.get("audioLength").getAsLong());
            assertEquals(1500, file.get("audioTimeDuration").getAsInt());
            try (java.io.InputStream in = new java.net.URL(file.get("audioUrl").getAsString()).openStream()) {
                assertEquals(size, in.readAllBytes().length);
            }
        }
    }

    @Test
    public void theFloatButtonShowsTheLiveTranscriptInAFloatingWindow() {
        signIn("13900001003");
        Host.speakIntoMicrophone(16_000 * 60); // one long sentence, written out while it is spoken
        ShadowSettings.setCanDrawOverlays(true);
        RecordingActivity2 rec = open(1, 0, 0);

        tap(rec, R.id.iv_float);
        // the floating window's service starts, and its screen of the app sends the user to the phone's home screen
        Application app = RuntimeEnvironment.getApplication();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(FloatingService.class.getName(), service.getComponent().getClassName());
        assertEquals(FloatingActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        // the system runs the service and lists it as running: the window shows what is being said
        ServiceController<FloatingService> floating = Robolectric.buildService(FloatingService.class, service).create().startCommand(0, 1);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = service.getComponent();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        View window = null;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (v.findViewById(R.id.cl_floatingview) != null) window = v;
        }
        View shown = window;
        assertTrue(Host.waitUntil(() -> SignedInUser.texts(shown).stream().anyMatch(t -> t.startsWith("[sentence 1: ")), 10_000));
        floating.destroy();
        WebSocketHandler.getInstance().setSocketIOCallBack(null); // the service leaves its callback on the socket
        stopAndSave(rec);
    }

    /** The label page's row that shows the title. */
    private static View labelRow(RecordingActivity2 rec, String title) {
        ArrayList<View> found = new ArrayList<>();
        rec.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && v.getId() == R.id.tv_name) return (View) v.getParent().getParent();
        }
        throw new AssertionError(title + " is not listed");
    }

    /** Stops the recording and saves it under the name the save dialog offers (the start time); returns it. */
    static String stopAndSave(RecordingActivity2 rec) {
        tap(rec, R.id.audio_over_iv);
        Dialog save = ShadowDialog.getLatestDialog();
        assertNotNull(save);
        String name = ((TextView) save.findViewById(R.id.diglog_audio_name)).getText().toString();
        save.findViewById(R.id.diglog_ok).performClick();
        assertTrue(Host.waitUntil(rec::isFinishing, 10_000));
        return name;
    }

    /**
     * A new user signed in, with the user row a sign-in keeps; the user has turned automatic upload to the cloud
     * off (a setting), so a saved recording is made on the server straight from the phone.
     */
    public static State.Session signIn(String phone) {
        State.Session s = SignIn.newUser(phone);
        UserInfo info = new UserInfo();
        info.setUser_id(String.valueOf(s.user.id));
        info.setPhone(s.user.phone);
        info.setNickname(s.user.nickname);
        info.setIsAutomaticUpload(0);
        new SQLiteDataBaseManager(RuntimeEnvironment.getApplication()).insertUserInfo(info);
        return s;
    }

    /** The visible text view showing the text. */
    private static TextView shown(RecordingActivity2 rec, String text) {
        ArrayList<View> found = new ArrayList<>();
        rec.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        }
        throw new AssertionError(text + " is not shown");
    }

    /**
     * Routes to the screen as the main screen does after the language choice (transcribeType 1: transcription,
     * 2: translation; from and to: languages), and waits for the recording.
     */
    private RecordingActivity2 open(int transcribeType, int from, int to) {
        Bundle bundle = new Bundle();
        bundle.putInt("transcribeType", transcribeType);
        bundle.putInt("from", from);
        bundle.putBoolean("is_floating", false);
        bundle.putInt("to", to);
        bundle.putBoolean("needTranslate", transcribeType == 2);
        AppCompatActivity main = Host.show(AppCompatActivity.class, new Intent()).get();
        // the home screen's socket session is open before a recording starts
        WebSocketHandler.getInstance().connect();
        assertTrue(Host.waitUntil(() -> WebSocketHandler.getInstance().getStatus() == ConnectStatus.Open, 5000));
        ARouterUtils.startWithActivity(main, RecordAction.RECORD_ING, bundle);
        screen = Host.show(RecordingActivity2.class, Host.nextStarted());
        RecordingActivity2 rec = screen.get();
        assertTrue(Host.waitUntil(() -> rec.getRecordStatus() == 1, 5000));
        return rec;
    }

    /** Taps a button once the screen's guard against repeated taps (one second) has passed. */
    private static void tap(RecordingActivity2 rec, int id) {
        long since = System.currentTimeMillis();
        Host.waitUntil(() -> System.currentTimeMillis() - since > 1100, 2000);
        assertTrue(rec.findViewById(id).performClick());
        Host.waitUntil(() -> true, 100);
    }
}

/*
 * Each test makes a record on the stub server whose audio file exists only on the phone: a seeded
 * 300 KB file plus a LocalFileEntity row. The tests then drive the sync in one of several ways: by
 * opening the main screen, by tapping a row's transcribe status, or by calling the shared
 * TranscribeModel directly. They check the server record's audioInfo fields (isSync, audioUrl,
 * language) and its isTrans flag, the bytes served at the uploaded URL, and the phone row's
 * transcription status. One test uses the Api on its own and checks the cloud-space check against
 * the remaining storage.
 */
package com.nortalix.jvc.activity;

import static com.nortalix.jvc.fragment.RecordScreens.assertListed;
import static com.nortalix.jvc.fragment.RecordScreens.openMain;
import static com.nortalix.jvc.fragment.RecordScreens.signedIn;
import static com.nortalix.jvc.fragment.RecordScreens.uploaded;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nortalix.common.base.AppApplication;
import com.nortalix.common.db.LocalFileEntityDao;
import com.nortalix.common.db.entity.LocalFileEntity;
import com.nortalix.common.db.maneger.LocalFileDbManager;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.MyEnum;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.jvc.test.trans.TranscribeModel;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.RecordHandlers;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;

/**
 * The main screen's cloud sync of recordings that are only on the phone (TranscribeModel, One2CloudModel): the space
 * check, the upload to the cloud storage, the record's file on the server, and a transcription that uploads first.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {

    @Test
    public void atTheStartATranscribedPhoneRecordingSyncsToTheCloud() throws Exception {
        State.Session s = signedIn("13800001701");
        // A record that is already transcribed but not yet synced is what the main screen uploads
        // when it opens.
        JsonObject record = onPhone(s, "Interview", MyEnum.TRANS_STATE.TRANSCRIBED.type);

        openMain();

        JsonObject file = record.getAsJsonObject("audioInfo");
        // The record's audioInfo is polled for up to 30 seconds until its isSync flag becomes 1.
        assertTrue(Host.waitUntil(() -> file.get("isSync").getAsInt() == 1, 30_000));
        String url = file.get("audioUrl").getAsString();
        // The URL must start with the storage base from the jvc.storage.url property, followed by
        // /lntfile/audio/ and the user's id.
        assertTrue(url, url.startsWith(System.getProperty("jvc.storage.url") + "/lntfile/audio/" + s.user.id + "/"));
        try (InputStream in = new URL(url).openStream()) {
            // The bytes downloaded from the URL must equal the phone's file, so the whole file was
            // uploaded.
            assertArrayEquals(Files.readAllBytes(new File(record.get("localPath").getAsString()).toPath()), in.readAllBytes());
        }
    }

    @Test
    public void theSpaceCheckRefusesAFileLargerThanTheSpaceLeft() {
        signedIn("13800001702");
        Api api = new Api(RuntimeEnvironment.getApplication());
        // A one-slot array lets the nested lambdas record their outcome.
        String[] answer = new String[1];
        // a file of all the space left fits; one KB more does not
        api.getLeftTimeSpace().subscribe(r -> api.checkCloudSize(r.getRemainStorage()).subscribe(
                fits -> api.checkCloudSize(r.getRemainStorage() + 1).subscribe(
                        alsoFits -> answer[0] = "fits", e -> answer[0] = BaseDataHandle.getIns().getNewCode()),
                e -> answer[0] = "refused what fits"));
        // This waits until one of the branches has recorded an outcome. Both "fits" and "refused
        // what fits" then fail the equality check below.
        assertTrue(Host.waitUntil(() -> answer[0] != null, 5000));
        // The expected outcome is the error code that BaseDataHandle records when the larger size
        // is refused.
        assertEquals("3501", answer[0]);
    }

    @Test
    public void transcribingAPhoneRecordingUploadsItThenTranscribesIt() throws Exception {
        State.Session s = signedIn("13800001703");
        long now = System.currentTimeMillis();
        // The user gets a time grant that is valid from a minute ago until an hour ahead, so the
        // transcription has time to use.
        StubServer.get().state.addTime(s.user, 2, 3600, "Gift", now - 60_000, now + 3_600_000);
        // English is preset as the transcription language, and the server's record is later
        // checked for it.
        SPUtil.put("preset_language_transcribe", MyEnum.TRANSLATE_LANGUAGE.EN.type);
        JsonObject record = onPhone(s, "Lecture", MyEnum.TRANS_STATE.NOT_TRANS.type);
        MainActivity main = openMain();
        assertListed(main, "Lecture");

        RecyclerView list = main.findViewById(R.id.audio_rv);
        // performClick returns true only when the view has a click listener, so this also shows
        // that the status is tappable.
        assertTrue(list.getChildAt(0).findViewById(R.id.tv_transcribe_status).performClick());

        // uploaded, then transcribed in the language chosen
        assertTrue(Host.waitUntil(() -> record.get("isTrans").getAsInt() == 1, 30_000));
        JsonObject file = record.getAsJsonObject("audioInfo");
        assertTrue(file.get("audioUrl").getAsString().startsWith(System.getProperty("jvc.storage.url") + "/lntfile/audio/"));
        assertEquals(MyEnum.TRANSLATE_LANGUAGE.EN.type, file.get("language").getAsInt());
        // the phone's row is marked transcribed when the progress reaches the end
        LocalFileDbManager rows = LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession());
        // This reads the phone's row whose Vid is the record's id, taking the first page of size
        // one.
        assertTrue(Host.waitUntil(() -> rows.queryLocalListByPage(0, 1,
                LocalFileEntityDao.Properties.Vid.eq(record.get("id").getAsInt())).get(0).getTransStatus() == 1, 15_000));
    }

    /** An audio that is only followed while the server transcribes it is not sent again when another one is transcribed. */
    @Test
    public void aFollowedTranscriptionIsNotStartedAgainByTheNextOne() {
        State.Session s = signedIn("13800001704");
        JsonObject followed = uploaded(s.user, "Followed");
        // Because the record is marked as being transcribed, addListener below only follows it.
        followed.addProperty("isTrans", MyEnum.TRANS_STATE.ON_TRANS.type);
        JsonObject next = uploaded(s.user, "Next");
        Context app = RuntimeEnvironment.getApplication();

        TranscribeModel.getInstance().addListener(app, StubServer.GSON.fromJson(followed, AudioInfo.class));
        TranscribeModel.getInstance().startTrans(app, StubServer.GSON.fromJson(next, AudioInfo.class),
                TranscribeModel.TYPE_TRANS_ONLY, true, MyEnum.TRANSLATE_LANGUAGE.EN.type);
        // The next audio's isTrans must reach 1 first, which shows that the model's work ran.
        assertTrue(Host.waitUntil(() -> next.get("isTrans").getAsInt() == 1, 15_000));
        // the next one's progress reaches the end at its poll, 4 s on
        assertFalse(Host.waitUntil(() -> followed.get("isTrans").getAsInt() == 1, 8000));
        // TranscribeModel is a shared instance, so it is destroyed here to keep its listeners out
        // of later tests.
        TranscribeModel.getInstance().destroy();
    }

    /** A record made on the server whose 300 KB file is only on the phone (its row there, in the given transcription state). */
    private static JsonObject onPhone(State.Session s, String title, int transState) throws Exception {
        JsonObject r = RecordHandlers.create(s.user, title, 1, 0, 0);
        r.addProperty("isTrans", transState);
        byte[] audio = new byte[300 * 1024];
        // The random bytes are seeded by the title's hash, so the same title always gives the same
        // file content.
        new Random(title.hashCode()).nextBytes(audio);
        // The file is named after the title, so two records with one title in a test would write
        // to the same file.
        File wav = new File(RuntimeEnvironment.getApplication().getFilesDir(), title + ".wav");
        Files.write(wav.toPath(), audio);
        r.addProperty("localPath", wav.getAbsolutePath());
        // The server's JSON is turned into an AudioInfo, and the phone row is built from it. This
        // way the row's Vid matches the record's id.
        AudioInfo info = StubServer.GSON.fromJson(r, AudioInfo.class);
        LocalFileEntity row = new LocalFileEntity(info);
        // The row's uid is the user's id as a string, which ties the row to this user.
        row.setUid(String.valueOf(s.user.id));
        row.setLocalPath(wav.getAbsolutePath());
        LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession()).insertOrReplace(row);
        return r;
    }
}

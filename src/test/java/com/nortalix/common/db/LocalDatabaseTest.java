/*
 * Exercises the app's local storage on real SQLite under Robolectric. Records go in through add,
 * which builds an AudioInfo as the server describes one and stores it as a LocalFileEntity. They
 * come back through queryLocalListByPage with column conditions and are reduced to titles for
 * comparison. The tests cover ordering and paging, replacement on the same id, folder tags with
 * the star, the state columns the upload query filters on, and the one-row table for the signed-in
 * user.
 */
package com.nortalix.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nortalix.common.base.AppApplication;
import com.nortalix.common.db.entity.LocalFileEntity;
import com.nortalix.common.db.maneger.LocalFileDbManager;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The local record database (real SQLite under Robolectric): records, folders and the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {
    /**
     * This is the owner id of every record added here, and every query below filters on it.
     */
    private static final String UID = "1001";
    private LocalFileDbManager records;

    @Before
    public void setUp() {
        // The manager is taken from the application's DAO session, so it works on the app's own
        // database.
        records = LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession());
    }

    /** A recording as the server describes it, stored as the app stores it (MigrateModel, MainActivity). */
    private void add(int vid, String title, String addTime, int folder, int transcribed, String audioUrl) {
        AudioInfo info = new AudioInfo();
        info.setUser_id(UID);
        info.setId(vid);
        info.setTitle(title);
        // The local path is built from the vid, which lets deleteWhere find a record by path.
        info.setLocal_path("/sdcard/aivox/" + vid + ".wav");
        info.setAddtime(addTime);
        info.setIstranscribe(transcribed);
        AudioInfo.AudioInfoListBean inner = new AudioInfo.AudioInfoListBean();
        // The audio URL separates uploaded records from the rest: with a URL, a record drops out
        // of the upload query, as record 23 shows.
        inner.setAudioUrl(audioUrl);
        inner.setIsSync(0);
        info.setAudioInfo(inner);
        List<AudioInfo.TagGroupBean> tags = new ArrayList<>();
        // A folder value of 0 means no folder and adds no tag. Any other value becomes one tag
        // whose two numeric fields are both the folder number.
        if (folder != 0) tags.add(new AudioInfo.TagGroupBean("#ff8800", folder, folder));
        info.setTagGroupList(tags);
        // Adding vid 2 a second time leaves a single row carrying the later title.
        records.insertOrReplace(new LocalFileEntity(info));
    }

    private List<String> titles(List<LocalFileEntity> list) {
        return list.stream().map(LocalFileEntity::getTitle).collect(Collectors.toList());
    }

    /**
     * Returns the first page, up to 20 rows, of the test user's records.
     */
    private List<String> mine() {
        return titles(records.queryLocalListByPage(0, 20, LocalFileEntityDao.Properties.Uid.eq(UID)));
    }

    @Test
    public void recordsAreAddedListedUpdatedAndDeleted() {
        add(1, "Standup", "2024-05-01 09:00:00", 0, 0, "");
        add(2, "Lecture", "2024-05-02 10:00:00", 0, 0, "");
        add(3, "Call", "2024-05-03 11:00:00", 0, 0, "");
        // the same recording again replaces its row
        add(2, "Lecture 2", "2024-05-02 10:00:00", 0, 0, "");

        // Rows come back with the newest addtime first (vid 3, 2, 1), and vid 2 shows its replaced
        // title.
        assertEquals(List.of("Call", "Lecture 2", "Standup"), mine());
        // Page 1 with page size 1 yields only the second row.
        assertEquals(List.of("Lecture 2"), titles(records.queryLocalListByPage(1, 1, LocalFileEntityDao.Properties.Uid.eq(UID))));

        // Both conditions must match, so the rename touches only the user's vid 3.
        records.updateTitle("Weekly call", LocalFileEntityDao.Properties.Uid.eq(UID), LocalFileEntityDao.Properties.Vid.eq(3));
        // Deletes by local path, which add derived from vid 1.
        records.deleteWhere(LocalFileEntityDao.Properties.LocalPath.eq("/sdcard/aivox/1.wav"), LocalFileEntityDao.Properties.Uid.eq(UID));

        // The renamed vid 3 still comes first, because order follows addtime, not title.
        assertEquals(List.of("Weekly call", "Lecture 2"), mine());
    }

    /** Records move into a user folder and out of it again; a starred record keeps its star. */
    @Test
    public void foldersTakeAndReleaseRecords() {
        // Record 11 starts starred: its only tag is the asterisk folder type.
        add(11, "Interview", "2024-06-01 09:00:00", MyEnum.NEW_FOLDER_TYPE.ASTERISK.id, 0, "");
        add(12, "Podcast", "2024-06-02 09:00:00", 7, 0, "");
        add(13, "Notes", "2024-06-03 09:00:00", 0, 0, "");

        // Moving 11 into folder 7 adds that tag alongside the star rather than replacing it, as
        // the last check shows.
        records.updateAudioTag(7, LocalFileEntityDao.Properties.Uid.eq(UID), LocalFileEntityDao.Properties.Vid.eq(11));
        // Folder 7 now holds 12 and 11, newest first.
        assertEquals(List.of("Podcast", "Interview"), titles(records.queryLocalListByPage(0, 20,
                LocalFileEntityDao.Properties.Uid.eq(UID), LocalFileEntityDao.Properties.TagId.eq(7))));
        // TopStatus 1 marks the starred record, and only 11 has it.
        assertEquals(List.of("Interview"), titles(records.queryLocalListByPage(0, 20,
                LocalFileEntityDao.Properties.Uid.eq(UID), LocalFileEntityDao.Properties.TopStatus.eq(1))));

        // Tag 0 takes record 12 out of folder 7.
        records.updateAudioTag(0, LocalFileEntityDao.Properties.Uid.eq(UID), LocalFileEntityDao.Properties.Vid.eq(12));
        assertEquals(List.of("Interview"), titles(records.queryLocalListByPage(0, 20,
                LocalFileEntityDao.Properties.Uid.eq(UID), LocalFileEntityDao.Properties.TagId.eq(7))));
        // Reads 11 back as an AudioInfo to see its tag list, with the star first and folder 7
        // second.
        AudioInfo back = records.queryLocalListByPage(0, 1, LocalFileEntityDao.Properties.Vid.eq(11)).get(0).convert2AudioInfo();
        assertEquals(List.of(MyEnum.NEW_FOLDER_TYPE.ASTERISK.id, 7),
                back.getTagGroupList().stream().map(AudioInfo.TagGroupBean::getId).collect(Collectors.toList()));
    }

    /** The automatic upload's query (MainActivity): transcribed, not yet in the cloud, waiting for upload. */
    @Test
    public void stateQueryFollowsTranscriptionAndUpload() {
        // Record 21 is transcribed with no URL, 22 is not transcribed, and 23 is transcribed but
        // already has a URL.
        add(21, "Transcribed", "2024-07-01 09:00:00", 0, MyEnum.TRANS_STATE.TRANSCRIBED.type, "");
        add(22, "Raw", "2024-07-02 09:00:00", 0, MyEnum.TRANS_STATE.NOT_TRANS.type, "");
        add(23, "Synced", "2024-07-03 09:00:00", 0, MyEnum.TRANS_STATE.TRANSCRIBED.type, "https://cdn/23.wav");

        // Only 21 meets all four conditions of waitingForUpload.
        assertEquals(List.of("Transcribed"), waitingForUpload());

        records.updateTransStatus(MyEnum.TRANS_STATE.TRANSCRIBED.type, LocalFileEntityDao.Properties.Uid.eq(UID), LocalFileEntityDao.Properties.Vid.eq(22));
        // Giving 21 a URL takes it out, and transcribing 22 brings 22 in.
        records.updateAudioUrl("https://cdn/21.wav", LocalFileEntityDao.Properties.Uid.eq(UID), LocalFileEntityDao.Properties.Vid.eq(21));
        assertEquals(List.of("Raw"), waitingForUpload());

        // Turning auto-sync off for 22 leaves nothing waiting.
        records.updateAutoSyncStatus(false, LocalFileEntityDao.Properties.Uid.eq(UID), LocalFileEntityDao.Properties.Vid.eq(22));
        assertEquals(List.of(), waitingForUpload());
    }

    /**
     * Filters on four conditions: the test user, auto-sync on, TransStatus 1 (which the
     * transcribed records match) and SyncStatus 0.
     */
    private List<String> waitingForUpload() {
        return titles(records.queryLocalListByPage(0, 20,
                LocalFileEntityDao.Properties.Uid.eq(UID),
                LocalFileEntityDao.Properties.AutoSync.eq(true),
                LocalFileEntityDao.Properties.TransStatus.eq(1),
                LocalFileEntityDao.Properties.SyncStatus.eq(0)));
    }

    /** The signed-in user is one row: a new sign-in replaces it, a switch changes one column. */
    @Test
    public void signedInUserIsKeptAsOneRow() {
        SQLiteDataBaseManager manager = new SQLiteDataBaseManager(RuntimeEnvironment.getApplication());
        // The second insert replaces the first row, so the switch and profile updates that follow
        // address the later user by id.
        manager.insertUserInfo(user("2001", "Ann"));
        manager.insertUserInfo(user("2002", "Bob"));
        manager.updateUserInfo_switch("2002", "isAutomaticUpload", 0);
        manager.updateUserInfo("2002", "img.png", "Bobby", "1990-01-01", 1);

        UserInfo stored = manager.getUserInfo();
        assertEquals("2002", stored.getUser_id());
        assertEquals("Bobby", stored.getNickname());
        // The switch update changed only isAutomaticUpload, while the profile update set the
        // nickname.
        assertEquals(0, stored.getIsAutomaticUpload());
        // what is read is also the app-wide user
        assertTrue(DataHandle.getIns().isVip());
    }

    /**
     * Every test user is marked VIP, which is what the DataHandle check reads back.
     */
    private static UserInfo user(String id, String name) {
        UserInfo u = new UserInfo();
        u.setUser_id(id);
        u.setNickname(name);
        u.setVip(true);
        return u;
    }
}

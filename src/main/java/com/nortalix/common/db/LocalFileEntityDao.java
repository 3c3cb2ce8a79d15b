/*
 * Maps LocalFileEntity objects to the LOCAL_FILE_ENTITY table for greenDAO. createTable and
 * dropTable run the schema SQL. bindValues writes an entity's 17 fields into an insert or update
 * statement in column order, the readEntity methods read them back from a cursor, and
 * updateKeyAfterInsert stores the new row id on the entity. Properties, the CREATE TABLE columns,
 * the bind positions and the cursor offsets all follow one order, so a column that is added or
 * moved must change in all four places.
 */
package com.nortalix.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.nortalix.common.db.entity.LocalFileEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_FILE_ENTITY", in the form greenDAO's generator writes.
 */
public class LocalFileEntityDao extends AbstractDao<LocalFileEntity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "LOCAL_FILE_ENTITY";

    /**
     * Properties of entity LocalFileEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, 0 to 16, which is also its place in CREATE
         * TABLE and its cursor offset; only Id is marked as primary key, and it is stored in
         * column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        /**
         * Primitive int and boolean properties can never be null, so their columns are NOT NULL;
         * String and Long properties map to nullable columns.
         */
        public final static Property Vid = new Property(2, int.class, "vid", false, "VID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property LocalPath = new Property(4, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property AudioUrl = new Property(5, String.class, "audioUrl", false, "AUDIO_URL");
        public final static Property Language = new Property(6, int.class, "language", false, "LANGUAGE");
        public final static Property TransStatus = new Property(7, int.class, "transStatus", false, "TRANS_STATUS");
        public final static Property SyncStatus = new Property(8, int.class, "syncStatus", false, "SYNC_STATUS");
        public final static Property TopStatus = new Property(9, int.class, "topStatus", false, "TOP_STATUS");
        public final static Property TagId = new Property(10, int.class, "tagId", false, "TAG_ID");
        /**
         * Booleans are stored as INTEGER 1 or 0.
         */
        public final static Property IsFromImport = new Property(11, boolean.class, "isFromImport", false, "IS_FROM_IMPORT");
        public final static Property AutoSync = new Property(12, boolean.class, "autoSync", false, "AUTO_SYNC");
        public final static Property AiSummary = new Property(13, boolean.class, "aiSummary", false, "AI_SUMMARY");
        public final static Property FromOldVersion = new Property(14, boolean.class, "fromOldVersion", false, "FROM_OLD_VERSION");
        public final static Property FileTime = new Property(15, int.class, "fileTime", false, "FILE_TIME");
        public final static Property CreateTime = new Property(16, String.class, "createTime", false, "CREATE_TIME");
    }


    /**
     * The session-less form; DaoSession passes itself through the other constructor.
     */
    public LocalFileEntityDao(DaoConfig config) {
        super(config);
    }

    public LocalFileEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and its index. With ifNotExists true, a rerun on
        // an existing database does nothing; with false, an existing table makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The unique index on UID and VID allows one row per user and audio id, but SQLite treats
        // NULLs as distinct, so rows with a null UID never clash. With _id AUTOINCREMENT, an
        // insert with a null id gets a new row id that is never reused.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_FILE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT ," + // 1: uid
                "\"VID\" INTEGER NOT NULL ," + // 2: vid
                "\"TITLE\" TEXT ," + // 3: title
                "\"LOCAL_PATH\" TEXT ," + // 4: localPath
                "\"AUDIO_URL\" TEXT ," + // 5: audioUrl
                "\"LANGUAGE\" INTEGER NOT NULL ," + // 6: language
                "\"TRANS_STATUS\" INTEGER NOT NULL ," + // 7: transStatus
                "\"SYNC_STATUS\" INTEGER NOT NULL ," + // 8: syncStatus
                "\"TOP_STATUS\" INTEGER NOT NULL ," + // 9: topStatus
                "\"TAG_ID\" INTEGER NOT NULL ," + // 10: tagId
                "\"IS_FROM_IMPORT\" INTEGER NOT NULL ," + // 11: isFromImport
                "\"AUTO_SYNC\" INTEGER NOT NULL ," + // 12: autoSync
                "\"AI_SUMMARY\" INTEGER NOT NULL ," + // 13: aiSummary
                "\"FROM_OLD_VERSION\" INTEGER NOT NULL ," + // 14: fromOldVersion
                "\"FILE_TIME\" INTEGER NOT NULL ," + // 15: fileTime
                "\"CREATE_TIME\" TEXT);"); // 16: createTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LOCAL_FILE_ENTITY_UID_VID ON \"LOCAL_FILE_ENTITY\"" +
                " (\"UID\" ASC,\"VID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also drops its UID/VID index in SQLite; with ifExists false, a
        // missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_FILE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalFileEntity entity) {
        // Statements are compiled once and reused. Without clearing, a null field that is skipped
        // below would keep the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind positions start at 1, so each is the property's ordinal plus one; an unbound id
            // stays NULL, and SQLite then picks the row id.
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        stmt.bindLong(3, entity.getVid());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(5, localPath);
        }

        String audioUrl = entity.getAudioUrl();
        if (audioUrl != null) {
            stmt.bindString(6, audioUrl);
        }
        stmt.bindLong(7, entity.getLanguage());
        stmt.bindLong(8, entity.getTransStatus());
        stmt.bindLong(9, entity.getSyncStatus());
        stmt.bindLong(10, entity.getTopStatus());
        stmt.bindLong(11, entity.getTagId());
        // Booleans go in as 1 or 0, matching the getShort(...) != 0 reads in readEntity.
        stmt.bindLong(12, entity.getIsFromImport() ? 1L: 0L);
        stmt.bindLong(13, entity.getAutoSync() ? 1L: 0L);
        stmt.bindLong(14, entity.getAiSummary() ? 1L: 0L);
        stmt.bindLong(15, entity.getFromOldVersion() ? 1L: 0L);
        stmt.bindLong(16, entity.getFileTime());

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(17, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalFileEntity entity) {
        // Does the same binding as the DatabaseStatement version, but for the framework's own
        // SQLiteStatement; the two must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
        stmt.bindLong(3, entity.getVid());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(5, localPath);
        }

        String audioUrl = entity.getAudioUrl();
        if (audioUrl != null) {
            stmt.bindString(6, audioUrl);
        }
        stmt.bindLong(7, entity.getLanguage());
        stmt.bindLong(8, entity.getTransStatus());
        stmt.bindLong(9, entity.getSyncStatus());
        stmt.bindLong(10, entity.getTopStatus());
        stmt.bindLong(11, entity.getTagId());
        stmt.bindLong(12, entity.getIsFromImport() ? 1L: 0L);
        stmt.bindLong(13, entity.getAutoSync() ? 1L: 0L);
        stmt.bindLong(14, entity.getAiSummary() ? 1L: 0L);
        stmt.bindLong(15, entity.getFromOldVersion() ? 1L: 0L);
        stmt.bindLong(16, entity.getFileTime());

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(17, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is the first
        // of them; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalFileEntity readEntity(Cursor cursor, int offset) {
        // Builds the entity through the all-fields constructor, whose parameter order must follow
        // the column order. Nullable columns become null, NOT NULL integers are read directly, and
        // for the four flags an INTEGER 1 gives true and 0 gives false.
        LocalFileEntity entity = new LocalFileEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.getInt(offset + 2), // vid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // localPath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // audioUrl
            cursor.getInt(offset + 6), // language
            cursor.getInt(offset + 7), // transStatus
            cursor.getInt(offset + 8), // syncStatus
            cursor.getInt(offset + 9), // topStatus
            cursor.getInt(offset + 10), // tagId
            cursor.getShort(offset + 11) != 0, // isFromImport
            cursor.getShort(offset + 12) != 0, // autoSync
            cursor.getShort(offset + 13) != 0, // aiSummary
            cursor.getShort(offset + 14) != 0, // fromOldVersion
            cursor.getInt(offset + 15), // fileTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // createTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalFileEntity entity, int offset) {
        // Overwrites every field of an entity the caller already holds, reading each column the
        // same way as the method above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVid(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocalPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAudioUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLanguage(cursor.getInt(offset + 6));
        entity.setTransStatus(cursor.getInt(offset + 7));
        entity.setSyncStatus(cursor.getInt(offset + 8));
        entity.setTopStatus(cursor.getInt(offset + 9));
        entity.setTagId(cursor.getInt(offset + 10));
        entity.setIsFromImport(cursor.getShort(offset + 11) != 0);
        entity.setAutoSync(cursor.getShort(offset + 12) != 0);
        entity.setAiSummary(cursor.getShort(offset + 13) != 0);
        entity.setFromOldVersion(cursor.getShort(offset + 14) != 0);
        entity.setFileTime(cursor.getInt(offset + 15));
        entity.setCreateTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }

    @Override
    protected final Long updateKeyAfterInsert(LocalFileEntity entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so a later update or
        // insertOrReplace of the same object targets that row; it is also returned as the entity's
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalFileEntity entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalFileEntity entity) {
        // True when the entity carries a row id; one built from AudioInfo has none until an insert
        // or LocalFileDbManager.insertOrReplace sets it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls such as the updateInTx used by LocalFileDbManager, which updates
        // each row by its primary key.
        return true;
    }

}

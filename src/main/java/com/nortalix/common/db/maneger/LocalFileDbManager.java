/*
 * Wraps the session's LocalFileEntityDao for listing, deleting and field updates on local
 * recordings. Each update method loads the rows its conditions match, sets its field on each one
 * in memory and writes them all back in one transaction with updateInTx. Deletes go through a
 * delete query followed by detachAll. The cached instance is tied to one DAO, so callers must pass
 * the current DaoSession each time.
 */
package com.nortalix.common.db.maneger;

import com.nortalix.common.db.DaoSession;
import com.nortalix.common.db.LocalFileEntityDao;
import com.nortalix.common.db.entity.LocalFileEntity;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * Reads and changes the local file table. Every query and update takes greenDAO conditions built
 * from LocalFileEntityDao.Properties (all of them must hold); an update changes one column on every
 * matching row.
 */
public class LocalFileDbManager {

    /**
     * Replaced whenever getInstance sees a different session's DAO.
     */
    private static LocalFileDbManager instance;

    private final LocalFileEntityDao dao;

    private LocalFileDbManager(DaoSession daoSession) {
        dao = daoSession.getLocalFileEntityDao();
    }

    /**
     * One manager per session; a new session (a reopened database) gets a new manager.
     */
    public static synchronized LocalFileDbManager getInstance(DaoSession daoSession) {
        // Compared by identity: a session built on a reopened database has a new DAO object, so
        // the old manager, still bound to the previous DAO, is replaced.
        if (instance == null || instance.dao != daoSession.getLocalFileEntityDao()) {
            instance = new LocalFileDbManager(daoSession);
        }
        return instance;
    }

    /**
     * Adds the row, or replaces the row of the same user and audio id.
     */
    public void insertOrReplace(LocalFileEntity entity) {
        // Without an id, greenDAO's INSERT OR REPLACE would hit the UID/VID unique index and
        // replace the old row under a new _id. Copying the old id first keeps the same row.
        // unique() throws if more than one row matches.
        if (entity.getId() == null) {
            LocalFileEntity old = dao.queryBuilder()
                    .where(LocalFileEntityDao.Properties.Uid.eq(entity.getUid()), LocalFileEntityDao.Properties.Vid.eq(entity.getVid()))
                    .unique();
            if (old != null) {
                entity.setId(old.getId());
            }
        }
        dao.insertOrReplace(entity);
    }

    /**
     * Page page (from 0) of pageSize rows, newest first.
     */
    public List<LocalFileEntity> queryLocalListByPage(int page, int pageSize, WhereCondition cond, WhereCondition... condMore) {
        // Rows are ordered by createTime, compared as text, then by id when times are equal. Page
        // 2 with pageSize 20 gives offset 40, which returns rows 41 to 60.
        return where(cond, condMore)
                .orderDesc(LocalFileEntityDao.Properties.CreateTime, LocalFileEntityDao.Properties.Id)
                .offset(page * pageSize)
                .limit(pageSize)
                .list();
    }

    /**
     * The bulk delete bypasses greenDAO's entity cache, so detachAll then empties the identity
     * scope; otherwise a later load by id could return a deleted row from memory.
     */
    public void deleteWhere(WhereCondition cond, WhereCondition... condMore) {
        where(cond, condMore).buildDelete().executeDeleteWithoutDetachingEntities();
        dao.detachAll();
    }

    public void updateTitle(String title, WhereCondition cond, WhereCondition... condMore) {
        // Loaded rows carry their ids, which updateInTx uses to write each one back; when nothing
        // matches, the list is empty and no row changes.
        List<LocalFileEntity> list = where(cond, condMore).list();
        for (LocalFileEntity entity : list) {
            entity.setTitle(title);
        }
        dao.updateInTx(list);
    }

    public void updateAudioUrl(String audioUrl, WhereCondition cond, WhereCondition... condMore) {
        List<LocalFileEntity> list = where(cond, condMore).list();
        for (LocalFileEntity entity : list) {
            entity.setAudioUrl(audioUrl);
            // Keeps syncStatus tied to the URL, as the AudioInfo constructor does: a null or empty
            // URL sets it to 0.
            entity.setSyncStatus(audioUrl == null || audioUrl.isEmpty() ? 0 : 1);
        }
        dao.updateInTx(list);
    }

    public void updateTransStatus(int transStatus, WhereCondition cond, WhereCondition... condMore) {
        List<LocalFileEntity> list = where(cond, condMore).list();
        for (LocalFileEntity entity : list) {
            entity.setTransStatus(transStatus);
        }
        dao.updateInTx(list);
    }

    public void updateAutoSyncStatus(boolean autoSync, WhereCondition cond, WhereCondition... condMore) {
        List<LocalFileEntity> list = where(cond, condMore).list();
        for (LocalFileEntity entity : list) {
            entity.setAutoSync(autoSync);
        }
        dao.updateInTx(list);
    }

    public void updateAudioTopStatus(int topStatus, WhereCondition cond, WhereCondition... condMore) {
        List<LocalFileEntity> list = where(cond, condMore).list();
        for (LocalFileEntity entity : list) {
            entity.setTopStatus(topStatus);
        }
        dao.updateInTx(list);
    }

    public void updateAudioTag(int tagId, WhereCondition cond, WhereCondition... condMore) {
        List<LocalFileEntity> list = where(cond, condMore).list();
        for (LocalFileEntity entity : list) {
            entity.setTagId(tagId);
        }
        dao.updateInTx(list);
    }

    public void updateAiSummaryStatus(boolean aiSummary, WhereCondition cond, WhereCondition... condMore) {
        List<LocalFileEntity> list = where(cond, condMore).list();
        for (LocalFileEntity entity : list) {
            entity.setAiSummary(aiSummary);
        }
        dao.updateInTx(list);
    }

    /**
     * Sets the sync, transcription, auto-sync and language columns together, as the server reports
     * them.
     */
    public void updateAllStatus(int syncStatus, int transStatus, boolean autoSync, int language, WhereCondition cond, WhereCondition... condMore) {
        // Unlike in updateAudioUrl, syncStatus is taken as given here rather than derived from
        // audioUrl.
        List<LocalFileEntity> list = where(cond, condMore).list();
        for (LocalFileEntity entity : list) {
            entity.setSyncStatus(syncStatus);
            entity.setTransStatus(transStatus);
            entity.setAutoSync(autoSync);
            entity.setLanguage(language);
        }
        dao.updateInTx(list);
    }

    /**
     * greenDAO's where joins all the conditions with AND.
     */
    private QueryBuilder<LocalFileEntity> where(WhereCondition cond, WhereCondition... condMore) {
        return dao.queryBuilder().where(cond, condMore);
    }
}

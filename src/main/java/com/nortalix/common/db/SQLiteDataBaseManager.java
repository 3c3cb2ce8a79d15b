/*
 * Stores the signed-in user's profile, per-user pinned audio entries and local file paths in one
 * SQLite database opened through SQLiteDataBaseHelper. Every method locks on the shared helper,
 * reopens the connection if an earlier call closed it, runs its SQL, and sends exceptions to
 * BaseAppUtils.sentryMessage instead of throwing them. Methods that write wrap their work in a
 * transaction and close the database in finally, so the next call has to reopen it; methods that
 * read close only their cursor. insertUserInfo and getUserInfo also pass the UserInfo to
 * DataHandle.getIns(), so the in-memory user follows the stored row.
 */
package com.nortalix.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.LocalFileBean;
import com.nortalix.common.model.UserInfo;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SQLiteDataBaseManager {
    /**
     * Used to open connections and as the monitor that every method synchronizes on, so calls
     * through this manager never touch db at the same time.
     */
    private SQLiteDataBaseHelper helper;
    /**
     * Current connection; writing methods close it after each call, so each method checks isOpen
     * and reassigns it before use.
     */
    private SQLiteDatabase db;

    public SQLiteDataBaseManager(Context context) {
        helper = SQLiteDataBaseHelper.getIns(context);
        // The connection is opened at construction, so the first call skips the reopen branch.
        db = helper.getWritableDatabase();
    }

    /**
     * 插入 user_table 表
     *
     * @param bean
     */
    public void insertUserInfo(UserInfo bean) {
        LogUtil.i("=insertUserInfo=");
        synchronized (helper) {
            //----如果数据库为关闭状态，打开数据-----------
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // The delete and the insert share one transaction, so an exception between them rolls
            // the delete back and the previous row stays.
            db.beginTransaction();
            try {
                // The where clause 1=1 matches every row, so user_table keeps at most the one user
                // inserted here, which getUserInfo and updateUserInfo_point rely on.
                db.delete("user_table", "1=1", null);//已登录用户,先删掉，重新插数据user_table表

                ContentValues values = new ContentValues();
                values.put("user_id", bean.getUser_id());
                values.put("img", bean.getImg());
                values.put("nickname", bean.getNickname());
                values.put("birthday", bean.getBirthday());
                values.put("gender", bean.getGender());
                values.put("usedstorage", bean.getUsedstorage());
                values.put("totalstorage", bean.getTotalstorage());
                values.put("phone", bean.getPhone());
                values.put("email", bean.getEmail());
                values.put("intCode", bean.getIntCode());
                values.put("isAutomaticUpload", bean.getIsAutomaticUpload());
                values.put("isDeleteAfterUpload", bean.getIsDeleteAfterUpload());
                values.put("invitationCode", bean.getInvitationCode());
                // Booleans are stored as 1 or 0, and getUserInfo turns them back with getInt(...)
                // == 1.
                values.put("vip", bean.isVip() ? 1 : 0);
                values.put("vipExpire", bean.getVipExpire());

                // Same 1/0 encoding as vip, written with the condition inverted: false gives 0,
                // true gives 1.
                values.put("headsetVip", !bean.isHeadsetVip() ? 0 : 1);
                values.put("headsetVipExpire", bean.getHeadsetVipExpire());

                // The Boolean goes into ContentValues as is and is read back by getUserInfo with
                // getInt(...) == 1.
                values.put("existSubscriptionActive", bean.isExistSubscriptionActive());

                // The shared copy is set before the insert runs, so it changes even when the
                // insert throws and the transaction rolls back.
                DataHandle.getIns().setUserInfo(bean); // 全局更新用户信息
                db.insert("user_table", null, values);
                db.setTransactionSuccessful();
                LogUtil.i("=insertUserInfo=success=");
            } catch (Exception e) {
                // The error is reported and logged but not rethrown, so the caller cannot tell
                // that the write failed.
                BaseAppUtils.sentryMessage(e);
                LogUtil.i("e2:" + e.getLocalizedMessage());
            } finally {
                // endTransaction commits only if setTransactionSuccessful was reached; closing
                // afterwards makes the next call reopen the connection.
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * 查询用户信息
     */
    public UserInfo getUserInfo() {
        LogUtil.i("=getUserInfo=");
        UserInfo bean = null;
        synchronized (helper) {
            //----如果数据库为关闭状态，打开数据-----------
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // Reads every row, but because insertUserInfo empties the table first there is
            // normally one.
            Cursor cursor = db.rawQuery("select * from user_table", null);
            try {
                // Each row replaces bean, so the last row wins; an empty table leaves bean null
                // and null is returned.
                while (cursor.moveToNext()) {
                    bean = new UserInfo();
                    bean.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
                    bean.setImg(cursor.getString(cursor.getColumnIndex("img")));
                    bean.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
                    bean.setBirthday(cursor.getString(cursor.getColumnIndex("birthday")));
                    bean.setGender(cursor.getInt(cursor.getColumnIndex("gender")));
                    bean.setUsedstorage(cursor.getString(cursor.getColumnIndex("usedstorage")));
                    bean.setTotalstorage(cursor.getString(cursor.getColumnIndex("totalstorage")));
                    // point is not written by insertUserInfo; it holds whatever
                    // updateUserInfo_point last stored, or null after a fresh insert.
                    bean.setPoint(cursor.getString(cursor.getColumnIndex("point")));
                    bean.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
                    bean.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                    bean.setIntCode(cursor.getString(cursor.getColumnIndex("intCode")));
                    bean.setIsAutomaticUpload(cursor.getInt(cursor.getColumnIndex("isAutomaticUpload")));
                    bean.setIsDeleteAfterUpload(cursor.getInt(cursor.getColumnIndex("isDeleteAfterUpload")));
                    bean.setInvitationCode(cursor.getString(cursor.getColumnIndex("invitationCode")));
                    bean.setVip(cursor.getInt(cursor.getColumnIndex("vip")) == 1);
                    bean.setVipExpire(cursor.getString(cursor.getColumnIndex("vipExpire")));
                    bean.setHeadsetVip(cursor.getInt(cursor.getColumnIndex("headsetVip")) == 1);
                    bean.setHeadsetVipExpire(cursor.getString(cursor.getColumnIndex("headsetVipExpire")));
                    bean.setExistSubscriptionActive(cursor.getInt(cursor.getColumnIndex("existSubscriptionActive")) == 1);
                    // The shared copy is updated for each row read, so it ends on the same object
                    // that is returned.
                    DataHandle.getIns().setUserInfo(bean); //全局更新用户信息
                }
            } catch (Exception e) {
                // If a getter throws mid-row, the partly filled bean is still returned, because it
                // was assigned before its setters ran.
                BaseAppUtils.sentryMessage(e);
            } finally {
                cursor.close();
            }
        }
        LogUtil.i(bean == null ? "null" : bean.toString());
        return bean;
    }

    /**
     * 持久化修改用户个人信息
     *
     * @param uid
     */
    public void updateUserInfo(String uid, String img, String nickName, String birthDay, int gender) {
        // Changes only the five profile columns of the row whose user_id equals uid; if no row
        // matches, nothing changes and no error is raised.
        synchronized (helper) {
            //---------如果数据库未开启，自动打开--------
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                values.put("user_id", uid);
                values.put("img", img);
                values.put("nickname", nickName);
                values.put("birthday", birthDay);
                values.put("gender", gender);
                String[] args = {uid};
                db.update("user_table", values, "user_id = ? ", args);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }


    /**
     * 持久化修改用户个人信息
     *
     * @param uid
     */
    public void updateUserInfo_switch(String uid, String switchName, int value) {
        synchronized (helper) {
            //---------如果数据库未开启，自动打开--------
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                values.put("user_id", uid);
                // switchName is used as the column name, e.g. "isAutomaticUpload" with value 1; a
                // name that is not a user_table column makes update throw, which is caught and
                // rolls back.
                values.put(switchName, value);
                String[] args = {uid};
                db.update("user_table", values, " user_id = ? ", args);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }


    /**
     * 持久化修改用户个人积分信息
     *
     * @param point
     */
    public void updateUserInfo_point(String point) {
        synchronized (helper) {
            //---------如果数据库未开启，自动打开--------
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                values.put("point", point);
                // 1=1 updates every row, which in practice is the single stored user; point is
                // kept as text.
                db.update("user_table", values, "1=1", null);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }


    /**
     * 删除 置顶 表中的数据
     *
     * @param localPath
     */
    public void deleteTopInfo(String localPath, String uid) {
        LogUtil.i("=deleteTopInfo=");
        synchronized (helper) {
            //----如果数据库为关闭状态，打开数据-----------
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                // Both conditions must match, so only this user's pin for this path is removed;
                // note the argument order here is (localPath, uid), the reverse of getIsAudioTop.
                String whereClause = "local_path = ? and uid = ?";
                String[] args = {localPath, uid};
                db.delete("top_table", whereClause, args);
                db.setTransactionSuccessful();
                LogUtil.i("=deleteTopInfo success=");
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    /**
     * 查询 置顶 表 查询某个音频的置顶状态
     *
     * @param localPath
     */
    public String getIsAudioTop(String uid, String localPath) {
        LogUtil.i("=getTopInfo=");
        AudioInfo bean = null;
        synchronized (helper) {
            //----如果数据库为关闭状态，打开数据-----------
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // Arguments are bound in placeholder order, uid first and then localPath, matching
            // this method's own parameters.
            Cursor cursor = db.rawQuery("select * from top_table where uid = ? and local_path = ?", new String[]{uid, localPath});
            try {
                // The AudioInfo is built only for logging; any matching row makes the result "1",
                // no row gives "0", and a query error after the first row still yields "1".
                while (cursor.moveToNext()) {
                    bean = new AudioInfo();
                    bean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    bean.setAddtime(cursor.getString(cursor.getColumnIndex("addtime")));
                    bean.setFiletime(cursor.getInt(cursor.getColumnIndex("filetime")));
                    bean.setLocal_path(cursor.getString(cursor.getColumnIndex("local_path")));
                    bean.setUser_id(cursor.getString(cursor.getColumnIndex("uid")));
                    LogUtil.i(bean.toString());
                }
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            } finally {
                cursor.close();
            }
            //bean = null 代表未加入置顶
            return bean == null ? "0" : "1";
        }
    }


    /**
     * 查询本地文件路径表中指定用户和 vid 的记录
     *
     * @param uid
     * @param vid
     */
    public List<LocalFileBean> getLocalFilePath(String uid, int vid) {
        LogUtil.i("=getLocalFilePath=");
        List<LocalFileBean> list = new ArrayList<>();
        LocalFileBean localFileBean;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // rawQuery takes only String arguments, so vid is passed as its decimal text, e.g. 3
            // becomes "3".
            Cursor cursor = db.rawQuery("select * from localfilepath_table where uid = ? and vid = ? ", new String[]{uid, String.valueOf(vid)});
            try {
                LogUtil.i("getLocalFilePath_size:" + cursor.getCount());
                // One LocalFileBean per row; there is no ORDER BY, so the list follows whatever
                // order SQLite returns.
                while (cursor.moveToNext()) {
                    int columnIndex_id = cursor.getInt(cursor.getColumnIndex("_id"));
                    String columnIndex_localPath = cursor.getString(cursor.getColumnIndex("local_path"));
                    // addtime is read as a long.
                    long columnIndex_addtime = cursor.getLong(cursor.getColumnIndex("addtime"));
                    String columnIndex_uid = cursor.getString(cursor.getColumnIndex("uid"));
                    int columnIndex_vid = cursor.getInt(cursor.getColumnIndex("vid"));
                    localFileBean = new LocalFileBean();
                    localFileBean.setId(columnIndex_id);
                    localFileBean.setLocalPath(columnIndex_localPath);
                    localFileBean.setAddTime(columnIndex_addtime);
                    localFileBean.setUid(columnIndex_uid);
                    localFileBean.setVid(columnIndex_vid);
                    list.add(localFileBean);
                    LogUtil.i("本地文件列表：" + localFileBean);
                }
            } catch (Exception e) {
                // An exception part way through returns the rows gathered so far instead of an
                // empty list.
                BaseAppUtils.sentryMessage(e);
            } finally {
                cursor.close();
            }
            // Never null: with no match or on error before the first row the list is empty.
            return list;
        }
    }
}

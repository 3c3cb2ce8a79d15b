/*
 * Stores a user profile, a per-user list of pinned audio entries and a per-user list of local
 * audio file paths in three SQLite tables. It converts between those rows and the UserInfo,
 * AudioInfo and LocalFileBean models. Every method locks on the helper, reopens the connection if
 * an earlier call closed it, and then runs its statement. Write methods run inside a transaction
 * and close the connection in their finally block, so the next call reopens it; read methods leave
 * it open. Exceptions thrown after the transaction begins, or after the cursor opens, are passed
 * to BaseAppUtils.sentryMessage and not rethrown.
 */
package com.nortalix.jvc.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.LocalFileBean;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.db.SQLiteDataBaseHelper;
import com.nortalix.common.model.DataHandle;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SQLiteDataBaseManager {
    /**
     * Supplies connections and is also the monitor every method synchronizes on, so operations
     * through this manager run one at a time.
     */
    private final SQLiteDataBaseHelper helper;
    /**
     * Current connection. Write methods close it in their finally block, so every method first
     * checks isOpen and fetches a fresh one from the helper; outside the constructor it is only
     * reassigned while the helper lock is held.
     */
    private SQLiteDatabase db;


    /**
     * Opens a writable connection at once, so the first call finds it already open.
     */
    public SQLiteDataBaseManager(Context context){
        helper = SQLiteDataBaseHelper.getIns(context);
        db = helper.getWritableDatabase();

    }

    //添加用户信息
    public void insertUserInfo(UserInfo userInfo){

        LogUtil.i("=insertUserInfo=");
        synchronized (helper) {
            // The reopen is needed because every write method, including this one, closes the
            // connection when it finishes.
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                values.put("user_id",userInfo.getUser_id());
                values.put("img",userInfo.getImg());
                values.put("nickname",userInfo.getNickname());
                values.put("birthday",userInfo.getBirthday());
                values.put("gender",userInfo.getGender());
                values.put("usedstorage",userInfo.getUsedstorage());
                values.put("totalstorage",userInfo.getTotalstorage());
                values.put("point",userInfo.getPoint());
                values.put("phone",userInfo.getPhone());
                values.put("email",userInfo.getEmail());
                values.put("intCode",userInfo.getIntCode());
                values.put("isAutomaticUpload", userInfo.getIsAutomaticUpload());
                // Nothing here checks for an existing user row, and an insert result of -1 is not
                // treated as a failure; setTransactionSuccessful still runs.
                db.insert("user_table", null, values);
                // If any put or the insert throws, this line is skipped and endTransaction rolls
                // the insert back.
                db.setTransactionSuccessful();

                LogUtil.i("=insertUserInfo=success=");

            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
                LogUtil.i("e2:"+e.getLocalizedMessage());
            } finally {
                // endTransaction commits only if setTransactionSuccessful ran, and otherwise rolls
                // back; closing afterwards is why the next call must reopen.
                db.endTransaction();
                db.close();
            }
        }
    }

    //添加置顶列表信息
    public void insertTop(AudioInfo audioInfo){
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                ContentValues values = new ContentValues();
                values.put("title",audioInfo.getTitle());
                values.put("addtime",audioInfo.getAddtime());
                // The duration is read from the file by FileUtils and narrowed to int inside the
                // transaction, so an exception here skips the commit and no row is inserted.
                values.put("filetime",(int)FileUtils.getAudioFileVoiceTime(audioInfo.getLocal_path()));
                values.put("local_path",audioInfo.getLocal_path());
                // The AudioInfo user id is stored as uid, the column that the top_table queries
                // and deletes filter on.
                values.put("uid",audioInfo.getUser_id());
                db.insert("top_table", null, values);
                db.setTransactionSuccessful();

                LogUtil.i("insert_success");
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
                LogUtil.e("insertTop2:"+e.toString());
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }


    //添加本地音频文件路径信息
    public boolean insertLocalFilePath(String localfilepath, long addtime, String uid, int vid){

        // A path that BaseStringUtil judges empty returns false before the file or the database is
        // touched.
        if (BaseStringUtil.isStringEmpty(localfilepath)) return false;
        File file = new File(localfilepath);
        // File.setLastModified takes milliseconds since the epoch, so addtime is treated as such.
        // This runs before the insert, and its result is ignored, so the timestamp stays changed
        // even when the insert fails.
        file.setLastModified(addtime);
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                ContentValues values = new ContentValues();
                values.put("local_path",localfilepath);
                values.put("addtime",addtime);
                values.put("uid",uid);
                values.put("vid",vid);
                // SQLiteDatabase.insert returns -1 when the row cannot be added; returning here
                // skips setTransactionSuccessful, so finally rolls back and closes before the
                // caller gets false.
                if (db.insert("localfilepath_table", null, values) == -1) return false;
                db.setTransactionSuccessful();

                LogUtil.i("insert_localfilepath_success");
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
                // Returns false when an exception is thrown. The finally block still ends the
                // transaction and closes the connection before the return.
                return false;
            } finally {
                db.endTransaction();
                db.close();
            }
        }

        // Reached only after a committed insert.
        return true;
    }

    //删除用户信息
    public void deleteUserInfo(){
        LogUtil.i("=deleteUserInfo=");
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }

            db.beginTransaction();
            try {
                // The "1=1" selection matches every row, so the whole user table is cleared.
                db.delete("user_table","1=1",null);
                db.setTransactionSuccessful();

                LogUtil.i("=deleteUserInfo success=");
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    //删除置顶列表的某一条数据
    public void deleteTopInfo(String localPath, String uid){
        LogUtil.i("=deleteTopInfo=");
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }

            db.beginTransaction();
            try {
                // Only the entry whose path and owner both match is removed; no match deletes
                // nothing and the transaction still commits.
                db.delete("top_table","local_path = ? and uid = ?",new String[]{localPath,uid});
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

    //根据用户id和本地文件路径删除本地音频文件路径
    public void deleteLocalFilePath(String filePath, String uid){
        LogUtil.i("=deleteLocalFilePath=");
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }

            db.beginTransaction();
            try {
                // The arguments are ordered uid and then path to line up with the placeholders in
                // the selection.
                db.delete("localfilepath_table","uid = ? and local_path = ? ",new String[]{uid,filePath});
                db.setTransactionSuccessful();
                LogUtil.i("=deleteLocalFilePath success=");
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    //根据vid删除本地音频文件路径
    public void deleteLocalFilePath(String vid){
        LogUtil.i("=deleteLocalFilePath=");
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }

            db.beginTransaction();
            try {
                // Removes every row with this vid, whatever its uid; the vid is bound as text.
                db.delete("localfilepath_table","vid = ?",new String[]{vid});
                db.setTransactionSuccessful();
                LogUtil.i("=deleteLocalFilePath success=");
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    //查询用户信息
    public UserInfo getUserInfo(){

        LogUtil.i("=getUserInfo=");
        UserInfo userInfo = null;
        synchronized (helper){
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // The query runs before the try, so an exception from it reaches the caller and the
            // cursor is not closed by this method.
            Cursor cursor = db.rawQuery("select * from user_table",null);

            try {
                // Each row replaces userInfo, so when there are several rows the last one read is
                // returned, and with none the result stays null.
                while (cursor.moveToNext()){
                    userInfo = new UserInfo();
                    // getColumnIndex returns -1 for a missing column and the getter then throws;
                    // the catch reports it and returns the partly filled object from that row.
                    userInfo.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
                    userInfo.setImg(cursor.getString(cursor.getColumnIndex("img")));
                    userInfo.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
                    userInfo.setBirthday(cursor.getString(cursor.getColumnIndex("birthday")));
                    userInfo.setGender(cursor.getInt(cursor.getColumnIndex("gender")));
                    userInfo.setUsedstorage(cursor.getString(cursor.getColumnIndex("usedstorage")));
                    userInfo.setTotalstorage(cursor.getString(cursor.getColumnIndex("totalstorage")));
                    userInfo.setPoint(cursor.getString(cursor.getColumnIndex("point")));
                    userInfo.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
                    userInfo.setEmail(cursor.getString(cursor.getColumnIndex("email")));
                    userInfo.setIntCode(cursor.getString(cursor.getColumnIndex("intCode")));
                    userInfo.setIsAutomaticUpload(cursor.getInt(cursor.getColumnIndex("isAutomaticUpload")));
                    // Each fully read row is also stored in DataHandle.getIns(), so after a normal
                    // run it holds the same object this method returns.
                    DataHandle.getIns().setUserInfo(userInfo);

                }
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            } finally {
                cursor.close();
            }
        }
        LogUtil.i(userInfo == null ? "null":userInfo.toString());
        return userInfo;
    }

    //查询置顶列表信息
    public List<AudioInfo> getTopInfo(String uid){

        LogUtil.i("=getTopInfo=");
        List<AudioInfo> topinfo = new ArrayList<>();
        synchronized (helper){
            if (!db.isOpen())db = helper.getWritableDatabase();
            // Entries are scoped by uid, so rows belonging to other users are not returned.
            Cursor cursor = db.rawQuery("select * from top_table where uid = ?",new String[]{uid});
            try {
                LogUtil.i("topinfo_size:"+cursor.getCount());
                while (cursor.moveToNext()){
                    AudioInfo audioInfo = new AudioInfo();
                    audioInfo.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    // addtime is read back as a string here, while the local file table reads its
                    // addtime as a long.
                    audioInfo.setAddtime(cursor.getString(cursor.getColumnIndex("addtime")));
                    audioInfo.setFiletime(cursor.getInt(cursor.getColumnIndex("filetime")));
                    audioInfo.setLocal_path(cursor.getString(cursor.getColumnIndex("local_path")));
                    audioInfo.setUser_id(cursor.getString(cursor.getColumnIndex("uid")));
                    topinfo.add(audioInfo);

                    LogUtil.i("置顶信息："+audioInfo.toString());
                }
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            } finally {
                cursor.close();
            }
        }
        // An empty list, never null, when nothing matches; on an exception it holds the rows read
        // before the failure.
        return topinfo;
    }

    //查询某一音频是否在置顶列表
    public String getIsAudioTop(String uid, String local_path){

        LogUtil.i("=getTopInfo=");
        AudioInfo audioInfo = null;
        synchronized (helper){
            if (!db.isOpen())db = helper.getWritableDatabase();
            // Only existence matters: one AudioInfo is built per matching row just so the result
            // can be tested for null.
            Cursor cursor = db.rawQuery("select * from top_table where uid = ? and local_path = ?",new String[]{uid,local_path});
            try {

                while (cursor.moveToNext()){
                    audioInfo = new AudioInfo();
                    audioInfo.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    audioInfo.setAddtime(cursor.getString(cursor.getColumnIndex("addtime")));
                    audioInfo.setFiletime(cursor.getInt(cursor.getColumnIndex("filetime")));
                    audioInfo.setLocal_path(cursor.getString(cursor.getColumnIndex("local_path")));
                    audioInfo.setUser_id(cursor.getString(cursor.getColumnIndex("uid")));

                    LogUtil.i(audioInfo.toString());
                }
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            } finally {
                cursor.close();
            }
        }
        // One or more matching rows give "1" and none gives "0"; an exception thrown before the
        // first row is read also gives "0".
        return audioInfo==null ? "0" : "1";
    }


    //根据用户id查询本地音频文件路径
    public List<LocalFileBean> getLocalFilePath(String uid){

        LogUtil.i("=getLocalFilePath=");
        List<LocalFileBean> localFileBeanList = new ArrayList<>();
        synchronized (helper){
            if (!db.isOpen())db = helper.getWritableDatabase();
            // All of one user's local file rows are returned, with no vid filter and no ordering
            // clause.
            Cursor cursor = db.rawQuery("select * from localfilepath_table where uid = ?",new String[]{uid});
            try {
                LogUtil.i("getLocalFilePath_size:"+cursor.getCount());
                while (cursor.moveToNext()){

                    LocalFileBean localFileBean = new LocalFileBean();
                    // _id is the table's row id and is copied into the bean so callers can tell
                    // rows with the same path apart.
                    localFileBean.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                    localFileBean.setLocalPath(cursor.getString(cursor.getColumnIndex("local_path")));
                    localFileBean.setAddTime(cursor.getLong(cursor.getColumnIndex("addtime")));
                    localFileBean.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                    localFileBean.setVid(cursor.getInt(cursor.getColumnIndex("vid")));
                    localFileBeanList.add(localFileBean);
                }

                // Logs the whole list once after the loop, unlike the vid variant below, which
                // logs each bean as it is built.
                LogUtil.i("本地文件列表："+ localFileBeanList.toString());
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            } finally {
                cursor.close();
            }
        }
        return localFileBeanList;
    }

    //根据用户id和vid查询本地音频文件路径
    public List<LocalFileBean> getLocalFilePath(String uid, int vid){

        LogUtil.i("=getLocalFilePath=");
        List<LocalFileBean> localFileBeanList = new ArrayList<>();
        synchronized (helper){
            if (!db.isOpen())db = helper.getWritableDatabase();
            // The vid is bound as its decimal string, so 42 is passed as "42".
            Cursor cursor = db.rawQuery("select * from localfilepath_table where uid = ? and vid = ? ",new String[]{uid,String.valueOf(vid)});
            try {
                LogUtil.i("getLocalFilePath_size:"+cursor.getCount());
                while (cursor.moveToNext()){

                    // The columns are read into locals first and then copied into the bean; the
                    // result matches the uid-only variant for the same row.
                    int id  = cursor.getInt(cursor.getColumnIndex("_id"));
                    String local_path = cursor.getString(cursor.getColumnIndex("local_path"));
                    long addtime = cursor.getLong(cursor.getColumnIndex("addtime"));
                    String uid1  = cursor.getString(cursor.getColumnIndex("uid"));
                    int vid1  = cursor.getInt(cursor.getColumnIndex("vid"));

                    LocalFileBean localFileBean = new LocalFileBean();
                    localFileBean.setId(id);
                    localFileBean.setLocalPath(local_path);
                    localFileBean.setAddTime(addtime);
                    localFileBean.setUid(uid1);
                    localFileBean.setVid(vid1);
                    localFileBeanList.add(localFileBean);

                    LogUtil.i("本地文件列表："+localFileBean.toString());
                }
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            } finally {
                cursor.close();
            }
        }
        // Empty when no row has both this uid and this vid.
        return localFileBeanList;
    }



    //更新用户信息表中的一些信息
    public void updateUserInfo(String uid, String img, String nickname, String birthday, int gender){
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                ContentValues values = new ContentValues();
                // user_id is written back with the same uid used in the where clause, so the key
                // is unchanged; with no matching row nothing is updated and no error is raised.
                values.put("user_id",uid);
                values.put("img",img);
                values.put("nickname",nickname);
                values.put("birthday",birthday);
                values.put("gender",gender);
                // Only img, nickname, birthday and gender change; storage, point, contact and
                // upload fields keep their stored values.
                db.update("user_table",values, "user_id = ? ",new String[]{uid});
                db.setTransactionSuccessful();

            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    //修改是否自动上传开关
    public void updateUserInfo_switch(String uid, int autoUpload){

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                values.put("user_id",uid);
                // Only the upload flag changes in effect, because user_id is rewritten with its
                // own value.
                values.put("isAutomaticUpload", autoUpload);
                db.update("user_table",values," user_id = ? ",new String[]{uid});
                db.setTransactionSuccessful();
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    //修改用户的点数
    public void updateUserInfo_point(String point){
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                values.put("point",point);
                // The "1=1" selection writes point to every row in user_table, since no user id is
                // given.
                db.update("user_table",values,"1=1",null);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    //修改置顶列表信息
    public void updateTopInfo(AudioInfo audioInfo, String local_path){
        // toString runs before the lock and outside any try, so a null audioInfo throws straight
        // to the caller.
        LogUtil.i(audioInfo.toString());
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                values.put("local_path",audioInfo.getLocal_path());
                values.put("uid",audioInfo.getUser_id());
                // The row is found by the new AudioInfo's user id, turned to text by
                // concatenation, plus the old path argument; only local_path and uid are replaced.
                // For example, re-pointing user 7's pinned a.mp3 to b.mp3 passes an AudioInfo
                // holding b.mp3 and 7, plus "a.mp3".
                db.update("top_table",values,"uid = ? and local_path = ?",new String[]{audioInfo.getUser_id()+"",local_path});
                db.setTransactionSuccessful();
                LogUtil.i("update_success");
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    //修改本地文件表的某一列的值
    public void updateLocalFileVid(String local_path, int vid){
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                // local_path is both the match key and a written value, so it stays the same; vid
                // is set on every row with that path, whatever its uid.
                values.put("local_path", local_path);
                values.put("vid", vid);
                db.update("localfilepath_table", values, "local_path = ? ", new String[]{local_path});
                db.setTransactionSuccessful();
                // Logged only once the update has run without throwing, before the transaction
                // ends.
                LogUtil.i("--updateLocalFileVid--" + vid);
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

}

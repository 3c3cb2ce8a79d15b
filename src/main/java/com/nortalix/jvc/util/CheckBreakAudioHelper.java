/*
 * Repairs recordings whose WAV is missing or has a stale header, and syncs server status for one
 * user's local file records. reqList sends the ids of records whose file exists to the server and
 * writes the returned flags back locally, and hands records that only have a PCM sibling to
 * checkBreakAudio. Each repair that completes ends in editRecord, which updates the server record,
 * uploads stored marks and replaces the local row. One shared instance holds the flag that keeps
 * reqList passes from overlapping.
 */
package com.nortalix.jvc.util;

import android.content.Context;

import com.czt.mp3recorder.PcmToWavUtil;
import com.nortalix.common.base.AppApplication;
import com.nortalix.common.db.LocalFileEntityDao;
import com.nortalix.common.db.entity.LocalFileEntity;
import com.nortalix.common.db.maneger.LocalFileDbManager;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.AudioType;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.MarkBean;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.statemachine.RecordingStateMachine;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.whisper.RiffWaveHelperKt;
import com.nortalix.jvc.activity.RecordingActivity2;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CheckBreakAudioHelper {

    private final static String TAG="CheckBreakAudioHelper";
    boolean isRequesting;
    public static CheckBreakAudioHelper getInstance(){
        return MInstanceHolder.mInstance;
    }

    private static final class MInstanceHolder {
        static final CheckBreakAudioHelper mInstance = new CheckBreakAudioHelper();
    }

    /**
     * A record whose file exists only adds its vid to one server query. A record whose file is
     * missing is repaired only when the path exists with the WAV type string replaced by the PCM
     * one.
     */
    public void reqList(Context context, UserInfo userInfo) {
        // Guard so only one pass runs at a time. It is cleared when a pass ends and by destory().
        if (isRequesting) return;
        isRequesting = true;
        try {
            List<LocalFileEntity> localListByState = LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession())
                    .queryLocalListByPage(
                            0, 1, LocalFileEntityDao.Properties.Uid.eq(userInfo.getUser_id())
                            ,LocalFileEntityDao.Properties.Uid.eq(userInfo.getUser_id()));
            List<Integer> vids = new ArrayList<>();
            for (LocalFileEntity localFileEntity : localListByState) {
                if (FileUtils.isFileExist(localFileEntity.getLocalPath())) {
                    vids.add(localFileEntity.getVid());
                    continue;
                }
                if (FileUtils.isFileExist(localFileEntity.getLocalPath().replace(AudioType.WAV.getType(),AudioType.PCM.getType()))) {
                    checkBreakAudio(context,localFileEntity.convert2AudioInfo());
                }
            }
            // With no vids no request is sent, so the flag is cleared here, or every later call
            // would stop at the guard.
            if (vids.isEmpty()) {
                isRequesting = false;
                return;
            }
            new Api(context).getLocalRecordList(vids).subscribe((List<AudioInfo> models) -> {
                // An empty reply triggers a repair check for the first queued vid only; since its
                // file exists, checkBreakAudio decides from the sizes whether anything is redone.
                if(models.size()==0) {
                    List<LocalFileEntity> localListByVid = LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession())
                            .queryLocalListByPage(
                                    0, 1, LocalFileEntityDao.Properties.Uid.eq(userInfo.getUser_id())
                                    ,LocalFileEntityDao.Properties.Vid.eq(vids.get(0)));
                    if(localListByVid.size()>0){
                        checkBreakAudio(context,localListByVid.get(0).convert2AudioInfo());
                    }
                }
                for (AudioInfo model : models) {
                    // Entries without audio details are skipped. Otherwise the first argument is 1
                    // when an audio URL is present and 0 if not, the sync argument is true when
                    // isSync is 0, and the row matched has this user and the server id as vid.
                    if (model.getAudioInfo() != null)
                        LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession())
                                .updateAllStatus(!BaseStringUtil.isStringEmpty(model.getAudioInfo().getAudioUrl()) ? 1 : 0,
                                        model.getIstranscribe(), model.getAudioInfo().getIsSync() == 0,model.getAudioInfo().getLanguage(),
                                        LocalFileEntityDao.Properties.Uid.eq(userInfo.getUser_id())
                                        , LocalFileEntityDao.Properties.Vid.eq(model.getId()));
                }
                isRequesting = false;
            }, throwable -> {
                // Other errors show a retry that calls reqList again, which passes the guard once
                // the flag below is cleared.
                if (throwable instanceof HttpException) {
                    AppUtils.checkCode(context);
                } else {
                    AppUtils.show(context, throwable, () -> reqList(context, userInfo));
                }
                isRequesting = false;
            });
        }catch (Exception e){
            isRequesting = false;
            e.printStackTrace();
            BaseAppUtils.sentryMessage(e);
        }
    }

    /**
     * Picks one repair by comparing sizes in KB: a .wav at least as large as its PCM gets a header
     * rewrite, another existing file that large is sent as is, and otherwise a PCM of nonzero KB
     * becomes a new WAV. Example: with x.wav absent and x.pcm at 512 KB, the last route is taken.
     */
    private void checkBreakAudio(Context context, AudioInfo audioInfo) {
        // Returns without work, and schedules no retry, unless recording is IDLE and
        // RecordingActivity2 is not the current activity.
        if(RecordingStateMachine.get().getStageNow()!= RecordingStateMachine.RecordingStateCode.IDLE
                ||AppManager.getAppManager().currentActivity() instanceof RecordingActivity2){
            return;
        }
        if(audioInfo.getAudioInfo()==null){
            return;
        }
        if(BaseStringUtil.isStringEmpty(audioInfo.getAudioInfo().getLocalPath()))return;
        String pcmPath = audioInfo.getAudioInfo().getLocalPath().replace(AudioType.WAV.getType(), AudioType.PCM.getType());
        // The header rewrite of a complete WAV runs on its own thread, and this method then
        // returns, so no other step touches the same file.
        if(audioInfo.getAudioInfo().getLocalPath().endsWith(".wav")&&FileUtils.isFileExist(audioInfo.getAudioInfo().getLocalPath())
                &&FileUtils.getFileSizeKb(audioInfo.getAudioInfo().getLocalPath())>=FileUtils.getFileSizeKb(pcmPath)){
            new Thread(() -> {
                File file = new File(audioInfo.getAudioInfo().getLocalPath());
                try {
                    // Rewrite the 44-byte WAV header to match the current file length
                    RandomAccessFile rw =  new RandomAccessFile(file, "rw");
                    // A new RandomAccessFile starts at offset 0, so the 44 bytes built from the
                    // current length replace only the old header and leave the samples after it in
                    // place.
                    rw.write(RiffWaveHelperKt.headerBytes((int) file.length()), 0, 44);
                    rw.close();
                    // Runs after close, so the size and duration sent come from the rewritten
                    // file.
                    editRecord(context, audioInfo,audioInfo.getAudioInfo().getLocalPath());
                    Thread.sleep(200);
                    EventBus.getDefault().post(new EventBean<>(50));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
            return;
        }
        // The .wav case has already returned, so this matches an existing non-.wav file at least
        // as large as its PCM, which is uploaded unchanged.
        if(FileUtils.isFileExist(audioInfo.getAudioInfo().getLocalPath())&&FileUtils.getFileSizeKb(audioInfo.getAudioInfo().getLocalPath())>=FileUtils.getFileSizeKb(pcmPath)){
            editRecord(context, audioInfo,audioInfo.getAudioInfo().getLocalPath());
            return;
        }
        // The old WAV is replaced by an empty file before the conversion thread starts, so the
        // converter writes into a fresh file.
        if (FileUtils.isFileExist(pcmPath) && FileUtils.getFileSizeKb(pcmPath) != 0) {
            try {
                FileUtils.deleteFile(audioInfo.getAudioInfo().getLocalPath());
                new File(audioInfo.getAudioInfo().getLocalPath()).createNewFile();
                new Thread(() -> PcmToWavUtil.convertPcmToWav(pcmPath, audioInfo.getAudioInfo().getLocalPath(),
                        new PcmToWavUtil.IPcmConvertCallback() {
                            @Override
                            public void onComplete() {
                                // The PCM is deleted only when the new WAV is strictly larger in
                                // bytes; the upload runs either way.
                                if (FileUtils.getFileSize(audioInfo.getAudioInfo().getLocalPath()) > FileUtils.getFileSize(pcmPath)) {
                                    FileUtils.deleteFile(pcmPath);
                                }
                                editRecord(context, audioInfo,audioInfo.getAudioInfo().getLocalPath());
                            }

                            @Override
                            public void onStart() {

                            }

                            // Conversion errors end the repair silently: no upload, and the PCM
                            // stays on disk.
                            @Override
                            public void onError(String msg) {

                            }
                        })).start();
            } catch (IOException e) {
                LogUtil.d("checkBreakAudio start5" + audioInfo.getAudioInfo().getLocalPath());
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the file's current size in KB and its duration with the record's title, site,
     * participant and path, plus fixed values for the rest. On success the returned model drives
     * saveMark, replaces the local row, stores the id under break_save_audio_id and posts event
     * 77; failures are only logged.
     */
    private void editRecord(Context context, AudioInfo audioInfo,String path) {
        new Api(context).updateRecord(audioInfo.getId(), FileUtils.getFileSizeKb(path),
                FileUtils.getAudioFileVoiceTime(path),
                audioInfo.getTitle(), audioInfo.getSite(),
                path,
                null, null, audioInfo.getParticipant(),0,-1, false).subscribe(model -> {
                    saveMark(context, model.getId());
                    LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession())
                            .insertOrReplace(new LocalFileEntity(model));
                    SPUtil.put("break_save_audio_id", audioInfo.getId());
                    EventBus.getDefault().post(new EventBean<>(77));
                    LogUtil.d("editSuccess");
                }, e -> {
                    e.printStackTrace();
                    LogUtil.d("editSuccessThrowable");
                });
    }

    /**
     * Parses mark_str as comma-separated longs into marks named with a fixed prefix and a 1-based
     * index, then uploads them for the given record id. Example: "1200,5400" gives marks 1 and 2
     * holding 1200 and 5400. A non-numeric item makes Long.parseLong throw.
     */
    private void saveMark(Context context, int id) {
        String str = (String) SPUtil.get("mark_str", "");
        if (BaseStringUtil.isStringNotEmpty(str)) {
            List<MarkBean> markBeans = new ArrayList<>();
            String[] split = str.split(",");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                markBeans.add(new MarkBean("标记" + (i + 1), Long.parseLong(s)));
            }
            // Cleared only after the upload succeeds, so a failed upload keeps the marks.
            new Api(context).saveMark(id, markBeans).subscribe( (object) -> {
                SPUtil.put("mark_str", "");
                LogUtil.e("标记保存成功");
            }, (throwable) -> {
                throwable.printStackTrace();
            });
        }
    }

    public void destory() {
        isRequesting = false;
    }
}

/*
 * A recording's detail screen that ties a MediaPlayer to a RecordTranscribeFragment and a summary
 * sheet. initView reads the extras and starts three independent requests; the detail response
 * creates the fragment once and then the player, which prepares asynchronously and sets the
 * prepared flag that every player call checks. While playing, progressTask polls the position
 * every 200 ms and pushes it to the seek bar, the wave view and the fragment, and fullscreenTask
 * folds the wave area after the transcript rests. A long press stores the sentence in
 * popTranscribe, popPosition and popView, which the menu callbacks and the picture result read
 * later. onDestroy removes the transcription listener and the pending callbacks before it releases
 * the player.
 */
package com.nortalix.jvc.activity;

import android.content.ContextWrapper;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.http.Api;
import com.nortalix.common.http.CommonUploadManager;
import com.nortalix.common.http.oss.OnUploadListener;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.ConferenceSummary;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.MarkBean;
import com.nortalix.common.model.MarkListBean;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.model.Transcribe;
import com.nortalix.common.util.AppUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.TranscribeAdapter;
import com.nortalix.jvc.databinding.ActivityRecordInfoBinding;
import com.nortalix.jvc.fragment.AiSummaryFragment;
import com.nortalix.jvc.fragment.RecordConferenceSummaryFragment;
import com.nortalix.jvc.fragment.RecordTranscribeFragment;
import com.nortalix.jvc.test.trans.TranscribeModel;
import com.nortalix.jvc.view.AudioConferenceSummaryLongClickPopup;
import com.nortalix.jvc.view.AudioDoubleSpeedPop2;
import com.nortalix.jvc.view.AudioMarkListDialog;
import com.nortalix.jvc.view.AudioOperateView;
import com.nortalix.jvc.view.AudioTxtLongClickPopup;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.RecordAction;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.memo.http.MemoApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * The detail screen of one recording: it plays the audio (from the phone when the file is there,
 * else from the cloud), shows the transcript in a RecordTranscribeFragment that follows the
 * playback, and lets the user mark a moment, search the transcript, rename the recording, edit a
 * sentence, open the AI summary or the conference summary (the sentences the user marked), make a
 * podcast, share or delete the recording, or start the transcription of a recording not transcribed
 * yet. While the user reads the transcript the wave area at the top folds away (fullscreen mode).
 * Extras read: audio_id, local_audio_url, local_audio_duration (ms) and audio_bg (the start of a
 * sentence to show, ms; -1 for none).
 */
@Route(path = RecordAction.RECORD_INFO)
public class RecordInfoActivity extends BaseSwipeBackActivity implements OnViewClickListener,
        RecordTranscribeFragment.OnFragmentInteractionListener, TranscribeAdapter.OnCheckChangeListener,
        RecordConferenceSummaryFragment.OnFragmentInteractionListener, AudioTxtLongClickPopup.AudioTxtLongClickListener,
        AudioConferenceSummaryLongClickPopup.ClickListener {

    /**
     * The transcript shown on this screen, without its header row, for SearchContentDetailsActivity
     * to search in. Every sentence has a non-null text and translation.
     */
    public static ArrayList<Transcribe> staticList = new ArrayList<>();

    /**
     * Request codes that onActivityResult uses to tell the search, edit, language and picture
     * results apart.
     */
    private static final int SEARCH_REQUEST_CODE = 1;
    private static final int EDIT_REQUEST_CODE = 2;
    private static final int LANG_TRANS_REQUEST_CODE = 3;
    private static final int PIC_REQUEST_CODE = 4;
    /**
     * How long the transcript rests, while playing, before the wave area folds away
     */
    private static final long FULLSCREEN_DELAY = 3000;
    /**
     * The period, in ms, at which progressTask reads the player position: five updates a second.
     */
    private static final long PROGRESS_INTERVAL = 200;

    private ActivityRecordInfoBinding mBinding;
    private RecordTranscribeFragment transcribeFragment;
    private RecordConferenceSummaryFragment summaryFragment;
    private AudioDoubleSpeedPop2 speedPop;
    /**
     * Runs progressTask and fullscreenTask on the main thread; onDestroy removes everything still
     * queued on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until initPlayer finds a source; it is released and set back to null in onDestroy.
     */
    private MediaPlayer player;
    /**
     * Set in onPrepared and cleared on a player error; every start, pause, seek and position read
     * checks it, because these fail on a MediaPlayer that has not been prepared.
     */
    private boolean prepared;
    /**
     * Whether the wave area is folded away; switchFullscreenMode compares against it to skip a
     * repeated switch.
     */
    private boolean fullscreen;
    /**
     * An index into the speed pop's labels (mapped in showSpeedPop); 2 is 1x, and it stays set
     * between openings of the pop.
     */
    private int speedIndex = 2;

    private int audioId;
    private String localPath;
    private int localDuration;
    /**
     * The start of a sentence to jump to once the player is prepared, in ms; -1 when absent.
     */
    private int audioBg;
    /**
     * Null until the detail request succeeds; the actions that need it return early until then.
     */
    private AudioInfo audioInfo;
    /**
     * The fragment's list, used to find a sentence's index by id after a search or an edit.
     */
    private List<Transcribe> transcribes = new ArrayList<>();
    private List<MarkListBean> marks = new ArrayList<>();
    private List<ConferenceSummary> summaries = new ArrayList<>();
    private AudioTxtLongClickPopup txtPop;
    /**
     * The sentence, position and row of the last long press; the menu callbacks and the picture
     * result act on these, not on the row being tapped now.
     */
    private Transcribe popTranscribe;
    private int popPosition;
    private View popView;
    /**
     * The view inside the last opened marks sheet, updated in place after a rename or delete.
     */
    private AudioMarkListDialog markList;
    private AudioTxtLongClickPopup summaryPop;

    /**
     * Reschedules itself only while the player is playing: after a pause or the end of playback it
     * makes one last update and stops until play posts it again.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared) {
                showProgress(player.getCurrentPosition());
                if (player.isPlaying()) {
                    handler.postDelayed(this, PROGRESS_INTERVAL);
                }
            }
        }
    };

    /**
     * A single instance, so that removeCallbacks can cancel a fold that is pending.
     */
    private final Runnable fullscreenTask = () -> switchFullscreenMode(true);

    /**
     * Follows the transcription this screen started: the notice bar, the transcribe button and,
     * when done, the transcript.
     */
    private final TranscribeModel.ITranscribeListener transcribeListener = new TranscribeModel.ITranscribeListener() {
        // Progress, start, completion and error all go to showTransProgress, which drops events
        // for other recordings.
        @Override
        public void onTranProgress(AudioInfo info, int progress) {
            showTransProgress(info);
        }

        @Override
        public void onTransComplete(AudioInfo info) {
            showTransProgress(info);
        }

        @Override
        public void onCloudComplete(AudioInfo info) {
        }

        @Override
        public void onCloudProgress(AudioInfo info, int per) {
        }

        @Override
        public void onStart(AudioInfo info) {
            showTransProgress(info);
        }

        @Override
        public void onAllComplete() {
        }

        @Override
        public void onError(String errorType, AudioInfo info, Object obj) {
            showTransProgress(info);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_info;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding.setClickListener(this);

        // Without extras an empty Bundle makes every default apply: id 0, duration 0, audio_bg -1.
        Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        audioId = bundle.getInt("audio_id", 0);
        localPath = bundle.getString("local_audio_url");
        localDuration = bundle.getInt("local_audio_duration", 0);
        audioBg = bundle.getInt("audio_bg", -1);
        // staticList is static, so it is reset here; otherwise it would still hold the last
        // screen's sentences until this transcript loads.
        staticList = new ArrayList<>();

        // numberToTime takes seconds: a 125000 ms extra shows as 125 s until onPrepared puts in
        // the player's own duration.
        mBinding.tvTotalTime.setText(DateUtil.numberToTime(localDuration / 1000));
        mBinding.tvSeekbarStarttime.setText(DateUtil.numberToTime(0));
        mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user are mirrored here; showProgress already updates the wave
                // view and the time for progress that the code sets.
                if (fromUser) {
                    mBinding.vsbFloat.changeProgress(progress, true);
                    mBinding.tvSeekbarStarttime.setText(DateUtil.numberToTime(progress / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player seeks once, when the drag ends, not at each step of it.
                seekTo(seekBar.getProgress());
            }
        });
        mBinding.ivSwitchSummary.setOnClickListener(this::onViewClick);
        mBinding.rlMark.setOnClickListener(this::onViewClick);
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the search key so the keyboard does no more with it.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                toSearch(mBinding.etSearch.getText() == null ? "" : mBinding.etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });

        // a summary sheet that the system has made again answers to this screen, as showSummary's does
        summaryFragment = (RecordConferenceSummaryFragment) getSupportFragmentManager().findFragmentByTag("conferenceSummaryFragment");
        if (summaryFragment != null) {
            summaryFragment.setInteractionListener(this);
        }
        // The three requests are independent; only the detail one shows the loading dialog and
        // builds the fragment and player.
        reqDetail();
        reqMarks();
        reqSummaries();
        // Added here and removed in onDestroy; until the detail has loaded, showTransProgress
        // ignores its events.
        TranscribeModel.getInstance().addTranscribeListener(transcribeListener);
    }

    private void reqDetail() {
        DialogUtils.showLoadingDialog(this);
        new Api(this).recordDetails(audioId).subscribe(info -> {
            DialogUtils.hideLoadingDialog();
            audioInfo = info;
            showTransState();
            // The fragment is made only on the first success; a later success only refreshes its
            // title.
            if (transcribeFragment == null) {
                // The stored font size (14 when none is stored) and audioBg are passed in when the
                // fragment is created.
                transcribeFragment = RecordTranscribeFragment.getInstance(info, (float) SPUtil.get("audio_font_size", 14.0F), audioBg);
                transcribeFragment.setInteractionListener(this);
                // commitAllowingStateLoss lets the fragment be added even when the response
                // arrives after the activity state was saved, where commit would throw.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, transcribeFragment).commitAllowingStateLoss();
            } else {
                transcribeFragment.refreshTitle(info);
            }
            // The player needs audioInfo for its fallback sources, so it is created here; later
            // calls return at once.
            initPlayer();
        }, e -> {
            DialogUtils.hideLoadingDialog();
            if (e instanceof HttpException) {
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, e, this::reqDetail);
            }
        });
    }

    /**
     * The notice bar tells a recording that is not transcribed yet, or still being transcribed.
     */
    private void showTransState() {
        int state = audioInfo.getIstranscribe();
        boolean show = state == MyEnum.TRANS_STATE.ON_TRANS.type || state == MyEnum.TRANS_STATE.NOT_TRANS.type;
        mBinding.llNoti.setVisibility(show ? View.VISIBLE : View.GONE);
        // ON_TRANS shows the bar with the wait text and NOT_TRANS with the not-transcribed text;
        // any other state hides it.
        mBinding.tvNoti.setText(state == MyEnum.TRANS_STATE.ON_TRANS.type ? R.string.trans_wait_time : R.string.records_not_transcribed);
    }

    /**
     * The transcription's state, when it is this recording's: the transcript once it is done, the
     * transcribe button again when it failed.
     */
    private void showTransProgress(AudioInfo info) {
        // Events for another recording, or before the detail and the fragment exist, are ignored.
        if (audioInfo == null || info.getId() != audioId || transcribeFragment == null) {
            return;
        }
        audioInfo.setIstranscribe(info.getIstranscribe());
        showTransState();
        // A failed transcription is handed to the fragment as NOT_TRANS, so it offers the
        // transcribe button again.
        transcribeFragment.setTrans(info.getIstranscribe() == MyEnum.TRANS_STATE.TRANS_FAIL.type ? MyEnum.TRANS_STATE.NOT_TRANS.type : info.getIstranscribe());
    }

    /**
     * The summary switch shows with the count of the sentences the user marked, when there are any.
     */
    private void reqSummaries() {
        // A failure is only logged; the switch and count keep what they showed.
        new Api(this).conferenceSummaryListNew(audioId).subscribe(this::showSummaryCount,
                e -> LogUtil.e("RecordInfoActivity", "conference summary: " + e));
    }

    private void showSummaryCount(List<ConferenceSummary> list) {
        // A copy that summaryOf and the more menu read; an empty list hides both the switch and
        // the count.
        summaries = new ArrayList<>(list);
        mBinding.ivSwitchSummary.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        mBinding.tvSummaryCount.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        mBinding.tvSummaryCount.setText(String.valueOf(list.size()));
    }

    private void showSummary() {
        if (audioInfo == null) {
            return;
        }
        // The user id comes from SPUtil, or "" when none is stored.
        summaryFragment = RecordConferenceSummaryFragment.getInstance(audioId, (String) SPUtil.get("user_id", ""), audioInfo);
        summaryFragment.setInteractionListener(this);
        summaryFragment.show(getSupportFragmentManager(), "conferenceSummaryFragment");
    }

    /**
     * Plays the file on the phone when it is there, else the recording in the cloud.
     */
    private void initPlayer() {
        if (player != null) {
            return;
        }
        // The extra's path wins, then the record's local_path, then the cloud address: if the
        // extra's file was deleted but local_path exists, that file plays.
        String source = FileUtils.isFileExist(localPath) ? localPath
                : FileUtils.isFileExist(audioInfo.getLocal_path()) ? audioInfo.getLocal_path() : audioInfo.getFilesite();
        // With no source no player is made, and play then only shows the failure toast.
        if (BaseStringUtil.isStringEmpty(source)) {
            return;
        }
        player = new MediaPlayer();
        // prepareAsync returns at once; this listener marks the player ready and sets both bars'
        // maximum to the duration in ms.
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mBinding.seekBar.setMax(mp.getDuration());
            mBinding.vsbFloat.setMax(mp.getDuration());
            mBinding.tvTotalTime.setText(DateUtil.numberToTime(mp.getDuration() / 1000));
            // A value of 0 or -1 means no jump; 0 is the start anyway.
            if (audioBg > 0) {
                seekTo(audioBg);
            }
        });
        // At the end the play button returns and the bars sit at the full duration; progressTask
        // stops because the player is no longer playing.
        player.setOnCompletionListener(mp -> {
            showPlaying(false);
            showProgress(mp.getDuration());
        });
        player.setOnErrorListener((mp, what, extra) -> {
            LogUtil.e("RecordInfoActivity", "player error " + what + "/" + extra);
            prepared = false;
            showPlaying(false);
            ToastUtil.showShort(R.string.records_play_fail);
            // Returning true marks the error handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        });
        try {
            // setDataSource takes a file path or a URL; when it throws, the player stays non-null
            // but never prepared, so play only shows the toast.
            player.setDataSource(source);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            LogUtil.e("RecordInfoActivity", "cannot play " + source + ": " + e);
            ToastUtil.showShort(R.string.records_play_fail);
        }
    }

    private void play() {
        if (player == null || !prepared) {
            ToastUtil.showShort(R.string.records_play_fail);
            return;
        }
        player.start();
        showPlaying(true);
        // Each start begins a new run of progressTask.
        handler.post(progressTask);
    }

    private void pause() {
        // The player is paused only when playing, but the buttons and the fragment are reset in
        // every case.
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
        showPlaying(false);
    }

    private void seekTo(int ms) {
        if (player != null && prepared) {
            player.seekTo(ms);
            // The bars move to the target at once, without waiting for the player's asynchronous
            // seek to finish.
            showProgress(ms);
        }
    }

    private void showPlaying(boolean playing) {
        mBinding.playStartIv.setVisibility(playing ? View.GONE : View.VISIBLE);
        mBinding.playStopIv.setVisibility(playing ? View.VISIBLE : View.GONE);
        if (transcribeFragment != null) {
            // The transcript follows playback: auto-scroll is on while playing and off when
            // paused.
            transcribeFragment.setPlaying(playing);
            transcribeFragment.setAutoScroll(playing);
        }
    }

    private void showProgress(int ms) {
        mBinding.seekBar.setProgress(ms);
        mBinding.vsbFloat.changeProgress(ms, false);
        mBinding.tvSeekbarStarttime.setText(DateUtil.numberToTime(ms / 1000));
        if (transcribeFragment != null) {
            // The fragment gets the position in ms to mark the sentence being played.
            transcribeFragment.setCurTime(ms);
        }
    }

    private void reqMarks() {
        new Api(this).getMarkList(audioId).subscribe(list -> {
            // The list from the server replaces the old one, then the seek bar dots, the wave view
            // and the count are redrawn from it.
            marks = list;
            mBinding.seekBar.updateDots(marks);
            mBinding.vsbFloat.setMarkList(marks);
            mBinding.tvMarkNum.setText(String.valueOf(marks.size()));
        }, e -> LogUtil.e("RecordInfoActivity", "marks: " + e));
    }

    /**
     * The marks list: play from a mark or stop, rename or delete a mark.
     */
    private void showMarks() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        markList = new AudioMarkListDialog(this, marks, new AudioMarkListDialog.ItemInteractionListener() {
            @Override
            public void doPlay(int playSecond) {
                seekTo(playSecond);
                play();
            }

            @Override
            public void doStop() {
                pause();
            }

            @Override
            public void doDelete(MarkListBean bean, int position) {
                DialogUtils.showMsg(RecordInfoActivity.this, R.string.reminder, R.string.record_info_label_delete, null,
                        (context, builder, d, which, id, editText) -> reqDeleteMark(bean, position), true);
            }

            @Override
            public void doRename(MarkListBean bean, int position) {
                // Mark names may have up to 100 characters, against 25 for the recording's name.
                showNameDialog(bean.getTitle(), 100, name -> reqRenameMark(bean, position, name));
            }
        });
        markList.setDialog(dialog);
        dialog.setContentView(markList);
        dialog.show();
    }

    private void reqRenameMark(MarkListBean bean, int position, String name) {
        new Api(this).updateMark(audioId, bean.getId(), name).subscribe(o -> {
            bean.setTitle(name);
            // The open sheet's row changes at once; reqMarks then reloads the marks for the bars
            // and the count.
            markList.notifyItemChanged(position);
            reqMarks();
        }, e -> fail(e, () -> reqRenameMark(bean, position, name)));
    }

    private void reqDeleteMark(MarkListBean bean, int position) {
        new Api(this).deleteMark(String.valueOf(bean.getId())).subscribe(o -> {
            markList.notifyItemRemoved(position);
            reqMarks();
        }, e -> fail(e, () -> reqDeleteMark(bean, position)));
    }

    /**
     * Marks the moment being played (or shown).
     */
    private void addMark() {
        // The player's position when prepared, else where the seek bar stands, for example where
        // the user dragged it before the player was ready.
        long time = player != null && prepared ? player.getCurrentPosition() : mBinding.seekBar.getProgress();
        // A default title numbered after the existing marks: with 3 marks the new one gets 4.
        List<MarkBean> list = Collections.singletonList(new MarkBean(getString(R.string.records_mark_title, marks.size() + 1), time));
        new Api(this).saveMark(audioId, list).subscribe(o -> {
            ToastUtil.showShort(R.string.records_mark_added);
            reqMarks();
        }, e -> {
            if (e instanceof HttpException) {
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, e, this::addMark);
            }
        });
    }

    private void showSpeedPop() {
        // 0 = 2x, 1 = 1.5x, 2 = 1x, 3 = 0.5x, the order of the pop's labels
        speedPop = AudioDoubleSpeedPop2.create(v -> {
            // 1x is the default, so its branch only sets the index.
            float speed = 1f;
            if (v.getId() == R.id.speed_2x) {
                speedIndex = 0;
                speed = 2f;
            } else if (v.getId() == R.id.speed_1_5x) {
                speedIndex = 1;
                speed = 1.5f;
            } else if (v.getId() == R.id.speed_1x) {
                speedIndex = 2;
            } else if (v.getId() == R.id.speed_0_5x) {
                speedIndex = 3;
                speed = 0.5f;
            }
            if (player != null && prepared) {
                boolean playing = player.isPlaying();
                // On a paused player a non-zero speed starts playback, so a player that was not
                // playing is paused again.
                player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
                if (!playing) {
                    player.pause();
                }
            }
            speedPop.refreshColor(speedIndex);
            speedPop.dismiss();
        }, this, speedIndex, true);
        int[] location = new int[2];
        mBinding.tvDoubleSpeak.getLocationOnScreen(location);
        // The pop opens at the speed button's screen position; refreshColor then highlights the
        // current speed.
        speedPop.apply().showEverywhere(mBinding.tvDoubleSpeak, location[0], location[1]);
        speedPop.refreshColor(speedIndex);
    }

    private void showAiSummary() {
        if (audioInfo == null) {
            return;
        }
        AiSummaryFragment fragment = AiSummaryFragment.getInstance();
        fragment.setAudioId(audioId);
        fragment.setAudioTitle(audioInfo.getTitle());
        fragment.show(getSupportFragmentManager(), "myAiSummaryFragment");
    }

    private void toSearch(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("searchText", text);
        // The chosen sentence comes back in onActivityResult under SEARCH_REQUEST_CODE.
        ARouterUtils.startWithActivity(this, RecordAction.RECORD_SEARCH_CONTENT, bundle, SEARCH_REQUEST_CODE);
    }

    /**
     * The more menu: share the transcript, or the conference summary when it has entries, as text
     * or as the recording's link, or delete the recording.
     */
    private void showMore() {
        if (audioInfo == null) {
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        // The view is told whether the transcript and the summary are empty.
        AudioOperateView view = new AudioOperateView(this, audioInfo, staticList.isEmpty(), summaries.isEmpty());
        view.setDialog(dialog);
        view.setItemViewClickListener(v -> {
            // The sheet closes before the chosen action runs.
            dialog.dismiss();
            if (v.getId() == R.id.tv_delete) {
                DialogUtils.showMsg(this, R.string.reminder, R.string.records_delete_confirm, null,
                        (context, builder, d, which, id, editText) -> reqDelete(), true);
            } else if (v.getId() == R.id.tv_share_txt) {
                // The title, then one sentence per line: "Title\nHello\nWorld\n".
                StringBuilder text = new StringBuilder(audioInfo.getTitle()).append("\n");
                for (Transcribe transcribe : staticList) {
                    text.append(transcribe.getOnebest()).append("\n");
                }
                shareText(text.toString());
            } else if (v.getId() == R.id.tv_share_url || v.getId() == R.id.tv_share_url_short) {
                reqShareLink();
            } else if (v.getId() == R.id.tv_share_txt_short) {
                StringBuilder text = new StringBuilder(audioInfo.getTitle()).append("\n");
                for (ConferenceSummary summary : summaries) {
                    text.append(summary.getOnebest()).append("\n");
                }
                shareText(text.toString());
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private void shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, audioInfo.getTitle()));
    }

    /**
     * A link valid for 7 days, open to anyone, that lets the listener download the recording.
     */
    private void reqShareLink() {
        // The password line is appended only when the server returns a non-empty password.
        new Api(this).getSignForShareNew(true, 7, 0, 0, audioId, 1).subscribe(model ->
                shareText(audioInfo.getTitle() + "\n" + model.getUrl() + (BaseStringUtil.isStringEmpty(model.getPsw()) ? ""
                        : "\n" + getString(R.string.records_share_password, model.getPsw()))), e -> {
            if (e instanceof HttpException) {
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, e, this::reqShareLink);
            }
        });
    }

    private void reqDelete() {
        new Api(this).delRecord(String.valueOf(audioId)).subscribe(model -> {
            ToastUtil.showShort(R.string.records_deleted);
            // The list screens learn of the deletion through event code 50 before this screen
            // closes.
            EventBus.getDefault().post(new EventBean<>(50));
            finish();
        }, e -> {
            if (e instanceof HttpException) {
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, e, this::reqDelete);
            }
        });
    }

    private void reqRename(String name) {
        // Site and participants are sent back unchanged with the new name.
        new Api(this).renameRecord(audioId, name, audioInfo.getSite(), audioInfo.getParticipant()).subscribe(info -> {
            audioInfo.setTitle(info.getTitle());
            transcribeFragment.refreshTitle(audioInfo);
            EventBus.getDefault().post(new EventBean<>(50));
        }, e -> {
            if (e instanceof HttpException) {
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, e, () -> reqRename(name));
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        // Taps that AntiShake.check rejects are dropped for every button here.
        if (AntiShake.check(view)) return;
        int id = view.getId();
        if (id == R.id.lly_back) {
            back();
        } else if (id == R.id.play_start_iv) {
            play();
        } else if (id == R.id.play_stop_iv) {
            pause();
        } else if (id == R.id.tv_double_speak) {
            showSpeedPop();
        } else if (id == R.id.audio_mark_iv) {
            addMark();
        } else if (id == R.id.iv_ai_summary || id == R.id.iv_operate_ai) {
            showAiSummary();
        } else if (id == R.id.iv_podcast) {
            Intent intent = new Intent(this, PodcastGenerateActivity.class);
            intent.putExtra("sourceAudio", audioInfo);
            startActivity(intent);
        } else if (id == R.id.iv_search) {
            // The search bar opens with focus and the keyboard; the search itself starts from the
            // keyboard's search key.
            mBinding.clSearch.setVisibility(View.VISIBLE);
            mBinding.etSearch.requestFocus();
            KeyboardUtils.showSoftInput(mBinding.etSearch);
        } else if (id == R.id.tv_search_cancel) {
            mBinding.etSearch.setText("");
            mBinding.clSearch.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(view);
        } else if (id == R.id.iv_bottom_more) {
            showMore();
        } else if (id == R.id.iv_switch_summary) {
            showSummary();
        } else if (id == R.id.rl_mark) {
            showMarks();
        }
    }

    /**
     * Folds the wave area away (fullscreen) or shows it again.
     */
    public void switchFullscreenMode(boolean fullscreen) {
        switchFullscreenMode(fullscreen, true);
    }

    /**
     * animate: fade the wave area instead of switching it at once.
     */
    public void switchFullscreenMode(boolean fullscreen, boolean animate) {
        // A pending fold is cancelled on every call, even when the mode does not change, so
        // showing the wave area stops a fold that was queued.
        handler.removeCallbacks(fullscreenTask);
        if (this.fullscreen == fullscreen) {
            return;
        }
        this.fullscreen = fullscreen;
        // The transcript's rows are told the mode too.
        if (transcribeFragment != null && transcribeFragment.getTranscribeAdapter() != null) {
            transcribeFragment.getTranscribeAdapter().setFullScreen(fullscreen);
        }
        // A running fade is cancelled so that two fades do not fight over the alpha.
        mBinding.clMainIn.animate().cancel();
        if (animate) {
            // Folding fades alpha from 1 to 0 over 200 ms and then hides the area; unfolding shows
            // it at 0 and fades it to 1.
            mBinding.clMainIn.setVisibility(View.VISIBLE);
            mBinding.clMainIn.setAlpha(fullscreen ? 1f : 0f);
            mBinding.clMainIn.animate().alpha(fullscreen ? 0f : 1f).setDuration(200)
                    .withEndAction(() -> mBinding.clMainIn.setVisibility(fullscreen ? View.GONE : View.VISIBLE)).start();
        } else {
            // Without animation the alpha goes back to 1, so that an area shown later is not left
            // transparent.
            mBinding.clMainIn.setAlpha(1f);
            mBinding.clMainIn.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The transcript came to rest while playing: fold the wave area away if it stays so.
     */
    public void getReadyToFullscreenMode() {
        handler.removeCallbacks(fullscreenTask);
        // Each call restarts the 3000 ms wait, so the area folds only after the transcript has
        // rested that long.
        handler.postDelayed(fullscreenTask, FULLSCREEN_DELAY);
    }

    @Override
    public void loadSuccessTranscribe(List<Transcribe> transcribeList, boolean reqSuccess) {
        // The fragment's list is kept as it is; staticList gets a filtered copy.
        transcribes = transcribeList;
        staticList = new ArrayList<>();
        for (Transcribe transcribe : transcribeList) {
            // Sentences with null text are left out, and a null translation becomes "", so search
            // and share never meet a null.
            if (transcribe.getOnebest() != null) {
                if (transcribe.getTranslate() == null) {
                    transcribe.setTranslate("");
                }
                staticList.add(transcribe);
            }
        }
    }

    @Override
    public void updateCurId(int id) {
    }

    /**
     * The transcribe button: as the file list starts a transcription, after the time check, in the
     * preset language or the one the user picks.
     */
    @Override
    public void transClick(int onebest, boolean hasImg) {
        // When the time check fails, nothing starts.
        if (audioInfo == null || !AppUtils.fileTransTimeCheck(this, audioInfo, DataHandle.getIns().isVipOrHeadsetVip())) {
            return;
        }
        int lang = (int) SPUtil.get("preset_language_transcribe", MyEnum.TRANSLATE_LANGUAGE.NONE.type);
        // With no preset language the pick screen opens, and its result starts the transcription
        // under LANG_TRANS_REQUEST_CODE.
        if (lang == MyEnum.TRANSLATE_LANGUAGE.NONE.type) {
            Bundle bundle = new Bundle();
            bundle.putInt("transcribeType", MyEnum.TRANSCRIBE_TYPE.SHORTHAND.type);
            bundle.putInt("from", lang);
            bundle.putInt("selectLangType", 1);
            ARouterUtils.startWithActivity(this, "/app/LangSelectActivity", bundle, LANG_TRANS_REQUEST_CODE);
        } else {
            TranscribeModel.getInstance().startTrans(this, audioInfo, TranscribeModel.TYPE_TRANS_ONLY, false, lang);
        }
    }

    @Override
    public void stopAudioWhenScroll() {
        pause();
    }

    @Override
    public void titleClick() {
        if (audioInfo == null) {
            return;
        }
        showNameDialog(audioInfo.getTitle(), 25, this::reqRename);
    }

    /**
     * Asks for a new name (trimmed); an empty one is refused with a toast and the dialog stays.
     */
    private void showNameDialog(String text, int maxLength, Consumer<String> onName) {
        DialogUtils.showEditDialog(this, R.string.records_rename, false, text, getString(R.string.record_info_dialog_meeting_name_toast),
                R.string.records_save, R.string.cancel, (context, builder, dialog, which, id, editText) -> {
                    // The dialog is dismissed only for a name that is not empty after trimming;
                    // otherwise the toast shows and the dialog stays open.
                    String name = editText.getText().toString().trim();
                    if (name.isEmpty()) {
                        ToastUtil.showShort(R.string.record_info_dialog_meeting_name_toast);
                        return;
                    }
                    dialog.dismiss();
                    onName.accept(name);
                }, (context, builder, dialog, which, id, editText) -> dialog.dismiss(), true, maxLength);
    }

    /**
     * A tap on a sentence plays from its start; a second tap on the sentence being played pauses.
     */
    @Override
    public void transClickBGED(int id, int bg, boolean isAdd, boolean isReClick, boolean isSeek) {
        // While playing, a tap with isAdd set and isReClick clear pauses; every other tap seeks to
        // the sentence's start and plays unless isSeek is set.
        if (isAdd && !isReClick && player != null && prepared && player.isPlaying()) {
            pause();
            return;
        }
        seekTo(bg);
        if (!isSeek) {
            play();
        }
    }

    /**
     * A long press on a sentence shows its menu below it; the summary entry adds the sentence to
     * the summary, or takes it out when it is there.
     */
    @Override
    public void showItemPop(Transcribe transcribe, int clickPosition, View itemView) {
        popTranscribe = transcribe;
        popPosition = clickPosition;
        popView = itemView;
        // With no picture list the count is 0.
        int count = transcribe.getImageList() == null ? 0 : transcribe.getImageList().size();
        // The popup is made once and reused; when it closes, the transcript follows playback
        // again.
        if (txtPop == null) {
            txtPop = AudioTxtLongClickPopup.create(this, count, 0);
            txtPop.setOnDismissListener(() -> transcribeFragment.setAutoScroll(true));
        }
        // The first argument is true when the sentence is not in the summary yet, so the menu
        // offers adding it.
        txtPop.update(summaryOf(transcribe) == null, clickPosition, count, 0);
        txtPop.changeMode(false, transcribe);
        txtPop.changeMultiSpeakerMode(transcribeFragment.getTranscribeAdapter().isSeparate());
        int[] location = new int[2];
        itemView.getLocationOnScreen(location);
        // The y value is the row's top plus its height, which puts the menu just below the row.
        txtPop.showAtLocation(itemView, Gravity.NO_GRAVITY, 0, location[1] + itemView.getHeight(), clickPosition);
    }

    private ConferenceSummary summaryOf(Transcribe transcribe) {
        for (ConferenceSummary summary : summaries) {
            // A summary entry belongs to the sentence whose id equals its videoTransId; the first
            // match wins, and null means none.
            if (summary.getVideoTransId() == transcribe.getId()) {
                return summary;
            }
        }
        return null;
    }

    @Override
    public void longClick2EditContent(int pos) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEditTranscribe", true);
        // The edited text comes back under EDIT_REQUEST_CODE with the extras videoId and content.
        bundle.putSerializable("transcribe", popTranscribe);
        startActivityForResult(new Intent(this, RecordInfoEditActivity.class).putExtras(bundle), EDIT_REQUEST_CODE);
    }

    @Override
    public void longClick2Share() {
        shareText(popTranscribe.getOnebest());
    }

    @Override
    public void longClick2Copy() {
        BaseStringUtil.putTextIntoClip(this, popTranscribe.getOnebest());
    }

    @Override
    public void longClick2Delete() {
        // The menu closes before the fragment deletes the sentence at the stored position.
        txtPop.cancel();
        transcribeFragment.reqDelTxt(popPosition);
    }

    @Override
    public void longClick2ConferenceSummaryAdd() {
        // The popup of summary types opens at the long-pressed row; choosing in it calls
        // click2AddConferenceSummary.
        showSummaryTypes(popView);
    }

    private void showSummaryTypes(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        AudioConferenceSummaryLongClickPopup.create(this).apply().showEverywhere(anchor, location[0], location[1] + anchor.getHeight());
    }

    /**
     * Adds the picked sentences to the summary, or the long-pressed one when none is picked.
     */
    @Override
    public void click2AddConferenceSummary(int type) {
        String ids = transcribeFragment.getIds(popPosition);
        new Api(this).mutiInsert(ids, audioId).subscribe(model -> {
            // After success pick mode ends and the count is reloaded.
            leavePickMode();
            reqSummaries();
        }, e -> fail(e, () -> click2AddConferenceSummary(type)));
    }

    @Override
    public void longClick2ConferenceSummaryDelete() {
        // The entry is looked up before the request, so that the fragment can be told which entry
        // went; it may be null.
        ConferenceSummary summary = summaryOf(popTranscribe);
        new Api(this).conferenceSummaryDelete(popTranscribe.getId(), audioId).subscribe(model -> {
            transcribeFragment.refreshListAfterConferenceSummaryAddOrDelete(false, summary);
            reqSummaries();
        }, e -> fail(e, this::longClick2ConferenceSummaryDelete));
    }

    @Override
    public void longClick2ConferenceMemoAdd(int pos) {
        // Captured now, so a long press made before the dialog closes does not change which
        // sentence gets the memo.
        Transcribe transcribe = popTranscribe;
        askText(R.string.memo_add, "", text -> reqAddMemo(transcribe, text));
    }

    private void reqAddMemo(Transcribe transcribe, String text) {
        com.nortalix.memo.model.Memo memo = new com.nortalix.memo.model.Memo();
        memo.setAudioId(audioId);
        // The recording's id fills both the audio and the video id.
        memo.setVideoId(audioId);
        memo.setAudioTransId(transcribe.getId());
        memo.setContent(text);
        memo.setColour(5);
        // The memo time is the sentence's start, parsed from its string form.
        memo.setAddMemoTime(Long.parseLong(transcribe.getBg()));
        new MemoApi(this).addMemo(memo).subscribe(id -> {
            Transcribe.Memo added = new Transcribe.Memo();
            added.setId(id);
            added.setAudioTransId(transcribe.getId());
            transcribeFragment.refreshListAfterAddMemoById(transcribe.getId(), added);
            ToastUtil.showShort(R.string.notic_add_success);
        }, e -> fail(e, () -> reqAddMemo(transcribe, text)));
    }

    /**
     * The pictures the user picks go to the cloud, then onto the sentence.
     */
    @Override
    public void addPicTag(int curCount) {
        // The pictures come back under PIC_REQUEST_CODE and go onto popTranscribe.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).forResult(PIC_REQUEST_CODE);
    }

    private void uploadPic(Transcribe transcribe, String path) {
        // The upload's callbacks pass their work to runOnUiThread before they show a toast or
        // start the tag request.
        CommonUploadManager.getInstance().startUpload(this, 0, path, (String) SPUtil.get("user_id", ""), DateUtil.getCurDate(DateUtil.YYYYMMDD), new OnUploadListener() {
            @Override
            public void onProgress(int position, long uploadedSize, long totalSize) {
            }

            @Override
            public void onProgress(int position, long uploadedSize, long totalSize, int percent) {
            }

            @Override
            public void onSuccess(int position, String localPath, String uri, long length) {
                // The uploaded size is narrowed to int for the tag request.
                runOnUiThread(() -> reqImgTag(transcribe, uri, (int) length));
            }

            @Override
            public void onFailure(int position) {
                runOnUiThread(() -> ToastUtil.showShort(R.string.audio_sync_fail));
            }
        }, Constant.TYPE_AUDIO_IMG);
    }

    private void reqImgTag(Transcribe transcribe, String url, int size) {
        new Api(this).createImgTag(String.valueOf(audioId), String.valueOf(transcribe.getId()), url, size).subscribe(id ->
                transcribeFragment.refreshListAfterChangeImgTag(transcribe.getId(), new Transcribe.TagImgBean(id, url), true),
                e -> fail(e, () -> reqImgTag(transcribe, url, size)));
    }

    @Override
    public void editName(int pos) {
        Transcribe transcribe = popTranscribe;
        // The speaker key is sent with the new name, and the fragment renames that speaker.
        askText(R.string.records_pop_speaker, transcribe.getSpeakerName(), name -> reqSpeakerName(transcribe.getSpeaker(), name));
    }

    private void reqSpeakerName(String speaker, String name) {
        new Api(this).updateSpeakerName(speaker, String.valueOf(audioId), name).subscribe(model ->
                transcribeFragment.refreshSpeakerChanged(name, speaker), e -> fail(e, () -> reqSpeakerName(speaker, name)));
    }

    /**
     * The sentence in the language the user last translated into.
     */
    @Override
    public void longClick2TranslateSingle() {
        // Captured so that the translation lands on this sentence even if another long press comes
        // before the response.
        Transcribe transcribe = popTranscribe;
        translate(transcribe.getOnebest(), text -> {
            transcribe.setTranslate(text);
            transcribeFragment.refreshAfterEdit(Collections.singletonList(transcribe));
        }, this::longClick2TranslateSingle);
    }

    /**
     * Translates the text into the language the user last translated into; done gets the translation.
     */
    private void translate(String source, Consumer<String> done, Runnable retry) {
        // The target language stored in SPUtil, English when none is stored.
        int to = (int) SPUtil.get("preselect_language_translate_to", MyEnum.TRANSLATE_LANGUAGE.EN.type);
        // On failure, retry sends the whole request again.
        new Api(this).realTimeTranslate(to, source).subscribe(done::accept, e -> fail(e, retry));
    }

    /**
     * An input dialog; done gets the text when it is not empty.
     */
    private void askText(int title, String text, Consumer<String> done) {
        DialogUtils.showEditDialog(this, title, false, text, "", R.string.records_save, R.string.cancel,
                (context, builder, dialog, which, id, editText) -> {
                    String input = editText.getText().toString().trim();
                    // An empty input keeps the dialog open without a message.
                    if (!input.isEmpty()) {
                        dialog.dismiss();
                        done.accept(input);
                    }
                }, (context, builder, dialog, which, id, editText) -> dialog.dismiss(), true);
    }

    /**
     * Shared error path: HTTP errors go to checkCode; other errors are shown with a retry.
     */
    private void fail(Throwable e, Runnable retry) {
        if (e instanceof HttpException) {
            AppUtils.checkCode(this);
        } else {
            AppUtils.show(this, e, retry::run);
        }
    }

    /**
     * Picking sentences (a swipe to the right picks one) shows the edit bar with their count; Save
     * adds them to the summary (with none picked, nothing), Cancel leaves.
     */
    @Override
    public void onCheckChange(int pickCount) {
        // The first pick opens the edit bar, wires its buttons once and switches the fragment to
        // pick mode; later picks only update the count.
        if (mBinding.rlEdit.getVisibility() != View.VISIBLE) {
            mBinding.rlEdit.setVisibility(View.VISIBLE);
            mBinding.tvCancel.setOnClickListener(v -> leavePickMode());
            mBinding.tvSave.setOnClickListener(v -> {
                // the picked sentences' ids only (no line at -1 to fall back on)
                if (!transcribeFragment.getIds(-1).isEmpty()) showSummaryTypes(v);
            });
            transcribeFragment.changeMode(TranscribeAdapter.MODE_PICK, 0);
        }
        // With 3 picked the title is formatted with "3".
        mBinding.tvEditTitle.setText(getString(R.string.recycle_bin_selected1, String.valueOf(pickCount)));
    }

    private void leavePickMode() {
        // Does nothing when pick mode is not open, so a long-press add can call it safely.
        if (mBinding.rlEdit.getVisibility() == View.VISIBLE) {
            mBinding.rlEdit.setVisibility(View.GONE);
            transcribeFragment.changeMode(TranscribeAdapter.MODE_READ, 0);
        }
    }

    @Override
    public void refreshAutoScroll() {
        if (transcribeFragment != null) {
            transcribeFragment.setAutoScroll(true);
        }
    }

    /**
     * A tap on a summary entry plays from its sentence, as a tap on the sentence does.
     */
    @Override
    public void conferenceSummaryClick(List<ConferenceSummary> list, boolean checkTime, boolean isSamePos, boolean isReClick) {
        // The first entry's sentence id and begin time go through the sentence-tap rule, with
        // isSamePos in the isAdd role.
        if (!list.isEmpty()) {
            transClickBGED(list.get(0).getVideoTransId(), list.get(0).getBeginAt(), isSamePos, isReClick, false);
        }
    }

    @Override
    public void conferenceSummaryClick(int videoTransId, int categoryId) {
    }

    @Override
    public void refreshTransList(List<Transcribe> transcribes) {
        transcribeFragment.refreshAfterEdit(transcribes);
    }

    @Override
    public void updateConferenceSummaryCurId(int id) {
    }

    /**
     * A long press on a summary entry: the sentence menu in its summary mode (1), at the entry.
     */
    @Override
    public void showSummaryItemPop(ConferenceSummary conferenceSummary, int clickIndex, View anchorView) {
        // Each long press builds a new menu, since its listener is bound to the entry; the
        // previous one is closed first.
        if (summaryPop != null) {
            summaryPop.cancel();
        }
        // The menu is created with SummaryItemMenu as its context, with 0 pictures and mode 1.
        summaryPop = AudioTxtLongClickPopup.create(new SummaryItemMenu(conferenceSummary, clickIndex), 0, 1);
        // pictures and speaker names are the transcript's, not the entry's
        summaryPop.changeMode(true, new Transcribe());
        summaryPop.changeMultiSpeakerMode(false);
        // The row is searched at clickIndex in the RecyclerView's layout; when it is not laid out,
        // the menu opens at the list's own top.
        View row = ((RecyclerView) anchorView).getLayoutManager().findViewByPosition(clickIndex);
        int[] location = new int[2];
        (row == null ? anchorView : row).getLocationOnScreen(location);
        summaryPop.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, location[1] + (row == null ? 0 : row.getHeight()), clickIndex);
    }

    /**
     * Answers the summary entry's menu (the menu takes its listener from its context): edit the
     * entry in the sheet (then Save), delete it from the summary, copy, share or translate its text.
     */
    private class SummaryItemMenu extends ContextWrapper implements AudioTxtLongClickPopup.AudioTxtLongClickListener {
        /**
         * The entry and its index that this menu acts on.
         */
        private final ConferenceSummary summary;
        private final int index;

        SummaryItemMenu(ConferenceSummary summary, int index) {
            // The activity is the base context, so the menu still gets the activity's resources
            // and window.
            super(RecordInfoActivity.this);
            this.summary = summary;
            this.index = index;
        }

        @Override
        public void longClick2EditContent(int pos) {
            // Mode 2 at the row's position opens the entry for editing in the sheet.
            summaryFragment.changeMode(2, pos);
        }

        @Override
        public void longClick2Share() {
            shareText(summary.getOnebest());
        }

        @Override
        public void longClick2Copy() {
            BaseStringUtil.putTextIntoClip(RecordInfoActivity.this, summary.getOnebest());
        }

        @Override
        public void longClick2Delete() {
            summaryPop.cancel();
            // The menu closes before the sheet deletes the entry at its index.
            summaryFragment.reqDel(index);
        }

        @Override
        public void longClick2ConferenceSummaryAdd() {
        }

        @Override
        public void longClick2ConferenceSummaryDelete() {
        }

        @Override
        public void longClick2ConferenceMemoAdd(int pos) {
        }

        @Override
        public void addPicTag(int curCount) {
        }

        @Override
        public void editName(int pos) {
        }

        /**
         * The entry in the language the user last translated into, shown under its text.
         */
        @Override
        public void longClick2TranslateSingle() {
            translate(summary.getOnebest(), text -> {
                summary.setTranslate(text);
                // The sheet redraws the entry found by its sentence id.
                summaryFragment.refreshItemById(summary.getVideoTransId(), summary.getOnebest());
            }, this::longClick2TranslateSingle);
        }
    }

    @Override
    public void loadSuccess_ConferenceSummary(List<ConferenceSummary> conferenceSummaryList) {
        // A reload in the sheet keeps the switch and count here in step with it.
        showSummaryCount(conferenceSummaryList);
    }

    @Override
    public void delConferenceSummarySuccess(ConferenceSummary conferenceSummary, List<ConferenceSummary> list) {
        // The transcript unmarks the removed sentence, and the count follows the sheet's new list.
        transcribeFragment.refreshListAfterConferenceSummaryAddOrDelete(false, conferenceSummary);
        showSummaryCount(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is ignored when cancelled, without data, or before the fragment exists.
        if (resultCode != RESULT_OK || data == null || transcribeFragment == null) {
            return;
        }
        if (requestCode == PIC_REQUEST_CODE) {
            // Each picked image is uploaded separately onto the same long-pressed sentence.
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                uploadPic(popTranscribe, media.getPath());
            }
        } else if (requestCode == LANG_TRANS_REQUEST_CODE) {
            // The language picked on the language screen comes back as "from", 0 when missing.
            TranscribeModel.getInstance().startTrans(this, audioInfo, TranscribeModel.TYPE_TRANS_ONLY, false, data.getIntExtra("from", 0));
        } else if (requestCode == SEARCH_REQUEST_CODE) {
            Transcribe selected = (Transcribe) data.getSerializableExtra("selectedTranscribe");
            // A null result skips the loop; a match folds the wave area, scrolls to the sentence
            // and seeks to its start, parsed as ms.
            for (int i = 0; selected != null && i < transcribes.size(); i++) {
                if (transcribes.get(i).getId() == selected.getId()) {
                    switchFullscreenMode(true);
                    transcribeFragment.scrollToSelectedTranscribe(i);
                    seekTo(Integer.parseInt(selected.getBg()));
                    break;
                }
            }
        } else if (requestCode == EDIT_REQUEST_CODE) {
            // The sentence is found by the videoId extra (0 when missing); with no match nothing
            // changes.
            int id = data.getIntExtra("videoId", 0);
            for (Transcribe transcribe : transcribes) {
                if (transcribe.getId() == id) {
                    transcribe.setOnebest(data.getStringExtra("content"));
                    transcribeFragment.refreshAfterEdit(Collections.singletonList(transcribe));
                    break;
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground.
        pause();
    }

    @Override
    protected void onDestroy() {
        TranscribeModel.getInstance().removeTranscribeListener(transcribeListener);
        // Queued tasks are cleared before the player is released, so progressTask never reaches a
        // released player.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}

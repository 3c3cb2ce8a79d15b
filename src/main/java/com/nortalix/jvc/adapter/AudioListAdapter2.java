/*
 * Binds audio recordings into a RecyclerView with header rows, shows each item's upload state, and
 * plays one recording at a time through a single MediaPlayer held by the adapter. onPlay picks the
 * local file or the remote address, startPlaying prepares it, and notifySeekbar schedules a full
 * rebind every 500 ms while a player exists so the expanded row's seekbar and elapsed time follow
 * playback. Views are looked up in onBindViewHolder and kept in fields, so those fields refer to
 * the most recently bound item row. clickPosition marks the playing item, and stopPlaying
 * collapses its seekbar when playback ends.
 */
package com.nortalix.jvc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.AudioListBean;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SpanUtils;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.CircularProgressView;

import java.io.IOException;

public class AudioListAdapter2 extends com.nortalix.jvc.databinding.AudioListAdapter {
    Context context;

    public AudioListAdapter2(@NonNull Context context, int itemLayoutId, int headerId) {
        super(context, itemLayoutId, headerId);
        this.context = context;
    }

    /**
     * Each view gets its own listener reporting the bound position, so the click handler has to
     * tell play, more and row taps apart by the view it receives.
     */
    private void addOnClickListener(@NonNull final int position, final View... views) {
        for (View view : views) {
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    /**
     * Views of the most recently bound row, reassigned on every bind; the seekbar listener and the
     * delayed upload callback below do not read these fields.
     */
    ConstraintLayout cl;
    ConstraintLayout clBottom;
    ImageView ivMore;
    CircularProgressView circularProgressView;
    TextView tvUploadState;
    ImageView ivStart;
    SeekBar seekbar;
    TextView tvStarttime;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof ItemBindingViewHolder) {
            if (mData != null && mData.size() > 0 && (position + 1) <= mData.size()) {//第一个情况是有多少个headers则前面预留多少个position的位置，通过mData.size()<position+1减去;
                // Each mData entry carries the recording in its t field; the state and progress on
                // t drive the upload badge below.
                AudioListBean xmlmodel = mData.get(position);
                ItemBindingViewHolder myViewHolder = (ItemBindingViewHolder) holder;
                myViewHolder.getmBinding().setVariable(BR.xmlmodel, xmlmodel);
                myViewHolder.getmBinding().executePendingBindings();

                //设置事件
                cl = holder.itemView.findViewById(R.id.cl);
                ivStart = holder.itemView.findViewById(R.id.iv_start);
                ivMore = holder.itemView.findViewById(R.id.iv_more);
                addOnClickListener(position, ivStart, ivMore, cl);

                //上传图表
                circularProgressView = holder.itemView.findViewById(R.id.progress_circular);
                tvUploadState = holder.itemView.findViewById(R.id.tv_upload_state);
                // State 0 is the settled look: the progress ring and label are hidden and the more
                // button is shown.
                if(xmlmodel.t.getState() == 0){
                    circularProgressView.setVisibility(View.GONE);
                    tvUploadState.setVisibility(View.GONE);
                    ivMore.setVisibility(View.VISIBLE);
                }else if(xmlmodel.t.getState() == 3){
                    // Uses this row's views, captured now, when it fires one second later. Once the
                    // state is 0, later binds take the first branch.
                    final CircularProgressView rowProgressView = circularProgressView;
                    final TextView rowUploadState = tvUploadState;
                    final ImageView rowMore = ivMore;
                    // A new Handler on the binding thread delays the reset by 1000 ms, so a row in
                    // state 3 keeps its current look for about a second before switching to the
                    // settled look and setting the model to 0.
                    new Handler().postDelayed(() -> {
                        rowProgressView.setVisibility(View.GONE);
                        rowUploadState.setVisibility(View.GONE);
                        rowMore.setVisibility(View.VISIBLE);
                        xmlmodel.t.setState(0);
                    },1000l);
                }else {
                    // Any other state shows the ring with the model's progress and hides the more
                    // button while keeping its space (INVISIBLE).
                    circularProgressView.setVisibility(View.VISIBLE);
                    tvUploadState.setVisibility(View.VISIBLE);
                    ivMore.setVisibility(View.INVISIBLE);
                    circularProgressView.setProgress(xmlmodel.t.getProgress());
                    int resourceId = 0;
                    // Chooses the label by state: 1 gives audio_sync_ing, 4 audio_sync_fail and 8
                    // audio_upload_waiting.
                    switch (xmlmodel.t.getState()) {
                        case 1:
                            resourceId = R.string.audio_sync_ing;
                            break;
                        case 3:
                            resourceId = R.string.audio_sync_success;
                            break;
                        case 4:
                            resourceId = R.string.audio_sync_fail;
                            break;
                        case 8:
                            resourceId = R.string.audio_upload_waiting;
                            break;
                    }
                    // Builds a two-line label, e.g. progress 45 in state 1 gives "45%" at size 10
                    // over the audio_sync_ing text at size 8.
                    SpannableStringBuilder str = new SpanUtils()
                            .append(xmlmodel.t.getProgress() + "%")
                            .setFontSize(10, true)
                            .append("\n")
                            .append(context.getResources().getString(resourceId))
                            .setFontSize(8, true)
                            .create();
                    tvUploadState.setText(str);
                }

                //收回seekbar布局
                clBottom = holder.itemView.findViewById(R.id.cl_bottom);
                seekbar = holder.itemView.findViewById(R.id.seekbar);
                tvStarttime = holder.itemView.findViewById(R.id.tv_starttime);
                // Reset on every bind so a recycled row doesn't keep another item's elapsed time;
                // the expanded row overwrites it below.
                tvStarttime.setText("00:00:00");

                //开始播放音频
                if (xmlmodel.t.isSeekbarVisible()) {
                    //展开seekbar
                    if (clBottom.getVisibility() == View.GONE) {
                        clBottom.setVisibility(View.VISIBLE);
                    }
                    // The duration must be positive because it divides the position; otherwise a
                    // play-failure toast is shown. Example: at 45,000 ms of a 180,000 ms file,
                    // progress is 45000 * 100 / 180000 = 25 and the label is built from 45
                    // seconds. notifySeekbar then queues the next rebind, which keeps the loop
                    // going while this row stays expanded.
                    if(mMediaPlayer != null) {
                        if (mMediaPlayer.getDuration() > 0) {
                            ivStart.setImageResource(mMediaPlayer.isPlaying() ? R.mipmap.home_play : R.mipmap.list_audio_paused);
                            seekbar.setProgress(mMediaPlayer.getCurrentPosition() * 100 / mMediaPlayer.getDuration());
                            tvStarttime.setText(DateUtil.numberToTime(mMediaPlayer.getCurrentPosition() / 1000));
                            notifySeekbar();
                        } else {
                            ToastUtil.showShort(R.string.file_play_fail);
                        }
                    }
                } else {
                    //缩起seekbar
                    if (clBottom.getVisibility() == View.VISIBLE) {
                        // Only a row that was expanded gets its icon reset, which covers a
                        // recycled view that last showed the playing item.
                        clBottom.setVisibility(View.GONE);
                        ivStart.setImageResource(R.mipmap.list_audio_paused);
                    }
                }

                //拖动seekbar
                seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only user drags seek; the setProgress call made during the rebind also
                        // fires this listener, with fromUser false, and is ignored.
                        if (fromUser) {
                            if (mMediaPlayer == null) {
                                // Without a player a new one is prepared at the dragged point;
                                // with one the percent is scaled to milliseconds, e.g. 40 of a
                                // 200,000 ms file gives 40 * 200000 / 100 = 80000.
                                prepareMediaPlayerFromPoint(progress);
                            } else {
                                int seekPos = progress * mMediaPlayer.getDuration() / 100;
                                mMediaPlayer.seekTo(seekPos);
                                // Pending rebinds are cleared before notifySeekbar queues a fresh
                                // one, so only one refresh is waiting after a seek.
                                mHandler.removeCallbacksAndMessages(null);
                            }
                            notifySeekbar();
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            }
        } else if (holder instanceof AudioHeaderViewHolder) {
            // Header rows get the same bounds check and binding but no click wiring and no
            // playback views.
            if (mData != null && mData.size() > 0 && (position + 1) <= mData.size()) {//第一个情况是有多少个headers则前面预留多少个position的位置，通过mData.size()<position+1减去;
                Object xmlmodel = mData.get(position);
                AudioHeaderViewHolder myViewHolder = (AudioHeaderViewHolder) holder;
                myViewHolder.getmBinding().setVariable(BR.xmlmodel, xmlmodel);
                myViewHolder.getmBinding().executePendingBindings();
            }
        }
    }

    /**
     * Set true when a new recording starts and false when preparing fails or playback finishes.
     */
    boolean isPlaying;
    /***
     * 音视频播放
     */
    String filePath;
    /**
     * Shared by every row and public to callers; null means nothing is loaded, which onPlay, the
     * seek listener and the refresh runnable each test.
     */
    public MediaPlayer mMediaPlayer;

    /**
     * @param recSame true-已播放过
     */
    public void onPlay(boolean recSame, int pos) {
        // recSame false means a different recording: the local_path is used when that file exists,
        // otherwise the remote filesite, and pos becomes clickPosition, which stopPlaying later
        // uses to collapse this item's seekbar. For the same recording it restarts a released
        // player, pauses a playing one and resumes a paused one.
        if (!recSame) {//未播放
            isPlaying = true;
            //开始播放文件
            filePath = FileUtils.isFileExist(mData.get(pos).t.getLocal_path()) ? mData.get(pos).t.getLocal_path() : mData.get(pos).t.getFilesite();
            startPlaying();
            setClickPosition(pos);
        } else {
            if (mMediaPlayer == null) {
                startPlaying();
            } else if (mMediaPlayer.isPlaying()) {
                pausePlaying();
            } else {
                resumePlaying();
            }
        }

    }

    private void startPlaying() {
        // Any earlier player is torn down first, with its pending refreshes removed, so at most
        // one MediaPlayer is alive at a time.
        if (mMediaPlayer != null) {
            mHandler.removeCallbacksAndMessages(null);
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(filePath);
            // prepare() is synchronous; on an IOException the player is released, the fields are
            // cleared, a toast is shown and mMediaPlayer stays null.
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mMediaPlayer.release();
            mMediaPlayer = null;
            isPlaying = false;
            ToastUtil.showShort(R.string.file_play_fail);
            return;
        }

        mMediaPlayer.setOnPreparedListener(mediaPlayer -> mMediaPlayer.start());
        // At the end of the file stopPlaying releases the player and collapses the row.
        mMediaPlayer.setOnCompletionListener(mediaPlayer -> stopPlaying());
        // Starts the 500 ms refresh cycle that keeps the expanded row in step with playback.
        notifySeekbar();

    }

    private void prepareMediaPlayerFromPoint(int progress) {
        //set mediaPlayer to start from middle of the audio file

        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
            int seekPos = progress * mMediaPlayer.getDuration() / 100;
            mMediaPlayer.seekTo(seekPos);
            mMediaPlayer.setOnCompletionListener(mediaPlayer -> stopPlaying());
        } catch (IOException e) {
            LogUtil.e("prepare() failed");
        }
    }

    /**
     * Removing queued refreshes stops the rebind cycle while paused, until resumePlaying restarts
     * it.
     */
    private void pausePlaying() {
        //暂停
        mHandler.removeCallbacksAndMessages(null);
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }

    }

    /**
     * Clears any queued refresh before starting, so notifySeekbar leaves a single pending run.
     */
    private void resumePlaying() {
        mHandler.removeCallbacksAndMessages(null);
        mMediaPlayer.start();
        notifySeekbar();
    }

    int clickPosition;

    /**
     * Runs on completion: releases the player, hides the seekbar of the item at clickPosition,
     * which must still index mData, sets clickPosition to -1 and rebinds every row so the collapse
     * shows.
     */
    private void stopPlaying() {
        mHandler.removeCallbacksAndMessages(null);
        mMediaPlayer.stop();
        mMediaPlayer.reset();
        mMediaPlayer.release();
        mMediaPlayer = null;
        isPlaying = false;
        //收回播放条
        mData.get(clickPosition).t.setSeekbarVisible(false);
        setClickPosition(-1);
        notifyDataSetChanged();
    }

    /***
     * seekbar
     */
    private Handler mHandler;

    /**
     * Each run rebinds all rows while a player exists; the expanded row's bind calls notifySeekbar
     * again, so the 500 ms cycle continues only while that row stays expanded and the duration is
     * positive.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null) {
                notifyDataSetChanged();
            }
        }
    };

    private void notifySeekbar() {
        // Created lazily on the first call, on the calling thread's looper.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Each call queues one more run without removing earlier ones.
        mHandler.postDelayed(mRunnable, 500);
        LogUtil.i("notifySeekbar");
    }

    private void setClickPosition(int pos) {
        clickPosition = pos;
    }

    /**
     * The playing item's position; it starts at 0 before any play and is -1 after playback stops.
     */
    public int getClickPosition() {
        return clickPosition;
    }

}

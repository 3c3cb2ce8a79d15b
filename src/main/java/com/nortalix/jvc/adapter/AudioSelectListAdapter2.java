/*
 * Binds audio rows and drives playback of device recordings with one progress counter. onPlay
 * chooses between starting a new row, pausing and resuming. Each path updates the row flags, reads
 * or sets the offset held in the DataHandle singleton, and posts an EventBus request: code 21
 * plays from an offset and 22 pauses. A Handler ticks once a second, raising durationNow until it
 * reaches durationMax; stopPlaying then resets the shared state. durationMax, durationNow,
 * lastClickPosition and the seekbar and text views are shared by all rows, so only one recording's
 * progress is tracked at a time.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.AudioListBean;
import com.nortalix.common.model.EventBean;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.common.model.DataHandle;
import com.nortalix.jvc.databinding.AudioListAdapter;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.util.DataUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.LogUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AudioSelectListAdapter2 extends AudioListAdapter {
    Context context;
    /**
     * Index of the row whose recording is playing or paused; -1 means none. startPlaying,
     * resumePlaying, pausePlaying and stopPlaying all index mData with it, so it must hold a valid
     * row before any of them runs.
     */
    int lastClickPosition = -1;

    /**  -----------播放部分  ----------- */
    byte[] startTime ;
    /**
     * durationNow grows by one on each one-second tick and is compared against durationMax, so
     * both count in the units of the device file time.
     */
    int durationMax ;
    int durationNow ;
    String filename ;
    private Handler mHandler;
    private SeekbarRunnable runnable;
    /**
     * These views are replaced on every item bind, so they point at whichever row was bound last,
     * not necessarily the playing row.
     */
    SeekBar seekbar;
    boolean seekbarChangedFromUser;
    TextView tvStarttime ;
    TextView tvEndTime;

    public AudioSelectListAdapter2(Context context, int layoutId, int headerId) {
        super(context, layoutId, headerId);
        this.context = context;
        // The no-argument Handler binds to the looper of the constructing thread, so progress
        // ticks run on that thread.
        if(mHandler == null) {
            mHandler = new Handler();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {
            // position + 1 <= size is the same as position < size, so binding never reads past the
            // list.
            if (mData != null && mData.size() > 0 && position + 1 <= mData.size()) {
                Object item = mData.get(position);
                ItemBindingViewHolder vh = (ItemBindingViewHolder) holder;
                vh.getmBinding().setVariable(BR.xmlmodel, item);
                //立即刷新绑定
                vh.getmBinding().executePendingBindings();
                // The row container and the play icon report the same bind-time position; the
                // listener tells them apart by the view passed in.
                holder.itemView.findViewById(R.id.cl).setOnClickListener(view -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position);
                    }
                });
                holder.itemView.findViewById(R.id.iv_start).setOnClickListener(view -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position);
                    }
                });

                TextView tvRecordduration = (TextView) holder.itemView.findViewById(R.id.item_info_duration);
                tvEndTime = holder.itemView.findViewById(R.id.tv_endtime);
                String filetime;
                AudioListBean audioListBean = (AudioListBean) item;
                // Only when the app-side file time is zero does the row fall back to the device
                // file time string. It is parsed as an integer, and a non-numeric string throws
                // NumberFormatException.
                if(audioListBean.t.getFiletime() ==0){
                    filetime = DateUtil.numberToTime(Integer.parseInt(audioListBean.t.getDeviceFileTime()));
                    LogUtil.i("filetime:"+filetime+";"+audioListBean.t.getFiletime()+";"+audioListBean.t.getDeviceFileTime());
                    tvRecordduration.setText(filetime);
                    tvEndTime.setText(filetime);
                }
                seekbar = (SeekBar) holder.itemView.findViewById(R.id.seekbar);
                // Progress is a 0 to 100 percentage: durationNow 30 of durationMax 120 gives 3000
                // / 120 = 25. A zero durationMax shows 0 instead of dividing by zero.
                seekbar.setProgress(durationMax ==0?0:(durationNow*100/durationMax));//更新进度条
                seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // This records whether the latest change came from touch, so
                        // onStopTrackingTouch can ignore setProgress calls made by the code.
                        seekbarChangedFromUser = fromUser;
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        //开始拖动时触发
                        LogUtil.i("start: => "+seekBar.getProgress());
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        //拖动结束时触发
                        LogUtil.i("stop: => "+seekBar.getProgress());

                        if(seekbarChangedFromUser){//process随手指拖动变化的测试 0~100;
                            // Maps the percentage back to a position: progress 50 with durationMax
                            // 120 gives 50 * 120 / 100 = 60. It is stored in DataHandle as bytes,
                            // so resumePlaying sends it as the new start offset for the row at
                            // lastClickPosition.
                            durationNow = seekBar.getProgress()*durationMax/100;
                            DataHandle.getIns().setStopTime(DataUtil.intToByteArray(durationNow));
                            resumePlaying();
                        }

                    }
                });
                tvStarttime = (TextView) holder.itemView.findViewById(R.id.tv_starttime);
                tvStarttime.setText(DateUtil.numberToTime(durationNow));
            }

        } else if (holder instanceof AudioHeaderViewHolder) {
            if (mData != null && mData.size() > 0 && position + 1 <= mData.size()) {
                Object item = mData.get(position);
                AudioHeaderViewHolder vh = (AudioHeaderViewHolder) holder;
                vh.getmBinding().setVariable(BR.xmlmodel, item);
                vh.getmBinding().executePendingBindings();
            }

        }
    }

    /**
     * Returns the id and title of a newly selected row. It returns id 0 and an empty name when a
     * header is hit or a selected row is unchecked. Selecting first clears every other non-header
     * row, so at most one row is checked.
     */
    public HashMap<String, Object> singleChoose(int position) {
        HashMap<String, Object> idName = new HashMap<>();
        idName.put("id", 0);
        idName.put("name", "");
        AudioListBean audioListBean = getItem(position);
        if (audioListBean.isHeader) {
            notifyDataSetChanged();
            return idName;
        }
        //如果选中的位true则变为false
        if (audioListBean.t.isCheck()) {
            audioListBean.t.setCheck(false);
        } else {
            for (AudioListBean audio:mData) {
                if(audio.isHeader){
                    continue;
                }
                audio.t.setCheck(false);
            }
            audioListBean.t.setCheck(true);
            idName.put("id", audioListBean.t.getId());
            idName.put("name", audioListBean.t.getTitle());

        }

        notifyDataSetChanged();
        return idName;
    }

    /**
     * Uses the same codes as selection elsewhere: -1 checks all, -2 unchecks all, and any other
     * index toggles one non-header row. A null or empty list is skipped, and the list is redrawn
     * in every case.
     */
    public void multipleChoose(int position) {

        if (position == -1) {
            List<AudioListBean> audios = mData;
            if (mData != null && mData.size() > 0) {
                for (AudioListBean audio:audios) {
                    if(audio.isHeader){
                        continue;
                    }
                    audio.t.setCheck(true);
                }
            }
        }else if (position == -2){
            if (mData != null && mData.size() > 0) {
                for (AudioListBean audio:mData) {
                    if(audio.isHeader){
                        continue;
                    }
                    audio.t.setCheck(false);
                }
            }
        }else {
            AudioListBean audioListBean = getItem(position);
            if (!audioListBean.isHeader) {
                //如果选中的为true，则变为false
                if (audioListBean.t.isCheck()) {
                    audioListBean.t.setCheck(false);
                } else {
                    audioListBean.t.setCheck(true);
                }
            }
        }

        notifyDataSetChanged();
    }

    public int getLastClickPosition() {
        return lastClickPosition;
    }

    public void setLastClickPosition(int lastClickPosition) {
        this.lastClickPosition = lastClickPosition;
    }

    /**播放控制，需要考虑如何与硬件联动
     * 未播放的点击，播放；
     * 已暂停的点击，重新播放；
     * 已播放的点击，再次点击为暂停；
     *
     * 其余的点击，  停止上一个播放
     *
     * @param clickSameBtn 点击同一播放按钮为true
     * @param pos
     * */
    public void onPlay(boolean clickSameBtn,int pos){
        // For a new row, durationMax comes from the device file time, and durationNow and the
        // stored stop time are zeroed, so playback starts from the beginning.
        if(!clickSameBtn) {//如果不是同一个按钮
            if(!mData.get(pos).isHeader) {
                durationMax = Integer.parseInt(mData.get(pos).t.getDeviceFileTime());
                durationNow = 0;
                byte[] b = {0,0,0,0};
                DataHandle.getIns().setStopTime(b);
            }

            LogUtil.i("onPlay_duration:"+durationMax);
            //停止上一条；
            for (AudioListBean audioListBean:mData){
                if(audioListBean.isHeader){continue;}
                audioListBean.t.setSeekbarVisible(false);
                audioListBean.t.setDeviceRecordFilePlaying(false);
            }
            if(mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }


            mData.get(pos).t.setSeekbarVisible(true);
            this.setLastClickPosition(pos);
            //开始播放
            startPlaying();
        }else{
            // The same button pauses a row flagged as playing and otherwise resumes from the stop
            // time stored in DataHandle.
            if(mData.get(pos).t.isDeviceRecordFilePlaying()){
                //播放中则暂停
                pausePlaying();
            }else{
                resumePlaying();
            }

        }
    }

    /**开始播放，  启动进度条
     * */
    private void startPlaying() {
        // The start offset is read from the stop time held in DataHandle. onPlay resets it to zero
        // before a new row starts.
        mData.get(lastClickPosition).t.setDeviceRecordFilePlaying(true);

        // Schedules the first progress tick one second from now; the request to the device
        // follows.
        notifySeekbar();

        filename = mData.get(lastClickPosition).t.getTitle();
        // For a new row this is the zero offset onPlay just stored.
        startTime = DataHandle.getIns().getStopTime();
        reqRecordPlay();
    }

    private void resumePlaying(){
        mData.get(lastClickPosition).t.setDeviceRecordFilePlaying(true);
        if(mHandler != null) {
            // Pending ticks are removed before a new one is scheduled, so resuming after a seek
            // cannot leave two timers each adding one per second.
            mHandler.removeCallbacksAndMessages(null);
        }
       notifySeekbar();
        startTime = DataHandle.getIns().getStopTime();
        reqRecordPlay();
    }

    private void pausePlaying(){
        mData.get(lastClickPosition).t.setDeviceRecordFilePlaying(false);
        if(mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Only the playing row is redrawn, and durationNow is left as is.
        notifyItemChanged(lastClickPosition);
        reqRecordPause();
    }

    private void stopPlaying() {
        // Clears the playing info and zeroes the stop time in DataHandle, hides the bar, cancels
        // ticks and sets lastClickPosition to -1. durationNow is not reset here; onPlay zeroes it
        // when a new row starts.
        DataHandle.getIns().setAudioInfoPlayingNull();
        byte[] b = {0,0,0,0};
        DataHandle.getIns().setStopTime(b);
        mData.get(lastClickPosition).t.setDeviceRecordFilePlaying(false);
        mData.get(lastClickPosition).t.setSeekbarVisible(false);
        if(mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        setLastClickPosition(-1);

        notifyDataSetChanged();
    }

    private void reqRecordPlay(){
        // DataHandle records the filename, the offset decoded from the four bytes as a decimal
        // string, and a playing flag. Event 21 then carries the filename and the raw offset bytes.
        DataHandle.getIns().setAudioInfoPlaying(filename,String.valueOf(DataUtil.byteArrayToInt(startTime)),true);
        EventBus.getDefault().post(new EventBean<>(21,filename,startTime));
    }

    private void reqRecordPause() {
        // The pause event 22 carries only the filename.
        EventBus.getDefault().post(new EventBean<>(22,filename));
    }

    /**
     * The runnable is created once and reused. Each postDelayed queues a single tick, which
     * reschedules itself.
     */
    private void notifySeekbar() {
        if(runnable == null){
            runnable = new SeekbarRunnable();
        }
        mHandler.postDelayed(runnable,1000);
    }

    private class SeekbarRunnable implements Runnable{

        @Override
        public void run() {
            // Each tick adds one while durationNow is below durationMax, mirrors it into
            // DataHandle, and redraws every row so the rebound seekbar and start-time text update.
            // With durationMax 3, ticks take durationNow from 0 to 1, 2 and 3, and the fourth tick
            // calls stopPlaying. A zero durationMax stops on the first tick.
            if(durationMax != 0 && durationMax > durationNow){
                durationNow++;

                DataHandle.getIns().setAudioInfoPlayingStartTime(durationNow);
                notifyDataSetChanged();
                mHandler.postDelayed(runnable,1000);
            }else{
                stopPlaying();
            }
        }
    }
}

/*
 * Shows a recording's transcript as a RecyclerView list whose index 0 is an empty placeholder
 * Transcribe used for the header, with sentences from index 1 on. getInstance sets the fields,
 * then initBindingAndViews either loads the transcript page by page from the server (trans 1) or
 * shows only the header row. Playback time passed to setCurTime marks the speaking row and, while
 * autoScroll is on, scrolls to it. A user drag turns autoScroll off, and during playback a
 * three-second timer turns it back on. The host gets clicks and popups through the listener, and
 * receives the list again after loads and edits.
 */
package com.nortalix.jvc.fragment;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.nortalix.common.base.BaseBindingFragment;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.AudioContentBean;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.ConferenceSummary;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.Transcribe;
import com.nortalix.common.util.AppUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.RecordInfoActivity;
import com.nortalix.jvc.adapter.TranscribeAdapter;
import com.nortalix.jvc.databinding.FragmentRecordTranscribeBinding;
import com.nortalix.jvc.util.SwipedSelectItemTouchCallBack;
import com.nortalix.jvc.view.ScrollSpeedLinearLayoutManger;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.lib_base.router.action.RecordAction;

public class RecordTranscribeFragment extends BaseBindingFragment {


    private FragmentRecordTranscribeBinding mBinding;
    private OnFragmentInteractionListener mListener;
    /**
     * Recording id sent to transcribeResult and taken from info.getId() in getInstance.
     */
    private int vid;
    /**
     * 1 triggers reqTranscribeResult and hides btnToTranscribe, 0 shows the button; it is set back
     * to 0 when only the placeholder row is left.
     */
    private int trans;

    /**
     * Row of the sentence that matched the last time given to setCurTime; stays -1 until some row
     * matches and keeps its old value when none does.
     */
    private int curSpeakIndex = -1;
    /**
     * Previous curSpeakIndex, compared in setCurTime so the adapter refresh and scroll run only
     * when the speaking row changes.
     */
    private int lastIndex;
    private float fontSize;

    private boolean isReClick = false;

    /**
     * -1 means no jump; otherwise compared with Integer.parseInt of each row's bg after the first
     * page loads.
     */
    private int mAudioBg;  //传过来的点击哪一句的背景设置
    /**
     * True while a loadMoreTrans request is in flight, false again on its success or error.
     */
    private boolean mIsLoading = false;

    /**
     * Page for transcribeResult at 30 records a page; reqTranscribeResult resets it to 1 and
     * loadMoreTrans increments it.
     */
    private int mPage = 1;

    /**
     * Holds the mode argument of changeMode; when it is 2, setCurTime neither refreshes the
     * adapter nor scrolls.
     */
    private int listMode;
    /**
     * Row last long-pressed; setAutoScroll(true) clears its grey mark.
     */
    private int clickIndex;

    private AudioInfo audioInfo;

    /**
     * The adapter gets this same instance through setmDate, so list indexes and adapter positions
     * line up, placeholder included.
     */
    private final List<Transcribe> transcribeList = new ArrayList<>();

    private TranscribeAdapter transcribeAdapter;


    /**
     * Sets the fields directly on the new instance instead of using arguments; audioBg becomes
     * mAudioBg, and fontSize goes to the adapter when the views are built.
     */
    public static RecordTranscribeFragment getInstance(AudioInfo info, float fontSize, int audioBg) {
        RecordTranscribeFragment recordTranscribeFragment = new RecordTranscribeFragment();

        recordTranscribeFragment.audioInfo = info;
        recordTranscribeFragment.vid = info.getId();
        recordTranscribeFragment.trans = info.getIstranscribe();
        recordTranscribeFragment.fontSize = fontSize;
        recordTranscribeFragment.mAudioBg = audioBg;

        return recordTranscribeFragment;
    }

    @Override
    public void clearBinding() {
        // Releases the view binding; setTransShow and setCurTime check mBinding for null before
        // using it.
        mBinding = null;
    }


    /**
     * Each call site checks for null first, since the listener is set from outside and cleared in
     * onDetach.
     */
    public interface OnFragmentInteractionListener {
        /**
         * reqSuccess is true only from the first-page load in reqTranscribeResult; every other
         * caller passes false.
         */
        void loadSuccessTranscribe(List<Transcribe> transcribeList, boolean reqSuccess);

        void updateCurId(int id);
        void transClick(int onebest, boolean hasImg);
        void stopAudioWhenScroll();
        void titleClick();
        void transClickBGED(int id, int bg, boolean isAdd, boolean isReClick, boolean isSeek);
        void showItemPop(Transcribe transcribe, int clickPosition, View itemView);

        void refreshAutoScroll();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mListener != null) {
            mListener = null;
        }
    }


    public void setInteractionListener(OnFragmentInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Marks each row whose id equals the summary's videoTransId with tempId 2 when added or -1
     * when removed; 2 is the same value refreshAddRemark uses for highlighting.
     */
    public void refreshListAfterConferenceSummaryAddOrDelete(boolean isAdd, ConferenceSummary mConferenceSummary){

        for (int i = 0; i < transcribeList.size(); i++){
            if (transcribeList.get(i).getId() == mConferenceSummary.getVideoTransId()){
                transcribeList.get(i).setTempId(isAdd?2:-1);
                transcribeAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * The loop starts at 1 to skip the placeholder; on removal only the first image with the
     * matching id is taken out of the matching row.
     */
    public void refreshListAfterChangeImgTag(int transcribeId, Transcribe.TagImgBean tagImgBean, boolean isSelect){
        for (int i = 1; i < transcribeList.size(); i++){
            if (transcribeList.get(i).getId() == transcribeId){
                if (!isSelect) {
                    for (int j = 0; j < transcribeList.get(i).getImageList().size(); j++){
                        if (transcribeList.get(i).getImageList().get(j).getId() == tagImgBean.getId()){
                            transcribeList.get(i).getImageList().remove(j);
                            break;
                        }
                    }
                }else {
                    transcribeList.get(i).getImageList().add(tagImgBean);
                }
                transcribeAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Replaces the matching row's memos with a fresh list: empty when the memo id is -1, otherwise
     * holding just this memo.
     */
    public void refreshListAfterAddMemoById(int transcribeId, Transcribe.Memo memo){
        for (int i = 0; i < transcribeList.size(); i++){
            if (transcribeId == transcribeList.get(i).getId()){
                List<Transcribe.Memo> memos = new ArrayList<>();
                // An id of -1 clears the memos; the same empty list is set again below.
                if (memo.getId() == -1){
                    transcribeList.get(i).setMemoList(memos);  //清空
                    transcribeAdapter.notifyItemChanged(i);
                }else {
                    memos.add(memo);
                }

                //设置内容，刷新
                transcribeList.get(i).setMemoList(memos);
                transcribeAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Removes one image from the matching row; if the row then has no images and no onebest text,
     * the sentence is deleted on the server, otherwise the row is only redrawn.
     */
    public void refreshListAfterChangeImgTagById(int transcribeId, int imageId){
        for (int i = 1; i < transcribeList.size(); i++ ){
            if (transcribeList.get(i).getId() == transcribeId){
                for (int j = 0; j < transcribeList.get(i).getImageList().size(); j++){
                    if (transcribeList.get(i).getImageList().get(j).getId() == imageId){
                        transcribeList.get(i).getImageList().remove(j);
                        break;
                    }
                }
                //判断是否还需要保留这一句，没有任何东西了，只有空的时候才删除
                if (transcribeList.get(i).getImageList().size() == 0 && BaseStringUtil.isStringEmpty(transcribeList.get(i).getOnebest())){
                    // Asynchronous: row i leaves the adapter only after the server call succeeds.
                    reqDelTxt(i);
                }else {
                    transcribeAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public View initBindingAndViews(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentRecordTranscribeBinding.inflate(inflater, container, false);

        ScrollSpeedLinearLayoutManger mLayoutManager = new ScrollSpeedLinearLayoutManger(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(mLayoutManager);

        // Applies the current trans value now that mBinding exists; earlier calls return early on
        // a null binding.
        setTransShow();
        mBinding.btnToTranscribe.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.transClick(trans, false);
            }
        });

        // The header layout is bound to position 0, the placeholder row, and item_transcribe to
        // the sentences.
        transcribeAdapter = new TranscribeAdapter(mActivity, R.layout.include_audio_detail_header, R.layout.item_transcribe, this.fontSize, false);
        if (audioInfo != null && audioInfo.getAudioInfo() != null) {
            // Separate display is on when isSeparate is 2 or the language is 101, 104 or 107; the
            // same test runs again after each first-page load.
            transcribeAdapter.changeSeparate(audioInfo.getIsSeparate() == 2 || audioInfo.getAudioInfo().getLanguage() == 101 || audioInfo.getAudioInfo().getLanguage() == 104 || audioInfo.getAudioInfo().getLanguage() == 107);
        }

        SwipedSelectItemTouchCallBack swipedbacks =new SwipedSelectItemTouchCallBack();
        swipedbacks.setOnItemTouchListener(transcribeAdapter);
        ItemTouchHelper mItemTouchHelper =new ItemTouchHelper(swipedbacks);
        mItemTouchHelper.attachToRecyclerView(mBinding.recyclerview);
        // Zero change duration makes the frequent notifyItemChanged calls redraw rows without a
        // fade animation.
        mBinding.recyclerview.getItemAnimator().setChangeDuration(0);

        transcribeAdapter.setOnItemClickListener((view, position) -> {
            //防抖
            if (AntiShake.check(view, 5000)) return;

            ((RecordInfoActivity)getActivity()).switchFullscreenMode(false);

            //点击操作
            if (view.getId() == R.id.rcv_imgs){
                if (mListener != null) {
                    mListener.updateCurId(transcribeList.get(position).getId());
                }
            }else if (view.getId() == R.id.tv_title || view.getId() == R.id.iv_title_edit){
                if (mListener != null) {
                    mListener.titleClick();
                }
            }else {
                if (mListener != null) {
                    // isReClick is sent before it is updated: a first click on the speaking row
                    // sends false and sets it to true, a second sends true and sets it back to
                    // false, and a click on any other row resets it to false.
                    mListener.transClickBGED(transcribeList.get(position).getId(), Integer.parseInt(transcribeList.get(position).getBg()), transcribeList.get(position).getCurSpeakIndex() == position, isReClick, false);
                    if (transcribeList.get(position).getCurSpeakIndex() == position) {
                        isReClick = !isReClick;
                    } else {
                        isReClick = false;
                    }
                }
            }
        });

        //长按操作
        transcribeAdapter.setOnItemLongClickListener((view, position) -> {

            if (mListener !=null) {
                // Stops auto scroll, greys the row by setting curSellectIndex to its own position,
                // then asks the host for the popup; setAutoScroll(true) later clears the mark.
                clickIndex = position;
                setAutoScroll(false);

                //置灰
                transcribeList.get(clickIndex).setCurSellectIndex(clickIndex);
                transcribeAdapter.notifyItemChanged(clickIndex);
                mListener.showItemPop(transcribeList.get(position), position, view);
            }
        });

        mBinding.recyclerview.setAdapter(transcribeAdapter);
        mBinding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle during playback starts the three-second countdown that re-enables auto
                // scroll; a drag cancels it and disables auto scroll, so playback does not pull
                // the list away from the user.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    LogUtil.i("--空闲--");
                    if (isPlaying){ //如果在播放，则需要开始倒计时
                        startTimeCount();
                        ((RecordInfoActivity)getActivity()).getReadyToFullscreenMode();
                    }
                }else if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    LogUtil.i("--拖拽--");
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    autoScroll = false;
                }else if (newState == RecyclerView.SCROLL_STATE_SETTLING){
                    LogUtil.i("--驻留--");

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //滑动超过10，切换页面样式
                if (dy < -10){
                    if (getActivity() instanceof RecordInfoActivity)
                        ((RecordInfoActivity)getActivity()).switchFullscreenMode(false);
                }else if (!isPlaying) {
                    if (dy > 10) {
                        if (getActivity() instanceof RecordInfoActivity)
                            ((RecordInfoActivity) getActivity()).switchFullscreenMode(true, false);
                    }

                }


            }
        });

        // Only trans 1 loads the transcript; any other value shows just the header row.
        if (trans == 1){
            //如果已经转写
            reqTranscribeResult();
        }else {
            showAudioMsg();
        }

        return mBinding.getRoot();
    }

    @Override
    public void onEventMainThread(EventBean eventBean) {
        super.onEventMainThread(eventBean);

        // For 1101 the event's s1 holds sentence text: the AI summary dialog found by tag is
        // dismissed and the list jumps to the first row whose onebest equals s1 exactly; with no
        // such dialog nothing happens.
        switch (eventBean.getFrom()){
            case 1101:
                AiSummaryFragment aiSummaryFragment = (AiSummaryFragment)getActivity().getSupportFragmentManager().findFragmentByTag("myAiSummaryFragment");
                if (aiSummaryFragment == null) return;

                aiSummaryFragment.dismiss();
                for (int i = 0; i < transcribeList.size(); i++){
                    if (transcribeList.get(i).getOnebest() != null && transcribeList.get(i).getOnebest().equals(eventBean.getS1())){
                        ((RecordInfoActivity)getActivity()).switchFullscreenMode(true);
                        mBinding.recyclerview.scrollToPosition(i);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * The placeholder lets the adapter draw the header from audioInfo even though there are no
     * sentences.
     */
    private void showAudioMsg(){
        //增加一个空的
        transcribeList.add(0, new Transcribe());
        transcribeAdapter.setmDate(transcribeList);
        transcribeAdapter.setAudioInfo(audioInfo);
    }


    /**
     * Cancelling first keeps a single timer; after 3000 ms it re-enables auto scroll, jumps to
     * curSpeakIndex unless that is -1 or 1, and calls refreshAutoScroll on the host (the 500 ms
     * ticks do nothing).
     */
    private void startTimeCount() {
        autoScroll = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(3000, 500) {
            @Override
            public void onTick(final long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                autoScroll = true;
                if (curSpeakIndex != -1 && curSpeakIndex != 1) { //排除没有定位或者定位到第一句
                    mBinding.recyclerview.scrollToPosition(curSpeakIndex);

                }
                if (mListener != null){
                    mListener.refreshAutoScroll();
                }
            }
        };
        countDownTimer.start();
    }
    /**
     * Also cancelled in onDestroy so onFinish does not run after the fragment is destroyed.
     */
    CountDownTimer countDownTimer;

    /**
     * Read by setCurTime to decide whether to follow the speaking row.
     */
    boolean autoScroll = true;
    /**
     * Turning auto scroll on also removes the long-press grey mark; the size check guards a
     * clickIndex beyond the list after rows were deleted.
     */
    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        if (autoScroll){
            if (transcribeList.size() > clickIndex) {
                transcribeList.get(clickIndex).setCurSellectIndex(-1);
                transcribeAdapter.notifyItemChanged(clickIndex);
            }

        }
    }

    /**
     * Set by the host through setPlaying; it decides whether an idle scroll starts the countdown
     * and whether a downward scroll may enter fullscreen.
     */
    boolean isPlaying;

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }



    /**
     * Called by the host when the transcription state changes; a value of 1 reloads the transcript
     * from page 1.
     */
    public void setTrans(int trans) {
        this.trans = trans;
        setTransShow();
        if (trans == 1){
            reqTranscribeResult();
        }
    }

    //从第二个开始，第一个用来放置头部信息
    public void setCurTime(long curTime) {
        if (transcribeList.size() <= 0) {
            return;
        }

        // A row matches when its bg is at most curTime and the next row's bg is at least curTime,
        // or when it is the last row. With no break the later row wins at a boundary: bg 0, 5000,
        // 9000 in rows 1 to 3 with curTime 5000 matches rows 1 and 2, giving 2, and curTime 12000
        // gives 3.
        for (int i = 1; i < transcribeList.size(); i++) {
            if (curTime >= Long.parseLong(transcribeList.get(i).getBg()) &&
                    ((i != transcribeList.size() - 1 && curTime <= Long.parseLong(transcribeList.get(i + 1).getBg())) ||
                            i == (transcribeList.size() - 1)
                    )) {
                curSpeakIndex = i;

            }
        }

        // Each row stores the speaking index so the adapter and the item click can compare it with
        // a position.
        for (Transcribe transcribe : transcribeList){
            transcribe.setCurSpeakIndex(curSpeakIndex);
        }

        // Compares the old lastIndex with curSpeakIndex and stores the new one in the same
        // expression, so the refresh runs on a change of row or when the index is 0.
        if (lastIndex != (lastIndex = curSpeakIndex) || curSpeakIndex == 0) { //对adapter进行刷新
            //刷新adapter
            if (transcribeAdapter != null && listMode != 2) {
                transcribeAdapter.notifyDataSetChanged();
            }

            //定位头部
            //是否自动滚动取决于是否在播放
            if (mBinding != null && this.autoScroll && curSpeakIndex != -1 && listMode != 2) {
                mBinding.recyclerview.smoothScrollToPosition(curSpeakIndex);
            }
        }
    }


    int curShowIndex = 0;
    /**
     * Uses the same test as setCurTime but stops at the first match and only jumps, leaving the
     * highlight alone; curShowIndex keeps its previous value if nothing matches.
     */
    public void scrollToTime(long scrollTime) {
        if (transcribeList.size() < 2) return;

        for (int i = 1; i < transcribeList.size(); i++) {
            //修改当前已达到的position
            if (scrollTime >= Long.parseLong(transcribeList.get(i).getBg()) &&
                    ((i != transcribeList.size() - 1 && scrollTime <= Long.parseLong(transcribeList.get(i + 1).getBg())) ||
                            i == (transcribeList.size() - 1)
                    )) {
                curShowIndex = i;
                break;
            }
        }

        mBinding.recyclerview.scrollToPosition(curShowIndex);

    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    //读取备注的id在本页的高亮状态
    public void refreshAddRemark(String readIds) {

        // Matches when the id's decimal text appears anywhere in readIds; for example id 12
        // matches "3,12".
        for (int i = 0; i < transcribeList.size();i++){
            if (readIds.contains("" + transcribeList.get(i).getId())){
                //需要高亮
                transcribeList.get(i).setTempId(2);

                //刷新状态
                transcribeAdapter.notifyItemChanged(i);
            }
        }

        if (mListener!= null){
            mListener.loadSuccessTranscribe(transcribeList, false);
        }
    }

    /**
     * Renames every row whose speaker key equals speaker, then sends the updated list to the host.
     */
    public void refreshSpeakerChanged(String newName, String speaker){
        for (int i = 0; i < transcribeList.size(); i++){
            if (speaker.equals(transcribeList.get(i).getSpeaker())){
                transcribeList.get(i).setSpeakerName(newName);

                //刷新状态
                transcribeAdapter.notifyItemChanged(i);
            }
        }

        if (mListener != null){
            mListener.loadSuccessTranscribe(transcribeList, false);
        }
    }


    /**
     * ids names rows to remove whole and reqIds rows whose text is emptied, both by substring
     * match; i-- rechecks the row that shifts into position i after a removal.
     */
    public void refreshListFromDelete(String ids, String reqIds) {
        for (int i = 1; i < transcribeList.size(); i++){
            if (ids.contains("" + transcribeList.get(i).getId())){
                //删除整句
                transcribeList.remove(i);
                i--;
            }else if(reqIds.contains("" + transcribeList.get(i).getId())){
                //删除内容
                transcribeList.get(i).setOnebest("");
                transcribeList.get(i).setTranslate("");
            }
        }

        // Only the placeholder remains, so the transcribe button is shown again.
        if (transcribeList.size() == 1) {
            this.trans = 0;
            setTransShow();
        }

        //刷新状态
        transcribeAdapter.notifyDataSetChanged();

        if (mListener != null){
            mListener.loadSuccessTranscribe(transcribeList, false);
        }
    }

    RecyclerViewSkeletonScreen skeletonScreen;

    //转写结果
    private void reqTranscribeResult() {

        // A shimmer skeleton covers the list until the first page arrives.
        skeletonScreen = Skeleton.bind(mBinding.recyclerview)
                .adapter(transcribeAdapter)
                .load(R.layout.layout_transcribe_item_skeleton)
                .shimmer(true)
                .angle(20)
                .duration(1000)
                .color(R.color.white)
                .show();

        mPage = 1;
        mIsLoading = false;
        Api mApi = new Api(mActivity);
        mApi.transcribeResult(vid, mPage, 30)
                .subscribe(transcribeResultResponse -> {
                    DialogUtils.hideLoadingDialog();
                    skeletonScreen.hide();

                    // Clearing first means a retry or a later setTrans(1) replaces the list
                    // instead of appending to it.
                    transcribeList.clear();

                    List<Transcribe> list = transcribeResultResponse.getRecords();
                    if (list != null) {
                        transcribeList.addAll(list);
                    }
                    //增加一个空的
                    transcribeList.add(0, new Transcribe());


                    transcribeAdapter.setmDate(transcribeList);
                    transcribeAdapter.setAudioInfo(audioInfo);

                    if (audioInfo != null && audioInfo.getAudioInfo() != null) {
                        transcribeAdapter.changeSeparate(audioInfo.getIsSeparate() == 2 || audioInfo.getAudioInfo().getLanguage() == 101 || audioInfo.getAudioInfo().getLanguage() == 104 || audioInfo.getAudioInfo().getLanguage() == 107);
                    }
                    // Requires the host activity to implement
                    // TranscribeAdapter.OnCheckChangeListener.
                    transcribeAdapter.setOnCheckChangeListener((TranscribeAdapter.OnCheckChangeListener) getActivity());

                    //需要查找是否点击的是某一个句子，
                    if (mAudioBg != -1) {
                        for (int i = 1; i < transcribeList.size(); i++) {
                            // When a row's bg equals mAudioBg, the method scrolls there and
                            // returns, so loadSuccessTranscribe and the further page loads below
                            // do not run.
                            if (mBinding != null && mAudioBg == Integer.parseInt(transcribeList.get(i).getBg())) {
                                mBinding.recyclerview.scrollToPosition(i);
                                return;
                            }
                        }
                    }

                    if (mListener != null) {
                        mListener.loadSuccessTranscribe(transcribeList, true);
                    }

                    if (transcribeList.size() == 1) {
                        this.trans = 0;
                        setTransShow();
                    }
                    //判断是否要再次加载
                    if (transcribeList.size() - 1 < transcribeResultResponse.getTotal()) {
                        loadMoreTrans();
                    }

                }, throwable -> {
                    LogUtil.i("thr:" + throwable.getLocalizedMessage());

                    if (throwable instanceof HttpException) {
                        AppUtils.checkCode(mActivity);
                    } else {
                        // Non-HTTP errors are shown with a retry that reruns the whole first-page
                        // load.
                        AppUtils.show(mActivity, throwable, this::reqTranscribeResult);
                    }
                });
    }


    /**
     * Appends the next page and calls itself until the row count reaches total or a page comes
     * back empty. With total 75 that is pages 2 and 3: 30 + 30 + 15 = 75, then it stops.
     */
    private void loadMoreTrans() {
        mIsLoading = true;
        mPage++;
        Api mApi = new Api(mActivity);
        mApi.transcribeResult(vid, mPage, 30)
                .subscribe(transcribeResultResponse -> {

                    if (transcribeResultResponse.getRecords() == null || transcribeResultResponse.getRecords().size() == 0)
                        return;

                    transcribeList.addAll(transcribeResultResponse.getRecords());

                    transcribeAdapter.setmDate(transcribeList);

                    //判断是否要再次加载
                    if (transcribeList.size() - 1 < transcribeResultResponse.getTotal()) {
                        // The next page is requested before the host is told about this one.
                        loadMoreTrans();
                    }

                    if (mListener != null) {
                        mListener.loadSuccessTranscribe(transcribeList, false);
                    }

                    mIsLoading = false;
                }, throwable -> {
                    LogUtil.i("thr:" + throwable.getLocalizedMessage());
                    mIsLoading = false;

                });


    }


    //转录界面关键词高亮
    public void refreshKeywords(String keywords) {
        // Needs at least one sentence; every row gets the keywords, then the list jumps to the
        // first row whose var, or onebest when var is empty, contains them, or to 0 when none
        // does.
        if (transcribeList.size() > 1) {
            for (Transcribe transcribe : transcribeList) {
                transcribe.setKeywords(keywords);
            }
            transcribeAdapter.notifyDataSetChanged();

            if (!keywords.isEmpty()) {
                //如果是空的，不需要执行后面的方法
                int scroll = 0;
                for (int i = 1; i < transcribeList.size(); i++) {
                    String tempTrans = BaseStringUtil.isStringEmpty(transcribeList.get(i).getVar()) ? transcribeList.get(i).getOnebest() : transcribeList.get(i).getVar();
                    if (tempTrans.contains(keywords)) {
                        scroll = i;
                        break;
                    }
                }
                mBinding.recyclerview.scrollToPosition(scroll);
            }
        }
    }


    /**
     * Position 0 is the placeholder row that draws the header, so only it needs redrawing.
     */
    public void refreshTitle(AudioInfo info) {
        this.audioInfo = info;
        transcribeAdapter.setAudioInfo(info);
        transcribeAdapter.notifyItemChanged(0);
    }

    /**
     * Every pair of rows is compared, and onebest and translate are copied into each row with a
     * matching id.
     */
    public void refreshAfterEdit(List<Transcribe> transcribeList){
        for (int i = 0; i < this.transcribeList.size(); i++){
            for (int j = 0; j < transcribeList.size(); j++){
                if (this.transcribeList.get(i).getId() == transcribeList.get(j).getId()){
                    this.transcribeList.get(i).setOnebest(transcribeList.get(j).getOnebest());
                    this.transcribeList.get(i).setTranslate(transcribeList.get(j).getTranslate());
                    transcribeAdapter.notifyItemChanged(i);
                }
            }
        }

        if (mListener != null) {
            mListener.loadSuccessTranscribe(this.transcribeList, false);
        }
    }


    //单独删除空的句子
    public void reqDelTxt(int pos){
        Api mApi = new Api(mActivity);
        // The empty second argument is sent alongside this single id; on success the adapter
        // removes position pos, as it was captured when the request started.
        mApi.mutiDelete("" + transcribeList.get(pos).getId(),"")
                .subscribe(model -> {
                    //删除成功，刷新一下adapter
                    transcribeAdapter.remove(pos, pos);

                    if (mListener != null) {
                        mListener.loadSuccessTranscribe(transcribeList, false);
                    }

                },throwable -> {
                    if (throwable instanceof HttpException){
                        AppUtils.checkCode(mActivity);
                    }else {
                        AppUtils.show(mActivity, throwable, () -> {
                            reqDelTxt(pos);
                        });
                    }
                });
    }

    public void setTransShow() {
        if (this.mBinding == null) return;

        // 0 shows the button and leaves the list as it is; any other value hides the button and
        // shows the list.
        try {
            if (this.trans == 0) {
                mBinding.btnToTranscribe.setVisibility(View.VISIBLE);

            } else {
                mBinding.btnToTranscribe.setVisibility(View.GONE);

                mBinding.recyclerview.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    //设置模式下拉菜单
    public void changeMode(int mode, int listMode) {
        // Only mode is stored locally, as listMode; the listMode argument goes to the adapter
        // alone.
        this.listMode = mode;
        transcribeAdapter.changeMode(mode, listMode);
    }

    public void changeSeparate(boolean isSeparate) {
        transcribeAdapter.changeSeparate(isSeparate);
    }

    public String getIds(int position){
        return transcribeAdapter.getPickIds(position);
    }

    public String getTexts(){
        return transcribeAdapter.getPickTexts();
    }

    public List<AudioContentBean.DataBean> getEditData(){
        return transcribeAdapter.getEditData();
    }

    public void scrollToSelectedTranscribe(int key){
        // 滚动到指定位置
        ((LinearLayoutManager) mBinding.recyclerview.getLayoutManager()).scrollToPositionWithOffset(key,100);
    }

    public TranscribeAdapter getTranscribeAdapter(){
        return transcribeAdapter;
    }
}

/*
 * Shows a live transcript in a vertical RecyclerView and keeps its own copy of the latest entries,
 * which it uses to build the AI transcript and to update label counts. New lists jump the view to
 * the last entry while autoScroll is true. A drag turns autoScroll off, and it comes back 3000 ms
 * after scrolling goes idle. Tapping an entry whose text contains one of the preset question
 * phrases opens an AI summary dialog with that question, the audio id and the full transcript.
 * Only call setFullscreenMode, addImgList, setCurSpeechIndex, setFontSize and
 * refreshListAfterLabelAddOrDelete after initBindingAndViews has built the binding and adapter,
 * because they use them directly.
 */
package com.nortalix.jvc.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.nortalix.common.base.BaseBindingFragment;
import com.nortalix.common.model.Label;
import com.nortalix.common.model.Transcribe;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.TranscribeAdapter;
import com.nortalix.jvc.databinding.FragmentRecordTranscribeBinding;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.util.ArrayList;
import java.util.List;

public class RecordingTranscribeFragment extends BaseBindingFragment {
    private FragmentRecordTranscribeBinding mBinding;
    private final List<Transcribe> transcribeList = new ArrayList<>();
    private TranscribeAdapter transcribeAdapter;

    private OnFragmentInteractionListener mListener;

    /**
     * The tap handler ignores taps while this is 0 or below, so AI questions work only after
     * setAudioId is given a positive id.
     */
    private int audioId;
    private String[] aiChatQuestion;
    /**
     * While true, setTranscribeList scrolls to the newest entry; it is cleared on a drag and set
     * again by the timer in startTimeCount.
     */
    private boolean autoScroll = true;
    private CountDownTimer countDownTimer;
    private boolean mIsFullscreenMode = false; // 是否是全屏模式

    private float fontSize;
    /**
     * Set once addImgList runs; setFullscreenMode then keeps the top margin outside fullscreen.
     */
    private boolean hasImg;

    public static RecordingTranscribeFragment getInstance(float fontSize) {
        RecordingTranscribeFragment fragment = new RecordingTranscribeFragment();
        // fontSize is kept in the arguments so it survives recreation; it is read when the adapter
        // is built in initBindingAndViews.
        fragment.fontSize = fontSize;
        Bundle args = new Bundle();
        args.putFloat("fontSize", fontSize);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initBindingAndViews(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentRecordTranscribeBinding.inflate(inflater, container, false);
        // A saved argument overrides the field, and the field's value is the fallback when the key
        // is absent.
        if (getArguments() != null) fontSize = getArguments().getFloat("fontSize", fontSize);

        aiChatQuestion = getResources().getStringArray(R.array.ai_chat_question_list);

        //1.初始化转写结果列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);

        transcribeAdapter = new TranscribeAdapter(mActivity, R.layout.item_transcribe, fontSize, true);
        transcribeAdapter.changeSeparate(true);
        transcribeAdapter.setOnItemClickListener((v, position) -> {
            if (AntiShake.check(RecordingTranscribeFragment.this)) return;
            if (audioId <= 0) return;
            if (transcribeAdapter.mData == null || transcribeAdapter.mData.isEmpty()) return;
            // The position indexes the adapter's data, not transcribeList.
            String question = ((Transcribe) transcribeAdapter.mData.get(position)).getOnebest();

            //是否选中了提问内容
            boolean selectQuestion = false;
            // The match is by substring, so a preset phrase anywhere in the entry's text counts.
            for (String chat : aiChatQuestion) {
                if (question.contains(chat)) {
                    selectQuestion = true;
                    break;
                }
            }

            if (!selectQuestion) return;
            //打开AI提问窗口
            Bundle args = new Bundle();
            args.putInt("recordType", 2);
            args.putInt("audioId", audioId);
            args.putString("question", question);
            // Built from transcribeList, one entry per line, each line ending with a newline.
            StringBuilder audioTxt = new StringBuilder();
            for (int i = 0; i < transcribeList.size(); i++) {
                audioTxt.append(transcribeList.get(i).getOnebest()).append("\n");
            }
            AiSummaryFragment myAiSummaryFragment = (AiSummaryFragment) ARouterUtils.findFragment("/app/AiSummaryFragment", args);
            myAiSummaryFragment.setAudioTxt(audioTxt.toString());
            myAiSummaryFragment.show(getActivity().getSupportFragmentManager(), "myAiSummaryFragment");
        });
        mBinding.recyclerview.setAdapter(transcribeAdapter);
        mBinding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle notifies the host and starts the timer that turns auto scroll back on after
                // 3000 ms.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtil.i("--空闲--");
                    notifyScrolled();
                    startTimeCount();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    LogUtil.i("--拖拽--");
                    autoScroll = false;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    notifyScrolled();
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    LogUtil.i("--驻留--");
                    notifyScrolled();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        return mBinding.getRoot();
    }

    private void notifyScrolled() {
        if (mListener != null) {
            mListener.onListScrolled();
        }
    }

    public void setInteractionListener(OnFragmentInteractionListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void clearBinding() {
        mBinding = null;
        // Stops the countdown so it does not change autoScroll after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Each tick, every 500 ms, keeps autoScroll false, so it turns true only in onFinish, after
     * the full 3000 ms.
     */
    private void startTimeCount() {
        //3秒后开启自动滑动
        countDownTimer = new CountDownTimer(3000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                autoScroll = false;
            }

            @Override
            public void onFinish() {
                autoScroll = true;
            }
        }.start();
    }

    public void setTranscribeList(List<Transcribe> list) {
        // transcribeList is a separate copy used for the AI transcript and label counts; the
        // adapter is handed the caller's list itself.
        transcribeList.clear();
        transcribeList.addAll(list);
        if (transcribeAdapter != null) transcribeAdapter.setmDate(list);
        // With 12 items and autoScroll on, this scrolls to position 11; with no binding or no
        // items, nothing moves.
        if (mBinding != null && (transcribeAdapter.getItemCount() > 0) && autoScroll) {
            mBinding.recyclerview.scrollToPosition(transcribeAdapter.getItemCount() - 1);
        }

    }

    public void setFullscreenMode(boolean isFullscreenMode) {
        transcribeAdapter.setFullScreen(isFullscreenMode);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.recyclerview.getLayoutParams();

        // The top margin is 44 dp plus the status bar height only when images are shown outside
        // fullscreen; otherwise it is 0. The right margin is 8 dp in both cases.
        if (hasImg && !isFullscreenMode) {
            layoutParams.setMargins(0, (SizeUtils.dp2px(44)+ BarUtils.getStatusBarHeight()), SizeUtils.dp2px(8f), 0);
        } else {
            layoutParams.setMargins(0, 0, SizeUtils.dp2px(8f), 0);
        }

        mBinding.recyclerview.setLayoutParams(layoutParams);
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }

    public void addImgList() {
        // Applies the image margin at once, the same as setFullscreenMode(false) does when hasImg
        // is true.
        hasImg = true;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.recyclerview.getLayoutParams();
        layoutParams.setMargins(0, (SizeUtils.dp2px(44)+ BarUtils.getStatusBarHeight()), SizeUtils.dp2px(8f), 0);
        mBinding.recyclerview.setLayoutParams(layoutParams);
    }

    public void setCurSpeechIndex(int curSpeechIndex) {
        transcribeAdapter.setCurSpeechIndex(curSpeechIndex);
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
        // Writing the new size back into the arguments lets a recreated fragment start with it,
        // not with the size from getInstance.
        if (getArguments() != null) getArguments().putFloat("fontSize", fontSize);
        transcribeAdapter.setFontSize(fontSize);
    }

    /**
     * A label counts on the last entry that starts (bg, ms from the recording's start) at or before
     * the label's time; the entry shows the label mark while its count is above 0.
     */
    public void refreshListAfterLabelAddOrDelete(boolean isAdd, Label label) {
        // Scans from the end, so with bg values 0, 4000 and 9000 and a label at 5000, entry 1 is
        // changed. A label earlier than every entry changes nothing. bg must be a numeric string,
        // or parseLong throws.
        for (int i = transcribeList.size() - 1; i >= 0; i--) {
            Transcribe transcribe = transcribeList.get(i);
            if (Long.parseLong(transcribe.getBg()) <= label.getPunctuationtime()) {
                transcribe.setLabelNum(transcribe.getLabelNum() + (isAdd ? 1 : -1));
                // A delete that brings the count to 0 hides the mark again.
                transcribe.setShowLabel(transcribe.getLabelNum() > 0);
                transcribeAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * The host hears of every scroll state change: idle, dragging and settling.
     */
    public interface OnFragmentInteractionListener {

        void onListScrolled();//列表滚动
    }

}

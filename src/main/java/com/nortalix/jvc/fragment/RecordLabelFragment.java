/*
 * Shows a vertical list of labels for a recording and lets the user jump to, rename or delete
 * them. The attaching context must implement OnFragmentInteractionListener. It receives a label's
 * punctuation time on a tap and the removed label after a successful delete. The label list comes
 * in through getInstance or setLabelList. Rename and delete each open a dialog and then send an
 * Api request, and only the success path updates the adapter. A finger drag on the list starts a
 * five-second timer that pauses automatic scrolling to the newest label.
 */
package com.nortalix.jvc.fragment;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nortalix.common.model.Label;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.LabelAdapter;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.lib_common_ui.SlideRecyclerView;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.util.DialogBulder;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签界面
 */
public class RecordLabelFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    LabelAdapter labelAdapter;
    /**
     * Handed to the adapter with setmDate. Clicks, dialogs and requests index into this list by
     * adapter position, so it must hold the same items in the same order as the adapter.
     */
    List<Label> labelList = new ArrayList<>();
    boolean isRecording;
    String uid;
    OnFragmentInteractionListener mListener;
    CountDownTimer countDownTimer;
    /**
     * Set false while the drag timer runs and true again when it finishes. setLabelList scrolls to
     * the last row only while this is true.
     */
    boolean autoScroll = true;
    /**
     * When true, a plain tap on a row opens the rename dialog instead of reporting the label's
     * time to the listener. It is changed from outside through setEdit.
     */
    boolean isEdit;

    /**
     * Throws a RuntimeException when the context does not implement the listener, so mListener is
     * set for the attached period. onDetach clears it again, which is why the callbacks still
     * check for null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Sets the fields directly on the new instance. The list passed in becomes labelList itself,
     * so later changes made here are seen by the caller's list.
     */
    public static RecordLabelFragment getInstance(List<Label> labelList, String uid, boolean isRecord) {
        RecordLabelFragment recordInfoLabelFragment = new RecordLabelFragment();
        recordInfoLabelFragment.labelList = labelList;
        recordInfoLabelFragment.uid = uid;
        recordInfoLabelFragment.isRecording = isRecord;
        return recordInfoLabelFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_label;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initView() {
        refreshLayout.setPureScrollModeOn();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);//1 构建 LinearLayoutManager 对象
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);//2 设置 RecyclerView 布局方式
        recyclerView.setLayoutManager(linearLayoutManager);//3 设置 RecyclerView 的 LayoutManager


        SimpleDividerItemDecoration itemDecoration = new SimpleDividerItemDecoration(activity, 30, 1, R.color.dialog_cancel_gray);
        itemDecoration.setLastLineShow(true);
        recyclerView.addItemDecoration(itemDecoration);

        //5 创建Adapter，并且将ArrayList List里的对象逐一取出显示在列表上

        labelAdapter = new LabelAdapter(activity, R.layout.item_label_gray);
        // Clicks on tv_del and tv_edit go straight to their dialogs. Any other tap first checks
        // recyclerView: if a child view is visible, the tap only calls closeMenu. Otherwise the
        // tap is routed by isEdit.
        labelAdapter.setOnItemClickListener((view, position) -> {
            if (view.getId() == R.id.tv_del) {
                toDel(position);
            } else if (view.getId() == R.id.tv_edit) {
                toEdit(position);
            } else {
                if (recyclerView.isChildViewVisible()) {
                    recyclerView.closeMenu();
                } else {
                    // A true result from AntiShake.check, given the adapter and 2000, ends the
                    // handler without any callback.
                    if (AntiShake.check(labelAdapter, 2000)) {
                        return;
                    }
                    if (mListener != null) {
                        if (isEdit) {
                            toEdit(position);
                        } else {
                            mListener.labelClick(labelList.get(position).getPunctuationtime());
                        }

                    }
                }
            }
        });
        // A long press on a row opens the same delete confirmation as the tv_del button.
        labelAdapter.setOnItemLongClickListener((view, position) -> {
            toDel(position);
        });
        recyclerView.setAdapter(labelAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only SCROLL_STATE_DRAGGING has an effect; idle and settling are just logged. So
                // the settling phase after a fling does not restart the pause.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //0是静止，1是滑动，2是惯性滑动
                    LogUtil.i("--空闲--");
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    LogUtil.i("--拖拽--");
                    startTimeCount();
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    LogUtil.i("--驻留--");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        labelAdapter.setmDate(labelList);
    }

    /**
     * The previous timer is cancelled first, so only one timer runs and the pause ends five
     * seconds after the latest drag. onTick fires at the start and then every 500 ms, keeping
     * autoScroll false. For example, a drag at 0 s and another at 3 s leave autoScroll false until
     * about 8 s.
     */
    private void startTimeCount() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(5000, 500) {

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

    /**
     * Cancels a pending timer so its onFinish does not run after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Replaces the list and the adapter data, then smooth-scrolls to the last row unless a recent
     * drag paused auto-scroll; with 12 labels that is position 11. It needs initView to have run
     * first, because labelAdapter and recyclerView are used without a null check.
     */
    public void setLabelList(List<Label> labelList) {
        this.labelList = labelList;
        labelAdapter.setmDate(labelList);
        if (autoScroll) {
            recyclerView.smoothScrollToPosition(labelAdapter.getItemCount()-1);
        }

    }

    /**
     * Writes the keyword into every label and redraws all rows. With a non-empty keyword it then
     * scrolls to the first label whose title contains it, using a case-sensitive match. For titles
     * intro, keyword test and keyword 2, the keyword "keyword" gives position 1. Position 0 is
     * used when no title matches. An empty list does nothing, and an empty keyword redraws without
     * scrolling.
     */
    public void refreshKeywords(String keywords) {
        LogUtil.i("list:" + labelList.size() + ";" + (labelAdapter == null));
        if (labelList.size() > 0) {
            for (Label label : labelList) {
                label.setKeywords(keywords);
            }
            if (labelAdapter != null) {
                labelAdapter.notifyDataSetChanged();
            }
            if (!keywords.isEmpty()) {
                int position = 0;
                for (int i = 0; i < labelList.size(); i++) {
                    if (labelList.get(i).getPunctuationtitle().contains(keywords)) {
                        position = i;
                        break;
                    }
                }
                recyclerView.smoothScrollToPosition(position);
            }
        }

    }

    /**
     * The position is captured when the dialog opens. Only the callback passed to setButtons sends
     * the delete request.
     */
    private void toDel(final int position) {
        DialogBulder bulder = new DialogBulder(activity, true, true);
        bulder.setTitle(R.string.reminder);
        bulder.setMessage(R.string.record_info_label_delete);
        bulder.setButtons(getResources().getString(R.string.cancel), getResources().getString(R.string.sure), (context, bulder4, dialog, which, id, edit) -> {
            reqDelLabels(position);

        });
        bulder.create();
        bulder.show();
    }

    /**
     * Pre-fills the dialog with the current title. On save, the new text is written into the list
     * item before the request is sent. The row is redrawn only when reqEditLabels succeeds.
     */
    private void toEdit(final int position) {
        DialogBulder bulder = new DialogBulder(activity, true, true);
        bulder.setTitle(R.string.all_edit);
        bulder.setEditText(labelList.get(position).getPunctuationtitle());
        bulder.setEditTextHint("");
        bulder.setButtons(activity.getResources().getString(R.string.cancel), activity.getResources().getString(R.string.save), (context, bulder5, dialog, which, id, edit) -> {
            labelList.get(position).setPunctuationtitle(edit.getText().toString());
            recyclerView.closeMenu();
            reqEditLabels(labelList.get(position), position);
        });
        bulder.create();
        bulder.show();
    }

    /**
     * Sends the single label wrapped in a list. On success the same object is set back at pos and
     * only that row is redrawn. A Fault goes to AppUtils.checkCode. Any other error goes to
     * AppUtils.show with a callback that reissues the request with the same label and position.
     */
    private void reqEditLabels(Label label, int pos) {
        List<Label> labels = new ArrayList<>();
        labels.add(label);
        new Api(activity).modifyLabels(labels).subscribe(model -> {
            labelList.set(pos, label);
            labelAdapter.notifyItemChanged(pos);
        }, throwable -> {
            if (throwable instanceof Fault) {
                AppUtils.checkCode(activity);
            } else {
                AppUtils.show(activity, throwable, () -> {
                    reqEditLabels(label, pos);
                });
            }
        });
    }

    /**
     * The label is read at position before the request is sent, and that label is what
     * delLabelSuccess receives. On success the adapter row is removed with remove(position,
     * position). A retry calls this method again with the same position, so it rereads the list at
     * that index.
     */
    private void reqDelLabels(int position) {
        Label label = labelList.get(position);
        List<Label> labels = new ArrayList<>();
        labels.add(label);
        new Api(activity).delLabels(labels).subscribe(model -> {
            labelAdapter.remove(position, position);
            LogUtil.i("删除后：" + labelList.size());
            if (mListener != null) {
                mListener.delLabelSuccess(label);
            }
        }, throwable -> {
            if (throwable instanceof Fault) {
                AppUtils.checkCode(activity);
            } else {
                AppUtils.show(activity, throwable, () -> {
                    reqDelLabels(position);
                });
            }
        });

    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Implemented by the attaching context. labelClick receives the tapped label's punctuation
     * time, and delLabelSuccess receives the label after delLabels succeeds.
     */
    public interface OnFragmentInteractionListener {

        void labelClick(int itemTime);

        void delLabelSuccess(Label label);
    }
}

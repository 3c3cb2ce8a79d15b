/*
 * Shows the conference summary entries of one audio recording in a bottom sheet that stays at five
 * sixths of the screen height. The entries are fetched by audio id into the shared `list`, which
 * ConferenceSummaryAdapter also receives. Taps, drags, image changes, edits and deletes change
 * that list in place and then report to the host through OnFragmentInteractionListener. The tap
 * handlers call the listener without a null check, so setInteractionListener must run before the
 * user taps a row. listMode 2 is the edit mode, which saveEdit or cancelEdit ends by calling
 * changeMode(0, 0).
 */
package com.nortalix.jvc.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nortalix.common.base.BaseBottomSheetFragment;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.AudioContentBean;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.ConferenceSummary;
import com.nortalix.common.model.Transcribe;
import com.nortalix.common.util.AppUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.ConferenceSummaryAdapter;
import com.nortalix.jvc.databinding.FragmentRecordConferenceSummaryBinding;
import com.nortalix.jvc.util.ItemTouchCallBack;
import com.nortalix.lib_base.databinding.OnItemClickListener;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.lib_base.router.action.RecordAction;

public class RecordConferenceSummaryFragment extends BaseBottomSheetFragment {

    RecyclerView recyclerView;
    /**
     * Audio id used to request the summary list; initView restores it from the arguments.
     */
    int mAudioId;
    String uid;
    TextView tvCreateAt, tvDuration, tvAddress;
    ImageView ivCloud;
    TextView tvDoubleSpeak;
    ImageView playStartIv, playStopIv, ivSwitchSummary, ivClose;
    /**
     * Host callbacks, set through setInteractionListener and cleared again in onDetach.
     */
    OnFragmentInteractionListener mListener;
    ConferenceSummaryAdapter adapter;
    ConstraintLayout rlEdit, clHeader;
    /**
     * The same object is passed to the adapter's constructor, so refills, swaps and text updates
     * made here show up after the matching notify call.
     */
    List<ConferenceSummary> list = new ArrayList<>();
    AudioInfo audioInfo;
    TextView tvSave, tvEditTitle, tvCancel;
    /**
     * Held only for the host through isEdit and setEdit; no other code here reads or changes it.
     */
    boolean isEdit;
    /**
     * Flips on each repeated tap of the same row and resets to false when a different row is
     * tapped; the host gets the value from before the flip.
     */
    boolean isReClick = false;
    /**
     * Position of the last tapped row. It starts at -1, so the first tap never counts as a tap on
     * the same row.
     */
    int curSpeechIndex = -1;
    NestedScrollView nsv;
    /**
     * Set to false on the ticks of the timer that a drag starts, and back to true when that timer
     * finishes.
     */
    boolean autoScroll = true;
    /**
     * Only the latest timer is kept here; onDestroy cancels it.
     */
    CountDownTimer countDownTimer;
    /**
     * clickIndex is the row that refreshItem updates, set by onSelected or refreshItemById; curPos
     * is the row that reqDelById removes.
     */
    int clickIndex, curPos;
    /**
     * Sum of endAt minus beginAt over all entries, in milliseconds.
     */
    int totalTime;
    ItemTouchCallBack touchCallBack;
    /**
     * 2 means edit mode. In that mode a tap on a row also calls adapter.clickItem.
     */
    private int listMode;
    private FragmentRecordConferenceSummaryBinding binding;

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, the null-checked listener calls are skipped.
        if (mListener != null) {
            mListener = null;
        }
    }

    /**
     * The values also go into the arguments, so a sheet that the system recreates gets them back.
     * audioInfo must be non-null, because setTitleMsg, saveEdit and the delete calls read it.
     */
    public static RecordConferenceSummaryFragment getInstance(int audioId, String uid, AudioInfo audioInfo) {
        RecordConferenceSummaryFragment fragment = new RecordConferenceSummaryFragment();
        fragment.mAudioId = audioId;
        fragment.uid = uid;
        fragment.audioInfo = audioInfo;
        Bundle args = new Bundle();
        args.putInt("audioId", audioId);
        args.putString("uid", uid);
        args.putSerializable("audioInfo", audioInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // onStart casts this dialog to BottomSheetDialog, so the helper has to return one.
        return DialogUtils.getBottomSheetDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecordConferenceSummaryBinding.inflate(inflater, container, false);
        // The sheet's dialog has its own window, separate from the activity's, so both windows get
        // the same soft input mode.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        // The sheet shows the binding's views, which initView sets up.
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_conference_summary;
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onStart() {
        LogUtil.e("TAG", "onStart: ");
        super.onStart();
        // design_bottom_sheet is the Material container that holds the fragment's view inside
        // BottomSheetDialog.
        FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            //Remove default white background
            bottomSheet.setBackground(null);
            //Calculate the bottom sheet height
            int height = getPeekHeight();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // The container height equals the peek height, so the collapsed state already shows
            // the whole sheet.
            params.height = height;
            //Initialize the bottom sheet behavior
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            //Set the collapsed height of the bottom sheet
            behavior.setPeekHeight(getPeekHeight());
            //Callback to notify changes of the BottomSheet state.
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    //If the user starts dragging the bottom sheet, keep it collapsed
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        }
    }

    /**
     * 获得BottomSheet的高度
     * Get the height of the BottomSheet
     */
    protected int getPeekHeight() {
        //Get the screen height
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        //Leave the top sixth of the screen uncovered by the BottomSheet
        int showHeight = peekHeight / 6;
        // Integer math: on a 2400 px screen, 2400 / 6 = 400 and the result is 2000; on 1920 px it
        // is 1920 - 320 = 1600.
        return peekHeight - showHeight;
    }

    @Override
    public void initView() {
        // The arguments take priority over the fields set in getInstance. The int and string fall
        // back to the current field values, but audioInfo becomes null if its key is missing.
        if (getArguments() != null) {
            mAudioId = getArguments().getInt("audioId", mAudioId);
            uid = getArguments().getString("uid", uid);
            audioInfo = (AudioInfo) getArguments().getSerializable("audioInfo");
        }
        recyclerView = binding.recyclerview;
        tvCreateAt = binding.tvCreateAt;
        tvDuration = binding.tvDuration;
        tvAddress = binding.tvAudioAddress;
        ivCloud = binding.ivCloud;
        tvDoubleSpeak = binding.tvDoubleSpeak;
        playStartIv = binding.playStartIv;
        playStopIv = binding.playStopIv;
        ivSwitchSummary = binding.ivSwitchSummary;
        ivClose = binding.ivClose;
        rlEdit = binding.rlEdit;
        tvSave = binding.tvSave;
        tvEditTitle = binding.tvEditTitle;
        tvCancel = binding.tvCancel;
        clHeader = binding.clHeader;
        nsv = binding.nsv;
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        SimpleDividerItemDecoration simpleDividerItemDecoration = new SimpleDividerItemDecoration(activity, 30, 15, R.color.color_00);
        simpleDividerItemDecoration.setLastLineShow(true);
        recyclerView.addItemDecoration(simpleDividerItemDecoration);

        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        // A tap on rcv_imgs only passes the row's transId to the host. A tap on cl or tv_content
        // starts playback from that row.
        adapter = new ConferenceSummaryAdapter(list, activity, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (view.getId() == R.id.rcv_imgs) {
                    mListener.updateConferenceSummaryCurId(list.get(position).getVideoTransId());
                } else if (view.getId() == R.id.cl || view.getId() == R.id.tv_content) {
                    if (listMode == 2) {
                        adapter.clickItem(position);
                    }
                    // subList is a live view of list, so it is copied, keeping only rows whose
                    // showTypeId is 0. Example: five rows with types [0,1,0,0,1] and a tap on
                    // position 2 send rows 2 and 3.
                    List<ConferenceSummary> subList1 = list.subList(position, list.size());
                    List<ConferenceSummary> subList = new ArrayList<>();
                    for (ConferenceSummary conferenceSummary : subList1) {
                        if (conferenceSummary.getShowTypeId() == 0) {
                            subList.add(conferenceSummary);
                        }
                    }
                    // checkTime is always false here. isSamePos compares against the previous tap,
                    // and isReClick is passed before it is toggled below.
                    mListener.conferenceSummaryClick(subList, false, curSpeechIndex == position, isReClick);
                    // Trace: the first tap on row 3 sends (false, false). A second tap on row 3
                    // sends (true, false) and flips isReClick to true. A third tap sends (true,
                    // true) and flips it back to false.
                    if (curSpeechIndex == position) {
                        isReClick = !isReClick; //如果点击的还是同一条，则取反
                    } else {
                        isReClick = false;
                    }
                    curSpeechIndex = position;
                    // The adapter marks the playing row by transId, not by position.
                    adapter.setCurSpeakIndex(list.get(curSpeechIndex).getVideoTransId());
                }
            }
        });

        touchCallBack = new ItemTouchCallBack();
        touchCallBack.setOnItemTouchListener(adapter);
        //注意顺序，先绑定拖拽
        new ItemTouchHelper(touchCallBack).attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        // Child clicks repeat the row-tap logic above and add iv_edit. When AntiShake.check
        // reports true, the click is dropped.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(adapter)) {
                    return;
                }
                if (view.getId() == R.id.iv_edit) {
                    toEdit(position);
                } else if (view.getId() == R.id.cl || view.getId() == R.id.tv_content) {
                    if (listMode == 2) {
                        // The callback parameter named adapter hides the field, so the fragment's
                        // adapter is reached through the outer instance.
                        RecordConferenceSummaryFragment.this.adapter.clickItem(position);
                    }
                    List<ConferenceSummary> subList1 = list.subList(position, list.size());
                    List<ConferenceSummary> subList = new ArrayList<>();
                    for (ConferenceSummary conferenceSummary : subList1) {
                        if (conferenceSummary.getShowTypeId() == 0) {
                            subList.add(conferenceSummary);
                        }
                    }
                    mListener.conferenceSummaryClick(subList, false, curSpeechIndex == position, isReClick);
                    if (curSpeechIndex == position) {
                        isReClick = !isReClick; //如果点击的还是同一条，则取反
                    } else {
                        isReClick = false;
                    }
                    curSpeechIndex = position;
                    RecordConferenceSummaryFragment.this.adapter.setCurSpeakIndex(list.get(curSpeechIndex).getVideoTransId());
                }
            }
        });

        adapter.setOnItemSelectListener(new ConferenceSummaryAdapter.OnItemSelectListener() {
            @Override
            public void onSelected(int position) {
                // Saved so that a later refreshItem call writes the new text into this row.
                clickIndex = position;
                if (mListener != null) {
                    mListener.showSummaryItemPop(list.get(position), position, recyclerView);
                }
            }

            @Override
            public void onFinished() {
                // RecyclerView rejects notifyDataSetChanged during a layout pass, so in that case
                // the call is posted to run after the pass.
                if (recyclerView != null && recyclerView.isComputingLayout()) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                try {
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(list, i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(list, i, i - 1);
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    BaseAppUtils.sentryMessage(e);
                }

                try {
                    // The whole new order is sent as an array such as
                    // [{"transId":7},{"transId":3}], together with the first row's transId and
                    // videosId. The result and any error are ignored. On an empty list,
                    // list.get(0) throws, the catch swallows it and nothing is sent.
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("transId", list.get(i).getVideoTransId());
                        jsonArray.add(jsonObject);
                    }
                    new Api(activity)
                            .conferenceSummarySort(list.get(0).getVideoTransId(), list.get(0).getVideosId(), JSONObject.toJSONString(jsonArray))
                            .subscribe(
                                    (model) -> {

                                    },
                                    (e) -> {

                                    }
                            );
                } catch (Exception e) {

                }
            }
        });

        nsv.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a drag has an effect, which is to start the timer; the other
                // states are only logged.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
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

        // setTitleMsg shows the file duration first; refreshSummaryTime replaces it with the
        // summed entry time once the list loads.
        setTitleMsg();
        reqConferenceSummaryList();

        // cancel, unlike dismiss, also runs the dialog's cancel listeners.
        ivSwitchSummary.setOnClickListener(v -> {
            getDialog().cancel();
        });

        tvSave.setOnClickListener(v -> {
            saveEdit();
        });

        tvCancel.setOnClickListener(v -> {
            cancelEdit();
        });
    }

    /**
     * Leaves edit mode without sending anything; changeMode(0, 0) also tells the adapter to leave
     * edit mode.
     */
    private void cancelEdit() {
        KeyboardUtils.hideSoftInput(getDialog().getWindow());
        changeMode(0, 0);
    }

    /**
     * Edit mode ends first, then the adapter's edit data is read 500 ms later on the current
     * thread's looper, with the loading dialog shown. If nothing was edited, the loading dialog is
     * hidden and nothing is sent.
     */
    private void saveEdit() {
        KeyboardUtils.hideSoftInput(getDialog().getWindow());
        changeMode(0, 0);
        DialogUtils.showLoadingDialog(activity);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                List<AudioContentBean.DataBean> editData = getEditData();
                if (editData.size() == 0) {
                    DialogUtils.hideLoadingDialog();
                    return;
                }
                // The edits are sent together with the recording's id, so audioInfo must not be
                // null here.
                AudioContentBean audioContentBean = new AudioContentBean(audioInfo.getId(), editData);

                new Api(activity).mutiEditWithResult(audioContentBean).subscribe(
                        (list) -> {
                            DialogUtils.hideLoadingDialog();
                            if (mListener != null) {
                                mListener.refreshTransList(list);
                            }
                            for (int i = 0; i < RecordConferenceSummaryFragment.this.list.size(); i++) {
                                for (int j = 0; j < list.size(); j++) {
                                    if (RecordConferenceSummaryFragment.this.list.get(i).getVideoTransId() == list.get(j).getId()) {
                                        RecordConferenceSummaryFragment.this.list.get(i).setOnebest(list.get(j).getOnebest());
                                        RecordConferenceSummaryFragment.this.list.get(i).setTranslate(list.get(j).getTranslate());
                                        adapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        },
                        (e) -> {
                            DialogUtils.hideLoadingDialog();
                            // HttpException errors go to AppUtils.checkCode. Other errors are
                            // shown by AppUtils.show with a retry that runs the whole saveEdit
                            // again.
                            if (e instanceof HttpException) {
                                AppUtils.checkCode(activity);
                            } else {
                                AppUtils.show(activity, e, () -> {
                                    saveEdit();
                                });
                            }
                        }
                );
            }
        }, 500);
    }

    private void setTitleMsg() {
        // filetime is in milliseconds, so 95000 is passed on as 95 seconds.
        tvDuration.setText(DateUtil.numberToTimeWithCheck(audioInfo.getFiletime() / 1000));
        // addtime is parsed as UTC in the YYYY_MM_DD_T_T_HH_MM_SS pattern, moved to local time and
        // shown in the MM_DD_HH_MM pattern.
        tvCreateAt.setText(DateUtil.convertToCustomFormat(DateUtil.utc2Local(audioInfo.getAddtime(), DateUtil.YYYY_MM_DD_T_T_HH_MM_SS), DateUtil.YYYY_MM_DD_T_T_HH_MM_SS, DateUtil.MM_DD_HH_MM));
        if (BaseStringUtil.isStringEmpty(audioInfo.getSite())) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(audioInfo.getSite());
        }
        // The cloud icon appears only for recordings that are not stored locally.
        ivCloud.setVisibility(!audioInfo.isLocalAudio() ? View.VISIBLE : View.GONE);
    }

    private void startTimeCount() {
        // Runs for 3000 ms and ticks every 500 ms; autoScroll stays false on each tick and returns
        // to true when the run ends.
        countDownTimer = new CountDownTimer(3000, 500) {
            @Override
            public void onTick(long l) {
                autoScroll = false;
            }

            @Override
            public void onFinish() {
                autoScroll = true;
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from running after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void setInteractionListener(OnFragmentInteractionListener mListener) {
        this.mListener = mListener;
    }

    /*公共调取方法*/
    public void refreshListAfterChangeImgTag(int id, Transcribe.TagImgBean tagImgBean, boolean isAdd) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getVideoTransId() == id) {
                if (!isAdd) {
                    for (int j = 0; j < list.get(i).getImageList().size(); j++) {
                        if (((Transcribe.TagImgBean) list.get(i).getImageList().get(j)).getId() == tagImgBean.getId()) {
                            list.get(i).getImageList().remove(j);
                            break;
                        }
                    }
                } else {
                    list.get(i).getImageList().add(tagImgBean);
                }
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Removes the image with id imgId from the matching row. If that leaves the row with no images
     * and empty onebest text, the row is deleted on the server through reqDel; otherwise it is
     * only redrawn.
     */
    public void refreshListAfterChangeImgTagById(int id, int imgId) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getVideoTransId() == id) {
                for (int j = 0; j < list.get(i).getImageList().size(); j++) {
                    if (((Transcribe.TagImgBean) list.get(i).getImageList().get(j)).getId() == imgId) {
                        list.get(i).getImageList().remove(j);
                        break;
                    }
                }
                if (list.get(i).getImageList().size() == 0 && BaseStringUtil.isStringEmpty(list.get(i).getOnebest())) {
                    reqDel(i);
                } else {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Writes into the row last chosen by onSelected. The size check skips the update if the list
     * has shrunk below that index. Empty text also clears the translation.
     */
    public void refreshItem(String txt) {
        if (list.size() <= clickIndex) {
            return;
        }
        list.get(clickIndex).setOnebest(txt);
        if (BaseStringUtil.isStringEmpty(txt)) {
            list.get(clickIndex).setTranslate("");
        }
        adapter.notifyItemChanged(clickIndex);
    }

    /**
     * The last row with a matching transId wins. If no row matches, clickIndex keeps its earlier
     * value and that row is written instead.
     */
    public void refreshItemById(int id, String txt) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getVideoTransId() == id) {
                clickIndex = i;
            }
        }
        if (list.size() <= clickIndex) {
            return;
        }
        list.get(clickIndex).setOnebest(txt);
        if (BaseStringUtil.isStringEmpty(txt)) {
            list.get(clickIndex).setTranslate("");
        }
        adapter.notifyItemChanged(clickIndex);
    }

    public void clearSelect() {
        adapter.clearSelect();
    }

    /**
     * Marks the playing row by transId, as a tap does.
     */
    public void setCurSpeechId(int id) {
        adapter.setCurSpeakIndex(id);
    }

    /*公共调取方法*/
    public void reqConferenceSummaryList() {
        // The response refills the shared list in place, so the adapter and the host keep seeing
        // the same object. The adapter null check covers calls made before initView has created
        // it. Errors are handled as in saveEdit, with a retry that repeats the request.
        new Api(activity).conferenceSummaryListNew(mAudioId).subscribe(
                (list) -> {
                    this.list.clear();
                    this.list.addAll(list);
                    refreshSummaryTime();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (mListener != null) {
                        mListener.loadSuccess_ConferenceSummary(this.list);
                    }
                },
                (e) -> {
                    if (e instanceof HttpException) {
                        AppUtils.checkCode(activity);
                    } else {
                        AppUtils.show(activity, e, () -> reqConferenceSummaryList());
                    }
                }
        );
    }

    /**
     * 服务器调用
     */
    public void reqDel(int position) {
        // The entry is captured before the request so the host can be told which one was deleted.
        // The adapter then removes whatever sits at the captured position.
        ConferenceSummary conferenceSummary = list.get(position);
        new Api(activity).conferenceSummaryDelete(list.get(position).getVideoTransId(), audioInfo.getId()).subscribe(
                (model) -> {
                    adapter.remove(position);
                    refreshSummaryTime();
                    if (mListener != null) {
                        mListener.delConferenceSummarySuccess(conferenceSummary, adapter.getData());
                    }
                },
                (e) -> {
                    if (e instanceof HttpException) {
                        AppUtils.checkCode(activity);
                    } else {
                        AppUtils.show(activity, e, () -> {
                            reqDel(position);
                        });
                    }
                }
        );
    }

    /**
     * 服务器调用
     */
    public void reqDelById(int id) {
        // The last row with a matching transId sets curPos. The delete request uses id itself,
        // while the captured entry and the removal use curPos.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getVideoTransId() == id) {
                curPos = i;
            }
        }
        ConferenceSummary conferenceSummary = list.get(curPos);
        new Api(activity).conferenceSummaryDelete(id, audioInfo.getId()).subscribe(
                (model) -> {
                    adapter.remove(curPos);
                    refreshSummaryTime();
                    LogUtil.i("删除后：" + list.size());
                    if (mListener != null) {
                        mListener.delConferenceSummarySuccess(conferenceSummary, adapter.getData());
                    }
                },
                (e) -> {
                    if (e instanceof HttpException) {
                        AppUtils.checkCode(activity);
                    } else {
                        AppUtils.show(activity, e, () -> {
                            reqDelById(id);
                        });
                    }
                }
        );
    }

    private void refreshSummaryTime() {
        // Responses can arrive after the fragment is detached; the check skips the view update in
        // that case.
        if (!isAdded()) {
            return;
        }
        totalTime = 0;
        for (int i = 0; i < list.size(); i++) {
            // Example: entries 0–4000 and 5000–12500 sum to 11500 ms, shown as 11 seconds because
            // the division drops the remainder.
            totalTime += (list.get(i).getEndAt() - list.get(i).getBeginAt());
        }
        tvDuration.setText("" + DateUtil.numberToTimeWithCheck(totalTime / 1000));
    }

    /*公共调取方法*/
    public void changeMode(int list, int transId) {
        // The parameter named list is the mode and hides the field. In mode 2 the edit bar is
        // shown and the header becomes INVISIBLE, which keeps its space in the layout.
        listMode = list;
        if (list == 2) {
            rlEdit.setVisibility(View.VISIBLE);
            clHeader.setVisibility(View.INVISIBLE);
        } else {
            rlEdit.setVisibility(View.GONE);
            clHeader.setVisibility(View.VISIBLE);
        }
        adapter.changeMode(list, transId);
    }

    /*公共调取方法*/
    public boolean isEdit() {
        return isEdit;
    }

    /*公共调取方法*/
    public void setEdit(boolean edit) {
        this.isEdit = edit;
    }

    /*公共调取方法*/
    public List<AudioContentBean.DataBean> getEditData() {
        // These are the edits collected by the adapter, which saveEdit sends.
        return adapter.getEditData();
    }

    private void toEdit(int position) {
    }

    public interface OnFragmentInteractionListener {

        /**
         * Receives the tapped row and the following rows whose showTypeId is 0.
         */
        void conferenceSummaryClick(List<ConferenceSummary> list, boolean checkTime, boolean isSamePos, boolean isReClick);

        void conferenceSummaryClick(int videoTransId, int categoryId);

        /**
         * Receives the transcripts the server returned after a save.
         */
        void refreshTransList(List<Transcribe> transcribes);

        void updateConferenceSummaryCurId(int id);

        /**
         * The anchor passed from this class is always the RecyclerView.
         */
        void showSummaryItemPop(ConferenceSummary conferenceSummary, int clickIndex, View anchorView);

        /**
         * Receives the fragment's own list object, which later refreshes change in place.
         */
        void loadSuccess_ConferenceSummary(List<ConferenceSummary> conferenceSummaryList);

        /**
         * Receives the deleted entry and the adapter's data after the removal.
         */
        void delConferenceSummarySuccess(ConferenceSummary conferenceSummary, List<ConferenceSummary> list);
    }
}

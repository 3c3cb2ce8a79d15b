/*
 * Shows a bottom-sheet chat about one recording: an optional summary row plus question/answer rows
 * loaded from the server, new questions answered by a streaming AI generator in the view model,
 * and in-place editing and deletion of rows. Setup runs as two ordered tasks on a single-thread
 * executor (create Api, fetch transcript and token, then load summary and chat list), while RxJava
 * subscribers write results into chatList and notify the adapter. Streamed text is typed out by
 * loadText through RecyclerView posts, and mHandler re-polls the summary or chat list every 3
 * seconds while the server has nothing yet. chatList is shared by the adapter, the swipe callback,
 * streaming and deletion; the last row is always the one a running question writes into.
 * Dismissing stops polling, cancels the HTTP call and shuts the executor down.
 */
package com.nortalix.jvc.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.AiChatBean;
import com.nortalix.common.model.AiChatDelBean;
import com.nortalix.common.model.AiRecordTxt;
import com.nortalix.common.model.AiScene;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.SimpleAudioInfo;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.view.WrapContentLinearLayoutManager;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.AiChatAdapter;
import com.nortalix.jvc.adapter.SelectedAudioNameListAdapter;
import com.nortalix.jvc.databinding.FragmentAiSummaryBinding;
import com.nortalix.jvc.vm.AiSummaryVM;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SaveLogHelper;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.memo.http.MemoApi;
import com.nortalix.memo.model.Memo;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.lib_base.router.action.MainAction;

public class AiSummaryFragment extends BottomSheetDialogFragment implements OnViewClickListener {

    /**
     * Inflated in onCreateView; every UI update in this class goes through it.
     */
    FragmentAiSummaryBinding mBinding;
    /**
     * Created in onCreateView when null, and shut down and nulled in onDismiss, so reopening the
     * view builds a fresh one; setup tasks and transcript-based generation are queued on it.
     */
    private ExecutorService mExecutor;
    /**
     * Assigned inside the first executor task, so code that uses it depends on that task having
     * already run.
     */
    private Api api;
    private AiSummaryVM vm;
    /**
     * Only read in onDismiss: cancelled there and, if it had executed, the server's summary status
     * for mAudioId is reset.
     */
    private Call call;

    /**
     * Taken from the AUDIO_ID argument (default 0) or setAudioId; sent with every server call and
     * used to spot the current recording in file selections.
     */
    private int mAudioId;
    AudioSelectFragment mAudioSelectFragment;
    /**
     * True after editAiSummary and reset in onDestroyView; setTvStatus maps it to the Finish
     * button.
     */
    private boolean isEditStatus = false;
    private String audioTitle;
    /**
     * Stays false until the second setup task has started both loads, so tab selections made while
     * the tabs are being built don't ask a question.
     */
    private boolean isUserClick = false;
    /**
     * Set in onEditClick and cleared in clearEdit; while true the keyboard listener also subtracts
     * the input bar height and the focus listener keeps the tabs hidden.
     */
    private boolean isDoEdit = false;//是否正在编辑
    /**
     * 1 by default; 2 hides the generate button and topic tabs, and several places show the tab
     * bar only when this is 1.
     */
    private int recordType = 1;
    private AiChatAdapter adapter;
    /**
     * Rows shown by the adapter; index 0 may hold originalSummary (id 0), and the last row is the
     * one streaming answers, stop and error handling act on.
     */
    private List<AiChatBean> chatList;

    /**
     * -1 means no edit in progress; editAiChat rejects values below 0 and matches this value
     * against row ids in chatList and originChatList.
     */
    private int editId = -1;
    private SelectedAudioNameListAdapter mSelectedAudioNameListAdapter;
    /**
     * Id 0, type 1; re-added at index 0 whenever the full chat list is reloaded so it stays first.
     */
    private AiChatBean originalSummary;//AI总结内容
    /**
     * Recordings picked in AudioSelectFragment; more than one entry switches a question to
     * fetching every transcript, and onFinish trims it back to at most the current recording.
     */
    private List<SimpleAudioInfo> selectedFilesList;

    /**
     * Transcript of the current recording, supplied by setAudioTxt or fetched by getOriginTxt;
     * cleared in onDismiss so the next open refetches it.
     */
    private String audioTxt;
    /**
     * Counts loadText steps so the list scrolls only every fourth character.
     */
    private int bottomCount = 0;
    /**
     * Number of characters of streamResult already shown; reset to 1 at the start of each
     * generation and kept across loadText restarts.
     */
    private int streamIndex = 1;
    /**
     * Latest text delivered by the generator, treated as the whole answer so far.
     */
    private String streamResult = "";
    /**
     * Guards the loadText chain so only one self-reposting loop runs; cleared by generateError,
     * loadFinish and when the loop catches up.
     */
    private boolean isLoadTextRunning = false;

    /**
     * False while the generator is running; loadText restores the idle UI only once onFinish has
     * set it back to true.
     */
    private boolean isAiStop = true;

    /**
     * Raw server rows, including ones with both fields empty; its size plus one is the start index
     * for incremental fetches.
     */
    private List<AiChatBean> originChatList;

    /**
     * Counts empty incremental polls; mHandler gives up with generateError(null) once it exceeds
     * 5, and sendAiChatImage resets it.
     */
    private int queryCount = 0;

    /**
     * Post-decremented for each local placeholder row, giving -1, -2, …, so unsaved rows never
     * clash with the summary (0) or server rows (positive).
     */
    private int dynamicChatId = -1;//本地动态生成ID,递减
    /**
     * Detached during generation and editing so swipes can't mark rows, and reattached when those
     * end.
     */
    private ItemTouchHelper itemTouchHelper;
    private static final String RECORD_TYPE = "recordType";
    private static final String AUDIO_ID = "audioId";
    /**
     * Kept so onDestroyView can remove the same listener from the same view tree.
     */
    private View keyboardRootView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * Returns a fragment with no arguments, so recordType stays 1 and mAudioId stays 0 unless the
     * setters below are called before showing.
     */
    public static AiSummaryFragment getInstance() {
        AiSummaryFragment fragment = new AiSummaryFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; missing keys fall back to type 1 and audio id 0.
        if (getArguments() != null) {
            recordType = getArguments().getInt(RECORD_TYPE, 1);
            mAudioId = getArguments().getInt(AUDIO_ID, 0);
        }
    }

    /**
     * Builds the whole screen: ViewModel, setup tasks, list with swipe marking, input watchers and
     * keyboard observer, then queues the initial loads.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both the activity and dialog windows resize for the keyboard, which is what lets the
        // global-layout listener measure the keyboard from the visible frame.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        requireDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // ViewModel scoped to this fragment; a positive loadLast value triggers an incremental
        // chat fetch.
        vm = new ViewModelProvider(this).get(AiSummaryVM.class);
        vm.loadLast.observe(this, integer -> {
            if (integer > 0) {
                getAiChatList(false);
            }
        });
        // The single-thread executor runs the setup tasks in submit order. This task creates
        // api before the task submitted further down uses it. A pool with more
        // threads would let them race.
        if (mExecutor == null)
            mExecutor = Executors.newSingleThreadExecutor();
        // Created before the adapter gets it; later code only mutates this list in place and then
        // notifies the adapter.
        chatList = new ArrayList<>();
        // First setup task: the transcript is fetched only when setAudioTxt didn't provide one,
        // then the token load fills the topic tabs.
        mExecutor.submit(() -> {
            api = new Api(getContext());
            if (TextUtils.isEmpty(audioTxt)) {
                getOriginTxt();
            }
            getAiToken();
        });

        mBinding = FragmentAiSummaryBinding.inflate(inflater, container, false);
        mBinding.setClickListener(this);
        // Type 2 has no recording selection or topic tabs.
        if (recordType == 2) {
            mBinding.ivGenerateOperate.setVisibility(View.GONE);
            mBinding.tabTopics.setVisibility(View.GONE);
        }
        LinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(mLayoutManager);
        // Swipe threshold and escape velocity are Integer.MAX_VALUE, so a swipe can't complete and
        // onSwiped stays empty; the row springs back and clearView, run when the gesture ends,
        // toggles the deletion mark instead.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return true;
            }

            @Override
            public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
                return Integer.MAX_VALUE;
            }

            @Override
            public float getSwipeEscapeVelocity(float mDefaultValue) {
                return Integer.MAX_VALUE;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // In delete mode a swipe toggles a row: a non-zero mark is reset to 0, an unmarked
                // row gets 3 (question and answer) unless adapter.isMaxDelete(2) refuses it.
                if (adapter.delMode) {
                    int id = chatList.get(viewHolder.getLayoutPosition()).getId();
                    if (adapter.deleteMap.get(id) != null && !Objects.equals(adapter.deleteMap.get(id), 0)) {
                        adapter.deleteMap.put(id, 0);
                        adapter.notifyItemChanged(viewHolder.getLayoutPosition());
                    } else {
                        if (adapter.isMaxDelete(2)) {//超过2条
                            return;
                        }
                        adapter.deleteMap.put(id, 3);
                        adapter.notifyItemChanged(viewHolder.getLayoutPosition());
                    }

                    // Marks are summed; a total of 0 means nothing is marked and delete mode ends.
                    // Example: {5:3, 7:0} sums to 3 and stays; {5:0} sums to 0 and exits.
                    int count = 0;
                    for (Map.Entry<Integer, Integer> item : adapter.deleteMap.entrySet()) {
                        if (item.getValue() != null) {
                            count += item.getValue();
                        }
                    }
                    if (count == 0) {
                        changeDelMode(false);
                    }

                } else {
                    // changeDelMode(true) clears the map first, so the swiped row becomes the only
                    // mark.
                    changeDelMode(true);
                    AiChatBean bean = chatList.get(viewHolder.getLayoutPosition());
                    adapter.deleteMap.put(bean.getId(), 3);
                    adapter.notifyItemChanged(viewHolder.getLayoutPosition());
                }
            }
        });
        itemTouchHelper.attachToRecyclerView(mBinding.recyclerview);
        selectedFilesList = new ArrayList<>();
        // The adapter draws chatList; every structural change below is followed by a notify call
        // on it.
        adapter = new AiChatAdapter(getActivity(), R.layout.item_ai_chat);
        adapter.setmDate(chatList);
        adapter.setAiChatClickListener(new AiChatAdapter.AiChatClickListener() {
            // Starts editing an answer: hides tabs, detaches swiping so horizontal drags don't
            // interfere with the text, stores the passed value as editId and shows Finish.
            @Override
            public void onEditClick(int position, EditText editText) {
                isDoEdit = true;
                mBinding.tabTopics.setVisibility(View.GONE);
                itemTouchHelper.attachToRecyclerView(null);
                currentEdit(position);
                editAiSummary();
                if (adapter.editTxt != null)
                    KeyboardUtils.showSoftInput(adapter.editTxt, 1);
            }

            // Re-asks a row after vm.aiChatCheck passes; a file list of more than one entry
            // replaces the selection, and a non-null background marks a help-style question that
            // is resent with help set.
            @Override
            public void onRefreshClick(String question, String background, int type, List<SimpleAudioInfo> fileList) {
                vm.aiChatCheck(new AiSummaryVM.AiCheckCallback() {
                    @Override
                    public void onCheck(boolean isSuccess) {
                        if (isSuccess) {
                            if (fileList != null && fileList.size() > 1) {
                                selectedFilesList = fileList;
                            }
                            if (background == null) {
                                queryStreamAiChat(question, type);
                            } else {
                                queryStreamAiChat(background, type, true);
                            }
                        } else {
                            // A failed check shows the guide when nothing is listed and lets
                            // updatePro stop generation and offer membership.
                            if (chatList.isEmpty()) {
                                mBinding.clGuide.setVisibility(View.VISIBLE);
                            }
                            updatePro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        generateError(e);
                        if (chatList.isEmpty()) {
                            mBinding.clGuide.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            // Only server rows (id > 0) qualify; the answer edit is saved first, then the to-do
            // text is added as a memo.
            @Override
            public void onChangeTodo(int id, String answer, String memoTxt) {
                if (id <= 0) return;
                editId = id;
                editAiChat(true, answer);
                addMemo(memoTxt);
            }

            @Override
            public void onExitDelete() {

                changeDelMode(false);
            }
        });
        mBinding.recyclerview.setAdapter(adapter);
        // A finger-down anywhere in the list hides the keyboard and clears the input's focus;
        // returning false lets the touch reach the rows.
        mBinding.recyclerview.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN && mBinding.etAi.hasFocus()) {
                    KeyboardUtils.hideSoftInput(mBinding.etAi);
                    mBinding.etAi.clearFocus();
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // A change duration of 0 stops every streaming notifyItemChanged from crossfading the row.
        if (mBinding.recyclerview.getItemAnimator() != null)
            mBinding.recyclerview.getItemAnimator().setChangeDuration(0);
        initKeyboardObserver();
        mBinding.setIsBigText(false);
        mBinding.setIsAsking(false);
        mBinding.ivStop.setVisibility(View.GONE);

        mBinding.etAi.setOnFocusChangeListener((v, hasFocus) -> {
            // Gaining focus while an edit is pending (editId > 0) saves that edit before the user
            // types a question.
            if (hasFocus && editId > 0) {
                editAiChat(true, adapter.getEditTxt());
            }
            // Tabs stay hidden while the input has focus, a question is running or an answer is
            // being edited.
            if (recordType == 1)
                mBinding.tabTopics.setVisibility(hasFocus || mBinding.getIsAsking() || isDoEdit ? View.GONE : View.VISIBLE);
        });
        mBinding.etAi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // One send button belongs to the small input and one to the large one; both show
                // only for non-empty text.
                mBinding.ivSend.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                mBinding.ivSendDuplicate.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);

                // ivMax appears once the text wraps past 2 lines and hides when it drops below 3;
                // the visibility checks skip redundant updates.
                if (mBinding.etAi.getLineCount() > 2 && mBinding.ivMax.getVisibility() == View.GONE) {
                    mBinding.ivMax.setVisibility(View.VISIBLE);
                } else if (mBinding.etAi.getLineCount() < 3 && mBinding.ivMax.getVisibility() == View.VISIBLE) {
                    mBinding.ivMax.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.setIsLarge(false);
        // Second setup task, queued after the first so api already exists: load the summary, then
        // either the chat list with a requested question or the full list.
        mExecutor.submit(() -> {
            getAiSummaryDetail();
            if (getArguments() != null) {
                String question = getArguments().getString("question", "");
                LogUtil.d("AiSummaryFragment", question);
                if (!TextUtils.isEmpty(question)) {
                    getAiChatListWithQuestion(question);
                } else
                    getAiChatList(true);
            } else {
                getAiChatList(true);
            }

            // Set once both loads have been started, so only later tab selections count as user
            // clicks.
            isUserClick = true;
        });
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast relies on onCreateDialog returning a BottomSheetDialog; a ClassCastException
        // follows otherwise.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        dialog.setCancelable(true);
        BottomSheetBehavior<FrameLayout> behavior;
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(com.nortalix.jvc.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackground(null);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // Sheet height and peek height both come from getPeekHeight, so the sheet opens almost
            // full-screen.
            layoutParams.height = getPeekHeight();
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getPeekHeight());
        }
    }

    @Override
    public void onDestroyView() {
        isEditStatus = false;
        // Removed here because the listener reaches into mBinding, which belongs to this view.
        if (keyboardRootView != null && keyboardLayoutListener != null) {
            keyboardRootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Counterpart of every vm.queueDispose call in this class.
        vm.clearDispose();
        super.onDestroy();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return DialogUtils.getBottomSheetDialog(getContext());
    }

    /**
     * Tear-down order: clear the selection, drop pending polls, cancel the HTTP call, reset server
     * status if it had run, stop the executor and forget the transcript.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        LogUtil.d("onDismiss");
        if (selectedFilesList != null) {
            selectedFilesList.clear();
        }
        // Removes both summary and chat polls so no retry runs after dismissal.
        mHandler.removeCallbacksAndMessages(null);
        if (call != null) {
            call.cancel();
        }

        if (call != null && call.isExecuted()) {
            Disposable disposable = api.cleanAiSummaryStatus(mAudioId)
                    .subscribe(result -> {

                    });
            vm.queueDispose(disposable);

            call = null;
        }
        if (mExecutor != null) {
            // shutdownNow interrupts a running task and drops queued ones; nulling lets
            // onCreateView create a new executor.
            mExecutor.shutdownNow();
            mExecutor = null;
        }
        audioTxt = null;
        super.onDismiss(dialog);
    }

    @Override
    public void onViewClick(View view) {
        // Clicks are dropped whenever AntiShake.check(this) returns true.
        if (AntiShake.check(this)) return;
        int id = view.getId();
        if (id == mBinding.tvReport.getId()) {
            reportProblem();
            return;
        }
        if (id == mBinding.tvFinish.getId()) {
            editAiChat(true, adapter.getEditTxt());
            return;
        }
        if (id == mBinding.tvExit.getId()) {
            changeDelMode(false);
            return;
        }
        if (id == mBinding.itemDelete.getId()) {
            deleteChat();
            return;
        }
        if (id == mBinding.ivGenerateOperate.getId()) {
            showAudioSelectFrag();
            return;
        }
        // The question is read and the input emptied before the check, so the box clears at once;
        // a failed check shows the guide on an empty list and calls updatePro.
        if (id == mBinding.ivSend.getId() || id == mBinding.ivSendDuplicate.getId()) {
            String question = mBinding.getQuestion();
            if (TextUtils.isEmpty(question)) {
                ToastUtil.showShort(R.string.please_enter_your_question);
                return;
            }
            mBinding.setQuestion("");
            mBinding.setIsBigText(false);
            vm.aiChatCheck(new AiSummaryVM.AiCheckCallback() {
                @Override
                public void onCheck(boolean isSuccess) {

                    if (isSuccess) {
                        queryStreamAiChat(question);
                    } else {
                        if (chatList.isEmpty()) {
                            mBinding.clGuide.setVisibility(View.VISIBLE);
                        }
                        updatePro();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    generateError(e);
                    if (chatList.isEmpty()) {
                        mBinding.clGuide.setVisibility(View.VISIBLE);
                    }
                }
            });
            return;
        }
        // ivMax and ivMin swap between the small etAi and the large etAiDuplicate; with the
        // keyboard open, focus moves to the shown field with the cursor at the end, otherwise the
        // keyboard stays hidden.
        if (id == mBinding.ivMax.getId()) {
            mBinding.setIsBigText(true);
            if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                KeyboardUtils.showSoftInput(mBinding.etAiDuplicate);
                mBinding.etAiDuplicate.setSelection(mBinding.getQuestion().length());
            } else {
                KeyboardUtils.hideSoftInput(mBinding.etAi);
            }
        } else if (id == mBinding.ivMin.getId()) {
            mBinding.setIsBigText(false);
            if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                KeyboardUtils.showSoftInput(mBinding.etAi);
                mBinding.etAi.setSelection(mBinding.getQuestion().length());
            } else {
                KeyboardUtils.hideSoftInput(mBinding.etAiDuplicate);
            }
        } else if (id == mBinding.ivStop.getId()) {
            // Stopping drops the last row (the pending question) and resets the UI through
            // generateError with the same literal that generateError checks to skip its toast.
            vm.stopGenerate();
            if (!chatList.isEmpty()) {
                chatList.remove(chatList.size() - 1);
            }
            generateError(new Throwable("用户取消"));

        }
    }

    public void setAudioId(int mAudioId) {
        this.mAudioId = mAudioId;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public void setRunningAi(boolean isRunning) {
    }


    /**
     * Supplying the transcript here, before onCreateView, skips the getOriginTxt request.
     */
    public void setAudioTxt(String audioTxt) {
        this.audioTxt = audioTxt;
    }

    /**
     * Sizes two spacer views to the keyboard height on every global layout. Example: root 2400 px,
     * visible bottom 1500 px gives 900; minus a 120 px tab bar gives 780; while editing the input
     * bar height and its bottom margin are also subtracted; negative results become 0.
     */
    private void initKeyboardObserver() {
        final View rootView = requireActivity().findViewById(android.R.id.content).getRootView();
        keyboardRootView = rootView;
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Reused across callbacks instead of allocating a Rect per layout.
            private final Rect r = new Rect();

            @Override
            public void onGlobalLayout() {

                int keyboardHeight;
                rootView.getWindowVisibleDisplayFrame(r);
                keyboardHeight = rootView.getRootView().getHeight() - r.bottom;
                if (keyboardHeight > 0) {
                    keyboardHeight = keyboardHeight - mBinding.tabTopics.getLayoutParams().height;
                    if (isDoEdit) {
                        keyboardHeight = keyboardHeight - mBinding.rlAi.getMeasuredHeight() - ((ConstraintLayout.LayoutParams) mBinding.rlAi.getLayoutParams()).bottomMargin;
                    }
                } else {
                    // With the keyboard closed the tabs come back for type 1, except while an
                    // answer edit is pending.
                    if (recordType == 1 && editId <= 0) {
                        mBinding.tabTopics.setVisibility(View.VISIBLE);
                    }
                }
                if (keyboardHeight < 0) {
                    keyboardHeight = 0;
                }
                ViewGroup.LayoutParams layoutParams = mBinding.vHolderDuplicate.getLayoutParams();
                layoutParams.height = keyboardHeight;
                // The params are applied again in a post so the new height is set after the
                // current layout pass.
                mBinding.rl.post(() -> {
                    mBinding.vHolderDuplicate.setLayoutParams(layoutParams);
                    mBinding.rl.postInvalidateOnAnimation();
                });
                ViewGroup.LayoutParams layoutParams2 = mBinding.vHolder.getLayoutParams();
                // vHolder is kept at least 1 px high even with no keyboard.
                layoutParams2.height = keyboardHeight == 0 ? 1 : keyboardHeight;
                mBinding.vHolder.setLayoutParams(layoutParams2);
                mBinding.rl.post(() -> {
                    mBinding.vHolder.setLayoutParams(layoutParams2);
                    mBinding.rl.postInvalidateOnAnimation();
                });
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * A -10000 offset pushes the last row's top far above the viewport, so the end of a tall row
     * stays in view.
     */
    private void scrollToBottom() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.recyclerview.getLayoutManager();
        linearLayoutManager.scrollToPositionWithOffset(chatList.size() - 1, -10000);
    }

    /**
     * Rebuilds chatList from the server (summary first, rows with both fields empty skipped), then
     * scrolls to the first row whose background contains the question; with no match the question
     * is asked as a help question after the check.
     */
    private void getAiChatListWithQuestion(String question) {
        Disposable disposable = api.getAiChatList(mAudioId)
                .subscribe(result -> {
                    // The summary may have been inserted before this result; clearing and
                    // re-adding keeps it at index 0.
                    if (!chatList.isEmpty()) {
                        chatList.clear();
                        if (originalSummary != null) {
                            chatList.add(originalSummary);
                        }
                    }
                    if (!result.isEmpty()) {
                        mBinding.clGuide.setVisibility(View.GONE);
                        for (AiChatBean chatBean : result) {
                            if (TextUtils.isEmpty(chatBean.getQuestion()) && TextUtils.isEmpty(chatBean.getAnswer()))
                                continue;
                            chatList.add(chatBean);
                        }
                        // The list is hidden while it jumps to the bottom and shown 50 ms later so
                        // the jump isn't seen.
                        mBinding.recyclerview.setVisibility(View.INVISIBLE);
                        adapter.notifyDataSetChanged();
                        scrollToBottom();
                        mBinding.recyclerview.postDelayed(() -> mBinding.recyclerview.setVisibility(View.VISIBLE), 50);
                    }
                    originChatList = result;
                    if (!TextUtils.isEmpty(question)) {//有问题
                        if (!chatList.isEmpty()) {
                            for (int i = 0; i < chatList.size(); i++) {
                                AiChatBean chatBean = chatList.get(i);
                                if (chatBean.getBackground().contains(question)) {
                                    mBinding.recyclerview.smoothScrollToPosition(i);
                                    return;
                                }
                            }
                        }
                        vm.aiChatCheck(new AiSummaryVM.AiCheckCallback() {
                            @Override
                            public void onCheck(boolean isSuccess) {
                                if (isSuccess) {
                                    queryStreamAiChat(question, 1, true);
                                } else {
                                    if (result.isEmpty()) {
                                        mBinding.clGuide.setVisibility(View.VISIBLE);
                                    }
                                    updatePro();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                generateError(e);
                                if (result.isEmpty()) {
                                    mBinding.clGuide.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                });
        vm.queueDispose(disposable);
    }

    /**
     * all=true reloads everything and records in deleteMap which parts are already gone; all=false
     * fetches only rows after originChatList and polls again when none are ready.
     */
    private void getAiChatList(boolean all) {
        Disposable disposable;
        if (all) {
            disposable = api.getAiChatList(mAudioId)
                    .subscribe(result -> {
                        if (!chatList.isEmpty()) {
                            chatList.clear();
                            if (originalSummary != null) {
                                chatList.add(originalSummary);
                            }
                        }
                        originChatList = result;

                        // Marks add up per row: empty question 1, empty answer 2, both 3. Example:
                        // a row with only an empty answer gets 2; a row with both empty gets 3 and
                        // is skipped.
                        for (AiChatBean chatBean : result) {
                            int isDelete = 0;
                            if (TextUtils.isEmpty(chatBean.getQuestion())) {
                                isDelete = 1;
                                adapter.deleteMap.put(chatBean.getId(), 1);
                            }
                            if (TextUtils.isEmpty(chatBean.getAnswer())) {
                                isDelete += 2;
                                adapter.deleteMap.put(chatBean.getId(), isDelete);
                            }
                            if (TextUtils.isEmpty(chatBean.getQuestion()) && TextUtils.isEmpty(chatBean.getAnswer()))
                                continue;
                            chatList.add(chatBean);
                        }

                        adapter.notifyDataSetChanged();
                        if (!chatList.isEmpty())
                            mBinding.clGuide.setVisibility(View.GONE);
                        scrollToBottom();
                    });
        } else {
            if (originChatList == null)
                originChatList = new ArrayList<>();
            // Example: with 6 rows already in originChatList the request starts at 7.
            disposable = api.getAiChatList(mAudioId, originChatList.size() + 1)
                    .subscribe(result -> {
                        // Nothing saved yet: keep only this poll pending and retry in 3 seconds
                        // through mHandler, which counts the attempts.
                        if (result.isEmpty()) {
                            mHandler.removeCallbacksAndMessages(null);
                            Message message = new Message();
                            message.what = Constant.AI_CHAT_PROGRESS;
                            mHandler.sendMessageDelayed(message, 3000);
                        } else {
                            if (recordType == 1 && !isLoadTextRunning)
                                mBinding.tabTopics.setVisibility(View.VISIBLE);
                            if (originChatList == null)
                                originChatList = new ArrayList<>();
                            originChatList.addAll(result);
                            // The trailing row with id < 0 is the local placeholder for the
                            // pending question. It is dropped because the server now returns the
                            // saved row.
                            if (chatList.get(chatList.size() - 1).getId() < 0) {
                                chatList.remove(chatList.size() - 1);
                            }
                            for (AiChatBean chatBean : result) {
                                if (TextUtils.isEmpty(chatBean.getQuestion()) && TextUtils.isEmpty(chatBean.getAnswer()))
                                    continue;
                                chatList.add(chatBean);
                            }
                            // A type 3 row (the image path through sendAiChatImage, which shows no
                            // stop button) ends the asking state here because no typing runs for
                            // it.
                            if (result.get(result.size() - 1).getType() == 3) {
                                loadFinish();
                            }
                            adapter.notifyDataSetChanged();
                            if (!chatList.isEmpty())
                                mBinding.clGuide.setVisibility(View.GONE);
                            scrollToBottom();
                        }
                    });
        }
        vm.queueDispose(disposable);
    }

    /**
     * Needs a non-negative editId and non-empty text, otherwise only an error toast. Unchanged
     * text just leaves edit mode; changed text is written into chatList and originChatList, then
     * sent, and on success swiping returns and, when isEdit, the edit state is cleared.
     */
    private void editAiChat(boolean isEdit, String newTxt) {
        LogUtil.d("fragment", "answer:" + newTxt);
        LogUtil.d("fragment", "originTxt:" + adapter.originTxt);
        LogUtil.d("fragment", "editId:" + editId);
        if (editId < 0 || TextUtils.isEmpty(newTxt)) {
            generateError(new Exception("未获取到回答内容"));
            return;
        }
        mBinding.tvFinish.setVisibility(View.GONE);
        if (adapter.editTxt != null)
            KeyboardUtils.hideSoftInput(adapter.editTxt);
        // With no original text recorded, the local lists aren't updated but the change is still
        // sent.
        if (adapter.originTxt != null)
            if (adapter.originTxt.equals(newTxt)) {
                clearEdit();
                itemTouchHelper.attachToRecyclerView(mBinding.recyclerview);
                return;
            } else {
                for (AiChatBean chatBean : chatList) {
                    if (chatBean.getId() == editId) {
                        chatBean.setAnswer(newTxt);
                        break;
                    }
                }
                for (AiChatBean chatBean : originChatList) {
                    if (chatBean.getId() == editId) {
                        chatBean.setAnswer(newTxt);
                        break;
                    }
                }
            }
        Disposable disposable = api.editAiChat(mAudioId, editId, newTxt)
                .subscribe(model -> {
                    itemTouchHelper.attachToRecyclerView(mBinding.recyclerview);
                    if (isEdit) {
                        clearEdit();
                    }
                });
        vm.queueDispose(disposable);
    }

    /**
     * Opens the recording picker, reusing the instance until a multi-recording choice is made; the
     * listener rebuilds selectedFilesList, puts the current recording first when missing, and
     * shows removable chips only for more than one entry.
     */
    private void showAudioSelectFrag() {
        if (mAudioSelectFragment == null) {
            mAudioSelectFragment = AudioSelectFragment.getInstance();
        }
        mAudioSelectFragment.setCurId(mAudioId);
        mAudioSelectFragment.setmOnAudioSelectListener(selObj -> {
            selectedFilesList = new ArrayList<>();
            selectedFilesList.addAll(filterParams(selObj));
            boolean isContainCurrent = false;
            for (SimpleAudioInfo item : selectedFilesList) {
                if (item.getAudioId() == mAudioId) {
                    isContainCurrent = true;
                    break;
                }
            }
            if (!isContainCurrent) {
                selectedFilesList.add(0, new SimpleAudioInfo(audioTitle, mAudioId));
            }
            // Only the current recording is selected, so the chips are hidden and the picker
            // instance kept.
            if (selectedFilesList.size() == 1) {
                mBinding.rcvAudios.setVisibility(View.GONE);
                return;
            }
            mBinding.rcvAudios.setVisibility(View.VISIBLE);
            if (mSelectedAudioNameListAdapter == null) {
                mSelectedAudioNameListAdapter = new SelectedAudioNameListAdapter(getActivity(), R.layout.item_added_audio_list);
            }
            mSelectedAudioNameListAdapter.setIsShowType(false);
            mSelectedAudioNameListAdapter.setmDate(selectedFilesList);
            mSelectedAudioNameListAdapter.isShowFooter(false);
            // Tapping a chip removes that recording; dropping to a single entry hides the chips
            // again.
            mSelectedAudioNameListAdapter.setOnItemClickListener((view, position) -> {
                selectedFilesList.remove(position);
                mSelectedAudioNameListAdapter.setmDate(selectedFilesList);
                if (selectedFilesList.size() == 1) {
                    mBinding.rcvAudios.setVisibility(View.GONE);
                }
            });
            mBinding.rcvAudios.setLayoutManager(new LinearLayoutManager(getActivity()));
            mBinding.rcvAudios.setAdapter(mSelectedAudioNameListAdapter);
            // Cleared so the next open creates a new picker.
            mAudioSelectFragment = null;
        });

        if (!mAudioSelectFragment.isAdded()) {
            mAudioSelectFragment.show(getChildFragmentManager(), "myDataFragment");
        }
    }

    private List<SimpleAudioInfo> filterParams(List<AudioInfo> audioInfoList) {
        List<SimpleAudioInfo> list = new ArrayList<>();
        for (AudioInfo info : audioInfoList) {
            list.add(new SimpleAudioInfo(info.getTitle(), info.getId()));
        }
        return list;
    }

    /**
     * Screen height in pixels minus 80; for example 2400 gives 2320.
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight - 80;
    }


    /**
     * Status 0 means the summary isn't ready: any pending message is replaced by a summary poll in
     * 3 seconds. Otherwise a summary row (id 0, type 1, fixed prompt as question, detail as
     * answer) is inserted at the top.
     */
    private void getAiSummaryDetail() {
        Disposable disposable = api.getAiSummaryDetail(mAudioId)
                .subscribe(result -> {
                    if (result.getStatus() == 0) {
                        // removeCallbacksAndMessages(null) clears every pending message, chat
                        // polls included.
                        mHandler.removeCallbacksAndMessages(null);
                        Message message = new Message();
                        message.what = Constant.AI_SUMMARY_PROGRESS;
                        mHandler.sendMessageDelayed(message, 3000);
                    } else {
                        mBinding.clGuide.setVisibility(View.GONE);
                        originalSummary = new AiChatBean(0, result.getAudioId(), 1, getString(R.string.generate_a_summary_for_me), "", result.getDetail(), selectedFilesList);
                        originalSummary.setStatus(1);
                        chatList.add(0, originalSummary);
                        adapter.notifyItemInserted(0);
                    }
                }, this::onSummaryDetailError);
        vm.queueDispose(disposable);
    }

    private void onSummaryDetailError(Throwable t) {
        // The not-exist code is ignored so a recording without a summary shows no error;
        // HttpException goes to checkCode, anything else to AppUtils.show with this request as the
        // retry.
        if (BaseDataHandle.getIns().getNewCode().equals(Constant.ErrorCode.AI_SUMMARY_NOT_EXIST.getCode())) {
            return;
        }
        if (t instanceof HttpException) {
            AppUtils.checkCode(getActivity());
        } else
            AppUtils.show(getActivity(), t, this::getAiSummaryDetail);
    }

    /**
     * Bound to the looper of the thread that creates the fragment; requireNonNull throws there if
     * that thread has none.
     */
    private final Handler mHandler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Constant.AI_SUMMARY_PROGRESS:
                    getAiSummaryDetail();
                    break;
                case Constant.AI_CHAT_PROGRESS:
                    // Trace from 0: each poll raises queryCount and fetches, up to 6 fetches; the
                    // next message sees 6 > 5 and ends asking with generateError(null), which
                    // skips logging and toast.
                    if (queryCount > 5) {
                        generateError(null);
                    } else {
                        queryCount++;
                        getAiChatList(false);
                    }
                    break;
            }

        }
    };

    /**
     * Strips markdown code fences before posting; for example "```markdown\n# A\n```" becomes "\n#
     * A\n". Success resets the poll counter and starts an incremental fetch for the saved row.
     */
    private void sendAiChatImage(String todo) {
        String res = todo.replaceAll("```markdown|``` markdown|```", "");
        Disposable disposable = api.sendAiChatImage(mAudioId, res)
                .subscribe(model -> {
                    queryCount = 0;
                    getAiChatList(false);
                }, throwable -> {
                    if (throwable instanceof HttpException) {
                        AppUtils.checkCode(requireContext());
                    }
                    generateError(throwable);
                });
        vm.queueDispose(disposable);
    }

    /**
     * Enters the answer-edit state and shows the Finish button.
     */
    private void editAiSummary() {
        isEditStatus = true;
        setTvStatus();
    }

    /**
     * Leaving edit status brings the tab bar back for type 1.
     */
    private void setTvStatus() {
        if (isEditStatus) {
            mBinding.tvFinish.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvFinish.setVisibility(View.GONE);
            if (recordType == 1) {
                mBinding.tabTopics.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Plain question: type 1, not a help question.
     */
    private void queryStreamAiChat(String question) {
        queryStreamAiChat(question, 1);
    }

    /**
     * A topic tab asks its scene text with the scene's own type.
     */
    private void queryStreamAiChat(AiScene aiScene) {
        queryStreamAiChat(aiScene.getScene(), aiScene.getType());
    }

    private void queryStreamAiChat(String question, int generateType) {
        queryStreamAiChat(question, generateType, false);
    }

    /**
     * Main entry for asking: adds a placeholder row with the next negative id, locks the UI, then
     * generates from the single transcript on the executor or fetches all selected transcripts
     * first.
     */
    private void queryStreamAiChat(String question, int generateType, boolean help) {
        LogUtil.d("fragment", "queryStreamAiChat start");
        // A blank question only shows a toast; nothing is locked or added.
        if (TextUtils.isEmpty(question.trim())) {
            ToastUtil.showShort("请输入有效提问");
            return;
        }
        adapter.setChatEditable(false);
        mBinding.setIsAsking(true);
        // The stop button is offered only for types 1 and 2.
        mBinding.ivStop.setVisibility(generateType < 3 ? View.VISIBLE : View.GONE);
        KeyboardUtils.hideSoftInput(mBinding.etAi);
        KeyboardUtils.hideSoftInput(mBinding.etAiDuplicate);
        mBinding.clGuide.setVisibility(View.GONE);
        if (chatList == null) {
            chatList = new ArrayList<>();
        }
        // Types above 4 fall back to 1.
        if (generateType > 4) {
            generateType = 1;
        }
        // The current recording is appended when missing, keeping at most 5 entries. Example: 6
        // selected without it keeps the first 4 plus the current one.
        List<SimpleAudioInfo> list = new ArrayList<>(selectedFilesList);
        boolean isContainCurrent = false;
        for (SimpleAudioInfo item : list) {
            if (item.getAudioId() == mAudioId) {
                isContainCurrent = true;
                break;
            }
        }
        if (!isContainCurrent) {
            if (list.size() >= 5) {
                list = list.subList(0, 4);
            }
            list.add(new SimpleAudioInfo(audioTitle, mAudioId));
        }
        // In help mode the row shows a fixed prompt as question and the original text in quotes as
        // background; a file list is attached only when more than one recording is involved.
        chatList.add(new AiChatBean(dynamicChatId--,
                mAudioId,
                generateType,
                help ? getResources().getString(R.string.help_me_answer_this_question) : question,
                help ? "“" + question + "”" : "",
                null, list.size() <= 1 ? null : list));
        // The insert is announced 100 ms later, along with hiding the tabs and scrolling to the
        // new row.
        if (!chatList.isEmpty()) {
            mBinding.recyclerview.postDelayed(() -> {
                try {
                    adapter.notifyItemInserted(Math.max(chatList.size() - 1, 0));
                    mBinding.tabTopics.setVisibility(View.GONE);
                    scrollToBottom();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }, 100);
        }
        // Uses selectedFilesList, not the trimmed copy, to choose between fetching several
        // transcripts and the cached one.
        if (selectedFilesList.size() > 1) {
            getAiRecordTxt(question, generateType, help);
        } else {
            int finalGenerateType = generateType;
            mExecutor.submit(() -> {
                hyAiGenerate(audioTxt, question, finalGenerateType, help);
            });
        }
    }

    /**
     * Fetches the transcripts of every selected recording, joins them one per line and generates
     * from that on the executor; an empty result starts no generation, and only HttpException
     * errors are handled.
     */
    private void getAiRecordTxt(String question, int generateType, boolean help) {
        int[] audioIds = new int[selectedFilesList.size()];
        for (int i = 0; i < selectedFilesList.size(); i++) {
            audioIds[i] = selectedFilesList.get(i).getAudioId();
        }
        Disposable disposable = api.getAiRecordTxt(audioIds)
                .subscribe(result -> {
                    if (!result.isEmpty()) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (AiRecordTxt recordTxt : result) {
                            stringBuilder.append(recordTxt.getTransContent()).append("\n");
                        }
                        mExecutor.submit(() -> {
                            hyAiGenerate(stringBuilder.toString(), question, generateType, help);
                        });
                    }

                }, throwable -> {
                    if (throwable instanceof HttpException) {
                        AppUtils.checkCode(requireContext());
                    }
                });

        vm.queueDispose(disposable);
    }

    /**
     * Fetches the current recording's transcript and keeps the first entry's content in audioTxt.
     */
    private void getOriginTxt() {
        int[] audioIds = new int[1];
        audioIds[0] = mAudioId;
        Disposable disposable = api.getAiRecordTxt(audioIds)
                .subscribe(result -> {
                    if (!result.isEmpty()) {
                        audioTxt = result.get(0).getTransContent();
                    }

                }, throwable -> {
                    if (throwable instanceof HttpException) {
                        AppUtils.checkCode(requireContext());
                    }
                });

        vm.queueDispose(disposable);
    }

    private void getFolderList(List<AiScene> allList, String keyword) {
        mBinding.tabTopics.clearOnTabSelectedListeners();
        mBinding.tabTopics.removeAllTabs();
        // The first added tab becomes selected, so the hidden placeholder holds the selection and
        // a real tab's tap is always a change.
        TabLayout.Tab tabHolder = mBinding.tabTopics.newTab().setText("");
        mBinding.tabTopics.addTab(tabHolder);
        for (AiScene item : allList) {
            final TabLayout.Tab tab = mBinding.tabTopics.newTab();
            tab.setText(item.getScene().replace(keyword, ""));
            mBinding.tabTopics.addTab(tab);
        }
        ViewGroup.LayoutParams params = tabHolder.view.getLayoutParams();
        params.width = 0;
        tabHolder.view.setLayoutParams(params);

        mBinding.tabTopics.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the placeholder and is ignored, as are selections before
                // isUserClick is set.
                if (isUserClick && tab.getPosition() > 0) {
                    if (AntiShake.check(this)) return;
                    mBinding.clGuide.setVisibility(View.GONE);
                    // Re-selecting the placeholder after 500 ms lets the same topic tab be tapped
                    // again, since onTabSelected fires only on a change.
                    mBinding.tabTopics.postDelayed(tabHolder::select, 500);
                    vm.aiChatCheck(new AiSummaryVM.AiCheckCallback() {
                        @Override
                        public void onCheck(boolean isSuccess) {
                            if (isSuccess) {

                                queryStreamAiChat(allList.get(tab.getPosition() - 1));
                            } else {
                                updatePro();
                                if (chatList.isEmpty()) {
                                    mBinding.clGuide.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            generateError(e);
                            if (chatList.isEmpty()) {
                                mBinding.clGuide.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Stores the server settings in the view model and the to-do prefix in the adapter, and builds
     * topic tabs unless the type is 2 or there are no scenes; hyAiGenerate calls it again when
     * vm.lkeapClient is null.
     */
    private void getAiToken() {
        Disposable disposable = api.getQCloudAiToken()
                .subscribe(result -> {
                    vm.setAiServerBean(result);
                    adapter.todoPrefix = result.getTodoPrefix();
                    if (recordType != 2 && !result.getSceneList().isEmpty()) {
                        mBinding.tabTopics.setVisibility(View.VISIBLE);
                        getFolderList(result.getSceneList(), result.getScenePrefix());
                    } else {
                        mBinding.tabTopics.setVisibility(View.GONE);
                    }

                }, throwable -> {
                    if (throwable instanceof HttpException) {
                        AppUtils.checkCode(requireContext());
                    }
                });

        vm.queueDispose(disposable);
    }

    /**
     * Runs on the executor thread, so most UI work here goes through runOnUiThread. Without a
     * client it fetches the token and reports an error; otherwise it resets stream state, detaches
     * swiping and starts generation with the same at-most-5 file list as queryStreamAiChat.
     */
    private void hyAiGenerate(String txt, String question, int generateType, boolean help) {
        mBinding.clGuide.setVisibility(View.GONE);
        if (vm.lkeapClient == null) {
            getAiToken();
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    generateError(new Exception("系统生成错误，请稍后再试"));
                });
            }
            return;
        }
        // A missing transcript is sent as an empty string.
        if (TextUtils.isEmpty(txt)) txt = "";

        streamIndex = 1;
        streamResult = "";
        isAiStop = false;
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                mBinding.rcvAudios.setVisibility(View.GONE);
                itemTouchHelper.attachToRecyclerView(null);
            });
        }
        List<SimpleAudioInfo> list = new ArrayList<>(selectedFilesList);
        boolean isContainCurrent = false;
        for (SimpleAudioInfo item : list) {
            if (item.getAudioId() == mAudioId) {
                isContainCurrent = true;
                break;
            }
        }
        if (!isContainCurrent) {
            if (list.size() >= 5) {
                list = list.subList(0, 4);
            }
            list.add(new SimpleAudioInfo(audioTitle, mAudioId));
        }
        // Callbacks write into the last row of chatList, which queryStreamAiChat added as the
        // placeholder.
        vm.startDsGenerate(mAudioId, list, txt, question, generateType, help, new AiSummaryVM.AiGenerateCallback() {
            @Override
            public void onLoadText(String content) {
                streamResult = content;
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (chatList == null || chatList.isEmpty()) return;
                        // The first text fills the empty answer directly; later text starts the
                        // typing loop if it isn't already running.
                        if (TextUtils.isEmpty(chatList.get(chatList.size() - 1).getAnswer())) {
                            chatList.get(chatList.size() - 1).setAnswer(streamResult);
                            adapter.notifyItemChanged(Math.max(chatList.size() - 1, 0));
                        } else if (!isLoadTextRunning) {
                            isLoadTextRunning = true;
                            loadText();
                        }
                    });
                }

            }

            // An image result is posted to the server, then picked up by the incremental fetch.
            @Override
            public void onLoadImage(String imgUrl) {
                sendAiChatImage(imgUrl);
            }

            @Override
            public void onLoadToDo(String todo) {
                // Only a type 4 row takes the to-do text; the asking state ends and the saved rows
                // are fetched.
                if (chatList.get(chatList.size() - 1).getType() == 4) {
                    chatList.get(chatList.size() - 1).setAnswer(todo);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            loadFinish();
                            getAiChatList(false);
                        });
                    }
                }
            }

            // Marks the generator finished and trims the selection to the current recording (or
            // nothing); pending text not yet typed starts the loop so its end can restore the idle
            // UI.
            @Override
            public void onFinish() {
                isAiStop = true;
                SimpleAudioInfo curSelect = null;
                for (SimpleAudioInfo item : selectedFilesList) {
                    if (item.getAudioId() == mAudioId) {
                        curSelect = item;
                        break;
                    }
                }
                selectedFilesList.clear();
                if (curSelect != null) {
                    selectedFilesList.add(curSelect);
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        mBinding.rcvAudios.setVisibility(View.GONE);
                        if (!isLoadTextRunning && mBinding.getIsAsking() && !TextUtils.isEmpty(streamResult)) {
                            isLoadTextRunning = true;
                            loadText();
                        }
                    });
                }
            }

            // Errors are moved to the main thread before touching the UI.
            @Override
            public void onError(Throwable e) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        generateError(e);
                    });
                }
            }
        });
    }

    private void generateError(Throwable e) {
        // No context means the fragment is detached, so nothing is touched.
        if (getContext() == null) return;

        // A null error (polling gave up) skips logging and the toast and only resets the UI.
        if (e != null) {
            SaveLogHelper.getIns().writeLog("ERROR: ", "AiGenerateError:" + GsonUtils.toJson(e));
            if (e instanceof HttpException) {
                AppUtils.checkCode(requireContext());
            } else if (!(e instanceof JSONException) && !TextUtils.isEmpty(e.getMessage()) && !e.getMessage().contains("用户取消")) {
                // JSON errors, empty messages and the user-cancel literal show no toast.
                ToastUtil.showShort(e.getMessage());
            }
        }
        // Restores the idle UI: input enabled, stop hidden, chips for a multi-recording selection,
        // tabs for type 1, guide only for an empty list, swiping reattached.
        isLoadTextRunning = false;
        adapter.setChatEditable(true);
        mBinding.setIsAsking(false);
        mBinding.ivStop.setVisibility(View.GONE);

        if (selectedFilesList.size() > 1) {
            mBinding.rcvAudios.setVisibility(View.VISIBLE);
        }
        if (recordType == 1)
            mBinding.tabTopics.setVisibility(View.VISIBLE);
        mBinding.clGuide.setVisibility(chatList.isEmpty() ? View.VISIBLE : View.GONE);
        if (!chatList.isEmpty()) {
            // Id 0 is the summary row. A failed generation leaves the marker "ai_generate_failed"
            // as its answer, unless it already has one (the summary made, and the failure a later
            // question's).
            if (chatList.get(chatList.size() - 1).getId() == 0 && TextUtils.isEmpty(chatList.get(chatList.size() - 1).getAnswer())) {
                chatList.get(chatList.size() - 1).setAnswer("ai_generate_failed");
            }
        }
        // Math.max keeps the index at 0 when the list is empty.
        adapter.notifyItemChanged(Math.max(chatList.size() - 1, 0));
        scrollToBottom();
        itemTouchHelper.attachToRecyclerView(mBinding.recyclerview);
    }

    /**
     * Typewriter loop on the main thread: each call shows one more character and reposts itself
     * after 20 ms. Trace for "abc": shows "a", then "ab", then index 3 reaches the length, so the
     * full text is written into the row. Text that grows meanwhile keeps the loop going.
     */
    private synchronized void loadText() {

        if (streamIndex < streamResult.length()) {
            adapter.setShowText(streamResult.substring(0, streamIndex));
            streamIndex++;
            // Scrolls every fourth character instead of on each step.
            bottomCount++;
            if (bottomCount > 3) {
                bottomCount = 0;
                scrollToBottom();
            }
            mBinding.recyclerview.postDelayed(this::loadText, 20);
        } else {
            // generateError or loadFinish may have ended asking mid-chain; the flag stops a second
            // finalization.
            if (!isLoadTextRunning) return;

            isLoadTextRunning = false;
            chatList.get(chatList.size() - 1).setAnswer(streamResult);
            // If the generator is still running the loop just stops here; the next onLoadText or
            // onFinish restarts it from streamIndex.
            if (isAiStop) {
                if (selectedFilesList.size() > 1) {
                    mBinding.rcvAudios.setVisibility(View.VISIBLE);
                }
                adapter.notifyItemChanged(chatList.size() - 1 < 0 ? 1 : chatList.size() - 1);
                adapter.setChatEditable(true);
                mBinding.setIsAsking(false);
                mBinding.ivStop.setVisibility(View.GONE);
                adapter.notifyItemChanged(Math.max(chatList.size() - 1, 0));
                if (recordType == 1)
                    mBinding.tabTopics.setVisibility(View.VISIBLE);
                mBinding.clGuide.setVisibility(View.GONE);
                itemTouchHelper.attachToRecyclerView(mBinding.recyclerview);
            }
            scrollToBottom();

        }
    }

    /**
     * Ends the asking state like generateError, without error handling or the failure marker, and
     * always hides the guide.
     */
    private void loadFinish() {
        isLoadTextRunning = false;
        adapter.setChatEditable(true);
        mBinding.setIsAsking(false);
        mBinding.ivStop.setVisibility(View.GONE);

        if (selectedFilesList.size() > 1) {
            mBinding.rcvAudios.setVisibility(View.VISIBLE);
        }
        adapter.notifyItemChanged(Math.max(chatList.size() - 1, 0));
        if (recordType == 1)
            mBinding.tabTopics.setVisibility(View.VISIBLE);
        mBinding.clGuide.setVisibility(View.GONE);
        scrollToBottom();
        itemTouchHelper.attachToRecyclerView(mBinding.recyclerview);
    }

    /**
     * Stores the value the adapter passes as the edit id.
     */
    private void currentEdit(int position) {
        this.editId = position;

    }

    /**
     * Clears the edit id, the adapter's edit position and the editing flag; swipe reattachment is
     * left to callers.
     */
    private void clearEdit() {
        this.editId = -1;
        adapter.clearEditPosition();
        this.isDoEdit = false;
    }

    /**
     * Entering delete mode clears old marks and swaps the input, tabs and big-text panel for the
     * exit and delete bar; leaving shows the tab bar and input bar again.
     */
    private void changeDelMode(boolean isDel) {
        adapter.setDelMode(isDel);
        if (isDel) {
            if (!adapter.deleteMap.isEmpty()) {
                adapter.deleteMap.clear();
            }
            mBinding.tvExit.setVisibility(View.VISIBLE);
            mBinding.llDel.setVisibility(View.VISIBLE);
            mBinding.tabTopics.setVisibility(View.GONE);
            mBinding.rlAi.setVisibility(View.GONE);
            mBinding.llBigText.setVisibility(View.GONE);
        } else {
            mBinding.tvExit.setVisibility(View.GONE);
            mBinding.llDel.setVisibility(View.GONE);
            mBinding.tabTopics.setVisibility(View.VISIBLE);
            mBinding.rlAi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves text as a memo with fixed fields (no reminder, colour 5, time 0); success posts
     * EventBean 69 and a toast, an HTTP error goes to checkCode and any other error offers a retry
     * of this call.
     */
    public void addMemo(String txt) {
        if (TextUtils.isEmpty(txt)) return;
        Memo memo = new Memo();
        memo.setContent(txt);
        memo.setIsRemind(0);
        memo.setColour(5);
        memo.setAddMemoTime(0L);

        Disposable disposable = new MemoApi(BaseAppUtils.getContext())
                .addAiMemo(memo)
                .subscribe(result -> {
                    EventBus.getDefault().post(new EventBean<>(69));
                    ToastUtil.showToastCenter(requireContext(), getString(R.string.notic_add_to_notes_success));
                }, (throwable) -> {
                    if (throwable instanceof HttpException) {
                        AppUtils.checkCode(requireContext());
                    } else {
                        AppUtils.show(requireContext(), throwable, () -> addMemo(txt));
                    }
                });
        vm.queueDispose(disposable);
    }


    /**
     * Stops any generation; users without VIP get a dialog whose second button opens the purchase
     * route.
     */
    private void updatePro() {
        vm.stopGenerate();
        if (!DataHandle.getIns().isVipOrHeadsetVip()) {

            DialogUtils.showDialogWithBtnIds(requireContext(), R.string.reminder, R.string.record_ai_chat_need_vip, (context, builder, dialog1, which1, id1, editText1) -> {
            }, (context, builder, dialog1, which1, id1, editText1) -> {
                ARouterUtils.startWithActivity((Activity) context, "/pay/PurchaseActivity");
            }, true, false, R.string.know_and_continue, R.string.join_vip);
        }

    }

    /**
     * Turns marks into delete requests where "" clears a field and null keeps it: 1 clears the
     * question, 2 the answer, 3 both. Positive ids go to the server in one batch; the summary (0)
     * and unsaved local rows (negative) are cleared locally, and marks of 0 produce nothing.
     */
    private void deleteChat() {
        List<AiChatDelBean> delList1 = new ArrayList<>();
        List<AiChatDelBean> delList2 = new ArrayList<>();

        for (Map.Entry<Integer, Integer> item : adapter.deleteMap.entrySet()) {
            switch (item.getValue()) {
                case 1:
                    if (item.getKey() > 0) {
                        delList1.add(new AiChatDelBean(item.getKey(), "", null));
                    } else {
                        delList2.add(new AiChatDelBean(item.getKey(), "", null));
                    }
                    break;
                case 2:
                    if (item.getKey() > 0) {
                        delList1.add(new AiChatDelBean(item.getKey(), null, ""));
                    } else {
                        delList2.add(new AiChatDelBean(item.getKey(), null, ""));
                    }
                    break;
                case 3:
                    if (item.getKey() > 0) {
                        delList1.add(new AiChatDelBean(item.getKey(), "", ""));
                    } else {
                        delList2.add(new AiChatDelBean(item.getKey(), "", ""));
                    }
                    break;
            }
        }
        if (!delList2.isEmpty()) {//系统总结与本地生成
            for (int i = 0; i < delList2.size(); i++) {
                for (int j = 0; j < chatList.size(); j++) {
                    if (delList2.get(i).getId() != chatList.get(j).getId()) {
                        continue;
                    }
                    // Clearing the summary row's answer also deletes the summary on the server.
                    if (delList2.get(i).getId() == 0 && TextUtils.isEmpty(delList2.get(i).getAnswer())) {
                        Disposable disposable1 = api.delAiSummary(mAudioId)
                                .subscribe(result -> {
                                    ToastUtil.showToastCenter(requireContext(), getString(R.string.delete_success));
                                    if (chatList.isEmpty()) {
                                        mBinding.clGuide.setVisibility(View.VISIBLE);
                                        EventBus.getDefault().post(new EventBean<>(1102, mAudioId));
                                    }
                                });
                        vm.queueDispose(disposable1);

                    }
                    if (delList2.get(i).getQuestion() != null) {
                        chatList.get(j).setQuestion("");
                    }
                    if (delList2.get(i).getAnswer() != null) {
                        chatList.get(j).setAnswer("");
                    }
                    // A row with both fields empty is removed, otherwise just redrawn; only the
                    // first row with the id is handled.
                    if (TextUtils.isEmpty(chatList.get(j).getQuestion()) && TextUtils.isEmpty(chatList.get(j).getAnswer())) {
                        chatList.remove(j);

                        adapter.notifyItemRemoved(j);
                    } else {
                        adapter.notifyItemChanged(j);
                    }
                    break;
                }

            }
        }
        // No server rows marked: leave delete mode now and post EventBean 1102 with the audio id
        // if the list is empty.
        if (delList1.isEmpty()) {
            changeDelMode(false);
            if (chatList.isEmpty()) {
                mBinding.clGuide.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new EventBean<>(1102, mAudioId));
            }
            return;
        }
        // Local rows change only after the batch succeeds, so a failure leaves the list and delete
        // mode as they were.
        Disposable disposable = api.editAiChatBatch(mAudioId, delList1)
                .subscribe(result -> {
                    for (int i = 0; i < delList1.size(); i++) {
                        for (int j = 0; j < chatList.size(); j++) {
                            if (delList1.get(i).getId() != chatList.get(j).getId()) {
                                continue;
                            }
                            if (delList1.get(i).getQuestion() != null) {
                                chatList.get(j).setQuestion("");
                            }
                            if (delList1.get(i).getAnswer() != null) {
                                chatList.get(j).setAnswer("");
                            }
                            if (TextUtils.isEmpty(chatList.get(j).getQuestion()) && TextUtils.isEmpty(chatList.get(j).getAnswer())) {
                                chatList.remove(j);
                                adapter.notifyItemRemoved(j);
                            } else {
                                adapter.notifyItemChanged(j);

                            }
                            break;
                        }

                    }
                    ToastUtil.showToastCenter(requireContext(), getString(R.string.delete_success));
                    changeDelMode(false);
                    if (chatList.isEmpty()) {
                        mBinding.clGuide.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new EventBean<>(1102, mAudioId));
                    }
                }, (throwable) -> {
                    if (throwable instanceof HttpException) {
                        AppUtils.checkCode(requireContext());
                    }
                });
        vm.queueDispose(disposable);
    }

    /**
     * 反馈问题对话框
     */
    private void reportProblem() {
        // Rejects empty text and text longer than 100 characters after trimming, keeping the
        // dialog open; valid text closes it and shows a confirmation dialog.
        DialogUtils.showEditDialog(getActivity(), R.string.report_problem, false, "", getResources().getString(R.string.report_problem_hint),
                R.string.sure, R.string.cancel, (context, builder, dialog, which, id, editText) -> {
                    //点击确定
                    if (BaseStringUtil.isStringEmpty(editText.getText().toString())) {
                        ToastUtil.showShort(R.string.report_problem_empty);
                        return;
                    }
                    if (editText.getText().toString().trim().length() > 100) {
                        ToastUtil.showShort(R.string.mark_length_limit_100);
                        return;
                    }
                    dialog.dismiss();
                    DialogUtils.showDialogWithBtnIds(context, R.string.reminder, getString(R.string.report_problem_success),
                            null, (context1, builder1, dialog1, which1, id1, editText1) -> {
                            }, false, false, R.string.know_and_continue, R.string.know_and_continue);
                }, (context, builder, dialog, which, id, editText) -> dialog.dismiss(), false);
    }
}

/*
 * Drives the screen that shows and edits one memo: it loads the memo from the launch extras, lets
 * the user set a reminder time, an advance reminder and system-calendar sync, and creates, saves
 * or deletes the memo through MemoApi. After loading, it polls the memo detail endpoint, with the
 * first request at once and later ones two seconds apart, up to 40 requests, until the server
 * reports AI status "2" or "3". While the status is "1" it locks the controls and shows a
 * placeholder, and a result or failure restores them. The fields isChecked and isAdvanceChecked
 * mirror the two reminder switches, and several suppress flags keep programmatic switch changes
 * out of their listeners. Saving runs in order: collect the switch state into the memo, cancel
 * alarms and calendar entries when the reminders are off, ask for calendar permission if needed,
 * send the edit, add calendar events, refresh the alarm, then go through the notification and
 * exact-alarm prompts before closing.
 */
package com.nortalix.memo.act;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.nortalix.common.base.BaseFragmentActivity;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.Transcribe;
import com.nortalix.common.util.AppUtils;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.permission.PermissionCallback;
import com.nortalix.lib_base.permission.RxPermissionUtils;
import com.nortalix.lib_base.router.action.MemoAction;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.CalendarReminderUtils;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.memo.R;
import com.nortalix.memo.databinding.ActivityMemoEditBinding;
import com.nortalix.memo.http.MemoApi;
import com.nortalix.memo.listener.MemoEditListener;
import com.nortalix.memo.model.Memo;
import com.nortalix.memo.util.MemoAlarmReminderManager;
import com.nortalix.memo.util.MemoCalendarIdManager;
import com.nortalix.memo.view.TimePickerPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 备忘录编辑详情页
 */
@Route(path = MemoAction.MEMO_EDIT)
public class MemoEditActivity extends BaseFragmentActivity implements MemoEditListener {
    /**
     * Launch extras; initView closes the page when they are absent.
     */
    Bundle bundle;
    /**
     * Mirrors the main reminder switch; refreshSwitch pushes it back to the switch and decides
     * which reminder rows are visible.
     */
    boolean isChecked;
    private ActivityMemoEditBinding mBinding;
    /**
     * Reminder time as a UTC string from DateUtil.local2UTC; it is written to the memo on save
     * only while the reminder switch is on.
     */
    String remindTime;

    /**
     * Selected date parts as strings; refreshDate left-pads month, day, hour and minute to two
     * digits for display.
     */
    String yearSel, monthSel, daySel, hourSel, minuteSel;
    /**
     * Calendar.DAY_OF_WEEK value; refreshDate maps it through DateUtil.getTrueWeek and subtracts
     * one to index weekDays.
     */
    int week;
    Memo memo;
    /**
     * Written to the memo's colour on save; initData overwrites it with the memo's own value.
     */
    int colorIndex = 5;//默认颜色
    /**
     * Id from the extras, or the memo's own id when the extras carry 0; 0 means the memo is
     * created on the server when the page opens.
     */
    int memoId;
    /**
     * Copied from the memo so the event posted after a successful delete can carry it.
     */
    private int audioTransId;

    /**
     * Set by showDatePopup from the starting picker date; the month is zero-based, as Calendar
     * returns it.
     */
    int mYear;  //年
    int mMonth; //月
    int mDay;   //日

    /**
     * Placeholder shown in the expanded content while AI output is pending; the save handler
     * treats it as empty AI content rather than rejecting it.
     */
    private static final String AI_GENERATING_TEXT = "AI 整理中...";
    /**
     * With the interval below, 40 requests span at least 39 waits of 2 s, about 78 s, before
     * polling gives up.
     */
    private static final int AI_MAX_POLL_COUNT = 40;
    private static final long AI_POLL_INTERVAL_MS = 2000;
    /**
     * Request code used when opening the exact-alarm settings page; the outcome is checked in
     * onResume through pendingExactAlarmPermissionCheck.
     */
    private static final int REQ_EXACT_ALARM_PERMISSION = 18945;

    /**
     * Holds the polling and delete subscriptions; cleared in onDestroy so their callbacks stop
     * reaching the views.
     */
    private final CompositeDisposable mDis = new CompositeDisposable();
    /**
     * Trimmed main content captured when polling starts; used to tell whether the expanded text is
     * still unchanged, and as the fallback text when AI output fails or is empty.
     */
    private String cozeSourceSnapshot = "";
    /**
     * True only while applyAiReminderTime turns the reminder switch on, so the switch listener
     * does not open the date picker for an AI-set time.
     */
    private boolean suppressAutoDatePopup = false;
    private PopupWindow advanceTimePopup;
    boolean isAdvanceChecked;
    /**
     * Label of the chosen advance option; parseAdvanceMinutes turns it into minutes, 5 for this
     * default.
     */
    private String advanceRemindText = "5分钟前";
    private boolean ifHome;
    private boolean isContentExpanded = false;
    /**
     * Set while applyAdvanceMinutesToUi changes the advance switch so its listener does not
     * rewrite the memo's minutes.
     */
    private boolean suppressAdvanceSwitchCallback = false;
    /**
     * Main-thread handler, so each polling tick starts on the UI thread.
     */
    private final Handler aiPollHandler = new Handler(Looper.getMainLooper());
    /**
     * Requests made in the current polling run; startMemoDetailPolling resets it to 0.
     */
    private int aiPollCount = 0;
    /**
     * Memo being polled; 0 makes requestMemoDetailTick return without a request.
     */
    private int aiPollingMemoId = 0;
    /**
     * When true, interceptIfAiGenerating blocks edits and setAiGeneratingLock has disabled the
     * controls.
     */
    private boolean isAiGeneratingLocked = false;
    /**
     * Keeps the calendar-sync warning to at most one showing per page instance.
     */
    private boolean hasShownNoSystemCalendarTipThisPage = false;
    /**
     * Set around programmatic changes of the calendar switch so its listener ignores them.
     */
    private boolean suppressCalendarSwitchCallback = false;
    /**
     * Set just before opening the exact-alarm settings page; onResume consumes it once to recheck
     * the permission.
     */
    private boolean pendingExactAlarmPermissionCheck = false;
    private boolean finishAfterExactAlarmPermissionCheck = false;
    /**
     * Kept as one instance so removeCallbacks cancels exactly the tick that was posted.
     */
    private final Runnable aiPollRunnable = this::requestMemoDetailTick;
    /**
     * Clears the highlight set by flashDateHighlight; a single instance lets a pending clear be
     * removed before reposting.
     */
    private final Runnable clearDateHighlightRunnable = () -> {
        if (mBinding.llNoteDate != null) {
            mBinding.llNoteDate.setBackgroundColor(Color.TRANSPARENT);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_memo_edit;
    }

    @Override
    public void initToolBar() {

    }

    String[] weekDays;

    /**
     * Binds the layout, installs listeners, then reads the extras. A memo with id 0 is first
     * created on the server and polling starts from the create response; an existing memo is
     * polled straight away. Without extras the page closes; with extras but no memo nothing is
     * loaded.
     */
    @Override
    public void initView() {
        weekDays = BaseAppUtils.getContext().getResources().getStringArray(R.array.week_day);
        // The binding must exist before initListener, which attaches to its views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_memo_edit);
        initListener();

        bundle = getIntent().getExtras();
        if (bundle != null) {
            ifHome = bundle.getBoolean("ifHome", false);
            memo = (Memo) bundle.getSerializable("memo");
            memoId = bundle.getInt("memoId", 0);

            audioTransId = memo != null ? memo.getAudioTransId() : 0;

            // memoId未显式传入时，兜底使用当前备忘ID
            if (memoId == 0 && memo != null && memo.getId() != 0) {
                memoId = memo.getId();
            }

            //根据日历ID列表判断当前备忘是否已同步系统日历
            startSys = resolveSysCalendarState(memo, memoId);
            // Aligns the memo's flag with the locally recorded sync state.
            if (memo != null) {
                // 页面入口统一同步一次
                memo.setIsSysClander(startSys);
            }

            if (memo != null) {
                initData();
                // startSys is set to 1 right after the create request is sent, before its response
                // arrives, so setDate checks the calendar switch for new memos.
                if (memoId == 0) {
                    reqAddMemoNew(memo);
                    //新建备忘默认同步系统日历
                    startSys = 1;
                } else {
                    startMemoDetailPolling(memoId);
                }
            }

        } else {
            doBack();
        }
    }

    /**
     * 根据备忘状态和本地日历ID列表，判断当前备忘是否已同步系统日历
     * 主要参考本地保存的日历ID，兜底再看 memo 字段
     */
    private int resolveSysCalendarState(Memo memo, int memoId) {
        // Example: memoId 0 with memo id 12 looks up "12" in the local set; when neither id is
        // positive the memo's own field is returned.
        if (memoId > 0) {
            return containsMemoCalendarId(memoId) ? 1 : 0;
        }

        if (memo != null && memo.getId() > 0) {
            return containsMemoCalendarId(memo.getId()) ? 1 : 0;
        }

        return memo == null ? 0 : memo.getIsSysClander();
    }

    /**
     * 本地保存的日历ID列表中是否包含该备忘
     */
    private boolean containsMemoCalendarId(int memoId) {
        // Ids are stored as strings under one preference key, so the int id is converted before
        // the lookup.
        HashSet<String> calenderIds = (HashSet<String>) SPUtil.get("memo_clander_ids", new HashSet<String>());
        return calenderIds != null && calenderIds.contains(String.valueOf(memoId));
    }

    /**
     * Copies the memo into the fields and views. The switch listener set here replaces the one
     * from initListener, because a CompoundButton keeps a single change listener; this version
     * also opens the date picker when the user turns the switch on.
     */
    private void initData() {
        isChecked = memo.getIsRemind() == 1;
        remindTime = memo.getRemindTime();
        colorIndex = memo.getColour();
        mBinding.dialogEtContent.setText(memo.getContent());
        mBinding.dialogEtContentExpand.setText(memo.getAiContent());
        // 备忘内容默认折叠显示
        initContentExpandState();
        initAdvanceRemind();
        mBinding.switchNotic.setChecked(isChecked);
        mBinding.switchNotic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // While AI is generating, the switch is put back to the stored state instead of
            // accepting the change.
            if (interceptIfAiGenerating()) {
                buttonView.setChecked(this.isChecked);
                return;
            }
            // suppressAutoDatePopup is true only inside applyAiReminderTime, so AI-set times skip
            // the picker.
            if (isChecked && !suppressAutoDatePopup) {
                showDatePopup();
            }
            setChecked(isChecked);
            refreshSwitch();
        });

        if (!isChecked) {
            mBinding.dividerNote.setVisibility(View.GONE);
            mBinding.llNoteDate.setVisibility(View.GONE);
            mBinding.llSyncCalendar.setVisibility(View.GONE);
        } else {
            mBinding.llNoteDate.setVisibility(View.VISIBLE);
            mBinding.llSyncCalendar.setVisibility(View.VISIBLE);
            mBinding.dividerNote.setVisibility(View.VISIBLE);
            // The stored reminder is UTC; it is converted to local time and shown as date plus
            // hours and minutes.
            mBinding.dialogNoticDate.setText(DateUtil.convertToCustomFormat(
                    DateUtil.utc2Local(memo.getRemindTime(), DateUtil.YYYY_MM_DD_T_T_HH_MM_SS),
                    DateUtil.YYYY_MM_DD_T_T_HH_MM_SS,
                    DateUtil.YYYY_MM_DD_HH_MM));
        }
        // Only editable memos show the delete button; others have the reminder switch forced off,
        // which runs the listener above when it was on.
        if (memo.isIfEdit()) {
            mBinding.textDel.setVisibility(View.VISIBLE);
        } else {
            mBinding.switchNotic.setChecked(false);
        }
    }

    /**
     * Starts a fresh polling run; ids of 0 or less are ignored. A pending tick is removed first so
     * two chains never run together, and the first tick is posted so it runs on the next main-loop
     * pass.
     */
    private void startMemoDetailPolling(int targetMemoId) {
        if (targetMemoId <= 0) {
            return;
        }
        aiPollingMemoId = targetMemoId;
        aiPollCount = 0;
        // Snapshot taken now so later comparisons use the text as it was when polling began.
        cozeSourceSnapshot = mBinding.dialogEtContent.getText() == null ? "" : mBinding.dialogEtContent.getText().toString().trim();
        aiPollHandler.removeCallbacks(aiPollRunnable);
        aiPollHandler.post(aiPollRunnable);
    }

    /**
     * One polling step: it counts the request, then fetches the detail. A null result or an error
     * schedules the next tick; an error on the 40th request stops polling and restores the content
     * area.
     */
    private void requestMemoDetailTick() {
        int targetId = aiPollingMemoId;
        if (targetId <= 0) {
            return;
        }
        aiPollCount++;
        mDis.add(new MemoApi(this).memoDetail(targetId).subscribe(latestMemo -> {
            // Results that arrive after the page is finishing or destroyed are dropped;
            // isDestroyed exists only from API 17.
            if (isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed())) {
                return;
            }
            if (latestMemo == null) {
                scheduleNextAiPoll();
                return;
            }
            applyMemoDetailForAi(latestMemo);
        }, throwable -> {
            if (aiPollCount >= AI_MAX_POLL_COUNT) {
                stopMemoDetailPolling();
                restoreExpandWhenFailed();
                return;
            }
            scheduleNextAiPoll();
        }));
    }

    /**
     * Stops and restores the content area once the count reaches AI_MAX_POLL_COUNT; otherwise
     * waits AI_POLL_INTERVAL_MS before the next tick.
     */
    private void scheduleNextAiPoll() {
        if (aiPollCount >= AI_MAX_POLL_COUNT) {
            stopMemoDetailPolling();
            restoreExpandWhenFailed();
            return;
        }
        aiPollHandler.postDelayed(aiPollRunnable, AI_POLL_INTERVAL_MS);
    }

    /**
     * Clearing aiPollingMemoId also makes any tick that is already running return without a
     * request.
     */
    private void stopMemoDetailPolling() {
        aiPollHandler.removeCallbacks(aiPollRunnable);
        aiPollingMemoId = 0;
    }

    /**
     * Locks the controls and, if the expanded text is empty or still equals the snapshot, swaps it
     * for the placeholder and the loading animation; any other text stays visible.
     */
    private void showAiGeneratingUi() {
        setAiGeneratingLock(true);
        String currentExpand = mBinding.dialogEtContentExpand.getText() == null ? "" : mBinding.dialogEtContentExpand.getText().toString().trim();
        // 扩展内容为空或与原文相同时才切换为生成中状态
        if (TextUtils.isEmpty(currentExpand) || TextUtils.equals(currentExpand, cozeSourceSnapshot)) {
            mBinding.dialogEtContentExpand.setText(AI_GENERATING_TEXT);
            mBinding.dialogEtContentExpand.setVisibility(View.INVISIBLE);
            mBinding.llGenerating.setVisibility(View.VISIBLE);
            mBinding.ivCreating.setImageDrawable(null);
            // The animation is loaded without Glide's memory cache.
            Glide.with(context).load(R.mipmap.gif_summary_creating).skipMemoryCache(true).into(mBinding.ivCreating);
        }
    }

    /**
     * 轮询期间用详情接口同步 AI 状态与时间：{@code status==1} 继续 loading 并轮询；{@code 2/3} 展示结果并停止轮询
     */
    private void applyMemoDetailForAi(Memo detailMemo) {
        String aiStatus = detailMemo.getAiStatus();
        if ("1".equals(aiStatus)) {
            showAiGeneratingUi();
            scheduleNextAiPoll();
            return;
        }
        // Any status other than "1" unlocks and shows the resolved content first; the lock is
        // released before the reminder time is applied so the switch listener does not show the
        // busy toast.
        setAiGeneratingLock(false);
        mBinding.ivCreating.setImageDrawable(null);
        mBinding.llGenerating.setVisibility(View.GONE);
        mBinding.dialogEtContentExpand.setVisibility(View.VISIBLE);
        mBinding.dialogEtContentExpand.setText(resolveAiDisplayContent(detailMemo));
        // Status "2" also applies the AI reminder time when one is present.
        if ("2".equals(aiStatus)) {
            stopMemoDetailPolling();
            if (!TextUtils.isEmpty(detailMemo.getRemindTime())) {
                applyAiReminderTime(detailMemo.getRemindTime());
            }
            applyAdvanceMinutesToUi(detailMemo.getAdvanceMinutes());
            return;
        }
        if ("3".equals(aiStatus)) {
            stopMemoDetailPolling();
            applyAdvanceMinutesToUi(detailMemo.getAdvanceMinutes());
            return;
        }
        // Other statuses update the advance minutes and keep polling until the count limit.
        applyAdvanceMinutesToUi(detailMemo.getAdvanceMinutes());
        scheduleNextAiPoll();
    }

    /**
     * Picks trimmed aiContent, then trimmed content, then the snapshot; a null detail goes
     * straight to the snapshot.
     */
    private String resolveAiDisplayContent(Memo detailMemo) {
        if (detailMemo == null) {
            return cozeSourceSnapshot;
        }
        String aiContent = detailMemo.getAiContent() == null ? "" : detailMemo.getAiContent().trim();
        if (!TextUtils.isEmpty(aiContent)) {
            return aiContent;
        }
        String content = detailMemo.getContent() == null ? "" : detailMemo.getContent().trim();
        if (!TextUtils.isEmpty(content)) {
            return content;
        }
        return cozeSourceSnapshot;
    }

    /**
     * Unlocks and, only when the expanded text is the placeholder or empty, puts the snapshot back
     * and hides the loading view; real AI text is kept.
     */
    private void restoreExpandWhenFailed() {
        setAiGeneratingLock(false);
        String currentExpand = mBinding.dialogEtContentExpand.getText() == null ? "" : mBinding.dialogEtContentExpand.getText().toString().trim();
        if (TextUtils.equals(currentExpand, AI_GENERATING_TEXT) || TextUtils.isEmpty(currentExpand)) {
            mBinding.dialogEtContentExpand.setText(cozeSourceSnapshot);
            mBinding.ivCreating.setImageDrawable(null);
            mBinding.llGenerating.setVisibility(View.GONE);
            mBinding.dialogEtContentExpand.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据 AI 返回值设置提醒时间，不拉起 DatePickerPopup
     */
    private void applyAiReminderTime(String aiRemindTime) {
        try {
            Date parsedDate = tryParseAiTime(aiRemindTime);
            if (parsedDate != null) {
                // Turning the switch on here runs the switch listener; the flag keeps it from
                // opening the picker and is cleared in finally even if parsing or setDate throws.
                suppressAutoDatePopup = true;
                isChecked = true;
                mBinding.switchNotic.setChecked(true);
                refreshSwitch();
                setDate(parsedDate);
            }
        } catch (Exception e) {
            LogUtil.e("", "applyAiReminderTime parse error: " + e.getMessage());
        } finally {
            suppressAutoDatePopup = false;
        }
    }

    /**
     * 尝试用多种格式解析 AI 返回的时间
     */
    private Date tryParseAiTime(String aiRemindTime) {
        if (TextUtils.isEmpty(aiRemindTime)) {
            return null;
        }
        // Formats are tried in order and the first that parses wins. The first two read the text
        // as local time; the ISO form is converted from UTC by DateUtil.utc2LocalZ first.
        // DateFormat.parse(String) may stop before the end of the text, so the minute pattern also
        // accepts text with seconds and drops them.
        String[] formats = {"yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss"};
        for (String format : formats) {
            try {
                if ("yyyy-MM-dd'T'HH:mm:ss".equals(format)) {
                    String converted = DateUtil.utc2LocalZ(aiRemindTime, DateUtil.YYYY_MM_DD_HH_MM_SS);
                    if (!TextUtils.isEmpty(converted)) {
                        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(converted);
                    }
                } else {
                    return new SimpleDateFormat(format, Locale.getDefault()).parse(aiRemindTime);
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Runs after returning from the exact-alarm settings page: a now-granted permission
     * reschedules the memo's alarm, and a page waiting to close then closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!pendingExactAlarmPermissionCheck) {
            return;
        }
        // Cleared before the check so later resumes do not repeat it.
        pendingExactAlarmPermissionCheck = false;
        if (MemoAlarmReminderManager.canScheduleExactAlarms(this)) {
            MemoAlarmReminderManager.syncReminder(this, memo);
            LogUtil.d("MemoEditActivity", "exact alarm permission granted, resync reminder");
        } else {
            LogUtil.d("MemoEditActivity", "exact alarm permission still denied");
        }
        if (finishAfterExactAlarmPermissionCheck) {
            finishAfterExactAlarmPermissionCheck = false;
            doBack();
        }
    }

    /**
     * Cancels polling, network subscriptions, the advance popup and the pending highlight reset
     * before the views go away.
     */
    @Override
    public void onDestroy() {
        stopMemoDetailPolling();
        mDis.clear();
        dismissAdvanceTimePopup();
        if (mBinding.llNoteDate != null) {
            mBinding.llNoteDate.removeCallbacks(clearDateHighlightRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    private void doBack() {
        // The keyboard is hidden before finishing so it does not stay over the previous screen.
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    /**
     * The flag is set even before the binding exists; locking also closes the advance popup so no
     * option can be picked during generation.
     */
    private void setAiGeneratingLock(boolean locked) {
        isAiGeneratingLocked = locked;
        if (mBinding == null) {
            return;
        }
        if (locked) {
            dismissAdvanceTimePopup();
        }
        mBinding.switchNotic.setEnabled(!locked);
        mBinding.switchNoticDate.setEnabled(!locked);
        mBinding.switchNoticAdvance.setEnabled(!locked);
        mBinding.dialogNoticDate.setEnabled(!locked);
        mBinding.dialogNoticDateAdvance.setEnabled(!locked);
        mBinding.textDel.setEnabled(!locked);
        mBinding.dialogEtContent.setEnabled(!locked);
        mBinding.dialogEtContentExpand.setEnabled(!locked);
    }

    /**
     * Returns true and shows a toast while AI is generating; each caller returns on true.
     */
    private boolean interceptIfAiGenerating() {
        if (!isAiGeneratingLocked) {
            return false;
        }
        ToastUtil.showToastCenter(context, "AI整理中，请稍后");
        return true;
    }

    /**
     * 未开启精确闹钟权限时，单独弹窗引导用户前往系统页开启（与通知引导互斥）
     */
    private boolean maybeGuideExactAlarmPermission(Memo targetMemo) {
        // Returns true when the dialog is shown, so callers leave closing to it. Cancel closes at
        // once; the other button sets both flags so onResume rechecks the permission and then
        // closes.
        if (!MemoAlarmReminderManager.shouldGuideExactAlarmPermission(this, targetMemo)) {
            return false;
        }
        DialogUtils.showDialogWithBtnIds(this, R.string.reminder, getString(R.string.memo_exact_alarm_permission_tip),
                (context, builder, dialog, which, currentPosition, text) -> {
                    pendingExactAlarmPermissionCheck = false;
                    finishAfterExactAlarmPermissionCheck = false;
                    doBack();
                }, (context, builder, dialog, which, currentPosition, text) -> {
                    pendingExactAlarmPermissionCheck = true;
                    finishAfterExactAlarmPermissionCheck = true;
                    MemoAlarmReminderManager.requestExactAlarmPermissionPage(this, REQ_EXACT_ALARM_PERMISSION);
                }, true, true, R.string.cancel, R.string.memo_exact_alarm_go_open);
        return true;
    }

    @Override
    public void clickClose() {

    }

    @Override
    public void click2Play() {

    }

    @Override
    public void click2SelectRecordFiles(Memo memo) {

    }

    /**
     * Shows or hides every reminder row from isChecked. When on, initDate refreshes the displayed
     * time and the date row flashes; when off, any pending highlight reset is cancelled and the
     * background cleared.
     */
    private void refreshSwitch() {
        // Setting the switch to the state it already has does not fire its change listener.
        mBinding.switchNotic.setChecked(isChecked);
        mBinding.llNoteDate.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mBinding.llDialogNoticInAdvance.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mBinding.llSyncCalendar.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mBinding.dividerNote.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        refreshAdvanceSwitch();
        if (isChecked) {
            initDate();
            flashDateHighlight();
        } else if (mBinding.llNoteDate != null) {
            mBinding.llNoteDate.removeCallbacks(clearDateHighlightRunnable);
            mBinding.llNoteDate.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * The advance time row and its divider show only when both the reminder and the advance switch
     * are on.
     */
    private void refreshAdvanceSwitch() {
        boolean showDivider = isChecked && isAdvanceChecked;
        mBinding.divideAdvance.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        mBinding.switchNoticAdvance.setChecked(isAdvanceChecked);
        mBinding.llNoteDateAdvance.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

    private void initAdvanceRemind() {
        // Non-editable memos start with the advance option off.
        applyAdvanceMinutesToUi(memo != null && memo.isIfEdit() ? memo.getAdvanceMinutes() : 0);
        mBinding.switchNoticAdvance.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Skips changes made by applyAdvanceMinutesToUi.
            if (suppressAdvanceSwitchCallback) {
                return;
            }
            if (interceptIfAiGenerating()) {
                buttonView.setChecked(this.isAdvanceChecked);
                return;
            }
            this.isAdvanceChecked = isChecked;
            // Turning on uses the last chosen label, so "10分钟前" stores 10; turning off stores 0.
            memo.setAdvanceMinutes(isChecked ? parseAdvanceMinutes(advanceRemindText) : 0);
            refreshAdvanceSwitch();
            if (!isChecked) {
                dismissAdvanceTimePopup();
            }
        });
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Stores the chosen local date as a UTC remindTime, fills the date parts, shows the relative
     * label and flashes the row. The calendar switch is set from startSys under
     * suppressCalendarSwitchCallback so this programmatic change does not show the sync warning.
     */
    public void setDate(Date date) {
        remindTime = DateUtil.local2UTC(TimeUtils.date2Millis(date), DateUtil.YYYY_MM_DD_T_HH_MM_SS);
        yearSel = TimeUtils.getValueByCalendarField(date, Calendar.YEAR) + "";
        // Calendar.MONTH is zero-based, hence the plus one.
        monthSel = (TimeUtils.getValueByCalendarField(date, Calendar.MONTH) + 1) + "";
        daySel = TimeUtils.getValueByCalendarField(date, Calendar.DAY_OF_MONTH) + "";
        hourSel = TimeUtils.getValueByCalendarField(date, Calendar.HOUR_OF_DAY) + "";
        minuteSel = TimeUtils.getValueByCalendarField(date, Calendar.MINUTE) + "";
        week = TimeUtils.getValueByCalendarField(date, Calendar.DAY_OF_WEEK);

        mBinding.dialogNoticDate.setText(DateUtil.formatRelativeDate(date));
        // 调整时间后让时间区域高亮一次，提示时间变化
        flashDateHighlight();
        suppressCalendarSwitchCallback = true;
        mBinding.switchNoticDate.setChecked(startSys == 1);
        suppressCalendarSwitchCallback = false;
        if (startSys == 1 && memo != null) {
            memo.setIsSysClander(1);
        }
    }

    /**
     * 是否同步系统日历（1 为同步），决定日历开关的默认选中状态
     */
    private int startSys;

    /**
     * Tapping the content toggles between two lines with an ellipsis and full height; the tap is
     * ignored while AI is generating.
     */
    private void initContentExpandState() {
        mBinding.dialogEtContent.setOnClickListener(v -> {
            if (interceptIfAiGenerating()) {
                return;
            }
            isContentExpanded = !isContentExpanded;
            applyContentLines();
        });
        //等待内容渲染完毕后设置最大展示行数
        mBinding.dialogEtContent.post(() -> {
            mBinding.dialogEtContent.setMaxLines(Integer.MAX_VALUE);
            isContentExpanded = false;
            applyContentLines();
        });
    }

    /**
     * Collapsed allows at most 2 lines ending in an ellipsis; expanded removes both limits.
     */
    private void applyContentLines() {
        LogUtil.d("applyContentLines isContentExpanded " + isContentExpanded);
        if (isContentExpanded) {
            mBinding.dialogEtContent.setMaxLines(Integer.MAX_VALUE);
            mBinding.dialogEtContent.setEllipsize(null);
        } else {
            mBinding.dialogEtContent.setMaxLines(2);
            mBinding.dialogEtContent.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * 时间区域高亮，1 秒后恢复透明背景。
     * 仅在提醒开启且时间区域可见时生效；重复触发时重置定时器。
     */
    private void flashDateHighlight() {
        if (!isChecked || mBinding.llNoteDate == null) {
            return;
        }
        if (mBinding.llNoteDate.getVisibility() != View.VISIBLE) {
            return;
        }
        mBinding.llNoteDate.removeCallbacks(clearDateHighlightRunnable);
        mBinding.llNoteDate.setBackgroundResource(R.drawable.bg_sunglow_bottom);
        mBinding.llNoteDate.postDelayed(clearDateHighlightRunnable, 1000);
    }


    /**
     * Only an empty remindTime is replaced, with the current time in UTC; the displayed parts are
     * then read from the current clock.
     */
    private void initDate() {

        //提醒时间为空时使用当前时间，所选日期取当前时间
        if (TextUtils.isEmpty(remindTime)) {
            remindTime = DateUtil.local2UTC(System.currentTimeMillis(), DateUtil.YYYY_MM_DD_T_HH_MM_SS);
        }
        yearSel = TimeUtils.getValueByCalendarField(Calendar.YEAR) + "";
        monthSel = (TimeUtils.getValueByCalendarField(Calendar.MONTH) + 1) + "";
        daySel = TimeUtils.getValueByCalendarField(Calendar.DAY_OF_MONTH) + "";
        hourSel = TimeUtils.getValueByCalendarField(Calendar.HOUR_OF_DAY) + "";
        minuteSel = TimeUtils.getValueByCalendarField(Calendar.MINUTE) + "";
        week = TimeUtils.getValueByCalendarField(Calendar.DAY_OF_WEEK);

        refreshDate();
    }

    /**
     * Each part is padded from its raw value, so call it once after the parts are set unpadded:
     * "3" becomes "03", but "03" would become "003". The result reads month/day weekday
     * hour:minute.
     */
    private void refreshDate() {
        monthSel = Integer.parseInt(monthSel) < 10 ? "0" + monthSel : monthSel;
        daySel = Integer.parseInt(daySel) < 10 ? "0" + daySel : daySel;
        hourSel = Integer.parseInt(hourSel) < 10 ? "0" + hourSel : hourSel;
        minuteSel = Integer.parseInt(minuteSel) < 10 ? "0" + minuteSel : minuteSel;
        mBinding.dialogNoticDate.setText(new StringBuffer().append(monthSel).append("/").append(daySel).append(" ")
                .append(weekDays[DateUtil.getTrueWeek(week) - 1]).append(" ")
                .append(hourSel).append(":").append(minuteSel).toString());
    }


    @Override
    public void click2SelectDate() {
        // Opening the picker is blocked while AI is generating.
        if (interceptIfAiGenerating()) {
            return;
        }
        showDatePopup();
    }

    @Override
    public void click2Cancel() {

    }

    /**
     * Sends the memo passed through the listener interface straight to the edit request, without
     * the switch collection done by the save button.
     */
    @Override
    public void click2Add(Memo memo) {
        reqEditMemo(memo);
    }

    /**
     * 编辑备忘
     */
    private void reqEditMemo(Memo memo) {
        // Status is set to 0 before every edit request.
        memo.setStatus(0);
        new MemoApi(this).editMemo(memo).subscribe(o -> {
            KeyboardUtils.hideSoftInput(this);
            // Event code 69 carries the saved memo; code 117 is posted as well when the page was
            // opened with ifHome.
            EventBus.getDefault().post(new EventBean<>(69, memo));
            if (ifHome) {
                EventBus.getDefault().post(new EventBean<>(117));
            }
            // Calendar events are written only when both the reminder and calendar sync are on and
            // the calendar permissions are granted; the memo id is then recorded in the local set
            // and, with eveId, in MemoCalendarIdManager so it can be removed later.
            if (memo.getIsRemind() == 1 && memo.getIsSysClander() == 1) {
                RxPermissionUtils.getIns(((Activity) context), new PermissionCallback() {
                    @Override
                    public void granted(boolean value) {
                        if (value) {
                            addCalendar(memo);
                            //记录到本地
                            HashSet<String> calenderIds = (HashSet<String>) SPUtil.get("memo_clander_ids", new HashSet<>());
                            calenderIds.add(memo.getId() + "");
                            SPUtil.put("memo_clander_ids", calenderIds);
                            MemoCalendarIdManager.addMemoCalendarId(memo.getId(), eveId);
                        }
                    }

                    @Override
                    public void withAskNeverAgain() {

                    }

                    @Override
                    public void withoutAskNeverAgain() {

                    }

                    @Override
                    public void requestError(Throwable throwable) {

                    }
                }).request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
            }
            // 编辑页保存成功后立即刷新提醒任务。
            MemoAlarmReminderManager.syncReminder(this, memo);
            // Closing is left to this call, which may first show permission dialogs.
            continueAfterReminderPermissions(memo);
        }, throwable -> {
            // HTTP errors go to AppUtils.checkCode; other errors are shown with a retry that sends
            // the same memo again.
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, throwable, () -> reqEditMemo(memo));
            }
        });
    }

    /**
     * Id of the main calendar event, set by addCalendar and stored against the memo id.
     */
    private long eveId;

    /**
     * 选择提醒时间弹框
     */
    private void showDatePopup() {
        if (interceptIfAiGenerating()) {
            return;
        }
        // The picker starts at the parsed remindTime when one of the formats matches, else at the
        // current time.
        Date currentReminderDate = tryParseAiTime(remindTime);
        Calendar calendar = Calendar.getInstance();
        if (currentReminderDate != null) {
            calendar.setTime(currentReminderDate);
        }

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The range spans 100 years either side of the selected year: year Y allows January 1 of
        // Y-100 through December 31 of Y+100.
        Calendar startDate = Calendar.getInstance();
        startDate.set(mYear - 100, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(mYear + 100, 11, 31);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(calendar.getTime());
        TimePickerPopup timePickerPopup = new TimePickerPopup(this)
                .setMode(TimePickerPopup.Mode.YMDHMW)//显示 年月日 时分
                .setDefaultDate(selectedDate)
                .setDateRange(startDate, endDate)//设置可选时间范围
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View view) {
                        // Confirm stores the chosen date through setDate.
                        setDate(date);
                    }

                    @Override
                    public void onTimeChanged(Date date) {
                    }
                });
        // Whenever the popup reports dismissal the reminder switch is set off, which runs the
        // switch listener and refreshSwitch.
        timePickerPopup.setPopDismissListener(new TimePickerPopup.PopDismissListener() {
            @Override
            public void onDismiss() {
                mBinding.switchNotic.setChecked(false);
            }
        });
        new XPopup.Builder(this)
                .borderRadius(ConvertUtils.dp2px(10))
                .isDarkTheme(false)
                .asCustom(timePickerPopup)
                .show();
    }

    /**
     * Installs click and switch listeners on the bound views; it runs before memo is read, and the
     * handlers reach memo only when the user acts.
     */
    private void initListener() {
        mBinding.llyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack();
            }
        });
        mBinding.rlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main content must be non-empty after trimming.
                if (TextUtils.isEmpty(mBinding.dialogEtContent.getText().toString().trim())) {
                    ToastUtil.showToastCenter(context, "请输入文本");
                    return;
                }

                String afterContent = mBinding.dialogEtContentExpand.getText().toString().trim();
                // A placeholder still showing means AI output never arrived: it is saved as empty
                // AI content instead of being rejected. Example: placeholder shown gives aiContent
                // "" and the save goes on; an empty field without the placeholder stops with a
                // toast.
                boolean aiContentEmpty = TextUtils.equals(afterContent, AI_GENERATING_TEXT);
                if (aiContentEmpty) {
                    afterContent = "";
                }

                if (TextUtils.isEmpty(afterContent) && !aiContentEmpty) {
                    ToastUtil.showToastCenter(context, "请输入文本");
                    return;
                }
                memo.setAiContent(afterContent);
                memo.setIsRemind(mBinding.switchNotic.isChecked() ? 1 : 0);
                // Calendar sync is saved as on only when the reminder switch is also on, so
                // turning the reminder off clears it.
                memo.setIsSysClander(mBinding.switchNotic.isChecked() && mBinding.switchNoticDate.isChecked() ? 1 : 0);
                if (mBinding.switchNotic.isChecked()) {
                    memo.setRemindTime(remindTime);
                }
                memo.setAdvanceMinutes(isAdvanceChecked ? parseAdvanceMinutes(advanceRemindText) : 0);
                memo.setColour(colorIndex);
                // 保存提醒设置前：所有开关均关闭则视为“删除提醒”，同时取消闹钟并清理日历。
                cleanupReminderAndCalendarIfAllSwitchOff(memo);
                new Runnable() {
                    @Override
                    public void run() {
                        // 开启提醒与系统日历时需先申请日历权限再保存。
                        requestCalendarPermissionIfNeededThenEdit(memo);
                    }
                }.run();
            }
        });

        // In effect until initData installs its own listener for a loaded memo; both branches
        // store the state and refresh the rows without opening the picker.
        mBinding.switchNotic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (interceptIfAiGenerating()) {
                    buttonView.setChecked(MemoEditActivity.this.isChecked);
                    return;
                }
                if (suppressAutoDatePopup) {
                    setChecked(isChecked);
                    refreshSwitch();
                    return;
                }

                setChecked(isChecked);
                refreshSwitch();
            }
        });

        mBinding.dialogNoticDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interceptIfAiGenerating()) {
                    return;
                }
                showDatePopup();
            }
        });


        // Programmatic changes are ignored. While generating, the change is reverted with the
        // suppress flag set so the revert does not re-enter this listener.
        mBinding.switchNoticDate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (suppressCalendarSwitchCallback) {
                return;
            }
            if (interceptIfAiGenerating()) {
                suppressCalendarSwitchCallback = true;
                buttonView.setChecked(!isChecked);
                suppressCalendarSwitchCallback = false;
                return;
            }
            // 提醒开启时主动关闭日历开关，本页只提示一次。
            if (!isChecked && mBinding.switchNotic.isChecked() && !hasShownNoSystemCalendarTipThisPage) {
                hasShownNoSystemCalendarTipThisPage = true;
                showNoSystemCalendarTip(null);
            }
        });

        // The advance time menu opens only while the advance switch is on.
        mBinding.dialogNoticDateAdvance.setOnClickListener(v -> {
            if (interceptIfAiGenerating()) {
                return;
            }
            if (!isAdvanceChecked) {
                return;
            }
            showAdvanceTimePopup(v);
        });

        mBinding.textDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interceptIfAiGenerating()) {
                    return;
                }
                // Deletion uses the batch endpoint with a one-item list; the first dialog callback
                // does nothing and the second deletes.
                ArrayList<Integer> ids = new ArrayList();
                ids.add(memo.getId());
                DialogUtils.showDeleteDialog(context, R.string.reminder, context.getString(R.string.memo_list_delete_notic_content),
                        (context, builder, dialog, which, currentPosition, text) -> {
                        }, (context, builder, dialog, which, currentPosition, text) -> {
                            delBatchMemo(ids);
                        }, true, true, R.string.tips_cancel, R.string.delete, 1);
            }
        });
    }

    /**
     * Both buttons carry the same label; the optional action runs only from the second button.
     */
    private void showNoSystemCalendarTip(Runnable onConfirmAction) {
        String tip = "未同步到系统日历\n将无法获得系统提醒";
        DialogUtils.showDialogWithBtnIds(this, R.string.reminder, tip,
                null,
                (context, builder, dialog, which, currentPosition, text) -> {
                    if (onConfirmAction != null) {
                        onConfirmAction.run();
                    }
                }, false, false,
                R.string.memo_home_guide_know, R.string.memo_home_guide_know);
    }

    /**
     * Since the save handler stores calendar sync as 0 whenever the reminder is off, this amounts
     * to reminder off and no advance minutes. Example: reminder off with advance on at 10 minutes
     * cancels nothing. The id falls back to memoId, and ids of 0 or less are skipped.
     */
    private void cleanupReminderAndCalendarIfAllSwitchOff(Memo targetMemo) {
        if (targetMemo == null) {
            return;
        }
        boolean allSwitchOff = targetMemo.getIsRemind() == 0
                && (!isAdvanceChecked || targetMemo.getAdvanceMinutes() <= 0)
                && targetMemo.getIsSysClander() == 0;
        if (!allSwitchOff) {
            return;
        }
        int memoIdForCancel = targetMemo.getId() > 0 ? targetMemo.getId() : memoId;
        if (memoIdForCancel <= 0) {
            return;
        }
        MemoAlarmReminderManager.cancelReminder(this, memoIdForCancel);
        clearMemoCalendarReminder(memoIdForCancel);
    }

    /**
     * Acts only when the local set lists the memo; deletes the system event when a positive event
     * id was stored, then removes the id from the preference set and from MemoCalendarIdManager.
     */
    private void clearMemoCalendarReminder(int memoIdForCancel) {
        if (memoIdForCancel <= 0) {
            return;
        }
        HashSet<String> calenderIds = (HashSet<String>) SPUtil.get("memo_clander_ids", new HashSet<String>());
        if (calenderIds == null || !calenderIds.contains(String.valueOf(memoIdForCancel))) {
            return;
        }
        long systemEventId = MemoCalendarIdManager.getCalendarId(memoIdForCancel);
        if (systemEventId > 0) {
            CalendarReminderUtils.deleteCaLendarEvent(this, systemEventId);
        }
        calenderIds.remove(String.valueOf(memoIdForCancel));
        SPUtil.put("memo_clander_ids", calenderIds);
        MemoCalendarIdManager.removeMemoCalendarId(memoIdForCancel);
    }

    /**
     * 用户开启提醒并同步系统日历时先申请日历权限；否则直接保存。
     */
    private void requestCalendarPermissionIfNeededThenEdit(Memo targetMemo) {
        if (targetMemo == null) {
            return;
        }
        if (targetMemo.getIsSysClander() == 0 || !isChecked) {
            reqEditMemo(targetMemo);
            return;
        }
        // Granted, denied and permanently denied outcomes all go on to save; on a request error no
        // save is made.
        RxPermissionUtils.getIns((Activity) context, new PermissionCallback() {
            @Override
            public void granted(boolean value) {
                reqEditMemo(targetMemo);
            }

            @Override
            public void withAskNeverAgain() {
                reqEditMemo(targetMemo);
            }

            @Override
            public void withoutAskNeverAgain() {
                reqEditMemo(targetMemo);
            }

            @Override
            public void requestError(Throwable throwable) {
            }
        }).request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    /**
     * Tapping while the popup is open closes it instead of reopening. The content is measured
     * before showing so the offsets can use its size.
     */
    private void showAdvanceTimePopup(View anchorView) {
        if (interceptIfAiGenerating()) {
            return;
        }
        if (advanceTimePopup != null && advanceTimePopup.isShowing()) {
            advanceTimePopup.dismiss();
            return;
        }
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_memo_advance_time, null, false);
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = popupView.getMeasuredWidth();
        int popupHeight = popupView.getMeasuredHeight();
        bindAdvanceTimeClick(popupView, R.id.tv_advance_5m, "5分钟前");
        bindAdvanceTimeClick(popupView, R.id.tv_advance_10m, "10分钟前");
        bindAdvanceTimeClick(popupView, R.id.tv_advance_15m, "15分钟前");
        bindAdvanceTimeClick(popupView, R.id.tv_advance_30m, "30分钟前");
        bindAdvanceTimeClick(popupView, R.id.tv_advance_1h, "1小时前");
        // Focusable, with a transparent background and outside touches enabled, so a tap outside
        // dismisses it.
        advanceTimePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        advanceTimePopup.setOutsideTouchable(true);
        advanceTimePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        advanceTimePopup.setClippingEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            advanceTimePopup.setElevation(ConvertUtils.dp2px(10));
        }

        // showAsDropDown places the popup below the anchor; these offsets set its right edge 4 dp
        // inside the anchor's and lift it so its bottom sits 8 dp above the anchor's top. Example:
        // anchor 120x40 px, popup 300x200 px, 4 dp = 12 px, 8 dp = 24 px gives x = -192 and y =
        // -264.
        int defaultOffsetX = anchorView.getWidth() - popupWidth - ConvertUtils.dp2px(4);
        int defaultOffsetY = -anchorView.getHeight() - popupHeight - ConvertUtils.dp2px(8);
        advanceTimePopup.showAsDropDown(anchorView, defaultOffsetX, defaultOffsetY);
    }

    /**
     * Views missing from the layout are skipped. A tap stores the label and its minutes on the
     * memo, shows the label and closes the popup.
     */
    private void bindAdvanceTimeClick(View popupView, int viewId, String option) {
        View view = popupView.findViewById(viewId);
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            advanceRemindText = option;
            memo.setAdvanceMinutes(parseAdvanceMinutes(option));
            mBinding.dialogNoticDateAdvance.setText(option);
            dismissAdvanceTimePopup();
        });
    }

    /**
     * Hour labels are multiplied by 60 and minute labels read as they are: "1小时前" gives 60,
     * "15分钟前" gives 15; empty or unparsable text gives 0.
     */
    private int parseAdvanceMinutes(String optionText) {
        if (TextUtils.isEmpty(optionText)) {
            return 0;
        }
        String normalized = optionText.trim();
        if (normalized.contains("小时")) {
            String hourValue = normalized.replace("小时前", "").replace("小时", "").trim();
            try {
                return Integer.parseInt(hourValue) * 60;
            } catch (Exception e) {
                return 0;
            }
        }
        String minuteValue = normalized.replace("分钟前", "").replace("分钟", "").trim();
        try {
            return Integer.parseInt(minuteValue);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Clamps negative minutes to 0, writes them to the memo and drives the advance switch and
     * label from them; 0 turns the option off and resets the label to the 5-minute default. The
     * switch change runs under suppressAdvanceSwitchCallback so its listener leaves the memo value
     * alone. Nothing happens without a memo.
     */
    private void applyAdvanceMinutesToUi(int advanceMinutes) {
        if (memo == null) {
            return;
        }
        int safeMin = Math.max(0, advanceMinutes);
        memo.setAdvanceMinutes(safeMin);
        if (safeMin > 0) {
            advanceRemindText = formatAdvanceMinutesText(safeMin);
            isAdvanceChecked = true;
        } else {
            isAdvanceChecked = false;
            advanceRemindText = "5分钟前";
        }
        suppressAdvanceSwitchCallback = true;
        mBinding.dialogNoticDateAdvance.setText(advanceRemindText);
        refreshAdvanceSwitch();
        suppressAdvanceSwitchCallback = false;
    }

    /**
     * Whole hours use the hour label and others the minute label: 120 gives "2小时前" and 90 gives
     * "90分钟前"; parseAdvanceMinutes reads both back to the same number.
     */
    private String formatAdvanceMinutesText(int minutes) {
        if (minutes > 0 && minutes % 60 == 0) {
            return (minutes / 60) + "小时前";
        }
        return minutes + "分钟前";
    }

    /**
     * Dropping the reference makes the next tap build a new popup.
     */
    private void dismissAdvanceTimePopup() {
        if (advanceTimePopup != null) {
            advanceTimePopup.dismiss();
            advanceTimePopup = null;
        }
    }

    /**
     * Creates the memo through the AI endpoint. A missing result or a non-positive id restores the
     * content area; otherwise the id is set on the memo and polling starts for it. Errors use the
     * same checkCode or retry handling as editing.
     */
    private void reqAddMemoNew(Memo memo) {
        new MemoApi(this).addAiMemo(memo).subscribe(createdMemo -> {
            if (createdMemo == null || createdMemo.getId() <= 0) {
                restoreExpandWhenFailed();
                return;
            }
            memo.setId(createdMemo.getId());
            startMemoDetailPolling(createdMemo.getId());
        }, throwable -> {
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, throwable, () -> reqAddMemoNew(memo));
            }
        });
    }

    /**
     * Once calendar permission is confirmed, converts the UTC reminder to a local timestamp and
     * adds an event titled with at most the first 15 characters of aiContent; eveId keeps its id.
     * With advance minutes, a second event goes at the earlier time only if that time is still
     * ahead; 30 minutes subtracts 1,800,000 ms. Only the main event id is stored.
     */
    public void addCalendar(Memo memo) {
        CalendarReminderUtils.toOpenCalendarPermission(this, value -> {
            if (value) {
                long startSelectTime = DateUtil.getTimestampFromDate(DateUtil.utc2LocalZ(memo.getRemindTime(), DateUtil.YYYY_MM_DD_T_T_HH_MM_SS), DateUtil.YYYY_MM_DD_T_T_HH_MM_SS);
                String title = memo.getAiContent();
                if (title.length() > 15) {
                    title = title.substring(0, 15);
                }
                eveId =
                        CalendarReminderUtils.addCalendarEvent(this, title, memo.getAiContent(), startSelectTime, 0, 1);
                int advanceMinutes = Math.max(0, memo.getAdvanceMinutes());
                if (advanceMinutes > 0) {
                    long advanceTriggerTime = startSelectTime - advanceMinutes * 60L * 1000L;
                    if (advanceTriggerTime > System.currentTimeMillis()) {
                        //提前提醒额外添加一条日历事件
                        CalendarReminderUtils.addCalendarEvent(this, title + "（提前提醒）", memo.getAiContent(), advanceTriggerTime, 0, 1);
                    }
                }
            }
        });
    }

    /**
     * On success posts event 69 with a Transcribe.Memo whose id is -1 and the saved audioTransId,
     * cancels the alarm of each deleted id and closes; errors use the checkCode or retry handling.
     */
    private void delBatchMemo(ArrayList<Integer> ids) {
        mDis.add(new MemoApi(context).delBatchMemo(ids).subscribe(list -> {
            ToastUtil.showShort(getString(R.string.audio_delete_success));
            Transcribe.Memo memo1 = new Transcribe.Memo();
            memo1.setId(-1);
            memo1.setAudioTransId(audioTransId);
            EventBus.getDefault().post(new EventBean<>(69, memo1));
            for (Integer id : ids) {
                MemoAlarmReminderManager.cancelReminder(context, id);
            }
            doBack();
        }, throwable -> {
            LogUtil.i("thr:" + throwable.getLocalizedMessage());
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(context);
            } else {
                AppUtils.show(context, throwable, () -> delBatchMemo(ids));
            }
        }));
    }

    private void setGone(ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4) {
        iv1.setVisibility(View.INVISIBLE);
        iv2.setVisibility(View.INVISIBLE);
        iv3.setVisibility(View.INVISIBLE);
        iv4.setVisibility(View.INVISIBLE);
    }

    /**
     * 提醒开启时先检查通知权限，再检测精确闹钟权限，最后关闭页面。
     */
    private void continueAfterReminderPermissions(Memo targetMemo) {
        // With the reminder off, only the exact-alarm guide can delay closing. With it on, a
        // denied notification permission shows the settings guide and leaves the page open;
        // granted moves on to the exact-alarm guide, then closes.
        if (targetMemo == null || targetMemo.getIsRemind() != 1) {
            if (maybeGuideExactAlarmPermission(targetMemo)) {
                return;
            }
            doBack();
            return;
        }
        MemoAlarmReminderManager.requestPostNotificationPermissionIfNeeded(this, granted -> {
            // 通知权限未开启时引导去设置，否则继续走精确闹钟引导。
            if (!granted) {
                showNotificationPermissionGuideDialog();
                return;
            }
            if (maybeGuideExactAlarmPermission(targetMemo)) {
                return;
            }
            doBack();
        });
    }

    /**
     * 通知权限引导弹窗
     */
    private void showNotificationPermissionGuideDialog() {
        // Confirm opens the system settings; neither button closes the page.
        String message = "开启“通知权限”后，备忘提醒才能正常弹出。请前往系统设置 > 通知中开启本应用通知权限。";
        DialogUtils.showDialogWithBtnIds(this, R.string.reminder, message, null,
                (context, builder, dialog, which, currentPosition, text) -> BaseAppUtils.openSettingView(this), true, true,
                R.string.cancel, R.string.sure);
    }
}

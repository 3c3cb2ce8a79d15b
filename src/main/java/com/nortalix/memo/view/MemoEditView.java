/*
 * Builds the memo editing form: it inflates the layout, fills it from the given Memo and routes
 * every tap to the MemoEditListener. The reminder switch drives isChecked, and refreshSwitch uses
 * it to show the time and calendar rows and to reset the time to now. The host then passes a
 * chosen time back through setDate, which stores remindTime through DateUtil.local2UTC and renders
 * a local month/day/weekday/time label. Priority is picked in a bottom dialog that sets colorLev
 * and its label. The switches, the time and the priority reach the memo only on the save tap,
 * which copies them into it and passes it to click2Add.
 */
package com.nortalix.memo.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.nortalix.common.model.MyEnum;
import com.nortalix.lib_base.permission.PermissionCallback;
import com.nortalix.lib_base.permission.RxPermissionUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_common_ui.CustomDialog;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.memo.R;
import com.nortalix.memo.listener.MemoEditListener;
import com.nortalix.memo.model.Memo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MemoEditView extends LinearLayout {
    //语音播放
    ImageView ivHorn;
    //内容
    EditText etContent;
    //提醒
    Switch aSwitch;

    /**
     * Holds the reminder-time row. refreshSwitch shows it only while the reminder is on, together
     * with llSyncCalendar.
     */
    LinearLayout llNoteDate;
    //提醒的时间
    TextView tvNoticDate;

    List<ImageView> colorViews = new ArrayList<>();
    //显示选中color
    TextView priorityText;
    int colorIndex = 1;

    /**
     * Built on the first priority tap in showDialog and reused after that, so its check-mark views
     * keep their visibility between openings.
     */
    private CustomDialog customDialog;

    /**
     * Reminder state. It starts from the memo's reminder flag, so the reminder rows show for a
     * memo that has a reminder.
     */
    boolean isChecked;// 提醒开启关闭
    /**
     * Priority stored as the memo colour: 1 low, 3 mid, 4 high, 5 none. It starts from the memo's
     * colour.
     */
    private int colorLev = 5;//颜色级别  1低，3中，4高，5无

    //同步系统日历
    Switch sSwitch;
    LinearLayout llSyncCalendar;//同步系统日历

    //日期
    String yearSel, monthSel, daySel, hourSel, minuteSel, remindTime;
    /**
     * Holds the Calendar.DAY_OF_WEEK value of the selected time. refreshDate turns it into a
     * weekDays label through DateUtil.getTrueWeek.
     */
    int week;//星期

    //播放倒计时
    CountDownTimer countDownTimer;

    /**
     * Edited in place. The save tap writes the form into this object and hands the same instance
     * to click2Add. setVideoId, setVideoName and refreshContent also write into it directly.
     */
    Memo memo;
    Context context;

    String[] weekDays;//星期列表

    /**
     * May be null. Every call through it is guarded, so without a listener the taps still update
     * local state but notify nothing.
     */
    MemoEditListener mListener;

    /**
     * The context is cast to Activity when the calendar switch requests permissions, so it must be
     * an Activity. weekDays is loaded before initView because initView can reach refreshDate,
     * which indexes it.
     */
    public MemoEditView(Context context, AttributeSet attrs, Memo memo, MemoEditListener mListener) {
        super(context, attrs);
        weekDays = BaseAppUtils.getContext().getResources().getStringArray(R.array.week_day);

        this.context = context;
        this.memo = memo;
        this.mListener = mListener;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout directly to this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_memo_info, this);

        ivHorn = view.findViewById(R.id.dialog_iv_horn);
        etContent = view.findViewById(R.id.dialog_et_content);
        aSwitch = view.findViewById(R.id.switch_notic);
        sSwitch = view.findViewById(R.id.switch_notic_date);
        tvNoticDate = view.findViewById(R.id.dialog_notic_date);
        priorityText = view.findViewById(R.id.priority_text);
        llNoteDate = view.findViewById(R.id.ll_note_date);
        llSyncCalendar = view.findViewById(R.id.ll_sync_calendar);

        // Every clickable view goes through onViewClicked, which applies one shared AntiShake
        // check and then dispatches by view id.
        ivHorn.setOnClickListener(view1 -> onViewClicked(view1));
        tvNoticDate.setOnClickListener(view1 -> onViewClicked(view1));
        view.findViewById(R.id.dialog_no).setOnClickListener(view12 -> onViewClicked(view12));
        view.findViewById(R.id.dialog_record_duration).setOnClickListener(view13 -> onViewClicked(view13));
        view.findViewById(R.id.lly_back).setOnClickListener(view14 -> onViewClicked(view14));
        priorityText.setOnClickListener(view15 -> onViewClicked(view15));
        view.findViewById(R.id.ll_dialog_color).setOnClickListener(view16 -> onViewClicked(view16));

        // Data is set before the listeners are attached. Setting both switches from the memo here
        // therefore fires neither of them: no permission request runs at startup.
        setDialogViewData();
        setDialogViewEvent();

        // The label follows the colorLev just loaded from the memo. A value other than 1, 3, 4 or
        // 5 leaves the layout's own text.
        switch (colorLev) {
            case 1:
                priorityText.setText("低");
                break;
            case 3:
                priorityText.setText("中");
                break;
            case 4:
                priorityText.setText("高");
                break;
            case 5:
                priorityText.setText("无");
                break;
        }
    }

    private void setDialogViewData() {
        etContent.setText(memo.getContent());
        colorLev = memo.getColour();
        isChecked = memo.getIsRemind() == 1;
        // The calendar switch shows the stored flag even when the reminder is off, but save keeps
        // it only when the reminder is on.
        sSwitch.setChecked(memo.getIsSysClander() == 1);
        refreshSwitch();
        // refreshSwitch() set the time to now; a memo with a reminder keeps and shows its own.
        if (isChecked && !TextUtils.isEmpty(memo.getRemindTime())) {
            setDate(new Date(DateUtil.UTC2Timestamp2(memo.getRemindTime(), DateUtil.YYYY_MM_DD_HH_MM_SS)));
        }
    }

    private void setDialogViewEvent() {
        // Turning the reminder on stores the flag and re-runs refreshSwitch, which shows the rows,
        // resets the time to now and asks the listener to pick a date. Turning it off hides the
        // rows and leaves remindTime as it was.
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setChecked(isChecked);
                refreshSwitch();
            }
        });

        sSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any change of the calendar switch, on or off, requests READ_CALENDAR and
                // WRITE_CALENDAR. If they are refused, the switch is forced off; the other
                // callback outcomes leave it as the user set it.
                RxPermissionUtils.getIns((Activity) context, new PermissionCallback() {
                    @Override
                    public void granted(boolean isGranted) {
                        if (!isGranted)
                            sSwitch.setChecked(false);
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
        });
    }


    public void onViewClicked(View view) {
        // A click is dropped whenever AntiShake.check returns true, before any dispatch.
        if (AntiShake.check(view)) return;
        int id = view.getId();
        if (id == R.id.dialog_iv_horn) {
            if (mListener != null) {
                mListener.click2Play();
            }
        } else if (id == R.id.dialog_notic_date) {//日期选择
            if (mListener != null) {
                mListener.click2SelectDate();
            }
        } else if (id == R.id.dialog_no) {
            if (mListener != null) {
                mListener.click2Cancel();
            }
        } else if (id == R.id.dialog_record_duration) {
            // Save tap. With reminder on and calendar on, isRemind and isSysClander become 1 and
            // remindTime is overwritten. With reminder off, both flags become 0 even if the
            // calendar switch is on, and the memo keeps its earlier remindTime.
            memo.setContent(etContent.getText().toString());
            memo.setIsRemind(aSwitch.isChecked() ? 1 : 0);
            memo.setIsSysClander(aSwitch.isChecked() && sSwitch.isChecked() ? 1 : 0);
            if (aSwitch.isChecked()) {
                memo.setRemindTime(remindTime);
            }
            memo.setColour(colorLev);
            if (mListener != null) {
                mListener.click2Add(memo);
            }
        } else if (id == R.id.lly_back) {
            if (mListener != null) {
                mListener.clickClose();
            }
        } else if (id == R.id.ll_dialog_color) {
            showDialog();
        }
    }

    //刷新提醒状态
    private void refreshSwitch() {
        // When this runs from the switch's own listener, the switch already holds isChecked.
        // CompoundButton then does not notify again, so no loop forms.
        aSwitch.setChecked(isChecked);
        llNoteDate.setVisibility(isChecked ? VISIBLE : GONE);
        llSyncCalendar.setVisibility(isChecked ? VISIBLE : GONE);
        if (isChecked) {
            // Each time the reminder turns on, including construction with a reminder memo,
            // initDate overwrites the time with now and calls click2SelectDate.
            initDate();
        }
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setVideoId(int id) {
        memo.setVideoId(id);
    }

    /**
     * 这个是录音的文件名称
     *
     * @param fileName
     */
    public void setVideoName(String fileName) {
        memo.setFileName(fileName);
    }

    /**
     * 刷新音频播放按钮
     *
     * @param status
     */
    public void refreshPlayBtn(MyEnum.AUDIO_PLAY_STATUS status) {
        // 更改图标Button
        if (status == MyEnum.AUDIO_PLAY_STATUS.PLAYING) {
            ivHorn.setImageResource(R.mipmap.memo_info_btn_horn_ing);
        } else {
            ivHorn.setImageResource(R.mipmap.memo_info_btn_horn);
            // Any status other than PLAYING restores the idle icon and stops the countdown.
            stopTimeCount();// 停止倒计时
        }
    }

    //点击切换颜色背景
    private void refreshColors() {
        for (int i = 0; i < colorViews.size(); i++) {
            colorViews.get(i).setVisibility(GONE);
        }
        colorViews.get(colorIndex - 1).setVisibility(VISIBLE);
    }

    public void setDate(Date date) {
        // remindTime is the value save writes into the memo. The fields below are local values
        // used only for the label. Month adds one because Calendar.MONTH counts from 0: March
        // gives 2 and is stored as "3".
        remindTime = DateUtil.local2UTC(TimeUtils.date2Millis(date), DateUtil.YYYY_MM_DD_HH_MM_SS);
        yearSel = "" + TimeUtils.getValueByCalendarField(date, Calendar.YEAR);
        monthSel = "" + (TimeUtils.getValueByCalendarField(date, Calendar.MONTH) + 1);
        daySel = "" + TimeUtils.getValueByCalendarField(date, Calendar.DAY_OF_MONTH);
        hourSel = "" + TimeUtils.getValueByCalendarField(date, Calendar.HOUR_OF_DAY);
        minuteSel = "" + TimeUtils.getValueByCalendarField(date, Calendar.MINUTE);
        week = TimeUtils.getValueByCalendarField(date, Calendar.DAY_OF_WEEK);
        //执行刷新
        refreshDate();
    }

    private void initDate() {
        // Same steps as setDate, but every field comes from the current time.
        remindTime = DateUtil.local2UTC(System.currentTimeMillis(), DateUtil.YYYY_MM_DD_HH_MM_SS);
        yearSel = "" + TimeUtils.getValueByCalendarField(Calendar.YEAR);
        monthSel = "" + (TimeUtils.getValueByCalendarField(Calendar.MONTH) + 1);
        daySel = "" + TimeUtils.getValueByCalendarField(Calendar.DAY_OF_MONTH);
        hourSel = "" + TimeUtils.getValueByCalendarField(Calendar.HOUR_OF_DAY);
        minuteSel = "" + TimeUtils.getValueByCalendarField(Calendar.MINUTE);
        week = TimeUtils.getValueByCalendarField(Calendar.DAY_OF_WEEK);
        refreshDate();
        // The host is asked to choose a date right after the fields have been set to now.
        if (mListener != null) mListener.click2SelectDate();
    }

    private void refreshDate() {
        // Pads each field to two digits, so "3" becomes "03" and "12" stays. It must run once per
        // fresh assignment, or "03" would become "003"; setDate and initDate reassign every field
        // first. Example label: "03/05 <weekday> 09:07".
        monthSel = Integer.parseInt(monthSel) < 10 ? "0" + monthSel : monthSel;
        daySel = Integer.parseInt(daySel) < 10 ? "0" + daySel : daySel;
        hourSel = Integer.parseInt(hourSel) < 10 ? "0" + hourSel : hourSel;
        minuteSel = Integer.parseInt(minuteSel) < 10 ? "0" + minuteSel : minuteSel;
        // weekDays is indexed by DateUtil.getTrueWeek(week) minus one, so that result must stay
        // between 1 and the array length.
        tvNoticDate.setText(new StringBuffer().append(monthSel).append("/").append(daySel).append(" ").append(weekDays[DateUtil.getTrueWeek(week) - 1]).append(" ").append(hourSel).append(":").append(minuteSel).toString());
    }


    //开始倒计时
    public void startTimeCount() {
        // Stopping first keeps at most one timer alive.
        stopTimeCount();
        // Runs for memo.getAddMemoTime() milliseconds with a 500 ms tick; both callbacks are
        // empty.
        countDownTimer = new CountDownTimer(memo.getAddMemoTime(), 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    //停止计时
    private void stopTimeCount() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }

    }

    /**
     * Writes the text into the memo first, then shows the memo's value in the field.
     */
    public void refreshContent(String text) {
        memo.setContent(text);
        etContent.setText(memo.getContent());
    }

    private void showDialog() {
        // The order of this id array fixes the getViews indexes. Indexes 0 to 3 are the high, mid,
        // low and none rows, and 4 to 7 are their check images; the casts below rely on that
        // order.
        if (customDialog == null) customDialog = new CustomDialog(context,
                R.layout.dialog_memo_priority,
                new int[]{R.id.ll_high, R.id.ll_mid, R.id.ll_low, R.id.ll_null,
                        R.id.imageHigh, R.id.imageMid, R.id.imageLow, R.id.imageNull}, false, true, Gravity.BOTTOM);

        customDialog.show();
        LinearLayout lyHigh = (LinearLayout) customDialog.getViews().get(0);
        LinearLayout lyMid = (LinearLayout) customDialog.getViews().get(1);
        LinearLayout lyLow = (LinearLayout) customDialog.getViews().get(2);
        LinearLayout lyNull = (LinearLayout) customDialog.getViews().get(3);

        ImageView imageHigh = (ImageView) customDialog.getViews().get(4);
        ImageView imageMid = (ImageView) customDialog.getViews().get(5);
        ImageView imageLow = (ImageView) customDialog.getViews().get(6);
        ImageView imageNull = (ImageView) customDialog.getViews().get(7);

        // Opening marks the current level. For example, colorLev 3 shows imageMid.
        switch (colorLev) {
            case 1:
                imageLow.setVisibility(View.VISIBLE);
                break;
            case 3:
                imageMid.setVisibility(View.VISIBLE);
                break;
            case 4:
                imageHigh.setVisibility(View.VISIBLE);
                break;
            case 5:
                imageNull.setVisibility(View.VISIBLE);
                break;
        }

        // Each row clears all four marks, marks itself, sets colorLev and the label, then closes
        // the dialog. The values 4, 3, 1 and 5 match the levels read in initView. Listeners are
        // attached again on every show over the reused views.
        lyHigh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setGone(imageHigh, imageMid, imageLow, imageNull);
                imageHigh.setVisibility(View.VISIBLE);
                colorLev = 4;
                priorityText.setText("高");
                customDialog.dismiss();
            }
        });
        lyMid.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setGone(imageHigh, imageMid, imageLow, imageNull);
                imageMid.setVisibility(View.VISIBLE);
                colorLev = 3;
                priorityText.setText("中");
                customDialog.dismiss();
            }
        });
        lyLow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setGone(imageHigh, imageMid, imageLow, imageNull);
                imageLow.setVisibility(View.VISIBLE);
                colorLev = 1;
                priorityText.setText("低");
                customDialog.dismiss();
            }
        });
        lyNull.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setGone(imageHigh, imageMid, imageLow, imageNull);
                imageNull.setVisibility(View.VISIBLE);
                colorLev = 5;
                priorityText.setText("无");
                customDialog.dismiss();
            }
        });
    }

    /**
     * INVISIBLE keeps the hidden marks' space, so the rows do not shift when the selection moves.
     */
    private void setGone(ImageView imageHigh, ImageView imageMid, ImageView imageLow, ImageView imageNull) {
        imageHigh.setVisibility(View.INVISIBLE);
        imageMid.setVisibility(View.INVISIBLE);
        imageLow.setVisibility(View.INVISIBLE);
        imageNull.setVisibility(View.INVISIBLE);
    }
}

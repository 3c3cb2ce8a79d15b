/*
 * Shows an editing dialog for one Memo. The view inflates its own layout, binds its widgets with
 * ButterKnife and fills them from the memo. It then hosts itself inside a centred Dialog that
 * cannot be cancelled and is shown from the constructor. The user picks one of four colours,
 * toggles a reminder whose time is kept both as a UTC string and as zero-padded display parts, and
 * can play or link a recording; these actions go out through the MemoEditListener. On OK the
 * content, reminder and colour are written into the same Memo object before click2Add receives it.
 */
package com.nortalix.memo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.nortalix.jvc.common.MyEnum;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.memo.R;
import com.nortalix.memo.R2;
import com.nortalix.memo.listener.MemoEditListener;
import com.nortalix.memo.model.Memo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MemoEditDialog extends LinearLayout {
    Context context;
    Dialog dialog;
    @BindView(R2.id.iv_blue)
    ImageView colorBlue;
    @BindView(R2.id.iv_green)
    ImageView colorGreen;
    @BindView(R2.id.iv_yellow)
    ImageView colorYellow;
    @BindView(R2.id.iv_red)
    ImageView colorRed;
    @BindView(R2.id.dialog_record_duration)
    TextView tvDuration;
    @BindView(R2.id.dialog_iv_horn)
    ImageView ivHorn;
    @BindView(R2.id.dialog_et_content)
    EditText etContent;
    @BindView(R2.id.switch_notic)
    Switch aSwitch;
    @BindView(R2.id.dialog_notic_date)
    TextView tvNoticDate;
    @BindView(R2.id.dialog_tv_associated_file)
    TextView tvAssociatedFile;
    /**
     * Selection markers in colour order, filled in setDialogViewData; refreshColors shows exactly
     * one of them.
     */
    List<ImageView> colorViews = new ArrayList<>();

    Memo memo;
    /**
     * 1-based colour slot: 1 blue, 2 green, 3 yellow, 4 red, matching the order colorViews is
     * filled. refreshColors reads index colorIndex - 1, so values outside 1..4 throw. It starts
     * from the memo's colour when that is in 1..4, else at 1.
     */
    int colorIndex = 1;
    boolean isChecked;
    MemoEditListener mListener;

    public MemoEditDialog(Context context, AttributeSet attrs, Memo memo, MemoEditListener listener) {
        super(context, attrs);
        this.context = context;
        this.memo = memo;
        this.mListener = listener;
        initView();
    }

    private void initView(){
        // With this as the root, inflate attaches the layout to this view and returns this view,
        // so dialogView is the dialog view itself.
        View dialogView = inflate(context, R.layout.dialog_memo_info, this);// 这里的this就是父级控件;
        // Binding must come first, because setDialogViewData reads every bound widget.
        ButterKnife.bind(dialogView);
        dialog = new Dialog(context, R.style.DialogTheme);
        setDialogViewData();
        // The switch listener is attached only after the data is filled in, so the first
        // refreshSwitch call does not go through it.
        setDialogViewEvent();
        dialog.setContentView(dialogView);
        Window win = dialog.getWindow();
        // Without a window the method returns early, and the dialog is never shown.
        if (win == null) {
            return;
        }
        // Neither a back press nor an outside touch closes the dialog; only the OK and cancel
        // buttons call dismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        win.setGravity(Gravity.CENTER);
        dialog.show();
    }

    private void setDialogViewData(){
        // The stored duration is in milliseconds and is shown as whole seconds, e.g. 12500 becomes
        // "12s".
        tvDuration.setText( (int) (memo.getAddMemoTime()/1000) + "s");
        etContent.setText(memo.getContent());
        // For a reminder memo, refreshSwitch runs initDate during construction, which sets the
        // time to now and fires click2SelectDate; the stored remind time is then put back below.
        isChecked = memo.getIsRemind() == 1 ? true : false;
        colorViews.add(colorBlue);
        colorViews.add(colorGreen);
        colorViews.add(colorYellow);
        colorViews.add(colorRed);
        refreshSwitch();
        // The stored remind time is a UTC string. It is parsed to a timestamp and passed to
        // setDate, which overwrites the "now" values that initDate just set.
        if (isChecked && !TextUtils.isEmpty(memo.getRemindTime())) {
            setDate(new Date(DateUtil.UTC2Timestamp2(memo.getRemindTime(), DateUtil.YYYY_MM_DD_HH_MM_SS)));
        }
        // A stored colour outside 1..4 is ignored and colorIndex keeps its default of 1, so 0 or 7
        // both show blue.
        if (memo.getColour() >= 1 && memo.getColour() <= colorViews.size()) {
            colorIndex = memo.getColour();
        }
        refreshColors();
    }

    private void setDialogViewEvent(){
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When the user turns the reminder on, refreshSwitch runs initDate and resets the
                // time to now. refreshSwitch then sets the switch to the value it already has, so
                // this listener does not fire again.
                setChecked(isChecked);
                refreshSwitch();
            }
        });
    }


    /**
     * Weekday names, read through the app-wide context when the instance is created. refreshDate
     * indexes the array with DateUtil.getTrueWeek's result minus one.
     */
    String[] weekDays = BaseAppUtils.getContext().getResources().getStringArray(R.array.week_day);
    /**
     * Reminder time in UTC, written by setDate and initDate. It is copied to the memo on OK only
     * when the switch is on.
     */
    String remindTime;

    @OnClick({R2.id.color_blue, R2.id.color_green, R2.id.color_yellow
            , R2.id.color_red, R2.id.dialog_tv_associated_file, R2.id.dialog_iv_horn
            , R2.id.dialog_notic_date, R2.id.dialog_no, R2.id.dialog_ok})
    public void onViewClicked(View view) {
        // When AntiShake.check reports true for this view, the click is dropped.
        if(AntiShake.check(view))
            return;

         if (view.getId() == R.id.dialog_iv_horn) {//小喇叭按钮 点击播放录音
            if (mListener != null) {
                mListener.click2Play();
            }
        } else if (view.getId() == R.id.dialog_notic_date) {
            if (mListener != null) {
                mListener.click2SelectDate();
            }
        } else if (view.getId() == R.id.dialog_tv_associated_file) {//选择关联录音
            if (mListener != null) {
                mListener.click2SelectRecordFiles(memo);
            }
        } else if (view.getId() == R.id.color_blue) {//选择便签颜色 蓝色
            // The clickable color_* views set the slot; the iv_* markers only display it.
            colorIndex = 1;
            refreshColors();
        } else if (view.getId() == R.id.color_green) {//选择便签颜色 绿色
            colorIndex = 2;
            refreshColors();
        } else if (view.getId() == R.id.color_yellow) {//选择便签颜色 黄色
            colorIndex = 3;
            refreshColors();
        } else if (view.getId() == R.id.color_red) {//选择便签颜色 红色
            colorIndex = 4;
            refreshColors();
        } else if (view.getId() == R.id.dialog_no) {//取消按钮
            if (mListener != null) {
                mListener.click2Cancel();
            }
            // Cancel does not undo changes that setVideoId, setVideoName or refreshContent have
            // already written into the memo.
            dismiss();
        } else if (view.getId() == R.id.dialog_ok) {//添加备忘录按钮
            memo.setContent(etContent.getText().toString());
            // The flag follows the switch itself. When the switch is off, the memo keeps whatever
            // remind time it already had.
            memo.setIsRemind(aSwitch.isChecked() ? 1 : 0);
            if (aSwitch.isChecked()) {
                memo.setRemindTime(remindTime);
            }
            memo.setColour(colorIndex);
            if (mListener != null) {
                mListener.click2Add(memo);
            }
            dismiss();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void refreshSwitch() {
        aSwitch.setChecked(isChecked);
        tvNoticDate.setVisibility(isChecked ? VISIBLE : GONE);
        if (isChecked) {
            initDate();
        }
    }

    public void setChecked(boolean state) {
        isChecked = state;
    }

    public void setVideoId(int id) {
        memo.setVideoId(id);
    }

    public void setVideoName(String name) {
        memo.setFileName(name);
        tvAssociatedFile.setText(name);
    }

    /**
     * Any status other than PLAYING shows the idle icon and stops the countdown, which resets the
     * duration text.
     */
    public void refreshPlayBtn(MyEnum.AUDIO_PLAY_STATUS play_status) {
        if (play_status == MyEnum.AUDIO_PLAY_STATUS.PLAYING) {
            ivHorn.setImageResource(R.mipmap.memo_info_btn_horn_ing);
        } else {
            ivHorn.setImageResource(R.mipmap.memo_info_btn_horn);
            stopTimeCount();
        }
    }

    private void refreshColors() {
        for (int i = 0; i < colorViews.size(); i++) {
            // All markers are hidden first, then the one for the current slot is shown; colorIndex
            // 3 shows index 2, the yellow marker.
            colorViews.get(i).setVisibility(GONE);
        }
        colorViews.get(colorIndex - 1).setVisibility(VISIBLE);
    }

    /**
     * Public so a chosen reminder date can be pushed in from outside. It updates both the UTC
     * string saved on OK and the displayed parts.
     */
    public void setDate(Date date){
        remindTime = DateUtil.local2UTC(TimeUtils.date2Millis(date), DateUtil.YYYY_MM_DD_HH_MM_SS);
        yearSel = "" + TimeUtils.getValueByCalendarField(date, Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added: March gives 2 and is stored as "3".
        monthSel = "" + (TimeUtils.getValueByCalendarField(date, Calendar.MONTH) + 1);
        daySel = "" + TimeUtils.getValueByCalendarField(date, Calendar.DATE);
        hourSel = "" + TimeUtils.getValueByCalendarField(date, Calendar.HOUR_OF_DAY);
        minuteSel = "" + TimeUtils.getValueByCalendarField(date, Calendar.MINUTE);
        week = TimeUtils.getValueByCalendarField(date, Calendar.DAY_OF_WEEK);
        refreshDate();
    }

    //选中日期
    String yearSel;//年
    String monthSel;//月
    String daySel;//日
    String hourSel;//时
    String minuteSel;//分
    int week;

    //初始化选中提醒时间
    private void initDate() {
        // Starts the reminder at the current time, then asks the listener to pick a date through
        // click2SelectDate.
        remindTime = DateUtil.local2UTC(System.currentTimeMillis(), DateUtil.YYYY_MM_DD_HH_MM_SS);
        yearSel = "" + TimeUtils.getValueByCalendarField(Calendar.YEAR);
        monthSel = "" + (TimeUtils.getValueByCalendarField(Calendar.MONTH) + 1);
        daySel = "" + TimeUtils.getValueByCalendarField(Calendar.DATE);
        hourSel = "" + TimeUtils.getValueByCalendarField(Calendar.HOUR_OF_DAY);
        minuteSel = "" + TimeUtils.getValueByCalendarField(Calendar.MINUTE);
        week = TimeUtils.getValueByCalendarField(Calendar.DAY_OF_WEEK);
        refreshDate();
        if (mListener != null) {
            mListener.click2SelectDate();
        }
    }

    private void refreshDate() {
        // Each part must be an unpadded number when this runs, as setDate and initDate leave it.
        // Single digits gain a leading zero, so month 3, day 7 and 9:05 become "03/07 <weekday>
        // 09:05".
        monthSel = Integer.parseInt(monthSel) < 10 ? "0" + monthSel : monthSel;
        daySel = Integer.parseInt(daySel) < 10 ? "0" + daySel : daySel;
        hourSel = Integer.parseInt(hourSel) < 10 ? "0" + hourSel : hourSel;
        minuteSel = Integer.parseInt(minuteSel) < 10 ? "0" + minuteSel : minuteSel;
        tvNoticDate.setText(new StringBuffer().append(monthSel).append("/").append(daySel).append(" ")
                .append(weekDays[DateUtil.getTrueWeek(week) - 1]).append(" ").append(hourSel).append(":").append(minuteSel).toString());
    }

    CountDownTimer countDownTimer;

    public void startTimeCount() {
        // Any running timer is stopped first, so two timers never write the duration text at once.
        stopTimeCount();
        // Counts down the memo's duration in 500 ms ticks. Each tick shows the whole seconds left,
        // e.g. 4700 ms remaining shows "4s".
        countDownTimer = new CountDownTimer(memo.getAddMemoTime(), 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvDuration.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // When the countdown finishes, the label goes back to the full duration rather
                // than zero.
                tvDuration.setText(memo.getAddMemoTime()/1000 + "s");
            }
        }.start();
    }

    private void stopTimeCount() {
        if (null != countDownTimer) {
            // onFinish is called directly to restore the full-duration text, because
            // CountDownTimer.cancel does not invoke it.
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }

    /**
     * Keeps the memo and the editor text in step.
     */
    public void refreshContent(String content) {
        memo.setContent(content);
        etContent.setText(memo.getContent());
    }
}

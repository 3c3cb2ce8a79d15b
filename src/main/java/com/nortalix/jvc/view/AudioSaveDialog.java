/*
 * Builds its own Dialog and shows it at once, in one of two modes: saving a new recording (name,
 * address, participants), or viewing a saved one's details with an option to edit them. Results go
 * out as EventBean codes on the default EventBus: 8 when a new recording is confirmed, 13 when
 * edits are confirmed, and 77 when saving or editing is abandoned. Receivers then read the entered
 * values through the getters. Confirming does not close the dialog, so dismiss must be called;
 * cancelling closes it here.
 */
package com.nortalix.jvc.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.EventBean;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_common_ui.PowerfulEditText;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义Dialog
 */
public class AudioSaveDialog extends LinearLayout {

    private boolean mIsSaveOrInfo;//true:保存，false:详情
    private AudioInfo mAudioInfo;
    /**
     * Star level returned by getAudioLevel; it starts at 1 and is set to 1 again only when details
     * are shown.
     */
    private int mAudioLevel = 1;
    private Dialog mSaveDialog;

    TextView dialogTitle;
    PowerfulEditText dialogAudioName;
    EditText dialogAudioAddress;
    ImageView ivLocation;
    EditText dialogAudioPeople;
    TextView dialogNo;
    TextView dialogOk;
    /**
     * Toggled by each tap on the edit/cancel button in details mode; it also makes saving post
     * code 13 instead of 8.
     */
    private boolean isEditNow;
    private final Context mContext;
    private String mAudioName;
    /**
     * City and province are only stored through saveAddress and returned by the getters; nothing
     * here displays them.
     */
    private String mCity;
    private String mProvince;

    public AudioSaveDialog(Context context) {
        this(context, null, "");
    }

    /**
     * Save mode: fileName becomes the default name and is kept if the name field is left blank.
     */
    public AudioSaveDialog(Context context, AttributeSet attributeSet, String fileName) {
        super(context, attributeSet);
        this.mContext = context;
        mAudioName = fileName;
        mIsSaveOrInfo = true;
        initView();
    }

    /**
     * Details mode: audioInfo must not be null, because its site, title and participant fill the
     * fields.
     */
    public AudioSaveDialog(Context context, AudioInfo audioInfo) {
        super(context);
        this.mContext = context;
        mAudioInfo = audioInfo;
        mIsSaveOrInfo = false;
        initView();
    }

    private void initView() {

        View view = inflate(mContext, R.layout.dialog_audio_info_simple, this);
        dialogTitle = view.findViewById(R.id.dialog_title);
        dialogAudioName = view.findViewById(R.id.diglog_audio_name);
        ivLocation = view.findViewById(R.id.iv_location);
        dialogAudioAddress = view.findViewById(R.id.diglog_auido_address);
        dialogAudioPeople = view.findViewById(R.id.diglog_audio_people);

        dialogNo = view.findViewById(R.id.diglog_no);
        dialogOk = view.findViewById(R.id.diglog_ok);
        // The fields and listeners are filled in before setContentView and show.
        mSaveDialog = new Dialog(mContext, R.style.DialogTheme);
        //初始化弹窗数据
        setDialogViewData();
        //设置各种点击事件
        setDialogViewEvent();
        mSaveDialog.setContentView(view);
        Window dialogWindow = mSaveDialog.getWindow();
        // Without a window the dialog is never shown, and the title, hint and focus setup below
        // are skipped.
        if (dialogWindow == null) return;
        //Dialog外是否可点击
        mSaveDialog.setCanceledOnTouchOutside(false);
        mSaveDialog.setCancelable(false);
        dialogWindow.setGravity(Gravity.CENTER);
        mSaveDialog.show();
        // The mode flag is passed to LayoutUtil.isEtHasFocus for the three fields; toEdit later
        // passes true.
        LayoutUtil.isEtHasFocus(mIsSaveOrInfo, dialogAudioAddress, dialogAudioPeople, dialogAudioName);
        dialogTitle.setText(mIsSaveOrInfo ? R.string.save : R.string.audio_file_rename);
        dialogAudioName.setHint(mIsSaveOrInfo ? R.string.record_info_dialog_file_name : R.string.record_info_dialog_file_name_simple);

    }

    /**
     * Performs a tap on the left button, which cancels in save mode or toggles editing in details
     * mode.
     */
    public void clickEditBtn() {
        dialogNo.callOnClick();
    }

    public void refreshAddress(String address) {
        dialogAudioAddress.setText(address);
    }

    public void saveAddress(String mCity,String mProvince) {
        this.mCity = mCity;
        this.mProvince = mProvince;
    }

    private void setDialogViewData() {
        //音频信息
        if (!mIsSaveOrInfo) {
            dialogAudioAddress.setText(mAudioInfo.getSite());
            dialogAudioName.setText(mAudioInfo.getTitle());
        } else if (BaseStringUtil.isStringNotEmpty(mAudioName)) {
            dialogAudioName.setText(mAudioName);
        }
        //其他文件信息
        dialogAudioPeople.setText(mIsSaveOrInfo ? "" : mAudioInfo.getParticipant());
        //设置星级
        if (!mIsSaveOrInfo) {
            setAudioLeave(1);
        }
    }

    private void close() {
        KeyboardUtils.hideSoftInput(dialogAudioName);
        mSaveDialog.dismiss();
    }



    private void setDialogViewEvent() {
        if (mIsSaveOrInfo) {
            dialogNo.setOnClickListener(v -> {
                // Taps for which AntiShake.check returns true are ignored; the other buttons use
                // the same check.
                if (AntiShake.check(this)) {
                    return;
                }
                LogUtil.i("取消");
                saveCancel();
            });
            LogUtil.i("蓝牙：" + SPUtil.get("bt_connect", false));
            dialogNo.setVisibility(VISIBLE);
            dialogOk.setText(R.string.sure);
        } else {
            dialogOk.setText(R.string.goback);
            dialogNo.setOnClickListener(v -> {
                if (AntiShake.check(this)) {
                    return;
                }
                // The first tap starts editing; a second tap while editing posts the cancel event
                // and closes the dialog.
                isEditNow = !isEditNow;
                if (isEditNow) {
                    toEdit();
                } else {
                    saveCancel();
                }
            });
            dialogNo.setVisibility(VISIBLE);
            dialogNo.setText(R.string.all_edit);
        }
        dialogOk.setOnClickListener(v -> {
            if (AntiShake.check(this)) {
                return;
            }
            KeyboardUtils.hideSoftInput(dialogAudioName);
            // mIsSaveOrInfo is true in save mode and after toEdit, so confirming saves in those
            // cases; otherwise the details dialog just closes.
            if (mIsSaveOrInfo) {
                saveAudio();
            } else {
                mSaveDialog.dismiss();
            }
        });
    }

    /**
     * Switches details mode into edit mode: the cursor moves to the end of the name, the keyboard
     * opens, the buttons are relabelled, and mIsSaveOrInfo is set so that OK saves.
     */
    public void toEdit() {
        LayoutUtil.isEtHasFocus(true, dialogAudioAddress, dialogAudioPeople, dialogAudioName);
        dialogAudioName.setSelection(dialogAudioName.length());
        KeyboardUtils.showSoftInput(dialogAudioName);
        dialogOk.setText(R.string.sure);
        dialogNo.setText(R.string.cancel);
        mIsSaveOrInfo = true;
    }

    /**
     * Does the same as tapping OK but skips the AntiShake check.
     */
    public void autoSaveClick() {
        KeyboardUtils.hideSoftInput(dialogAudioName);
        if (mIsSaveOrInfo) {
            saveAudio();
        } else {
            mSaveDialog.dismiss();
        }
    }

    void setAudioLeave(int level) {
        mAudioLevel = level;
    }


    /**
     * 保存音频
     */
    private void saveAudio() {
        // A blank or whitespace-only entry keeps the previous name; otherwise the trimmed entry
        // replaces it, so "  Talk " becomes "Talk".
        mAudioName = BaseStringUtil.isStringEmpty(dialogAudioName.getText().toString().trim()) ? mAudioName : dialogAudioName.getText().toString().trim();
        // Only the code is posted; receivers read the name, address and participants through the
        // getters.
        EventBean<String> event = new EventBean<>(isEditNow ? 13 : 8);
        EventBus.getDefault().post(event);
    }

    /**
     * 放弃保存
     */
    private void saveCancel() {
        // Posts cancel code 77 before closing, so receivers are told even though the dialog then
        // goes away.
        EventBean<String> event = new EventBean<>(77);
        EventBus.getDefault().post(event);
        close();
    }

    /**
     * Returns the name as of the last save, not the text currently in the field.
     */
    public String getDialogAudioName() {
        return mAudioName;
    }

    public String getDialogAudioAddress() {
        return dialogAudioAddress.getText().toString();
    }

    public String getDialogAudioPeople() {
        return dialogAudioPeople.getText().toString();
    }

    /**
     * Always returns an empty string; no theme field is shown.
     */
    public String getDialogAudioTheme() {
        return "";
    }

    public int getAudioLevel() {
        return mAudioLevel;
    }
    public String getCity() {
        return mCity;
    }

    public String getProvince() {
        return mProvince;
    }

    /**
     * Needed after a save event, because saveAudio leaves the dialog open.
     */
    public void dismiss() {
        mSaveDialog.dismiss();
    }
}

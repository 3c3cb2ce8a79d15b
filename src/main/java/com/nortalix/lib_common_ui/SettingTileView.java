/*
 * Lays out one settings row from its binding and the stv_* XML attributes, then exposes setters
 * that change each part at run time. The switch and the arrow are alternatives: with
 * stv_show_switch set, the arrow stays hidden whatever stv_show_arrow says.
 */
package com.nortalix.lib_common_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.nortalix.lib_common_ui.databinding.SettingTileLayoutBinding;

/**
 * One row of a settings list: icon, title, a message on the right, and either an arrow or a
 * switch. A red dot beside the message marks something new.
 */
public class SettingTileView extends FrameLayout {

    private final SettingTileLayoutBinding mBinding;

    public SettingTileView(Context context) {
        this(context, null);
    }

    public SettingTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this view with attach set to true makes the row's views children of the
        // frame.
        mBinding = SettingTileLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingTileView);
        mBinding.tvTitle.setText(a.getString(R.styleable.SettingTileView_stv_title));
        mBinding.tvMsg.setText(a.getString(R.styleable.SettingTileView_stv_msg));
        // A value of 0 means no icon was given, and the icon view is then removed from the layout.
        int icon = a.getResourceId(R.styleable.SettingTileView_stv_icon, 0);
        if (icon != 0) {
            mBinding.ivIcon.setImageResource(icon);
        } else {
            mBinding.ivIcon.setVisibility(GONE);
        }
        boolean showSwitch = a.getBoolean(R.styleable.SettingTileView_stv_show_switch, false);
        mBinding.swSwitch.setVisibility(showSwitch ? VISIBLE : GONE);
        mBinding.ivArrow.setVisibility(!showSwitch && a.getBoolean(R.styleable.SettingTileView_stv_show_arrow, true) ? VISIBLE : GONE);
        // The divider is hidden unless stv_show_divider is true.
        changeDividerVisibility(a.getBoolean(R.styleable.SettingTileView_stv_show_divider, false));
        a.recycle();
        // The dot always starts hidden; only changeMsgDotVisibility shows it.
        changeMsgDotVisibility(false);
    }

    public void setMsg(String msg) {
        mBinding.tvMsg.setText(msg);
    }

    public void setSwitchStatus(boolean checked) {
        mBinding.swSwitch.setChecked(checked);
    }

    public boolean getSwitchStatus() {
        return mBinding.swSwitch.isChecked();
    }

    /**
     * Unlike the click listener, this listener also fires when setSwitchStatus changes the state
     * from code.
     */
    public void setSwitchListener(CompoundButton.OnCheckedChangeListener listener) {
        mBinding.swSwitch.setOnCheckedChangeListener(listener);
    }

    /**
     * Called on a tap of the switch, after it has toggled.
     */
    public void setSwitchClickListener(OnClickListener listener) {
        mBinding.swSwitch.setOnClickListener(listener);
    }

    public void changeBgRes(int resId) {
        setBackgroundResource(resId);
    }

    public void changeDividerVisibility(boolean visible) {
        mBinding.vDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    public void changeMsgDotVisibility(boolean visible) {
        mBinding.vMsgDot.setVisibility(visible ? VISIBLE : GONE);
    }
}

/*
 * Builds a compound view that shows a battery percentage next to a one-letter label ("L", "R" or
 * "C"). The constructors funnel into init, which inflates the bound layout into this view. init
 * then reads the label type and text size from XML attributes and sets the initial label. setPower
 * later reuses the stored pixel text size and context to format the percentage. It also picks the
 * label background and reapplies the label, so each call fully refreshes the displayed state.
 */
package com.nortalix.lib_common_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.nortalix.lib_base.util.DensityUtil;
import com.nortalix.lib_common_ui.databinding.EarphonePowerBinding;

public class EarphonePowerView extends LinearLayout {
    private static final String LEFT = "L";
    private static final String RIGHT = "R";
    private static final String CASE = "C";

    private EarphonePowerBinding mBinding;
    private Context context;
    private float textSize;
    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener;

    public EarphonePowerView(Context context) {
        this(context, null);
    }

    public EarphonePowerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EarphonePowerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        mBinding = EarphonePowerBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EarphonePowerView);
        // When the attribute is absent, the default of 3 makes the label show "C".
        int type = typedArray.getInt(R.styleable.EarphonePowerView_power_type, 3);
        // Kept in pixels and applied to the percentage text on every setPower call.
        textSize = typedArray.getDimension(R.styleable.EarphonePowerView_power_textSize, 20f);
        setImg(type);
        typedArray.recycle();
    }

    public void setPower(String power, int type) {
        // Only the first three characters are kept, so "1000" becomes "100".
        if (power.length() > 3) {
            power = power.substring(0, 3);
        }
        mBinding.tvPower.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Strip leading zeros but keep a single "0"
        SpannableStringBuilder spannableString = new SpannableStringBuilder(power.replaceAll("^0+(?!$)", "") + "%");
        // The appended "%" is always the last character, so this span shrinks only it to 10dp. For
        // example, "050" shows as "50%".
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(context, 10f)), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mBinding.tvPower.setText(spannableString);
        // The check uses the truncated string before zero-stripping, so only an exact "000" gets
        // the light background. A plain "0" does not.
        mBinding.tvPowerIcon.setBackgroundResource(power.equals("000") ? R.drawable.bg_light_c8 : R.drawable.bg_dark_c8);
        setImg(type);
    }

    /**
     * Type values other than 1, 2 or 3 leave the label text unchanged.
     */
    public void setImg(int type) {
        switch (type) {
            case 1:
                mBinding.tvPowerIcon.setText(LEFT);
                break;
            case 2:
                mBinding.tvPowerIcon.setText(RIGHT);
                break;
            case 3:
                mBinding.tvPowerIcon.setText(CASE);
                break;
        }
    }

}

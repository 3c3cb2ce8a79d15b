/*
 * Compound view that inflates a notice layout into itself and shows content text with one
 * highlighted part, drawn in two fixed colours.
 */
package com.nortalix.pay.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.nortalix.pay.databinding.TimeChargeNoticeViewLayoutBinding;

public class TimeChargeNoticeView extends LinearLayout {

    private TimeChargeNoticeViewLayoutBinding mBinding;

    public TimeChargeNoticeView(Context context) {
        // Both shorter constructors delegate to the three-argument one, so the binding is inflated
        // whichever constructor is used.
        this(context, null);
    }

    public TimeChargeNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeChargeNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        mBinding = TimeChargeNoticeViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setContent(String content, String highLight) {
        // Both colours are parsed from hex strings on every call.
        mBinding.tvContent.setTextWithBackgroundColor(content, highLight, Color.parseColor("#E4EED0"), Color.parseColor("#191D21"));
    }
}

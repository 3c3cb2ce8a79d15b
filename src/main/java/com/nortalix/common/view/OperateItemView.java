/*
 * An operation button whose rounded background colour, label, text colour and icon come from XML
 * attributes, with a greyed-out disabled look applied by setUnAble. Only the two-argument
 * constructor inflates the layout and stores the context. That constructor is the one layout
 * inflation calls.
 */
package com.nortalix.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.nortalix.common.databinding.ViewOpreateItemBinding;
import com.nortalix.lib_base.util.ScrollBarUtil;
import com.nortalix.lib_common_ui.R;

public class OperateItemView extends LinearLayout {

    private ViewOpreateItemBinding mBinding;

    private Context context;

    public OperateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs);
    }

    public OperateItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context,attrs);
    }

    public OperateItemView(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        mBinding = ViewOpreateItemBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OperateItemView);

        // The layout's background must be a GradientDrawable for this cast to work. Its fill
        // colour is set directly and defaults to color_b7b7b7 when the attribute is absent.
        GradientDrawable drawable = (GradientDrawable)mBinding.ll.getBackground();
        drawable.setColor(typedArray.getColor(R.styleable.OperateItemView_oivBackgroundRes, getResources().getColor(com.nortalix.common.R.color.color_b7b7b7)));
        mBinding.tv.setText(typedArray.getText(R.styleable.OperateItemView_oivTitle));
        mBinding.tv.setTextColor(typedArray.getColor(R.styleable.OperateItemView_oivTextColor, getResources().getColor(com.nortalix.common.R.color.color_b7b7b7)));
        mBinding.ivIc.setImageResource(typedArray.getResourceId(R.styleable.OperateItemView_oivImgRes,0));

        typedArray.recycle();
    }

    public void setIcon(int iconRes){
        mBinding.ivIc.setImageResource(iconRes);
    }

    /**
     * Greys the background and text and tints whichever icon is current, so a later setIcon call
     * replaces the tinted icon with an untinted one.
     */
    public void setUnAble(){
        GradientDrawable drawable = (GradientDrawable)mBinding.ll.getBackground();
        drawable.setColor(getResources().getColor(com.nortalix.common.R.color.grey_f5f3f3));
        mBinding.tv.setTextColor(getResources().getColor(com.nortalix.common.R.color.color_b7b7b7));
        mBinding.ivIc.setImageDrawable(ScrollBarUtil.tintDrawable(mBinding.ivIc.getDrawable(), getResources().getColor(com.nortalix.common.R.color.color_cc)));
        // Nothing in this class sets a listener back, so the container stays unclickable after
        // this call.
        mBinding.ll.setOnClickListener(null);
    }

}

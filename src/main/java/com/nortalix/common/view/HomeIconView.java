/*
 * A home-screen tile that inflates its own layout and fills a title, a second title, an icon and a
 * status badge from XML attributes. Both shorter constructors chain to the three-argument one, so
 * init runs once per instance. changeStatusVisibility later toggles the badge.
 */
package com.nortalix.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nortalix.common.R;
import com.nortalix.common.databinding.HomeIconLayoutBinding;

public class HomeIconView extends LinearLayout {

    private HomeIconLayoutBinding mBinding;

    public HomeIconView(Context context) {
        this(context, null);
    }

    public HomeIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    
    public void init(Context context, AttributeSet attrs) {
        mBinding = HomeIconLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeIconView);

        String title = typedArray.getString(R.styleable.HomeIconView_home_ic_title);
        String enTitle = typedArray.getString(R.styleable.HomeIconView_home_ic_en_title);
        // A value of 0 means the attribute was absent, and the check below then leaves the
        // layout's own icon in place.
        int iconRes = typedArray.getResourceId(R.styleable.HomeIconView_home_ic_icon, 0);
        boolean showStatus = typedArray.getBoolean(R.styleable.HomeIconView_home_ic_show_status, false);

        mBinding.tvTitle.setText(title);
        mBinding.tvTitleEn.setText(enTitle);
        mBinding.ivStatus.setVisibility(showStatus ? View.VISIBLE : View.GONE);
        if(iconRes != 0){
            mBinding.ivIcon.setImageResource(iconRes);
        }

        // Recycled only after every attribute is read, because a recycled TypedArray must not be
        // used again.
        typedArray.recycle();
    }

    public void changeStatusVisibility(boolean show){
        mBinding.ivStatus.setVisibility(show ? VISIBLE : GONE);
    }

}

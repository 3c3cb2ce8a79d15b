/*
 * Wraps a focusable PopupWindow listing three language choices, whose clicks all go to the
 * listener passed in, which can tell them apart by view id. Its content is measured when built, so
 * onShow can centre it under an anchor before it has ever been laid out; refreshColor highlights
 * one choice by index.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class AudioS2tPop {
    TextView tv1, tv2, tv3;
    private PopupWindow mPopupWindow;
    private Context mContext;
    private View.OnClickListener mOnClickListener;
    /**
     * Index order cn, en, jp, which is what refreshColor's argument refers to.
     */
    List<TextView> list = new ArrayList<>();
    int nowSelect;


    public AudioS2tPop(View.OnClickListener listener, Context context, int selected) {
        mOnClickListener = listener;
        mContext = context;
        nowSelect = selected;

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_audio_s2t, null);
        // Measuring now gives getMeasuredWidth a value before the popup is first shown, which
        // onShow needs.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        tv1 = view.findViewById(R.id.s2t_cn);
        tv2 = view.findViewById(R.id.s2t_en);
        tv3 = view.findViewById(R.id.s2t_jp);

        tv1.setOnClickListener(mOnClickListener);
        tv2.setOnClickListener(mOnClickListener);
        tv3.setOnClickListener(mOnClickListener);

        list.add(tv1);
        list.add(tv2);
        list.add(tv3);

        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.TopPopAnim);
        mPopupWindow.update();
    }

    /**
     * i must be 0 to 2 or list.get throws IndexOutOfBoundsException; every entry is reset to white
     * first so only one stays highlighted.
     */
    public void refreshColor(int i) {
        for (TextView tv : list) {
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        list.get(i).setTextColor(mContext.getResources().getColor(R.color.home_txt));
    }


    public void onShow(View anchorView) {
        if (!mPopupWindow.isShowing()) {
            // Example: an anchor 300 px wide and content 200 px wide give 50, centring the popup;
            // wider content gives a negative offset that shifts it left.
            int i = (anchorView.getWidth() - mPopupWindow.getContentView().getMeasuredWidth()) / 2;
            LogUtil.i("宽度：" + ScreenUtil.getScreenWidth(mContext)+";"+anchorView.getWidth()+";"+ mPopupWindow.getContentView().getMeasuredWidth()+";"+i+";"+mPopupWindow.getWidth());

            // Shown below the anchor and 15 px lower; a call while already showing does nothing.
            mPopupWindow.showAsDropDown(anchorView, i, 15);
        }
    }

    public void onDismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}

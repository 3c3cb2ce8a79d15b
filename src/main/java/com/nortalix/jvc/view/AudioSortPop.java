/*
 * Shows a small drop-down of three text options under an anchor view and highlights the selected
 * one. The constructor inflates the menu and attaches the caller's click listener to every option.
 * It colors the entry at nowSelect red and the rest white, then builds a focusable PopupWindow
 * that closes when touched outside. Callers handle the option clicks themselves and call
 * refreshColor to move the highlight.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nortalix.jvc.R;

import java.util.ArrayList;
import java.util.List;

//简单的下拉弹窗
public class AudioSortPop {

    private PopupWindow mPopupWindow;
    private Context mContext;
    private View.OnClickListener mOnClickListener;
    View view;
    TextView tv1,tv2,tv3;
    List<TextView> list = new ArrayList<>();
    /**
     * Index into list, valid as 0, 1 or 2. Any other value makes refreshColor throw
     * IndexOutOfBoundsException, including the call made during construction.
     */
    int nowSelect;

    public AudioSortPop(View.OnClickListener onClickListener, Context context, int nowSelect) {
        mOnClickListener = onClickListener;
        mContext = context;
        this.nowSelect = nowSelect;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_audio_sort, null);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        tv1 = view.findViewById(R.id.audio_type_th);
        tv1.setOnClickListener(mOnClickListener);
        tv2 = view.findViewById(R.id.audio_type_bd);
        tv2.setOnClickListener(mOnClickListener);
        tv3 = view.findViewById(R.id.audio_type_leaver);
        tv3.setOnClickListener(mOnClickListener);
        // Insertion order fixes the indexes: audio_type_th is 0, audio_type_bd is 1 and
        // audio_type_leaver is 2.
        list.add(tv1);list.add(tv2);list.add(tv3);
        refreshColor(nowSelect);

        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // 不设置setBackgroundDrawable()，会导致点击外部弹不回来，也就关不掉，坑
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.RightTopPopAnim); // 设置动画
        mPopupWindow.update();
    }

    /**
     * Resets all three options to white first, so exactly one entry stays red after each call.
     */
    public void refreshColor(int nowSelect){
        for (TextView textView:list){
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        list.get(nowSelect).setTextColor(mContext.getResources().getColor(R.color.red));
    }

    // 显示Popupwindow
    public void onShow(View v) {
        if (!mPopupWindow.isShowing()) {
            // Placed directly below the anchor, shifted 20 px right of its left edge.
            mPopupWindow.showAsDropDown(v, 20, 0);
        }
    }

    // 隐藏Popupwindow
    public void onDismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}

/*
 * A small wrap-content popup with three labels, each wired to the caller's click listener. The
 * constructor builds the window, onShow drops it below an anchor view if it is not already
 * showing, and onDismiss closes it only when it is visible.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nortalix.jvc.R;

import java.util.ArrayList;
import java.util.List;

public class AudioListPop {
    TextView tv1;
    TextView tv2;
    TextView tv3;
    View view;
    private Context mContext;
    List<TextView> list = new ArrayList<>();
    private View.OnClickListener mOnClickListener;
    private PopupWindow mPopupWindow;

    public AudioListPop( View.OnClickListener onClickListener,Context context) {
        mOnClickListener = onClickListener;
        mContext = context;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_audio_list, null);
        // Measuring with no limits gives the content its natural size before the wrap-content
        // window is created.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        tv1 = (TextView) view.findViewById(R.id.audio_type_th);
        tv1.setOnClickListener(mOnClickListener);
        tv2 = (TextView) view.findViewById(R.id.audio_type_bd);
        tv2.setOnClickListener(mOnClickListener);
        tv3 = (TextView) view.findViewById(R.id.audio_type_leaver);
        tv3.setOnClickListener(mOnClickListener);
        list.add(tv1);
        list.add(tv2);
        list.add(tv3);

        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background drawable, so an outside tap or the
        // back key closes the window.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置popWindow出现和消失动画
        mPopupWindow.setAnimationStyle(R.style.RightTopPopAnim);
        mPopupWindow.update();
    }

    /**
     * 显示 PopWindow(相对于 View 的位置)
     */
    public void onShow(View view) {
        if (!mPopupWindow.isShowing()) {
            // The popup opens below the anchor, 20 px to the right of its left edge.
            mPopupWindow.showAsDropDown(view,20,0);
        }
    }

    /**
     * PopWindow 消失
     */
    public void onDismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}

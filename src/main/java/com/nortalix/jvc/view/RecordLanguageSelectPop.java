/*
 * Shows a small dropdown popup under an anchor view with three language entries, and can paint one
 * entry red while the rest are white. The constructor inflates and measures the content once, so
 * onShow can centre the popup using the measured width before it has ever been displayed. The
 * caller's click listener is attached to all three entries, so picking a language is handled
 * outside this class. onShow stores the index it is given in nowSelect, but only refreshColor
 * recolours the entries.
 */
package com.nortalix.jvc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class RecordLanguageSelectPop {

    TextView tv1, tv2, tv3;
    /**
     * Holds the entries in the order tv1, tv2, tv3, so index 0, 1 and 2 in refreshColor map to
     * them in that order.
     */
    List<TextView> list = new ArrayList<>();
    int nowSelect;
    private PopupWindow mPopupWindow;
    private View.OnClickListener mOnClickListener;
    private Context mContext;

    public RecordLanguageSelectPop(View.OnClickListener clickListener, Context context) {
        this.mOnClickListener = clickListener;
        this.mContext = context;
        initView();
    }

    /**
     * Inflating with a null parent is why the InflateParams warning is suppressed; measuring with
     * 0 specs (UNSPECIFIED) lets the content report its natural size.
     */
    private void initView() {
        //  绑定布局
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_record_language_select, null);
        //  测量尺寸
        contentView.measure(0, 0);

        tv1 = contentView.findViewById(R.id.s2t_cn);
        tv2 = contentView.findViewById(R.id.s2t_en);
        tv3 = contentView.findViewById(R.id.s2t_jp);

        // The same external listener serves all three entries, so it must tell them apart by view
        // id.
        tv1.setOnClickListener(mOnClickListener);
        tv2.setOnClickListener(mOnClickListener);
        tv3.setOnClickListener(mOnClickListener);

        list.add(tv1);
        list.add(tv2);
        list.add(tv3);

        mPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //  设置焦点
        mPopupWindow.setFocusable(true);
        //  点击外部可关闭
        mPopupWindow.setOutsideTouchable(true);
        // A ColorDrawable with no colour is transparent; PopupWindow relies on having a background
        // for outside-touch dismissal on older Android releases.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //  设置动画
        mPopupWindow.setAnimationStyle(R.style.TopPopAnim);

        mPopupWindow.update();
    }

    public void refreshColor(int nowSelect) {
        for (TextView tv : list) {
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        // Expects nowSelect in 0..2; any other value makes list.get throw
        // IndexOutOfBoundsException after all entries have already turned white.
        list.get(nowSelect).setTextColor(mContext.getResources().getColor(R.color.red));
    }

    /**
     * 展示窗口
     */
    public void onShow(View view, int nowSelect) {
        // A second call while the popup is open does nothing, including not updating nowSelect.
        if (!mPopupWindow.isShowing()) {
            this.nowSelect = nowSelect;
            // Centres the popup under the anchor: a 300 px anchor and 200 px content give (300 -
            // 200) / 2 = 50 px right; content wider than the anchor gives a negative offset,
            // shifting it left.
            int xPos = (view.getWidth() - mPopupWindow.getContentView().getMeasuredWidth()) / 2;

            LogUtil.i("宽度：" + ScreenUtil.getScreenWidth(mContext) + ";" + view.getWidth() + ";" + mPopupWindow.getContentView().getMeasuredWidth() + ";" + xPos + ";" + mPopupWindow.getWidth());

            mPopupWindow.showAsDropDown(view, xPos, 0);
        }
    }

    /**
     * Safe to call when the popup is already closed; it only dismisses an open popup.
     */
    public void onDismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

}

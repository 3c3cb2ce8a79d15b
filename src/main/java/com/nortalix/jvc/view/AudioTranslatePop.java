/*
 * Shows a drop-down of six options centered under an anchor view. initView inflates and measures
 * the content, gives every option the caller's click listener, and builds a focusable PopupWindow
 * that closes on an outside touch. Option colors change only when refreshColor is called, which
 * paints all six white and the chosen index in home_txt. onShow computes a horizontal offset from
 * the measured widths so the popup sits centered below the anchor.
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
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

//简单的下拉弹窗
public class AudioTranslatePop {

    private PopupWindow mPopupWindow;
    private Context mContext;
    private View.OnClickListener mOnClickListener;
    TextView tv1,tv2,tv3,tv4,tv5,tv6;
    List<TextView> list = new ArrayList<>();
    int nowSelect;

    public AudioTranslatePop(View.OnClickListener onClickListener, Context context,int nowSelect) {
        mOnClickListener = onClickListener;
        mContext = context;
        this.nowSelect = nowSelect;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_audio_translate, null);
        // Measuring with UNSPECIFIED gives the content its natural size. onShow reads it through
        // getMeasuredWidth before the window has ever been laid out.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        tv1 = view.findViewById(R.id.translate_cn2en);
        tv1.setOnClickListener(mOnClickListener);
        tv2 = view.findViewById(R.id.translate_cn2jp);
        tv2.setOnClickListener(mOnClickListener);
        tv3 = view.findViewById(R.id.translate_en2cn);
        tv3.setOnClickListener(mOnClickListener);
        tv4 = view.findViewById(R.id.translate_en2jp);
        tv4.setOnClickListener(mOnClickListener);
        tv5 = view.findViewById(R.id.translate_jp2cn);
        tv5.setOnClickListener(mOnClickListener);
        tv6 = view.findViewById(R.id.translate_jp2en);
        tv6.setOnClickListener(mOnClickListener);
        // List order gives refreshColor's indexes 0 to 5, from translate_cn2en to translate_jp2en;
        // an index outside that range throws IndexOutOfBoundsException.
        list.add(tv1);list.add(tv2);list.add(tv3);list.add(tv4);list.add(tv5);list.add(tv6);

        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // 不设置setBackgroundDrawable()，会导致点击外部弹不回来，也就关不掉，坑
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.TopPopAnim); // 设置动画
        mPopupWindow.update();
    }

    public void refreshColor(int nowSelect){
        for (TextView textView:list){
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        list.get(nowSelect).setTextColor(mContext.getResources().getColor(R.color.home_txt));
    }

    // 显示Popupwindow
    public void onShow(View v) {
        if (!mPopupWindow.isShowing()) {
            // Half the width difference centers the popup. For example, a 300 px anchor and 200 px
            // content give i = 50, so the popup starts 50 px in from the anchor's left edge.
            // Content wider than the anchor gives a negative offset that shifts it left.
            int i=(v.getWidth()-mPopupWindow.getContentView().getMeasuredWidth())/2;
            LogUtil.i("宽度："+ScreenUtil.getScreenWidth(mContext)+";"+v.getWidth()+";"+mPopupWindow.getContentView().getMeasuredWidth()+";"+i+";"+mPopupWindow.getWidth());
            // Leaves a 15 px vertical gap below the anchor.
            mPopupWindow.showAsDropDown(v, i, 15);
        }
    }

    // 隐藏Popupwindow
    public void onDismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}

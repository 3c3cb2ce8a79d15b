/*
 * A speed picker popup: four speed labels share the caller's click listener, and the current speed
 * is drawn in red while the rest are white. showEverywhere takes a touch point, picks a corner and
 * matching animation so the popup stays on screen, then shows it. After the first layout, the
 * popup moves its arrow under the centre of the anchor. showEverywhere must run before that layout
 * because it sets parent and showAbove, which the arrow step reads.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.ScreenUtil;
import com.zyyoona7.popup.BasePopup;

import java.util.ArrayList;
import java.util.List;

public class AudioDoubleSpeedPop2 extends BasePopup<AudioDoubleSpeedPop2> {
    private Context mContext;
    TextView tv2;
    TextView tv15;
    TextView tv1;
    TextView tv05;
    List<TextView> list = new ArrayList<>();
    private View.OnClickListener mOnClickListener;
    /**
     * Index into list of the highlighted label: 0 is 2x, 1 is 1.5x, 2 is 1x, 3 is 0.5x.
     */
    int nowSelect;
    /**
     * Anchor passed to showEverywhere; the layout listener reads it to centre the arrow.
     */
    View parent;
    boolean isDown;
    /**
     * Set when showEverywhere moves the popup up by its own height, so the arrow points down even
     * though showAtLocation was used.
     */
    boolean showAbove;


    private AudioDoubleSpeedPop2(View.OnClickListener onClickListener, Context context, int nowSelect, boolean isDown) {
        mOnClickListener = onClickListener;
        mContext = context;
        this.nowSelect = nowSelect;
        this.isDown=isDown;
        setContext(context);
    }

    public static AudioDoubleSpeedPop2 create(View.OnClickListener onClickListener, Context context, int nowSelect, boolean isDown) {
        return new AudioDoubleSpeedPop2(onClickListener, context, nowSelect, isDown);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_audio_double_speed)
                .setAnimationStyle(R.style.LeftTopPopAnim);
    }
    @Override
    protected void initViews(View view, AudioDoubleSpeedPop2 basePopup) {
        // Runs once, after the content has real sizes and screen positions, then removes itself so
        // later layouts keep the arrow where it is.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                autoAdjustArrowPos(getPopupWindow(),view,parent);
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        tv2 = (TextView) view.findViewById(R.id.speed_2x);
        tv2.setOnClickListener(mOnClickListener);
        tv15 = (TextView) view.findViewById(R.id.speed_1_5x);
        tv15.setOnClickListener(mOnClickListener);
        tv1 = (TextView) view.findViewById(R.id.speed_1x);
        tv1.setOnClickListener(mOnClickListener);
        tv05 = (TextView) view.findViewById(R.id.speed_0_5x);
        tv05.setOnClickListener(mOnClickListener);
        list.add(tv2);
        list.add(tv15);
        list.add(tv1);
        list.add(tv05);
        // Highlight the label for the current speed; index 2 is the 1x label.
        refreshColor(nowSelect);
    }

    /**
     * Left margin = anchor left minus content left, plus half the anchor width, minus half the
     * arrow width. Example: content at x=100, anchor at x=300 and 80 wide, arrow 20 wide gives 200
     * + 40 - 10 = 230. Both arrows get the same margin, so either one can be shown.
     */
    private void autoAdjustArrowPos(PopupWindow popupWindow, View contentView, View anchorView){
        View upArrow = contentView.findViewById(R.id.up_arrow);
        View downArrow = contentView.findViewById(R.id.down_arrow);

        int[] contentLoc = new int[2];
        contentView.getLocationOnScreen(contentLoc);
        int x = contentLoc[0];
        // The same array is reused, so x must be saved before the anchor position overwrites it.
        anchorView.getLocationOnScreen(contentLoc);
        int contentMargin = (contentLoc[0] - x) + anchorView.getWidth()/2 - upArrow.getWidth()/2;
        if (popupWindow.isAboveAnchor() || showAbove){
            upArrow.setVisibility(View.INVISIBLE);
            downArrow.setVisibility(View.VISIBLE);
        }else {
            upArrow.setVisibility(View.VISIBLE);
            downArrow.setVisibility(View.INVISIBLE);
        }

        ((LinearLayout.LayoutParams)upArrow.getLayoutParams()).leftMargin = contentMargin;
        ((LinearLayout.LayoutParams)downArrow.getLayoutParams()).leftMargin = contentMargin;
    }

    /**
     * Any index outside 0..3 makes list.get throw after every label has already been set to white.
     */
    public void refreshColor(int nowSelect) {
        for (TextView iv : list) {
            iv.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        list.get(nowSelect).setTextColor(mContext.getResources().getColor(R.color.red));
    }

    public AudioDoubleSpeedPop2 showEverywhere(View parentView, int x, int y) {
        parent = parentView;
        showAbove = false;

        int screenHeight = ScreenUtil.getScreenHeight(mContext);
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        LogUtil.i("touchY:" + y + ";getHeight:" + getHeight() + ";screenH:" + screenHeight);
        // Bottom-left case: the touch is closer to the left edge than the popup is wide, and less
        // than the popup height remains below once 100 px is added. Example: screen 1920, y=1700
        // and height 400 give 320 < 400, so y becomes 1300.
        if (x < getWidth() && screenHeight - y + 100 < getHeight()) {//左下
            LogUtil.i("左下");
            getPopupWindow().setAnimationStyle(R.style.LeftBottomPopAnim);
            y = y - getHeight();
            showAbove = true;
        } else if (x + getWidth() > screenWidth && screenHeight - y + 100 < getHeight()) {//右下
            LogUtil.i("右下");
            getPopupWindow().setAnimationStyle(R.style.RightBottomPopAnim);
            x = x - getWidth();
            y = y - getHeight();
            showAbove = true;
        } else {
            // There is enough room below, so the popup opens downward and only flips left if it
            // would run past the right edge.
            if (x + getWidth() > screenWidth) {
                LogUtil.i("右上");
                getPopupWindow().setAnimationStyle(R.style.RightTopPopAnim);
                x = x-getWidth();
            } else {
                LogUtil.i("左上");
                getPopupWindow().setAnimationStyle(R.style.LeftTopPopAnim);
            }
        }
        // Gravity 0 means no gravity, so x and y are used directly as the popup's top-left
        // position.
        showAtLocation(parentView, 0, x, y);
        return this;
    }
}

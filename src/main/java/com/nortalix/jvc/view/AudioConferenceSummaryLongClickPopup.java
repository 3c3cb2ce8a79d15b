/*
 * Provides a long-press menu with four entries placed at a touch point. Each entry passes a type
 * from 0 to 3 to the ClickListener, which is the Context itself. showEverywhere picks the corner
 * from the touch position and the screen size, then records the anchor and whether the menu sits
 * above the point. After the first layout, autoAdjustArrowPos reads those two fields to choose the
 * up or down arrow and line it up with the anchor's centre. For that reason, showEverywhere must
 * set them before the popup is shown.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.ScreenUtil;
import com.zyyoona7.popup.BasePopup;

public class AudioConferenceSummaryLongClickPopup extends BasePopup<AudioConferenceSummaryLongClickPopup> {


    private ClickListener listener;

    public static AudioConferenceSummaryLongClickPopup create(Context context) {
        return new AudioConferenceSummaryLongClickPopup(context);
    }

    Context context;

    private AudioConferenceSummaryLongClickPopup(Context context) {
        this.context = context;
        // The context must implement ClickListener, or this cast throws ClassCastException at
        // creation.
        this.listener = (ClickListener) context;
        setContext(context);
    }

    /**
     * 在这里设置 PopupWindow 基本属性
     */
    @Override
    protected void initAttributes() {
        // The default animation here is replaced in showEverywhere for each corner.
        AudioConferenceSummaryLongClickPopup basePopup = setContentView(R.layout.pop_audio_conference_summary_longclick);
        basePopup.setAnimationStyle(R.style.LeftTopPopAnim);
    }

    /**
     * Sets the arrow's left margin so its centre falls under the anchor's centre: len = anchorX -
     * popupX + anchorWidth/2 - arrowWidth/2. For example, anchor at x 200, popup at x 50, anchor
     * width 100 and arrow width 20 give 200 - 50 + 50 - 10 = 190.
     */
    private void autoAdjustArrowPos(PopupWindow popupWindow, View contentView, View parent) {
        View upArrow = contentView.findViewById(R.id.up_arrow);
        View downArrow = contentView.findViewById(R.id.down_arrow);

        // The popup counts as above when PopupWindow flipped it over the anchor or when
        // showEverywhere moved it up.
        boolean above = popupWindow.isAboveAnchor() || showAbove;
        upArrow.setVisibility(above ? View.INVISIBLE : View.VISIBLE);//上面有三角就把向下的三角隐藏
        downArrow.setVisibility(above ? View.VISIBLE : View.INVISIBLE);//上面没有三角就把向下的三角显示

        int[] location_popup = new int[2];
        contentView.getLocationOnScreen(location_popup);//获取布局视图的左上角坐标。
        int x_popup = location_popup[0];//获取popWindow的左上角坐标(最左边是0,最上面是0)

        int[] location_cp = new int[2];
        parent.getLocationOnScreen(location_cp);//获取锚点视图的左上角坐标
        int x_cp = location_cp[0];

        int len = x_cp - x_popup + parent.getWidth() / 2 - upArrow.getWidth() / 2;
        ((LinearLayout.LayoutParams) upArrow.getLayoutParams()).leftMargin = len;
        ((LinearLayout.LayoutParams) downArrow.getLayoutParams()).leftMargin = len;
    }

    View parent;

    private boolean showAbove;

    /**
     * 在这里处理逻辑
     *
     * @param view
     * @param popup
     */
    @Override
    protected void initViews(final View view, AudioConferenceSummaryLongClickPopup popup) {
        // Runs once, after the first layout, when screen positions and arrow widths are known.
        // Removing itself stops later layouts from moving the arrows again.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                autoAdjustArrowPos(getPopupWindow(), view, parent);
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // The four entries map to types 0, 1, 2 and 3 in order. The popup closes only when a
        // listener is present.
        view.findViewById(R.id.tv_type_1).setOnClickListener(v -> {
            if (listener != null) {
                listener.click2AddConferenceSummary(0);
                dismiss();
            }

        });
        view.findViewById(R.id.tv_type_2).setOnClickListener(v -> {
            if (listener != null) {
                listener.click2AddConferenceSummary(1);
                dismiss();
            }

        });
        view.findViewById(R.id.tv_type_3).setOnClickListener(v -> {
            if (listener != null) {
                listener.click2AddConferenceSummary(2);
                dismiss();
            }

        });
        view.findViewById(R.id.tv_type_4).setOnClickListener(v -> {
            if (listener != null) {
                listener.click2AddConferenceSummary(3);
                dismiss();
            }
        });


    }

    boolean isAdd;

    /**
     * 显示在屏幕的任意位置，x,y 则为相对屏幕左上角的坐标点
     *
     * @param x
     * @param y
     */
    public AudioConferenceSummaryLongClickPopup showEverywhere(View parent, int x, int y) {
        // The anchor and showAbove are stored before showAtLocation because the layout callback in
        // initViews reads them.
        this.parent = parent;
        showAbove = false;
        int screenH = ScreenUtil.getScreenHeight(context);
        int screenW = ScreenUtil.getScreenWidth(context);

        LogUtil.i("touchY:" + y + ";" + "getHeight:" + getHeight() + ";" + "screenH:" + screenH);
        // Space below counts as screenH - y + 100. With screenH 2000, y 1900 and height 400 that
        // is 200 < 400, so the menu is moved up by its height. The check on x < width selects the
        // left-hand case.
        if (x < getWidth() && screenH - y + 100 < getHeight()) {
            LogUtil.i("左下");
            getPopupWindow().setAnimationStyle(R.style.LeftBottomPopAnim);
            y = y - getHeight();//向上偏
            showAbove = true;
        } else if (x + getWidth() > screenW && screenH - y + 100 < getHeight()//右下
        ) {
            LogUtil.i("右下");
            getPopupWindow().setAnimationStyle(R.style.RightBottomPopAnim);
            // When the menu would pass the right screen edge, it is moved left by its own width so
            // its right side meets the touch point.
            x = x - getWidth();
            y = y - getHeight();//向上偏
            showAbove = true;
        } else if (x + getWidth() > screenW) {
            LogUtil.i("右上");
            getPopupWindow().setAnimationStyle(R.style.RightTopPopAnim);
            x = x - getWidth();
        } else {
            LogUtil.i("左上");
            getPopupWindow().setAnimationStyle(R.style.LeftTopPopAnim);
        }

        // With NO_GRAVITY, x and y are used as offsets from the screen's top-left corner.
        showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        return this;
    }

    public interface ClickListener {
        void click2AddConferenceSummary(int type);
    }
}

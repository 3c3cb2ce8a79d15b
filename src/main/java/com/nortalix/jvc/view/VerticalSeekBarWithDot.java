/*
 * A vertical seek bar that draws a small rounded dot in #E2B42B for each mark, placed along the
 * view's width by mark time over max. Its dot offset depends on focus, and touch handling can be
 * switched off with setCanMove.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.nortalix.common.model.MarkListBean;

import java.util.ArrayList;
import java.util.List;

public class VerticalSeekBarWithDot extends VerticalSeekBar {
    public static final int TOP_PADDING = 16;
    public static final int BOTTOM_PADDING = 32;
    private static final int DOT_WIDTH = 4;
    private static final int DOT_HEIGHT = 4;
    private static final int SEEK_BAR_WIDTH = 8;
    private static final int SEEK_BAR_WIDTH_FOCUSED = 12;
    private final Paint mPaint = new Paint();
    private final RectF mDotRectF = new RectF(0, 0, 0, 0);
    private List<MarkListBean> mMarkList = new ArrayList<>();
    private boolean isFocus = false;
    /**
     * When false, onTouchEvent returns false, so the bar ignores touches.
     */
    private boolean canMove = true;

    public VerticalSeekBarWithDot(Context context) {
        super(context);
    }

    public VerticalSeekBarWithDot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBarWithDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#E2B42B"));
        float dotWidth = DOT_WIDTH * getResources().getDisplayMetrics().density;
        float dotHeight = DOT_HEIGHT * getResources().getDisplayMetrics().density;
        // The track length is the width minus 32dp.
        int seekWidth = (int) (getWidth() - 32 * getResources().getDisplayMetrics().density);
        // Skips drawing when max is zero, which would otherwise divide by zero.
        if (getMax() != 0) {
            for (int i = 0; i < mMarkList.size(); i++) {
                // For example, density 2, width 600px, mark 30000 and max 120000 give 536 × 30000
                // / 120000 = 134, plus 4 × 8 = 32, so 166px. Long math guards the product against
                // overflow.
                float width = 1L * mMarkList.get(i).getMarkTime() * seekWidth / getMax() + dotWidth * 4;
                // Half the bar thickness minus 2dp. At density 2 this is 0.5 × 8 × 2 − 4 = 4px, or
                // 8px when focused.
                float height = (float) (0.5 * (isFocus ? SEEK_BAR_WIDTH_FOCUSED : SEEK_BAR_WIDTH) * getResources().getDisplayMetrics().density - getResources().getDisplayMetrics().density * 2);
                mDotRectF.set(width, height, width + dotWidth, height + dotHeight);
                // A corner radius of half the dot width makes each dot round.
                canvas.drawRoundRect(mDotRectF, dotWidth / 2, dotWidth / 2, mPaint);
            }
        }
    }

    public void updateDots(List<MarkListBean> markList) {
        // Invalidating is required so onDraw reruns with the new marks.
        mMarkList = markList;
        invalidate();
    }

    public void setFocus(boolean focus) {
        // Focus changes each dot's vertical offset, so the bar must redraw.
        isFocus = focus;
        invalidate();
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canMove) {
            return super.onTouchEvent(event);
        }
        // Returning false consumes nothing, so the touch is passed on and the thumb stays put.
        return false;
    }
}

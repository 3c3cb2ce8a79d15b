/*
 * Draws a ruler whose centre shows currentScale, with ticks indicatePadding pixels apart from
 * mBeginRange to mEndRange. smoothScrollTo animates currentScale to a clamped target over 300 ms.
 * Each animation frame redraws and passes through reportScale, which tells the listener only when
 * the rounded scale changes. onDraw draws only the ticks that fit across the width.
 */
package com.nortalix.lib_common_ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal time ruler: one tick per scale unit from 0 to the end of its range, a long tick
 * with its number every ten units, and the current scale at the centre.
 */
public class RulerView extends View {

    private static final int LONG_TICK_EVERY = 10;

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBeginRange = 0;
    private int mEndRange = 100;
    /**
     * Pixels between two ticks.
     */
    private int indicatePadding;
    /**
     * The scale at the centre; fractional while animating.
     */
    private float currentScale;
    /**
     * Starts at -1 so that the first rounded scale of 0 or more counts as a change and is
     * reported.
     */
    private int lastReportedScale = -1;
    private ValueAnimator animator;
    private OnScaleListener onScaleListener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        indicatePadding = (int) (8 * density);
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnScaleListener {
        void onScaleChanged(int scale);
    }

    public void setOnScaleListener(OnScaleListener listener) {
        this.onScaleListener = listener;
    }

    public void setIndicatePadding(int indicatePadding) {
        this.indicatePadding = indicatePadding;
        invalidate();
    }

    public int getmEndRange() {
        return mEndRange;
    }

    public void setmEndRange(int endRange) {
        this.mEndRange = endRange;
        postInvalidate();
    }

    /**
     * Moves the ruler so that scale sits at the centre. May be called from any thread.
     */
    public void smoothScrollTo(int scale) {
        // Clamps to the range: with mEndRange 100, smoothScrollTo(130) goes to 100 and
        // smoothScrollTo(-5) goes to 0.
        final int target = Math.max(mBeginRange, Math.min(scale, mEndRange));
        // Posting moves the animator work onto the view's thread, where the animator and drawing
        // run.
        post(() -> {
            // A new call stops the running animation and starts from wherever currentScale has got
            // to.
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(currentScale, target);
            animator.setDuration(300);
            animator.addUpdateListener(a -> {
                currentScale = (float) a.getAnimatedValue();
                reportScale();
                invalidate();
            });
            animator.start();
        });
    }

    private void reportScale() {
        // Rounds the value, so during a move from 10 to 12 the listener hears 11 once the value
        // reaches 10.5, then 12.
        int scale = Math.round(currentScale);
        if (scale != lastReportedScale) {
            lastReportedScale = scale;
            if (onScaleListener != null) {
                onScaleListener.onScaleChanged(scale);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A spacing of zero or less leaves nothing to lay out, and the visible range below divides
        // by it.
        if (indicatePadding <= 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        float bottom = getHeight();
        // Draws the ticks within half the width of the centre, plus one on each side. With width
        // 400 and spacing 16 at scale 50, 200 / 16 = 12.5, so ticks 36 to 63 are drawn.
        int first = Math.max(mBeginRange, (int) (currentScale - centerX / indicatePadding) - 1);
        int last = Math.min(mEndRange, (int) (currentScale + centerX / indicatePadding) + 1);
        for (int i = first; i <= last; i++) {
            // Tick i sits (i - currentScale) spacings from the centre, so the current scale is
            // always at the middle.
            float x = centerX + (i - currentScale) * indicatePadding;
            boolean isLong = i % LONG_TICK_EVERY == 0;
            float tickHeight = bottom * (isLong ? 0.5f : 0.25f);
            canvas.drawLine(x, bottom - tickHeight, x, bottom, tickPaint);
            if (isLong) {
                // The number sits just above the long tick, with its baseline raised by the
                // descent so the letters clear the tick.
                canvas.drawText(String.valueOf(i), x, bottom - tickHeight - textPaint.descent(), textPaint);
            }
        }
    }
}

/*
 * Reads stroke width, two colours and a starting progress from XML attributes, falling back to 3
 * dp and the library colours. onDraw fits a rect inside the padding, then draws a full background
 * ring with a progress arc on top of it.
 */
package com.nortalix.lib_common_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A ring that fills clockwise from the top in proportion to progress / max.
 */
public class CircularProgressView extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        float width = a.getDimension(R.styleable.CircularProgressView_cpv_width,
                getResources().getDisplayMetrics().density * 3);
        backPaint.setColor(a.getColor(R.styleable.CircularProgressView_cpv_back_color,
                ContextCompat.getColor(context, R.color.circular_progress_back)));
        progPaint.setColor(a.getColor(R.styleable.CircularProgressView_cpv_prog_color,
                ContextCompat.getColor(context, R.color.circular_progress_front)));
        progress = a.getInt(R.styleable.CircularProgressView_cpv_progress, 0);
        a.recycle();
        // Both paints share the same style, width and cap. onDraw insets by the background paint's
        // width alone, which is correct only because the two widths match.
        for (Paint p : new Paint[]{backPaint, progPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(width);
            p.setStrokeCap(Paint.Cap.ROUND);
        }
    }

    /**
     * No range checks are kept here; onDraw deals with a max that is zero or less and with
     * progress above max.
     */
    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = backPaint.getStrokeWidth() / 2;
        // Insetting by half the stroke keeps the ring inside the view; a view that is not square
        // gives an oval.
        rect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(rect, 0, 360, false, backPaint);
        // A max of zero or less draws only the background, which also avoids dividing by zero.
        if (max > 0) {
            // An angle of -90 starts the arc at the top, and progress above max is capped, so the
            // ring is at most full. Example: progress 30 of max 120 sweeps 90 degrees.
            canvas.drawArc(rect, -90, 360f * Math.min(progress, max) / max, false, progPaint);
        }
    }
}

package com.nortalix.jvc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A range bar for cutting a recording: a track from 0 to the range end, with the selected part
 * (0 to the value) drawn over it and a thumb at each end of that part. Values are seconds.
 */
public class DoubleSlideSeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int bigValue;
    private int bigRange;

    public DoubleSlideSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(6);
        rangePaint.setColor(Color.RED);
        rangePaint.setStrokeWidth(6);
    }

    /**
     * The end of the selected part, within 0..bigRange.
     */
    public void setBigValue(int bigValue) {
        this.bigValue = bigValue;
        invalidate();
    }

    /**
     * The end of the whole track, the recording's length.
     */
    public void setBigRange(int bigRange) {
        this.bigRange = bigRange;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 4f;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float y = getHeight() / 2f;
        canvas.drawLine(left, y, right, y, trackPaint);
        float end = bigRange <= 0 ? left : left + (right - left) * Math.min(bigValue, bigRange) / bigRange;
        canvas.drawLine(left, y, end, y, rangePaint);
        canvas.drawCircle(left, y, radius, rangePaint);
        canvas.drawCircle(end, y, radius, rangePaint);
    }
}

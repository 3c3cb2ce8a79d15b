// Stand-in for Jay-Goo RangeSeekBar: a track with two draggable thumbs, tick labels under it.
package com.jaygoo.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0, max = 100, left = 0, right = 100;
    private CharSequence[] tickMarkText;
    private DecimalFormat indicatorFormat = new DecimalFormat("0");
    private OnRangeChangedListener listener;
    private boolean touchLeft;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * The library's custom XML attributes for range, mode, colors and tick marks are not read.
     * Only the code setters take effect.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(28);
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setProgress(left, right);
    }

    public void setProgress(float leftValue, float rightValue) {
        left = clamp(Math.min(leftValue, rightValue));
        right = clamp(Math.max(leftValue, rightValue));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, false);
        }
    }

    public void setIndicatorTextDecimalFormat(String format) {
        indicatorFormat = new DecimalFormat(format);
    }

    public void setTickMarkTextArray(CharSequence[] tickMarkText) {
        this.tickMarkText = tickMarkText;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float pad() {
        return getHeight() / 4f;
    }

    private float toX(float value) {
        float w = getWidth() - 2 * pad();
        return max == min ? pad() : pad() + w * (value - min) / (max - min);
    }

    private float toValue(float x) {
        float w = getWidth() - 2 * pad();
        return w <= 0 ? min : clamp(min + (x - pad()) / w * (max - min));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 3f;
        float r = getHeight() / 8f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(r / 2);
        canvas.drawLine(pad(), y, getWidth() - pad(), y, paint);
        paint.setColor(Color.RED);
        canvas.drawLine(toX(left), y, toX(right), y, paint);
        canvas.drawCircle(toX(left), y, r, paint);
        canvas.drawCircle(toX(right), y, r, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(indicatorFormat.format(left), toX(left) - r, y - r * 1.5f, paint);
        canvas.drawText(indicatorFormat.format(right), toX(right) - r, y - r * 1.5f, paint);
        if (tickMarkText != null && tickMarkText.length > 0) {
            for (int i = 0; i < tickMarkText.length; i++) {
                float value = tickMarkText.length == 1 ? min : min + (max - min) * i / (tickMarkText.length - 1);
                String text = String.valueOf(tickMarkText[i]);
                float x = Math.max(0, Math.min(getWidth() - paint.measureText(text), toX(value) - paint.measureText(text) / 2));
                canvas.drawText(text, x, getHeight() - r, paint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchLeft = Math.abs(value - left) <= Math.abs(value - right);
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, touchLeft);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchLeft) left = Math.min(value, right); else right = Math.max(value, left);
                invalidate();
                if (listener != null) listener.onRangeChanged(this, left, right, true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this, touchLeft);
                break;
        }
        return true;
    }
}

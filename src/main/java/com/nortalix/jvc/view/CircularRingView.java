/*
 * Draws a circle in one colour as a 2dp stroked ring, then fills the same circle with a
 * translucent version of that colour. The colour can be changed from a string and is reapplied on
 * each draw.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class CircularRingView extends View {
    private Paint mRingPaint;
    private int ringColor = Color.BLUE; // Paint 的颜色

    public CircularRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CircularRingView(Context context){
        this(context, null);
    }

    public CircularRingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public void setColor(String color){
        // Stored only; it takes effect on the next onDraw, which reapplies ringColor to the paint.
        ringColor = Color.parseColor(color);
    }


    private void init() {

        mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRingPaint.setColor(ringColor);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(SizeUtils.dp2px(2f));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 每次绘制前恢复描边样式，上一次绘制结束时为填充样式
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(SizeUtils.dp2px(2f));
        mRingPaint.setColor(ringColor);
        // Subtracting 2dp from half the width keeps the 2dp stroke, which is centred on the path,
        // inside the view. The radius comes from the width alone.
        canvas.drawCircle(getWidth()/2, getHeight()/2, getWidth()/2 - SizeUtils.dp2px(2), mRingPaint);

        mRingPaint.setStrokeWidth(1f);
        mRingPaint.setStyle(Paint.Style.FILL);
        // An alpha of 90 turns Color.BLUE (0xFF0000FF) into 0x5A0000FF.
        mRingPaint.setColor(addAlphaToColor(ringColor,90));
        canvas.drawCircle(getWidth()/2, getHeight()/2, getWidth()/2 - SizeUtils.dp2px(2), mRingPaint);

    }

    /**
     * Out-of-range alpha is clamped, for example 300 becomes 255 and -5 becomes 0. The RGB bits
     * are kept and the top byte is replaced by alpha.
     */
    public static int addAlphaToColor(int color, int alpha) {
        // 确保alpha在0-255范围内
        alpha = Math.max(0, Math.min(255, alpha));

        // 直接操作位来添加alpha值，保留原始的RGB值
        return (color & 0x00FFFFFF) | (alpha << 24) |
                (((color >> 16) & 0xFF) << 16) |
                (((color >> 8) & 0xFF) << 8);
    }

}

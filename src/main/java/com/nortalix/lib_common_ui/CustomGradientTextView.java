/*
 * Draws the view's text with a horizontal four-color linear gradient instead of one flat color.
 * The gradient is built on a size change while the stored width is still zero, spans from x=0 to
 * the measured width, and is set as the shader of the TextView's own text paint. The inherited
 * onDraw then renders the text through that shader, so no custom drawing is needed.
 */
package com.nortalix.lib_common_ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomGradientTextView extends AppCompatTextView {
    private static final String TAG = CustomGradientTextView.class.getSimpleName();

    private Paint paint1;
    private Paint textPaint;
    private LinearGradient gradient;
    private  int mWidth ;

    public CustomGradientTextView(Context context) {
        super(context, null);
    }

    public CustomGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        paint1 = new Paint();
        paint1.setColor(getResources().getColor(android.R.color.holo_blue_dark));
        paint1.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // mWidth starts at zero, so this block runs on the first size change and on later ones
        // only while the stored width is still zero; once a nonzero width is stored, the gradient
        // keeps that width and is not rebuilt.
        if (mWidth == 0) {
            Log.e(TAG,"*********************");
            mWidth = getMeasuredWidth();
            textPaint = getPaint();
            // The color stops sit at 0.25, 0.5, 0.75 and 1.0 of the width with CLAMP, so text left
            // of the first stop takes the first color. For example, at width 400 the four colors
            // sit at x=100, 200, 300 and 400.
            gradient = new LinearGradient(0,0,mWidth,0,
                    new int[] { Color.parseColor("#796BF3"),
                            Color.parseColor("#AE6DFF"),
                            Color.parseColor("#D86CFF"),
                            Color.parseColor("#4897F1")},
                    new float[] { 0.25f, 0.5f, 0.75f, 1.0f},
                    Shader.TileMode.CLAMP);
            // 设置文字画笔的Shader
            textPaint.setShader(gradient);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}

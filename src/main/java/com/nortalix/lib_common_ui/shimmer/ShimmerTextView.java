/*
 * Draws the text with a horizontal gradient of base color, white, base color, and sweeps the white
 * band by translating the shader's local matrix. onSizeChanged rebuilds the gradient for each new
 * width, setShimmering puts it on or takes it off the text paint, and setGradientX moves it.
 * setGradientX does nothing until a first size change has built the gradient.
 */
package com.nortalix.lib_common_ui.shimmer;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view across which a band of light can sweep, driven by {@link Shimmer}.
 */
public class ShimmerTextView extends AppCompatTextView {

    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;
    private boolean shimmering;

    public ShimmerTextView(Context context) {
        super(context);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int base = getCurrentTextColor();
        int light = 0xFFFFFFFF;
        // The band spans x from -w to 0, so with no translation it lies left of the text, and
        // CLAMP fills the rest with the base color. Translating by w puts the white centre at w/2.
        gradient = new LinearGradient(-w, 0, 0, 0, new int[]{base, light, base},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
        if (shimmering) {
            // The paint still holds the shader from the old size, so it is swapped for the new
            // one.
            getPaint().setShader(gradient);
        }
    }

    void setShimmering(boolean shimmering) {
        this.shimmering = shimmering;
        getPaint().setShader(shimmering ? gradient : null);
        invalidate();
    }

    /**
     * @param x left edge of the light band's travel, from 0 to twice the width
     */
    void setGradientX(float x) {
        if (gradient != null) {
            matrix.setTranslate(x, 0);
            gradient.setLocalMatrix(matrix);
            invalidate();
        }
    }
}

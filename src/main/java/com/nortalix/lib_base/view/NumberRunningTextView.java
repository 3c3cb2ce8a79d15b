package com.nortalix.lib_base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * A TextView that counts up to a number when it is set with setContent.
 */
public class NumberRunningTextView extends AppCompatTextView {
    private static final long DURATION = 1000;
    private ValueAnimator animator;

    public NumberRunningTextView(Context context) {
        super(context);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Counts from 0 to number, shown with the given count of decimals. A text that is no number
     * is shown as it is.
     */
    public void setContent(String number, int decimals) {
        if (animator != null) {
            animator.cancel();
        }
        BigDecimal target;
        try {
            target = new BigDecimal(number.trim());
        } catch (RuntimeException e) {
            setText(number);
            return;
        }
        String format = "%." + Math.max(0, decimals) + "f";
        animator = ValueAnimator.ofFloat(0f, target.floatValue());
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> setText(a.getAnimatedFraction() >= 1f
                ? String.format(Locale.US, format, target)
                : String.format(Locale.US, format, (Float) a.getAnimatedValue())));
        animator.start();
    }
}

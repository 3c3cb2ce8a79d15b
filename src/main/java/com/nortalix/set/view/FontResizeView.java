/*
 * Builds a horizontal row of a small label, a weighted SeekBar and a large label, and maps each
 * integer progress step to a text size in sp. Progress p stands for MIN_SIZE + p * STEP.
 * setFontSize turns a size back into a step, and only changes the user makes reach the listener.
 */
package com.nortalix.set.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Text size slider: a small "A", a stepped slider and a large "A". Each step is one size, from
 * MIN_SIZE to MAX_SIZE in STEP increments; moving the slider reports the new size.
 */
public class FontResizeView extends LinearLayout {

    private static final float MIN_SIZE = 12f;
    private static final float MAX_SIZE = 24f;
    private static final float STEP = 2f;

    private final SeekBar seekBar;
    private OnFontChangeListener onFontChangeListener;

    public FontResizeView(Context context) {
        this(context, null);
    }

    public FontResizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        addView(label(context, MIN_SIZE));
        seekBar = new SeekBar(context);
        // Max is the number of steps: (24 - 12) / 2 = 6, so progress 0..6 stands for 12, 14, ...
        // 24.
        seekBar.setMax((int) ((MAX_SIZE - MIN_SIZE) / STEP));
        // Width 0 with weight 1 lets the slider fill all the space between the two labels.
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(label(context, MAX_SIZE));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // setProgress calls from code arrive with fromUser false and are not reported, and
                // nothing is reported before a listener is set.
                if (fromUser && onFontChangeListener != null) {
                    onFontChangeListener.onFontChange(MIN_SIZE + progress * STEP);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    private static TextView label(Context context, float size) {
        TextView tv = new TextView(context);
        tv.setText("A");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return tv;
    }

    /**
     * Moves the slider to the step nearest to fontSize, without reporting it.
     */
    public void setFontSize(float fontSize) {
        // Rounds to the nearest step: 17 gives (17 - 12) / 2 = 2.5, rounded to 3, which is 18.
        // SeekBar clamps sizes outside the range to step 0 or 6.
        seekBar.setProgress(Math.round((fontSize - MIN_SIZE) / STEP));
    }

    public void setOnFontChangeListener(OnFontChangeListener listener) {
        this.onFontChangeListener = listener;
    }

    public interface OnFontChangeListener {
        void onFontChange(float fontSize);
    }
}

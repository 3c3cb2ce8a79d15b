/*
 * The EditText keeps the real text but paints it transparent, with no cursor or background. onDraw
 * paints the boxes over it from the current text. A number input type and a length filter keep the
 * text within the box count. Each edit triggers a redraw and the listener calls from
 * afterTextChanged.
 */
package com.nortalix.lib_base.view.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A code field drawn as one box per character (6 boxes). With show mode 1 the characters are drawn
 * as dots, with 2 as text. The listener hears every change and the moment all boxes are filled.
 */
public class SplitEditTextView extends AppCompatEditText {
    private static final int COUNT = 6;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int contentShowMode = 1;
    private OnInputListener onInputListener;

    public SplitEditTextView(Context context) {
        this(context, null);
    }

    public SplitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setCursorVisible(false);
        setBackground(null);
        setTextColor(Color.TRANSPARENT);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        boxPaint.setColor(Color.GRAY);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the drawn characters follow the user's font size setting.
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraws on every edit, because what the boxes show depends on the text length.
                invalidate();
                if (onInputListener != null) {
                    onInputListener.onInputChanged(s.toString());
                    // This fires on each change that leaves six characters, so deleting and
                    // retyping the last digit reports the finished code again.
                    if (s.length() == COUNT) {
                        onInputListener.onInputFinished(s.toString());
                    }
                }
            }
        });
    }

    /**
     * 1 draws dots, 2 draws the characters.
     */
    public void setContentShowMode(int mode) {
        this.contentShowMode = mode;
        invalidate();
    }

    public void setOnInputListener(OnInputListener listener) {
        this.onInputListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * getResources().getDisplayMetrics().density;
        // Each box is square. Its side is the smaller of two values: the height less one stroke
        // width, so the border is not clipped, and an equal share of the width after five gaps.
        // Example: width 600 and gap 8 give (600 - 40) / 6, about 93.3.
        float size = Math.min(getHeight() - boxPaint.getStrokeWidth(), (getWidth() - gap * (COUNT - 1)) / COUNT);
        // Spare space is split evenly, which centres the row horizontally; top does the same
        // vertically.
        float left = (getWidth() - size * COUNT - gap * (COUNT - 1)) / 2;
        float top = (getHeight() - size) / 2;
        CharSequence text = getText() == null ? "" : getText();
        for (int i = 0; i < COUNT; i++) {
            RectF box = new RectF(left + i * (size + gap), top, left + i * (size + gap) + size, top + size);
            // The box at the next input position is dark while the view has focus. Once all six
            // are filled, no index matches, so every box is light.
            boxPaint.setColor(i == text.length() && hasFocus() ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawRoundRect(box, 6, 6, boxPaint);
            if (i < text.length()) {
                if (contentShowMode == 1) {
                    // The dots are filled because textPaint keeps its default fill style.
                    canvas.drawCircle(box.centerX(), box.centerY(), size / 8, textPaint);
                } else {
                    // Shifting the baseline by half of ascent plus descent centres the glyphs
                    // vertically in the box.
                    float y = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
                    canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), y, textPaint);
                }
            }
        }
    }
}

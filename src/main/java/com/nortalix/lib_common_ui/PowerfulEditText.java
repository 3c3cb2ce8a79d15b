/*
 * Adds a clear button to an edit text as its end compound drawable. refreshRightIcon decides
 * whether the icon shows, and it runs on construction, after every text change and on every focus
 * change. onTouchEvent then treats a finger lifted over the icon as a tap on it. An internal
 * TextWatcher drives the refresh and forwards each change to one optional TextListener.
 */
package com.nortalix.lib_common_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An edit text with a clear icon at its right end. The icon shows while the field has focus and
 * text; a tap on it clears the text, or calls the right-click listener when one is set.
 */
public class PowerfulEditText extends AppCompatEditText {

    /**
     * The icon from pet_right_icon, or the built-in clear icon otherwise; it is kept while hidden
     * so it can be put back.
     */
    private Drawable rightIcon;
    private boolean rightIconVisible = true;
    private OnRightClickListener onRightClickListener;
    private TextListener textListener;

    public PowerfulEditText(Context context) {
        this(context, null);
    }

    public PowerfulEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the theme's usual edit text look, which a default style of 0
        // would drop.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PowerfulEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PowerfulEditText);
        rightIcon = a.getDrawable(R.styleable.PowerfulEditText_pet_right_icon);
        a.recycle();
        if (rightIcon == null) {
            rightIcon = ContextCompat.getDrawable(context, R.drawable.ic_powerful_edit_clear);
        }
        // setCompoundDrawablesRelative draws a drawable at its own bounds, so without these bounds
        // the icon would have no size.
        rightIcon.setBounds(0, 0, rightIcon.getIntrinsicWidth(), rightIcon.getIntrinsicHeight());
        super.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textListener != null) {
                    textListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textListener != null) {
                    textListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshing before the listener is called means the listener already sees the
                // icon in its new state.
                refreshRightIcon();
                if (textListener != null) {
                    textListener.afterTextChanged(s);
                }
            }
        });
        // Starts hidden, since a new view has no focus yet.
        refreshRightIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        refreshRightIcon();
    }

    private void refreshRightIcon() {
        if (rightIcon == null) {
            return;
        }
        Drawable[] d = getCompoundDrawablesRelative();
        boolean show = rightIconVisible && hasFocus() && length() > 0;
        // Only the end drawable changes; start, top and bottom drawables set elsewhere are kept.
        setCompoundDrawablesRelative(d[0], d[1], show ? rightIcon : null, d[3]);
    }

    public void setRightIconVisible(boolean visible) {
        rightIconVisible = visible;
        refreshRightIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release counts, and only while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            // The hit area runs from the icon's left edge to the view's right edge, padding
            // included. With width 600, right padding 20 and a 48 px icon, any x from 532 up
            // counts as a tap on the icon.
            int iconLeft = getWidth() - getPaddingRight() - rightIcon.getBounds().width();
            if (event.getX() >= iconLeft) {
                if (onRightClickListener != null) {
                    onRightClickListener.onClick(this);
                } else {
                    // Clearing the text runs afterTextChanged, which hides the icon again.
                    setText("");
                }
                // Consuming the event keeps the edit text from moving the cursor for this tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        this.onRightClickListener = listener;
    }

    /**
     * Receives every text change, alongside any TextWatcher added the usual way.
     */
    public void addTextListener(TextListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.textListener = listener;
    }

    public interface OnRightClickListener {
        void onClick(EditText editText);
    }

    public interface TextListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int count, int after);

        void afterTextChanged(Editable s);
    }
}

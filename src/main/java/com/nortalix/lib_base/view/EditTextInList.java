/*
 * On each touch, the parent is told whether it may take over the gesture. It may not while the
 * text can still scroll up or down. When the finger lifts or the gesture is cancelled, it is
 * allowed again, so the next gesture starts with the list free to scroll. The event itself always
 * goes on to the normal EditText handling.
 */
package com.nortalix.lib_base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText inside a scrolling list: while its own text can scroll, touches scroll the text
 * instead of the list.
 */
public class EditTextInList extends AppCompatEditText {

    public EditTextInList(Context context) {
        super(context);
    }

    public EditTextInList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextInList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
            boolean release = event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL;
            // Example: a text that fits without scrolling gives canScroll false, so the list keeps
            // scrolling.
            getParent().requestDisallowInterceptTouchEvent(canScroll && !release);
        }
        return super.onTouchEvent(event);
    }
}

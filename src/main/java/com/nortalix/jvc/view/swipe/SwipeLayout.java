package com.nortalix.jvc.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A list row that holds its content and, after it, the row's menu buttons.
 */
public class SwipeLayout extends LinearLayout {

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

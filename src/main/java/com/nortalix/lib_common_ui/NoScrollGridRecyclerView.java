/*
 * Extends a grid layout manager so vertical scrolling can be switched off at runtime through a
 * flag. The flag starts enabled, so the grid scrolls normally until setScrollEnabled(false) is
 * called.
 */
package com.nortalix.lib_common_ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class NoScrollGridRecyclerView extends GridLayoutManager {
    private boolean isScrollEnabled = true;

    public NoScrollGridRecyclerView(Context context, int spanCount) {
        super(context, spanCount);
    }

    public NoScrollGridRecyclerView(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public NoScrollGridRecyclerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both the flag and the superclass must allow it, so a horizontal grid never scrolls
        // vertically whatever the flag.
        return isScrollEnabled && super.canScrollVertically();
    }
}

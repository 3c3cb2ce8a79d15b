package com.nortalix.lib_common_ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A linear layout manager whose scrolling can be switched off, so that a list inside a scroll view
 * leaves the scrolling to its parent.
 */
public class NoScrollRecyclerView extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public NoScrollRecyclerView(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}

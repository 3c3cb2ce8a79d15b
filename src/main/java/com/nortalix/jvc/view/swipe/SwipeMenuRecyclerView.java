/*
 * A RecyclerView subclass that can be inflated from XML; its constructor only passes the context
 * and attributes on to RecyclerView.
 */
package com.nortalix.jvc.view.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list whose rows are SwipeLayouts.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

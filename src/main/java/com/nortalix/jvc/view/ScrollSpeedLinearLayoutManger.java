/*
 * Replaces the default smooth scroll of a linear layout manager with a CenterSmoothScroller aimed
 * at the requested position.
 */
package com.nortalix.jvc.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    /**
     * Kept from the constructor because every smoothScrollToPosition call needs a context to build
     * a new scroller.
     */
    private Context contxt;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        contxt = context;
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A fresh scroller is built per call; the recyclerView and state arguments are not used.
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(contxt);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}

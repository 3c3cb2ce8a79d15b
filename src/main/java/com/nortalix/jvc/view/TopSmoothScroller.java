/*
 * A linear smooth scroller that snaps the target item's start edge to the list's start on both
 * axes, using its own fixed time per pixel.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller{

    private int dis;

    TopSmoothScroller(Context context,int dis) {
        super(context);
        this.dis=dis;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return super.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel rise with density: on a density-3 screen this gives 3/30 = 0.1 ms
        // per pixel.
        return displayMetrics.density/30f;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

}

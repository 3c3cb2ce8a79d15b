/*
 * A RecyclerView smooth scroller that stops with the target item centred in the list's padded area
 * instead of at an edge.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

class CenterSmoothScroller extends LinearSmoothScroller {


        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return ((LinearLayoutManager) getLayoutManager()).computeScrollVectorForPosition(targetPosition);
        }

        /**
         * Worked example: with a box of 0..1000 (centre 500) and an item at 100..300 (centre 200),
         * the result is 300, which moves the item's centre onto the box centre.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // 参数分析：
            // viewStart: item布局文件子View(即每个item)的顶部Y值(也就是距item头部距离是0时)
            // viewEnd: item布局文件子View(即每个item)的底部Y值
            // boxStart: RecyclerView的padding top 值
            // boxEnd: RecyclerView height - RecyclerView的padding bottom 值
            // 根据参数分析，可计算居中的距离值，屏幕滚动要根据此值(dy)来滚动
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        /**
         * calculateDtToFit ignores snapPreference, so the returned value never changes where the
         * item lands.
         */
        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

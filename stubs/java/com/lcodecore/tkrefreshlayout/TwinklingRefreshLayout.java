// Stand-in for TwinklingRefreshLayout: holds its content; a pull past the top or bottom calls the listener when enabled.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean pureScrollMode;
    private boolean busy;
    private float downY;

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /** Only overscroll, never refresh or load more. */
    public void setPureScrollModeOn() {
        pureScrollMode = true;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /**
     * Ignored, since no header view is drawn that could float over the content.
     */
    public void setFloatRefresh(boolean floatRefresh) {
    }

    public void finishRefreshing() {
        busy = false;
    }

    public void finishLoadmore() {
        busy = false;
    }

    /**
     * Unlike the library, no header or footer is shown and the content never follows the finger. A
     * release after a vertical drag longer than four touch slops, with the child at that edge,
     * fires the callback.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null && !pureScrollMode && !busy) {
            float dy = ev.getY() - downY;
            View child = getChildCount() > 0 ? getChildAt(0) : null;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4;
            if (dy > slop && enableRefresh && (child == null || !child.canScrollVertically(-1))) {
                busy = true;
                listener.onRefresh(this);
            } else if (dy < -slop && enableLoadmore && (child == null || !child.canScrollVertically(1))) {
                busy = true;
                listener.onLoadMore(this);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}

/*
 * Turns a sideways drag on a row into a scroll of that row's own content, uncovering its last
 * child. On each press, onInterceptTouchEvent notes the touched row and its menu width. It claims
 * the gesture once the finger has moved sideways past the touch slop and more than vertically.
 * onTouchEvent then follows the finger and, on release, snaps the row open or shut through the
 * Scroller, which computeScroll applies to flingView each frame.
 */
package com.nortalix.lib_common_ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows slide left to uncover a menu. A row's layout is a ViewGroup whose last child
 * is the menu, laid out to the right of the content; the menu's width is how far the row slides.
 * Only one row is open at a time.
 */
public class SlideRecyclerView extends RecyclerView {

    private final Scroller scroller;
    private final int touchSlop;
    private boolean canSlide = true;
    /**
     * The row last touched; its menu is the one that opens and closes.
     */
    private ViewGroup flingView;
    private int menuWidth;
    /**
     * firstX and firstY stay fixed at the press and measure the whole drag for the slop test;
     * lastX moves with each event to give the step in onTouchEvent.
     */
    private float lastX;
    private float firstX;
    private float firstY;
    /**
     * Set once the drag is claimed; while it is true, onTouchEvent handles the events itself
     * instead of passing them to the list.
     */
    private boolean isSliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
        if (!canSlide) {
            closeMenu();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!canSlide) {
            return super.onInterceptTouchEvent(e);
        }
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any snap still running before a new gesture starts.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                firstX = lastX = x;
                firstY = y;
                ViewGroup touched = findTouchedRow((int) x, (int) y);
                // Pressing another row shuts an open one at once, without animation, so only one
                // menu shows.
                if (flingView != null && touched != flingView && flingView.getScrollX() != 0) {
                    flingView.scrollTo(0, 0);
                }
                flingView = touched;
                // Zero when no row was hit or the row has fewer than two children, which blocks
                // sliding in the move test below.
                menuWidth = menuWidthOf(flingView);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - firstX;
                float dy = y - firstY;
                // Example: with a slop of 16, a move of 20 sideways and 5 down is claimed; a move
                // of 20 sideways and 25 down is left to the list.
                if (menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    isSliding = true;
                    return true;
                }
                break;
        }
        // Every other event, and any move not claimed above, goes to RecyclerView's own handling.
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (isSliding && flingView != null) {
            float x = e.getX();
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left raises scrollX, which slides the content left.
                    // Example: menuWidth 200, scrollX 50, lastX 300 and x 260 give 90; the clamp
                    // keeps the result within 0 to 200.
                    int scrollX = (int) (flingView.getScrollX() + lastX - x);
                    flingView.scrollTo(Math.max(0, Math.min(scrollX, menuWidth)), 0);
                    lastX = x;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isSliding = false;
                    // Half the menu width decides. With a width of 200, a release at 100 opens the
                    // menu and a release at 99 closes it.
                    if (flingView.getScrollX() >= menuWidth / 2) {
                        showMenu();
                    } else {
                        closeMenu();
                    }
                    break;
            }
            return true;
        }
        return super.onTouchEvent(e);
    }

    @Nullable
    private ViewGroup findTouchedRow(int x, int y) {
        Rect frame = new Rect();
        // Searched from the last child, the one drawn on top, so it wins where rows overlap.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    // A hit on a plain view yields null, so that row cannot slide.
                    return child instanceof ViewGroup ? (ViewGroup) child : null;
                }
            }
        }
        return null;
    }

    private static int menuWidthOf(@Nullable ViewGroup row) {
        if (row == null || row.getChildCount() < 2) {
            return 0;
        }
        // The width comes from the last layout; a row not yet laid out gives 0.
        return row.getChildAt(row.getChildCount() - 1).getWidth();
    }

    /**
     * @return true while a row's menu is open (or partly open)
     */
    public boolean isChildViewVisible() {
        return flingView != null && flingView.getScrollX() != 0;
    }

    /**
     * Opens the menu of the row last touched.
     */
    public void showMenu() {
        if (flingView == null) {
            return;
        }
        // Measured again in case the row's layout changed since the press.
        menuWidth = menuWidthOf(flingView);
        int scrollX = flingView.getScrollX();
        scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0);
        invalidate();
    }

    public void closeMenu() {
        if (flingView != null && flingView.getScrollX() != 0) {
            int scrollX = flingView.getScrollX();
            scroller.startScroll(scrollX, 0, -scrollX, 0);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // invalidate makes the next frame call this again, until the Scroller reports it is done.
        if (scroller.computeScrollOffset() && flingView != null) {
            flingView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }
}

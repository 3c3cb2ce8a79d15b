/*
 * Moves the activity's content into itself and lets a ViewDragHelper drag that content away from
 * the tracked edge. Touches are intercepted only while the gesture is enabled and the down event
 * starts in the edge band. DragCallback captures the content, clamps its movement to one
 * direction, and on release either settles it back or slides it off. computeScroll drives each
 * settle step and, once a slide marked as finishing stops, finishes the activity. attachToActivity
 * must run before any drag, since until then contentView is null and nothing can be captured.
 */
package com.nortalix.lib_common_ui.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * Wraps an activity's content so that dragging it from a screen edge slides the page away and
 * finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;
    public static final int EDGE_BOTTOM = ViewDragHelper.EDGE_BOTTOM;
    /**
     * When several flags are set, scrollToFinishActivity, horizontal clamping and onViewReleased
     * try left first, then right, then bottom.
     */
    public static final int EDGE_ALL = EDGE_LEFT | EDGE_RIGHT | EDGE_BOTTOM;

    /**
     * A page released past this share of its size finishes the activity.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;

    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View contentView;
    private boolean enable = true;
    private int trackingEdge = EDGE_LEFT;
    /**
     * Zero or less makes isInEdge accept every point, and tryCaptureView then falls back to
     * ViewDragHelper's own edge detection.
     */
    private int edgeSize;
    private boolean finishing;
    /**
     * Set on each ACTION_DOWN and read by tryCaptureView for the rest of that gesture.
     */
    private boolean downInEdge;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        // Keeps the helper's edge flags in step with trackingEdge from the start.
        setEdgeTrackingEnabled(EDGE_LEFT);
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        trackingEdge = edgeFlags;
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    /**
     * @param size width in pixels of the edge band where a drag may start
     */
    public void setEdgeSize(int size) {
        edgeSize = size;
    }

    /**
     * Moves the activity's content into this layout.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        // Takes the decor view's first child, the window's content tree, and re-adds it inside
        // this layout, then puts this layout into the decor, so a drag moves the whole page. The
        // removal must come first because a view that still has a parent cannot be added to
        // another.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    /**
     * Slides the page out toward the tracked edge and then finishes the activity.
     */
    public void scrollToFinishActivity() {
        // With no attached content there is nothing to slide, so the activity is finished at once.
        if (contentView == null) {
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        // Tells computeScroll to finish the activity once the slide stops.
        finishing = true;
        int left = 0, top = 0;
        // The target is one full size off screen: width to the right for a left edge, minus width
        // for a right edge, otherwise minus height (upward) for the bottom edge.
        if ((trackingEdge & EDGE_LEFT) != 0) {
            left = getWidth();
        } else if ((trackingEdge & EDGE_RIGHT) != 0) {
            left = -getWidth();
        } else {
            top = -getHeight();
        }
        dragHelper.smoothSlideViewTo(contentView, left, top);
        invalidate();
    }

    private boolean isInEdge(MotionEvent ev) {
        // A zero or negative size turns off the band check, so every down point passes.
        if (edgeSize <= 0) {
            return true;
        }
        if ((trackingEdge & EDGE_LEFT) != 0 && ev.getX() <= edgeSize) {
            return true;
        }
        if ((trackingEdge & EDGE_RIGHT) != 0 && ev.getX() >= getWidth() - edgeSize) {
            return true;
        }
        return (trackingEdge & EDGE_BOTTOM) != 0 && ev.getY() >= getHeight() - edgeSize;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down result is kept so that later events of the same gesture still know where it
            // began.
            downInEdge = isInEdge(ev);
        }
        // Only the down event is rejected here; the following events of the gesture still go to
        // the helper.
        if (!enable || (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !downInEdge)) {
            return false;
        }
        try {
            // An ArrayIndexOutOfBoundsException from the helper counts as no intercept instead of
            // escaping touch dispatch.
            return dragHelper.shouldInterceptTouchEvent(ev);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) {
            return false;
        }
        // While enabled, every event goes to the helper and is consumed, so a captured drag keeps
        // receiving its moves.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling advances the settle by one frame, and another frame is requested while
        // it returns true. When it stops, a finishing slide ends the activity; the isFinishing
        // check keeps finish from running again on later calls.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        } else if (finishing && activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // With a set edgeSize, the band test from the down event decides; otherwise the helper
            // reports whether this pointer touched a tracked edge.
            boolean edgeTouched = edgeSize > 0 ? downInEdge : dragHelper.isEdgeTouched(trackingEdge, pointerId);
            if (edgeTouched && activity != null) {
                // Runs whenever an edge touch is seen, even if capture is then refused because the
                // gesture is disabled or the child is not the content.
                Utils.convertActivityToTranslucent(activity);
            }
            return enable && child == contentView && edgeTouched;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A zero range on an axis tells the helper that this axis cannot be dragged.
            return (trackingEdge & (EDGE_LEFT | EDGE_RIGHT)) != 0 ? getWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return (trackingEdge & EDGE_BOTTOM) != 0 ? getHeight() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if ((trackingEdge & EDGE_LEFT) != 0) {
                // Left edge: the page moves right only, from 0 to its width. On a 1080-wide page,
                // a left of -20 gives 0 and 1500 gives 1080.
                return Math.min(child.getWidth(), Math.max(left, 0));
            }
            if ((trackingEdge & EDGE_RIGHT) != 0) {
                return Math.min(0, Math.max(left, -child.getWidth()));
            }
            return 0;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            if ((trackingEdge & EDGE_BOTTOM) != 0) {
                // The bottom edge drags upward, so top is held between minus the height and 0.
                return Math.min(0, Math.max(top, -child.getHeight()));
            }
            return 0;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int width = releasedChild.getWidth();
            int height = releasedChild.getHeight();
            int left = 0, top = 0;
            // Past 30 percent finishes. On a 1000-pixel page dragged from the left, a left of 301
            // slides on to 1000, while a left of 300 settles back to 0.
            if ((trackingEdge & EDGE_LEFT) != 0 && releasedChild.getLeft() > width * SCROLL_THRESHOLD) {
                left = width;
            } else if ((trackingEdge & EDGE_RIGHT) != 0 && -releasedChild.getLeft() > width * SCROLL_THRESHOLD) {
                left = -width;
            } else if ((trackingEdge & EDGE_BOTTOM) != 0 && -releasedChild.getTop() > height * SCROLL_THRESHOLD) {
                top = -height;
            }
            // Only a nonzero target means the page leaves the screen and computeScroll should
            // finish the activity.
            finishing = left != 0 || top != 0;
            dragHelper.settleCapturedViewAt(left, top);
            invalidate();
        }
    }
}

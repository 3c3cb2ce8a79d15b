/*
 * Shows at most one child, the adapter's view for currentItem, and rebuilds it whenever the
 * adapter or the current index changes. setCurrentItem checks the index, swaps the child, then
 * gives each changing listener the old and new index.
 */
package com.nortalix.lib_common_ui.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.nortalix.lib_common_ui.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker showing the current item of a {@link WheelViewAdapter}; listeners hear when the
 * current item changes.
 */
public class WheelView extends FrameLayout {

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // An index past the end of the new adapter falls back to 0. For an empty adapter, 0 is
        // stored but nothing is shown.
        if (viewAdapter != null && currentItem >= viewAdapter.getItemsCount()) {
            currentItem = 0;
        }
        showCurrentItem();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // A missing adapter, an out-of-range index or the current index is ignored, so listeners
        // hear only real changes.
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        showCurrentItem();
        // Listeners run after the new view is in place and receive the old and new index, for
        // example 2 then 5.
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void showCurrentItem() {
        // The current child is offered to getItem as a view it may reuse. It is removed first, so
        // a reused view has no parent when it is added back.
        View old = getChildCount() > 0 ? getChildAt(0) : null;
        removeAllViews();
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            addView(viewAdapter.getItem(currentItem, old, this));
        }
    }
}

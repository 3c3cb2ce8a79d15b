package com.nortalix.lib_common_ui.group;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.nortalix.lib_common_ui.SlideRecyclerView;

/**
 * The slide-menu list for grouped rows (a header per group, see {@link GroupRecyclerAdapter}).
 */
public class GroupSlideRecyclerView extends SlideRecyclerView {

    public GroupSlideRecyclerView(Context context) {
        super(context);
    }

    public GroupSlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Redraws every row from the adapter's current groups.
     */
    public void notifyDataSetChanged() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }
}

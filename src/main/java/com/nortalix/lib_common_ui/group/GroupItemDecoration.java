/*
 * Reserves and paints a title band above each row that the adapter marks as a group start.
 * getItemOffsets pushes such a row down by headerHeight, and onDraw writes the group title into
 * that gap beneath the rows. Both check that the adapter is a GroupRecyclerAdapter; any other
 * adapter gets no gap and no text.
 */
package com.nortalix.lib_common_ui.group;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws each group's title in a band above the group's first row of a
 * {@link GroupRecyclerAdapter} list.
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int headerHeight;

    public GroupItemDecoration() {
        textPaint.setColor(Color.GRAY);
    }

    private void ensureSizes(RecyclerView parent) {
        // A headerHeight of 0 means the sizes are not computed yet. They come from the parent's
        // density on first use; for example, density 2.0 gives a 64 px band and 26 px text.
        if (headerHeight == 0) {
            float density = parent.getResources().getDisplayMetrics().density;
            headerHeight = (int) (32 * density);
            textPaint.setTextSize(13 * density);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        ensureSizes(parent);
        if (parent.getAdapter() instanceof GroupRecyclerAdapter
                && ((GroupRecyclerAdapter<?, ?>) parent.getAdapter()).isGroupStart(parent.getChildAdapterPosition(view))) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof GroupRecyclerAdapter)) {
            return;
        }
        GroupRecyclerAdapter<?, ?> adapter = (GroupRecyclerAdapter<?, ?>) parent.getAdapter();
        ensureSizes(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (adapter.isGroupStart(position)) {
                // Centres the text in the band above the child. With a 64 px band and 26 px text,
                // the baseline sits (64 - 26) / 2 = 19 px above the child's top.
                float baseline = child.getTop() - (headerHeight - textPaint.getTextSize()) / 2f;
                // String.valueOf prints "null" for a null title instead of throwing. The text is
                // indented from the padding by half the band height.
                c.drawText(String.valueOf(adapter.getGroupTitle(position)),
                        parent.getPaddingLeft() + headerHeight / 2f, baseline, textPaint);
            }
        }
    }
}

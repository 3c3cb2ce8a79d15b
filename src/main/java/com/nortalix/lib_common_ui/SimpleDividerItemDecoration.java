/*
 * Reserves a strip of dividerHeight pixels under each row of a RecyclerView and paints a line into
 * it. getItemOffsets makes the gap during layout and onDraw fills that same gap. Both ask hasLine,
 * so they agree on which rows get a line. The line is a rectangle in the paint colour, or the
 * drawable when one was given.
 */
package com.nortalix.lib_common_ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal line under every row of a vertical list but the last (unless asked for). Sizes are
 * in pixels.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Used only when drawable is null; its colour is set once, in the colour constructor.
     */
    private final Paint paint = new Paint();
    private Drawable drawable;
    private final int padding;
    private final int dividerHeight;
    private boolean lastLineShow;

    /**
     * @param dividerHeight line height in pixels, in the default line colour
     */
    public SimpleDividerItemDecoration(Context context, int dividerHeight) {
        this(context, 0, dividerHeight);
    }

    /**
     * @param padding left and right inset of the line, in pixels
     */
    public SimpleDividerItemDecoration(Context context, int padding, int dividerHeight) {
        this(context, padding, dividerHeight, R.color.simple_divider_line);
    }

    public SimpleDividerItemDecoration(Context context, int padding, int dividerHeight, int colorRes) {
        this.padding = padding;
        this.dividerHeight = dividerHeight;
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    public SimpleDividerItemDecoration(Context context, Drawable drawable, int dividerHeight) {
        this(context, 0, dividerHeight);
        // Set after the chained constructor, so the paint still gets the default colour, but
        // onDraw draws this drawable instead.
        this.drawable = drawable;
    }

    /**
     * @param lastLineShow whether the last row gets a line too
     */
    public void setLastLineShow(boolean lastLineShow) {
        // Both getItemOffsets and onDraw read this flag, so the change shows on the list's next
        // layout and draw.
        this.lastLineShow = lastLineShow;
    }

    private boolean hasLine(View child, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter every row gets a line. Example: with 5 items, only position 4 is left
        // without one, unless lastLineShow is set.
        return lastLineShow || adapter == null
                || parent.getChildAdapterPosition(child) != adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull android.graphics.Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom edge is set, so the strip sits below the row, and a row without a line
        // ends flush.
        outRect.bottom = hasLine(view, parent) ? dividerHeight : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The line spans the list's inner width less padding on each side.
        int left = parent.getPaddingLeft() + padding;
        int right = parent.getWidth() - parent.getPaddingRight() - padding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the row's bottom margin, where the offset above reserved the strip.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;
            if (drawable != null) {
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(c);
            } else {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}

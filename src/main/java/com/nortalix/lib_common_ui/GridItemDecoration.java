package com.nortalix.lib_common_ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of one size and colour between the cells of a grid. Made through {@link Builder}.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final boolean showLastDivider;
    private final boolean isExistHead;

    private GridItemDecoration(Builder builder) {
        paint.setColor(ContextCompat.getColor(builder.context, builder.colorRes));
        size = builder.size;
        showLastDivider = builder.showLastDivider;
        isExistHead = builder.isExistHead;
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    /**
     * Index among the grid cells, or -1 for the head row when there is one.
     */
    private int cellIndex(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        return isExistHead ? position - 1 : position;
    }

    private boolean isLastRow(int index, int spanCount, int itemCount) {
        int cells = isExistHead ? itemCount - 1 : itemCount;
        int rows = (cells + spanCount - 1) / spanCount;
        return index / spanCount == rows - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int index = cellIndex(view, parent);
        if (index < 0) {
            return;
        }
        int spanCount = spanCount(parent);
        int column = index % spanCount;
        // Each cell gives up the same share of width, so the columns stay equal.
        outRect.left = column * size / spanCount;
        outRect.right = size - (column + 1) * size / spanCount;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        if (showLastDivider || !isLastRow(index, spanCount, itemCount)) {
            outRect.bottom = size;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (cellIndex(child, parent) < 0) {
                continue;
            }
            Rect offsets = new Rect();
            parent.getDecoratedBoundsWithMargins(child, offsets);
            // Paints the whole decorated area behind the cell; the cell covers its own part.
            c.drawRect(offsets, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int colorRes = android.R.color.transparent;
        private int size;
        private boolean showLastDivider;
        private boolean isExistHead;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @param colorRes colour resource of the gaps
         */
        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /**
         * @param size gap in pixels
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder showLastDivider(boolean showLastDivider) {
            this.showLastDivider = showLastDivider;
            return this;
        }

        /**
         * @param isExistHead true when position 0 is a full-width head that gets no gaps
         */
        public Builder isExistHead(boolean isExistHead) {
            this.isExistHead = isExistHead;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}

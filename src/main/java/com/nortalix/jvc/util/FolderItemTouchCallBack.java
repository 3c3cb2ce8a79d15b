/*
 * Lets users long-press and drag folder rows up or down in a RecyclerView through ItemTouchHelper.
 * Accepted moves report the source and target adapter positions to the listener, and clearView
 * tells it when the drag has ended. The listener must be set before a drag, since onMove and
 * clearView call it without a null check.
 */
package com.nortalix.jvc.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class FolderItemTouchCallBack extends ItemTouchHelper.Callback {
    private static final String TAG = "drag_folder";
    private OnItemTouchListener onItemTouchListener;
    private boolean isEditMode;

    public void setOnItemTouchListener(OnItemTouchListener onItemTouchListener) {
        this.onItemTouchListener = onItemTouchListener;
    }

    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    public interface OnItemTouchListener {
        void onMove(int srcPosition, int targetPosition);
        void onSwiped(int position);
        void onFinished();
        void onSelected(int position);

    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only vertical drags are allowed. With no swipe direction ItemTouchHelper never starts a
        // swipe, so onSwiped is left empty and the swipe threshold and velocity below have no
        // effect.
        int dragFlags = ItemTouchHelper.UP|ItemTouchHelper.DOWN;
        int swipeFlags = 0;

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // The first four adapter positions and the last adapter position are fixed, and moves into
        // or out of them are refused. The bound uses the adapter item count.
        if(viewHolder.getAbsoluteAdapterPosition()<4||target.getAbsoluteAdapterPosition()<4||viewHolder.getAbsoluteAdapterPosition()>=recyclerView.getAdapter().getItemCount()-1
                ||target.getAbsoluteAdapterPosition()>=recyclerView.getAdapter().getItemCount()-1){
            return false;
        }
        // Example: with 10 items, only positions 4 to 8 can trade places.
        int fromPosition = viewHolder.getAbsoluteAdapterPosition();
        int toPosition = target.getAbsoluteAdapterPosition();
        // Returning true makes ItemTouchHelper treat the item as moved to the target, so the
        // listener must update the adapter data to match.
        onItemTouchListener.onMove(fromPosition,toPosition);
        return true;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        Log.i(TAG,"clearView");
        // The listener is notified before the superclass resets the dragged view.
        onItemTouchListener.onFinished();
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return 10f;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return 999999f;
    }
}

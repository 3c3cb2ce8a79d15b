/*
 * Decides each row from the state of mData and two flags. When mData is empty the list holds one
 * empty-state row if showNull is set, else nothing. Otherwise it holds one row per item plus one
 * footer row when showFooter is set. getItemViewType and getItemCount must agree on this layout of
 * positions. onCreateViewHolder inflates a row for each type, and onBindViewHolder fills item rows
 * and wires up clicks.
 */
package com.nortalix.lib_base.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.lib_base.BR;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of data-bound rows (layout layoutId, bound as the xmlmodel variable) with an empty-state
 * row (include_null_view) shown instead of an empty list, and an optional loading footer
 * (footer) after the last row. The empty row shows by default, the footer only when asked for.
 */
public class MyBindingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected int layoutId;
    /**
     * Read by getItemViewType, getItemCount and onBindViewHolder; after changing it directly, a
     * notify call is needed to refresh the rows.
     */
    public List<T> mData = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;
    protected OnNullViewItemClickListener onNullViewItemClickListener;
    private boolean showFooter;
    /**
     * True by default, so an adapter with no data shows the empty row until told otherwise.
     */
    private boolean showNull = true;

    public MyBindingAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * Shows the list (the same list object is kept, not a copy).
     */
    public void setmDate(List<T> data) {
        // A null list becomes an empty one, which then shows the empty row when showNull is set.
        this.mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Position is an index into mData, so the positions of the footer or the empty row are out
        // of its range.
        return mData.get(position);
    }

    public void remove(int position) {
        mData.remove(position);
        // A full refresh also covers removing the last item, which turns the list into the single
        // empty row.
        notifyDataSetChanged();
    }

    public void isShowFooter(boolean showFooter) {
        // Has an effect only while mData has items; an empty list never shows the footer.
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public void isShowNull(boolean showNull) {
        // Matters only while mData is empty.
        this.showNull = showNull;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnNullViewItemClickListener(OnNullViewItemClickListener listener) {
        this.onNullViewItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first, so with no data position 0 is always the empty row.
        if (mData.isEmpty()) {
            return AdapterType.TYPE_NULL;
        }
        // Example: 3 items with the footer on gives a count of 4; positions 0 to 2 are items and
        // position 3 is the footer.
        return position < mData.size() ? AdapterType.TYPE_ITEM : AdapterType.TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        if (mData.isEmpty()) {
            return showNull ? 1 : 0;
        }
        return mData.size() + (showFooter ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == AdapterType.TYPE_NULL) {
            NullViewHolder<IncludeNullViewBinding> holder = new NullViewHolder<>(IncludeNullViewBinding.inflate(inflater, parent, false));
            // The adapter's listener is read at click time, so one set after the row was created
            // is still called.
            holder.onNullViewItemClickListener = (v, position) -> {
                if (onNullViewItemClickListener != null) {
                    onNullViewItemClickListener.onItemClick(v, position);
                }
            };
            return holder;
        }
        if (viewType == AdapterType.TYPE_FOOTER) {
            return new FooterViewHolder<>(FooterBinding.inflate(inflater, parent, false));
        }
        // Inflated through DataBindingUtil, so the holder gets the generated binding of whatever
        // layout layoutId names.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return new ItemBindingViewHolder<>(binding);
    }

    /**
     * Binds a row's item as xmlmodel and reports clicks on the row to mOnItemClickListener.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {
            ItemBindingViewHolder<?> itemHolder = (ItemBindingViewHolder<?>) holder;
            itemHolder.getmBinding().setVariable(BR.xmlmodel, mData.get(position));
            // Applies the values now rather than on the next frame, so a recycled row does not
            // briefly show its previous item.
            itemHolder.getmBinding().executePendingBindings();
            // The listener is copied at bind time, so a listener set later reaches a row only
            // after it is bound again.
            itemHolder.mOnItemClickListener = mOnItemClickListener;
            holder.itemView.setOnClickListener(itemHolder);
        } else if (holder instanceof NullViewHolder) {
            // The position is captured at bind time; with an empty list it is 0.
            holder.itemView.setOnClickListener(v -> ((NullViewHolder<?>) holder).onItemClick(v, position));
        }
    }
}

package com.nortalix.lib_base.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.lib_base.BR;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of data-bound rows only (layout layoutId, bound as the xmlmodel variable): no empty row
 * and no footer.
 */
public class MyBindingAdapterJustItem<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected int layoutId;
    public List<T> mData = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;

    public MyBindingAdapterJustItem(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * The image resource ids when it is not 0, else the placeholder.
     */
    @BindingAdapter({"ids", "placeholder"})
    public static void showImage1(ImageView view, int ids, Drawable placeholder) {
        if (ids != 0) {
            view.setImageResource(ids);
        } else {
            view.setImageDrawable(placeholder);
        }
    }

    /**
     * Shows the list (the same list object is kept, not a copy).
     */
    public void setmDate(List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /**
     * Removes the item at index of the data, shown at row position.
     */
    public void remove(int index, int position) {
        mData.remove(index);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new ItemBindingViewHolder<>(binding);
    }

    /**
     * Binds the row's item as xmlmodel; clicks and long clicks on the row go to the listeners.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemBindingViewHolder<?> itemHolder = (ItemBindingViewHolder<?>) holder;
        itemHolder.getmBinding().setVariable(BR.xmlmodel, mData.get(position));
        itemHolder.getmBinding().executePendingBindings();
        itemHolder.mOnItemClickListener = mOnItemClickListener;
        holder.itemView.setOnClickListener(itemHolder);
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onItemLongClick(v, holder.getBindingAdapterPosition());
                return true;
            }
            return false;
        });
    }
}

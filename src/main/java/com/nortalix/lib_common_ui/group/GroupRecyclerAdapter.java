package com.nortalix.lib_common_ui.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.lib_base.databinding.IncludeNullBinding;
import com.nortalix.lib_base.databinding.NullViewHolder;
import com.nortalix.lib_base.databinding.OnItemClickListener;
import com.nortalix.lib_base.databinding.OnNullViewItemClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * An adapter over children sorted into groups. The rows are the children, group after group in
 * title order; the group titles are not rows but are drawn above each group's first row by
 * {@link GroupItemDecoration}. With no children a single empty-view row is shown.
 *
 * @param <Parent> the group key, shown as its title
 * @param <Child>  one row
 */
public abstract class GroupRecyclerAdapter<Parent, Child> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_NULL = 1;

    protected final LayoutInflater mInflater;
    protected OnItemClickListener mOnItemClickListener;
    protected OnNullViewItemClickListener onNullViewItemClickListener;

    private final LinkedHashMap<Parent, List<Child>> mGroups = new LinkedHashMap<>();
    private final List<Parent> mGroupTitles = new ArrayList<>();
    /**
     * The children in row order, and for each row the title of its group.
     */
    private final List<Child> mItems = new ArrayList<>();
    private final List<Parent> mItemGroups = new ArrayList<>();

    public GroupRecyclerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnNullViewItemClickListener(OnNullViewItemClickListener listener) {
        this.onNullViewItemClickListener = listener;
    }

    /**
     * Replaces all groups; titles gives the group order.
     */
    public void resetGroups(LinkedHashMap<Parent, List<Child>> groups, List<Parent> titles) {
        clearGroup();
        mGroups.putAll(groups);
        mGroupTitles.addAll(titles);
        for (Parent title : mGroupTitles) {
            List<Child> children = mGroups.get(title);
            if (children == null) {
                continue;
            }
            for (Child child : children) {
                mItems.add(child);
                mItemGroups.add(title);
            }
        }
        notifyDataSetChanged();
    }

    public void clearGroup() {
        mGroups.clear();
        mGroupTitles.clear();
        mItems.clear();
        mItemGroups.clear();
        notifyDataSetChanged();
    }

    /**
     * @return true when the row at position is the first of its group
     */
    public boolean isGroupStart(int position) {
        if (position < 0 || position >= mItems.size()) {
            return false;
        }
        return position == 0 || mItemGroups.get(position) != mItemGroups.get(position - 1);
    }

    public Parent getGroupTitle(int position) {
        return mItemGroups.get(position);
    }

    public Child getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.isEmpty() ? 1 : mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.isEmpty() ? TYPE_NULL : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_NULL) {
            return new NullViewHolder<>(IncludeNullBinding.inflate(mInflater, parent, false));
        }
        return onCreateDefaultViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NullViewHolder) {
            holder.itemView.setOnClickListener(view -> {
                if (onNullViewItemClickListener != null) {
                    onNullViewItemClickListener.onItemClick(view, position);
                }
            });
            return;
        }
        onBindViewHolder(holder, mItems.get(position), position);
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(RecyclerView.ViewHolder holder, Child item, int position);
}

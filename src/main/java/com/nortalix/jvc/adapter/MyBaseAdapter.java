/*
 * Shows a list of strings as buttons inflated from item_base, and reports each tap to an
 * OnItemClickListener along with the row position. setDate swaps in a new list and redraws every
 * row.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyBaseAdapter extends RecyclerView.Adapter<MyBaseAdapter.MyBaseViewHolder> {

    List<String> list = new ArrayList<>();
    public OnItemClickListener mOnItemClickListener;
    Context context;

    public MyBaseAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setDate(List<String> list) {
        // Keeps the caller's list reference itself, so later edits by the caller show up only when
        // rows are rebound or notified.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_base, parent, false);
        return new MyBaseViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull MyBaseViewHolder holder, int position) {
        if (holder instanceof MyBaseViewHolder) {
            holder.btn.setText(list.get(position));
            holder.btn.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The position is captured at bind time and passed to the listener unchanged.
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the button once, when the holder is created, so binds reuse the reference.
     */
    class MyBaseViewHolder extends RecyclerView.ViewHolder {
        AppCompatButton btn;

        public MyBaseViewHolder(@NonNull View itemView) {
            super(itemView);
            btn = itemView.findViewById(R.id.btn);
        }
    }
}

/*
 * Shows a recording's marks from the list the caller passes, in rows inflated from a layout id the
 * caller also passes. Each row shows the mark's title, its time formatted from getMarkTime() /
 * 1000, and a play or pause icon that follows isPlaying. The adapter keeps the list it was given,
 * so changes to that list show only after the usual notify calls. Clicks on the three buttons all
 * go to one listener, which tells them apart by the clicked view's id.
 */
package com.nortalix.jvc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.MarkListBean;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.DateUtil;

import java.util.List;

/**
 * The marks of a recording: name and time, with play (pause while playing), rename and delete
 * buttons reported through the child click listener.
 */
public class AudioMarkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemChildClickListener {
        void onItemChildClick(AudioMarkListAdapter adapter, View view, int position);
    }

    private final int layoutResId;
    private final List<MarkListBean> data;
    private OnItemChildClickListener listener;

    public AudioMarkListAdapter(int layoutResId, List<MarkListBean> data) {
        this.layoutResId = layoutResId;
        this.data = data;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * Gives null instead of throwing for positions outside the list, such as -1 from a click on a
     * row that is being removed.
     */
    public MarkListBean getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty subclass is made, and the row's views are looked up
        // at bind time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MarkListBean item = data.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_mark_name)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.tv_mark_time)).setText(DateUtil.numberToTime(item.getMarkTime() / 1000));
        ((ImageView) row.findViewById(R.id.iv_mark_play)).setImageResource(item.isPlaying() ? R.mipmap.btm_pause_black : R.mipmap.btm_play);
        for (int id : new int[]{R.id.iv_mark_play, R.id.iv_mark_edit, R.id.iv_mark_delete}) {
            row.findViewById(id).setOnClickListener(v -> {
                // The position is read when the button is clicked, not when the row is bound, so
                // it follows rows that have moved since.
                if (listener != null) listener.onItemChildClick(this, v, holder.getBindingAdapterPosition());
            });
        }
    }
}

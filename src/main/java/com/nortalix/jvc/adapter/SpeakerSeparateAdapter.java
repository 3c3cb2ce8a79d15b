/*
 * Shows speaker-separation choices as rows and highlights the one whose count equals pickCount. A
 * tap stores that row's count, refreshes every row so the old highlight clears, then reports the
 * tap. setPickId sets the same value from outside.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.SeparateCountBean;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapter;

public class SpeakerSeparateAdapter extends MyBindingAdapter<SeparateCountBean> {
    private Context context;
    /**
     * Holds a count value, not a position. It starts at 0, so a row with count 0 shows as selected
     * until something else is picked, and rows that share a count are highlighted together.
     */
    private int pickCount = 0;

    public SpeakerSeparateAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {
            if (mData != null) {
                if (mData.size() > 0 && position + 1 <= mData.size()) {
                    SeparateCountBean bean = mData.get(position);

                    TextView tvSeparateCount = holder.itemView.findViewById(R.id.tv_separate_count);
                    tvSeparateCount.setText(bean.getDesc());
                    ConstraintLayout cl = holder.itemView.findViewById(R.id.cl);
                    holder.itemView.setOnClickListener(v -> {
                        // The count comes from the bean bound to this row, so the tap picks the
                        // value the row showed when it was bound.
                        pickCount = bean.getCount();
                        notifyDataSetChanged();
                        if (mOnItemClickListener != null)
                            mOnItemClickListener.onItemClick(v, position);
                    });


                    // Both the selected and normal styles are set on every bind, so reused row
                    // views do not keep a stale highlight.
                    if (pickCount == (bean.getCount())) {

                        cl.setBackgroundResource(R.drawable.shape_stroke_selected);
                        tvSeparateCount.setTextColor(context.getResources().getColor(R.color.sunglow_600));
                    } else {

                        cl.setBackgroundResource(R.drawable.shape_stroke_normal);
                        tvSeparateCount.setTextColor(context.getResources().getColor(R.color.grey_700));

                    }

                }
            }
        }
    }

    /**
     * The argument is compared with each row's count, not with an id or position.
     */
    public void setPickId(int id) {
        this.pickCount = id;
        notifyDataSetChanged();
    }

    /**
     * 获取当前选择的声纹分离数量
     * @return 声纹分离数量，对应SeparateCountBean中的count
     */
    public int getPickCount() {
        return pickCount;
    }
}

/*
 * Binds detail rows whose items are either TransTimeListBean.DetailBean or
 * SpaceDetailListBean.DetailBean, each with its own view ids. Expired items get muted colours on
 * their title and time; other items get a darker title and yellow time. Time-transfer items that
 * have not begun yet show a not-effective label. A NullViewHolder at position 0 becomes the
 * empty-list placeholder.
 */
package com.nortalix.pay.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.SpaceDetailListBean;
import com.nortalix.common.model.TransTimeListBean;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapter;
import com.nortalix.lib_base.databinding.NullViewHolder;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.pay.BR;
import com.nortalix.pay.R;

public class SpaceDetailAdapter extends MyBindingAdapter {
    Context context;
    TextView tvTitle, tvTime, tvUsed;
    public SpaceDetailAdapter(Context context, int varietyID) {
        super(context, varietyID);
        this.context = context;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {
            if (mData != null && mData.size() > 0) {
                // Equivalent to position < mData.size(), so a position beyond the list is skipped
                // instead of failing on get.
                if (position + 1 <= mData.size()) {

                    // Kept as Object because the list mixes two bean types. The binding receives
                    // it either way, and an item of any other type gets only the binding.
                    Object model = mData.get(position);
                    ItemBindingViewHolder vh = (ItemBindingViewHolder) holder;
                    vh.getmBinding().setVariable(BR.xmlmodel, model);
                    vh.getmBinding().executePendingBindings();

                    if(model instanceof TransTimeListBean.DetailBean){
                        tvTitle = holder.itemView.findViewById(R.id.tv_title);
                        tvTime = holder.itemView.findViewById(R.id.tv_time);
                        tvUsed = holder.itemView.findViewById(R.id.tv_used);

                        // Both colours are set in each branch so a recycled row never keeps the
                        // colours of an expired item.
                        if (((TransTimeListBean.DetailBean)model).isExpired()){
                            tvTitle.setTextColor(context.getResources().getColor(R.color.color_cc));
                            tvTime.setTextColor(context.getResources().getColor(R.color.color_cc));
                        }else {
                            tvTitle.setTextColor(context.getResources().getColor(R.color.black_11));
                            tvTime.setTextColor(context.getResources().getColor(R.color.yellow_txt));
                        }

                        // When DateUtil.isTimeExpired reports that the begin time has not passed,
                        // the used text is replaced with not_effective. Otherwise tvUsed keeps
                        // what the binding set.
                        if(!DateUtil.isTimeExpired(((TransTimeListBean.DetailBean)model).getBeginAt())) tvUsed.setText(R.string.not_effective);
                    }else if(model instanceof SpaceDetailListBean.DetailBean){
                        // This layout uses tv1 and tv3 and has no used label, so tvUsed is left as
                        // it was.
                        tvTitle = holder.itemView.findViewById(R.id.tv1);
                        tvTime = holder.itemView.findViewById(R.id.tv3);

                        if (((SpaceDetailListBean.DetailBean)model).isExpired()){
                            tvTitle.setTextColor(context.getResources().getColor(R.color.color_b7b7b7));
                            tvTime.setTextColor(context.getResources().getColor(R.color.color_b7b7b7));
                        }else {
                            tvTitle.setTextColor(context.getResources().getColor(R.color.gray_3));
                            tvTime.setTextColor(context.getResources().getColor(R.color.yellow_txt));
                        }
                    }
                }
            }
        } else if(holder instanceof NullViewHolder && position == 0){
            // Clicks go to onNullViewItemClickListener only when one is set.
            holder.itemView.setOnClickListener(view -> {
                if(onNullViewItemClickListener != null)
                    onNullViewItemClickListener.onItemClick(view, position);
            });

            ImageView mImageView = holder.itemView.findViewById(R.id.iv);
            mImageView.setImageResource(R.mipmap.null_bg_orders);

            TextView mTextView = (TextView) holder.itemView.findViewById(R.id.tv);
            mTextView.setText(R.string.list_null);
        }
    }

}

/*
 * Binds price packages to RecyclerView rows and highlights the row whose package id equals pickId,
 * while a NullViewHolder row gets an empty-state image and text. A row click or setPickId changes
 * pickId and calls notifyDataSetChanged, so every visible row rebinds and picks its background
 * again. The click then forwards the position to the item click listener. Each bind pushes the
 * model into the row's data binding, strikes through the standard price, and shows the price with
 * its first character drawn at 14dp.
 */
package com.nortalix.pay.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.PricePackageList;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapter;
import com.nortalix.lib_base.databinding.NullViewHolder;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DensityUtil;
import com.nortalix.pay.BR;
import com.nortalix.pay.R;

public class VipPackAdapter extends MyBindingAdapter{
    /**
     * Id of the selected package; it stays 0 until set, so before any pick only a package with id
     * 0 would match and be highlighted.
     */
    int pickId;
    Context context;

    /**
     * These fields are reassigned on every bind, so they point only at the views of the row bound
     * last; they are meaningful only inside onBindViewHolder.
     */
    TextView tvPrice;
    TextView tvStandardPrice;
    TextView tvName;
    TextView tag;
    ConstraintLayout cl;


    public VipPackAdapter(Context context, final int layout_res) {
        super(context, layout_res);
        this.context = context;
    }

    public void setPickId(int pickId) {
        this.pickId = pickId;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder){
            // position+1 <= size is the same as position < size, so a position past the end of the
            // list binds nothing.
            if (mData != null && mData.size() > 0 && position+1 <= mData.size()){
                PricePackageList model = (PricePackageList) mData.get(position);
                ((ItemBindingViewHolder) holder).getmBinding().setVariable(BR.xmlmodel, model);
                ((ItemBindingViewHolder) holder).getmBinding().executePendingBindings();
                tag = holder.itemView.findViewById(R.id.tv_tag);
                cl = holder.itemView.findViewById(R.id.cl);
                tvPrice = holder.itemView.findViewById(R.id.tv_price);
                tvStandardPrice = holder.itemView.findViewById(R.id.tv_standard_price);
                tvName = holder.itemView.findViewById(R.id.tv_name);
                tvStandardPrice.getPaint().setAntiAlias(true);//抗锯齿
                // OR-ing keeps the paint's current flags, including anti-aliasing from the line
                // above, and adds strike-through; assigning the flag alone would drop them.
                tvStandardPrice.getPaint().setFlags(tvStandardPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The lambda captures this row's model and position; the full rebind it triggers
                // is what moves the highlight off the row picked before.
                holder.itemView.setOnClickListener(v -> {
                    pickId = model.getId();
                    notifyDataSetChanged();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                });
                if (pickId == model.getId()){
                    cl.setBackgroundResource(R.drawable.shape_content_time_pack_file);
                }else {
                    cl.setBackgroundResource(R.drawable.shape_content_time_pack_normal);
                }
                // The formatted price must be at least one character long, because the span below
                // covers index 0 to 1.
                SpannableStringBuilder builder = new SpannableStringBuilder(BaseStringUtil.getWithoutZeroPrice(model.getPrice()));
                // dp2px converts 14dp to pixels because this AbsoluteSizeSpan constructor takes a
                // pixel size.
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dp2px(context, 14));
                builder.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//设置'¥'字体大小
                tvPrice.setText(builder);
            }
        }else if (holder instanceof NullViewHolder){
            // Only position 0 gets the empty-state click handler, image and text.
            if (position == 0){
                holder.itemView.setOnClickListener(v -> {
                    if (onNullViewItemClickListener != null) {
                        onNullViewItemClickListener.onItemClick(v, position);
                    }
                });
                final ImageView iv = holder.itemView.findViewById(R.id.iv);
                iv.setImageResource(R.mipmap.null_bg_orders);
                final TextView tv = holder.itemView.findViewById(R.id.tv);
                tv.setText(R.string.list_null);
            }
        }
    }
}

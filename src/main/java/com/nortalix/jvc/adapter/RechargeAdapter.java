/*
 * Binds recharge rows. The Coupon model goes into the data binding, and three text views are then
 * filled by hand: the give-point text, the transcribe-time text, and a price line in two sizes.
 * Row clicks go to the item listener with the position. For the empty-list placeholder, only
 * position 0 is filled, with the null_bg_orders image and the coupon_list_null text, and its click
 * goes to the null-view listener.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.Coupon;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapter;
import com.nortalix.lib_base.databinding.NullViewHolder;
import com.nortalix.lib_base.util.SpanUtils;

public class RechargeAdapter extends MyBindingAdapter {

    Context context;

    public RechargeAdapter(Context context, int layout) {
        super(context, layout);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {

            // A position at or past mData's size returns before any view is changed.
            if (mData == null || mData.size() <= 0 || position + 1 > mData.size()) {
                return;
            }

            // Cast to Coupon below, so mData must hold Coupon objects.
            Object objectXmlModel = mData.get(position);

            ((ItemBindingViewHolder) holder).getmBinding().setVariable(BR.xmlmodel, objectXmlModel);
            ((ItemBindingViewHolder) holder).getmBinding().executePendingBindings();

            holder.itemView.setOnClickListener(v -> {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });

            TextView tv2 = (TextView) holder.itemView.findViewById(R.id.tv2);
            // The recharge_presentation format string receives getGivepoint() as its argument, so
            // the resource must contain a matching format specifier.
            tv2.setText(String.format(context.getResources().getString(R.string.recharge_presentation),
                    ((Coupon) objectXmlModel).getGivepoint()));

            TextView tv4 = (TextView) holder.itemView.findViewById(R.id.tv4);
            // Filled the same way, with getTranscribetime() passed into recharge_times.
            tv4.setText(String.format(context.getResources().getString(R.string.recharge_times),
                    ((Coupon) objectXmlModel).getTranscribetime()));

            TextView tv3 = (TextView) holder.itemView.findViewById(R.id.tv3);
            // Builds the money_rmb symbol at size 12 followed by the price at size 18, so the
            // amount stands out beside the smaller currency mark.
            SpannableStringBuilder spannableStringBuilder = new SpanUtils().append(context.getResources().getString(R.string.money_rmb)).setFontSize(12, true).append(((Coupon) objectXmlModel).getPrice()).setFontSize(18, true).create();
            tv3.setText(spannableStringBuilder);


        } else if (holder instanceof NullViewHolder) {
            // Placeholder positions other than 0 return untouched.
            if (position != 0) return;

            holder.itemView.setOnClickListener(v -> {
                if (null != onNullViewItemClickListener) {
                    onNullViewItemClickListener.onItemClick(v, position);
                }
            });

            ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv);
            imageView.setImageResource(R.mipmap.null_bg_orders);

            TextView textView = (TextView) holder.itemView.findViewById(R.id.tv);
            textView.setText(R.string.coupon_list_null);
        }

    }

}

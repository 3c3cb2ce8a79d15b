/*
 * Binds price packages into selectable cards and highlights the one whose id matches pickId.
 * Tapping a card stores its id, rebinds every row so only one card stays highlighted, then
 * forwards the click. setPickId lets a caller choose the highlighted package the same way. Each
 * card also shows a struck-through standard price, a saving tag, and the price with its first
 * character resized.
 */
package com.nortalix.pay.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.PricePackageList;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapter;
import com.nortalix.lib_base.databinding.NullViewHolder;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DensityUtil;
import com.nortalix.lib_base.util.NumberUtils;
import com.nortalix.pay.BR;
import com.nortalix.pay.R;

public class PackPriceAdapter extends MyBindingAdapter {
    private Context context;
    /**
     * Package id of the selected card, not a position. Its int default of 0 means no card is
     * highlighted until one is picked, unless a package has id 0.
     */
    private int pickId;

    public PackPriceAdapter(Context context, int varietyID) {
        super(context, varietyID);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {
            if (mData != null && mData.size() > 0) {
                if (position + 1 <= mData.size()) {

                    PricePackageList model = (PricePackageList) mData.get(position);
                    ItemBindingViewHolder vh = (ItemBindingViewHolder) holder;
                    vh.getmBinding().setVariable(BR.xmlmodel, model);
                    vh.getmBinding().executePendingBindings();
                    ConstraintLayout constraintLayout = ((ConstraintLayout) holder.itemView.findViewById(R.id.cl));
                    TextView tv_standard_price = holder.itemView.findViewById(R.id.tv_standard_price);
                    TextView tvPrice = holder.itemView.findViewById(R.id.tv_price);
                    TextView tvTag = holder.itemView.findViewById(R.id.tv_tag);
                    tvTag.setVisibility(View.VISIBLE);
                    // The saving is originalPrice minus price, computed by NumberUtils.minus on
                    // their string forms and inserted into price_holder; e.g. 30 and 25 give 5.
                    tvTag.setText(String.format(context.getString(R.string.price_holder),NumberUtils.minus(String.valueOf(model.getOriginalPrice()),String.valueOf(model.getPrice()))));

                    // OR-ing keeps the existing paint flags and only adds the strike-through.
                    tv_standard_price.setPaintFlags (tv_standard_price.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_standard_price.setVisibility(View.VISIBLE);

                    holder.itemView.setOnClickListener(view -> {
                        // notifyDataSetChanged rebinds every row, so the previously picked card
                        // loses its highlight and the new one gains it.
                        pickId = model.getId();
                        notifyDataSetChanged();

                        if(mOnItemClickListener != null)
                            mOnItemClickListener.onItemClick(view, position);
                    });
                    // Both branches set a background, so a recycled row never keeps the previous
                    // card's highlight.
                    if(pickId == model.getId()){
                        constraintLayout.setBackgroundResource(R.drawable.shape_content_time_pack_file);
                    }else {
                        constraintLayout.setBackgroundResource(R.drawable.shape_content_time_pack_normal);
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder(BaseStringUtil.getWithoutZeroPrice(model.getPrice()));
                    // Only the first character gets the 14dp size; e.g. if the formatted price is
                    // 25, only the 2 is resized.
                    builder.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(context,14)),
                            0,  1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tvPrice.setText(builder);
                }
            }
        } else if(holder instanceof NullViewHolder && position == 0){
            // Empty-list placeholder: clicks go to onNullViewItemClickListener only when one is
            // set.
            holder.itemView.setOnClickListener(view -> {
                if(onNullViewItemClickListener != null)
                    onNullViewItemClickListener.onItemClick(view, position);
            });

            ImageView mImageView = holder.itemView.findViewById(R.id.iv);
            mImageView.setImageResource(R.mipmap.null_bg_orders);

            TextView mTextView = (TextView) holder.itemView.findViewById(R.id.tv);
            mTextView.setText(R.string.msg_list_null);
        }
    }

    /**
     * Lets a caller preselect a package from outside. Like a tap, it rebinds all rows, but it
     * fires no item click.
     */
    public void setPickId(int pickId) {
        this.pickId = pickId;
        notifyDataSetChanged();
    }
}

/*
 * Binds card items from MyCardsList.CardDetail into RecyclerView rows and fills the empty-list
 * placeholder. For each card row it runs the data binding first, then sets the expiry date line,
 * the quota text with a resized tail, the used or expired badge, and a grey filter on expired
 * cards that are not used. Tapping the code copies it. The placeholder branch runs only for a
 * NullViewHolder at position 0.
 */
package com.nortalix.pay.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.MyCardsList;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapter;
import com.nortalix.lib_base.databinding.NullViewHolder;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DensityUtil;
import com.nortalix.pay.BR;
import com.nortalix.pay.R;

public class CardsAdapter extends MyBindingAdapter {
    private SparseArray<CountDownTimer> countDownCounters = new SparseArray<>();
    Context context;
    ImageView iv_bg, iv_tag, iv_share;
    TextView tvTimeDesc,tv_code,tv_time;
    public CardsAdapter(Context context, int varietyID) {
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

                    MyCardsList.CardDetail model = (MyCardsList.CardDetail) mData.get(position);
                    ItemBindingViewHolder vh = (ItemBindingViewHolder) holder;
                    // Pending bindings are flushed right away so the manual view updates below
                    // come after the binding's writes and are not overwritten by them.
                    vh.getmBinding().setVariable(BR.xmlmodel, model);
                    vh.getmBinding().executePendingBindings();

                    tvTimeDesc = holder.itemView.findViewById(R.id.tv_time_desc);
                    tvTimeDesc.setText(String.format(context.getString(R.string.card_expire_time),
                            DateUtil.utc2Local(model.getExpireAt(), DateUtil.YYYY_MM_DD)));
                    tv_code = holder.itemView.findViewById(R.id.tv_code);
                    tv_time = holder.itemView.findViewById(R.id.tv_time);

                    iv_bg = holder.itemView.findViewById(R.id.iv_bg);
                    iv_tag = holder.itemView.findViewById(R.id.iv_tag);
                    iv_share = holder.itemView.findViewById(R.id.iv_share);

                    View cl = holder.itemView.findViewById(R.id.cl);
                    // Grey only for a card with useType 0 that is expired; a used card (useType 1)
                    // keeps full colour even when expired.
                    setViewGray(cl,model.getUseType()==0&&model.isExpired());//过期

                    // Quota is divided by 1000 before formatting, e.g. 2500 becomes 2.5, which is
                    // then passed to getOnePointWithoutZero.
                    String time = BaseStringUtil.getOnePointWithoutZero(model.getQuota()/1000.0F);//保留一位不为0的
                    SpannableStringBuilder builder = new SpannableStringBuilder(time);
                    // Enlarges the last two characters, or the whole text when it is shorter. A
                    // negative span start makes setSpan throw, so the start is kept at 0 or above.
                    builder.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(context,14)),
                            Math.max(0, time.length()-2), time.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tv_time.setText(builder);
                    // Used wins over expired, e.g. useType 1 on an expired card shows
                    // ic_card_used. Resource id 0 leaves no image, so a recycled row does not keep
                    // a badge from a previous card.
                    iv_tag.setImageResource(model.getUseType()==1?R.mipmap.ic_card_used:
                        (model.isExpired()?R.mipmap.ic_card_expire:0));

                    // The listener captures this bind's model, so rebinding a recycled row
                    // replaces it with the new card's code.
                    tv_code.setOnClickListener(v->BaseStringUtil.putTextIntoClip(context,model.getCode()));
                    iv_share.setOnClickListener(v->{});
                }
            }
        } else if(holder instanceof NullViewHolder && position == 0){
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


    /**
     * Saturation 0 draws the view and its children in greyscale, while 1 leaves colours unchanged.
     * The filter goes through a hardware layer paint, so a call with false is what brings a
     * recycled row back to full colour.
     */
    public void setViewGray(View view, boolean isGray) {
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(isGray ? 0 : 1);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

}

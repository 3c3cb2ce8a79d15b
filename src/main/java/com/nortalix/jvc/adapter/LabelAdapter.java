/*
 * Binds label search results. The row's model goes into the data binding, and clicks on the row or
 * the edit view go to the item listener with the row's position, while long clicks go to the
 * long-click listener. On each bind the name view's color and the text sizes of three views are
 * reset, and the name text is rebuilt with every occurrence of the label's keywords in its
 * punctuated title shown bold and in the highlight color. The three views live in adapter fields
 * that each bind overwrites.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.Label;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapterJustItem;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SpanUtils;

public class LabelAdapter extends MyBindingAdapterJustItem {
    Context context;
    TextView tvName;
    TextView tvTime;
    TextView tvEdit;

    public LabelAdapter(final Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemBindingViewHolder) {

            // A position at or past mData's size binds nothing.
            if (mData == null || mData.size() <= 0 || position + 1 > mData.size()) {
                return;
            }

            final Object objectXmlModel = mData.get(position);


            ((ItemBindingViewHolder) holder).getmBinding().setVariable(BR.xmlmodel, objectXmlModel);

            ((ItemBindingViewHolder) holder).getmBinding().executePendingBindings();

            holder.itemView.setOnClickListener(v -> {
                LogUtil.i("click:" + position);
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });

            // Returns false, so the long click is reported as not consumed.
            holder.itemView.setOnLongClickListener(v -> {
                if (null != onItemLongClickListener) {
                    onItemLongClickListener.onItemLongClick(v, position);
                }
                return false;
            });

            tvName = (TextView) holder.itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) holder.itemView.findViewById(R.id.tv_time);
            tvEdit = (TextView) holder.itemView.findViewById(R.id.tv_edit);

            // Reset on every bind because recycled rows keep whatever styling they had.
            // getDimension returns pixels, so the size unit is COMPLEX_UNIT_PX.
            tvName.setTextColor(context.getResources().getColor(R.color.txt_black));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_12));
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_12));
            tvEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_12));

            // Edit clicks share the row's listener. The listener can tell them apart by the view
            // passed in.
            tvEdit.setOnClickListener(v -> {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });

            // mData must hold Label objects for this cast to succeed.
            Label label = (Label) objectXmlModel;

            String keywords = label.getKeywords();
            String contentToHighLight = label.getPunctuationtitle();//这是需要高亮的内容

            //自行实现需要高亮的部分
            SpanUtils ssb = new SpanUtils();
            LogUtil.i("keywords:" + keywords + ";content:" + contentToHighLight);
            // Each pass appends the text before the first match in black, then the match in bold
            // highlight color, and drops both from contentToHighLight. Example: keywords "ab" and
            // title "xabyab" give "x", "ab", "y", "ab", and the loop stops on the empty rest.
            // Every pass removes at least one character, so the loop ends.
            while (!BaseStringUtil.isStringEmpty(keywords) && contentToHighLight.contains(keywords)) {
                ssb.append(contentToHighLight.substring(0, contentToHighLight.indexOf(keywords)))
                        .setForegroundColor(context.getResources().getColor(R.color.txt_black))
                        .append(contentToHighLight.substring(contentToHighLight.indexOf(keywords), contentToHighLight.indexOf(keywords) + keywords.length()))
                        .setBold()
                        .setForegroundColor(context.getResources().getColor(R.color.home_txt));

                contentToHighLight = contentToHighLight.substring(contentToHighLight.indexOf(keywords) + keywords.length());
            }
            // Appends the unmatched tail, or the whole title when keywords are empty, with no
            // styling added by this loop.
            ssb.append(contentToHighLight);

            tvName.setText(ssb.create());
        }

    }



}

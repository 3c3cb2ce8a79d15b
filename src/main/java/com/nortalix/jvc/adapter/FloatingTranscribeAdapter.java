/*
 * Binds transcription entries to rows whose original and translated text scale with a user factor
 * and share one color. setFontsize and setColor store the new value and redraw every row, so
 * onBindViewHolder applies them on rebind. Clicks on the row, the content text and the translation
 * text all report the row position to the same listener.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.Transcribe;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.common.base.AppApplication;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapterJustItem;
import com.nortalix.lib_base.util.BaseStringUtil;

public class FloatingTranscribeAdapter extends MyBindingAdapterJustItem {
    Context context;
    TextView tvContent;
    TextView tvTranslate;
    float fontsize;
    /**
     * The palette is loaded once from a resource array. mColor indexes it, so setColor must get an
     * index within the array length; the default index is 0.
     */
    int[] colors = AppApplication.getIns().getResources().getIntArray(R.array.floating_tv_color);
    int mColor;

    public FloatingTranscribeAdapter(Context context, int itemLayoutId,float fontsize) {
        super(context, itemLayoutId);
        this.context = context;
        this.fontsize = fontsize;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {
            if (mData != null && mData.size() > 0 && position + 1 <= mData.size()) {
                Object item = mData.get(position);
                ItemBindingViewHolder vh = (ItemBindingViewHolder) holder;
                vh.getmBinding().setVariable(BR.xmlmodel, item);
                //立即刷新绑定
                vh.getmBinding().executePendingBindings();
                holder.itemView.setOnClickListener(view -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position);
                    }
                });
                holder.itemView.findViewById(R.id.tv_content).setOnClickListener(view -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position);
                    }
                });
                holder.itemView.findViewById(R.id.tv_translate_result).setOnClickListener(view -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position);
                    }
                });
                Transcribe data = (Transcribe) item;

                tvContent = holder.itemView.findViewById(R.id.tv_content);
                tvTranslate = holder.itemView.findViewById(R.id.tv_translate_result);
                // The pixel dimension is multiplied by fontsize. The row whose position equals the
                // item's current-speaker index uses the 15 size, and other rows use 14. If the 14
                // size resolves to 42 px and fontsize is 1.5, the text is 63 px.
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(data.getCurSpeakIndex() == position ?R.dimen.text_size_15:R.dimen.text_size_14)*fontsize);
                tvTranslate.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.text_size_14)*fontsize);
                // Shows var when it is non-empty, otherwise onebest.
                String text = BaseStringUtil.isStringEmpty(data.getVar()) ? data.getOnebest() : data.getVar();

                tvContent.setText(text);
                //默认颜色颜色
                int normalColor = (BaseStringUtil.isStringEmpty(data.getType()) || data.getType().equals(
                        "0")) ? colors[mColor] : context.getResources().getColor(R.color.home_txt);
                tvContent.setTextColor(normalColor);
                tvTranslate.setTextColor(normalColor);
            }

        }

    }

    /**
     * The new factor applies to every row once it is rebound.
     */
    public void setFontsize(float fontsize) {
        this.fontsize = fontsize;
        notifyDataSetChanged();
    }
    /**
     * colorIndex selects an entry of the palette loaded at construction.
     */
    public void setColor(int colorIndex) {
        this.mColor = colorIndex;
        notifyDataSetChanged();
    }


}

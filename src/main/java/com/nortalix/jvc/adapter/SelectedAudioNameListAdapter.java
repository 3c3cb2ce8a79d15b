/*
 * Lists the titles of the chosen recordings in one of two modes set by setIsShowType. When it is
 * true, titles are numbered and grayed, with no delete control. When it is false, each row after
 * the first gets a delete icon whose tap goes to the item click listener.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.SimpleAudioInfo;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapter;

/**
 * 已选定录音的名称列表
 */
public class SelectedAudioNameListAdapter extends MyBindingAdapter<SimpleAudioInfo> {
    TextView tvName;

    ImageView ivDelete;
    private boolean isShowType;
    Context context;

    public SelectedAudioNameListAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }
    public void setIsShowType(boolean isShowType){
        this.isShowType = isShowType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {
            if (mData != null) {
                SimpleAudioInfo bean = mData.get(position);
                tvName = holder.itemView.findViewById(R.id.tv_audio_name);
                // position + 1 is added as a number before concatenation, so row 0 shows "1."
                // followed by the title.
                tvName.setText(isShowType?position +1+"."+bean.getTitle():bean.getTitle());
                if (!isShowType) {
                    ivDelete = holder.itemView.findViewById(R.id.iv_delete);
                    // The callback gets the position the row had when it was bound.
                    ivDelete.setOnClickListener(v -> {
                        if (mOnItemClickListener != null)
                            mOnItemClickListener.onItemClick(v, position);
                    });
                    /**第一个录音不可删除*/
                    ivDelete.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                }else{

                    tvName.setTextColor(context.getResources().getColor(R.color.grey_500));
                }
            }
        }
    }
}

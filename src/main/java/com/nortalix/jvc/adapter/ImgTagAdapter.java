/*
 * Shows tag images from a list of Transcribe.TagImgBean in rows sized to a third of the screen
 * width. Each row gets its bean through the data-binding variable xmlmodel, and the image is then
 * loaded with Glide using an error placeholder. Clicks on the image go to mOnItemClickListener,
 * and long clicks go to onLongClickListener. The full constructor hides the footer and empty
 * views, installs the data and enables stable ids, which getItemId derives from the position.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.nortalix.common.model.Transcribe;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapter;
import com.nortalix.lib_base.databinding.NullViewHolder;
import com.nortalix.lib_base.databinding.OnItemClickListener;
import com.nortalix.lib_base.util.ScreenUtil;

import java.util.List;

public class ImgTagAdapter extends MyBindingAdapter {

    Context context;

    public ImgTagAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    public ImgTagAdapter(Context context, int layoutId, List<Transcribe.TagImgBean> mDate, OnItemClickListener mOnItemClickListener, View.OnLongClickListener onLongClickListener) {
        super(context, layoutId);
        this.context = context;
        this.mOnItemClickListener = mOnItemClickListener;
        this.onLongClickListener = onLongClickListener;

        isShowFooter(false);
        isShowNull(false);
        setmDate(mDate);
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {
            // A bounds check: position + 1 <= size is the same as position < size, so indexes past
            // the data are skipped.
            if(mData != null && mData.size() > 0 && position + 1 <= mData.size()) {
                Object object = mData.get(position);
                ItemBindingViewHolder tempHolder = (ItemBindingViewHolder) holder;
                tempHolder.getmBinding().setVariable(BR.xmlmodel, object);
                tempHolder.getmBinding().executePendingBindings();

                ivImg = holder.itemView.findViewById(R.id.iv_img);
                // Only the height is set. For example, a 1080 px screen with a dp2px(40) of 120 px
                // gives (1080 - 120) / 3 = 320 px.
                ivImg.getLayoutParams().height = (ScreenUtil.getScreenWidth(context) - ConvertUtils.dp2px(40)) /3;

                // The view tag holds the last loaded URL, so rebinding a row with the same URL
                // skips a new Glide request; a different URL loads and then records the new one.
                if(ivImg.getTag() == null || !ivImg.getTag().equals(((Transcribe.TagImgBean)object).getImageUrl())) {
                    Glide.with(context).load(((Transcribe.TagImgBean)object).getImageUrl())
                            .error(R.mipmap.ic_img_load_fail_s).into(ivImg);
                    ivImg.setTag(((Transcribe.TagImgBean)object).getImageUrl());
                }

                if(ivImg != null) {
                    ivImg.setOnClickListener(v -> {
                        if (mOnItemClickListener != null) {
                            // The position is captured at bind time, so the listener receives the
                            // index the row had when it was last bound.
                            mOnItemClickListener.onItemClick(v, position);
                        }
                    });

                    ivImg.setOnLongClickListener(v -> {
                        if (onLongClickListener != null) {
                            onLongClickListener.onLongClick(v);
                        }
                        // Returning true consumes the long press, so the ordinary click listener
                        // does not fire after it.
                        return true;
                    });
                }
            }
        } else if(holder instanceof NullViewHolder) {

        }
    }

    ImageView ivImg;
    View.OnLongClickListener onLongClickListener;

    /**
     * Together with setHasStableIds(true), ids follow positions, so an item that changes position
     * also changes its id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}

/*
 * Shows a list of image URL strings, each loaded into iv_img with Glide, centre-cropped, with an
 * error placeholder. The constructor hides the footer and empty views and enables stable ids,
 * which getItemId takes from the position.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapter;
import com.nortalix.lib_base.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ImgUrlAdapter extends MyBindingAdapter {

    Context context;
    private final List<String> imgUrls = new ArrayList<>();

    public ImgUrlAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;

        isShowFooter(false);
        isShowNull(false);
        setmDate(mData);
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {
            if(mData != null ){
                // Logs every bound entry at error level before it is loaded.
                LogUtil.e("aaaaa", "======>" + mData.get(position));

                ivImg = holder.itemView.findViewById(R.id.iv_img);

                // The cast assumes each entry in mData is a String URL.
                Glide.with(context).load((String) mData.get(position))
                        .error(R.mipmap.ic_img_load_fail_s)
                        .centerCrop()
                        .into(ivImg);
            }
        }
    }

    ImageView ivImg;

    @Override
    public long getItemId(int position) {
        return position;
    }

}

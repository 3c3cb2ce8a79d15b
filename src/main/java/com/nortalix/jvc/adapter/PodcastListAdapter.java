/*
 * Binds podcast items with a title, a local creation time and a cover image, plus a status area
 * that depends on taskStatus. Status 1 hides the status icon and text, and makes the divider
 * invisible. Status 0 shows a generating animation and text; every other value shows the failure
 * icon and text. Status 2 colours the text with the second colour.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalix.common.model.PodcastListBean;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.img.imageloader.ImageLoaderFactory;
import com.nortalix.lib_base.util.DateUtil;

import java.util.List;

public class PodcastListAdapter extends BaseQuickAdapter<PodcastListBean.PodcastItemBean, BaseViewHolder> {

    private Context mContext;

    public PodcastListAdapter(Context mContext,int layoutResId,  List<PodcastListBean.PodcastItemBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PodcastListBean.PodcastItemBean item) {
        helper.addOnClickListener(R.id.cl_podcast);
        helper.setText(R.id.tv_podcast_title, item.getName());

        // Converts the UTC creation time to local time in DateUtil's MM_DD_HH_MM format.
        helper.setText(R.id.tv_podcast_create, DateUtil.utc2LocalZ(item.getCreateTime(), DateUtil.MM_DD_HH_MM));

        ImageView imagePodcastCover = helper.getView(R.id.iv_podcast_cover);
        ImageView imageDivider = helper.getView(R.id.iv_divider);
        ImageView imageStatus = helper.getView(R.id.iv_status);
        TextView tvStatus = helper.getView(R.id.tv_status);

        ImageLoaderFactory.getLoader().displayImage(imagePodcastCover, item.getPodcastCoverUrl(), R.mipmap.icon_logo);

        // INVISIBLE keeps the divider's space in the layout, while GONE on the status views
        // removes theirs.
        imageDivider.setVisibility(item.getTaskStatus() == 1 ? View.INVISIBLE : View.VISIBLE);
        imageStatus.setVisibility(item.getTaskStatus() == 1 ? View.GONE : View.VISIBLE);
        tvStatus.setVisibility(item.getTaskStatus() == 1 ? View.GONE : View.VISIBLE);

        // Status 2 gets the second colour, and every other status keeps the first.
        String tvColor = "#2591DF";
        if(item.getTaskStatus() == 2){
            tvColor = "#EA4F3D";
        }
        tvStatus.setTextColor(Color.parseColor(tvColor));

        // Any status other than 0, including 1 whose views are hidden, falls into the failure
        // branch.
        if(item.getTaskStatus() == 0){
            ImageLoaderFactory.getLoader().displayImage(imageStatus, R.drawable.gif_title_generation, R.drawable.gif_title_generation);
            tvStatus.setText(mContext.getString(R.string.podcast_generating));
        }else {
            ImageLoaderFactory.getLoader().displayImage(imageStatus, R.mipmap.ic_generate_fail, R.mipmap.ic_generate_fail);
            tvStatus.setText(mContext.getString(R.string.podcast_generate_fail));
        }
    }
}

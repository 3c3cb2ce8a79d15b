package com.nortalix.jvc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalix.common.model.MarkListBean;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.DateUtil;

import java.util.List;

/**
 * The marks of a recording: name and time, with play (pause while playing), rename and delete
 * buttons reported through the child click listener.
 */
public class AudioMarkListAdapter extends BaseQuickAdapter<MarkListBean, BaseViewHolder> {

    public AudioMarkListAdapter(int layoutResId, List<MarkListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarkListBean item) {
        helper.setText(R.id.tv_mark_name, item.getTitle());
        helper.setText(R.id.tv_mark_time, DateUtil.numberToTime(item.getMarkTime()));
        helper.<android.widget.ImageView>getView(R.id.iv_mark_play)
                .setImageResource(item.isPlaying() ? R.mipmap.btm_pause_black : R.mipmap.btm_play);
        helper.addOnClickListener(R.id.iv_mark_play, R.id.iv_mark_edit, R.id.iv_mark_delete);
    }
}

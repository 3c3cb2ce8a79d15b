/*
 * Lists audio recordings in sections: header rows show a title, and item rows show the name, the
 * local add time, the duration and an icon. multipleChoose changes the check flag on the wrapped
 * items and then redraws the whole list. convert reads that flag back when each row is rebound.
 */
package com.nortalix.jvc.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalix.common.model.AudioListBean;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.LogUtil;

import java.util.List;

public class AudioSelectListAdapter extends BaseSectionQuickAdapter<AudioListBean, BaseViewHolder> {
    public AudioSelectListAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AudioListBean item) {
        String header = item.header;
        helper.setText(R.id.item_list_tatle,header);
    }

    /**
     * Position -1 checks every non-header row and -2 unchecks them all. Any other value toggles
     * the row at that index. Header rows are skipped, and a header index returns before the
     * redraw, so nothing changes on screen.
     */
    public void multipleChoose(int position) {
        if (position == -1) {
            for (AudioListBean audioListBean: getData()) {
                if(audioListBean.isHeader){
                    continue;
                }
                audioListBean.t.setCheck(true);
            }
        }else if (position == -2){
            for (AudioListBean audioListBean: getData()) {
                if(audioListBean.isHeader){
                    continue;
                }
                audioListBean.t.setCheck(false);
            }
        }else {
            AudioListBean audioListBean = getItem(position);

            if (audioListBean.isHeader) {
                return;
            }

            //如果选中的为true，则变为false
            if (audioListBean.t.isCheck()) {
                audioListBean.t.setCheck(false);
            } else {
                audioListBean.t.setCheck(true);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioListBean item) {
        helper.setText(R.id.item_name,item.t.getTitle());
        helper.setText(R.id.item_info_tv, DateUtil.utc2Local(item.t.getAddtime(),DateUtil.MM_DD_HH_MM));

        // Filetime is divided by 1000, so it is treated as milliseconds: 65400 becomes 65 whole
        // seconds, and integer division drops the remaining 400.
        helper.setText(R.id.item_info_duration,DateUtil.numberToTime(item.t.getFiletime() / 1000));



        ImageView iv_start = helper.getView(R.id.iv_start);

        // The select or deselect icon appears only when the item asks for the selection icon;
        // otherwise the row shows the paused-playback icon. The early returns make sure exactly
        // one image is set.
        if (item.t.isShowSelectIcon()) {
            boolean check = item.t.isCheck();
            LogUtil.e("---------状态-------->" + check);
            if (!check) {
                iv_start.setImageResource(R.mipmap.ic_disselect);
                return;
            }

            iv_start.setImageResource(R.mipmap.ic_select);
            return;
        }

        iv_start.setImageResource(R.mipmap.list_audio_paused);
    }
}

/*
 * Binds recycle-bin audio rows on top of AudioListAdapter, which supplies header and item holders.
 * Item rows get their model bound, clicks on the row and its start button sent to the item
 * listener, and a fallback duration text. Header rows only get their model bound. multipleChoose
 * edits the check flag on the non-header records and then redraws the whole list.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.AudioListBean;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.AudioListAdapter;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.LogUtil;

import java.util.List;

public class RecycleBinAdapter extends AudioListAdapter {

    Context context;

    public RecycleBinAdapter(Context context, int itemLayoutId, int headerResId) {
        super(context, itemLayoutId, headerResId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {
            // A position at or past mData's size binds nothing.
            if (mData == null || mData.size() <= 0 || position + 1 > mData.size()) {
                return;
            }

            Object objectXmlModel = mData.get(position);

            ((ItemBindingViewHolder) holder).getmBinding().setVariable(BR.xmlmodel, objectXmlModel);
            ((ItemBindingViewHolder) holder).getmBinding().executePendingBindings();

            holder.itemView.findViewById(R.id.cl).setOnClickListener(v -> {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });

            // The start button and the row body share one listener, which receives the tapped
            // view.
            holder.itemView.findViewById(R.id.iv_start).setOnClickListener(v -> {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });

            TextView itemInfoDuration = (TextView) holder.itemView.findViewById(R.id.item_info_duration);
            // Only when filetime is 0 is the duration replaced with the device-side time.
            // Otherwise the bound value stays.
            if(((AudioListBean)objectXmlModel).t.getFiletime() == 0) {
                // getDeviceFileTime must hold a decimal integer string, because Integer.parseInt
                // throws NumberFormatException otherwise. That number is then formatted by
                // DateUtil.numberToTime.
                String time = DateUtil.numberToTime(Integer.parseInt(((AudioListBean) objectXmlModel).t.getDeviceFileTime()));
                LogUtil.i("filetime:" + time+";"+((AudioListBean) objectXmlModel).t.getFiletime()
                    +";"+((AudioListBean) objectXmlModel).t.getDeviceFileTime());
                itemInfoDuration.setText(time);
            }
        } else if (holder instanceof AudioHeaderViewHolder) {
            // Header rows use the same bounds check and binding steps but get no click handlers.
            if (mData == null || mData.size() <= 0 || position + 1 > mData.size()) {
                return;
            }

            Object objectXmlModel = mData.get(position);

            ((AudioHeaderViewHolder) holder).getmBinding().setVariable(BR.xmlmodel, objectXmlModel);
            ((AudioHeaderViewHolder) holder).getmBinding().executePendingBindings();
        }
    }

    /**
     * 多选
     */
    public void multipleChoose(int position) {
        // -1 checks every non-header record, -2 unchecks them, and any other value toggles the
        // record at that position unless it is a header.
        if (position == -1) {
            //全选
            List<AudioListBean> records = mData;
            if (null != mData && mData.size() > 0) {
                for (AudioListBean record : records) {
                    // Header entries carry no check state and are skipped.
                    if (record.isHeader)
                        continue;

                    record.t.setCheck(true);
                }
            }
        } else if (position == -2) {
            //全不选
            if (null != mData && mData.size() > 0) {
                for (AudioListBean record : mData) {
                    if (record.isHeader)
                        continue;

                    record.t.setCheck(false);
                }
            }
        } else {
            // Any other position value is used as an item index, so it must point to a real entry.
            AudioListBean record = getItem(position);
            if (!record.isHeader) {
                if (record.t.isCheck()) {
                    record.t.setCheck(false);
                } else {
                    record.t.setCheck(true);
                }
            }

        }

        // Redraws every row so all check marks match the records, even when only one record
        // changed.
        notifyDataSetChanged();
    }

}

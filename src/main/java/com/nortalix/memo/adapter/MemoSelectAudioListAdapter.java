/*
 * Extends the audio list adapter so that audio can be chosen for a memo. Data rows get their model
 * bound, a click handler on their container, and, when the bean's file time is 0, a duration
 * computed from the device file time text; header rows only get their model bound. singleChoose
 * toggles one item, clearing every other check when it selects, and returns the chosen id and
 * title or the defaults 0 and "". multipleChoose toggles one item, or checks or clears every
 * non-header item for -1 or -2. Both redraw the whole list, and lastClickPosition is only stored
 * and returned here.
 */
package com.nortalix.memo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.adapter.AudioHeaderViewHolder;
import com.nortalix.jvc.databinding.AudioListAdapter;
import com.nortalix.common.model.AudioListBean;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.memo.BR;
import com.nortalix.memo.R;

import java.util.HashMap;
import java.util.List;

public class MemoSelectAudioListAdapter extends AudioListAdapter {

    Context context;
    String duration;
    /**
     * -1 until a caller sets it; nothing in this class reads it except the getter.
     */
    int lastClickPosition = -1;
    /**
     * The duration view and text hold the last bound row's values.
     */
    TextView tvDuration;

    public MemoSelectAudioListAdapter(Context context, int bindingVariable, int bindingVariableGroup) {
        super(context, bindingVariable, bindingVariableGroup);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof ItemBindingViewHolder) {

            // Skips binding when the list is empty or the position is past the end; for example,
            // size 2 with position 2 returns early.
            if (mData == null || mData.size() <= 0 || position + 1 > mData.size()) {
                //防止崩溃
                return;
            }

            Object vo = mData.get(position);

            ItemBindingViewHolder myViewHolder = (ItemBindingViewHolder) holder;

            myViewHolder.getmBinding().setVariable(BR.xmlmodel, vo);
            myViewHolder.getmBinding().executePendingBindings();

            // The click is taken on the inner container view and reports the position captured at
            // bind time.
            holder.itemView.findViewById(R.id.cl).setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            });

            tvDuration = holder.itemView.findViewById(R.id.item_info_duration);
            AudioListBean t = (AudioListBean) vo;
            // Only a file time of 0 triggers this. getDeviceFileTime must then be integer text, or
            // parseInt throws NumberFormatException; a non-zero file time leaves the bound text as
            // it is.
            if(t.t.getFiletime()==0){
                duration = DateUtil.numberToTime(Integer.parseInt(t.t.getDeviceFileTime()));
                LogUtil.i("filetime:" + duration+";"+t.t.getFiletime()+";"+t.t.getDeviceFileTime());
                tvDuration.setText(duration);
            }



        }else if (holder instanceof AudioHeaderViewHolder) {
            if (mData == null || mData.size() <= 0 || position + 1 > mData.size()) {
                //防止崩溃
                return;
            }

            Object vo = mData.get(position);

            AudioHeaderViewHolder myViewHolder = (AudioHeaderViewHolder) holder;

            myViewHolder.getmBinding().setVariable(BR.xmlmodel, vo);
            myViewHolder.getmBinding().executePendingBindings();

        }
    }


    /**
     * 单选
     */
    public HashMap<String,Object> singleChoose(int position) {
        // These defaults are returned when the item is a header or when the call unchecks an
        // already checked item.
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("id", 0);
        hashMap.put("name", "");

        AudioListBean t = getItem(position);

        if (!t.isHeader) {
            if (t.t.isCheck()) {
                t.t.setCheck(false);
            }else {

                    // Clears every non-header item first, so that after this call the tapped item
                    // is the only checked one.
                    for (AudioListBean item : mData) {
                        if (!item.isHeader) {
                            item.t.setCheck(false);
                        }
                    }


                t.t.setCheck(true);
                hashMap.put("id", t.t.getId());
                hashMap.put("name", t.t.getTitle());
            }
        }

        // Redraws every row, since the clearing pass may have changed any number of items.
        notifyDataSetChanged();
        return hashMap;
    }

    /**
     * 多选
     */
    public void multipleChoose(int position) {

        // -1 checks all non-header items, -2 unchecks them, and any other value toggles that one
        // item; headers are never changed.
        if (position == -1) {
            //全选
            List<AudioListBean> tempMData = mData;
            if (tempMData != null && tempMData.size() > 0) {
                for (AudioListBean item : tempMData) {
                    if (!item.isHeader) {
                        item.t.setCheck(true);
                    }
                }
            }
        } else if (position == -2) {
            //清空
            if (mData != null && mData.size() > 0) {
                for (AudioListBean item : mData) {
                    if (!item.isHeader) {
                        item.t.setCheck(false);
                    }
                }
            }
        } else {
            AudioListBean t = getItem(position);

            if (!t.isHeader) {
                if (t.t.isCheck()) {
                    t.t.setCheck(false);
                } else {
                    t.t.setCheck(true);
                }
            }
        }

        // Redraws every row because either branch may have changed many items.
        notifyDataSetChanged();

    }

    public int getLastClickPosition() {
        return lastClickPosition;
    }

    public void setLastClickPosition(int lastClickPosition) {
        this.lastClickPosition = lastClickPosition;
    }

}

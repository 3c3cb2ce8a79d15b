/*
 * RecyclerView adapter for Wi-Fi scan results. Each row's layout is bound to its ScanResult
 * through data binding, and taps go to the item click listener. The row's iv icon is then picked
 * from the signal strength bucketed into four levels.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapterJustItem;

public class WifiAdapter extends MyBindingAdapterJustItem {

    Context context;
    /**
     * Overwritten on each bind, so it holds the icon of whichever row was bound most recently.
     */
    ImageView iv;

    public WifiAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemBindingViewHolder && mData != null && mData.size() > 0 && (position + 1) <= mData.size() ) {
            Object item = mData.get( position );
            ItemBindingViewHolder itemBindingViewHolder = (ItemBindingViewHolder) holder;
            //绑定数据
            itemBindingViewHolder.getmBinding().setVariable(BR.xmlmodel, item);
            itemBindingViewHolder.getmBinding().executePendingBindings();

            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });

            //更新信号显示
            iv = holder.itemView.findViewById(R.id.iv);
            // Every item in mData must be a ScanResult, or this cast throws ClassCastException.
            ScanResult result = (ScanResult) item;
            // Buckets the RSSI in dBm into levels 0 to 3. Level 0 maps to wifi_1 and level 3 to
            // wifi_4, so for example level 2 shows wifi_3.
            int level = WifiManager.calculateSignalLevel(result.level, 4);
            iv.setImageResource(level == 0 ? R.mipmap.wifi_1 : (level == 1 ? R.mipmap.wifi_2 : (level == 2 ? R.mipmap.wifi_3 : R.mipmap.wifi_4)));

        }
    }



}

/*
 * Binds LocalDeviceBean rows: the bean is set as the data binding model, then the name,
 * description and icon are filled in by hand according to where the entry came from. New-device
 * entries use their own device model. BLE and classic Bluetooth entries look up a model from their
 * name through MyEnum.DEVICE_MODEL.getEarphone. Only new-device entries show the arrow, and row
 * clicks are forwarded with the bound position.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.LocalDeviceBean;
import com.nortalix.common.model.MyEnum;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapterJustItem;

public class BleDeviceAdapter extends MyBindingAdapterJustItem {
    Context context;

    public BleDeviceAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type are left unbound.
        if (!(holder instanceof ItemBindingViewHolder)) return;

        // (position + 1) <= size is the same as position < size, which keeps the get below in
        // range.
        if (mData != null && mData.size() > 0 && (position + 1) <= mData.size()) {
            LocalDeviceBean localDeviceBean = (LocalDeviceBean) mData.get(position);
            ((ItemBindingViewHolder) holder).getmBinding().setVariable(BR.xmlmodel, localDeviceBean);
            ((ItemBindingViewHolder) holder).getmBinding().executePendingBindings();//刷一下
            TextView tvName = holder.itemView.findViewById(R.id.tv_device_name);
            TextView tvDesc = holder.itemView.findViewById(R.id.tv_device_desc);
            ImageView ivDeviceImg = holder.itemView.findViewById(R.id.iv_device_icon);
            if (localDeviceBean.getFromNew()) {
                ivDeviceImg.setImageResource(localDeviceBean.getDevice().iconRes);
                tvName.setText(localDeviceBean.getDevice().name);
                tvDesc.setText(localDeviceBean.getDevice().desc);
            } else {
                if (localDeviceBean.getIsBleDevice()) {
                    tvName.setText(localDeviceBean.getBleDevice().name);
                    ivDeviceImg.setImageResource(MyEnum.DEVICE_MODEL.getEarphone(localDeviceBean.getBleDevice().name).iconRes);
                    tvDesc.setText(MyEnum.DEVICE_MODEL.getEarphone(localDeviceBean.getBleDevice().name).desc);
                } else {
                    ivDeviceImg.setImageResource(MyEnum.DEVICE_MODEL.getEarphone(localDeviceBean.getBluetoothDevice().getName()).iconRes);
                    tvDesc.setText(MyEnum.DEVICE_MODEL.getEarphone(localDeviceBean.getBluetoothDevice().getName()).desc);
                    tvName.setText(localDeviceBean.getBluetoothDevice().getName());
                }
            }
            holder.itemView.findViewById(R.id.iv_arrow).setVisibility(localDeviceBean.getFromNew() ? View.VISIBLE : View.GONE);

            // The listener receives the position captured at bind time, not one read back from the
            // holder.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }
    }
}

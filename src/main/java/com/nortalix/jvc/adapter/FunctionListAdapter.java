/*
 * Binds tool menu entries, each a MyEnum.FUNCTION_MENU value, to icon-and-label cells, with
 * optional labels and an optional dot on the memo and tools entries. refresh and setDotState only
 * store flags, so a redraw is needed before they show.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.MyEnum;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapter;

/**
 * 小工具适配器
 */
public class FunctionListAdapter extends MyBindingAdapter {

    Context context;
    TextView tvName;
    ImageView ivMenu, ivMenuDot;
    private boolean showName;
    private boolean showMemoDot, showToolsDot;

    public FunctionListAdapter(Context context, int resId) {
        super(context, resId);
        this.context = context;
    }

    public void refresh(boolean showName) {
        this.showName = showName;
    }

    public void setDotState(boolean showMemoDot, boolean showToolsDot) {
        this.showMemoDot = showMemoDot;
        this.showToolsDot = showToolsDot;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder && mData != null) {
            // Every element of mData must be a FUNCTION_MENU, or this cast throws.
            MyEnum.FUNCTION_MENU functionMenu = (MyEnum.FUNCTION_MENU) mData.get(position);
            // These fields are overwritten on each bind, so they hold the views of the row bound
            // last.
            tvName = holder.itemView.findViewById(R.id.tv_menu_name);
            ivMenu = holder.itemView.findViewById(R.id.iv_menu_icon);
            ivMenuDot = holder.itemView.findViewById(R.id.iv_menu_dot);
            // While a Bluetooth device is connected, the add-device entry is labeled as device
            // detail instead.
            if (functionMenu.type==MyEnum.FUNCTION_MENU.FUNCTION_ADD_DEVICE.type &&DataHandle.getIns().hasConnectedBluetooth()){
                tvName.setText(context.getString(R.string.device_detail));
            }else {
                tvName.setText(functionMenu.titleRes);
            }
            ivMenu.setImageResource(functionMenu.imgRes);

            // The dot shows only on the memo entry when showMemoDot is set, or on the tools entry
            // when showToolsDot is set.
            boolean isMemoShow = functionMenu.type == MyEnum.FUNCTION_MENU.FUNCTION_MEMO.type && showMemoDot;
            boolean isToolsShow = functionMenu.type == MyEnum.FUNCTION_MENU.FUNCTION_TOOLS.type && showToolsDot;

            ivMenuDot.setVisibility(isMemoShow || isToolsShow ? View.VISIBLE : View.GONE);
            tvName.setVisibility(showName ? View.VISIBLE : View.GONE);

            // A label tap passes the icon view, so the listener gets the same view as for an icon
            // tap.
            tvName.setOnClickListener(v -> mOnItemClickListener.onItemClick(holder.itemView.findViewById(R.id.iv_menu_icon), position));
            ivMenu.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, position));
        }
    }

}

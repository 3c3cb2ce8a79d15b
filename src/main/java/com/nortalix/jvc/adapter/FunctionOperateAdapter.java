/*
 * Shows function-menu entries (MyEnum.FUNCTION_MENU) as rows with a title, an icon, an operate
 * button and a drag thumb. The isAdd flag picks the mode: add mode hides the thumb and greys the
 * add icon once selectedCount reaches 3, while the other mode shows the thumb and a close icon.
 * Taps on the operate button go to the inherited mOnItemClickListener, and drag moves from
 * ItemTouchCallBack arrive at onMove, which forwards them to OnItemMoveListener. The setters for
 * isAdd and selectedCount do not refresh any rows, so new values appear only when rows are bound
 * again.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.MyEnum;
import com.nortalix.jvc.R;
import com.nortalix.jvc.util.ItemTouchCallBack;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapter;

public class FunctionOperateAdapter extends MyBindingAdapter implements ItemTouchCallBack.OnItemTouchListener {
    private OnItemMoveListener mOnItemMoveListener;
    private boolean isAdd;

    private int selectedCount;

    Context context;

    public FunctionOperateAdapter(Context context, int layoutId,boolean isAdd) {
        super(context, layoutId);
        this.context = context;

        this.isAdd = isAdd;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {
            if(mData != null ){
                // The cast assumes every entry in mData is a FUNCTION_MENU constant; any other
                // type throws ClassCastException here.
                MyEnum.FUNCTION_MENU object = (MyEnum.FUNCTION_MENU) mData.get(position);

                // These view fields belong to the adapter, not the row, so each bind overwrites
                // them with the views of the row being bound.
                tvName = holder.itemView.findViewById(R.id.tv_menu_title);
                ivOperate = holder.itemView.findViewById(R.id.iv_add_or_del);
                ivMenu = holder.itemView.findViewById(R.id.iv_menu_icon);
                moveThumb = holder.itemView.findViewById(R.id.iv_menu_thumb);

                tvName.setText(object.titleRes);
                ivMenu.setImageResource(object.imgRes);

                // The add-device entry is relabelled device_detail while DataHandle reports a
                // connected Bluetooth device; every other case keeps the enum's own title.
                if (object.type == MyEnum.FUNCTION_MENU.FUNCTION_ADD_DEVICE.type  && DataHandle.getIns().hasConnectedBluetooth()) {
                    tvName.setText(context.getString(R.string.device_detail));
                }else {
                    tvName.setText(object.titleRes);
                }

                moveThumb.setVisibility(isAdd ? View.GONE : View.VISIBLE);
                if(isAdd) {
                    // Only the icon reflects the limit: with selectedCount 3 or more the icon is
                    // ic_add_unable, with 2 it is ic_add_menu, and the click is forwarded either
                    // way.
                    ivOperate.setImageResource(selectedCount >= 3 ? R.mipmap.ic_add_unable : R.mipmap.ic_add_menu);
                } else {
                    ivOperate.setImageResource(R.mipmap.ic_add_close);
                }

                // The listener gets the menu icon view, not the tapped operate button, plus the
                // row's current adapter position, read at tap time.
                ivOperate.setOnClickListener(v -> {
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(ivMenu, currentPosition);
                    }
                });
            }
        }
    }

    ImageView ivOperate;
    ImageView ivMenu;
    ImageView moveThumb;
    TextView tvName;

    public void setmOnItemMoveListener(OnItemMoveListener itemMoveListener) {
        mOnItemMoveListener = itemMoveListener;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // Only the on-screen move is animated; mData is not reordered here, so the listener has to
        // swap the underlying data to match.
        notifyItemMoved(fromPosition, toPosition);
        if (mOnItemMoveListener != null) {
            mOnItemMoveListener.onMoved(fromPosition, toPosition);
        }
    }

    /**
     * Swipe, selection and finish callbacks are no-ops for this adapter.
     */
    @Override
    public void onSwiped(int viewHolder) {

    }

    @Override
    public void onSelected(int position) {

    }

    @Override
    public void onFinished() {

    }

    /**
     * Receives the from and to positions after the adapter has already animated the move.
     */
    public interface OnItemMoveListener {
        void onMoved(int fromPosition, int toPosition);
    }

}

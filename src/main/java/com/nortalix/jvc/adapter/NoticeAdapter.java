/*
 * Shows notice entries (NoticeListBean.NotiDetailBean) through data binding and marks unread ones
 * with a new indicator. A tap on the whole row and a tap on the delete view both go to the same
 * mOnItemClickListener with the row position, and the listener tells them apart by the view it
 * receives. When the inherited empty-state holder appears at position 0, it shows an empty-list
 * image and message and forwards taps to onNullViewItemClickListener.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.NoticeListBean;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapter;
import com.nortalix.lib_base.databinding.NullViewHolder;
import com.nortalix.lib_base.util.LogUtil;

public class NoticeAdapter extends MyBindingAdapter {

    Context context;

    public NoticeAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {

            if(mData != null && mData.size() > 0 && position + 1 <= mData.size()) {
                // The cast assumes every entry in mData is a NotiDetailBean.
                NoticeListBean.NotiDetailBean notiDetailBean = (NoticeListBean.NotiDetailBean) mData.get(position);

                Object object = mData.get(position);
                ItemBindingViewHolder tempHolder = (ItemBindingViewHolder) holder;
                tempHolder.getmBinding().setVariable(BR.xmlmodel, object);
                tempHolder.getmBinding().executePendingBindings();

                // The position is captured at bind time and shared by the row listener and the
                // delete listener.
                holder.itemView.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                });
                tvDel = holder.itemView.findViewById(R.id.tv_del);
                cl = holder.itemView.findViewById(R.id.cl);
                ivHasNew = holder.itemView.findViewById(R.id.iv_has_new);
                //0未读1已读
                if (notiDetailBean.getIsRead() == 1) {
                    // Only the value 1 hides the indicator; any other value shows it.
                    ivHasNew.setVisibility(View.GONE);
                }else {
                    ivHasNew.setVisibility(View.VISIBLE);
                }

                // Layouts without tv_del get only the row-level click.
                if(tvDel != null ){
                    tvDel.setOnClickListener(v -> {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, position);
                        }
                    });
                }


            }
        } else if(holder instanceof NullViewHolder) {
            LogUtil.e("aaaaaa","holder instanceof NullViewHolder");
            // Only the empty-state holder at position 0 is decorated and made clickable.
            if(position == 0){
                holder.itemView.setOnClickListener(v -> {
                    if (onNullViewItemClickListener != null) {
                        onNullViewItemClickListener.onItemClick(v, position);
                    }
                });

                ImageView iv = holder.itemView.findViewById(R.id.iv);
                iv.setImageResource(R.mipmap.null_bg_orders);

                TextView tv = holder.itemView.findViewById(R.id.tv);
                tv.setText(R.string.msg_list_null);
            }
        }
    }

    ImageView tvDel;
    ConstraintLayout cl;
    // A FrameLayout in the notice rows, an ImageView in the system notice rows (item_notis_system).
    View ivHasNew;

}

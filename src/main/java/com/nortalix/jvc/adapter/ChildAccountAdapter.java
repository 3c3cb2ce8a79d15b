/*
 * Lists child accounts in sections: header rows show a title, and item rows show an avatar with
 * rounded corners, a name, a phone line, and a delete icon that can be shown or hidden.
 * setIvDelVisible sets a flag on each entry and redraws, and convert reads that flag when it
 * rebinds. The container, the delete text and the delete icon are registered as child clicks with
 * the base adapter.
 */
package com.nortalix.jvc.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalix.common.model.ChildAccountBean;
import com.nortalix.common.model.EventBean;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.img.imageloader.ImageLoaderFactory;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChildAccountAdapter extends BaseSectionQuickAdapter<ChildAccountBean, BaseViewHolder> {
    RoundedCornerBitmap ivHead;
    TextView tvName;
    TextView tvPhone;
    ImageView ivDel;
    ConstraintLayout cl;

    List<ChildAccountBean> mDataBean = new ArrayList<>();
    public ChildAccountAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
        // mDataBean holds the list given to the constructor; header visibility and setIvDelVisible
        // read this list rather than getData().
        this.mDataBean = data;
    }

    /**
     * The override keeps the listener only in this public field and does not call the base
     * implementation.
     */
    public BaseQuickAdapter.OnItemClickListener mOnItemClickListener;
    @Override
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ChildAccountBean item) {
        String header = item.header;
        helper.setText(R.id.item_list_tatle,header);
        // The title shows only if the header is not the last row and the next row is not a header,
        // so an empty section hides its title. Rows [header, header, item] hide the first title
        // and show the second.
        helper.setVisible(R.id.item_list_tatle, helper.getAdapterPosition() != getItemCount()-1 && !mDataBean.get(helper.getAdapterPosition()+1).isHeader);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChildAccountBean item) {
        ivHead = helper.itemView.findViewById(R.id.iv_head);
        tvName = helper.itemView.findViewById(R.id.tv_username);
        tvPhone = helper.itemView.findViewById(R.id.tv_user_phone);
        ImageLoaderFactory.getLoader().displayImage(ivHead, item.t.getUserimage());
        //圆角
        ivHead.setRectAdius(15);
        // Uses the user nickname when the nickname is empty.
        tvName.setText(BaseStringUtil.isStringEmpty(item.t.getNickname())?item.t.getUsernickname():item.t.getNickname());
        tvPhone.setText(mContext.getResources().getString(R.string.child_account_phone)+item.t.getPhone());

        helper.addOnClickListener(R.id.cl);
        helper.addOnClickListener(R.id.tv_del);
        ivDel = helper.itemView.findViewById(R.id.iv_del);
        helper.addOnClickListener(R.id.iv_del);
        ivDel.setVisibility(item.t.isIvDelShow()?View.VISIBLE:View.GONE);

    }

    /**
     * 设置删除按钮状态
     * @param isShow
     */
    public void setIvDelVisible(boolean isShow) {
        // Sets the flag on every non-header entry, then redraws so convert shows or hides each
        // delete icon.
        for (ChildAccountBean childAccountBean:mDataBean){
            if(childAccountBean.isHeader){continue;}
            childAccountBean.t.setIvDelShow(isShow);
        }
        notifyDataSetChanged();
    }

    /**
     * Only ACTION_DOWN posts event 16 carrying the MotionEvent. Returning false leaves the touch
     * unconsumed, so normal click handling still runs.
     */
    View.OnTouchListener onTouchListener = (v, event) -> {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            EventBus.getDefault().post(new EventBean<>(16,event));
        }

        return false;
    };
}

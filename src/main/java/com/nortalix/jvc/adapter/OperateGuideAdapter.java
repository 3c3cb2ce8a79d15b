/*
 * Binds OperateGuideBean rows that are either text or a divider line, and shows a selected or
 * marked indicator on the row whose id matches curSelectedId or curMarkId. changeState switches
 * between move, mark and select modes and redraws all rows. Taps arrive through onSelected, which
 * toggles the selection only while doneDrag is true. Drag moves and the end of a drag are
 * forwarded to OnItemSelectListener.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalix.common.model.OperateGuideBean;
import com.nortalix.jvc.R;
import com.nortalix.jvc.util.ItemTouchCallBack;

import java.util.List;

public class OperateGuideAdapter extends BaseQuickAdapter<OperateGuideBean, BaseViewHolder>
                                implements ItemTouchCallBack.OnItemTouchListener {

    Context context;
    /**
     * The value -1 is used as "no selected id" and "no marked id".
     */
    int curSelectedId = -1;
    int curMarkId = -1;
    boolean doneDrag;

    public OperateGuideAdapter(List<OperateGuideBean> guideList, Context context) {
        super(R.layout.item_operate_guide, guideList);
        this.context = context;

    }

    public boolean isDoneDrag() {
        return doneDrag;
    }

    public void setDoneDrag(boolean doneDrag) {
        this.doneDrag = doneDrag;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGuideBean item) {
        helper.setText(R.id.tv_content, item.getDesc());
        // Child clicks on cl and tv_content are delivered through BaseQuickAdapter's item-child
        // click listener, not this class.
        helper.addOnClickListener(R.id.cl);
        helper.addOnClickListener(R.id.tv_content);

        helper.getView(R.id.tv_content).setVisibility(item.isDivider() ? View.GONE : View.VISIBLE);
        helper.getView(R.id.line_content).setVisibility(item.isDivider() ? View.VISIBLE : View.GONE);

        View tvSelect = helper.getView(R.id.cb_select);
        tvSelect.setVisibility(curSelectedId == item.getId() ? View.VISIBLE : View.GONE);

        View ivMark = helper.getView(R.id.iv_marked);
        ivMark.setVisibility(curMarkId == item.getId() ? View.VISIBLE : View.GONE);
    }

    /**
     * The flags are checked in priority order: move, then mark, then select. For example,
     * changeState(false, true, true) sets curSelectedId to -1 and curMarkId to 1. With all flags
     * false the ids stay as they are, but the rows are still redrawn.
     */
    public void changeState(boolean isMove, boolean isSelect, boolean isMark) {
        if (isMove) {
            curSelectedId = -1;
            curMarkId = -1;
            setDoneDrag(false);
        } else if (isMark) {
            curSelectedId = -1;
            // Sets the id to the literal 1, so only the item whose id is 1 shows the mark.
            curMarkId = 1;
        } else if (isSelect) {
            curSelectedId = 1;
            curMarkId = -1;
        }
        this.notifyDataSetChanged();
    }

    OnItemSelectListener onItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void onMoved(int fromPosition, int toPosition);

        void onFinished();

        void onSelected(int position);
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        if (onItemSelectListener != null) {
            onItemSelectListener.onMoved(fromPosition, toPosition);
        }

        // The listener is told before the move is animated; mData itself is not reordered here.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int viewHolder) {

    }

    @Override
    public void onSelected(int position) {
        // The value -1 is RecyclerView.NO_POSITION, meaning no row was resolved.
        if (position == -1) {
            return;
        }

        // Items with id 0 are never selectable.
        if (mData.get(position).getId() == 0) {

        } else if (isDoneDrag()) {
            // A second tap on the selected item clears the selection without calling the listener.
            // No redraw happens here, so the indicator changes only on the next bind or
            // changeState.
            if (curSelectedId == mData.get(position).getId()) {

                curSelectedId = -1;
            } else {
                curSelectedId = mData.get(position).getId();
                if (onItemSelectListener != null) {
                    onItemSelectListener.onSelected(position);
                }
            }
        }

    }

    @Override
    public void onFinished() {
        if (onItemSelectListener != null) {
            onItemSelectListener.onFinished();
        }
    }
}

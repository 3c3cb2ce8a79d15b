/*
 * Renders the folder menu. Built-in folders (all, local, cloud, asterisk, recycle bin) show a
 * fixed icon, and other folders show a colored ring and an operate button. The mode field drives
 * convert: 0 is normal, 1 shows checkboxes for multi-select, and 2 hides operate buttons and marks
 * the row whose id equals curSelectedId. onSelected toggles a folder in selectIds and in its pick
 * flag, enters mode 1 on the first pick and returns to mode 0 when nothing is left, then reports
 * the ids. Drag moves reorder mData and send the moved folder's new position through Api.tagSort.
 */
package com.nortalix.jvc.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.FolderListBean;
import com.nortalix.common.model.MyEnum;
import com.nortalix.jvc.R;
import com.nortalix.jvc.util.FolderItemTouchCallBack;
import com.nortalix.jvc.view.CircularRingView;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.DialogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class FolderListAdapter extends BaseQuickAdapter<FolderListBean, BaseViewHolder> implements FolderItemTouchCallBack.OnItemTouchListener {
    Context context;
    com.nortalix.lib_base.databinding.OnItemClickListener mOnItemClickListener;
    /**
     * The list given to the constructor; onSelected flips pick flags through it at the same
     * position it reads from mData.
     */
    List<FolderListBean> mList;

    /**
     * Id of the highlighted folder, or -1 for none; set by a tap on the row or by
     * setCurSelectedId.
     */
    int curSelectedId = -1;
    // 0: normal mode, 1: multi-select mode, 2: edit mode
    int mode = 0;
    /**
     * Ids picked in multi-select; when it becomes empty, onSelected leaves mode 1.
     */
    private final List<Integer> selectIds = new ArrayList<>();
    OnItemSelectListener onItemSelectListener;
    onSelectedChangeListener onSelectedChangeListener;

    public FolderListAdapter(List<FolderListBean> data, Context context, com.nortalix.lib_base.databinding.OnItemClickListener onItemClickListener) {
        super(R.layout.item_folder_list_menu, data);
        this.mList = data;
        this.context = context;
        mOnItemClickListener = onItemClickListener;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, FolderListBean folderListBean) {
        baseViewHolder.setText(R.id.tv_name, folderListBean.getName());
        ImageView ivSelected = baseViewHolder.getView(R.id.iv_selected);
        TextView count = baseViewHolder.getView(R.id.tv_count);
        ImageView iv = baseViewHolder.getView(R.id.iv);
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        CircularRingView cr = baseViewHolder.getView(R.id.cr);
        ConstraintLayout cl = baseViewHolder.getView(R.id.cl_center);
        ImageView iv_vip_icon = baseViewHolder.getView(R.id.iv_vip_icon);
        CheckBox cb = baseViewHolder.getView(R.id.cb_select);
        ImageView iv_operate = baseViewHolder.getView(R.id.iv_operate);

        // The checkbox mirrors the model's pick flag, which onSelected flips.
        cb.setChecked(folderListBean.isPick());

        if (folderListBean.getId() == MyEnum.NEW_FOLDER_TYPE.ALL.id) {
            iv.setImageResource(R.mipmap.ic_folder_all);
            iv_vip_icon.setVisibility(View.GONE);
            iv_operate.setVisibility(View.GONE);
            cr.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
        } else if (folderListBean.getId() == MyEnum.NEW_FOLDER_TYPE.LOCAL.id) {
            iv.setImageResource(R.mipmap.ic_menu_local_file);
            iv_vip_icon.setVisibility(View.GONE);
            iv_operate.setVisibility(View.GONE);
            cr.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
        } else if (folderListBean.getId() == MyEnum.NEW_FOLDER_TYPE.CLOUD.id) {
            iv.setImageResource(R.mipmap.ic_folder_synced);
            iv_vip_icon.setVisibility(View.GONE);
            iv_operate.setVisibility(View.GONE);
            cr.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
        } else if (folderListBean.getId() == MyEnum.NEW_FOLDER_TYPE.ASTERISK.id) {
            iv.setImageResource(R.mipmap.ic_folder_start);
            iv_vip_icon.setVisibility(View.GONE);
            iv_operate.setVisibility(View.GONE);
            cr.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
        } else if (folderListBean.getId() == MyEnum.NEW_FOLDER_TYPE.RECYCLE_BIN.id) {
            // Among the built-in folders, only the recycle bin shows the VIP icon.
            iv.setImageResource(R.mipmap.ic_folder_recycle_bin);
            iv_operate.setVisibility(View.GONE);
            iv_vip_icon.setVisibility(View.VISIBLE);
            cr.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
        } else {
            // Folders not matched above show their ring color and hide the operate button in mode
            // 2.
            iv_operate.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
            iv_vip_icon.setVisibility(View.GONE);
            cr.setColor(folderListBean.getColour());
            cr.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
        }

        if (curSelectedId == folderListBean.getId()) {
            cl.setBackgroundResource(R.drawable.bg_gray_c12);
        } else {
            cl.setBackgroundResource(0);
        }

        baseViewHolder.addOnClickListener(R.id.cl_center);
        baseViewHolder.addOnClickListener(R.id.tv_content);
        count.setText("" + folderListBean.getCount());
        // Checkboxes appear only in multi-select mode.
        cb.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        count.setVisibility(View.GONE);// 文件夹菜单不显示文件数
        // The check mark needs both the highlight and mode 2.
        ivSelected.setVisibility((curSelectedId == folderListBean.getId() && mode == 2) ? View.VISIBLE : View.GONE);

        cb.setOnClickListener(v -> onSelected(baseViewHolder.getLayoutPosition()));
        // In mode 1 the tap toggles the pick before the VIP check, so a recycle bin tap is still
        // toggled. Non-VIP users tapping the recycle bin get a dialog whose second button opens
        // the purchase page, and the method returns before the highlight and listener.
        cl.setOnClickListener(v -> {
            if (mode == 1) {
                onSelected(baseViewHolder.getLayoutPosition());
            }
            if (!DataHandle.getIns().isVipOrHeadsetVip()&&Objects.equals(folderListBean.getId(), MyEnum.NEW_FOLDER_TYPE.RECYCLE_BIN.id)){
                DialogUtils.showDialogWithBtnIds(context,R.string.reminder,R.string.tip_no_vip_recycle_bin,(c,builder,dialog,which,id,editText)->{
                }, (c, builder, dialog, which, id, editText) -> {
                    ARouterUtils.startWithActivity((Activity) c,"/pay/PurchaseActivity");
                }, true, false,R.string.I_know,R.string.join_vip);
                return;
            }
            // The highlight is stored but not redrawn here; a later full redraw shows it.
            curSelectedId = folderListBean.getId();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, baseViewHolder.getLayoutPosition());
            }
        });

        // Uses the same listener as the row tap but passes the button view, so the receiver can
        // tell the two apart by view.
        iv_operate.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(iv_operate, baseViewHolder.getLayoutPosition());
            }
        });
    }

    /**
     * Leaving to mode 0 clears the highlight and the id set, but the pick flags on the items stay
     * as they are.
     */
    public void changeMode(int mode) {
        this.mode = mode;
        if (mode == 0) {
            curSelectedId = -1;
            selectIds.clear();
        }
        notifyDataSetChanged();
    }

    public void setCurSelectedId(int id) {
        curSelectedId = id;
        notifyDataSetChanged();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public void clearSelect() {
        curSelectedId = -1;

        notifyDataSetChanged();
    }

    /**
     * The listener and the move animation run before the data swap. Adjacent swaps then carry the
     * item one step at a time: moving 1 to 3 swaps (1,2) then (2,3), so the item lands at 3 and
     * the two it passed shift up. Index errors are reported through BaseAppUtils.sentryMessage
     * instead of thrown.
     */
    @Override
    public void onMove(int srcPosition, int targetPosition) {

        if (onItemSelectListener != null)
            onItemSelectListener.onMoved(srcPosition, targetPosition);
        this.notifyItemMoved(srcPosition, targetPosition);

        try {
            if (srcPosition < targetPosition) {
                for (int i = srcPosition; i < targetPosition; i++) {
                    Collections.swap(mData, i, i + 1);
                }
            } else {
                for (int i = srcPosition; i > targetPosition; i--) {
                    Collections.swap(mData, i, i - 1);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            BaseAppUtils.sentryMessage(e);
        }

        // Sends the moved folder's id with targetPosition - 1, so a drop at 3 sends 2; the result
        // and errors are ignored.
        new Api(mContext).tagSort(mData.get(targetPosition).getId(), targetPosition - 1).subscribe(model -> {
        }, throwable -> {
        });
    }

    @Override
    public void onSwiped(int adapterPosition) {

    }

    @Override
    public void onFinished() {
        if (onItemSelectListener != null)
            onItemSelectListener.onFinished();
    }

    /**
     * A pick in mode 0 switches to mode 1 first. An id already present is removed by value, not by
     * index, and an empty set returns to mode 0, which also clears the highlight. The listener
     * receives the selectIds field itself.
     */
    @Override
    public void onSelected(int position) {
        if (mode == 0) {
            changeMode(1);
        }

        if (selectIds.contains(mData.get(position).getId())) {
            selectIds.remove(Integer.valueOf(mData.get(position).getId()));
        } else {
            selectIds.add(mData.get(position).getId());
        }

        mList.get(position).setPick(!mList.get(position).isPick());

        if (selectIds.size() == 0) {
            changeMode(0);
        }

        notifyDataSetChanged();
        if (onSelectedChangeListener != null) {
            onSelectedChangeListener.onSelected(selectIds);
        }
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    public interface OnItemSelectListener {
        void onMoved(int srcPosition, int targetPosition);

        void onFinished();

        void onSelected(int position);
    }

    public interface onSelectedChangeListener {
        void onSelected(List<Integer> selectIds);
    }
}

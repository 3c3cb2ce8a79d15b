/*
 * Shows recordings in a sectioned list with a checkbox on each row and keeps a selection of up to
 * maxCount recordings. The selection lives in three places that onSelected, setUnCancelSelectId
 * and reset keep in step: id strings in selectIds, AudioInfo objects in selectAudios, and each
 * item's pick flag, which convert reads to check the box. setUnCancelSelectId can fix one
 * recording, which is selected up front and ignored by taps. Single-select mode replaces the
 * selection on each new pick instead of adding to it.
 */
package com.nortalix.jvc.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.AudioListBean;
import com.nortalix.jvc.R;
import com.nortalix.jvc.util.SwipedSelectItemTouchCallBack;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectAudioListAdapter extends BaseSectionQuickAdapter<AudioListBean, BaseViewHolder> implements SwipedSelectItemTouchCallBack.OnItemTouchListener {
    /**
     * The list given to the constructor. onSelected indexes it with the same position as mData, so
     * both must hold the same rows.
     */
    private final List<AudioListBean> mDataBean;
    /**
     * The override stores the listener here only and does not pass it to the base class.
     */
    public BaseQuickAdapter.OnItemClickListener mOnItemClickListener;
    private ImageView tvTranscribe;



    private final List<String> selectIds = new ArrayList<>();
    private final List<AudioInfo> selectAudios = new ArrayList<>();
    /**
     * Starts true and is cleared only by reset; nothing here sets it back.
     */
    private boolean isSelectMode = true;
    int maxCount = 5;

    private boolean isSingleSelectMode = false;


    /**
     * Id of the recording that taps cannot deselect. Until it is set it is 0, so onSelected also
     * ignores any row whose id is 0.
     */
    private int mUnCancelSelectId;

    public SelectAudioListAdapter(int layoutResId, int sectionHeadResId, List<AudioListBean> data) {
        super(layoutResId, sectionHeadResId,data);
        mDataBean = data;
    }

    @Override
    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener =  listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AudioListBean item) {
        tvTranscribe = helper.itemView.findViewById(R.id.tv_transcribe_status);
        CheckBox cbSelect = helper.itemView.findViewById(R.id.cb_select);
        TextView tvAddress = helper.itemView.findViewById(R.id.item_info_address);

        tvTranscribe.setVisibility(View.GONE);
        cbSelect.setVisibility(View.VISIBLE);

        // The box mirrors the pick flag, so a selection change shows only once that flag is
        // updated and the row is refreshed.
        cbSelect.setChecked(item.t.isPick());

        helper.setText(R.id.item_name, item.t.getTitle());
        helper.setText(R.id.item_info_tv, DateUtil.utc2LocalZ(item.t.getAddtime(), DateUtil.MM_DD_HH_MM));
        if (BaseStringUtil.isStringEmpty(item.t.getSite())) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(item.t.getSite());
        }

        // Duration is in milliseconds; a missing AudioInfo shows a zero time.
        helper.setText(R.id.item_info_duration, item.t.getAudioInfo() == null ? "00:00:00" : DateUtil.numberToTimeWithCheck(item.t.getAudioInfo().getAudioTimeDuration() / 1000));
        // These child views report taps through the base adapter's child click callback, not the
        // row click.
        helper.addOnClickListener(R.id.iv_more);
        helper.addOnClickListener(R.id.cl);
        helper.addOnClickListener(R.id.cl_1);

    }

    @Override
    protected void convertHead(BaseViewHolder helper, AudioListBean item) {

    }

    @Override
    public void onSelected(int position) {
        // Negative positions are dropped.
        if (position < 0) {
            return;
        }
        if (mUnCancelSelectId == mData.get(position).t.getId()) {
            //不可取消部分不处理该事件
            return;
        }
        // In single mode, a tap on the picked row clears it. A tap on any other row clears the
        // whole selection, including the fixed recording, and picks only that row.
        if (isSingleSelectMode) {
            if (selectIds.contains(mData.get(position).t.getId() + "")) {
                // 处理取消选中条目
                selectIds.remove(mData.get(position).t.getId() + "");
                selectAudios.remove(mDataBean.get(position).t);
                (mData.get(position).t).setPick(false);
            } else {
                // 处理选中条目
                selectIds.clear();
                selectAudios.clear();
                selectIds.add(mData.get(position).t.getId() + "");
                selectAudios.add(mDataBean.get(position).t);

                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).t.setPick(false);
                }
                (mData.get(position).t).setPick(true);
            }
        } else {
            if (selectIds.contains(mData.get(position).t.getId() + "")) {
                // 处理取消选中条目
                selectIds.remove(mData.get(position).t.getId() + "");
                selectAudios.remove(mDataBean.get(position).t);
                (mData.get(position).t).setPick(false);
            } else {
                // While the fixed recording is not yet selected, one slot stays reserved for it.
                // Example with maxCount 5: four picks without it already block a fifth, but once
                // it is in, up to five are allowed.
                if (!selectIds.contains("" + mUnCancelSelectId) && selectIds.size() >= maxCount - 1) {
                    //点击当前选项时可选项已满
                    ToastUtil.showShort(R.string.file_select_up_to_max);
                    return;
                }
                // Hard cap once the fixed recording is already in the selection.
                if (selectIds.size() >= maxCount) {
                    //已经到达最大可选数量
                    ToastUtil.showShort(R.string.file_select_up_to_max);
                    return;
                }
                // 处理选中条目
                selectIds.add(mData.get(position).t.getId() + "");
                selectAudios.add(mDataBean.get(position).t);
                (mData.get(position).t).setPick(true);
            }
        }
        // The whole list is refreshed because single mode may have unpicked other rows.
        notifyDataSetChanged();
    }

    public boolean isSelectMode() {
        return isSelectMode;
    }

    public int getmUnCancelSelectId() {
        return mUnCancelSelectId;
    }

    /**
     * Selects the fixed recording only if it is not already selected and a loaded row has that id;
     * otherwise only the field changes.
     */
    public void setUnCancelSelectId(int unCancelSelectId) {
        this.mUnCancelSelectId = unCancelSelectId;

        if (!selectIds.contains("" + mUnCancelSelectId)) {
            for (int i = 0; i < mData.size(); i++) {
                if (unCancelSelectId == mData.get(i).t.getId()) {
                    (mData.get(i).t).setPick(true);
                    selectAudios.add((mData.get(i).t));
                    selectIds.add(mUnCancelSelectId + "");
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Clears every part of the selection and leaves select mode. The fixed id itself is kept,
     * though its row is unpicked.
     */
    public void reset() {
        this.isSelectMode = false;
        this.selectIds.clear();
        this.selectAudios.clear();
        for (int i = 0; i < mData.size(); i++) {
            (mData.get(i).t).setPick(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so later selection changes show in it and changes made by the caller
     * affect the adapter.
     */
    public List<AudioInfo> getSelectAudios() {
        return selectAudios;
    }

    public void setSingleSelectMode(boolean selectMode) {
        isSingleSelectMode = selectMode;
    }


}

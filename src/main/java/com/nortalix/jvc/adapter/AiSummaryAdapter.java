/*
 * Binds AI summary items into list rows, each either read-only (shown as Markdown unless editing)
 * or editable when its item is picked. The flags for creating, editing, upper limit and no more
 * are set through the refresh methods, and each setter rebinds every row; together they decide
 * which action icons are greyed and whether recreate clicks reach the item click listener. A list
 * mode of 0 or 1 decides whether tapping a row toggles its pick state or forwards the tap, and a
 * swipe-select through onSelected switches to mode 1. When more than one source audio title is
 * set, each row also lists those titles in a nested list.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.AiSummaryBean;
import com.nortalix.common.model.SimpleAudioInfo;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.jvc.util.SwipedSelectItemTouchCallBack;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapterJustItem;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.view.EditTextInList;

import io.noties.markwon.Markwon;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AiSummaryAdapter extends MyBindingAdapterJustItem implements SwipedSelectItemTouchCallBack.OnItemTouchListener
{
    Context context;
    int itemLayoutId;
    private boolean isCreating;
    private boolean isEditing;
    private boolean isUpLimit;
    private List<SimpleAudioInfo> titleList;
    private LinearLayout llBaseOn;
    private RecyclerView rcvAudios;
    private SelectedAudioNameListAdapter mAdapter;
    /**
     * These view fields hold the views of the most recently bound row only and are overwritten on
     * every bind.
     */
    ImageView imageRecreate;
    ImageView imageEdit;
    ImageView imageCopy;
    ViewDataBinding binding;
    EditTextInList tvContent;
    /**
     * 0 means taps are forwarded to the item click listener, 1 means taps toggle the item's pick
     * state; changed by changeMode and onSelected.
     */
    int listMode;
    /**
     * Disposed by cancel when not null.
     */
    Disposable subscribe;
    Markwon markwon;
    RecyclerView recyclerView;

    boolean isNoMore;

    /**
     * Greys the recreate icon and clears its listener on the last bound row at once, then rebinds
     * all rows so every unpicked row greys recreate and ignores its clicks; needs at least one row
     * already bound, since imageRecreate is only set during binding.
     */
    public void setNpMore(boolean noMore) {
        isNoMore = noMore;
        imageRecreate.setOnClickListener(null);
        imageRecreate.setImageResource(R.mipmap.ic_recreate_summary_hui);
        notifyDataSetChanged();
    }

    public AiSummaryAdapter(Context context, int itemLayoutId, RecyclerView recyclerView) {
        super(context, itemLayoutId);
        this.context = context;
        this.itemLayoutId = itemLayoutId;
        this.recyclerView = recyclerView;
        // One Markwon instance is created per adapter and reused to render every row's Markdown.
        markwon = Markwon.create(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), itemLayoutId, parent, false);
        return new ItemBindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Skips positions past the data, e.g. with 3 items position 3 gives 4 > 3 and the row is
        // left as it was.
        if (!(holder instanceof ItemBindingViewHolder) || (position + 1) > mData.size()) {
            return;
        }

        AiSummaryBean summaryBean = (AiSummaryBean) mData.get(position);
        ItemBindingViewHolder iHolder = ((ItemBindingViewHolder)holder);
        // Pending bindings run at once so the layout expressions are applied before the manual
        // view changes below.
        iHolder.getmBinding().setVariable(BR.xmlmodel, summaryBean);
        iHolder.getmBinding().executePendingBindings();

        rcvAudios = (RecyclerView) holder.itemView.findViewById(R.id.rcv_audios);
        llBaseOn = (LinearLayout) holder.itemView.findViewById(R.id.ll_base_on_files);
        tvContent = (EditTextInList) holder.itemView.findViewById(R.id.tv_summary);
        // A recycled row may still carry the watcher of the item it showed before, which captured
        // that item; removing it before the text is replaced stops this row's text from being
        // written into the old item.
        if (tvContent.getTag(R.id.tv_summary) instanceof TextWatcher) {
            tvContent.removeTextChangedListener((TextWatcher) tvContent.getTag(R.id.tv_summary));
            tvContent.setTag(R.id.tv_summary, null);
        }

        imageCopy = (ImageView) holder.itemView.findViewById(R.id.ic_copy);
        imageRecreate = (ImageView) holder.itemView.findViewById(R.id.ic_recreate);
        imageEdit = (ImageView) holder.itemView.findViewById(R.id.ic_edit);

        // The source list shows only for two or more titles; one nested adapter is shared by all
        // rows and created on first need.
        if (titleList == null || titleList.size() <= 1) {
            llBaseOn.setVisibility(View.GONE);
        } else {
            llBaseOn.setVisibility(View.VISIBLE);
            if (mAdapter == null) {
                mAdapter = new SelectedAudioNameListAdapter(context, R.layout.item_base_on_files);
            }
            mAdapter.setIsShowType(true);
            mAdapter.setmDate(titleList);
            mAdapter.isShowFooter(false);
            rcvAudios.setLayoutManager(new LinearLayoutManager(context));
            rcvAudios.setAdapter(mAdapter);
        }

        // A picked row becomes the editor: its three action icons are greyed, their clicks are
        // cleared and the text is enabled and focused.
        if (summaryBean.isPick()) {
            imageCopy.setImageResource(R.mipmap.ic_copy_summary_hui);
            imageRecreate.setImageResource(R.mipmap.ic_recreate_summary_hui);
            imageEdit.setImageResource(R.mipmap.ic_edit_summary_hui);
            holder.itemView.findViewById(R.id.ic_copy).setOnClickListener(null);
            holder.itemView.findViewById(R.id.ic_recreate).setOnClickListener(null);
            holder.itemView.findViewById(R.id.ic_edit).setOnClickListener(null);

            // 设置获取焦点事件监听器
            tvContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The cursor move is posted 50 ms later through a Handler on the current
                    // thread rather than run inside the focus callback.
                    if (hasFocus) {
                        // 将光标定位到最后
                        new Handler().postDelayed(() -> tvContent.setSelection(tvContent.getText().length()), 50);
                    }
                }
            });
            tvContent.setEnabled(true);
            // 可编辑
            tvContent.requestFocus();
            // The watcher is only stored as a tag here; it is attached further down after the text
            // is set, so setting the text does not pass through it.
            tvContent.setTag(R.id.tv_summary, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit is written back into the item, so the edited text survives rebinds
                    // and is what copy and refreshData work on.
                    summaryBean.setData(s.toString());
                }
            });
        } else
        {
            imageCopy.setImageResource(R.mipmap.ic_copy_summary);
            // Recreate is greyed when the upper limit is reached or there is no more, and its
            // click below is then ignored.
            imageRecreate.setImageResource((isUpLimit || isNoMore) ? R.mipmap.ic_recreate_summary_hui : R.mipmap.ic_recreate_summary);
            imageEdit.setImageResource(R.mipmap.ic_edit_summary);
            tvContent.setEnabled(false);
            tvContent.clearFocus();
            holder.itemView.findViewById(R.id.ic_copy).setOnClickListener(v -> {
                BaseStringUtil.putTextIntoClip(context, summaryBean.getData());
            });
            holder.itemView.findViewById(R.id.ic_recreate).setOnClickListener(v -> {
                // Recreate and edit both call the same item click listener with the clicked view,
                // so the listener has to tell them apart by the view.
                if (mOnItemClickListener != null && !isUpLimit && !isNoMore) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
            holder.itemView.findViewById(R.id.ic_edit).setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }
        // Null data leaves whatever text the recycled view had; while editing the raw text is
        // shown so Markdown markup stays editable, otherwise it is rendered.
        if (summaryBean.getData() != null) {
            if (isEditing) {
                tvContent.setText(summaryBean.getData());
            } else {
                markwon.setMarkdown(tvContent, summaryBean.getData());
            }
        }
        if (summaryBean.isPick()) {
            tvContent.addTextChangedListener((TextWatcher) tvContent.getTag(R.id.tv_summary));
        }

        // The position is the one captured at bind time; in mode 1 a tap toggles the pick, rebinds
        // only this row and reports the new state.
        holder.itemView.setOnClickListener(v -> {
            if (listMode == 1) {
                summaryBean.setPick(!summaryBean.isPick());
                notifyItemChanged(position);
                if (onCheckChangeListener != null) {
                    onCheckChangeListener.checkChange(summaryBean, summaryBean.isPick(), position);
                }
            } else {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

        // The operate bar is hidden on every row while a summary is being created.
        holder.itemView.findViewById(R.id.cl_operate).setVisibility(isCreating ? View.GONE : View.VISIBLE);

        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onItemLongClick(v, position);
            }
            // Returning true consumes the long click so the row's click does not also run.
            return true;
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    OnCheckChangeListener onCheckChangeListener;

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        onCheckChangeListener = listener;
    }

    @Override
    public void onSelected(int position) {
        if (position == -1) {
            return;
        }
        if (listMode == 0) {
            listMode = 1;
            ((AiSummaryBean)mData.get(position)).setPick(true);
            notifyDataSetChanged();
            if (onCheckChangeListener != null) {
                onCheckChangeListener.checkChange(((AiSummaryBean)mData.get(position)), ((AiSummaryBean)mData.get(position)).isPick(), position);
            }
        } else if (listMode == 1) {
            ((AiSummaryBean)mData.get(position)).setPick(!((AiSummaryBean)mData.get(position)).isPick());
            notifyItemChanged(position);
            if (onCheckChangeListener != null) {
                onCheckChangeListener.checkChange(((AiSummaryBean)mData.get(position)), ((AiSummaryBean)mData.get(position)).isPick(), position);
            }
        }
    }

    public interface OnCheckChangeListener {
        void checkChange(AiSummaryBean data, boolean isChecked, int position);
    }

    /**
     * Mode 0 unpicks every item and any other value picks them all, e.g. changeMode(1) with 3
     * items picks all 3 and turns every row into an editor.
     */
    public void changeMode(int mode) {
        listMode = mode;
        for (int i = 0; i < mData.size(); i++) {
            ((AiSummaryBean)mData.get(i)).setPick(mode == 0 ? false : true);
        }
        notifyDataSetChanged();
    }

    /**
     * Only the first item's text is replaced by the builder's content; a null or empty list does
     * nothing.
     */
    public void refreshData(StringBuilder sb) {
       if (mData == null) {
           return;
       }
        if (mData.size() > 0) {
            ((AiSummaryBean)mData.get(0)).setData(sb.toString());
            // Exceptions from the refresh are caught and dropped, e.g. when the list is in the
            // middle of a layout pass.
            try {
                notifyDataSetChanged();
            } catch (Exception e) {}
        }
    }

    public void refreshCreating(boolean b) {
        isCreating = b;

        try {
            notifyDataSetChanged();
        } catch (Exception e) {}

    }

    public List<SimpleAudioInfo> getTitleList() {
        return titleList;
    }

    /**
     * Storing the titles does not refresh the list; they take effect on the next bind.
     */
    public void setTitleList(List<SimpleAudioInfo> titleList) {
        this.titleList = titleList;
    }

    public void refreshUpLimit(boolean b) {
        isUpLimit = b;

        try {
            notifyDataSetChanged();
        } catch (Exception e) {}

    }

    /**
     * Switches every row between raw text and rendered Markdown on the next bind.
     */
    public void refreshEditState(boolean b) {
        isEditing = b;

        try {
            notifyDataSetChanged();
        } catch (Exception e) {}

    }

    public void cancel() {
        if (subscribe != null) {
            subscribe.dispose();
        }
    }
}

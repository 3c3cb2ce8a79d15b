/*
 * Binds transcript segments into rows that show the recognized text, an optional translation, a
 * start time and a grid of attached images. Every bind restyles the row from shared fields: the
 * selected segment id, the segment being spoken, the mode and the edit position. The setters
 * change these fields and then call notifyDataSetChanged. In edit mode (2), the row at editPos
 * gets an enabled EditText, and focus changes record its text per segment id so that getEditData
 * can later return the changed segments. Drag and selection callbacks from ItemTouchCallBack go to
 * an OnItemSelectListener, and moves and selections are ignored while editing.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortalix.common.model.AudioContentBean;
import com.nortalix.common.model.ConferenceSummary;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.MyPhotoBrowseActivity;
import com.nortalix.jvc.util.ItemTouchCallBack;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DensityUtil;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_common_ui.NoScrollGridRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConferenceSummaryAdapter extends BaseQuickAdapter<ConferenceSummary, BaseViewHolder> implements ItemTouchCallBack.OnItemTouchListener {
    /**
     * Reassigned on every bind, so it only ever refers to the image grid of the row bound last.
     */
    RecyclerView rcvImgs;
    Context context;
    OnItemSelectListener onItemSelectListener;
    com.nortalix.lib_base.databinding.OnItemClickListener mOnItemClickListener;
    /**
     * Segment id (not position) of the selected row, or -1 for none; convert compares it with
     * getVideoTransId to set the row background and the checkbox.
     */
    int curSelectedId = -1;
    /**
     * Holds a segment id despite its name; the row whose getVideoTransId matches is drawn bold and
     * in the darker color.
     */
    int curSpeakIndex = -1;

    /**
     * Maps segment id to its last seen text, filled by clickItem and by focus changes. getEditData
     * uses only the keys and reads the current text from the model.
     */
    private Map<Integer, String> editted = new HashMap<>();
    // 0: normal mode, 2: edit mode
    int mode = 0;
    /**
     * Layout position of the row under edit, or -1 when none; a match highlights the row and, in
     * mode 2, enables its text field.
     */
    int editPos = -1;
    /**
     * Id of the row last passed to clickItem; changeMode(0) resets it to -1.
     */
    int editId;

    public ConferenceSummaryAdapter(List<ConferenceSummary> data, Context context, com.nortalix.lib_base.databinding.OnItemClickListener onItemClickListener) {
        super(R.layout.item_conference_summary_2, data);
        this.context = context;
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * Recomputes every state-dependent style on each bind, so a full redraw shows the latest mode,
     * selection and speaking segment.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ConferenceSummary conferenceSummary) {
        ConstraintLayout clContent = (ConstraintLayout) baseViewHolder.getView(R.id.cl);
        // beginAt is divided by 1000 before formatting, so a value of 65000 reaches
        // DateUtil.numberToTime as 65.
        baseViewHolder.setText(R.id.tv_content, conferenceSummary.getOnebest())
                .setText(R.id.tv_translate, conferenceSummary.getTranslate())
                .setText(R.id.tv_time, DateUtil.numberToTime(conferenceSummary.getBeginAt() / 1000));

        baseViewHolder.addOnClickListener(R.id.cl);
        baseViewHolder.addOnClickListener(R.id.tv_content);

        // A row is highlighted when it is either the selected segment or the edit position.
        baseViewHolder.setBackgroundRes(R.id.cl, (curSelectedId == conferenceSummary.getVideoTransId() || baseViewHolder.getLayoutPosition() == editPos) ? R.drawable.shape_content_selector : R.color.white);

        baseViewHolder.getView(R.id.tv_translate).setVisibility(BaseStringUtil.isStringEmpty(conferenceSummary.getTranslate()) ? View.GONE : View.VISIBLE);
        ((TextView) baseViewHolder.getView(R.id.tv_content)).setTextSize(((Float) SPUtil.get("audio_font_size", 14f)));
        ((TextView) baseViewHolder.getView(R.id.tv_translate)).setTextSize((Float) SPUtil.get("audio_font_size", 14f));
        ((TextView) baseViewHolder.getView(R.id.tv_time)).setTextSize(((Float) SPUtil.get("audio_font_size", 14f)) - 3);
        // The checkbox appears only on the row whose id equals curSelectedId.
        baseViewHolder.getView(R.id.cb_select).setVisibility(curSelectedId == conferenceSummary.getVideoTransId() ? View.VISIBLE : View.GONE);

        ((TextView) baseViewHolder.getView(R.id.tv_content)).setTextColor(curSpeakIndex == conferenceSummary.getVideoTransId() ? context.getResources().getColor(R.color.black_11) : context.getResources().getColor(R.color.black_text));
        ((TextView) baseViewHolder.getView(R.id.tv_translate)).setTextColor(curSpeakIndex == conferenceSummary.getVideoTransId() ? context.getResources().getColor(R.color.black_11) : context.getResources().getColor(R.color.black_text));

        // tv_content is an EditText that stays disabled outside edit mode, so it reads like plain
        // text.
        EditText tvContent = baseViewHolder.getView(R.id.tv_content);

        // Every rebind of the edit row enables it, refocuses it and reopens the soft keyboard.
        if (mode == 2 && baseViewHolder.getLayoutPosition() == editPos) {
            tvContent.setEnabled(true);
            tvContent.requestFocus();
            KeyboardUtils.showSoftInput(tvContent);
        } else {
            tvContent.setEnabled(false);
        }

        // Only the last row gets a 100dp bottom margin, others 15dp. With 5 items, position 4 is
        // the last (4 + 1 == 5).
        if (!(baseViewHolder.getLayoutPosition() + 1 == mData.size())) {
            LayoutUtil.setMargins(clContent, DensityUtil.dp2px(context, 15), 0, 0, DensityUtil.dp2px(context, 15));
        } else {

            LayoutUtil.setMargins(clContent, DensityUtil.dp2px(context, 15), 0, 0, DensityUtil.dp2px(context, 100));
        }

        if (curSpeakIndex == conferenceSummary.getVideoTransId()) {
            tvContent.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvContent.setTypeface(Typeface.DEFAULT);
        }

        // Reattached on each bind, so the listener always closes over the segment currently shown
        // in this row.
        tvContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean selected) {

                LogUtil.d("edededede", conferenceSummary.toString());
                // Runs on both gaining and losing focus, so a focused segment becomes a key for
                // getEditData even if its text is unchanged.
                editted.put(conferenceSummary.getVideoTransId(), ((EditText) view).getText().toString());

                if (selected) {
                    // The caret is moved to the end after 50 ms, on a Handler tied to the current
                    // thread's looper.
                    new Handler().postDelayed(() -> {
                        tvContent.setSelection(tvContent.getText().length());
                    }, 50);
                } else {
                    // Losing focus writes the text into the model, and getEditData reads the text
                    // from there.
                    conferenceSummary.setOnebest(((EditText) view).getText().toString());
                }
            }
        });

        rcvImgs = baseViewHolder.getView(R.id.rcv_imgs);
        // The grid is hidden when the segment has no images.
        rcvImgs.setVisibility(conferenceSummary.getImageList().size() > 0 ? View.VISIBLE : View.GONE);
        rcvImgs.setLayoutManager(new NoScrollGridRecyclerView(context, 3, GridLayoutManager.VERTICAL, false));
        // A new three-column ImgTagAdapter is built on every bind. A tap reports the grid and row
        // position to the outer listener, then opens the photo browser with the segment and the
        // tapped image index.
        rcvImgs.setAdapter(new ImgTagAdapter(context, R.layout.item_record_img_tag, conferenceSummary.getImageList(), new com.nortalix.lib_base.databinding.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(baseViewHolder.getView(R.id.rcv_imgs), baseViewHolder.getLayoutPosition());
                context.startActivity(new Intent(context,
                        MyPhotoBrowseActivity.class).putExtra("conferenceSummary", conferenceSummary)
                        .putExtra("pos", position));
            }
        }, null));


    }

    /**
     * Mode 0 clears pick flags, editPos and editId. Mode 2 keeps position as editPos and clears
     * pick flags. Any other mode only resets editPos to -1. Every branch ends in a full redraw.
     */
    public void changeMode(int mode, int position) {
        this.mode = mode;
        this.editPos = position;

        if (mode == 0) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPick(false);
            }
            editPos = -1;
            editId = -1;
        } else if (mode == 2) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPick(false);
            }
        } else {
            editPos = -1;
        }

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
     * Drag moves are dropped in edit mode. Otherwise the listener is told first and the move is
     * animated, but mData is not reordered in this method.
     */
    @Override
    public void onMove(int srcPosition, int targetPosition) {
        if (mode == 2) return;
        if (onItemSelectListener != null)
            onItemSelectListener.onMoved(srcPosition, targetPosition);
        this.notifyItemMoved(srcPosition, targetPosition);
    }

    @Override
    public void onSwiped(int adapterPosition) {

    }

    /**
     * Forwarded whatever the mode.
     */
    @Override
    public void onFinished() {
        if (onItemSelectListener != null)
            onItemSelectListener.onFinished();
    }

    /**
     * Stores the id rather than the position, so the highlight follows the segment after moves; no
     * redraw happens here.
     */
    @Override
    public void onSelected(int position) {
        if (mode == 2) {
            return;
        }
        curSelectedId = mData.get(position).getVideoTransId();
        if (onItemSelectListener != null) {
            onItemSelectListener.onSelected(position);
        }
    }

    /**
     * In edit mode the redraw is skipped, so rows, including the enabled edit field, are not
     * rebound; the new value shows on the next full redraw.
     */
    public void setCurSpeakIndex(int curSpeakIndex) {
        this.curSpeakIndex = curSpeakIndex;

        LogUtil.d("" + curSpeakIndex);

        if (mode != 2)
            notifyDataSetChanged();
    }

    public interface OnItemSelectListener {
        void onMoved(int srcPosition, int targetPosition);

        void onFinished();

        void onSelected(int position);
    }

    /**
     * For each recorded id, scans mData for the segment with that id and builds an entry from its
     * id, current text and list index. Ids no longer in mData add nothing, and the order follows
     * HashMap iteration, not list order.
     */
    public List<AudioContentBean.DataBean> getEditData() {
        List<AudioContentBean.DataBean> editData = new ArrayList<>();
        for (Integer key : editted.keySet()) {
            for (int i = 0; i < mData.size(); i++) {
                if (key == mData.get(i).getVideoTransId()) {
                    editData.add(new AudioContentBean.DataBean(mData.get(i).getVideoTransId(), mData.get(i).getOnebest(), i));
                }
            }
        }
        return editData;
    }

    /**
     * Records the position, id and current text for editing without changing mode or redrawing.
     */
    public void clickItem(int position) {
        editPos = position;
        editId = mData.get(position).getVideoTransId();
        editted.put(editId, mData.get(position).getOnebest());
    }

}

/*
 * Binds Memo rows for a list with highlight, reminder and choose modes. Each row's views are
 * looked up once and kept in a ViewCache stored as the item view's tag. Each bind sets the
 * background, the title (AI content first), a relative reminder date, and a style for completed,
 * expired or active memos, then the clock visibility and the checkbox or colour image. The click
 * and long-click handlers read the holder's current adapter position when they fire, so they
 * report positions that are current after inserts or removals and do nothing when the holder has
 * no position. The swipe touch listener is implemented with an empty onSelected.
 */
package com.nortalix.memo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapter;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.memo.R;
import com.nortalix.memo.model.Memo;
import com.nortalix.jvc.util.SwipedSelectItemTouchCallBack;

public class MemoNewaAdapter extends MyBindingAdapter<Memo> implements SwipedSelectItemTouchCallBack.OnItemTouchListener {

    private final Context context;

    /**
     * A long-press callback kept apart from the item click listener; a long press is consumed only
     * when one is set.
     */
    public interface OnMemoLongClickListener {
        void onMemoLongClick(View view, int position);
    }

    private OnMemoLongClickListener mOnMemoLongClickListener;

    public void setOnMemoLongClickListener(OnMemoLongClickListener listener) {
        this.mOnMemoLongClickListener = listener;
    }

    public MemoNewaAdapter(Context context , int bindingVariable) {
        super(context, bindingVariable);
        this.context = context;
    }

    @Override
    public void onSelected(int i) { }

    private static class ViewCache {
        final ImageView imageViewColor;
        final ImageView imageViewClock;
        final LinearLayout llClock;
        final TextView itemName;
        final TextView textTime;
        final CheckBox cbSelect;
        final ConstraintLayout cl;

        ViewCache(View view) {
            imageViewColor = view.findViewById(R.id.imageView_color);
            imageViewClock = view.findViewById(R.id.imageView_clock);
            llClock = view.findViewById(R.id.ll_clock);
            itemName = view.findViewById(R.id.item_name);
            textTime = view.findViewById(R.id.text_time);
            cbSelect = view.findViewById(R.id.cb_select);
            cl = view.findViewById(R.id.cl);
        }
    }

    /**
     * The position check guards against stale indexes; mData itself is assumed to be non-null.
     */
    @SuppressLint("UseCompatLoadingForColorStateLists")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof ItemBindingViewHolder && position<mData.size()) {
            Memo memo = mData.get(position);
            ViewCache v = getViews(holder.itemView);

            // The highlight background replaces the normal one only while the memo's
            // edited-highlight flag is set.
            if (memo.isEditedHighlight()) {
                v.cl.setBackgroundResource(R.drawable.bg_memo_item_highlight);
            } else {
                v.cl.setBackgroundResource(R.drawable.audio_list_bg_center);
            }

            //备忘标题
            v.itemName.setText(BaseStringUtil.isStringEmpty(memo.getAiContent())?memo.getContent():memo.getAiContent());

            // A non-empty UTC reminder is converted to local time in the T-separated pattern,
            // reformatted to the date-hour-minute pattern, and then turned into relative text. An
            // empty reminder clears the label, so a recycled row shows no old date.
            if(!TextUtils.isEmpty(memo.getRemindTime())){
                String date = DateUtil.convertToCustomFormat(
                        DateUtil.utc2Local(memo.getRemindTime(), DateUtil.YYYY_MM_DD_T_T_HH_MM_SS),
                        DateUtil.YYYY_MM_DD_T_T_HH_MM_SS,
                        DateUtil.YYYY_MM_DD_HH_MM);
                v.textTime.setText(DateUtil.formatRelativeDate(date));
            }else {
                v.textTime.setText("");
            }

            // Reads the position at click time instead of capturing it, and ignores the click
            // while the holder is detached or being removed.
            v.imageViewColor.setOnClickListener(view -> {
                int currentPosition = holder.getBindingAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) return;
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(view, currentPosition);
            });

            // Completed memos get only the completed image and text colour. Open memos get the
            // primary text colour plus a priority style: expired memos use their own colour, and
            // unexpired ones use level 1, which always gives the blue branch.
            if(memo.getStatus() == 1){
                applyCompletedStyle(v.imageViewColor, v.llClock, v.imageViewClock, v.itemName);
            } else {
                v.itemName.setTextColor(getColor(R.color.memo_text_primary));
                if (DateUtil.isTimeExpired(memo.getRemindTime())) {
                    applyPriorityStyle(v.imageViewColor, v.llClock, v.imageViewClock, v.textTime, memo.getColour());
                    // Runs after the priority style because both set the clock background and time
                    // colour, so the expired look wins. Only the colour image from the priority
                    // step survives; for example, colour 5 keeps the gray tick and colour 2 keeps
                    // the blue one.
                    applyExpiredStyle(v.imageViewColor, v.llClock, v.imageViewClock, v.textTime);
                } else {
                    applyPriorityStyle(v.imageViewColor, v.llClock, v.imageViewClock, v.textTime, 1);
                }
            }

            v.cl.setOnClickListener(view -> {
                int currentPosition = holder.getBindingAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) return;
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(view, currentPosition);
            });

            // Returns true only when a long-press listener handled the event; otherwise the long
            // press is left unconsumed.
            v.cl.setOnLongClickListener(view -> {
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return false;
                if (mOnMemoLongClickListener != null) {
                    mOnMemoLongClickListener.onMemoLongClick(view, pos);
                    return true;
                }
                return false;
            });

            v.cbSelect.setOnClickListener(view -> {
                int currentPosition = holder.getBindingAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) return;
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(view, currentPosition);
            });

            // The clock strip shows only for memos with a reminder that are not completed.
            if (memo.getIsRemind() == 1 && memo.getStatus() != 1) {
                v.llClock.setVisibility(View.VISIBLE);
            } else {
                v.llClock.setVisibility(View.GONE);
            }

            // The checked state is set on every bind so that recycled checkboxes reflect this
            // memo's pick flag.
            v.cbSelect.setChecked(memo.isPick());

            // Choose mode swaps the colour image for the checkbox; outside it, the reverse.
            if(memo.isIfChose()){
                v.imageViewColor.setVisibility(View.GONE);
                v.cbSelect.setVisibility(View.VISIBLE);
            }else {
                v.imageViewColor.setVisibility(View.VISIBLE);
                v.cbSelect.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Only level 5 selects the gray set; any other value, including 0, gets the blue set.
     */
    private void applyPriorityStyle(ImageView imageViewColor, LinearLayout llClock, ImageView imageViewClock, TextView textTime,int priorityLevel) {
        // 根据priorityLevel设置不同的样式
        if (priorityLevel != 5) {
            imageViewColor.setImageResource(R.mipmap.trick_blue);
            llClock.setBackgroundResource(R.drawable.bg_memo_clock_blue);
            imageViewClock.setImageResource(R.mipmap.clock_blue);
            textTime.setTextColor(getColor(R.color.memo_text_time_blue));
        } else {
            imageViewColor.setImageResource(R.mipmap.trick_hui);
            llClock.setBackgroundResource(R.drawable.bg_memo_clock_hui);
            imageViewClock.setImageResource(R.mipmap.clock_hui);
            textTime.setTextColor(getColor(R.color.memo_text_secondary));
        }
    }

    /**
     * Changes only the colour image and the title colour; the clock and time views keep whatever
     * was set before.
     */
    private void applyCompletedStyle(ImageView imageViewColor, LinearLayout llClock, ImageView imageViewClock, TextView itemName) {
        imageViewColor.setImageResource(R.mipmap.circle_com);
        itemName.setTextColor(getColor(R.color.memo_text_completed));
    }

    /**
     * Overrides the clock icon, time colour and clock background with the expired look, and
     * replaces the relative date with a fixed expired label.
     */
    private void applyExpiredStyle(ImageView imageViewColor, LinearLayout llClock, ImageView imageViewClock, TextView textTime) {
        imageViewClock.setImageResource(R.mipmap.clock_over);
        textTime.setTextColor(getColor(R.color.memo_text_secondary));
        textTime.setText("已到期");
        llClock.setBackgroundResource(R.drawable.bg_memo_clock_hui);
    }

    /**
     * Reuses the cache stored in the view's tag; the first bind of a new view builds it and stores
     * it for later binds.
     */
    private ViewCache getViews(View itemView) {
        Object tag = itemView.getTag();
        if (tag instanceof ViewCache) return (ViewCache) tag;
        ViewCache v = new ViewCache(itemView);
        itemView.setTag(v);
        return v;
    }

    /**
     * Resolves the colour resource through ContextCompat with the adapter's context.
     */
    private int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }


}

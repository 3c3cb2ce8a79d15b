/*
 * Binds memo rows for a data-binding list and adds the styling by hand. For each data row, it sets
 * the model on the binding and forwards clicks from the row, the select image and the delete icon.
 * It then styles the content text and the time label from the Memo's status, colour, remind flag
 * and expiry flag. An empty-view holder at position 0 gets a placeholder string with its icon
 * hidden. onBindViewHolder stores the row's views, status and colour in fields, and initStatus,
 * initTime, getColorDrawable and showTime read those fields, so the helpers depend on being called
 * right after the fields are set in the same bind.
 */
package com.nortalix.memo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapter;
import com.nortalix.lib_base.databinding.NullViewHolder;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SpanUtils;
import com.nortalix.memo.BR;
import com.nortalix.memo.R;
import com.nortalix.memo.model.Memo;
import com.nortalix.memo.util.MemoUtil;

public class MemoAdapter extends MyBindingAdapter{

    Context context;
    /**
     * Status and colour of the memo being bound. They are written in onBindViewHolder before the
     * helpers run, so between binds they hold the last bound row's values.
     */
    int status;
    int colour;
    int colorGray;
    /**
     * Views of the most recently bound row, looked up again on every bind rather than cached per
     * holder.
     */
    ImageView ivSelect;
    TextView tvMemoContent;
    TextView tvTime;
    ImageView tvDel;

    public MemoAdapter(Context context , int bindingVariable) {
        super(context, bindingVariable);
        this.context=context;
        // Resolved once and used for the time label whenever the row has no active reminder.
        colorGray = context.getResources().getColor(R.color.memo_color_gray);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        if (holder instanceof ItemBindingViewHolder) {

            // Skips binding when the list is empty or the position is past the end; for example,
            // with size 3 and position 3, 3 + 1 > 3 returns early.
            if (mData == null || mData.size() <= 0 || position + 1 > mData.size()) {
                //防止崩溃
                return;
            }

            Object vo = mData.get(position);

            ItemBindingViewHolder myViewHolder = (ItemBindingViewHolder) holder;

            // Pushes the item into the layout's xmlmodel variable and runs the binding at once, so
            // the bound values are in place before the manual view changes below.
            myViewHolder.getmBinding().setVariable(BR.xmlmodel, vo);
            myViewHolder.getmBinding().executePendingBindings();

            // Each listener captures the position at bind time and passes its own clicked view
            // with it, so the one item listener receives row, select-image and delete-icon clicks
            // alike.
            holder.itemView.setOnClickListener(view -> {
                    LogUtil.i("click:" + position);
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(view, position);
            });

            ivSelect = holder.itemView.findViewById(R.id.iv_select);
            tvMemoContent = holder.itemView.findViewById(R.id.tv_memo_title);
            tvTime = holder.itemView.findViewById(R.id.tv_time);
            tvDel = holder.itemView.findViewById(R.id.tv_del);
            ivSelect.setOnClickListener(v -> {
                if (mOnItemClickListener!=null) mOnItemClickListener.onItemClick(v, position);
            });
            tvDel.setOnClickListener(v -> {
                if (mOnItemClickListener!=null) mOnItemClickListener.onItemClick(v, position);
            });

            // The cast assumes every data item in this adapter is a Memo.
            Memo item = (Memo) vo;

            // These must be set before initStatus and initTime, which read the fields rather than
            // the item.
            status = item.getStatus();
            colour = item.getColour();

            initStatus(item);
            initTime(item);
        }else if (holder instanceof NullViewHolder) {
            // The placeholder is set up only when the empty view sits at position 0.
            if (position == 0) {
                holder.itemView.setOnClickListener(view -> {
                    if (onNullViewItemClickListener != null)
                        onNullViewItemClickListener.onItemClick(view, position);
                });

                ImageView iv = holder.itemView.findViewById(R.id.iv);
                iv.setVisibility(View.INVISIBLE);

                TextView textView = holder.itemView.findViewById(R.id.tv);
                textView.setText(context.getResources().getString(R.string.memo_list_null));
            }
        }
    }


    private void initTime(Memo item) {
        // Coloured time is shown only when the reminder is on (1), the memo is open (status 0) and
        // not expired (0). Otherwise the gray label is picked in this order: completed, then
        // expired, then no reminder; for example, status 1 with isExpired 1 shows the completed
        // text.
        if (item.getIsRemind() == 1 && item.getStatus() == 0 && item.getIsExpired()==0){
            tvTime.setTextColor(MemoUtil.getColor(colour));
            showTime(item.getRemindTime());
        }else {
            tvTime.setTextColor(colorGray);
            tvTime.setText(item.getStatus()==1?R.string.memo_filter_completed : item.getIsExpired()==1 ?  R.string.memo_list_expired : R.string.memo_filter_no_reminder);
        }
    }

    private void initStatus(Memo item) {
        // Status 0 gets the colour-coded select background and plain content text; status 1 gets
        // the selected mark and struck-through lighter text; any other value changes nothing.
        switch (status) {
            case 0:
                ivSelect.setBackgroundResource(getColorDrawable());
                tvMemoContent.setText(new SpanUtils().append(item.getContent()).setForegroundColor(context.getResources().getColor(R.color.gray_3)).create());
                break;
            case 1:
                ivSelect.setBackgroundResource(R.mipmap.memo_item_select);
                tvMemoContent.setText(new SpanUtils().append(item.getContent()).setStrikethrough().setForegroundColor(context.getResources().getColor(R.color.color_b7b7b7)).create());
                break;
            default:
                break;
        }
    }

    /**
     * Colours 1 to 4 map to their own drawables; every other value, including 0 and negatives,
     * falls to the gray one.
     */
    private  int getColorDrawable(){
        if (colour==1) {
            //蓝色
            return R.drawable.memo_list_item_blue;
        }else if (colour==2) {
            //绿色
            return R.drawable.memo_list_item_green;
        }else if (colour==3){
            //橙色
            return R.drawable.memo_list_item_yellow;
        }else if (colour==4){
            //红色
            return R.drawable.memo_list_item_red;
        }else {
            //灰色
            return R.drawable.memo_list_item_gray;

        }
    }

    private void showTime(String time) {
        SpanUtils spans;
        // The reminder is stored in UTC, converted to local time in the month-day-hour-minute
        // pattern, and then coloured with the memo's colour.
        String localTime = DateUtil.utc2Local(time,DateUtil.MM_DD_HH_MM);
        spans = new SpanUtils().append(localTime).setForegroundColor(context.getResources().getColor(MemoUtil.getColor(colour)));
        tvTime.setText(spans.create());
    }

}

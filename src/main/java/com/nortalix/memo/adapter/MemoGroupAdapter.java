/*
 * Groups memos into sections by the local date of their reminder and binds each row. setmDate
 * copies the input, clears the previous groups and buckets each memo under its local
 * year-month-day string. Groups keep the order in which their dates first appear, and the map and
 * title list are then handed to resetGroups. Each row uses a holder that finds its views once,
 * forwards clicks from three views to the item listener, and shows the attachment icon for a
 * non-zero video id. Rows get the same status and time styling as MemoAdapter, driven by status
 * and colour fields that are set at the start of each bind.
 */
package com.nortalix.memo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.MapUtil;
import com.nortalix.lib_base.util.SpanUtils;
import com.nortalix.lib_common_ui.group.GroupRecyclerAdapter;
import com.nortalix.memo.R;
import com.nortalix.memo.model.Memo;
import com.nortalix.memo.util.MemoUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MemoGroupAdapter extends GroupRecyclerAdapter<String, Memo> {

    Context context;

    int status;
    int colour;
    int colorGray;
    /**
     * The adapter's own copy of the last list passed to setmDate; that call replaces its contents.
     */
    public List<Memo> mData = new ArrayList<>();
    /**
     * Insertion-ordered, so groups follow the order their dates first occur in the input, and
     * titles lists the same dates in the same order. Dates are not sorted here.
     */
    LinkedHashMap<String, List<Memo>> map = new LinkedHashMap<>();
    List<String> titles = new ArrayList<>();
    /**
     * Scratch values for the grouping loop, kept as fields between calls.
     */
    String time;
    List<Memo> mList = new ArrayList<>();

    public MemoGroupAdapter(Context context) {
        super(context);
        this.context = context;
        colorGray = context.getResources().getColor(R.color.memo_color_gray);
    }

    /**
     * Number of date groups built by the last setmDate.
     */
    public int getTitlesSize(){
        return titles.size();
    }

    /**
     * Resets the map, the titles and the base class's groups together so that they stay in step;
     * setmDate calls this before regrouping.
     */
    public void clearData() {
        map.clear();
        titles.clear();
        clearGroup();
    }

    /**
     * Example: memos whose local dates are A, B, A give titles [A, B] and a map of A to [m1, m3]
     * and B to [m2]; order within a group follows the input.
     */
    public void setmDate(List<Memo> list) {
        mData.clear();
        mData.addAll(list);

        clearData();
        for (int i = 0; i < mData.size(); i++) {
            time = DateUtil.utc2Local(mData.get(i).getRemindTime(),DateUtil.YYYY_MM_DD);
            // A new date adds a title and starts a fresh list; a known date reuses the stored
            // list, so the add below appends to it in place.
            if (!map.containsKey(time)){
                titles.add(time);
                mList = new ArrayList<>();
            }else {
                mList = map.get(time);
            }
            mList.add(mData.get(i));
            // For a new date this stores the fresh list under that date; for a known date mList is
            // already the stored list.
            MapUtil.putIfAbsent(map, time, mList);
        }

        // Passes the rebuilt map and title list to the base class once every memo is placed.
        resetGroups(map,titles);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates item_memo, and the holder caches its view lookups at creation.
        return new MemoViewHolder(mInflater.inflate(R.layout.item_memo, parent, false));
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Memo item, int position) {

        MemoViewHolder memoHolder = (MemoViewHolder) holder;

        // The centre area, the select image and the delete icon all call the same item listener,
        // passing their own view and the position given to this bind.
        memoHolder.clCenter.setOnClickListener(view -> {
                LogUtil.i("click:" + position);
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(view, position);
        });

        memoHolder.ivSelect.setOnClickListener(v -> {
            if (mOnItemClickListener!=null) mOnItemClickListener.onItemClick(v, position);
        });
        memoHolder.tvDel.setOnClickListener(v -> {
            if (mOnItemClickListener!=null) mOnItemClickListener.onItemClick(v, position);
        });


        status = item.getStatus();
        colour = item.getColour();

        // The attachment icon is hidden when videoId is 0 and shown for any other value.
        memoHolder.ivFile.setVisibility(item.getVideoId()== 0?View.GONE:View.VISIBLE);

        initStatus(memoHolder, item);
        initTime(memoHolder,item);
    }



    /**
     * Same rules as the flat adapter: coloured local time only for an open, unexpired memo with a
     * reminder; otherwise a gray completed, expired or no-reminder label, in that order of checks.
     */
    private void initTime(MemoViewHolder memoHolder, Memo item) {
        if (item.getIsRemind() == 1 && item.getStatus() == 0 && item.getIsExpired()==0){
            memoHolder.tvTime.setTextColor(MemoUtil.getColor(colour));
            showTime(memoHolder, item.getRemindTime());
        }else {
            memoHolder.tvTime.setTextColor(colorGray);
            memoHolder.tvTime.setText(item.getStatus()==1?R.string.memo_filter_completed : item.getIsExpired()==1 ?  R.string.memo_list_expired : R.string.memo_filter_no_reminder);
        }
    }

    /**
     * Status 0 uses the colour-coded background and gray text; status 1 uses the selected mark and
     * struck-through light text; other values leave the views unchanged.
     */
    private void initStatus(MemoViewHolder memoHolder, Memo item) {
        switch (status) {
            case 0:
                memoHolder.ivSelect.setBackgroundResource(getColorDrawable());
                memoHolder.tvMemoContent.setText(new SpanUtils().append(item.getContent()).setForegroundColor(context.getResources().getColor(R.color.gray_3)).create());
                break;
            case 1:
                memoHolder.ivSelect.setBackgroundResource(R.mipmap.memo_item_select);
                memoHolder.tvMemoContent.setText(new SpanUtils().append(item.getContent()).setStrikethrough().setForegroundColor(context.getResources().getColor(R.color.color_b7b7b7)).create());
                break;
            default:
                break;
        }
    }

    /**
     * Maps colour 1 to 4 to their drawables, and anything else to gray.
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

    private void showTime(MemoViewHolder memoHolder, String time) {
        SpanUtils spans;
        String localTime = DateUtil.utc2Local(time,DateUtil.MM_DD_HH_MM);
        spans = new SpanUtils().append(localTime).setForegroundColor(context.getResources().getColor(MemoUtil.getColor(colour)));
        memoHolder.tvTime.setText(spans.create());
    }

    /**
     * Finds all six row views once when the holder is created, so binds reuse them.
     */
    private static class MemoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivSelect;
        private TextView tvMemoContent;
        private TextView tvTime;
        private ImageView ivFile;
        private ImageView tvDel;
        private ConstraintLayout clCenter;
        private MemoViewHolder(View itemView) {
            super(itemView);
            ivSelect = itemView.findViewById(R.id.iv_select);
            tvMemoContent = itemView.findViewById(R.id.tv_memo_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivFile = itemView.findViewById(R.id.iv_file);
            tvDel = itemView.findViewById(R.id.tv_del);
            clCenter = itemView.findViewById(R.id.cl_center);
        }
    }
}

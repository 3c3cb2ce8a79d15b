/*
 * Shows chat message items in list rows inflated from a data-binding layout, with a text colour
 * chosen by sender. The base class bind runs first, then the row's text colour and text are set
 * from the item: user ids containing "voiceChat_" get grey_700 and all others grey_600.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.doubao.bean.DoubaoMessageBean;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.ItemAiVoiceChatBinding;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapterJustItem;

import java.util.List;

public class AiVoiceChatAdapter extends MyBindingAdapterJustItem<DoubaoMessageBean.DataBean> {

    private final Context context;
    private final int layoutId;
    private final LayoutInflater inflater;

    public AiVoiceChatAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        this.context = context;
        layoutId = itemLayoutId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAiVoiceChatBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return new ItemBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> list) {
        // Binding uses the payload overload, with the base class bind first and the manual colour
        // and text applied after it.
        super.onBindViewHolder(holder, position, list);
        ItemAiVoiceChatBinding binding = (ItemAiVoiceChatBinding) ((ItemBindingViewHolder) holder).getmBinding();
        // The user id must not be null, since contains is called on it directly.
        binding.tvChat.setTextColor(mData.get(position).getUserId().contains("voiceChat_") ? context.getResources().getColor(R.color.grey_700) : context.getResources().getColor(R.color.grey_600));
        binding.tvChat.setText(mData.get(position).getText());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

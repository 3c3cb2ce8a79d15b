/*
 * Renders recording search hits in a list. Each AudioInfo row shows one kind of match, picked by
 * its list type: title, transcript, participants, place or theme. onBindViewHolder binds the item
 * through data binding, loads the row's keywords and matched text into shared fields, then calls
 * getSp, which appends that text to a fresh SpanUtils with each keyword occurrence colored. getSp
 * reads keywords, content, listType and sp from fields, not parameters, so all four must be set
 * for the current row before it is called. Both text and keywords are lowercased, so matching
 * ignores case and the shown text is lowercase.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.AudioInfo;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapterJustItem;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SpanUtils;

public class SearchAdapter extends MyBindingAdapterJustItem {
    /**
     * Per-bind scratch state shared with getSp. These fields are overwritten on every
     * onBindViewHolder call and hold only the row being bound.
     */
    AudioInfo audioInfo;
    TextView tvAudioName;
    TextView tvAudioFile;
    TextView tvAudioFileMoreTime;
    TextView tvAudioPeople;
    TextView tvAudioAddress;
    TextView tvAudioTheme;
    SpanUtils sp;
    String keywords;
    String content;
    /**
     * Character index in a transcript. If the first keyword match starts at or past it, getSp cuts
     * off the head of the text so the match stays near the start.
     */
    int lineMaxNumber = 45;
    Context context;
    int listType;
    /**
     * Set to 1 before getSp's loop for transcript rows, so the truncation check runs on the first
     * match only.
     */
    int count = 0;

    public SearchAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {
            if (mData != null) {
                // position + 1 <= size is the same as position < size; rows outside the data are
                // left unbound.
                if (mData.size() > 0 && position + 1 <= mData.size()) {
                    Object item = mData.get(position);
                    // 绑定数据变量
                    ((ItemBindingViewHolder) holder).getmBinding().setVariable(BR.xmlmodel, item);
                    ((ItemBindingViewHolder) holder).getmBinding().executePendingBindings();
                    // The lambda captures the position at bind time, so the callback gets the
                    // index the row had when it was bound.
                    holder.itemView.setOnClickListener(v -> {
                        if (mOnItemClickListener != null)
                            mOnItemClickListener.onItemClick(v, position);
                    });
                    // Items are cast to AudioInfo, so the list must hold only that type.
                    audioInfo = (AudioInfo) item;
                    // A new builder per row keeps spans from a previous row out of this one.
                    sp = new SpanUtils();
                    // Reset to empty so a row without keywords does not reuse the previous row's
                    // keywords. Empty keywords make getSp append the text without highlighting.
                    keywords = "";
                    if (!BaseStringUtil.isStringEmpty(audioInfo.getKeywords())) {
                        keywords = audioInfo.getKeywords().toLowerCase();
                    }
                    listType = audioInfo.getListType();
                    switch (listType) {
                        case 0://标题
                            tvAudioName = holder.itemView.findViewById(R.id.item_name);
                            content = "";
                            if (!BaseStringUtil.isStringEmpty(audioInfo.getTitle())) {
                                content = audioInfo.getTitle().toLowerCase();
                            }
                            tvAudioName.setText(getSp(R.color.txt_black).create());
                            break;
                        case 1://文稿
                            tvAudioFile = holder.itemView.findViewById(R.id.item_info_tv);
                            // With exactly one match the transcript sentence is shown highlighted;
                            // otherwise the row shows the match count followed by a string
                            // resource.
                            if (audioInfo.getFrequency() == 1) {//只有一处匹配时显示该句
                                content = "";
                                if (!BaseStringUtil.isStringEmpty(audioInfo.getTranscription())) {
                                    content = audioInfo.getTranscription().toLowerCase();
                                }

                                tvAudioFile.setText(getSp(R.color.gray_9).create());
                            } else {//显示相关内容的条数
                                tvAudioFile.setText(audioInfo.getFrequency() + context.getResources().getString(R.string.search_type_content_num));
                            }

                            tvAudioFileMoreTime = holder.itemView.findViewById(R.id.tv_time);
                            // bg is a millisecond offset stored as text. Empty or -1 means none;
                            // any other value must parse as an integer or parseInt throws.
                            // Example: bg "125000" passes 125 seconds to numberToTime, placed
                            // after the local add time in month-day-hour-minute form.
                            if (!BaseStringUtil.isStringEmpty(audioInfo.getBg()) && !audioInfo.getBg().equals("-1")) {
                                tvAudioFileMoreTime.setText(DateUtil.convertToCustomFormat(DateUtil.utc2Local(audioInfo.getAddtime(), DateUtil.YYYY_MM_DD_T_T_HH_MM_SS), DateUtil.YYYY_MM_DD_T_T_HH_MM_SS, DateUtil.MM_DD_HH_MM) + " "
                                        + DateUtil.numberToTime(Integer.parseInt(audioInfo.getBg()) / 1000));
                            }

                            break;
                        case 2://参会人员
                            tvAudioPeople = holder.itemView.findViewById(R.id.item_info_tv);
                            content = "";
                            if (!BaseStringUtil.isStringEmpty(audioInfo.getParticipant())) {
                                content = audioInfo.getParticipant().toLowerCase();
                            }
                            // The field label is appended in gray before getSp runs, so the row
                            // reads as label, then highlighted value; the place and theme cases do
                            // the same.
                            sp.append(context.getResources().getString(R.string.record_info_dialog_participants)).setForegroundColor(context.getResources().getColor(R.color.gray_9));

                            tvAudioPeople.setText(getSp(R.color.gray_9).create());

                            break;
                        case 3://录音地址
                            tvAudioAddress = holder.itemView.findViewById(R.id.item_info_tv);
                            content = "";
                            if (!BaseStringUtil.isStringEmpty(audioInfo.getSite())) {
                                content = audioInfo.getSite().toLowerCase();
                            }
                            sp.append(context.getResources().getString(R.string.record_info_dialog_meeting_place)).setForegroundColor(context.getResources().getColor(R.color.gray_9));

                            tvAudioAddress.setText(getSp(R.color.gray_9).create());

                            break;
                        case 4://会议主题
                            tvAudioTheme = holder.itemView.findViewById(R.id.item_info_tv);
                            content = "";
                            if (!BaseStringUtil.isStringEmpty(audioInfo.getTheme())) {
                                content = audioInfo.getTheme().toLowerCase();
                            }
                            sp.append(context.getResources().getString(R.string.record_info_dialog_meeting_theme)).setForegroundColor(context.getResources().getColor(R.color.gray_9));

                            tvAudioTheme.setText(getSp(R.color.gray_9).create());
                            break;
                    }

                }
            }
        }
    }

    /*将内容按关键词高亮追加到sp并返回*/
    private SpanUtils getSp(int colorResource) {

        // With no usable keyword or no match, the whole text is appended in the base color.
        if (BaseStringUtil.isStringEmpty(keywords) || !content.contains(keywords)) {
            sp.append(content).setForegroundColor(context.getResources().getColor(colorResource));
        } else {
            if (listType == 1) {
                count = 1;
                LogUtil.i("max:" + lineMaxNumber);
            }
            // Each pass appends the text before the next match in the base color and the match in
            // yellow_txt, then drops both from content. An empty keyword would match everywhere,
            // so the loop also checks for it. Example: content "abcab" with keywords "b" appends
            // "a", "b", "ca", "b", then the empty rest.
            while (!BaseStringUtil.isStringEmpty(keywords) && content.contains(keywords)) {
                if (listType == 1) {
                    if (count == 1) {
                        // Example: a first match at index 60 with lineMaxNumber 45 keeps the text
                        // from index 35 on, behind "...", which moves the match to index 28.
                        if (content.indexOf(keywords) >= lineMaxNumber) {
                            content = "..." + content.substring(lineMaxNumber - 10);
                        }
                        count++;
                    }

                }
                sp.append(content.substring(0, content.indexOf(keywords))).setForegroundColor(context.getResources().getColor(colorResource));
                sp.append(content.substring(content.indexOf(keywords), content.indexOf(keywords) + keywords.length())).setForegroundColor(context.getResources().getColor(R.color.yellow_txt));
                content = content.substring(content.indexOf(keywords) + keywords.length());
            }
            // Appends whatever follows the last match, or nothing if the text ended with it.
            sp.append(content).setForegroundColor(context.getResources().getColor(colorResource));
        }
        // Returns the shared sp so the caller can call create() on it.
        return sp;
    }
}

/*
 * Binds transcript segments (Transcribe) into rows that show a start time, the recognized text and
 * an optional translation. highlightSearchKeyword marks the keyword set through setSearchText bold
 * and colored wherever it occurs in either text, ignoring case. Text sizes come from the saved
 * audio_font_size preference, default 14, with the time three points smaller.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.Transcribe;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.MyBindingAdapterJustItem;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.SPUtil;

public class SearchResultAadapter extends MyBindingAdapterJustItem {
    TextView tvTime;
    TextView tvContent;
    TextView tvTranslate;
    ImageView lineContent;
    private String searchText = "";

    Context context;

    /**
     * 设置搜索关键词
     */
    public void setSearchText(String text) {
        // Affects only rows bound after this call. The adapter is not refreshed here, so the
        // caller must notify it.
        this.searchText = text;
    }

    public SearchResultAadapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // No bounds or type check: position must be valid and every item must be a Transcribe.
        Transcribe bean = (Transcribe) mData.get(position);

        tvTime = holder.itemView.findViewById(R.id.tv_time);
        tvContent = holder.itemView.findViewById(R.id.tv_content);
        tvTranslate = holder.itemView.findViewById(R.id.tv_translate_result);
        lineContent = holder.itemView.findViewById(R.id.line_content);
        tvTime.setTextSize((float) SPUtil.get("audio_font_size", 14.0F) - 3);
        tvContent.setTextSize((float) SPUtil.get("audio_font_size", 14.0F));
        tvTranslate.setTextSize((float) SPUtil.get("audio_font_size", 14.0F));
        // 高亮显示搜索关键词
        highlightSearchKeyword(tvContent, searchText, bean.getOnebest());
        // bg must parse as a long of milliseconds; dividing by 1000 gives seconds, so "65000"
        // gives 65.
        tvTime.setText("" + DateUtil.numberToTime((int) (Long.valueOf(bean.getBg()) / 1000)));
        // A row with no translation hides both the translation text and its divider line. Both are
        // set on every bind because row views are reused.
        if (!BaseStringUtil.isStringEmpty(bean.getTranslate())) {
            highlightSearchKeyword(tvTranslate, searchText, bean.getTranslate());
            tvTranslate.setVisibility(View.VISIBLE);
            lineContent.setVisibility(View.VISIBLE);
        } else {
            tvTranslate.setVisibility(View.GONE);
            lineContent.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    /**
     * 高亮显示搜索关键词
     *
     * @param textView      要设置文本的TextView
     * @param keyword       搜索关键词  不区分大小写.比如搜索字母Y ,y,s,S
     * @param originalText  原始文本
     */
    private void highlightSearchKeyword(TextView textView, String keyword, String originalText) {
        // Null or empty input skips highlighting and sets the plain text, which may be null.
        if (keyword == null || keyword.isEmpty() || originalText == null || originalText.isEmpty()) {
            // 如果关键词为空或原始文本为空，直接设置文本
            textView.setText(originalText);
            return;
        }

        // 转换为小写进行比较（不区分大小写）
        String lowerKeyword = lowerEachChar(keyword);
        // Both strings are lowered one char at a time, so an index found in the lowered copy maps
        // straight onto originalText.
        String lowerOriginalText = lowerEachChar(originalText);

        // 创建SpannableString用于高亮显示
        android.text.SpannableString spannableString = new android.text.SpannableString(originalText);

        // 查找关键词在原始文本中的位置
        int startIndex = lowerOriginalText.indexOf(lowerKeyword);
        // Matches do not overlap, because the next search starts after the current match. Example:
        // text "Yes yes" with keyword "Y" marks indexes 0 and 4, while "aaa" with "aa" marks only
        // 0 to 2.
        while (startIndex >= 0) {
            // 设置粗体
            spannableString.setSpan(
                    new android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
                    startIndex,
                    startIndex + keyword.length(),
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

            );

            // 设置文字颜色
            spannableString.setSpan(
                    new android.text.style.ForegroundColorSpan(Color.parseColor("#E2B42B")),
                    startIndex,
                    startIndex + keyword.length(),
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            // 继续查找下一个匹配位置
            startIndex = lowerOriginalText.indexOf(lowerKeyword, startIndex + keyword.length());
        }

        // 设置高亮后的文本
        textView.setText(spannableString);
    }

    /**
     * Lower-cases each char on its own, so the result has the same length as the input.
     */
    private static String lowerEachChar(String text) {
        // String.toLowerCase can change length for some characters and locales.
        // Character.toLowerCase maps one char to one char, which keeps indexes aligned.
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }
}

/*
 * Adds to a TextView a way to show a string with one substring highlighted. The highlight combines
 * a background color, bold style and a text color, all applied as spans over the same character
 * range.
 */
package com.nortalix.lib_common_ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextWithBackgroundColor(String text, String contentToOperateWith, int bgColor, int textColor) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // indexOf finds only the first occurrence, so later repeats stay plain. For example, text
        // "a-b-a" with "a" styles only characters 0 to 1.
        int startIndex = text.indexOf(contentToOperateWith);
        if (startIndex < 0) {
            // Nothing to highlight: show the plain text
            setText(spannableStringBuilder);
            return;
        }
        // The end index is exclusive, so the range covers exactly the length of the matched
        // substring.
        int endIndex = startIndex + contentToOperateWith.length();
        // EXCLUSIVE_EXCLUSIVE keeps each span from growing when text is later inserted at either
        // edge of the range.
        spannableStringBuilder.setSpan(new BackgroundColorSpan(bgColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableStringBuilder);
    }
}

/*
 * Collects one pending piece of text and its spans, and commits them to a single shared
 * SpannableStringBuilder. The commit happens in flush, which runs at the start of each append and
 * in create. Every collected span then covers exactly that piece's range. The flag is read at
 * commit time, so a setFlag call applies to the whole pending piece, even if the styling setters
 * came before it.
 */
package com.nortalix.lib_base.util;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds styled text piece by piece: each append starts a piece, and the setters that follow style
 * that piece. create returns the whole text.
 */
public class SpanUtils {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private CharSequence text;
    private final List<Object> spans = new ArrayList<>();
    private int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    /**
     * The Spanned flag used for the spans that follow.
     */
    public SpanUtils setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    public SpanUtils append(CharSequence text) {
        flush();
        // A null text becomes an empty piece, so its spans end up covering an empty range.
        this.text = text == null ? "" : text;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        spans.add(new ForegroundColorSpan(color));
        return this;
    }

    public SpanUtils setBold() {
        spans.add(new StyleSpan(android.graphics.Typeface.BOLD));
        return this;
    }

    public SpanUtils setStrikethrough() {
        spans.add(new StrikethroughSpan());
        return this;
    }

    public SpanUtils setFontSize(int size, boolean isDp) {
        spans.add(new AbsoluteSizeSpan(size, isDp));
        return this;
    }

    public SpanUtils setAlign(Layout.Alignment alignment) {
        spans.add(new AlignmentSpan.Standard(alignment));
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        spans.add(clickSpan);
        return this;
    }

    public SpannableStringBuilder create() {
        flush();
        return builder;
    }

    private void flush() {
        // Spans set before any append have no piece to style, so they are dropped here.
        if (text == null) {
            spans.clear();
            return;
        }
        // Example: if "ab" is already built and "cd" is pending, start is 2 and every span covers
        // 2 to 4.
        int start = builder.length();
        builder.append(text);
        for (Object span : spans) {
            builder.setSpan(span, start, builder.length(), flag);
        }
        spans.clear();
        text = null;
    }
}

/*
 * The side flag is read once from XML when the view is built and passed back with every callback,
 * so one listener can serve both mics. Touches are handled here only while the view is clickable
 * and has a listener; otherwise FrameLayout's own handling applies. downTime links each press to
 * its release.
 */
package com.nortalix.jvc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.ViewConversationRecordBinding;

/**
 * The hold-to-talk mic of one side of a conversation (crv_is_up: the first, left side). A press
 * reports onStart, the release onEnd, with isShort when it was held less than MIN_PRESS_MS.
 * refresh shows whether this side is speaking and, when showTime, the seconds given.
 */
public class ConversationRecordIconView extends FrameLayout {

    /**
     * A release 600 ms after the press reports isShort true; a release at 1000 ms or later reports
     * false.
     */
    private static final long MIN_PRESS_MS = 1000;

    public interface onTouchChangeListener {
        void onStart(boolean isUp);

        void onEnd(boolean isUp, boolean isShort);
    }

    private final ViewConversationRecordBinding mBinding;
    private final boolean isUp;
    private onTouchChangeListener listener;
    private long downTime;

    public ConversationRecordIconView(Context context) {
        this(context, null);
    }

    public ConversationRecordIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no attributes, as from the one-argument constructor, isUp falls back to false.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConversationRecordIconView);
        isUp = a.getBoolean(R.styleable.ConversationRecordIconView_crv_is_up, false);
        a.recycle();
        mBinding = ViewConversationRecordBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setOnTouchChangeListener(onTouchChangeListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The press time is kept so the release can measure how long the mic was held.
                downTime = SystemClock.uptimeMillis();
                listener.onStart(isUp);
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is treated like a release, so the turn begun by onStart still
            // gets its onEnd.
            case MotionEvent.ACTION_CANCEL:
                listener.onEnd(isUp, SystemClock.uptimeMillis() - downTime < MIN_PRESS_MS);
                return true;
            default:
                // Moves are consumed so the gesture stays with this view until it ends.
                return true;
        }
    }

    public void refresh(boolean isSpeaking, boolean showTime, int time) {
        mBinding.ivMic.setImageResource(isSpeaking ? R.mipmap.ic_mic_speaking : R.mipmap.ic_mic_idle);
        mBinding.tvTime.setVisibility(isSpeaking && showTime ? View.VISIBLE : View.GONE);
        // The seconds fill the string's placeholder and are set even while hidden, so the text is
        // ready when it becomes visible.
        mBinding.tvTime.setText(getResources().getString(R.string.conversation_seconds_left, time));
    }
}

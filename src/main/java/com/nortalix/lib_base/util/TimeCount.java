package com.nortalix.lib_base.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.nortalix.lib_base.R;

/**
 * The countdown of a "send code" button: while it runs the button is disabled and shows the
 * seconds left (text format, colour and background of the "_" setters); at the end it is enabled
 * again with the finish text, colour and background. Resource ids of 0 are not applied.
 */
public class TimeCount extends CountDownTimer {

    public interface OnFinishListener {
        void onFinish();
    }

    private final TextView textView;
    private final Context context;
    private int txt = R.string.time_count_resend;
    private int txtIds_ = R.string.time_count_format;
    private int txtColorIds;
    private int txtColorIds_;
    private int txtBgIds;
    private int txtBgIds_;
    private boolean running;
    private OnFinishListener onFinishListener;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView, Context context) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }

    /** The text after the countdown. */
    public void setTxt(int resId) {
        this.txt = resId;
    }

    /** The text format while counting, with the seconds left as its %d. */
    public void setTxtIds_(int resId) {
        this.txtIds_ = resId;
    }

    public void setTxtColorIds(int colorId) {
        this.txtColorIds = colorId;
    }

    public void setTxtColorIds_(int colorId) {
        this.txtColorIds_ = colorId;
    }

    public void setTxtBgIds(int drawableId) {
        this.txtBgIds = drawableId;
    }

    public void setTxtBgIds_(int drawableId) {
        this.txtBgIds_ = drawableId;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        running = true;
        textView.setClickable(false);
        textView.setEnabled(false);
        textView.setText(String.format(context.getString(txtIds_), (millisUntilFinished + 999) / 1000));
        if (txtColorIds_ != 0) {
            textView.setTextColor(context.getResources().getColor(txtColorIds_));
        }
        if (txtBgIds_ != 0) {
            textView.setBackgroundResource(txtBgIds_);
        }
    }

    @Override
    public void onFinish() {
        running = false;
        textView.setClickable(true);
        textView.setEnabled(true);
        textView.setText(txt);
        if (txtColorIds != 0) {
            textView.setTextColor(context.getResources().getColor(txtColorIds));
        }
        if (txtBgIds != 0) {
            textView.setBackgroundResource(txtBgIds);
        }
        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }
}

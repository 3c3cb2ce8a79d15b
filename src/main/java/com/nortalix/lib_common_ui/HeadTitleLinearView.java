/*
 * Builds a screen's title bar from a fixed layout. The constructor inflates that layout into this
 * horizontal LinearLayout and reads the htlv_* XML attributes to fill in or hide each part. It
 * also gives the back icon a default click action that finishes the hosting activity. After that,
 * the public setters change single parts at run time. Text and icon parts with nothing to show are
 * set to GONE so they take no room in the row.
 */
package com.nortalix.lib_common_ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title bar of a screen: a back button (which finishes the activity unless a back listener is
 * set), an optional left text, the title, and on the right up to two icons and a text button.
 */
public class HeadTitleLinearView extends LinearLayout {

    private final ImageView ivBack;
    private final TextView tvLeft;
    private final TextView tvTitle;
    private final ImageView ivRightTwo;
    private final ImageView ivRight;
    private final TextView tvRight;

    public HeadTitleLinearView(Context context) {
        this(context, null);
    }

    public HeadTitleLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view (true) makes the layout's views children of the bar, so the
        // findViewById calls below can find them; they must come after this line.
        LayoutInflater.from(context).inflate(R.layout.head_title_linear_view, this, true);
        ivBack = findViewById(R.id.htlv_back);
        tvLeft = findViewById(R.id.htlv_left_text);
        tvTitle = findViewById(R.id.htlv_title);
        ivRightTwo = findViewById(R.id.htlv_right_two_icon);
        ivRight = findViewById(R.id.htlv_right_icon);
        tvRight = findViewById(R.id.htlv_right_text);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadTitleLinearView);
        tvTitle.setText(a.getString(R.styleable.HeadTitleLinearView_htlv_title));
        // The colour is set only when the attribute is given, so without it the title keeps the
        // colour from the layout and the 0 fallback is never used.
        if (a.hasValue(R.styleable.HeadTitleLinearView_htlv_title_color)) {
            tvTitle.setTextColor(a.getColor(R.styleable.HeadTitleLinearView_htlv_title_color, 0));
        }
        // The back icon shows unless htlv_back_visible is given as false.
        ivBack.setVisibility(a.getBoolean(R.styleable.HeadTitleLinearView_htlv_back_visible, true) ? VISIBLE : GONE);
        // The left and right texts and both right icons start hidden when their attribute is
        // absent or empty, and shown otherwise.
        setTextOrHide(tvLeft, a.getString(R.styleable.HeadTitleLinearView_htlv_left_text));
        setTextOrHide(tvRight, a.getString(R.styleable.HeadTitleLinearView_htlv_right_text));
        setIconOrHide(ivRight, a.getDrawable(R.styleable.HeadTitleLinearView_htlv_right_icon));
        setIconOrHide(ivRightTwo, a.getDrawable(R.styleable.HeadTitleLinearView_htlv_right_two_icon));
        a.recycle();

        // This is the default back action. When the view's context is not an Activity itself, for
        // example a wrapper around one, the tap does nothing. setOnBackListener replaces this
        // listener.
        ivBack.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * Null counts as empty here, so a missing attribute hides the view.
     */
    private static void setTextOrHide(TextView tv, String text) {
        tv.setText(text);
        tv.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private static void setIconOrHide(ImageView iv, Drawable drawable) {
        iv.setImageDrawable(drawable);
        iv.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    /**
     * @param color a colour value, not a resource id
     */
    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    /**
     * @param color background colour value
     */
    public void setBack(int color) {
        setBackgroundColor(color);
    }

    public void setLeftIcon(Drawable drawable) {
        ivBack.setImageDrawable(drawable);
    }

    /**
     * Only shows the back icon; no setter in this class hides it, so the htlv_back_visible
     * attribute is the way to start with it hidden.
     */
    public void setLeftBtnVisible() {
        ivBack.setVisibility(VISIBLE);
    }

    /**
     * Replaces the default back action (finishing the activity).
     */
    public void setOnBackListener(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

    /**
     * Same as setOnBackListener.
     */
    public void setOnBackLisener(OnClickListener listener) {
        setOnBackListener(listener);
    }

    public void setOnLeftTextLisener(OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    /**
     * Sets the right text button and shows it.
     */
    public void setRightName(String name) {
        // A null or empty name hides the button instead of showing it.
        setTextOrHide(tvRight, name);
    }

    public void setRightColor(int color) {
        tvRight.setTextColor(color);
    }

    public void setRightListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE, and overrides whatever
     * setRightName chose.
     */
    public void setRightBtnVisible(int visibility) {
        tvRight.setVisibility(visibility);
    }

    public void setRightIconListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    public void setRightIconVisible(int visibility) {
        ivRight.setVisibility(visibility);
    }

    /**
     * Gives callers the view itself, for changes no setter here covers, such as a different image.
     */
    public ImageView getRightIcon() {
        return ivRight;
    }

    public void setRightTwoIconListener(OnClickListener listener) {
        ivRightTwo.setOnClickListener(listener);
    }
}

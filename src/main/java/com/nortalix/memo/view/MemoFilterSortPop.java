/*
 * Shows a full-width drop-down popup listing five memo filters and marks the active one with a
 * check image. All five rows share one caller-supplied click listener, and the caller's dismiss
 * listener fires when the popup closes. refreshColorFilter moves the check mark by index. onShow
 * anchors the popup below a view, backgroundAlpha changes the host activity window's alpha, and
 * onDismiss closes the popup.
 */
package com.nortalix.memo.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.ScreenUtil;
import com.nortalix.memo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选列表弹窗
 */
public class MemoFilterSortPop {

    private Context mContext;
    private PopupWindow mPopupWindow;

    TextView tvAll, tvReminder, tvDisReminder, tvCompleted, tvExpired;

    ImageView ivAll, ivReminider, ivDisReminder, ivCompleted, ivExpired;// filter，显示勾选图标

    /**
     * Index into the two lists below, from 0 for all to 4 for expired.
     */
    int nowSelectFilter;//当前筛选

    private View.OnClickListener mOnClickListener;
    private PopupWindow.OnDismissListener mOnDismissListener;

    /**
     * Both lists hold the five filters in the same order: all, reminder, no reminder, completed,
     * expired. refreshColorFilter relies on that shared index.
     */
    List<TextView> listFilter = new ArrayList<>();
    List<ImageView> ivListFilter = new ArrayList<>();

    Activity activity;

    public MemoFilterSortPop(View.OnClickListener onClickListener, PopupWindow.OnDismissListener onDismissListener, Context context, Activity activity, int nowSelectFilter) {
        mOnClickListener = onClickListener;
        mOnDismissListener = onDismissListener;
        mContext = context;
        this.activity = activity;
        this.nowSelectFilter = nowSelectFilter;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_memo_filter, null);
        // measure(0, 0) is an UNSPECIFIED spec, which gives the content a measured width before
        // the popup is shown; onShow logs that width.
        contentView.measure(0, 0);

        tvAll = contentView.findViewById(R.id.filter_all);
        tvReminder = contentView.findViewById(R.id.filter_reminder);
        tvDisReminder = contentView.findViewById(R.id.filter_no_reminder);
        tvCompleted = contentView.findViewById(R.id.filter_completed);
        tvExpired = contentView.findViewById(R.id.filter_expired);

        ivAll = contentView.findViewById(R.id.iv_filter_all);
        ivReminider = contentView.findViewById(R.id.iv_filter_reminder);
        ivDisReminder = contentView.findViewById(R.id.iv_filter_no_reminder);
        ivCompleted = contentView.findViewById(R.id.iv_filter_completed);
        ivExpired = contentView.findViewById(R.id.iv_filter_expired);

        listFilter.add(tvAll);
        listFilter.add(tvReminder);
        listFilter.add(tvDisReminder);
        listFilter.add(tvCompleted);
        listFilter.add(tvExpired);

        ivListFilter.add(ivAll);
        ivListFilter.add(ivReminider);
        ivListFilter.add(ivDisReminder);
        ivListFilter.add(ivCompleted);
        ivListFilter.add(ivExpired);

        // The rows get the caller's listener as is; no per-row handling happens here.
        contentView.findViewById(R.id.rl_filter_all).setOnClickListener(mOnClickListener);
        contentView.findViewById(R.id.rl_filter_reminder).setOnClickListener(mOnClickListener);
        contentView.findViewById(R.id.rl_filter_no_reminder).setOnClickListener(mOnClickListener);
        contentView.findViewById(R.id.rl_filter_completed).setOnClickListener(mOnClickListener);
        contentView.findViewById(R.id.rl_filter_expired).setOnClickListener(mOnClickListener);

        // On creation the check mark is on the current filter.
        refreshColorFilter(nowSelectFilter);

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);                     //设置PopupWindow可获得焦点
        mPopupWindow.setOutsideTouchable(true);              //设置PopupWindow外部可触摸
        mPopupWindow.setOnDismissListener(mOnDismissListener);
        // A background drawable, together with setOutsideTouchable, lets a touch outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.TopPopAnim);
        mPopupWindow.update();
    }

    /**
     * 刷新选中filter
     *
     * @param index
     */
    public void refreshColorFilter(int index) {
        // An index outside 0 to 4 throws IndexOutOfBoundsException after all marks are already
        // hidden.
        for (ImageView iv : ivListFilter) {
            iv.setVisibility(View.GONE);
        }
        ivListFilter.get(index).setVisibility(View.VISIBLE);
    }

    /**
     * 显示
     */
    public void onShow(View view) {
        // A call while the popup is already showing does nothing.
        if (!mPopupWindow.isShowing()) {
            // The horizontal offset is half the difference between the anchor width and the screen
            // width, which the full-width popup spans.
            int width = (view.getWidth() - ScreenUtil.getScreenWidth(mContext)) / 2;
            LogUtil.i("宽度：" + ScreenUtil.getScreenWidth(mContext) + ";" + view.getWidth() + ";" + mPopupWindow.getContentView().getMeasuredWidth() + ";" + width + ";" + mPopupWindow.getWidth());
            mPopupWindow.showAsDropDown(view, width, 0);
        }
    }

    //更改背景
    public void backgroundAlpha(float bgAlpha) {
        // Sets the whole activity window's alpha, from 0.0 transparent to 1.0 opaque.
        // FLAG_DIM_BEHIND is added here and is not cleared by this class.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void onDismiss() {
        // Dismissing also fires mOnDismissListener.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}

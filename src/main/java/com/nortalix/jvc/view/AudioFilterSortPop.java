/*
 * A full-width drop-down panel with a sort section of three rows and a filter section. In each
 * section, one row is marked by yellow text and a visible check icon. The constructor builds the
 * whole window and starts both sections at index 0. The caller's listener receives clicks on each
 * row and then calls refreshColorSort or refreshColorFilter with the chosen index. onShow and
 * onDismiss guard against showing twice or dismissing a hidden window. backgroundAlpha dims the
 * host activity separately from the popup.
 */
package com.nortalix.jvc.view;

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

import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class AudioFilterSortPop {
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tvAll;
    TextView tvSync;
    TextView tvDisSync;
    TextView tvTranscribe;
    TextView tvDisTranscribe;
    TextView tvAuth;
    TextView tvDisAuth;
    View lineAuth;
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;
    ImageView ivAll;
    ImageView ivSync;
    ImageView ivDisSync;
    ImageView ivTranscribe;
    ImageView ivDisTranscribe;
    ImageView ivAuth;
    ImageView ivDisAuth;
    private Context mContext;
    List<TextView> listFilter=new ArrayList<>();
    List<ImageView> ivListFilter=new ArrayList<>();
    List<TextView> listSort=new ArrayList<>();
    List<ImageView> ivListSort=new ArrayList<>();
    private View.OnClickListener mOnClickListener;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private PopupWindow mPopupWindow;
    /**
     * Stored from the constructor; initView highlights index 0 in both sections regardless of
     * these values.
     */
    int nowSelectFilter;
    int nowSelectSort;
    Activity activity;

    public AudioFilterSortPop( View.OnClickListener onClickListener,PopupWindow.OnDismissListener onDismissListener,Context context,Activity activity,int nowSelectFilter, int nowSelectSort) {
        mOnClickListener = onClickListener;
        mOnDismissListener=onDismissListener;
        mContext = context;
        this.activity=activity;
        this.nowSelectFilter=nowSelectFilter;
        this.nowSelectSort=nowSelectSort;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_audio_filter_sort, null);
        // Measuring with no limits gives the content a measured width before it is shown, which
        // onShow logs.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        tv1 = (TextView) contentView.findViewById(R.id.audio_type_th);
        tv2 = (TextView) contentView.findViewById(R.id.audio_type_bd);
        tv3 = (TextView) contentView.findViewById(R.id.audio_type_leaver);
        contentView.findViewById(R.id.rl_audio_type_th).setOnClickListener(mOnClickListener);
        contentView.findViewById(R.id.rl_audio_type_bd).setOnClickListener(mOnClickListener);
        contentView.findViewById(R.id.rl_audio_type_leaver).setOnClickListener(mOnClickListener);
        iv1 = (ImageView) contentView.findViewById(R.id.iv_audio_type_th);
        iv2 = (ImageView) contentView.findViewById(R.id.iv_audio_type_bd);
        iv3 = (ImageView) contentView.findViewById(R.id.iv_audio_type_leaver);
        listSort.add(tv1);
        listSort.add(tv2);
        listSort.add(tv3);
        ivListSort.add(iv1);
        ivListSort.add(iv2);
        ivListSort.add(iv3);
        // Sort indices are 0 to 2, in the order listSort was filled.
        refreshColorSort(0);

        tvAll = (TextView) contentView.findViewById(R.id.filter_all);
        tvSync = (TextView) contentView.findViewById(R.id.filter_sync);
        tvDisSync = (TextView) contentView.findViewById(R.id.filter_dis_sync);
        tvTranscribe = (TextView) contentView.findViewById(R.id.filter_transcribe);
        tvDisTranscribe = (TextView) contentView.findViewById(R.id.filter_dis_transcribe);
        tvAuth = (TextView) contentView.findViewById(R.id.filter_auth);
        tvDisAuth = (TextView) contentView.findViewById(R.id.filter_dis_auth);
        lineAuth = contentView.findViewById(R.id.line_filter_auth);
        contentView.findViewById(R.id.rl_filter_all).setOnClickListener(mOnClickListener);
        contentView.findViewById(R.id.rl_filter_sync).setOnClickListener(mOnClickListener);
        contentView.findViewById(R.id.rl_filter_dis_sync).setOnClickListener(mOnClickListener);
        contentView.findViewById(R.id.rl_filter_transcribe).setOnClickListener(mOnClickListener);
        contentView.findViewById(R.id.rl_filter_dis_transcribe).setOnClickListener(mOnClickListener);
        contentView.findViewById(R.id.rl_filter_auth).setOnClickListener(mOnClickListener);
        contentView.findViewById(R.id.rl_filter_dis_auth).setOnClickListener(mOnClickListener);
        ivAll = (ImageView) contentView.findViewById(R.id.iv_filter_all);
        ivSync = (ImageView) contentView.findViewById(R.id.iv_filter_sync);
        ivDisSync = (ImageView) contentView.findViewById(R.id.iv_filter_dis_sync);
        ivTranscribe = (ImageView) contentView.findViewById(R.id.iv_filter_transcribe);
        ivDisTranscribe = (ImageView) contentView.findViewById(R.id.iv_filter_dis_transcribe);
        ivAuth = (ImageView) contentView.findViewById(R.id.iv_filter_auth);
        ivDisAuth = (ImageView) contentView.findViewById(R.id.iv_filter_dis_auth);
        listFilter.add(tvAll);
        listFilter.add(tvSync);
        listFilter.add(tvDisSync);
        listFilter.add(tvTranscribe);
        listFilter.add(tvDisTranscribe);
        // tvAuth and tvDisAuth are not added to listFilter, so listFilter holds five labels and
        // filter indices stop at 4, the dis-transcribe row.
        LayoutUtil.viewsGone(View.GONE,tvAuth,tvDisAuth,lineAuth);
        ivListFilter.add(ivAll);
        ivListFilter.add(ivSync);
        ivListFilter.add(ivDisSync);
        ivListFilter.add(ivTranscribe);
        ivListFilter.add(ivDisTranscribe);
        ivListFilter.add(ivAuth);
        ivListFilter.add(ivDisAuth);
        refreshColorFilter(0);

        // MATCH_PARENT width makes the panel as wide as the screen; its height follows the
        // content.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(mOnDismissListener);
        // Focusable, outside-touchable and with a background drawable, the window closes on an
        // outside tap or the back key, and each of those closes also reaches mOnDismissListener.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置popWindow出现和消失动画
        mPopupWindow.setAnimationStyle(R.style.TopPopAnim);
        // Applies the settings above to the window, which is not yet showing.
        mPopupWindow.update();
    }
    /**
     * All labels are reset to black and all icons hidden before the chosen index is marked, so
     * exactly one row is highlighted; an index outside 0..2 throws.
     */
    public void refreshColorSort(int nowSelect) {
        for (TextView iv : listSort) {
            iv.setTextColor(mContext.getResources().getColor(R.color.txt_black));
        }
        for (ImageView iv : ivListSort) {
            iv.setVisibility(View.GONE);
        }
        listSort.get(nowSelect).setTextColor(mContext.getResources().getColor(R.color.yellow_txt));
        ivListSort.get(nowSelect).setVisibility(View.VISIBLE);
    }
    /**
     * Indices 0..4 are valid because listFilter has five labels; a larger index throws at
     * listFilter.get before any icon is shown.
     */
    public void refreshColorFilter(int nowSelect) {
        for (TextView iv : listFilter) {
            iv.setTextColor(mContext.getResources().getColor(R.color.txt_black));
        }
        for (ImageView iv : ivListFilter) {
            iv.setVisibility(View.GONE);
        }
        listFilter.get(nowSelect).setTextColor(mContext.getResources().getColor(R.color.yellow_txt));
        ivListFilter.get(nowSelect).setVisibility(View.VISIBLE);
    }

    /**
     * 显示 PopWindow(相对于 View 的位置)
     */
    public void onShow(View view) {
        if (!mPopupWindow.isShowing()) {
            // A negative offset moves a full-width popup left so it covers the screen. Example:
            // anchor 360 wide on a 1080 screen gives (360-1080)/2 = -360, which lines up with the
            // screen's left edge when the anchor is centred.
            int tx=(view.getWidth()-ScreenUtil.getScreenWidth(mContext))/2;
            LogUtil.i("宽度："+ScreenUtil.getScreenWidth(mContext)+";"
                    + view.getWidth()
                    +";"+mPopupWindow.getContentView().getMeasuredWidth()
                    +";"+tx+";"
                    +mPopupWindow.getWidth());
            mPopupWindow.showAsDropDown(view,tx,0);
        }
    }
    //设置背景阴影
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
    /**
     * PopWindow 消失
     */
    public void onDismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}

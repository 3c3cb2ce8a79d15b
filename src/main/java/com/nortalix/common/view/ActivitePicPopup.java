/*
 * Shows a full-screen, centred popup holding one remote picture and a close icon, built from an
 * ActivityPicBean. The private constructor builds the whole PopupWindow at once, so every public
 * method can use it as soon as create returns. Tapping the picture calls the registered item
 * listener and then dismisses the popup. Tapping the close icon only dismisses it.
 */
package com.nortalix.common.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.nortalix.common.R;
import com.nortalix.common.model.ActivityPicBean;
import com.nortalix.lib_base.img.imageloader.ImageLoaderFactory;
import com.lxj.androidktx.widget.RatioImageView;

public class ActivitePicPopup {

    private ActivityPicBean activityPicBean;
    private PopupWindow mPopupWindow;

    private final Context context;

    private RatioImageView ivImg;
    private ImageView ivClose;

    /**
     * The only way to get an instance. The picture URL is read from the bean during construction,
     * so the bean must be non-null here.
     */
    public static ActivitePicPopup create(Context context, ActivityPicBean activityPicBean){
        return new ActivitePicPopup(context, activityPicBean);
    }

    private ActivitePicPopup(Context context, ActivityPicBean activityPicBean) {
        this.context = context;
        this.activityPicBean = activityPicBean;
        initViews();
    }

    /**
     * May stay null: the picture click checks for that and still dismisses the popup.
     */
    private OnViewItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnViewItemClickListener {
        void onItemClick();
    }

    protected void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.pop_active_picture, null);

        // 设置控件
        ivImg= contentView.findViewById(R.id.iv_active_img);
        ivClose= contentView.findViewById(R.id.iv_close);

        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mPopupWindow.setAnimationStyle(R.style.FadePopAnim);
        // PopupWindow uses a background drawable to handle outside touches and the back key on
        // older platform versions, so this empty one goes with the focus and outside-touch flags
        // set next.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        ImageLoaderFactory.getLoader().displayImage(ivImg,activityPicBean.getPictureUrl(), R.drawable.bg_light_gray);

        // 取消按钮
        ivClose.setOnClickListener(v -> cancel());

        // 确定按钮
        ivImg.setOnClickListener(v -> {
            // The listener runs before dismissal, so any dismiss listener fires after it.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick();
            }
            cancel();
        });

    }

    /**
     * 设置窗口显示位置
     *
     * @param view
     */
    public void showAtLocation(View view) {
        // Skips the call when the popup is already showing, so repeated calls never show the
        // window twice.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 设置窗口是否消失
     *
     * @param onDismissListener
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        mPopupWindow.setOnDismissListener(onDismissListener);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void cancel() {
        mPopupWindow.dismiss();
    }

}

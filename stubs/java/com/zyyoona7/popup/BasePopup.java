// Stand-in for EasyPopup's BasePopup: a PopupWindow built on first use from initAttributes() and initViews().
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Only some of EasyPopup's options exist here: the size is always wrap-content, and the window is
 * always focusable and outside-touchable on a transparent background.
 */
public abstract class BasePopup<T extends BasePopup<T>> {

    private Context context;
    private int layoutId;
    private int animationStyle;
    private View contentView;
    private PopupWindow popupWindow;
    private PopupWindow.OnDismissListener onDismissListener;

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        this.context = context;
        return self();
    }

    public T setContentView(int layoutId) {
        this.layoutId = layoutId;
        return self();
    }

    public T setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        if (popupWindow != null) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        return self();
    }

    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
        return self();
    }

    /** Builds the window; later calls do nothing. */
    public T apply() {
        if (popupWindow != null) {
            return self();
        }
        initAttributes();
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setOnDismissListener(() -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        initViews(contentView, self());
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return self();
    }

    public PopupWindow getPopupWindow() {
        apply();
        return popupWindow;
    }

    public int getWidth() {
        apply();
        return contentView.getWidth() > 0 ? contentView.getWidth() : contentView.getMeasuredWidth();
    }

    public int getHeight() {
        apply();
        return contentView.getHeight() > 0 ? contentView.getHeight() : contentView.getMeasuredHeight();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        apply();
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}

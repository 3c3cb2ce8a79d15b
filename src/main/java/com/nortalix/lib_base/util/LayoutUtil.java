package com.nortalix.lib_base.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Small view helpers shared by the screens.
 */
public class LayoutUtil {

    /**
     * Enables or disables a button; a disabled one is drawn half transparent.
     */
    public static void isBtnCanClick(View view, boolean canClick) {
        view.setEnabled(canClick);
        view.setClickable(canClick);
        view.setAlpha(canClick ? 1f : 0.5f);
    }

    public static void isBtnCanClick(boolean canClick, View... views) {
        for (View view : views) {
            isBtnCanClick(view, canClick);
        }
    }

    /**
     * Sets one visibility (View.VISIBLE, INVISIBLE or GONE) on every view.
     */
    public static void viewsGone(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Lets the views take focus on touch, or takes it away and clears it.
     */
    public static void isEtHasFocus(boolean hasFocus, View... views) {
        for (View view : views) {
            view.setFocusable(hasFocus);
            view.setFocusableInTouchMode(hasFocus);
            if (!hasFocus) {
                view.clearFocus();
            }
        }
    }

    /**
     * True when every field has text other than blanks.
     */
    public static boolean isFilled(TextView... fields) {
        for (TextView field : fields) {
            if (field.getText() == null || field.getText().toString().trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clears the white background of the bottom sheet that holds view, so the view's own rounded
     * background shows.
     */
    public static void setBottomSheetDialogBgColor(Context context, View view) {
        if (view.getParent() instanceof View) {
            ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}

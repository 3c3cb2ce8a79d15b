/*
 * Every public form first turns a resource id into text. It then passes the text, a duration and a
 * centre flag to show, which is the one place that checks the input and builds the toast.
 */
package com.nortalix.lib_base.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.nortalix.lib_base.R;

/**
 * Toasts, by string resource or text. The forms without a context use the application context.
 * Empty texts are not shown.
 */
public class ToastUtil {

    /**
     * The resource is read here, before show runs its checks.
     */
    public static void showShort(int resId) {
        show(BaseAppUtils.getContext(), BaseAppUtils.getContext().getString(resId), Toast.LENGTH_SHORT, false);
    }

    public static void showShort(CharSequence text) {
        show(BaseAppUtils.getContext(), text, Toast.LENGTH_SHORT, false);
    }

    public static void showLong(int resId) {
        show(BaseAppUtils.getContext(), BaseAppUtils.getContext().getString(resId), Toast.LENGTH_LONG, false);
    }

    public static void showLong(CharSequence text) {
        show(BaseAppUtils.getContext(), text, Toast.LENGTH_LONG, false);
    }

    public static void showTextToast(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT, false);
    }

    public static void showTextToast(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT, false);
    }

    public static void showToastCenter(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT, true);
    }

    /**
     * A notice in the middle of the screen.
     */
    public static void showNotic(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT, true);
    }

    public static void showNotic(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT, true);
    }

    /**
     * Tells the user that the function is not available yet.
     */
    public static void notOpen(Context context) {
        show(context, context.getString(R.string.function_not_open), Toast.LENGTH_SHORT, false);
    }

    private static void show(Context context, CharSequence text, int duration, boolean center) {
        // A null context, null text or empty text ends here without a toast, for example when a
        // resource's string is empty.
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        // The toast is always built on the application context, whichever context the caller
        // passed.
        Toast toast = Toast.makeText(context.getApplicationContext(), text, duration);
        // Only the centre forms pass true; the others keep the system's default toast position.
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}

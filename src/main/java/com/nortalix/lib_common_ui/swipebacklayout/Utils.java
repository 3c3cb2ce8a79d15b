package com.nortalix.lib_common_ui.swipebacklayout;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import com.nortalix.lib_base.util.BaseAppUtils;

import java.lang.reflect.Method;

/**
 * Static reflection helpers; the private constructor keeps the class from being instantiated.
 */
public class Utils {

    private Utils() {
    }

    /**
     * Convert a translucent themed Activity
     * {@link android.R.attr#windowIsTranslucent} to a fullscreen opaque
     * Activity by reflectively calling the hidden
     * {@code Activity.convertFromTranslucent()}.
     * <p>
     * Any failure is reported and otherwise ignored.
     * </p>
     */
    public static void convertActivityFromTranslucent(Activity activity) {
        try {
            // The hidden method has to be looked up reflectively. Any lookup or access failure
            // ends in the catch below, and nothing is rethrown.
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable t) {
            BaseAppUtils.sentryMessage(t);
        }
    }

    /**
     * Convert a translucent themed Activity
     * {@link android.R.attr#windowIsTranslucent} back from opaque to
     * translucent following a call to
     * {@link #convertActivityFromTranslucent(Activity)}, by reflectively
     * calling the hidden {@code Activity.convertToTranslucent} with a null
     * listener.
     * <p>
     * Any failure is reported and otherwise ignored.
     * </p>
     */
    @SuppressWarnings("unchecked")
    public static void convertActivityToTranslucent(Activity activity) {
        try {
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            // The hidden listener type is matched by a fragment of its name. If several nested
            // classes match, the last one wins.
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                method = Activity.class.getDeclaredMethod("convertToTranslucent",
                        translucentConversionListenerClazz, ActivityOptions.class);
            } else {
                method = Activity.class.getDeclaredMethod("convertToTranslucent",
                        translucentConversionListenerClazz);
            }
            method.setAccessible(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                method.invoke(activity, null, null);
            } else {
                // The null is wrapped in an array so it is passed as the single listener argument. A
                // bare null would be read as an empty argument list.
                method.invoke(activity, new Object[] {
                        null
                });
            }
        } catch (Throwable t) {
            BaseAppUtils.sentryMessage(t);
        }
    }

}

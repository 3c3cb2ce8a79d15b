/*
 * Converts dp to whole pixels using the display density.
 */
package com.nortalix.lib_base.util;

import android.content.Context;

public class DensityUtil {

    /**
     * Density-independent pixels to pixels, rounded.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

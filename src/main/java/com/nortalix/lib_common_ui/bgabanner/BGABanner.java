/*
 * A plain FrameLayout with only the code and XML constructors, adding no behaviour of its own.
 */
package com.nortalix.lib_common_ui.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The banner area of the "me" page.
 */
public class BGABanner extends FrameLayout {

    public BGABanner(Context context) {
        super(context);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

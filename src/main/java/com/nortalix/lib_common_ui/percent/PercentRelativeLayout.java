/*
 * A RelativeLayout with no behaviour of its own: each constructor passes its arguments to the
 * matching RelativeLayout constructor, so layout and measuring work as in RelativeLayout.
 */
package com.nortalix.lib_common_ui.percent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The relative layout that hosts the home screen's percent-sized tiles.
 */
public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

// Stand-in for NewbieGuide's RelativeGuide: a layout placed beside a highlight (Gravity LEFT/TOP/RIGHT/BOTTOM) at a padding.
package com.app.hubert.guide.model;

import android.view.View;

public class RelativeGuide {

    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** Called with the inflated layout before it is shown. */
    protected void onLayoutInflated(View view) {
    }

    void inflated(View view) {
        onLayoutInflated(view);
    }
}

// Stand-in for XPopup's LoadingPopupView: a spinner in the middle of the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {

    public LoadingPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        addView(new ProgressBar(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}

package com.nortalix.jvc.util.swipebacklayout;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.lib_common_ui.swipebacklayout.SwipeBackActivityBase;
import com.nortalix.lib_common_ui.swipebacklayout.SwipeBackLayout;
import com.nortalix.lib_common_ui.swipebacklayout.Utils;

/**
 * An activity whose content sits in a SwipeBackLayout, so that a drag from the tracked edge
 * slides the page away and finishes it.
 */
public class SwipeBackActivity extends AppCompatActivity implements SwipeBackActivityBase {

    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The content view is set by now, so the layout can take it over.
        mSwipeBackLayout.attachToActivity(this);
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackLayout.setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        Utils.convertActivityToTranslucent(this);
        mSwipeBackLayout.scrollToFinishActivity();
    }
}

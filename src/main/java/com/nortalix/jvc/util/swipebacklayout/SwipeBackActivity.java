package com.nortalix.jvc.util.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.nortalix.common.model.EventBean;
import com.nortalix.jvc.service.FloatingService;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_common_ui.swipebacklayout.SwipeBackActivityBase;
import com.nortalix.lib_common_ui.swipebacklayout.SwipeBackLayout;
import com.nortalix.lib_common_ui.swipebacklayout.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * An activity whose content sits in a SwipeBackLayout, so that a drag from the tracked edge
 * slides the page away and finishes it. onCreate sets the screen's getLayoutId() as content, binds
 * its ButterKnife fields, then calls initToolBar and initView.
 */
public class SwipeBackActivity extends AppCompatActivity implements SwipeBackActivityBase {

    private SwipeBackLayout mSwipeBackLayout;
    /** This screen, for the calls that take a Context. */
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppManager.getAppManager().addActivity(this);
        mSwipeBackLayout = new SwipeBackLayout(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initToolBar();
        initView();
    }

    /**
     * 页面布局 (each screen returns its own)
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * 状态栏、导航栏设置；默认不改
     */
    public void initToolBar() {
    }

    public void initView() {
    }

    /**
     * Whether the screen in front (the last one on the app's stack) is of this class.
     */
    public boolean isActivityShow(Class<?> cls) {
        Activity current = AppManager.getAppManager().currentActivity();
        return current != null && current.getClass() == cls;
    }

    /**
     * Whether the floating window's service is running.
     */
    public boolean isFloatingViewWork() {
        return BaseAppUtils.isServiceWork(this, FloatingService.class.getName());
    }

    /**
     * The app's EventBean events, on the main thread, while the screen exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean eventBean) {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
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

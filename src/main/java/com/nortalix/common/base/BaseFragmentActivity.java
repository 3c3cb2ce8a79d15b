package com.nortalix.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.common.model.EventBean;
import com.nortalix.lib_base.app.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens. onCreate sets getLayoutId() as the content view, then runs initToolBar and
 * initView; a screen that binds its layout (data binding) sets it again in initView. Every screen adds itself to AppManager's
 * stack, and is on the EventBus while it exists and gets the app's EventBean events on the main
 * thread through onEventMainThread.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    /**
     * This screen, for the calls that take a Context.
     */
    protected Context context;

    /**
     * Whether this screen is in front (between onResume and onPause).
     */
    protected boolean isForeground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppManager.getAppManager().addActivity(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(getLayoutId());
        initToolBar();
        initView();
    }

    /**
     * 页面布局
     */
    public abstract int getLayoutId();

    /**
     * 状态栏、导航栏设置；默认不改
     */
    public void initToolBar() {
    }

    public abstract void initView();

    /**
     * Whether the screen in front (the last one on the app's stack) is of this class.
     */
    public boolean isActivityShow(Class<?> cls) {
        Activity current = AppManager.getAppManager().currentActivity();
        return current != null && current.getClass() == cls;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean eventBean) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

package com.nortalix.lib_base.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of the app's open screens. Screens add themselves; a screen leaves the stack when it
 * is destroyed, whether it was finished here or elsewhere. The last one added is the current one.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> stack = new ArrayList<>();
    private boolean watching;

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (!watching) {
            watching = true;
            activity.getApplication().registerActivityLifecycleCallbacks(new DestroyWatcher());
        }
        if (!stack.contains(activity)) {
            stack.add(activity);
        }
    }

    /**
     * The screen added last; null when the stack is empty.
     */
    public synchronized Activity currentActivity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public synchronized int ActivityStackSize() {
        return stack.size();
    }

    /**
     * Finishes every open screen of these classes.
     */
    public synchronized void finishActivity(Class<?>... classes) {
        for (Activity activity : new ArrayList<>(stack)) {
            for (Class<?> cls : classes) {
                if (cls != null && activity.getClass().equals(cls)) {
                    finish(activity);
                }
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(stack)) {
            finish(activity);
        }
    }

    /**
     * Finishes every open screen but those of cls.
     */
    public synchronized void finishAllActivityExcept(Class<?> cls) {
        for (Activity activity : new ArrayList<>(stack)) {
            if (!activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    private void finish(Activity activity) {
        stack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    private class DestroyWatcher implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (AppManager.this) {
                stack.remove(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}

/*
 * Tracks whether the app is in the foreground by counting started activities minus stopped ones
 * over every activity it is registered for. On a 0→1 transition that is not caused by a
 * configuration change, it stores isTop_ as true and, if logged in, sends an online request with
 * the stored user_id. On a drop to zero, it stores isTop_ as false, sets goinRecordingView, and
 * records whether the stopping activity is changing configuration, so that the restart that
 * follows is not taken as a return to the foreground. startFloatingService stands apart: it checks
 * overlay permission, then starts FloatingService and FloatingActivity.
 */
package com.nortalix.jvc.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.nortalix.common.http.Api;
import com.nortalix.jvc.service.FloatingActivity;
import com.nortalix.jvc.service.FloatingService;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;

public class IsForeBackGroundActivityCallback implements Application.ActivityLifecycleCallbacks {
    /**
     * Written only when the count reaches zero and never reset here. While true, each 0→1
     * transition skips the foreground work.
     */
    boolean isChangingConfiguration;
    /**
     * On rotation, Android stops the old activity before starting the new one. The count drops to
     * 0 with the flag set true, then rises to 1 and is skipped.
     */
    private int foregroundActivities = 0;
    private boolean isbackGroudAcitvity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtil.i("-------APP--onActivityCreated " + activity.toString());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtil.i("-------APP--onActivityStarted  栈顶的activity======" + activity);
        foregroundActivities++;
        // Used only for the log line below. It is true when AppManager's current activity has the
        // same class as the activity being started.
        boolean isFloatingActOn = AppManager.getAppManager().ActivityStackSize() > 0 && AppManager.getAppManager().currentActivity().getClass().equals(activity.getClass());
        LogUtil.i("isFloatingActOn:" + isFloatingActOn);
        // For example, from the background with the flag false, the first start makes the count 1
        // and runs this block. A second activity starting raises the count to 2 and is ignored.
        if (foregroundActivities == 1 && !isChangingConfiguration) {
            LogUtil.i("-------APP应用切换到前台");
            //存入标识 APP在前台  false 是后台 true 前台
            SPUtil.put("isTop_", true);
            if (BaseAppUtils.checkLogin()) {
                Api api = new Api(activity);
                // If user_id was never stored, the default empty string is sent.
                api.reqOnlineAdd((String) SPUtil.get("user_id", ""));
            }

            isbackGroudAcitvity = false;
            //要关闭退到后台时开启的服务
            stopService(activity);
        }
    }

    /**
     * The body is empty, so both callers get no effect from it.
     */
    private void stopService(Activity activity) {
        // 当前无需停止任何服务
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.i("-------APP--onActivityResumed " + activity.toString());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtil.i("-------APP--onActivityPaused " + activity.toString());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtil.i("-------APP--onActivityStopped " + activity.toString());
        foregroundActivities--;
        if (foregroundActivities == 0) {
            LogUtil.i("-------APP应用切换到后台");
            //存入标识 APP在后台  false 是后台 true 前台
            SPUtil.put("isTop_", false);
            // Set true on every move to the background; nothing in this class sets it back.
            SPUtil.put("goinRecordingView",true);
            //记录进入后台时是否因配置变化（如横竖屏切换）引起
            isChangingConfiguration = activity.isChangingConfigurations();
            // These casts need record_state and transcribe_type to be stored as Integer values.
            LogUtil.i("-------APP  recordState:" + (int) SPUtil.get("record_state", 0) + ";transcribeType:" + (int) SPUtil.get("transcribe_type", 0));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        LogUtil.i("-------APP--onActivitySaveInstanceState " + activity.toString());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtil.i("-------APP--onActivityDestroyed " + activity.toString());
    }

    public void startFloatingService(Activity activity) {
        if (!Settings.canDrawOverlays(activity)) {
            ToastUtil.showTextToast(activity, "当前无权限，请授权");
            // Request code 0 returns the result to the activity's onActivityResult. The service is
            // not started in this branch, so the call must be made again once permission is
            // granted.
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())), 0);
        } else {
            stopService(activity);
            activity.startService(new Intent(activity, FloatingService.class));
            // The window's screen of the app, which the service finishes with the window: it sends the user to the home screen.
            activity.startActivity(new Intent(activity, FloatingActivity.class));
        }
    }
}

/*
 * Static helpers that run on the caller's thread and share one piece of state, the Application
 * stored by init. getContext, the version getters and isWifiConnect read that field, so init has
 * to run before them; the other helpers work only from the Context passed in. Each launcher taking
 * a plain Context adds FLAG_ACTIVITY_NEW_TASK unless that context is an Activity, and goToDesktop
 * always adds it. The web launchers all go through the Bundle overload of startActivity, and each
 * sentryMessage overload logs through LogUtil before reporting.
 */
package com.nortalix.lib_base.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import java.util.List;

import io.sentry.Sentry;
import io.sentry.SentryLevel;

/**
 * App-wide helpers: the application context (set once by init), activity starts, version info,
 * connectivity checks and error reports to Sentry.
 */
public class BaseAppUtils {
    /**
     * Null until init runs: getContext then returns null, while getVersionName, getVersionCode and
     * isWifiConnect throw NullPointerException on it. A second init call replaces the stored
     * value.
     */
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Context getContext() {
        return app;
    }

    /**
     * True when the user id and token of a session are stored.
     */
    public static boolean checkLogin() {
        // Both values default to "" when absent, and isStringEmpty also treats the text "null" as
        // empty, so a stored "null" token counts as logged out.
        return !BaseStringUtil.isStringEmpty((String) SPUtil.get(SPUtil.TOKEN, ""))
                && !BaseStringUtil.isStringEmpty((String) SPUtil.get(SPUtil.USER_ID, ""));
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle is allowed and leaves the intent without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-Activity context such as the Application or a Service
        // without FLAG_ACTIVITY_NEW_TASK makes the framework throw, while an Activity context
        // opens the screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The result arrives in the given activity's onActivityResult under requestCode.
     */
    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        startActivityForResult(activity, cls, null, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the web screen cls on url. The extras are "url", and where given "title" or the flag
     * "showTitle".
     */
    public static void startActivityForWeb(Context context, String url, Class<?> cls) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        startActivity(context, cls, bundle);
    }

    public static void startActivityForWeb(Context context, String url, String title, Class<?> cls) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        startActivity(context, cls, bundle);
    }

    /**
     * The keys are plain strings that the target screen must read under the same names, so
     * renaming one here breaks that screen without any error.
     */
    public static void startActivityForWeb(Context context, String url, boolean showTitle, Class<?> cls) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("showTitle", showTitle);
        startActivity(context, cls, bundle);
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        // A failed lookup and a null versionName both give "", so callers can concatenate the
        // result without a null check.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        // 0 when the package lookup fails.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo() {
        try {
            // Flags 0 asks for no extra package data. NameNotFoundException is the only case
            // handled, and it yields null for both getters above.
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The system page of this app's settings, where permissions are granted.
     */
    public static void openSettingView(Context context) {
        // Uri.fromParts builds "package:" followed by this app's package name, which makes the
        // details screen open this app's page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void jump2OpenBT(Context context) {
        // Shows the system prompt to turn Bluetooth on. Because it is started with startActivity,
        // the user's answer is not returned to the caller.
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void jump2OpenWifi(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Sends the app to the background by showing the home screen.
     */
    public static void goToDesktop(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Always a new task, because the home screen belongs to another app and this also lets a
        // non-Activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * True when the adapter is on and a headset or A2DP device is connected.
     */
    public static boolean isBleConnect(BluetoothAdapter adapter) {
        // A null or disabled adapter gives false without querying any profile.
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        }
        // Only the HEADSET and A2DP profiles are queried, so a device linked over neither of them
        // reads as not connected.
        return adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
                || adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED;
    }

    public static boolean isWifiConnect() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both give false. The type check makes mobile data
        // or Ethernet read as false even when the device is online.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isServiceWork(Context context, String serviceName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Lists at most 100 running services. serviceName must be the fully qualified class name,
        // because that is what getClassName returns.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(100);
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * False for a null context and for an activity that is finishing or destroyed.
     */
    public static boolean isContextExisted(Context context) {
        if (context == null) {
            return false;
        }
        // Non-Activity contexts such as the Application have no finishing state to check and
        // always count as existing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager is reported as unlocked.
        return km != null && km.isKeyguardLocked();
    }

    public static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list and a package with no matching process both mean the app is not in
        // the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named after the package is checked, and only IMPORTANCE_FOREGROUND
            // counts, so IMPORTANCE_VISIBLE and lower give false.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static void sentryMessage(Throwable e) {
        // String.valueOf turns a null throwable into the text "null" instead of throwing here.
        LogUtil.e("sentry", String.valueOf(e));
        Sentry.captureException(e);
    }

    public static void sentryMessage(Throwable e, String message) {
        LogUtil.e("sentry", message + ": " + e);
        // The scope callback attaches the message as the extra "message" to this one capture only.
        Sentry.captureException(e, scope -> scope.setExtra("message", message));
    }

    public static void sentryMessage(String message, SentryLevel level) {
        LogUtil.e("sentry", message);
        // Reports text without an exception at the given level. Every overload also logs at error
        // level under the tag "sentry", whatever the Sentry level is.
        Sentry.captureMessage(message, level);
    }
}

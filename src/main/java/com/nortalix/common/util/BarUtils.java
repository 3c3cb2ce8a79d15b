/*
 * Applies status bar and navigation bar colours, font darkness and visibility to whichever
 * activity is currently on top. Each colour overload fills in defaults and delegates to the
 * four-argument setStatusAndNavBarColor. The colour methods catch any exception, print it and
 * report it through BaseAppUtils.sentryMessage; setAllVisibility has no such guard. When there is
 * no top activity, nothing is changed.
 */
package com.nortalix.common.util;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.lib_base.util.BaseAppUtils;

public class BarUtils {

    /**
     * Defaults: no fitsSystemWindows and dark status-bar font.
     */
    public static void setStatusAndNavBarColor(int sysBarColor, int navBarColor) {
        setStatusAndNavBarColor(sysBarColor, navBarColor, false, true);
    }

    public static void setStatusAndNavBarColorWithFit(int sysBarColor, int navBarColor, boolean isFit) {
        setStatusAndNavBarColor(sysBarColor, navBarColor, isFit, true);
    }

    /**
     * @param sysBarColor
     * @param navBarColor
     * @param isDarkFont  状态栏darkFont属性，false时，白色状态栏，状态栏字体颜色为white
     */
    public static void setStatusAndNavBarColorWithDark(int sysBarColor, int navBarColor, boolean isDarkFont) {
        setStatusAndNavBarColor(sysBarColor, navBarColor, false, isDarkFont);
    }

    /**
     * Builds one ImmersionBar configuration with dark navigation icons and keyboard handling
     * enabled, then applies it with init().
     */
    public static void setStatusAndNavBarColor(int sysBarColor, int navBarColor, boolean isFit, boolean isDarkFont) {
        try {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null) {
                ImmersionBar.with(activity)
                        .fitsSystemWindows(isFit)
                        .statusBarColor(sysBarColor)
                        .statusBarDarkFont(isDarkFont, 0.1f)    // 此属性生效的前提是 statusBarColor 的颜色设置成白色，隐藏状态栏后无效
                        .navigationBarColor(navBarColor)  //导航栏颜色，不写默认黑色
                        .navigationBarDarkIcon(true) // 导航栏图标是深色，false为浅色
                        .keyboardEnable(true)
                        .init();
            }
        } catch (Exception exception) {
            // Failures are reported rather than thrown, so a styling error does not reach the
            // caller.
            exception.printStackTrace();
            BaseAppUtils.sentryMessage(exception);
        }

    }

    /**
     * Changes only the status-bar font and navigation colour, and leaves the other ImmersionBar
     * settings at their defaults.
     */
    public static void setNavBarColor(int navBarColor, boolean isDarkFont) {
        try {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null)
                ImmersionBar.with(activity)
                        .statusBarDarkFont(isDarkFont, 0.1f)    // 此属性生效的前提是 statusBarColor 的颜色设置成白色，隐藏状态栏后无效
                        .navigationBarColor(navBarColor)  //导航栏颜色，不写默认黑色
                        .init();
        } catch (Exception exception) {
            exception.printStackTrace();
            BaseAppUtils.sentryMessage(exception);
        }
    }

    /**
     * show status and navigation bar
     *
     * @param visibility
     */
    public static void setAllVisibility(boolean visibility) {
        // Shows or hides both bars together on the top activity.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) return;
        com.blankj.utilcode.util.BarUtils.setStatusBarVisibility(activity, visibility);
        com.blankj.utilcode.util.BarUtils.setNavBarVisibility(activity, visibility);
    }
}

package com.nortalix.lib_base.router;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter 封装工具类
 */
public class ARouterUtils {
    /**
     * 全功能的跳转页面
     *
     * @param activity        上下文
     * @param path            跳转地址
     * @param intentFlag      Intent 的一些 flag
     * @param bundle          传给目标页面的值
     * @param requestCode     请求码
     * @param navigationBack  跳转回调接口
     */
    public static void startWithActivity(Activity activity, String path, int intentFlag, Bundle bundle, int requestCode, NavigationCallback navigationBack) {
        // withFlags replaces the Intent flags rather than adding to them. Only a requestCode of 0
        // or more starts the page for a result.
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .withFlags(intentFlag)
                .navigation(activity, requestCode, navigationBack);
    }

    /**
     * 能有回调确认是否成功跳转页面的跳转
     *
     * @param activity        上下文
     * @param path            跳转地址
     * @param bundle          传给目标页面的值
     * @param requestCode     请求码
     * @param navigationBack  跳转回调接口
     */
    public static void startWithActivity(Activity activity, String path, Bundle bundle, int requestCode, NavigationCallback navigationBack) {
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .navigation(activity, requestCode, navigationBack);
    }

    /**
     * 能带返回码的页面跳转
     *
     * @param activity    上下文
     * @param path        跳转地址
     * @param bundle      传给目标页面的值
     * @param requestCode 请求码
     */
    public static void startWithActivity(Activity activity, String path, Bundle bundle, int requestCode) {
        // The default callback only logs, so a missing or intercepted route is not reported back
        // to the caller.
        startWithActivity(activity, path, bundle, requestCode, new NavigationCallbackImpl());
    }

    /**
     * 不携带任何参数的页面跳转(除了请求码没有任何跳转需要携带值的页面跳转)
     *
     * @param activity    上下文
     * @param path        跳转地址
     * @param requestCode 请求码
     */
    public static void startWithActivity(Activity activity, String path, int requestCode) {
        startWithActivity(activity, path, null, requestCode);
    }

    /**
     * 传递参数的页面跳转
     *
     * @param activity 上下文
     * @param path     跳转地址
     * @param bundle   传给目标页面的值
     */
    public static void startWithActivity(Activity activity, String path, Bundle bundle) {
        // -1 asks ARouter for a plain start, so no result comes back in onActivityResult.
        startWithActivity(activity, path, bundle, -1);
    }

    /**
     * 常规的跳转方式
     *
     * @param activity 上下文
     * @param path     跳转地址
     */
    public static void startWithActivity(Activity activity, String path) {
        // Same as above, with no extras and no result expected.
        startWithActivity(activity, path, null, -1);
    }

    /**
     * 适配比较多场景的跳转方式、需要自定义 Intent flag
     *
     * @param context         上下文
     * @param path            跳转地址
     * @param intentFlag      Intent 的一些 flag
     * @param bundle          传给目标页面的值
     * @param navigationBack  跳转回调接口
     */
    public static void startWithContext(Context context, String path, int intentFlag, Bundle bundle, NavigationCallback navigationBack) {
        // From a non-Activity context Android requires FLAG_ACTIVITY_NEW_TASK to start an
        // activity, so intentFlag must include it in that case.
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .withFlags(intentFlag)
                .navigation(context, navigationBack);
    }

    /**
     * 适配多个场景的跳转方式、有返回结果、不需要自定义 Intent Flag
     *
     * @param context         上下文
     * @param path            跳转地址
     * @param bundle          传给目标页面的值
     * @param navigationBack  跳转回调接口
     */
    public static void startWithContext(Context context, String path, Bundle bundle, NavigationCallback navigationBack) {
        // There is no requestCode here, so the target page cannot return a result to the caller.
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .navigation(context, navigationBack);
    }

    /**
     * 适配多个场景的跳转方式、有参数传递
     *
     * @param context         上下文
     * @param path            跳转地址
     * @param bundle          传给目标页面的值
     */
    public static void startWithContext(Context context, String path, Bundle bundle) {
        startWithContext(context, path, bundle, new NavigationCallbackImpl());
    }

    /**
     * 常规的页面跳转方式
     *
     * @param context         上下文
     * @param path            跳转地址
     */
    public static void startWithContext(Context context, String path) {
        startWithContext(context, path, null);
    }

    /**
     * 获取一个服务的实例
     *
     * @param clazz  服务的 class 类型
     * @param <T>    任意类型
     * @return       实例对象
     */
    public static <T> T startService(Class<? extends T> clazz) {
        // The service is looked up by type rather than by path.
        return ARouter.getInstance().navigation(clazz);
    }

    /**
     * 查找 Fragment 实例对象
     *
     * @param path 实例目标路由地址
     * @return     Fragment 实例对象
     */
    public static Fragment findFragment(String path) {
        // The cast needs the route to create an androidx Fragment. Any other object type throws
        // ClassCastException, while a null result passes through.
        return (Fragment) ARouter.getInstance()
                .build(path)
                .navigation();
    }

    /**
     * 查找 Fragment 实例并传递参数
     *
     * @param path   实例目标路由地址
     * @param bundle 传给目标页面的值
     * @return       Fragment 实例对象
     */
    public static Fragment findFragment(String path, Bundle bundle) {
        // The bundle reaches the created fragment as its arguments.
        return (Fragment) ARouter.getInstance()
                .build(path)
                .with(bundle)
                .navigation();
    }

    /**
     * ARouter 写的路由表中提前判断是否存在一个 Class 实例对象
     *
     * @param path  实例地址
     * @return      判断结果
     */
    public static Class<?> getClass(String path) {
        // build 了一个明信片思想的对象
        Postcard postcard = ARouter.getInstance()
                .build(path);
        // 完善这个明信片包裹
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            return null;
        }
        // 返回这个明信片中的 Class 对象
        return postcard.getDestination();
    }
}

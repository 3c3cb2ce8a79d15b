/*
 * Application entry point that, in onCreate, stores itself as a static instance and then sets up
 * shared services in a fixed order. The order is push and WeChat pay, language, the Retrofit
 * ApiService handed to BaseUtil, the starting network state, routing, a global RxJava error
 * handler, foreground/background tracking and the AndroidKTX HTTP base URL. The greenDAO session
 * for the local file database is opened separately, on the first call to getDaoSession.
 */
package com.nortalix.common.base;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParseException;
import com.nortalix.architecture.BaseApplication;
import com.nortalix.common.db.DaoMaster;
import com.nortalix.common.db.DaoSession;
import com.nortalix.common.jpush.AivoxPush;
import com.nortalix.common.pay.PayHelper;
import com.nortalix.common.http.ApiService;
import com.nortalix.common.receive.NetworkReceiver;
import com.nortalix.common.util.BaseUtil;
import com.nortalix.common.util.StringUtil;
import com.nortalix.jvc.util.IsForeBackGroundActivityCallback;
import com.nortalix.common.http.RetrofitServiceManager;
import com.nortalix.lib_base.language.MultiLanguageUtil;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.NetUtil;
import com.lxj.androidktx.AndroidKTX;
import com.lxj.androidktx.okhttp.OkExt;

import io.reactivex.plugins.RxJavaPlugins;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class AppApplication extends BaseApplication  {

    private static final String DB_NAME = "aivox_local_file.db";

    /**
     * Set in onCreate before any init step runs, so getIns returns null and initSDK passes null if
     * either is reached before onCreate.
     */
    private static AppApplication ins;

    /**
     * Created once by getDaoSession and then reused for the life of the process.
     */
    private DaoSession daoSession;

    public static AppApplication getIns() {
        return ins;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initSDK, which hands the static instance rather than this to the push
        // and pay helpers.
        ins = this;
        LogUtil.i("AppApplication_onCreate");

        BaseAppUtils.init( this );

        initSDK();
        //语言
        initLanguage();
        initRetrofit();
        //网络变化接收器
        initNetwork();
        initARouter();
        //未捕获异常
        initErrorListener();

        registerActivityLifecycleCallbacks(new IsForeBackGroundActivityCallback());
        AndroidKTX.INSTANCE.init(this,false,"AndroidKTX","jvc");
        // AndroidKTX's http helpers (FeedbackVM, RechargeVM) resolve their paths against the app's server.
        OkExt.INSTANCE.setGlobalBaseUrl(StringUtil.getHttpUrl());

    }

    private void initARouter() {
        ARouter.init(this);
    }

    /**
     * Seeds the receiver's oldState so its first broadcast is compared against the real starting
     * state. Mobile is checked before wifi, and a connection that is neither maps to NET_NONE.
     */
    private void initNetwork() {
        // 0: no network, 1: mobile network, 2: wifi
        NetworkReceiver.getInstance().oldState = NetUtil.isNetworkConnected() ?
                (NetUtil.is3G() ? NetworkReceiver.NET_MOBILE :
                        (NetUtil.isWifi() ? NetworkReceiver.NET_WIFI : NetworkReceiver.NET_NONE)) : NetworkReceiver.NET_NONE;
    }

    private void initErrorListener() {
        // Installed as RxJava's global handler, so errors that cannot reach a subscriber are
        // logged here instead of going to the thread's uncaught-exception handler. A
        // SocketTimeoutException is not a SocketException, so it falls to the timeout branch.
        RxJavaPlugins.setErrorHandler( e -> {

            LogUtil.i("RxJava_e:" + e.toString() + "\n" + e.getLocalizedMessage());
            //连接断开
            if (e instanceof SocketException){
                LogUtil.i("网络异常");
                BaseAppUtils.sentryMessage( e,"网络异常" );
            }else if (e instanceof TimeoutException || e instanceof SocketTimeoutException){
                LogUtil.i("请求超时");
                BaseAppUtils.sentryMessage( e,"请求超时" );
            }else if (e instanceof JsonParseException){
                LogUtil.i("数据解析失败");
                BaseAppUtils.sentryMessage( e,"数据解析失败" );
            }else {
                //无网络
                if (!NetUtil.isConnected(ins)){
                    LogUtil.i("网络连接断开");
                }else {
                    LogUtil.i("其他网络异常");
                    BaseAppUtils.sentryMessage( e,"其他网络异常" );
                }

            }
        } );
    }

    /**
     * Kept statically and also handed to BaseUtil, so both paths reach the same Retrofit proxy.
     */
    private static ApiService apiService;
    public void initRetrofit() {
        apiService = RetrofitServiceManager.getInstance().create(ApiService.class);
        BaseUtil.setApiService(apiService);
    }


    private void initLanguage() {
        //初始化多语言
        MultiLanguageUtil.init(this);
    }

    /**
     * 用户同意隐私政策后初始化第三方 SDK（推送、微信支付）
     */
    public static void initSDK() {
        AivoxPush.getInstance().init(ins);
        PayHelper.getInstance().initWx(ins);
    }

    /**
     * The greenDAO session over the local file database, opened on first use.
     */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            // Opens the database file named by DB_NAME through an anonymous OpenHelper with no
            // overrides. getWritableDb creates the file if it does not exist yet.
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, DB_NAME) {};
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

}

/*
 * A portrait launch screen that logs deep-link parameters and then, on each resume, reads the
 * stored token and after 500 ms routes to the main activity. When the user is logged in and the
 * stored expiry has passed, it refreshes the token first and routes only after that request ends.
 */
package com.nortalix.jvc.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.nortalix.common.http.Api;
import com.nortalix.common.http.ApiService;
import com.nortalix.common.http.RetrofitServiceManager;
import com.nortalix.common.util.BaseUtil;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.MainAction;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ScreenUtil;

@Route(path = MainAction.FIRST)
public class FirstActivity extends FragmentActivity {
    /**
     * Recomputed in login() on every resume and read by the delayed check in initLaunchLogo.
     */
    boolean isLogin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i("FirstAct--onCreate");

        // Setting the orientation can throw; the error is reported and the screen carries on.
        try{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){
            BaseAppUtils.sentryMessage(e);

        }

        setContentView(R.layout.activity_first);
        ScreenUtil.getDisplayMetrics(FirstActivity.this);


        //处理事件数据
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            LogUtil.i("first_action:"+action);
            // Only a VIEW intent with data is inspected, and its id and name parameters are only
            // logged.
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = intent.getData();
                if (uri != null) {
                    String id = uri.getQueryParameter("id");
                    String name = uri.getQueryParameter("name");
                    LogUtil.i("first_id="+id+";name="+name);
                }
            }
        }

    }

    private void initLaunchLogo() {

        // Posted 500 ms after every resume. If the window has no focus then, the check is posted
        // again while the screen stays resumed.
        new Handler().postDelayed(() -> {
            if (hasWindowFocus()) {
                if(isLogin){
                    Long tokenExpire = (Long) SPUtil.get("token_expire",0L);
                    //校验Token是否过期，过期则刷新Token
                    if(System.currentTimeMillis() > tokenExpire && tokenExpire != 0L){
                        // doFinally runs after either the success or the error callback, so the
                        // screen finishes and routes whether or not the refresh works.
                        new Api(this).refreshToken()
                            .doFinally(()->{
                                finish();
                                ARouterUtils.startWithActivity(this,"/app/MainActivity");
                            })
                            .subscribe(
                            refreshBean -> {
                                // The new token values are stored first, and then the API service
                                // is rebuilt.
                                SPUtil.put("token",refreshBean.getNewToken());
                                SPUtil.put("token_expire",refreshBean.getNewTokenExpire());
                                SPUtil.put("refresh_token",refreshBean.getNewRefreshToken());
                                BaseUtil.setApiService(new RetrofitServiceManager().create(ApiService.class));
                            },error -> {
                                    // The stored tokens are cleared only when the last error code
                                    // means both token and refresh token expired; other failures
                                    // keep them.
                                    if(BaseDataHandle.getIns().getNewCode().equals(Constant.ErrorCode.TOKEN_AND_REFRESH_TOKEN_EXPIRE.code)){
                                        SPUtil.put("token","");
                                        SPUtil.put("token_expire","");
                                        SPUtil.put("refresh_token","");
                                        BaseUtil.setApiService(new RetrofitServiceManager().create(ApiService.class));
                                    }
                            });

                    }else {
                        finish();
                        ARouterUtils.startWithActivity(this,"/app/MainActivity");
                    }

                }else {
                    finish();
                    ARouterUtils.startWithActivity(this,"/app/MainActivity");
                }
            } else if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                initLaunchLogo();
            }
        }, 500);

    }

    @Override
    protected void onResume() {
        // isLogin is set before the delayed check is posted, and this runs before super.onResume.
        login();
        super.onResume();
    }

    //自动登录
    private void login() {
        String token = (String) SPUtil.get("token","");
        // Logged in means a non-empty stored token.
        isLogin = !BaseStringUtil.isStringEmpty(token);

        initLaunchLogo();

    }

}

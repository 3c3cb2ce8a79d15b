/*
 * Handles the response code and message that BaseDataHandle holds, shows the service-error dialog,
 * and logs the user out. checkCode reads the shared code, and a 401 goes to showToLogout, whose
 * dialog confirm calls logout unless the caller is already the login screen. logout stops the
 * socket service, removes the push alias, clears preferences, builds a new ApiService, finishes
 * every activity in AppManager and opens the login route.
 */
package com.nortalix.jvc.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.nortalix.jvc.R;
import com.nortalix.common.http.ApiService;
import com.nortalix.common.socket.WebSocketManager;
import com.nortalix.common.util.BaseUtil;
import com.nortalix.common.http.RetrofitServiceManager;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;

public class AppUtils {

    /**
     * 判断接口返回码是否是正常的
     *
     * @return 401 时提示重新登录并返回 false，否则提示服务器消息（如有）并返回 true
     */
    public static boolean checkCode(Context context) {
        // Code and message come from the BaseDataHandle singleton rather than a parameter, so the
        // result depends on what was stored there before this call.
        int code = BaseDataHandle.getIns().getCode();
        LogUtil.i("code:" + code);
        if (code == 401) {
            showToLogout(context, R.string.login_time_out);
            return false;
        }
        // Every non-401 code returns true, including other error codes. For example, code 500 with
        // message "x" shows a toast of "x" and still returns true.
        if (!BaseStringUtil.isStringEmpty(BaseDataHandle.getIns().getMsg())) {
            ToastUtil.showNotic(context, BaseDataHandle.getIns().getMsg());
        }
        return true;
    }

    /**
     * Reports the throwable with a parse-failure label. Of the two button handlers, one does
     * nothing and the other calls responseErrorCallback, which must not be null by the time that
     * button is pressed.
     */
    public static void show(Context context, Throwable throwable, final ResponseErrorCallback responseErrorCallback) {
        BaseAppUtils.sentryMessage(throwable,"数据解析失败");
        LogUtil.e(throwable.toString());
        DialogUtils.showMsg(context, R.string.reminder, R.string.service_error, (context1, builder, dialog, which, id, editText) -> {
        }, (context1, builder, dialog, which, id, editText) -> responseErrorCallback.callback(), true, true, R.string.cancel, R.string.wifi_connect_bt_search_fail_retry);
    }

    public static void showToLogout(Context context, Object notic) {
        DialogUtils.showMsg(context, R.string.reminder, notic, (context1, builder, dialog, which, id, editText) -> {
            // Exact class comparison: on the login activity itself, confirming only dismisses the
            // dialog instead of tearing down and reopening the same screen.
            if (context.getClass() != ARouterUtils.getClass("/account/LoginByCodeActivity")) {
                logout(context);
            }
        }, false, false);
    }

    public static void logout(Context context) {
        //退出登录时停止服务
        WebSocketManager.stopService(context);
        //退出登录时删除推送别名
        JPushInterface.deleteAlias(context, 1);

        // Clearing preferences drops the stored login state. The fresh ApiService keeps the next
        // session from reusing the previous client instance.
        SPUtil.clear();
        BaseUtil.setApiService(new RetrofitServiceManager().create(ApiService.class));
        // All activities are finished before the login route starts, so the login screen is left
        // alone on the stack.
        AppManager.getAppManager().finishAllActivity();
        ARouterUtils.startWithContext(context, "/account/LoginByCodeActivity");
    }


    public interface ResponseErrorCallback {
        void callback();
    }
}

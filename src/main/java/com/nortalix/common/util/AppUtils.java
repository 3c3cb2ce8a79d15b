/*
 * Shared app-level helpers for server error codes, transcription upload checks, error and logout
 * dialogs, the logout sequence and the auto-sync prompt. checkCode reads the latest response code
 * and message from BaseDataHandle; login-related codes lead to showToLogout, whose confirm button
 * runs logout. logout signs out of Google, clears push aliases and local preferences, and stops
 * the socket. It then swaps in a new ApiService through BaseUtil and restarts at the login screen.
 * fileTransTimeCheck reads the remaining transcription quota from SPUtil, and its dialogs can
 * route to the purchase page through jumpToPurchase.
 */
package com.nortalix.common.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.nortalix.common.R;
import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.common.http.ApiService;
import com.nortalix.common.http.RetrofitServiceManager;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.FolderListBean;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.socket.WebSocketManager;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 通用app工具类
 */
public class AppUtils {
    /**
     * Run when the user presses the retry button in the dialogs built by show.
     */
    public interface ResponseErrorCallback {
        void callback();
    }

    /**
     * Run when the user presses the cancel button in the four-argument show overload.
     */
    public interface ResponseCancelCallback {
        void cancelCallback();
    }

    /**
     * 检查Code值，True为不允许继续操作
     *
     * @param context
     */
    public static boolean checkCode(Context context) {
        // Reads the latest code kept in BaseDataHandle, so it must be called after a response has
        // stored one; a null code would throw on equals.
        String code = BaseDataHandle.getIns().getNewCode();
        LogUtil.i("code:" + code);
        // Any of these five session or token codes counts as logged out.
        if (code.equals(Constant.ErrorCode.UN_LOGIN.getCode()) || code.equals(Constant.ErrorCode.TICKET_INVALID.getCode())
                || code.equals(Constant.ErrorCode.JWT_SIGNATURE_ERROR.getCode() )|| code.equals(Constant.ErrorCode.JWT_EXPIRE_ERROR.code)
                || code.equals(Constant.ErrorCode.TOKEN_AND_REFRESH_TOKEN_EXPIRE.getCode())) {
            //未登录
            showToLogout(context, R.string.login_time_out);
            // The logged-out path returns false after the prompt; every other code reaches the
            // final return true.
            return false;
        }
        // When the server sent a message, a wrong verification code gets only a short toast and
        // any other code gets a dialog.
        if (!BaseStringUtil.isStringEmpty(BaseDataHandle.getIns().getMsg())) {
            if (BaseDataHandle.getIns().getNewCode().equals(Constant.ErrorCode.WRONG_VERIFY_CODE.getCode())) {
                ToastUtil.showShort(BaseDataHandle.getIns().getMsg());
            } else {
                // The dialog text comes from Constant's message for the code when one exists, and
                // otherwise from the server message.
                DialogUtils.showDialogWithBtnIds(context, R.string.reminder, BaseStringUtil.isStringEmpty(Constant.getCodeMsg(code)) ? BaseDataHandle.getIns().getMsg() : Constant.getCodeMsg(code),
                        null, null, false, false, R.string.sure, R.string.sure);
            }
        } else {
            DialogUtils.showDialogWithBtnIds(context, R.string.reminder, BaseStringUtil.isStringEmpty(Constant.getCodeMsg(code)) ? BaseDataHandle.getIns().getMsg() : Constant.getCodeMsg(code),
                    null, null, false, false, R.string.sure, R.string.sure);
        }
        return true;
    }

    /**
     * 根据type构建FolderListBean
     *
     * @param newFolderType
     * @return
     */
    public static FolderListBean parseFolderByEnum(MyEnum.NEW_FOLDER_TYPE newFolderType) {
        // Colour is always the empty string; name and id come from the enum constant.
        FolderListBean folderListBean = new FolderListBean();
        folderListBean.setName(newFolderType.title);
        folderListBean.setColour("");
        folderListBean.setId(newFolderType.id);
        return folderListBean;
    }

    /**
     * 根据文件大小和时长判断是否可以上传该文件 true允许上传
     *
     * @param audioInfo
     * @return
     */
    public static boolean fileTransTimeCheck(Activity activity, AudioInfo audioInfo, boolean isVip) {
        // A null info or null inner audio info skips every check and the upload is allowed.
        if (null != audioInfo && null != audioInfo.getAudioInfo()) {
            // The duration is divided by 1000 and compared in seconds: 5 h is 18000 s for
            // everyone, and 3 h is 10800 s for non-VIP users. A 4-hour file (14400 s) passes the
            // first check but fails the second for a free user.
            if (audioInfo.getAudioInfo().getAudioTimeDuration() / 1000 > 5 * 60 * 60) {
                ToastUtil.showLong(R.string.tips_file_trans_length_too_long_vip);
                return false;
            }

            if (audioInfo.getAudioInfo().getAudioTimeDuration() / 1000 > 3 * 60 * 60 && !isVip) {
                ToastUtil.showLong(R.string.tips_file_trans_length_too_long_free);
                return false;
            }

            // Size limits are 500 * 1024 = 512000 for VIP and 300 * 1024 = 307200 for free users,
            // in getAudioLength units; the VIP bound is checked first for everyone.
            if (audioInfo.getAudioLength() > 500 * 1024) {
                ToastUtil.showLong(R.string.tips_file_trans_size_too_long_vip);
                return false;
            }

            if (audioInfo.getAudioLength() > 300 * 1024 && !isVip) {
                ToastUtil.showLong(R.string.tips_file_trans_size_too_long_free);
                return false;
            }

            // The remaining quota is the file quota plus the general quota, both defaulting to 0
            // when unset.
            int fileLeft = ((Integer) SPUtil.get("left_file_trans_time", 0));
            int currencyLeft = ((Integer) SPUtil.get("left_currency_trans_time", 0));
            int total = (fileLeft + currencyLeft);
            // With no quota left, the user can dismiss the dialog or go to purchase; the upload is
            // refused either way.
            if (total <= 0) {
                DialogUtils.showDialogWithBtnIds(activity, R.string.reminder, R.string.trans_time_exhaust, (context, builder, dialog, which, position, tag) -> {
                    //取消关闭弹窗
                }, (context, builder, dialog, which, position, tag) -> {
                    jumpToPurchase(activity, isVip);
                }, true, true, R.string.know_and_continue, isVip ? R.string.to_recharge : R.string.join_vip);
                return false;
            } else if (audioInfo.getAudioInfo().getAudioTimeDuration() / 1000 > total) {
                DialogUtils.showDialogWithBtnIds(activity, R.string.reminder, R.string.trans_time_not_enough, (context, builder, dialog, which, position, tag) -> {
                    //取消关闭弹窗
                }, (context, builder, dialog, which, position, tag) -> {
                    jumpToPurchase(activity, isVip);
                }, true, true, R.string.know_and_continue, isVip ? R.string.to_recharge : R.string.join_vip);
                return false;
            }
        }
        return true;
    }

    public static void jumpToPurchase(Activity activity, boolean isVip) {
        // VIP users open the purchase page with checkToTimePage set to true; others open it with
        // no extras.
        if (isVip) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("checkToTimePage", true);
            ARouterUtils.startWithActivity(activity, "/pay/PurchaseActivity", bundle);
        } else {
            ARouterUtils.startWithActivity(activity, "/pay/PurchaseActivity");
        }
    }

    /**
     * Reports the throwable and logs it, then offers cancel, which only closes the dialog, and
     * retry, which calls the callback. The callback must be non-null.
     */
    public static void show(Context context, Throwable throwable, ResponseErrorCallback responseErrorCallback) {
        BaseAppUtils.sentryMessage(throwable);
        LogUtil.e(throwable.toString());

        DialogUtils.showDialogWithBtnIds(context, R.string.reminder, R.string.service_error, (context1, builder, dialog, which, position, tag) -> {
        }, (context12, builder, dialog, which, position, tag) -> {
            responseErrorCallback.callback();
        }, true, true, R.string.cancel, R.string.retry);
    }

    /**
     * Same as the three-argument show, except that cancel also calls the cancel callback, so both
     * callbacks must be non-null.
     */
    public static void show(Context context, Throwable throwable, ResponseErrorCallback responseErrorCallback, ResponseCancelCallback responseCancelCallback) {
        BaseAppUtils.sentryMessage(throwable);
        LogUtil.e(throwable.toString());
        DialogUtils.showDialogWithBtnIds(context, R.string.reminder, R.string.service_error, (context1, builder, dialog, which, position, tag) -> {
            responseCancelCallback.cancelCallback();
        }, (context12, builder, dialog, which, position, tag) -> {
            responseErrorCallback.callback();
        }, true, true, R.string.cancel, R.string.retry);
    }

    /**
     * 提示用户登录超时并跳登录页
     *
     * @param tips
     */
    public static void showToLogout(Context context, Object tips) {
        // The dialog cannot be dismissed without the button. Pressing it runs logout unless the
        // context's class is the one-key login activity, in which case the dialog just closes.
        DialogUtils.showDialogWithDefBtnAndSingleListener(context, R.string.reminder, tips,
                (context1, builder, dialog, which, position, tag) -> {
                    //不是从登录页过来则执行清数据操作并退登跳登录页，是登录页直接关闭弹窗
                    if (context.getClass() != ARouterUtils.getClass("/account/OneKeyLoginActivity")) {
                        logout(context);
                    }
                }, false, false);
    }

    /**
     * 退出登录，执行无效Api删除操作<p>
     * 重置baseUrl<p>
     * 重置第三方操作<p>
     * 清除本地存储信息<p>
     * 关闭Socket<p>
     * 关闭全部页面<p>
     * 弹出登录页
     */
    public static void logout(Context context) {
        // Steps run in this order: Google sign-out, the server alias deletion, socket stop and the
        // push alias removal all start before preferences are cleared. Then the API service is
        // replaced, every activity is finished and the login page is opened.
        GoogleSignIn.getClient(context, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()).signOut();
        new Api(context).deleteAlias();
        WebSocketManager.stopService(context);
        JPushInterface.deleteAlias(context, 1);
        // Wipes all SPUtil values, including the quota counts and the sync flags read elsewhere in
        // this class.
        SPUtil.clear();
        // Replaces the shared service held by BaseUtil, so later getApiService calls return the
        // new instance.
        BaseUtil.setApiService(new RetrofitServiceManager().create(ApiService.class));
        AppManager.getAppManager().finishAllActivity();
        ARouterUtils.startWithContext(context, "/account/OneKeyLoginActivity");
    }

    /**
     * show file auto sync notice
     */
    public static void showSyncEnableDialog(Context context) {
        // The notice appears only while show_sync_notice is still true (its default) and auto
        // upload is off.
        boolean showSyncNotice = (boolean) SPUtil.get("show_sync_notice", true);
        boolean isAutomaticUpload = (boolean) SPUtil.get("isAutomaticUpload", false);
        if (showSyncNotice && !isAutomaticUpload) {
            DialogUtils.generateAndShowDialogByBuilder(context, com.nortalix.lib_base.R.string.reminder, com.nortalix.lib_base.R.string.auto_sync_notice,
                    (context1, builder, dialog, which, position, tag) -> {
                        // Declining stores show_sync_notice as false, so the prompt is not shown
                        // again.
                        SPUtil.put("show_sync_notice", false);
                    },
                    (context1, builder, dialog, which, position, tag) -> {
                        // Sends isAutomaticUpload = 1 to the server. On success it updates the
                        // local database row for the returned user id, then the preference, and
                        // then posts OPEN_AUTO_SYNC so listeners can react.
                        new Api(context).modifyUserInfo("", "", "", -1, "isAutomaticUpload", 1)
                                .subscribe(aBoolean -> {
                                    ToastUtil.showShort(context.getString(R.string.auto_upload_opened));
                                    new SQLiteDataBaseManager(context)
                                            .updateUserInfo_switch(aBoolean.getUser_id(),
                                                    "isAutomaticUpload", 1);
                                    SPUtil.put("isAutomaticUpload", true);
                                    EventBus.getDefault().post(new EventBean<>(Constant.EVENT.OPEN_AUTO_SYNC));
                                }, throwable -> {
                                    // Only HttpException goes to checkCode; other errors show
                                    // the service error message.
                                    if (throwable instanceof HttpException) {
                                        checkCode(context);
                                    } else {
                                        LogUtil.e(throwable.toString());
                                        ToastUtil.showLong(R.string.service_error);
                                    }
                                });
                    }, true, true, false,
                    com.nortalix.lib_base.R.string.unable_sync, com.nortalix.lib_base.R.string.enable_sync,
                    -1, null, R.string.un_sync_warning);
        }
    }
}

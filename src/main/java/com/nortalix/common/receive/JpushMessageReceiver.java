/*
 * Handles the app's custom push-message broadcast by logging it and showing a reminder dialog over
 * the current activity. onReceive parses the "extras" JSON for a message type and URL, then stores
 * them with the built display text in instance fields. showDialog reads those fields when the user
 * taps the dialog button: types 2 and 3 open the URL in the routed web activity, and other types
 * only close the dialog. Any exception during parsing or display is sent through sentryMessage and
 * logged instead of propagating.
 */
package com.nortalix.common.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.nortalix.common.R;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;

public class JpushMessageReceiver extends BroadcastReceiver {
    private static final String TAG = "MessageReceiver";

    public static final String MESSAGE_RECEIVED_ACTION = "com.nortalix.jvc.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    public static final String NOTIFICATION_RECEIVED_ACTION = "com.nortalix.jvc.NOTIFICATION_RECEIVED_ACTION";

    /**
     * These fields carry state from onReceive to the dialog click listener and are overwritten by
     * each matching broadcast.
     */
    StringBuilder showMsg;
    int msgType;
    String msgUrl;

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            LogUtil.i(TAG + "_action:" + intent.getAction());
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                String title = intent.getStringExtra(KEY_TITLE);

                // The null checks on the next lines cover extras that parse to no object, leaving
                // type 0 and a null URL.
                JSONObject jsonObject = JSONObject.parseObject(extras);
                String msgType_string = jsonObject == null ? null : jsonObject.getString("msgType");
                // A missing or empty msgType defaults to 0; for example, extras {"url":"u"} gives
                // type 0, so the dialog only closes. A non-numeric value makes parseInt throw,
                // which lands in the catch block.
                msgType = Integer.parseInt(TextUtils.isEmpty(msgType_string) ? "0" : msgType_string);
                msgUrl = jsonObject == null ? null : jsonObject.getString("url");
                showMsg = new StringBuilder();
                showMsg.append("title : " + title + "\n");
                showMsg.append("message : " + messge + "\n");
                // The extras line is shown only when the raw extras string is non-empty, while the
                // title and message lines are always added, even as "null".
                if (!BaseStringUtil.isStringEmpty(extras)) {
                    showMsg.append("extras : " + extras + "\n");

                }

                LogUtil.i("收到消息：" + showMsg.toString());
                showDialog(context);
            }

        } catch (Exception e) {
            BaseAppUtils.sentryMessage(e, "JPUSH");
            LogUtil.i(TAG + "_e:" + e.getLocalizedMessage());
        }
    }

    private void showDialog(Context context) {
        DialogUtils.showDialogWithDefBtnAndSingleListener(AppManager.getAppManager().currentActivity(), R.string.reminder, showMsg.toString(), (context1, builder, dialog, which, id, editText) -> {
            switch (msgType) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    // Types 2 and 3 differ only in the boolean flag passed to startActivityForWeb,
                    // and msgUrl stays null when the extras had no "url" key.
                    BaseAppUtils.startActivityForWeb(context, msgUrl, true, ARouterUtils.getClass("/app/WebActivity"));
                    break;
                case 3:
                    BaseAppUtils.startActivityForWeb(context, msgUrl, false, ARouterUtils.getClass("/app/WebActivity"));
                    break;
            }
        }, false, true);
    }
}

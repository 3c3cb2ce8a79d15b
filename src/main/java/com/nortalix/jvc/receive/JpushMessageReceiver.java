/*
 * Handles custom push-message broadcasts by parsing the JSON extras, building a summary text and
 * showing it in a dialog over the app's current activity, whose click callback may open a web
 * page. onReceive stores the message type, URL and summary in instance fields, and the dialog
 * callback reads them later, so they must be set before showDialog runs.
 */
package com.nortalix.jvc.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.WebActivity;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogBulder;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;

/**
 * 自定义接收器
 */
public class JpushMessageReceiver extends BroadcastReceiver {
    public static final String MESSAGE_RECEIVED_ACTION = "com.nortalix.jvc.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String NOTIFICATION_RECEIVED_ACTION = "com.nortalix.jvc.NOTIFICATION_RECEIVED_ACTION";

    StringBuilder showMsg;
    DialogBulder builder;
    int msgType;
    String msgUrl;
    private JpushMessageReceiver mMessageReceiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            LogUtil.i("MessageReceiver_action:" + intent.getAction());
            // Only MESSAGE_RECEIVED_ACTION is handled; every other action is logged and ignored.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String message = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                String title = intent.getStringExtra(KEY_TITLE);

                JSONObject extra = JSONObject.parseObject(extras);
                String msgTypeStr = extra.getString("msgType");//判断消息类型
                // An absent or empty msgType counts as 0, and "3" gives 3; a non-numeric value
                // throws into the catch below, so no dialog is shown.
                msgType = Integer.parseInt(TextUtils.isEmpty(msgTypeStr) ? "0" : msgTypeStr);
                msgUrl = extra.getString("url");

                showMsg = new StringBuilder();
                showMsg.append("title" + " : " + title + "\n");
                showMsg.append("message" + " : " + message + "\n");
                // The extras line is added only when the raw extras string is non-empty.
                if (!BaseStringUtil.isStringEmpty(extras)) {
                    showMsg.append("extras" + " : " + extras + "\n");
                }
                LogUtil.i("收到消息：" + showMsg.toString());
                showDialog(context);
            }
        } catch (Exception e) {
            // Any failure while reading the intent or parsing is reported through
            // BaseAppUtils.sentryMessage under the JPUSH tag and logged, and the broadcast is
            // dropped.
            BaseAppUtils.sentryMessage(e, "JPUSH");
            LogUtil.i("MessageReceiver_e:" + e.getLocalizedMessage());
        }
    }

    /**
     * 弹窗
     */
    private void showDialog(Context context) {
        DialogUtils.showMsg(AppManager.getAppManager().currentActivity(), R.string.reminder, showMsg.toString(), (context1, bulder, dialog, which, id, editText) -> {
            // msgType is read when the button is clicked, not when the dialog opens: 2 opens
            // msgUrl in WebActivity with the flag true, 3 with false, and 1 or any other value
            // does nothing further.
            switch (msgType) {
                case 1:
                    break;
                case 2:
                    BaseAppUtils.startActivityForWeb(context, msgUrl, true, WebActivity.class);
                    break;
                case 3:
                    BaseAppUtils.startActivityForWeb(context, msgUrl, false, WebActivity.class);
                    break;
            }
        }, false, true);

    }
}

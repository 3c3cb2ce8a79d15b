package com.nortalix.common.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's push channel (JPush). init starts it once the user has agreed to the privacy policy;
 * setAlias ties this phone to the signed-in user, so that pushes to the user reach it.
 */
public class AivoxPush {

    private static final AivoxPush ins = new AivoxPush();

    public static AivoxPush getInstance() {
        return ins;
    }

    private Context context;
    private int sequence;

    private AivoxPush() {
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        JPushInterface.init(this.context);
    }

    public void setAlias(String alias) {
        if (context == null) {
            return;
        }
        JPushInterface.setAlias(context, ++sequence, alias);
    }
}

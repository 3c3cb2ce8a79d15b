package com.nortalix.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.nortalix.common.R;
import com.nortalix.lib_base.util.ToastUtil;

/**
 * Sends text to a chat app. platform follows the share sheet: 1 WeChat, 2 WeChat Moments,
 * 3 QQ (and any other value QQ). When the app is not installed a toast says so.
 */
public class ShareUtil {

    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";

    public static void showShare(Context context, int platform, String title, String content) {
        String pkg = platform == 1 || platform == 2 ? WECHAT : QQ;
        if (!isInstalled(context, pkg)) {
            ToastUtil.showShort(pkg.equals(WECHAT) ? R.string.share_wechat_not_installed : R.string.share_qq_not_installed);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(pkg);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean isInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

package com.nortalix.lib_base.util.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.FileUtils;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * The crash log folder and the device facts sent with error reports.
 */
public class CrashHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * The folder that holds crash logs waiting to be sent.
     */
    public String getGlobalpath() {
        return FileUtils.getAppPath(BaseAppUtils.getContext(), "crash");
    }

    /**
     * The app version and the Build fields (brand, model, SDK ...), by name.
     */
    public HashMap<String, String> collectDeviceInfo_(Context context) {
        HashMap<String, String> infos = new HashMap<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            infos.put("versionName", info.versionName == null ? "null" : info.versionName);
            infos.put("versionCode", String.valueOf(info.versionCode));
        } catch (Exception ignored) {
        }
        for (Field field : Build.class.getDeclaredFields()) {
            try {
                field.setAccessible(true);
                infos.put(field.getName(), String.valueOf(field.get(null)));
            } catch (Exception ignored) {
            }
        }
        infos.put("SDK_INT", String.valueOf(Build.VERSION.SDK_INT));
        infos.put("RELEASE", Build.VERSION.RELEASE);
        return infos;
    }
}

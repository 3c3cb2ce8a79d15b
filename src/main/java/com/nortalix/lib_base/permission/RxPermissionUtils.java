/*
 * Checks runtime permissions and, when any is missing, shows an explanation dialog before asking
 * the system for them through RxPermissions. A caller builds an instance with an activity and a
 * PermissionCallback, then calls request. The outcome arrives through the callback, either at once
 * when everything is already granted, or later from a dialog button or the Rx subscription. The
 * two lookup methods map the first requested permission to the dialog's title and message text.
 */
package com.nortalix.lib_base.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.DialogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class RxPermissionUtils {

    /**
     * These constants feed getPermissionStr and getPermissionMsg, which look up titles and
     * messages independently, so one permission can get a specific message but the default title,
     * or the reverse.
     */
    private static final String STORAGE_PERMISSION = "存储权限申请说明";
    private static final String STORAGE_PERMISSION_MSG = "为了保存录音文件，导入外部音频转写，插入图片到转写内容列表，上传图片设置头像，我们需要申请存储权限。\n 若您正在操作拍照并设置图片，为了使用摄像头拍照，我们也需要申请相机权限";
    private static final String CAMERA_PERMISSION = "相机权限申请说明";
    private static final String CAMERA_PERMISSION_MSG = "为了使用摄像头拍照并设置头像或插入图片到转写内容列表，我们需要申请相机权限。";
    private static final String RECORD_PERMISSION = "录音权限申请说明";
    private static final String RECORD_PERMISSION_MSG = "为了使用麦克风录制音频，我们需要申请录音权限。";
    private static final String LOCATION_PERMISSION = "定位权限申请说明";
    private static final String LOCATION_PERMISSION_MSG = "为了能顺利查找并连接您的智能设备，我们需要申请定位权限。";
    private static final String BLUETOOTH_PERMISSION_MSG = "为了使用蓝牙设备相关功能，我们需要申请蓝牙权限。";
    private static final String FLOAT_WINDOW_PERMISSION = "悬浮窗权限申请说明";
    private static final String FLOAT_WINDOW_PERMISSION_MSG = "为了使用悬浮字幕相关功能，我们需要申请悬浮窗权限。";

    private static final String WRITE_CALENDAR = "日历权限申请说明";

    private static final String DEFAULT_PERMISSION = "权限申请说明";
    private static final String DEFAULT_PERMISSION_MSG = "为了实现相关功能，我们需要申请权限。";


    /**
     * All three fields are fixed at construction and shared by every request call on this
     * instance.
     */
    private final RxPermissions rxPermissions;

    private final Context context;

    private final PermissionCallback callback;

    public RxPermissionUtils(Activity activity,PermissionCallback callback){
        this.callback = callback;
        this.rxPermissions = new RxPermissions(activity);
        this.context = activity;
    }

    /**
     * Returns a new instance on every call; nothing is cached between calls.
     */
    public static RxPermissionUtils getIns(Activity activity,PermissionCallback callback){
        return new RxPermissionUtils(activity, callback);
    }

    /**
     * Shows an explanation dialog for the first permission before requesting any that are not yet granted.
     */
    public void request(String...permission){
        // Starts true, so an empty argument list counts as all granted and reports granted(true)
        // without showing a dialog or reading permission[0].
        boolean granted = true;
        // The loop does not stop at the first miss, but a single ungranted permission is enough to
        // show the dialog.
        for (String s : permission) {
            if (!rxPermissions.isGranted(s)) {
                granted = false;
            }
        }
        if (!granted) {
            // Title and text come only from permission[0]; e.g. request(CAMERA, RECORD_AUDIO)
            // shows the camera wording even when only audio is missing. The last boolean argument
            // is false only when the first permission is RECORD_AUDIO.
            DialogUtils.showDialogWithDefBtn(context,getPermissionStr(permission[0]),getPermissionMsg(permission[0]),
                    (context1, builder, dialog, sourceId, position, text) -> {
                        if (callback!=null){
                            callback.withoutAskNeverAgain();
                        }
                    },
                    (context1, builder, dialog, sourceId, position, text) -> {
                        // The system request runs only after this second listener fires, and it
                        // asks for every permission passed in, including ones already granted.
                        rxPermissions
                                .request(permission)
                                .subscribe(aBoolean -> {
                                    Log.i("tag", "granted:" + aBoolean);
                                    if (callback!=null){
                                        callback.granted(aBoolean);
                                    }
                                },throwable -> {
                                    // The error is passed to sentryMessage only when a callback is
                                    // set.
                                    if (callback!=null){
                                        callback.requestError(throwable);
                                        BaseAppUtils.sentryMessage(throwable);
                                    }

                                });
                    },true,!permission[0].equals(Manifest.permission.RECORD_AUDIO));
        }else{
            if (callback!=null){
                callback.granted(true);
            }
        }
    }

    /**
     * Maps a permission name to a dialog title; the calendar permissions have a title here, while
     * Bluetooth falls through to the default title.
     */
    private String getPermissionStr(String perType){
        switch (perType) {
            case Manifest.permission.CAMERA:
                return CAMERA_PERMISSION;
            case Manifest.permission.RECORD_AUDIO:
                return RECORD_PERMISSION;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return STORAGE_PERMISSION;
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return FLOAT_WINDOW_PERMISSION;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return LOCATION_PERMISSION;
            case Manifest.permission.WRITE_CALENDAR:
            case Manifest.permission.READ_CALENDAR:
                return WRITE_CALENDAR;
            default:
                return DEFAULT_PERMISSION;
        }
    }

    /**
     * Maps a permission name to a dialog message; Bluetooth has a message here, while the calendar
     * permissions fall through to the default message.
     */
    private String getPermissionMsg(String perType){
        switch (perType) {
            case Manifest.permission.CAMERA:
                return CAMERA_PERMISSION_MSG;
            case Manifest.permission.RECORD_AUDIO:
                return RECORD_PERMISSION_MSG;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return STORAGE_PERMISSION_MSG;
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return FLOAT_WINDOW_PERMISSION_MSG;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return LOCATION_PERMISSION_MSG;
            case Manifest.permission.BLUETOOTH:
            case Manifest.permission.BLUETOOTH_ADMIN:
                return BLUETOOTH_PERMISSION_MSG ;
            default:
                return DEFAULT_PERMISSION_MSG;
        }
    }

}

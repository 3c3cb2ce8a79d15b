/*
 * Hosts one MNViderPlayer view that plays fixed sources chosen by four button handlers, and
 * manages the system screen-brightness settings on the side. onCreate binds the view, sets up the
 * player (16:9 ratio, battery and network listening, first source, and completion, orientation and
 * network listeners), then checks whether the app may write system settings. When it may, whether
 * at once, after returning from the settings screen or in the permission callback, it switches the
 * brightness mode to automatic and stores a brightness of 20. Back presses leave full screen
 * before leaving the activity, and onDestroy releases the player.
 */
package com.nortalix.jvc.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.LogUtil;
import com.maning.mnvideoplayerlibrary.listener.OnCompletionListener;
import com.maning.mnvideoplayerlibrary.listener.OnNetChangeListener;
import com.maning.mnvideoplayerlibrary.listener.OnScreenOrientationListener;
import com.maning.mnvideoplayerlibrary.player.MNViderPlayer;

import java.io.File;

public class ViderPlayerActivity extends AppCompatActivity {

    private static final String TAG = "MNViderPlayer";
    /**
     * Bound in initViews and cleared in onDestroy after destroyVideo; the button handlers and
     * onBackPressed use it without a null check, so they rely on running between those two points.
     */
    private MNViderPlayer mnViderPlayer;
    /**
     * Loaded as the initial source in initPlayer and replayed by btn01; url2 holds the same string
     * and btn02 plays it with an extra argument of 30 * 1000 = 30000.
     */
    private final String url1 = "http://mp4.vjshi.com/2016-12-22/e54d476ad49891bd1adda49280a20692.mp4";
    private final String url2 = "http://mp4.vjshi.com/2016-12-22/e54d476ad49891bd1adda49280a20692.mp4";
    private final String url3 = "http://weibo.com/p/23044451f0e5c4b762b9e1aa49c3091eea4d94";
    /**
     * Absolute path on external storage; btn04 plays it only when the storage permission is held
     * and the file exists.
     */
    private final String url4 = "/storage/emulated/0/Movies/Starry_Night.mp4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vider_player);
        // initViews must run before initPlayer, because initPlayer configures the view that
        // initViews looks up; in the other order the field would still be null.
        initViews();
        initPlayer();

        /**
         *  检查是否允许了修改系统设置权限
         *  视频调节亮度需要某些特殊权限
         */
        requestPermission();
    }

    /**
     * Request code for the system settings screen. onActivityResult and onRequestPermissionsResult
     * match against the same value.
     */
    private static final int REQUEST_CODE_WRITE_SETTINGS = 2;

    /**
     * Acts only on API 23 and up, where writing system settings needs a per-app grant checked with
     * Settings.System.canWrite. Without the grant it shows a dialog whose positive button opens
     * the write-settings screen with REQUEST_CODE_WRITE_SETTINGS, and onActivityResult finishes
     * the job; with the grant, brightness is applied at once. Below API 23 nothing happens.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LogUtil.i("write:"+Settings.System.canWrite(this));
            if (!Settings.System.canWrite(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("视频播放调节亮度需要申请权限");
                // A null listener makes the negative button only dismiss the dialog, so brightness
                // is left as it is.
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick( DialogInterface dialog, int which) {
                        // The package: URI opens the settings screen on this app's own entry
                        // rather than the full list of apps.
                        Intent intent=new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                Uri.parse("package:"+getPackageName()));
                        startActivityForResult(intent, REQUEST_CODE_WRITE_SETTINGS);
                    }
                });
                builder.show();
            }else{
                // 设置跟随系统亮度模式
                autoBrightness(this, true);
                LogUtil.i("亮度："+isAutoBrightness(this));
                // Writes 20 to the system brightness setting, on the 0-255 scale that
                // getScreenBrightness reads back.
                saveBrightness(this, 20);
            }
        }
    }

    private void initViews() {
        mnViderPlayer = findViewById(R.id.mn_videoplayer);
    }

    /**
     * Configures the player once; setDataSource loads url1 with its title, and the button handlers
     * only call playVideo, so the listeners registered here are not replaced by them.
     */
    private void initPlayer() {
        //设置宽高比例
        mnViderPlayer.setWidthAndHeightProportion(16, 9);
        //打开电量监听
        mnViderPlayer.setIsNeedBatteryListen(true);
        //打开网络监听
        mnViderPlayer.setIsNeedNetChangeListen(true);
        //设置视频和标题
        mnViderPlayer.setDataSource(url1, "标题");
        //播放结束Listener
        mnViderPlayer.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.i(TAG, "播放完成----");
            }
        });
        //屏幕方向Listener
        mnViderPlayer.setOnScreenOrientationListener(new OnScreenOrientationListener() {
            @Override
            public void orientation_portrait() {
                Toast.makeText(ViderPlayerActivity.this, "竖屏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void orientation_landscape() {
                Toast.makeText(ViderPlayerActivity.this, "横屏", Toast.LENGTH_SHORT).show();
            }
        });
        //网络状态监听
        mnViderPlayer.setOnNetChangeListener(new OnNetChangeListener() {
            @Override
            public void onWifi(MediaPlayer mediaPlayer) {

            }

            @Override
            public void onMobile(MediaPlayer mediaPlayer) {
                Toast.makeText(ViderPlayerActivity.this, "请注意,当前网络状态切换为3G/4G网络", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNoAvailable(MediaPlayer mediaPlayer) {
                Toast.makeText(ViderPlayerActivity.this, "当前网络不可用,检查网络设置", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void btn01(View view) {
        mnViderPlayer.playVideo(url1, "标题1");
    }

    public void btn02(View view) {
        mnViderPlayer.playVideo(url2, "标题2", 30 * 1000);
    }

    public void btn03(View view) {
        mnViderPlayer.playVideo(url3, "标题3");
    }

    /**
     * Plays the local file only when WRITE_EXTERNAL_STORAGE is granted and the path exists; a
     * missing file gets a toast instead. Without the permission it requests it with code 100,
     * which onRequestPermissionsResult answers with a toast, and the user has to tap again to
     * play.
     */
    public void btn04(View view) {

        if (hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (new File(url4).exists()) {
                mnViderPlayer.playVideo(url4, "标题4");
            } else {
                Toast.makeText(this, R.string.toast_file_does_not_exist_or_deleted, Toast.LENGTH_SHORT).show();
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            Toast.makeText(this, "没有存储权限", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        //重点注意这里，判断如果是全屏的时候，按返回键进入竖屏
        if (mnViderPlayer.isFullScreen()) {
            // Consumes the back press: the activity stays open and only the player returns to
            // portrait; a second press, no longer in full screen, reaches super.
            mnViderPlayer.setOrientationPortrait();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check together with clearing the field means a second call skips destroyVideo;
        // the player is released before super.onDestroy runs.
        if (mnViderPlayer != null) {
            mnViderPlayer.destroyVideo();
            mnViderPlayer = null;
        }
        super.onDestroy();
    }


    /**
     * 检测权限
     *
     * @param context
     * @param permission permission
     * @return 是否有该权限
     */
    public boolean hasPermission(Context context, String permission) {
        // checkCallingOrSelfPermission also counts a permission held by this app's own process, so
        // it returns true whenever the app itself holds the grant.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // grantResults can be empty when the request is interrupted, hence the length
                // check before reading index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "存储权限申请成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "存储权限申请失败", Toast.LENGTH_SHORT).show();
                }
            case REQUEST_CODE_WRITE_SETTINGS:

                // Applies the same automatic mode and brightness 20 as requestPermission, but only
                // if canWrite now reports the grant.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.System.canWrite(this)){
                        // 设置跟随系统亮度模式
                        autoBrightness(this, true);
                        LogUtil.i("亮度："+isAutoBrightness(this));
                        saveBrightness(this, 20);
                    }
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not consulted; canWrite alone decides, so if the user left the toggle off
        // on the settings screen nothing is changed.
        if (requestCode == REQUEST_CODE_WRITE_SETTINGS
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Settings.System.canWrite(this)) {
            // 设置跟随系统亮度模式
            autoBrightness(this, true);
            LogUtil.i("亮度："+isAutoBrightness(this));
            saveBrightness(this, 20);
        }
    }

    /**
     * 自定调节亮度模式
     */
    public static boolean autoBrightness(Context activity, boolean autoBrightness) {
        // Returns the result of Settings.System.putInt, true when the mode was written; true
        // selects SCREEN_BRIGHTNESS_MODE_AUTOMATIC and false SCREEN_BRIGHTNESS_MODE_MANUAL.
        return Settings.System.putInt(activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                autoBrightness ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                        : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /**
     * 是否为自动调节亮度模式
     */
    public static boolean isAutoBrightness(Context activity) {
        ContentResolver contentResolver = activity.getContentResolver();
        // Starts at false, so a device with no stored brightness mode (SettingNotFoundException)
        // reads as manual.
        boolean automicBrightness = false;
        try {
            automicBrightness = Settings.System.getInt(contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return automicBrightness;
    }

    /**
     *
     * @param activity
     * @return 获得当前屏幕亮度值   0--255
     */
    public static int getScreenBrightness(Context activity) {
        // Starts at 0, so any failure to read SCREEN_BRIGHTNESS, caught as a generic Exception,
        // yields 0 instead of throwing.
        int nowBrightnessValue = 0;
        ContentResolver resolver = activity.getContentResolver();
        try {
            nowBrightnessValue = android.provider.Settings.System.getInt(
                    resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nowBrightnessValue;
    }

    /**
     *保存亮度设置
     */
    public static void saveBrightness(Context activity, int brightness) {
        ContentResolver resolver = activity.getContentResolver();
        // screen_brightness is the key behind Settings.System.SCREEN_BRIGHTNESS; notifyChange on
        // its URI tells observers of that setting that it moved. The value is written as given,
        // without clamping.
        Uri uri = android.provider.Settings.System.getUriFor("screen_brightness");
        android.provider.Settings.System.putInt(resolver, "screen_brightness", brightness);
        // 通知改变
        resolver.notifyChange(uri, null);
    }

    /**
     * 设置当前Activity 屏幕的亮度
     * (辅助方法，因为每次调用提高或降低亮度时，都要先获取亮度先把值存下来，再去设置。十分麻烦)
     * @param activity
     * @param brightness 0-255
     */
    public static void setBrightness(Activity activity,int brightness){
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Maps 0-255 onto the window's 0.0-1.0 scale, e.g. 128 * (1/255) ≈ 0.502; this affects
        // only this activity's window, not the system setting that saveBrightness writes.
        lp.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
        // The attributes must be set back on the window for the change to take effect.
        activity.getWindow().setAttributes(lp);
    }
}

/*
 * Shows a screen with one button that puts this activity into picture-in-picture mode. The PiP
 * window gets two remote actions, both opening the main activity through one pending intent, plus
 * a 7:3 aspect ratio and a source-rect hint. The params are built once in onCreate and reused by
 * every tap, and each entry into or exit from the mode is logged.
 */
package com.nortalix.jvc.activity;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.util.Rational;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PIPActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_i_p);

        // Each icon becomes the button image of one remote action in the PiP window.
        Icon icon = Icon.createWithResource(this, R.mipmap.icon_logo);
        Icon icon1 = Icon.createWithResource(this, R.mipmap.file_auth);
        // Both actions share this one intent, which can be sent any number of times.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 998, new Intent(this, ARouterUtils.getClass("/app/MainActivity")), PendingIntent.FLAG_IMMUTABLE);
        RemoteAction remoteAction = new RemoteAction(icon, "标题", "介绍", pendingIntent);
        RemoteAction remoteAction1 = new RemoteAction(icon1, "标题2", "介绍2", pendingIntent);

        List<RemoteAction> list = new ArrayList<>();
        list.add(remoteAction);
        list.add(remoteAction1);

        // Width to height is 7:3, about 2.33; Android throws IllegalArgumentException on entering
        // PiP if the ratio lies outside its allowed range, which tops out near 2.39:1.
        Rational rational = new Rational(7, 3);

        Rect rect = new Rect(5, 5, 5, 5);
        PictureInPictureParams params = new PictureInPictureParams.Builder()
                .setActions(list)
                .setAspectRatio(rational)
                .setSourceRectHint(rect)
                .build();

        // The listener captures the params built above, so every tap enters PiP with the same
        // actions and ratio.
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterPictureInPictureMode(params);
            }
        });

    }

    /**
     * Only delegates; the result tells whether the system accepted the request.
     */
    @Override
    public boolean enterPictureInPictureMode(@NonNull PictureInPictureParams args) {
        return super.enterPictureInPictureMode(args);
    }

    /**
     * The framework calls this both on entering and on leaving PiP; the flag tells which, and the
     * new configuration is logged with it.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, @NonNull Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        LogUtil.i("onPictureInPictureModeChanged:"+ isInPictureInPictureMode +";"+newConfig.toString());
    }
}

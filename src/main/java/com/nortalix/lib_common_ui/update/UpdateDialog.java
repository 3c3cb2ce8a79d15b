/*
 * Shows an app-update prompt. The view inflates dialog_update into itself, fills it from an
 * UpdateInfo, then wraps itself in a Dialog that the constructor shows, so creating an instance is
 * enough to display it. Tapping Update starts a storage-permission request. Once the permission is
 * granted, UpdateManager.downloadApk2 receives the download path, and the button is swapped for a
 * progress bar and status text. refreshProgress and dismiss let the owner move the bar and close
 * the dialog afterwards.
 */
package com.nortalix.lib_common_ui.update;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nortalix.lib_base.permission.PermissionCallback;
import com.nortalix.lib_base.permission.RxPermissionUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.R;

public class UpdateDialog extends LinearLayout {

    Context context;
    UpdateInfo updateInfo;

    Dialog dialog;

    ImageView ivCancel;

    TextView tvVersion,tvUpdateInfo;
    TextView tvUpdate;
    ProgressBar progressBar;
    TextView tvUpdateing;

    UpdateManager updateManager;

    /**
     * All setup happens here, including showing the dialog. The context must be an Activity,
     * because requestPermission casts it.
     */
    public UpdateDialog(Context context,UpdateInfo updateInfo,UpdateManager updateManager) {
        super(context);

        this.context = context;
        this.updateInfo = updateInfo;
        this.updateManager = updateManager;

        initView();
    }

    private void initView(){

        View view = inflate(context, R.layout.dialog_update,this);

        tvVersion = view.findViewById(R.id.tv2);
        tvUpdateInfo = view.findViewById(R.id.tv3);
        // Lets long release notes scroll inside the TextView instead of being cut off.
        tvUpdateInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvUpdate = view.findViewById(R.id.tv_update);
        progressBar = view.findViewById( R.id.progress);
        tvUpdateing = view.findViewById( R.id.tv4);
        ivCancel = view.findViewById( R.id.iv_cancel);

        dialog = new Dialog(context,R.style.DialogTheme);
        tvVersion.setText("版本号："+updateInfo.getAppvername());
        tvUpdateInfo.setText(updateInfo.getVersionMark());

        // The close icon is made visible only when isConstraint says the minimum version does not
        // force this update. Back and outside touches are disabled below, so without the icon the
        // user cannot close the dialog.
        if (!updateManager.isConstraint(updateInfo.getMustversion())){
            ivCancel.setVisibility(VISIBLE);
        }

        ivCancel.setOnClickListener(v -> dialog.dismiss());

        tvUpdate.setOnClickListener(v -> {
            requestPermission();
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // With no window the method returns before the cancel flags and show(), so the dialog is
        // never displayed.
        if (window == null)return;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        window.setGravity(Gravity.CENTER);

        dialog.show();
    }

    private void requestPermission() {
        // The cast throws unless the context is an Activity. Both storage permissions are
        // requested in one call.
        RxPermissionUtils.getIns((Activity) context, new PermissionCallback() {

            @Override
            public void granted(boolean b) {
                if (b) {
                    // The download path comes from getAppPath, which falls back to apkUrl. Hiding
                    // the button stops a second tap from starting another download.
                    updateManager.downloadApk2(updateInfo.getAppPath());
                    tvUpdate.setVisibility(GONE);
                    progressBar.setVisibility(VISIBLE);
                    tvUpdateing.setVisibility(VISIBLE);
                }else{
                    ToastUtil.showShort(context.getResources().getString(R.string.no_storage_permissions));
                }
            }

            @Override
            public void withoutAskNeverAgain() {
                // A plain denial asks again, so the prompt repeats until the user grants or picks
                // never-ask-again.
                requestPermission();
            }

            @Override
            public void withAskNeverAgain() {
                LogUtil.i("withAskNeverAgain");
                // After never-ask-again the request is not repeated; a toast explains the missing
                // permission.
                ToastUtil.showShort(context.getResources().getString(R.string.no_storage_permissions));
            }

            @Override
            public void requestError(Throwable e) {
                LogUtil.e("permission.e:" + e.getLocalizedMessage());
            }
        }).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void dismiss(){
        dialog.dismiss();
    }

    /**
     * The value is read against the ProgressBar's max, not clamped or scaled here.
     */
    public void refreshProgress(int value){
        progressBar.setProgress(value);
    }
}

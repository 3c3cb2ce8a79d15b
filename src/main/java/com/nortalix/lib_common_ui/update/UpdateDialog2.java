/*
 * Shows an app-update prompt driven by UpdateManager2. The view inflates dialog_update into
 * itself, fills it from an UpdateInfo, and wraps itself in a Dialog that the constructor shows.
 * Tapping Update requests storage permission. On a grant, downloadApk3 gets the download path and
 * the button gives way to a progress bar and status text. refreshProgress moves the bar, setError
 * brings the button back for another attempt, and dismiss closes the dialog. Nothing is shown if
 * the Activity is finishing or destroyed, or if the Dialog has no window.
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

public class UpdateDialog2 extends LinearLayout {

    private Context context;
    private UpdateInfo updateInfo;

    private Dialog dialog;

    private ImageView ivCancel;

    private TextView tvVersion, tvUpdateInfo;
    private TextView tvUpdate;
    private ProgressBar progressBar;
    private TextView tvUpdateing;

    private UpdateManager2 updateManager;

    /**
     * Construction displays the dialog. The context must be an Activity for the cast in
     * requestPermission.
     */
    public UpdateDialog2(Context context, UpdateInfo updateInfo, UpdateManager2 updateManager) {
        super(context);

        this.context = context;
        this.updateInfo = updateInfo;
        this.updateManager = updateManager;
        initView();
    }

    private void initView() {

        View view = inflate(context, R.layout.dialog_update, this);

        tvVersion = view.findViewById(R.id.tv2);
        tvUpdateInfo = view.findViewById(R.id.tv3);
        tvUpdateInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvUpdate = view.findViewById(R.id.tv_update);
        progressBar = view.findViewById(R.id.progress);
        tvUpdateing = view.findViewById(R.id.tv4);
        ivCancel = view.findViewById(R.id.iv_cancel);

        // Do not show the dialog for an activity that is going away
        if (context != null && context instanceof Activity) {
            // isFinishing catches an Activity being closed and isDestroyed one already gone. In
            // either case the method returns before any Dialog is created, since a Dialog needs a
            // live Activity window to attach to.
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
        }

        dialog = new Dialog(context, R.style.DialogTheme);
        // The label is the soft_version_name resource plus getAppvername, which falls back to
        // newVersion when newversion is empty.
        tvVersion.setText(context.getString(R.string.soft_version_name)+": " + updateInfo.getAppvername());
        tvUpdateInfo.setText(updateInfo.getVersionMark());

        // The close icon appears only when isConstraint reports the minimum version as not forcing
        // the update. Otherwise the dialog cannot be closed by the user, because back and outside
        // touches are disabled below.
        if (!updateManager.isConstraint(updateInfo.getMustversion())) {
            ivCancel.setVisibility(VISIBLE);
        }

        ivCancel.setOnClickListener(v -> dialog.dismiss());

        tvUpdate.setOnClickListener(v -> {
            requestPermission();
        });

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Returning here skips show(), so a Dialog without a window is never displayed.
        if (window == null) return;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        window.setGravity(Gravity.CENTER);

        dialog.show();
    }

    private void requestPermission() {
        // The cast requires an Activity context. Write and read storage permissions are requested
        // together.
        RxPermissionUtils.getIns((Activity) context, new PermissionCallback() {

            @Override
            public void granted(boolean b) {
                if (b) {
                    // The download starts first, then the button hides so a second tap cannot
                    // start another download. setError reverses this swap.
                    updateManager.downloadApk3(updateInfo.getAppPath());
                    tvUpdate.setVisibility(GONE);
                    progressBar.setVisibility(VISIBLE);
                    tvUpdateing.setVisibility(VISIBLE);
                } else {
                    ToastUtil.showShort(context.getResources().getString(R.string.no_storage_permissions));
                }
            }

            @Override
            public void withoutAskNeverAgain() {
                // A plain denial re-requests, repeating until a grant or a never-ask-again choice.
                requestPermission();
            }

            @Override
            public void withAskNeverAgain() {
                LogUtil.i("withAskNeverAgain");
                // The request stops here; only a toast reports the missing permission.
                ToastUtil.showShort(context.getResources().getString(R.string.no_storage_permissions));
            }

            @Override
            public void requestError(Throwable e) {
                LogUtil.e("permission.e:" + e.getLocalizedMessage());
            }
        }).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void refreshProgress(int value) {
        progressBar.setProgress(value);
    }

    /**
     * Undoes the swap made on a granted permission: the Update button returns and the progress
     * views hide. A new tap runs requestPermission and downloadApk3 again.
     */
    public void setError(){
        tvUpdate.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        tvUpdateing.setVisibility(GONE);
    }
}

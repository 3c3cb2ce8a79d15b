/*
 * Shows an app-update prompt in a dialog that cannot be closed by back or outside taps, filled
 * from an UpdateInfo and wired to an UpdateManager3. Tapping the update button asks for storage
 * permissions. Once they are granted, the manager starts the download and the view swaps the
 * button for a progress bar. From then on the manager drives this view through refreshProgress,
 * setError and dismiss.
 */
package com.nortalix.common.update;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.nortalix.lib_common_ui.update.UpdateInfo;

public class UpdateDialog3 extends LinearLayout {
    private ProgressBar progressBar;
    private TextView tvVersion;
    private TextView tvUpdateInfo;
    private TextView tvUpdate, tvUpdateing;


    private ImageView ivCancel;

    private Dialog dialog;
    private Context context;
    private UpdateInfo updateInfo;
    private UpdateManager3 updateManager;

    /**
     * Builds and shows the dialog immediately. The context must be an Activity, because
     * requestPermission casts it to one.
     */
    public UpdateDialog3(Context context, UpdateInfo updateInfo, UpdateManager3 updateManager) {
        super(context);
        this.context = context;
        this.updateInfo = updateInfo;
        this.updateManager = updateManager;
        initView();
    }


    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = inflate(context, R.layout.dialog_update, this);
        tvVersion = view.findViewById(R.id.tv2);
        tvUpdateInfo = view.findViewById(R.id.tv3);
        tvUpdateInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvUpdate = view.findViewById(R.id.tv_update);
        progressBar = view.findViewById(R.id.progress);
        tvUpdateing = view.findViewById(R.id.tv4);

        ivCancel = view.findViewById(R.id.iv_cancel);

        // When the host activity is finishing or destroyed, this returns before any dialog is
        // built, so nothing is shown and dialog stays null.
        if (context != null && context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }

        dialog = new Dialog(context, R.style.DialogTheme);

        tvVersion.setText(context.getString(R.string.soft_version_name) + ": " + updateInfo.getAppvername());
        tvUpdateInfo.setText(updateInfo.getVersionMark());
        // The close icon is made visible only when the mandatory version from the server is not
        // newer than the installed one. A forced update therefore leaves no close icon shown.
        if (!updateManager.isConstraint(updateInfo.getMustversion())) {
            ivCancel.setVisibility(VISIBLE);
        }
        ivCancel.setOnClickListener(v -> dialog.dismiss());
        tvUpdate.setOnClickListener(v -> requestPermission());
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        // Without a window, the dialog keeps its content but is never shown.
        if (window == null) {

            return;
        }
        // With back presses and outside touches disabled, the close icon and dismiss() are the
        // only ways to close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    private void requestPermission() {
        // The download starts only on a grant. The button is then hidden and the progress bar and
        // status text are shown, and setError reverses that swap.
        RxPermissionUtils.getIns((Activity) context, new PermissionCallback() {
                    @Override
                    public void granted(boolean isGranted) {
                        if (isGranted) {
                            //下载文件需要的读写权限
                            updateManager.downloadApk();
                            tvUpdate.setVisibility(GONE);
                            progressBar.setVisibility(VISIBLE);
                            tvUpdateing.setVisibility(VISIBLE);
                        } else {
                            ToastUtil.showShort(context.getResources().getString(R.string.no_storage_permissions));
                        }
                    }

                    @Override
                    public void withoutAskNeverAgain() {
                        // A plain denial asks again, so the prompt repeats until the user grants
                        // or chooses never ask again.
                        requestPermission();
                    }

                    @Override
                    public void withAskNeverAgain() {
                        LogUtil.i("withAskNeverAgain");
                        ToastUtil.showShort(context.getResources().getString(R.string.no_storage_permissions));
                    }

                    @Override
                    public void requestError(Throwable e) {
                        LogUtil.e("permission.e:" + e.getLocalizedMessage());
                    }
                })
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Takes a 0–100 percentage computed by UpdateManager3, delivered on its handler's thread.
     */
    public void refreshProgress(int progress) {
        progressBar.setProgress(progress);
    }

    /**
     * Brings back the update button so the user can retry after a failed download.
     */
    public void setError() {
        tvUpdate.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        tvUpdateing.setVisibility(GONE);
    }
}

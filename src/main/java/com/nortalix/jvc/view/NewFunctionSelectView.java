/*
 * Content view of a bottom sheet that offers shortcuts. onViewClick maps the tapped view id to an
 * action and then dismisses the BottomSheetDialog stored by setDialog(BottomSheetDialog). That
 * setter must run before any click reaches the dismiss. Multi-talk is forwarded to the caller's
 * listener, import opens a route, add-device picks the scan or the connected screen from the
 * Bluetooth state, and memo creation needs a network connection.
 */
package com.nortalix.jvc.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nortalix.common.model.DataHandle;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.NewFunctionsViewBinding;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.NetUtil;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;
import com.nortalix.lib_common_ui.antishake.AntiShake;

public class NewFunctionSelectView extends BaseDialogViewWrapper implements OnViewClickListener {
    private Context context;
    private NewFunctionsViewBinding mBinding;
    private OnViewClickListener onViewClickListener;
    BottomSheetDialog dialog;

    public NewFunctionSelectView(Context context, OnViewClickListener onViewClickListener) {
        super(context);
        mBinding = NewFunctionsViewBinding.inflate(LayoutInflater.from(context),this,true);
        mBinding.setClickListener(this);
        this.onViewClickListener = onViewClickListener;
        this.context = context;

    }

    public void setDialog(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onViewClick(View view) {
        if(AntiShake.check(view)){
            return;
        }
        int i = view.getId();
        if (i == R.id.ll_muti_talk) {
            if (onViewClickListener != null) {
                onViewClickListener.onViewClick(view);
            }

        } else if (i == R.id.ll_import) {
            ARouterUtils.startWithContext(context, "/app/RecordImportActivity");

        } else if (i == R.id.ll_add_device) {
            if (!DataHandle.getIns().hasConnectedBluetooth()) {
                // These routes cast context to Activity, so the view must be built with an
                // Activity context.
                ARouterUtils.startWithActivity((Activity) context, "/app/DeviceScanActivity");
            } else {
                ARouterUtils.startWithActivity((Activity) context, "/app/DeviceConnectedActivity");
            }

        }else if (i == R.id.ll_memo) {
            // When offline, a reminder dialog is shown and the method returns before the dismiss,
            // leaving the sheet open.
            if (!NetUtil.isConnected(context)) {
                DialogUtils.showDialogWithDefBtnAndSingleListener(
                        context,
                        R.string.reminder,
                        R.string.socket_reconnect_fail,
                        (context1, builder, dialog, which, id, editText) -> {
                        },
                        false,
                        false
                );
                return;
            }
            ARouterUtils.startWithActivity((Activity) context, "/memo/MemoCreateActivity");
        }
        dialog.dismiss();
    }



    /**
     * This override stores the base class's mDialog. A call whose argument is typed
     * BottomSheetDialog resolves to the more specific overload above and sets dialog instead.
     */
    @Override
    public void setDialog(Dialog dialog) {
        this.mDialog = dialog;
    }

}

/*
 * Inflates the confirm-logout layout into this view and routes every click through the binding to
 * onViewClick. Each click first closes the dialog showing this view, then calls doLogout only for
 * the logout button. When setDialog was never called, a dialog from DialogUtils is used instead.
 */
package com.nortalix.set.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;
import com.nortalix.set.databinding.LogoutDialogViewLayoutBinding;

/**
 * Bottom-sheet panel that asks to confirm logging out. Both buttons close the sheet; the logout
 * button then calls the LogoutInterface.
 */
public class LogoutDialogView extends BaseDialogViewWrapper implements OnViewClickListener {

    private final LogoutDialogViewLayoutBinding mBinding;
    private LogoutInterface logoutInterface;

    public LogoutDialogView(Context context) {
        super(context);
        // attachToParent true makes the inflated layout a child of this view.
        mBinding = LogoutDialogViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.setClickListener(this);
    }

    public interface LogoutInterface {
        void doLogout();
    }

    public void setInterface(LogoutInterface logoutInterface) {
        this.logoutInterface = logoutInterface;
    }

    @Override
    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }

    @Override
    public void onViewClick(View v) {
        Dialog dialog = mDialog != null ? mDialog : DialogUtils.getBottomSheetDialog(getContext());
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // The dialog is closed before this check, so any other view id only closes it. doLogout is
        // skipped when no interface was set.
        if (v.getId() == mBinding.tvLogout.getId() && logoutInterface != null) {
            logoutInterface.doLogout();
        }
    }
}

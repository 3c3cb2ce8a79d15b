/*
 * Shows a bottom sheet built from a data-binding layout, sized to almost the full display height
 * and closed through its close button. The dialog comes from DialogUtils, and onStart casts it to
 * BottomSheetDialog before resizing the sheet's container.
 */
package com.nortalix.jvc.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.FragmentEarphoneBenefitBinding;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

public class EarphoneBenefitFragment extends BottomSheetDialogFragment implements OnViewClickListener {

    FragmentEarphoneBenefitBinding mBinding;

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public static EarphoneBenefitFragment getInstance() {
        return new EarphoneBenefitFragment();
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogUtils.getBottomSheetDialog(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists here because a DialogFragment creates it before inflating the
        // view. Both the activity window and the dialog window get an unspecified soft-input
        // state.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        mBinding = FragmentEarphoneBenefitBinding.inflate(inflater, container, false);
        mBinding.setClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        LogUtil.e("TAG", "onStart: ");
        super.onStart();
        // super.onStart has shown the dialog by now, so its bottom-sheet container can be looked
        // up.
        final BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        dialog.setCancelable(true);

        // design_bottom_sheet is the frame the material bottom sheet puts content into. If it is
        // not found, the sheet keeps the size the dialog gave it.
        FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackground(null);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // Height and peek height are equal, so the sheet opens at its full size; on a 2400 px
            // tall display both are 2300 px.
            layoutParams.height = getPeekHeight();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getPeekHeight());

        }

    }

    /**
     * Display height in pixels minus a fixed 100 px gap; subclasses may override it.
     */
    protected int getPeekHeight() {

        return getResources().getDisplayMetrics().heightPixels - 100;
    }

    @Override
    public void onViewClick(View v) {
        // A true result from AntiShake drops the click.
        if (AntiShake.check(this)) {
            return;
        }
        if(v.getId() == mBinding.ivClose.getId()){
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

package com.nortalix.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the bottom sheets: the view comes from getLayoutId(); once it is made, initToolBar,
 * initImmersionBar and initView run in that order.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * The screen the sheet is shown on, once attached.
     */
    protected Activity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolBar();
        initImmersionBar();
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initToolBar();

    public abstract void initImmersionBar();

    public abstract void initView();
}

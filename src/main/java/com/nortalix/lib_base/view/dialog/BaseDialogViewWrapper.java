/*
 * Abstract base for a FrameLayout that sits inside a dialog and keeps the hosting Dialog in a
 * public field that subclasses fill through setDialog.
 */
package com.nortalix.lib_base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * 介绍：dialog中View的基类
 */
public abstract class BaseDialogViewWrapper extends FrameLayout implements IDialogVIew {

    public Dialog mDialog;

    public BaseDialogViewWrapper(Context context) {
        super(context);
    }
}

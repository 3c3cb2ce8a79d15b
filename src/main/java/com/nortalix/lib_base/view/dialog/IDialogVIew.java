/*
 * Contract that lets a view be told which Dialog hosts it.
 */
package com.nortalix.lib_base.view.dialog;

import android.app.Dialog;

public interface IDialogVIew {

    /**
     * 设置承载此View的Dialog
     *
     * @param dialog 承载此View的Dialog
     */
    void setDialog(Dialog dialog);
}

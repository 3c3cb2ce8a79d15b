package com.nortalix.lib_base.util;

import android.content.Context;

/**
 * The older name of DialogBuilder, kept for the screens that still build dialogs with it.
 */
public class DialogBulder extends DialogBuilder {

    public DialogBulder(Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context, cancelable, canceledOnTouchOutside);
    }
}

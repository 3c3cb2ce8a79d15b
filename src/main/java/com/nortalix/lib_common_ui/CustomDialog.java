package com.nortalix.lib_common_ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog showing a given layout at a given gravity. The views named by the id array are looked
 * up once and handed out by getViews(), in the order of the ids.
 */
public class CustomDialog extends Dialog {

    private final List<View> views = new ArrayList<>();

    /**
     * @param cancelOutside whether a tap outside the dialog closes it
     * @param cancelable    whether Back closes it
     */
    public CustomDialog(Context context, int layoutResID, int[] viewIds, boolean cancelOutside,
                        boolean cancelable, int gravity) {
        super(context, R.style.DialogTheme);
        setContentView(layoutResID);
        for (int id : viewIds) {
            views.add(findViewById(id));
        }
        setCanceledOnTouchOutside(cancelOutside);
        setCancelable(cancelable);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    public List<View> getViews() {
        return views;
    }
}

/*
 * Looks up the activity's EditText and line view in a view tree and stores them in its fields;
 * unbind later sets both fields to null so the activity stops holding the views.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;

/**
 * Assigns the activity's text field and its colour line by view id. unbind clears them again.
 */
public class RecordInfoEditActivity_ViewBinding implements Unbinder {
    private RecordInfoEditActivity target;

    @UiThread
    public RecordInfoEditActivity_ViewBinding(RecordInfoEditActivity target) {
        // Searches from the window's decor view, so setContentView must already have run or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordInfoEditActivity_ViewBinding(RecordInfoEditActivity target, View source) {
        this.target = target;

        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordInfoEditActivity target = this.target;
        // A second call to unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et = null;
        target.line = null;
    }
}

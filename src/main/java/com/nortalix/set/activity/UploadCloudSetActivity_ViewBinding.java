/*
 * Binds UploadCloudSetActivity's three Switch fields by view id and sets them back to null on
 * unbind, without attaching any listener.
 */
package com.nortalix.set.activity;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalix.set.R;

public class UploadCloudSetActivity_ViewBinding implements Unbinder {
    private UploadCloudSetActivity target;

    @UiThread
    public UploadCloudSetActivity_ViewBinding(UploadCloudSetActivity target) {
        // Searches from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadCloudSetActivity_ViewBinding(UploadCloudSetActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view found is not a Switch.
        target.switchAutoUpload = Utils.findRequiredViewAsType(source, R.id.switch_auto_upload, "field 'switchAutoUpload'", Switch.class);
        target.switchAutoUploadData = Utils.findRequiredViewAsType(source, R.id.switch_auto_upload_data, "field 'switchAutoUploadData'", Switch.class);
        target.switchDeleteAfterUpload = Utils.findRequiredViewAsType(source, R.id.switch_delete_after_upload, "field 'switchDeleteAfterUpload'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadCloudSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled on the first unbind, so a repeat call throws.
        this.target = null;

        target.switchAutoUpload = null;
        target.switchAutoUploadData = null;
        target.switchDeleteAfterUpload = null;
    }
}

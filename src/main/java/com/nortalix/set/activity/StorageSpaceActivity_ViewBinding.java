/*
 * Binds six views of StorageSpaceActivity by id: a HeadTitleLinearView, three TextViews whose ids
 * refer to storage sizes and two whose ids refer to clear actions. unbind sets all six back to
 * null. This class attaches no listeners to any of them.
 */
package com.nortalix.set.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.set.R;

public class StorageSpaceActivity_ViewBinding implements Unbinder {
    private StorageSpaceActivity target;

    @UiThread
    public StorageSpaceActivity_ViewBinding(StorageSpaceActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StorageSpaceActivity_ViewBinding(StorageSpaceActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view is of another type, so the layout
        // must contain all six.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
        target.tvStorageUsedSizeTotal = Utils.findRequiredViewAsType(source, R.id.tv_storage_used_size_total, "field 'tvStorageUsedSizeTotal'", TextView.class);
        target.tvStorageUsedSizeAudio = Utils.findRequiredViewAsType(source, R.id.tv_storage_size_audio, "field 'tvStorageUsedSizeAudio'", TextView.class);
        target.tvStorageUsedSizeCache = Utils.findRequiredViewAsType(source, R.id.tv_storage_size_cache, "field 'tvStorageUsedSizeCache'", TextView.class);
        target.tvClearAudio = Utils.findRequiredViewAsType(source, R.id.tv_clear_audio, "field 'tvClearAudio'", TextView.class);
        target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StorageSpaceActivity target = this.target;
        // target is nulled on the first unbind, so a repeat call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references leaves the activity holding no views after unbind.
        target.titleView = null;
        target.tvStorageUsedSizeTotal = null;
        target.tvStorageUsedSizeAudio = null;
        target.tvStorageUsedSizeCache = null;
        target.tvClearAudio = null;
        target.tvClearCache = null;
    }
}

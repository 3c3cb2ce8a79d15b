/*
 * Looks up the label list and the refresh layout in source and stores them on the fragment; unbind
 * clears both fields. Each lookup throws if the id is missing or the view has the wrong type.
 * unbind may run only once, since it clears target and a second call throws.
 */
package com.nortalix.jvc.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.SlideRecyclerView;

/**
 * ButterKnife binding for RecordLabelFragment: its label list and the refresh layout around it.
 */
public class RecordLabelFragment_ViewBinding implements Unbinder {
    private RecordLabelFragment target;

    public RecordLabelFragment_ViewBinding(RecordLabelFragment target, View source) {
        this.target = target;

        // The recycler view must be a SlideRecyclerView; another type fails the cast check.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SlideRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RecordLabelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail fast.
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}

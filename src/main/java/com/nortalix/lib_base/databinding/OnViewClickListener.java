package com.nortalix.lib_base.databinding;

import android.view.View;

/**
 * The click handler that layouts bind as their clickListener variable; one handler serves every
 * clickable view of a layout and tells them apart by the view it receives.
 */
public interface OnViewClickListener {
    void onViewClick(View view);
}

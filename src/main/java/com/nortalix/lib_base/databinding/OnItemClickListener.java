/*
 * Callback that takes a clicked view and its row position, as ItemBindingViewHolder passes them.
 */
package com.nortalix.lib_base.databinding;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}

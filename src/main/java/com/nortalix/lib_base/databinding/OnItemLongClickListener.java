/*
 * Callback that takes a long-clicked view and that item's row position.
 */
package com.nortalix.lib_base.databinding;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}

package com.nortalix.lib_base.databinding;

import android.view.View;

/**
 * Click on the empty-state row of a list, with its position.
 */
public interface OnNullViewItemClickListener {
    void onItemClick(View view, int position);
}

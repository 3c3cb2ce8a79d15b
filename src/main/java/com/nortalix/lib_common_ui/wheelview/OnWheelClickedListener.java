package com.nortalix.lib_common_ui.wheelview;

/**
 * Callback run when a wheel item is clicked, given its index.
 */
public interface OnWheelClickedListener {
    /**
     * 当前项单击时调用
     *
     * @param wheel smart-wheelview
     * @param itemIndex item index
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}

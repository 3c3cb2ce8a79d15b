package com.nortalix.lib_common_ui.wheelview;

/**
 * Callback run when a wheel's current item changes, given both values.
 */
public interface OnWheelChangedListener {

    /**
     * 当当前项目发生更改时调用
     *
     * @param wheel
     * @param oldValue 变化前旧的值
     * @param newValue 变化后新的值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}

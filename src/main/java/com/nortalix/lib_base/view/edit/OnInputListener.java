package com.nortalix.lib_base.view.edit;

/**
 * Only onInputFinished must be overridden; onInputChanged does nothing by default.
 */
public abstract class OnInputListener {
     /**
     * 输入结束回调
     *
     * @param content 输入内容
     */
    public abstract void onInputFinished(String content);

    /**
     * 输入内容改变监听
     *
     * @param inputStr 当前输入内容
     */
    public void onInputChanged(String inputStr){};
}

/*
 * Callback reporting which function menu entry was clicked.
 */
package com.nortalix.jvc.listener;

import com.nortalix.common.model.MyEnum;

public interface OnFunctionClickListener {
    void onFunctionClick(MyEnum.FUNCTION_MENU functionMenu);

}

package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for R.layout.item_menu_set, a menu row that FunctionOperateAdapter fills by id, so
 * it holds no view fields and declares no variables.
 */
public abstract class ItemMenuSetBinding extends ViewDataBinding {

  protected ItemMenuSetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

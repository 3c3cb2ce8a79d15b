/*
 * Typed handle for the item_mine_tools row, exposing the icon ImageView, the name TextView and one
 * bindable MineTools model. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with R.layout.item_mine_tools. The concrete subclass
 * fills the view fields and writes the model's resources into them. The views exist as soon as a
 * binding is returned, but their content follows only after setXmlmodel and a rebind pass.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.nortalix.common.model.MineTools;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

/**
 * Abstract binding for item_mine_tools, one tool of the Me page: its icon over its name.
 */
public abstract class ItemMineToolsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Model last given to setXmlmodel and read again by each binding pass, so changing it without
   * the setter shows nothing new.
   */
  @Bindable
  protected MineTools mXmlmodel;

  protected ItemMineToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  /**
   * The subclass stores the model and schedules a rebind; with a null model the text is set to
   * null and the icon to resource 0.
   */
  public abstract void setXmlmodel(@Nullable MineTools xmlmodel);

  @Nullable
  public MineTools getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemMineToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the row's layout id; the deprecated overloads differ only
    // by taking an explicit component.
    return ViewDataBinding.<ItemMineToolsBinding>inflateInternal(inflater, R.layout.item_mine_tools, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineToolsBinding>inflateInternal(inflater, R.layout.item_mine_tools, null, false, component);
  }

  @NonNull
  public static ItemMineToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineToolsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMineToolsBinding)bind(component, view, R.layout.item_mine_tools);
  }
}

/*
 * Declares the binding type for setting_tile_layout, exposing seven of its views as final public
 * fields assigned once by the constructor: two images, a SwitchCompat, two TextViews and two plain
 * Views. The static inflate overloads build the layout with ViewDataBinding.inflateInternal, and
 * bind wraps a view already inflated from it. The overloads without a component delegate to the
 * deprecated forms, passing DataBindingUtil.getDefaultComponent().
 */
package com.nortalix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nortalix.lib_common_ui.R;

/**
 * Binding for setting_tile_layout, the row inside SettingTileView.
 */
public abstract class SettingTileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SwitchCompat swSwitch;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vMsgDot;

  /**
   * Parameters arrive in alphabetical field order, which matches how the subclass indexes its
   * bindings array. A mismatch would swap views of the same type, such as tvMsg and tvTitle,
   * without any cast error.
   */
  protected SettingTileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrow, ImageView ivIcon, SwitchCompat swSwitch, TextView tvMsg, TextView tvTitle, View vDivider, View vMsgDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.swSwitch = swSwitch;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vMsgDot = vMsgDot;
  }

  @NonNull
  public static SettingTileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingTileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, and the binding still wraps the layout's
    // own views.
    return ViewDataBinding.<SettingTileLayoutBinding>inflateInternal(inflater, R.layout.setting_tile_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SettingTileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingTileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingTileLayoutBinding>inflateInternal(inflater, R.layout.setting_tile_layout, null, false, component);
  }

  public static SettingTileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingTileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from setting_tile_layout for the cast to this type to hold.
    return (SettingTileLayoutBinding)bind(component, view, R.layout.setting_tile_layout);
  }
}

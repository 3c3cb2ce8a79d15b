/*
 * Gives typed access to the views of the item_folder_list layout: a CheckBox, a ConstraintLayout,
 * six ImageViews, a LinearLayout and two TextViews. It declares no model variable, so callers read
 * the public fields and set view state themselves after getting an instance. Every instance comes
 * from the static inflate or bind methods, which pass the layout id to ViewDataBinding; the
 * concrete subclass that builds then hands the located views to the protected constructor.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

/**
 * Abstract, so it is obtained only through the static factories; all eleven view fields are final.
 */
public abstract class ItemFolderListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  /**
   * The int is the number of observable local fields the base class tracks; every argument must be
   * the matching view from this layout, since each field is assigned once and never changed.
   */
  protected ItemFolderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelect, ConstraintLayout clCenter, ImageView iv, ImageView ivDelete,
      ImageView ivMove, ImageView ivRename, ImageView ivSelected, ImageView ivVipIcon,
      LinearLayout llOperate, TextView tvCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.clCenter = clCenter;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.ivMove = ivMove;
    this.ivRename = ivRename;
    this.ivSelected = ivSelected;
    this.ivVipIcon = ivVipIcon;
    this.llOperate = llOperate;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null if none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the caller must add the
    // view; with true it is attached and the binding still wraps the inflated layout.
    return ViewDataBinding.<ItemFolderListBinding>inflateInternal(inflater, R.layout.item_folder_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no container layout
    // params.
    return ViewDataBinding.<ItemFolderListBinding>inflateInternal(inflater, R.layout.item_folder_list, null, false, component);
  }

  public static ItemFolderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFolderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding class to build for a view inflated from
    // this layout.
    return (ItemFolderListBinding)bind(component, view, R.layout.item_folder_list);
  }
}

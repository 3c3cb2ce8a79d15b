/*
 * Data-binding type for view_folder_name_item, holding four views: a ConstraintLayout, two
 * ImageViews and a TextView. Its six static factories come in pairs: each variant without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and calls the deprecated
 * variant that takes one. That variant hands the layout id to ViewDataBinding. The constructor is
 * protected, so instances come from subclasses that pass in views they have already located.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public abstract class ViewFolderNameItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivFolderIcon;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final TextView tvFolderName;

  /**
   * The four views are stored exactly as given, and _localFieldCount passes unchanged to
   * ViewDataBinding.
   */
  protected ViewFolderNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ImageView ivFolderIcon, ImageView ivVipTag, TextView tvFolderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.ivFolderIcon = ivFolderIcon;
    this.ivVipTag = ivVipTag;
    this.tvFolderName = tvFolderName;
  }

  @NonNull
  public static ViewFolderNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a root is given, it supplies layout params for the inflated root view even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFolderNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFolderNameItemBinding>inflateInternal(inflater, R.layout.view_folder_name_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFolderNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFolderNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the tree comes back detached, and its root's layout_
    // attributes create no layout params.
    return ViewDataBinding.<ViewFolderNameItemBinding>inflateInternal(inflater, R.layout.view_folder_name_item, null, false, component);
  }

  @NonNull
  public static ViewFolderNameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFolderNameItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a tree that is already inflated instead of inflating a new one, and casts the
    // result to this abstract type.
    return (ViewFolderNameItemBinding)bind(component, view, R.layout.view_folder_name_item);
  }
}

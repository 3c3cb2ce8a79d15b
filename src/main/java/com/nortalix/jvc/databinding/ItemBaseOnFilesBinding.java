/*
 * Declares the data-binding class for item_base_on_files, which exposes a single TextView,
 * tvAudioName. ItemBaseOnFilesBindingImpl supplies the concrete instance. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this same layout
 * id. The overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * instead.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public abstract class ItemBaseOnFilesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAudioName;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding; the Impl passes 0. tvAudioName is
   * assigned once, from the view the subclass mapped.
   */
  protected ItemBaseOnFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAudioName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAudioName = tvAudioName;
  }

  @NonNull
  public static ItemBaseOnFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaseOnFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. root and attachToRoot act as
    // they do in LayoutInflater.inflate: root supplies layout params and receives the view only
    // when attachToRoot is true.
    return ViewDataBinding.<ItemBaseOnFilesBinding>inflateInternal(inflater, R.layout.item_base_on_files, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBaseOnFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaseOnFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBaseOnFilesBinding>inflateInternal(inflater, R.layout.item_base_on_files, null, false, component);
  }

  public static ItemBaseOnFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaseOnFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_base_on_files layout. The result of ViewDataBinding.bind is
    // cast to this type.
    return (ItemBaseOnFilesBinding)bind(component, view, R.layout.item_base_on_files);
  }
}

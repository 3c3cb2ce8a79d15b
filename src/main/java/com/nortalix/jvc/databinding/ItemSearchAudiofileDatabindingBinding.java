/*
 * Declares the binding type for the item_search_audiofile_databinding layout. It exposes the root
 * ConstraintLayout and the itemInfoTv, itemName and tvTime TextViews as final fields, plus a
 * bindable AudioInfo model. Each inflate and bind overload ends in a ViewDataBinding call carrying
 * this layout id, falls back to DataBindingUtil's default component, and casts back to this type.
 * The concrete subclass decides how a model set through setXmlmodel turns into view text;
 * getXmlmodel returns the stored reference.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.AudioInfo;
import com.nortalix.jvc.R;

public abstract class ItemSearchAudiofileDatabindingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView itemInfoTv;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView tvTime;

  /**
   * Stored by the subclass's setXmlmodel and returned unchanged by getXmlmodel.
   */
  @Bindable
  protected AudioInfo mXmlmodel;

  /**
   * The fields are final, so the subclass must find all four views before calling this
   * constructor.
   */
  protected ItemSearchAudiofileDatabindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, TextView itemInfoTv, TextView itemName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.itemInfoTv = itemInfoTv;
    this.itemName = itemName;
    this.tvTime = tvTime;
  }

  public abstract void setXmlmodel(@Nullable AudioInfo xmlmodel);

  @Nullable
  public AudioInfo getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemSearchAudiofileDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAudiofileDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchAudiofileDatabindingBinding>inflateInternal(inflater, R.layout.item_search_audiofile_databinding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchAudiofileDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAudiofileDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the view is inflated standalone and the caller adds it
    // later.
    return ViewDataBinding.<ItemSearchAudiofileDatabindingBinding>inflateInternal(inflater, R.layout.item_search_audiofile_databinding, null, false, component);
  }

  public static ItemSearchAudiofileDatabindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchAudiofileDatabindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid for a view inflated from item_search_audiofile_databinding.
    return (ItemSearchAudiofileDatabindingBinding)bind(component, view, R.layout.item_search_audiofile_databinding);
  }
}

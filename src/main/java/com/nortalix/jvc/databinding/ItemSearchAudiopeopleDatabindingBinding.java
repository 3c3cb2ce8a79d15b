/*
 * Declares the binding type for the item_search_audiopeople_databinding layout. The root
 * ConstraintLayout and three TextViews are final fields, and an AudioInfo model is held as a
 * bindable property. Every inflate and bind overload delegates to ViewDataBinding with this layout
 * id, passes DataBindingUtil's default component unless one is supplied, and casts the result to
 * this type. setXmlmodel is abstract, so the subclass controls how the model reaches itemInfoTv,
 * itemName and tvTime; getXmlmodel returns the stored model.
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

public abstract class ItemSearchAudiopeopleDatabindingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView itemInfoTv;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView tvTime;

  /**
   * Written by the subclass's setXmlmodel; may be null.
   */
  @Bindable
  protected AudioInfo mXmlmodel;

  /**
   * The four views must be located first, since the fields are final and are set only here.
   */
  protected ItemSearchAudiopeopleDatabindingBinding(Object _bindingComponent, View _root,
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
  public static ItemSearchAudiopeopleDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAudiopeopleDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchAudiopeopleDatabindingBinding>inflateInternal(inflater, R.layout.item_search_audiopeople_databinding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchAudiopeopleDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAudiopeopleDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Standalone inflate, with no parent and no attachment.
    return ViewDataBinding.<ItemSearchAudiopeopleDatabindingBinding>inflateInternal(inflater, R.layout.item_search_audiopeople_databinding, null, false, component);
  }

  public static ItemSearchAudiopeopleDatabindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchAudiopeopleDatabindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for view, cast to this type; view must come from this layout.
    return (ItemSearchAudiopeopleDatabindingBinding)bind(component, view, R.layout.item_search_audiopeople_databinding);
  }
}

/*
 * Declares the typed data-binding holder for item_audio_head_layout_binding: the itemListTatle
 * view plus the bindable mXmlmodel, whose setter a subclass implements to apply the model to the
 * view. Every inflate and bind overload funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, supplying DataBindingUtil's default component when the
 * caller passes none.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.AudioListBean;
import com.nortalix.jvc.R;

public abstract class ItemAudioHeadLayoutBindingBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemListTatle;

  /**
   * Protected so the concrete setter can store the model before scheduling a rebind; getXmlmodel
   * returns null until a model is set.
   */
  @Bindable
  protected AudioListBean mXmlmodel;

  protected ItemAudioHeadLayoutBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemListTatle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemListTatle = itemListTatle;
  }

  /**
   * Implementations must store the model and mark the views for rebinding; this class only
   * declares the method.
   */
  public abstract void setXmlmodel(@Nullable AudioListBean xmlmodel);

  @Nullable
  public AudioListBean getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemAudioHeadLayoutBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemAudioHeadLayoutBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, which the type
    // argument casts to this class.
    return ViewDataBinding.<ItemAudioHeadLayoutBindingBinding>inflateInternal(inflater, R.layout.item_audio_head_layout_binding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioHeadLayoutBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemAudioHeadLayoutBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAudioHeadLayoutBindingBinding>inflateInternal(inflater, R.layout.item_audio_head_layout_binding, null, false, component);
  }

  @NonNull
  public static ItemAudioHeadLayoutBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemAudioHeadLayoutBindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, which is why the cast
    // to this type holds for a view inflated from this layout.
    return (ItemAudioHeadLayoutBindingBinding)bind(component, view, R.layout.item_audio_head_layout_binding);
  }
}

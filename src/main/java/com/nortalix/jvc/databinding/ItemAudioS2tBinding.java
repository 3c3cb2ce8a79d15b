/*
 * Abstract data-binding base for the speech-to-text audio item. It holds a text view, an image
 * view and the bound AudioOperator model. The concrete setter and the work of copying model values
 * into the views are left to the generated subclass. Every inflate and bind overload ends in the
 * ViewDataBinding helpers with this layout's resource id. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.AudioOperator;
import com.nortalix.jvc.R;

public abstract class ItemAudioS2tBinding extends ViewDataBinding {
  @NonNull
  public final TextView filePlay;

  @NonNull
  public final ImageView iv;

  /**
   * Written by the subclass's setXmlmodel and read both by getXmlmodel and during binding. It
   * stays null until set.
   */
  @Bindable
  protected AudioOperator mXmlmodel;

  protected ItemAudioS2tBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filePlay, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filePlay = filePlay;
    this.iv = iv;
  }

  public abstract void setXmlmodel(@Nullable AudioOperator xmlmodel);

  @Nullable
  public AudioOperator getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemAudioS2tBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioS2tBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding generated for it, cast to this
    // type.
    return ViewDataBinding.<ItemAudioS2tBinding>inflateInternal(inflater, R.layout.item_audio_s2t, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioS2tBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioS2tBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAudioS2tBinding>inflateInternal(inflater, R.layout.item_audio_s2t, null, false, component);
  }

  /**
   * Uses the default component, the same way the inflate overloads do.
   */
  public static ItemAudioS2tBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioS2tBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which generated binding to build for the view. The cast
    // assumes it belongs to this layout.
    return (ItemAudioS2tBinding)bind(component, view, R.layout.item_audio_s2t);
  }
}

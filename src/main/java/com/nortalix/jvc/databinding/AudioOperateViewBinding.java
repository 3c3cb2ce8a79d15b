/*
 * Gives typed access to the five TextViews of the audio_operate_view layout. The static inflate
 * methods build the view tree from R.layout.audio_operate_view and return the concrete binding
 * that the data binding library registers for that layout. bind attaches such a binding to a view
 * tree that is already inflated. The overloads without a component use DataBindingUtil's default
 * component.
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

/**
 * Abstract base for R.layout.audio_operate_view. inflate and bind resolve the concrete subclass
 * through DataBindingUtil.
 */
public abstract class AudioOperateViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvShareTxt;

  @NonNull
  public final TextView tvShareTxtShort;

  @NonNull
  public final TextView tvShareUrl;

  @NonNull
  public final TextView tvShareUrlShort;

  /**
   * Subclasses must pass the views in this exact order, because all five parameters share one type
   * and a shift would go unnoticed. Each field is final and set only here.
   */
  protected AudioOperateViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDelete, TextView tvShareTxt, TextView tvShareTxtShort, TextView tvShareUrl, TextView tvShareUrlShort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelete = tvDelete;
    this.tvShareTxt = tvShareTxt;
    this.tvShareTxtShort = tvShareTxtShort;
    this.tvShareUrl = tvShareUrl;
    this.tvShareUrlShort = tvShareUrlShort;
  }

  @NonNull
  public static AudioOperateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioOperateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to the library's binding lookup; the non-deprecated overloads supply
    // DataBindingUtil's default instead.
    return ViewDataBinding.<AudioOperateViewBinding>inflateInternal(inflater, R.layout.audio_operate_view, root, attachToRoot, component);
  }

  @NonNull
  public static AudioOperateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioOperateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the inflated root gets no layout parameters from a container, and
    // the caller must add it to one.
    return ViewDataBinding.<AudioOperateViewBinding>inflateInternal(inflater, R.layout.audio_operate_view, null, false, component);
  }

  public static AudioOperateViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioOperateViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an audio_operate_view layout. The library finds the binding
    // class from the layout id, and the cast holds because that class extends this one.
    return (AudioOperateViewBinding)bind(component, view, R.layout.audio_operate_view);
  }
}

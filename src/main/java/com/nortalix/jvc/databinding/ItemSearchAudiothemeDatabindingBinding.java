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

/**
 * Binding for the item_search_audiotheme_databinding layout. It holds the root ConstraintLayout,
 * three TextViews and one AudioInfo variable.
 */
public abstract class ItemSearchAudiothemeDatabindingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView itemInfoTv;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView tvTime;

  /**
   * Assign only through setXmlmodel. Writing the field directly sets no dirty flag and requests no
   * rebind, so the views keep the old text.
   */
  @Bindable
  protected AudioInfo mXmlmodel;

  protected ItemSearchAudiothemeDatabindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, TextView itemInfoTv, TextView itemName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.itemInfoTv = itemInfoTv;
    this.itemName = itemName;
    this.tvTime = tvTime;
  }

  /**
   * A null model is allowed, and the views are rebound from it on the next pass.
   */
  public abstract void setXmlmodel(@Nullable AudioInfo xmlmodel);

  @Nullable
  public AudioInfo getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemSearchAudiothemeDatabindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it matches the deprecated overload given
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAudiothemeDatabindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemSearchAudiothemeDatabindingBinding>inflateInternal(inflater, R.layout.item_search_audiotheme_databinding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchAudiothemeDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchAudiothemeDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the row's layout params are not resolved against one.
    return ViewDataBinding.<ItemSearchAudiothemeDatabindingBinding>inflateInternal(inflater, R.layout.item_search_audiotheme_databinding, null, false, component);
  }

  public static ItemSearchAudiothemeDatabindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchAudiothemeDatabindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of item_search_audiotheme_databinding.
    return (ItemSearchAudiothemeDatabindingBinding)bind(component, view, R.layout.item_search_audiotheme_databinding);
  }
}

/*
 * Declares the view handles and the model slot for the item_memo_select_audio_list_layout_binding
 * layout. It also offers static factories that build a binding either by inflating that layout or
 * by wrapping a view that is already inflated. Each inflate and bind overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its component-taking twin, which then
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The model is
 * stored in mXmlmodel through the abstract setXmlmodel, and the concrete subclass turns it into
 * view updates.
 */
package com.nortalix.memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.AudioListBean;
import com.nortalix.memo.R;

public abstract class ItemMemoSelectAudioListLayoutBindingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView itemInfoAddress;

  @NonNull
  public final TextView itemInfoDuration;

  @NonNull
  public final TextView itemInfoTv;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivMore;

  @Bindable
  protected AudioListBean mXmlmodel;

  /**
   * The subclass casts the views before passing them in. _localFieldCount tells the base class how
   * many observable fields to track, and the subclass shown passes 0.
   */
  protected ItemMemoSelectAudioListLayoutBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, TextView itemInfoAddress,
      TextView itemInfoDuration, TextView itemInfoTv, TextView itemName, ImageView ivCloud,
      ImageView ivMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.itemInfoAddress = itemInfoAddress;
    this.itemInfoDuration = itemInfoDuration;
    this.itemInfoTv = itemInfoTv;
    this.itemName = itemName;
    this.ivCloud = ivCloud;
    this.ivMore = ivMore;
  }

  public abstract void setXmlmodel(@Nullable AudioListBean xmlmodel);

  @Nullable
  public AudioListBean getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemMemoSelectAudioListLayoutBindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemoSelectAudioListLayoutBindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMemoSelectAudioListLayoutBindingBinding>inflateInternal(inflater, R.layout.item_memo_select_audio_list_layout_binding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemoSelectAudioListLayoutBindingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemoSelectAudioListLayoutBindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to one.
    return ViewDataBinding.<ItemMemoSelectAudioListLayoutBindingBinding>inflateInternal(inflater, R.layout.item_memo_select_audio_list_layout_binding, null, false, component);
  }

  @NonNull
  public static ItemMemoSelectAudioListLayoutBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemoSelectAudioListLayoutBindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the base class can pick the binding that matches this view, then
    // casts the result to this type.
    return (ItemMemoSelectAudioListLayoutBindingBinding)bind(component, view, R.layout.item_memo_select_audio_list_layout_binding);
  }
}

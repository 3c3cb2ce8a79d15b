/*
 * Holds typed references to the views of the item_audio_select_list_layout_binding layout plus one
 * bindable AudioListBean variable, and offers static factories to inflate or bind that layout.
 * Each overload without a component forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), which calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id. The concrete subclass passes the located views to the
 * protected constructor and implements setXmlmodel, which stores the model in mXmlmodel for
 * getXmlmodel to read back.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.AudioListBean;
import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.CircularProgressView;

public abstract class ItemAudioSelectListLayoutBindingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView itemInfoAddress;

  @NonNull
  public final TextView itemInfoDuration;

  @NonNull
  public final TextView itemInfoTv;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final CircularProgressView progressCircular;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvEndtime;

  @NonNull
  public final TextView tvStarttime;

  @NonNull
  public final TextView tvUploadState;

  /**
   * Current row model, which may be null; only the subclass's setXmlmodel writes it, and
   * getXmlmodel returns it as stored.
   */
  @Bindable
  protected AudioListBean mXmlmodel;

  /**
   * The views arrive already located in the inflated hierarchy; _localFieldCount is the number of
   * observable fields the subclass watches and is passed straight to ViewDataBinding.
   */
  protected ItemAudioSelectListLayoutBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, ConstraintLayout clBottom,
      ConstraintLayout clTop, TextView itemInfoAddress, TextView itemInfoDuration,
      TextView itemInfoTv, TextView itemName, ImageView ivMore, ImageView ivStart,
      CircularProgressView progressCircular, SeekBar seekbar, TextView tvEndtime,
      TextView tvStarttime, TextView tvUploadState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.itemInfoAddress = itemInfoAddress;
    this.itemInfoDuration = itemInfoDuration;
    this.itemInfoTv = itemInfoTv;
    this.itemName = itemName;
    this.ivMore = ivMore;
    this.ivStart = ivStart;
    this.progressCircular = progressCircular;
    this.seekbar = seekbar;
    this.tvEndtime = tvEndtime;
    this.tvStarttime = tvStarttime;
    this.tvUploadState = tvUploadState;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the views update on
   * the next binding pass rather than during this call.
   */
  public abstract void setXmlmodel(@Nullable AudioListBean xmlmodel);

  @Nullable
  public AudioListBean getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemAudioSelectListLayoutBindingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAudioSelectListLayoutBindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioSelectListLayoutBindingBinding>inflateInternal(inflater, R.layout.item_audio_select_list_layout_binding, null, false, component);
  }

  @NonNull
  public static ItemAudioSelectListLayoutBindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAudioSelectListLayoutBindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; with a null parent it stays
    // detached.
    return ViewDataBinding.<ItemAudioSelectListLayoutBindingBinding>inflateInternal(inflater, R.layout.item_audio_select_list_layout_binding, parent, attachToParent, component);
  }

  public static ItemAudioSelectListLayoutBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioSelectListLayoutBindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated item_audio_select_list_layout_binding layout, and
    // the cast assumes the binding found for it is of this type.
    return (ItemAudioSelectListLayoutBindingBinding)bind(component, view, R.layout.item_audio_select_list_layout_binding);
  }
}

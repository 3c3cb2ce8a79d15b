/*
 * Declares the typed data-binding holder for the home audio list row layout, exposing seventeen
 * views (a selection checkbox, three ConstraintLayouts, title and info text views, status icons
 * and a CircularProgressView) plus the bindable mXmlmodel AudioListBean. The concrete subclass
 * implements setXmlmodel and writes only some of these views from the model; the rest are plain
 * references for callers to set up by hand. Every inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * item_audio_list_home_databinding layout id, using DataBindingUtil's default component when none
 * is passed.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public abstract class ItemAudioListHomeDatabindingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  /**
   * cl is the layout's root view, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clProgress;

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
  public final ImageView ivMarked;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final CircularProgressView progressCircular;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTranscribeStatus;

  @NonNull
  public final TextView tvUploadState;

  @NonNull
  public final View vTag;

  /**
   * Holds the last model passed to setXmlmodel; null until one is set and read back by
   * getXmlmodel.
   */
  @Bindable
  protected AudioListBean mXmlmodel;

  /**
   * Parameter order must match the order in which the subclass passes its mapped views; two views
   * of the same type in swapped positions would compile and quietly land in the wrong fields.
   */
  protected ItemAudioListHomeDatabindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSelect, ConstraintLayout cl, ConstraintLayout cl1,
      ConstraintLayout clProgress, TextView itemInfoAddress, TextView itemInfoDuration,
      TextView itemInfoTv, TextView itemName, ImageView ivCloud, ImageView ivMarked, ImageView ivMore,
      ImageView ivProgress, CircularProgressView progressCircular, TextView tv,
      TextView tvTranscribeStatus, TextView tvUploadState, View vTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.cl = cl;
    this.cl1 = cl1;
    this.clProgress = clProgress;
    this.itemInfoAddress = itemInfoAddress;
    this.itemInfoDuration = itemInfoDuration;
    this.itemInfoTv = itemInfoTv;
    this.itemName = itemName;
    this.ivCloud = ivCloud;
    this.ivMarked = ivMarked;
    this.ivMore = ivMore;
    this.ivProgress = ivProgress;
    this.progressCircular = progressCircular;
    this.tv = tv;
    this.tvTranscribeStatus = tvTranscribeStatus;
    this.tvUploadState = tvUploadState;
    this.vTag = vTag;
  }

  public abstract void setXmlmodel(@Nullable AudioListBean xmlmodel);

  @Nullable
  public AudioListBean getXmlmodel() {
    return mXmlmodel;
  }

  /**
   * With a non-null root, root supplies layout params for the inflated view, and attachToRoot
   * decides whether the view is also added to it.
   */
  @NonNull
  public static ItemAudioListHomeDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemAudioListHomeDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioListHomeDatabindingBinding>inflateInternal(inflater, R.layout.item_audio_list_home_databinding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioListHomeDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemAudioListHomeDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAudioListHomeDatabindingBinding>inflateInternal(inflater, R.layout.item_audio_list_home_databinding, null, false, component);
  }

  @NonNull
  public static ItemAudioListHomeDatabindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemAudioListHomeDatabindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Use on a view already inflated from this layout; the layout id makes the library build the
    // matching binding, so the cast holds.
    return (ItemAudioListHomeDatabindingBinding)bind(component, view, R.layout.item_audio_list_home_databinding);
  }
}

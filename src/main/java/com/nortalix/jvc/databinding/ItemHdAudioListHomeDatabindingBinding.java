/*
 * Declares the eleven views of the item_hd_audio_list_home_databinding layout as final fields and
 * holds one bindable AudioListBean model. The subclass implements setXmlmodel, which stores the
 * model in mXmlmodel and schedules the views to be refreshed from it. getXmlmodel returns whatever
 * was last set, or null before any set. The static inflate overloads fill in DataBindingUtil's
 * default component when none is given and create the layout through
 * ViewDataBinding.inflateInternal. bind attaches to a view already inflated from that layout.
 */
package com.nortalix.jvc.databinding;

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
import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.CircularProgressView;

public abstract class ItemHdAudioListHomeDatabindingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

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
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final CircularProgressView progressCircular;

  @NonNull
  public final TextView tvTranscribeStatus;

  @NonNull
  public final TextView tvUploadState;

  /**
   * Set through setXmlmodel. executeBindings reads it to fill the title, time, duration and
   * address views.
   */
  @Bindable
  protected AudioListBean mXmlmodel;

  /**
   * Receives the views already cast from the subclass's mapped array. _localFieldCount is the
   * number of observable fields tracked.
   */
  protected ItemHdAudioListHomeDatabindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, ConstraintLayout clTop, TextView itemInfoAddress,
      TextView itemInfoDuration, TextView itemInfoTv, TextView itemName, ImageView ivCloud,
      ImageView ivMore, CircularProgressView progressCircular, TextView tvTranscribeStatus,
      TextView tvUploadState) {
    // The base constructor runs before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.clTop = clTop;
    this.itemInfoAddress = itemInfoAddress;
    this.itemInfoDuration = itemInfoDuration;
    this.itemInfoTv = itemInfoTv;
    this.itemName = itemName;
    this.ivCloud = ivCloud;
    this.ivMore = ivMore;
    this.progressCircular = progressCircular;
    this.tvTranscribeStatus = tvTranscribeStatus;
    this.tvUploadState = tvUploadState;
  }

  /**
   * The implementation stores the value, flags it dirty and requests a rebind. The views change
   * only when executeBindings runs.
   */
  public abstract void setXmlmodel(@Nullable AudioListBean xmlmodel);

  @Nullable
  public AudioListBean getXmlmodel() {
    // Returns null until a model is set, and null again after setXmlmodel(null).
    return mXmlmodel;
  }

  @NonNull
  public static ItemHdAudioListHomeDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, without attaching, and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHdAudioListHomeDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHdAudioListHomeDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, cast to this type.
    return ViewDataBinding.<ItemHdAudioListHomeDatabindingBinding>inflateInternal(inflater, R.layout.item_hd_audio_list_home_databinding, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHdAudioListHomeDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and no attaching.
    return ViewDataBinding.<ItemHdAudioListHomeDatabindingBinding>inflateInternal(inflater, R.layout.item_hd_audio_list_home_databinding, null, false, component);
  }

  public static ItemHdAudioListHomeDatabindingBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHdAudioListHomeDatabindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding to build for the given view.
    return (ItemHdAudioListHomeDatabindingBinding)bind(component, view, R.layout.item_hd_audio_list_home_databinding);
  }
}

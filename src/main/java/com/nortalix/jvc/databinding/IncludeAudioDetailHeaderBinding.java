/*
 * Holds the title, creation time and edit icon views of include_audio_detail_header, together with
 * a bindable AudioInfo. A subclass implements setXmlmodel to store the model and push its values
 * into the views, and getXmlmodel returns whatever was stored last. The inflate overloads that
 * take no component fetch DataBindingUtil's default one and forward to the overloads that call
 * inflateInternal with this layout's id. bind wraps a view that is already inflated.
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
import com.nortalix.common.model.AudioInfo;
import com.nortalix.jvc.R;

/**
 * Abstract base for R.layout.include_audio_detail_header. inflate and bind resolve the concrete subclass
 * through DataBindingUtil.
 */
public abstract class IncludeAudioDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitleEdit;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until setXmlmodel runs; a null model is accepted.
   */
  @Bindable
  protected AudioInfo mXmlmodel;

  protected IncludeAudioDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTitleEdit, TextView tvCreateTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleEdit = ivTitleEdit;
    this.tvCreateTime = tvCreateTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setXmlmodel(@Nullable AudioInfo xmlmodel);

  @Nullable
  public AudioInfo getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static IncludeAudioDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAudioDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout params only and the returned binding's root is
    // not added to it.
    return ViewDataBinding.<IncludeAudioDetailHeaderBinding>inflateInternal(inflater, R.layout.include_audio_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeAudioDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAudioDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view to a container.
    return ViewDataBinding.<IncludeAudioDetailHeaderBinding>inflateInternal(inflater, R.layout.include_audio_detail_header, null, false, component);
  }

  public static IncludeAudioDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAudioDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view whose layout is include_audio_detail_header; the result is cast to this
    // class.
    return (IncludeAudioDetailHeaderBinding)bind(component, view, R.layout.include_audio_detail_header);
  }
}

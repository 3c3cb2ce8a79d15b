/*
 * Gives typed access to the audio_share_content_type layout: four ConstraintLayout sections, one
 * ImageView and three TextViews, plus the bindable clickListener variable. A concrete subclass
 * implements setClickListener and keeps the value in mClickListener, which getClickListener
 * returns. The static inflate overloads create the views from R.layout.audio_share_content_type.
 * bind attaches a binding to an existing view tree, and both return the class the library
 * registers for that layout.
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
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;

/**
 * Abstract base for R.layout.audio_share_content_type. inflate and bind resolve the concrete subclass
 * through DataBindingUtil.
 */
public abstract class AudioShareContentTypeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clExportAll;

  @NonNull
  public final ConstraintLayout clExportText;

  @NonNull
  public final ConstraintLayout clExportTranslate;

  @NonNull
  public final ConstraintLayout clShareConfig;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvExportAll;

  @NonNull
  public final TextView tvExportTranslate;

  @NonNull
  public final TextView tvShareTitle;

  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * The views must arrive in this order. Because several parameters share a type, a shifted
   * argument would assign the wrong view to a field without any error.
   */
  protected AudioShareContentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clExportAll, ConstraintLayout clExportText, ConstraintLayout clExportTranslate, ConstraintLayout clShareConfig, ImageView ivCancel, TextView tvExportAll, TextView tvExportTranslate, TextView tvShareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clExportAll = clExportAll;
    this.clExportText = clExportText;
    this.clExportTranslate = clExportTranslate;
    this.clShareConfig = clShareConfig;
    this.ivCancel = ivCancel;
    this.tvExportAll = tvExportAll;
    this.tvExportTranslate = tvExportTranslate;
    this.tvShareTitle = tvShareTitle;
  }

  /**
   * An implementation must store the listener in mClickListener and schedule a rebind for the
   * layout to see it.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  /**
   * The layout watches no observable fields.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false tells the library that no rebind is needed after any field change.
    return false;
  }

  @Nullable
  public OnViewClickListener getClickListener() {
    // Null until setClickListener has been called with a listener.
    return mClickListener;
  }

  @NonNull
  public static AudioShareContentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioShareContentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to the library's binding lookup; the non-deprecated overloads pass
    // DataBindingUtil's default instead.
    return ViewDataBinding.<AudioShareContentTypeBinding>inflateInternal(inflater, R.layout.audio_share_content_type, root, attachToRoot, component);
  }

  @NonNull
  public static AudioShareContentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioShareContentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<AudioShareContentTypeBinding>inflateInternal(inflater, R.layout.audio_share_content_type, null, false, component);
  }

  public static AudioShareContentTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioShareContentTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an audio_share_content_type layout; the cast holds because the
    // class registered for that layout id extends this one.
    return (AudioShareContentTypeBinding)bind(component, view, R.layout.audio_share_content_type);
  }
}

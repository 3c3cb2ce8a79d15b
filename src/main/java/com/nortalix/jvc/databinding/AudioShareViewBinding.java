/*
 * Holds typed, non-null references to the views of the audio_share_view layout: ConstraintLayout,
 * ImageView, TextView, LinearLayout and three platform Switch widgets. It also holds a bindable
 * click listener whose setter a subclass supplies. The inflate overloads create the layout through
 * inflateInternal, and the bind overloads attach to an already inflated root. Each overload uses
 * DataBindingUtil's default component when none is given. Nothing in this class attaches the
 * listener to any view.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;

public abstract class AudioShareViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAllowSave;

  @NonNull
  public final ConstraintLayout clCircle;

  @NonNull
  public final ConstraintLayout clDeleteAfterRead;

  @NonNull
  public final ConstraintLayout clEncrypt;

  @NonNull
  public final ConstraintLayout clQq;

  @NonNull
  public final ConstraintLayout clShareConfig;

  @NonNull
  public final ConstraintLayout clShareUrl;

  @NonNull
  public final ConstraintLayout clValid;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final TextView fileShareCircle;

  @NonNull
  public final TextView fileShareLocal;

  @NonNull
  public final TextView fileShareQq;

  @NonNull
  public final TextView fileShareWechat;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivShareUrl;

  @NonNull
  public final ImageView ivValid;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Platform Switch widgets; this class neither reads nor sets their checked state, so callers
   * drive them through these references.
   */
  @NonNull
  public final Switch switchAllowSave;

  @NonNull
  public final Switch switchDeleteAfterRead;

  @NonNull
  public final Switch switchEncrypt;

  @NonNull
  public final TextView tvAllowSave;

  @NonNull
  public final TextView tvDeleteAfterRead;

  @NonNull
  public final TextView tvEncrypt;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvShareUrl;

  @NonNull
  public final TextView tvValid;

  @NonNull
  public final TextView tvValidMsg;

  /**
   * Protected and Bindable: subclasses assign it in setClickListener, and getClickListener reads
   * it back.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Views are stored one-to-one in parameter order. A caller passing them in another order would
   * give a field the wrong widget whenever the types happen to match.
   */
  protected AudioShareViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAllowSave, ConstraintLayout clCircle, ConstraintLayout clDeleteAfterRead,
      ConstraintLayout clEncrypt, ConstraintLayout clQq, ConstraintLayout clShareConfig,
      ConstraintLayout clShareUrl, ConstraintLayout clValid, ConstraintLayout clWechat, TextView fileShareCircle,
      TextView fileShareLocal, TextView fileShareQq, TextView fileShareWechat, ImageView ivCancel,
      ImageView ivCircle, ImageView ivQq, ImageView ivShareUrl, ImageView ivValid,
      ImageView ivVipIcon, ImageView ivWx, LinearLayout llShare, Switch switchAllowSave,
      Switch switchDeleteAfterRead, Switch switchEncrypt, TextView tvAllowSave,
      TextView tvDeleteAfterRead, TextView tvEncrypt, TextView tvShareTitle, TextView tvShareUrl,
      TextView tvValid, TextView tvValidMsg) {
    // The component and local field count go to ViewDataBinding; the views themselves are kept
    // only in this class's fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAllowSave = clAllowSave;
    this.clCircle = clCircle;
    this.clDeleteAfterRead = clDeleteAfterRead;
    this.clEncrypt = clEncrypt;
    this.clQq = clQq;
    this.clShareConfig = clShareConfig;
    this.clShareUrl = clShareUrl;
    this.clValid = clValid;
    this.clWechat = clWechat;
    this.fileShareCircle = fileShareCircle;
    this.fileShareLocal = fileShareLocal;
    this.fileShareQq = fileShareQq;
    this.fileShareWechat = fileShareWechat;
    this.ivCancel = ivCancel;
    this.ivCircle = ivCircle;
    this.ivQq = ivQq;
    this.ivShareUrl = ivShareUrl;
    this.ivValid = ivValid;
    this.ivVipIcon = ivVipIcon;
    this.ivWx = ivWx;
    this.llShare = llShare;
    this.switchAllowSave = switchAllowSave;
    this.switchDeleteAfterRead = switchDeleteAfterRead;
    this.switchEncrypt = switchEncrypt;
    this.tvAllowSave = tvAllowSave;
    this.tvDeleteAfterRead = tvDeleteAfterRead;
    this.tvEncrypt = tvEncrypt;
    this.tvShareTitle = tvShareTitle;
    this.tvShareUrl = tvShareUrl;
    this.tvValid = tvValid;
    this.tvValidMsg = tvValidMsg;
  }

  /**
   * Abstract so the concrete binding can record the change and schedule a rebind.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static AudioShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, the non-deprecated route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters. When it is true, the
    // inflated view is added to root.
    return ViewDataBinding.<AudioShareViewBinding>inflateInternal(inflater, R.layout.audio_share_view, root, attachToRoot, component);
  }

  @NonNull
  public static AudioShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached root view.
    return ViewDataBinding.<AudioShareViewBinding>inflateInternal(inflater, R.layout.audio_share_view, null, false, component);
  }

  public static AudioShareViewBinding bind(@NonNull View view) {
    // Uses the default component, matching the deprecated overload given that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioShareViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from audio_share_view; the cast assumes the returned binding matches that
    // layout id.
    return (AudioShareViewBinding)bind(component, view, R.layout.audio_share_view);
  }
}

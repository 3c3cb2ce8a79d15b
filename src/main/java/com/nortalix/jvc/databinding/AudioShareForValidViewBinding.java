/*
 * Holds typed, non-null references to the views of the audio_share_for_valid_view layout plus a
 * bindable click listener, leaving setClickListener to a concrete subclass. The static inflate and
 * bind methods create or attach a binding through the data binding library. They use either
 * DataBindingUtil's default component or a caller-supplied one, and every path ends in
 * inflateInternal or the base bind, keyed by the same layout resource.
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

public abstract class AudioShareForValidViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivBackValid;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvValidTitle;

  /**
   * Marked Bindable so a change can be announced to observers; subclasses assign it and read it
   * when forwarding clicks.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Each view argument is stored as given, while the base constructor receives only the binding
   * component, the root and the count of observed local fields.
   */
  protected AudioShareForValidViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl1, ConstraintLayout cl2, ConstraintLayout cl3, ImageView iv1, ImageView iv2,
      ImageView iv3, ImageView ivBackValid, TextView tv1, TextView tv2, TextView tv3, TextView tvCancel,
      TextView tvValidTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivBackValid = ivBackValid;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCancel = tvCancel;
    this.tvValidTitle = tvValidTitle;
  }

  /**
   * Implementations store the listener and schedule a rebind. Null is accepted, and with null set,
   * clicks reach no handler.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static AudioShareForValidViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so behavior matches the deprecated overload given that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioShareForValidViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it, following standard LayoutInflater behavior.
    return ViewDataBinding.<AudioShareForValidViewBinding>inflateInternal(inflater, R.layout.audio_share_for_valid_view, root, attachToRoot, component);
  }

  @NonNull
  public static AudioShareForValidViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no container layout parameters until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioShareForValidViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AudioShareForValidViewBinding>inflateInternal(inflater, R.layout.audio_share_for_valid_view, null, false, component);
  }

  public static AudioShareForValidViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioShareForValidViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast relies on the base bind returning a
    // binding for that layout id.
    return (AudioShareForValidViewBinding)bind(component, view, R.layout.audio_share_for_valid_view);
  }
}

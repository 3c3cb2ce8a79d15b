/*
 * Declares the views and the one bindable variable of include_recommend_share, with static inflate
 * and bind entry points that all pass this layout id to the data binding library. The Impl
 * subclass supplies setClickListener, which stores the listener in mClickListener and schedules a
 * rebind; getClickListener only returns that field.
 */
package com.nortalix.common.databinding;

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

import com.nortalix.common.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;

/**
 * Abstract base for R.layout.include_recommend_share: the row of share channels (cl1Share), the
 * single share button (tvToshare) and the close button, whose clicks go to clickListener.
 */
public abstract class IncludeRecommendShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout cl1Share;

  @NonNull
  public final ConstraintLayout clCircle;

  @NonNull
  public final ConstraintLayout clQq;

  @NonNull
  public final ConstraintLayout clShareUrl;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final TextView tvToshare;

  /**
   * Written only through setClickListener and may be null; the Impl then ignores clicks rather
   * than failing.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Takes the views already found, in the order btnClose, cl1Share, clCircle, clQq, clShareUrl,
   * clWechat, tvToshare. The Impl passes them from its bindings array, so this order must match
   * the slot numbers it uses there.
   */
  protected IncludeRecommendShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ConstraintLayout cl1Share, ConstraintLayout clCircle, ConstraintLayout clQq,
      ConstraintLayout clShareUrl, ConstraintLayout clWechat, TextView tvToshare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.cl1Share = cl1Share;
    this.clCircle = clCircle;
    this.clQq = clQq;
    this.clShareUrl = clShareUrl;
    this.clWechat = clWechat;
    this.tvToshare = tvToshare;
  }

  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static IncludeRecommendShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument the library's default component is used; the deprecated
    // overloads below let a caller pass one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRecommendShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeRecommendShareBinding>inflateInternal(inflater, R.layout.include_recommend_share, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeRecommendShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRecommendShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no layout
    // parameters from a container.
    return ViewDataBinding.<IncludeRecommendShareBinding>inflateInternal(inflater, R.layout.include_recommend_share, null, false, component);
  }

  public static IncludeRecommendShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRecommendShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an include_recommend_share inflation; the layout id tells the
    // library which layout to bind it as, and the result is cast to this type.
    return (IncludeRecommendShareBinding)bind(component, view, R.layout.include_recommend_share);
  }
}

/*
 * Exposes the thirteen views of the operate-guide layout as typed fields, and provides inflate and
 * bind entry points for R.layout.activity_operate_guide. The component-free overloads supply
 * DataBindingUtil's default component and forward to the overloads that take one. Those call into
 * ViewDataBinding with the layout id, which produces the concrete binding. Unlike the notice-list
 * binding, the root ConstraintLayout is itself one of the exposed fields.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.R;

/**
 * Instances come only from inflate or bind, because the class is abstract.
 */
public abstract class ActivityOperateGuideBinding extends ViewDataBinding {
  /**
   * The layout's root view, so this is the same view the binding returns as its root.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivBtnIcon;

  @NonNull
  public final ImageView ivWelcome;

  @NonNull
  public final ImageView lineContent;

  @NonNull
  public final LinearLayout llWelcome1;

  @NonNull
  public final LinearLayout llWelcome2;

  @NonNull
  public final RecyclerView rcvLearnOperate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvOperateDesc;

  @NonNull
  public final TextView tvOperateTitle;

  @NonNull
  public final TextView tvReStart;

  @NonNull
  public final TextView tvSkip;

  /**
   * Receives the looked-up views and keeps them. Five TextView parameters sit next to each other,
   * so their order has to match the subclass call exactly or text fields would silently swap.
   */
  protected ActivityOperateGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent, ImageView ivBtnIcon, ImageView ivWelcome, ImageView lineContent,
      LinearLayout llWelcome1, LinearLayout llWelcome2, RecyclerView rcvLearnOperate,
      TextView tvContent, TextView tvEnter, TextView tvOperateDesc, TextView tvOperateTitle,
      TextView tvReStart, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.ivBtnIcon = ivBtnIcon;
    this.ivWelcome = ivWelcome;
    this.lineContent = lineContent;
    this.llWelcome1 = llWelcome1;
    this.llWelcome2 = llWelcome2;
    this.rcvLearnOperate = rcvLearnOperate;
    this.tvContent = tvContent;
    this.tvEnter = tvEnter;
    this.tvOperateDesc = tvOperateDesc;
    this.tvOperateTitle = tvOperateTitle;
    this.tvReStart = tvReStart;
    this.tvSkip = tvSkip;
  }

  /**
   * Forwards with the default component, keeping parent and attachToParent as given.
   */
  @NonNull
  public static ActivityOperateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every view-creating path ends here or in the two-argument component form, both of which use
   * R.layout.activity_operate_guide.
   */
  @NonNull
  @Deprecated
  public static ActivityOperateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityOperateGuideBinding>inflateInternal(inflater, R.layout.activity_operate_guide, parent, attachToParent, component);
  }

  /**
   * Produces a detached root with no parent layout params.
   */
  @NonNull
  public static ActivityOperateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attach set to false, so the caller must add the root to a
   * container.
   */
  @NonNull
  @Deprecated
  public static ActivityOperateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOperateGuideBinding>inflateInternal(inflater, R.layout.activity_operate_guide, null, false, component);
  }

  /**
   * Builds a binding for an existing view tree inflated from this layout.
   */
  public static ActivityOperateGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding resolved for activity_operate_guide is of this class.
   */
  @Deprecated
  public static ActivityOperateGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOperateGuideBinding)bind(component, view, R.layout.activity_operate_guide);
  }
}

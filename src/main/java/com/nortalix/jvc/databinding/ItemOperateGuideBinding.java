/*
 * Declares the view fields of the item_operate_guide layout and a bindable isDividerLine flag,
 * whose setter is left abstract for a subclass to implement. The flag is a boxed Boolean, so null
 * is a third value distinct from false. Each inflate and bind overload without a component fetches
 * the default binding component and forwards to a deprecated overload, which passes the
 * item_operate_guide layout id to ViewDataBinding.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public abstract class ItemOperateGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cbSelect;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivMarked;

  @NonNull
  public final ImageView lineContent;

  @NonNull
  public final RelativeLayout rlOperate;

  @NonNull
  public final TextView tvContent;

  /**
   * getIsDividerLine returns this as-is, so callers that unbox it must handle null.
   */
  @Bindable
  protected Boolean mIsDividerLine;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, and each view argument is kept unchanged in
   * the public final field of the same name.
   */
  protected ItemOperateGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cbSelect, ConstraintLayout cl, ImageView ivMarked, ImageView lineContent,
      RelativeLayout rlOperate, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.cl = cl;
    this.ivMarked = ivMarked;
    this.lineContent = lineContent;
    this.rlOperate = rlOperate;
    this.tvContent = tvContent;
  }

  public abstract void setIsDividerLine(@Nullable Boolean isDividerLine);

  @Nullable
  public Boolean getIsDividerLine() {
    return mIsDividerLine;
  }

  @NonNull
  public static ItemOperateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params. attachToRoot decides whether the inflated view is
    // also added to it.
    return ViewDataBinding.<ItemOperateGuideBinding>inflateInternal(inflater, R.layout.item_operate_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOperateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOperateGuideBinding>inflateInternal(inflater, R.layout.item_operate_guide, null, false, component);
  }

  @NonNull
  public static ItemOperateGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperateGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_operate_guide. The layout id tells
    // ViewDataBinding which binding to create for it.
    return (ItemOperateGuideBinding)bind(component, view, R.layout.item_operate_guide);
  }
}

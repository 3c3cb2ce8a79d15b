/*
 * Abstract data binding for layout include_slide_menu, holding final references to twenty views of
 * that layout and one bindable click-listener variable. The static inflate and bind overloads pass
 * the layout id to ViewDataBinding, which builds the concrete binding. IncludeSlideMenuBindingImpl
 * fills the view fields from its binding slots and implements setClickListener. Overloads without
 * a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;

public abstract class IncludeSlideMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ConstraintLayout clTimeCard;

  @NonNull
  public final ImageView icTime;

  @NonNull
  public final ImageView ivAddFolder;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RoundedCornerBitmap ivHead;

  @NonNull
  public final ImageView ivNoti;

  @NonNull
  public final ImageView ivNotiDot;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivVipBadge;

  @NonNull
  public final ProgressBar pbTimes;

  @NonNull
  public final RecyclerView rcvFolders;

  @NonNull
  public final TextView tvFileTitle;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVipTime;

  /**
   * The click callbacks read this field at the moment of each tap. Replacing it therefore takes
   * effect without re-attaching listeners, and while it is null taps do nothing.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The subclass passes 0.
   */
  protected IncludeSlideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMenu, ConstraintLayout clTimeCard, ImageView icTime,
      ImageView ivAddFolder, ImageView ivArrow, RoundedCornerBitmap ivHead, ImageView ivNoti,
      ImageView ivNotiDot, ImageView ivSet, ImageView ivVipBadge, ProgressBar pbTimes,
      RecyclerView rcvFolders, TextView tvFileTitle, TextView tvMemo, TextView tvMin,
      TextView tvNickname, TextView tvRecharge, TextView tvRemainTime, TextView tvTime,
      TextView tvVipTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMenu = clMenu;
    this.clTimeCard = clTimeCard;
    this.icTime = icTime;
    this.ivAddFolder = ivAddFolder;
    this.ivArrow = ivArrow;
    this.ivHead = ivHead;
    this.ivNoti = ivNoti;
    this.ivNotiDot = ivNotiDot;
    this.ivSet = ivSet;
    this.ivVipBadge = ivVipBadge;
    this.pbTimes = pbTimes;
    this.rcvFolders = rcvFolders;
    this.tvFileTitle = tvFileTitle;
    this.tvMemo = tvMemo;
    this.tvMin = tvMin;
    this.tvNickname = tvNickname;
    this.tvRecharge = tvRecharge;
    this.tvRemainTime = tvRemainTime;
    this.tvTime = tvTime;
    this.tvVipTime = tvVipTime;
  }

  /**
   * Implemented in IncludeSlideMenuBindingImpl, which stores the listener, marks it dirty,
   * notifies property 1 and requests a rebind.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates without a parent, so the root receives no layout params from one.
   */
  @NonNull
  public static IncludeSlideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeSlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates include_slide_menu through DataBindingUtil and returns the binding
    // built for its root. When attachToParent is true, the root is added to parent.
    return ViewDataBinding.<IncludeSlideMenuBinding>inflateInternal(inflater, R.layout.include_slide_menu, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static IncludeSlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeSlideMenuBinding>inflateInternal(inflater, R.layout.include_slide_menu, null, false, component);
  }

  @NonNull
  public static IncludeSlideMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSlideMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated include_slide_menu layout. The cast holds because
    // the library builds the binding class registered for that layout id.
    return (IncludeSlideMenuBinding)bind(component, view, R.layout.include_slide_menu);
  }
}

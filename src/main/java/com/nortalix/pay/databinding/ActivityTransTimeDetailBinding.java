/*
 * Exposes the views of the trans time detail layout as final fields: a title bar, a sliding tab
 * layout, rule and purchase text views, and a ViewPager. The root view is not exposed here; the
 * concrete subclass keeps it privately. Each static inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or bind with the activity_trans_time_detail layout id,
 * defaulting to DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.nortalix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.MySlidingTabLayout;
import com.nortalix.pay.R;

public abstract class ActivityTransTimeDetailBinding extends ViewDataBinding {
  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final MySlidingTabLayout tl;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final ViewPager vp;

  /**
   * The constructor only stores the views it is given; finding them is the subclass's job.
   */
  protected ActivityTransTimeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadTitleLinearView titleView, MySlidingTabLayout tl,
      TextView tvPurchase, TextView tvRule, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.tl = tl;
    this.tvPurchase = tvPurchase;
    this.tvRule = tvRule;
    this.vp = vp;
  }

  @NonNull
  public static ActivityTransTimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed only with attachToRoot false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransTimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransTimeDetailBinding>inflateInternal(inflater, R.layout.activity_trans_time_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransTimeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransTimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root to a container itself.
    return ViewDataBinding.<ActivityTransTimeDetailBinding>inflateInternal(inflater, R.layout.activity_trans_time_detail, null, false, component);
  }

  public static ActivityTransTimeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransTimeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_trans_time_detail for the cast to this type to succeed.
    return (ActivityTransTimeDetailBinding)bind(component, view, R.layout.activity_trans_time_detail);
  }
}

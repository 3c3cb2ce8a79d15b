/*
 * Exposes the eleven views of the fragment_vip_join layout as public final fields, and offers
 * static factories that inflate the layout or bind to a view already inflated from it. All
 * factories go through ViewDataBinding, which builds the concrete subclass and passes the views to
 * the protected constructor. The fields never change after construction, so a view read from a
 * field stays the same object for the binding's lifetime.
 */
package com.nortalix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.pay.R;

public abstract class FragmentVipJoinBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ConstraintLayout clParent;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlBtm;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView tvAgreementDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvJoinVip;

  /**
   * Subclasses must pass arguments in exactly this order. Two ImageViews and three TextViews share
   * types, so a swapped pair would still compile but bind the wrong views.
   */
  protected FragmentVipJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgreement, ConstraintLayout clParent, View divider, ImageView ivHead,
      ImageView ivLogo, RecyclerView recyclerview, RelativeLayout rlBtm, ScrollView scrollView2,
      TextView tvAgreementDesc, TextView tvDesc, TextView tvJoinVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.clParent = clParent;
    this.divider = divider;
    this.ivHead = ivHead;
    this.ivLogo = ivLogo;
    this.recyclerview = recyclerview;
    this.rlBtm = rlBtm;
    this.scrollView2 = scrollView2;
    this.tvAgreementDesc = tvAgreementDesc;
    this.tvDesc = tvDesc;
    this.tvJoinVip = tvJoinVip;
  }

  @NonNull
  public static FragmentVipJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_vip_join under root; attachToRoot decides whether the new view is added to
    // root.
    return ViewDataBinding.<FragmentVipJoinBinding>inflateInternal(inflater, R.layout.fragment_vip_join, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, the same as the three-argument form with no parent.
    return ViewDataBinding.<FragmentVipJoinBinding>inflateInternal(inflater, R.layout.fragment_vip_join, null, false, component);
  }

  public static FragmentVipJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipJoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_vip_join.
    return (FragmentVipJoinBinding)bind(component, view, R.layout.fragment_vip_join);
  }
}

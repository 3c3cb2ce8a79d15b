/*
 * Exposes the seven views of the fragment_trans_time_buy layout as public final fields, and offers
 * static factories that inflate that layout or attach to a view already inflated from it. Each
 * factory ends in a ViewDataBinding call, which creates the concrete binding for the layout and
 * passes the views into the protected constructor. Callers read the fields after inflate or bind
 * returns, and the fields stay fixed for the life of the binding.
 */
package com.nortalix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.pay.R;

public abstract class FragmentTransTimeBuyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlBtm;

  @NonNull
  public final TextView tvDoPay;

  @NonNull
  public final TextView tvUseRule;

  /**
   * Subclasses pass the views here. The root and binding component go to ViewDataBinding first,
   * then each field is assigned once, so every field is set as soon as the object exists.
   */
  protected FragmentTransTimeBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent, ImageView ivTitle, LinearLayout llContent,
      RecyclerView recyclerview, RelativeLayout rlBtm, TextView tvDoPay, TextView tvUseRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.ivTitle = ivTitle;
    this.llContent = llContent;
    this.recyclerview = recyclerview;
    this.rlBtm = rlBtm;
    this.tvDoPay = tvDoPay;
    this.tvUseRule = tvUseRule;
  }

  @NonNull
  public static FragmentTransTimeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component, so both paths
    // inflate the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransTimeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransTimeBuyBinding>inflateInternal(inflater, R.layout.fragment_trans_time_buy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransTimeBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the same as calling inflate(inflater, null,
    // false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransTimeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTransTimeBuyBinding>inflateInternal(inflater, R.layout.fragment_trans_time_buy, null, false, component);
  }

  public static FragmentTransTimeBuyBinding bind(@NonNull View view) {
    // Uses the default component. The cast in the overload below assumes the view was inflated
    // from fragment_trans_time_buy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransTimeBuyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTransTimeBuyBinding)bind(component, view, R.layout.fragment_trans_time_buy);
  }
}

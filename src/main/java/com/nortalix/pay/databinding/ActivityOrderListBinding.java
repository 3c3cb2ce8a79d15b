/*
 * Exposes the views of the order list layout as final fields: the root LinearLayout, the code
 * input, the check row and its text, the title bar, the swipe-refresh container and the list.
 * Every static inflate and bind entry point ends in ViewDataBinding.inflateInternal or bind with
 * the activity_order_list layout id. When no component is given, they use DataBindingUtil's
 * default component. A concrete subclass finds the views in the inflated tree and hands them to
 * the protected constructor, which only stores them.
 */
package com.nortalix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.pay.R;

public abstract class ActivityOrderListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoSwipeRefreshView refreshLayout;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TextView tvCheck;

  /**
   * The views arrive already found and typed; the base class keeps the component, the root and the
   * count of observed local fields.
   */
  protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, LinearLayout ll, RecyclerView recyclerView,
      AutoSwipeRefreshView refreshLayout, RelativeLayout rlCheck, HeadTitleLinearView titleView,
      TextView tvCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.ll = ll;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlCheck = rlCheck;
    this.titleView = titleView;
    this.tvCheck = tvCheck;
  }

  /**
   * The inflated tree is attached to root only when attachToRoot is true, so root may be null when
   * it is false.
   */
  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and without attaching, so the layout params a parent
    // would supply are not applied to the root.
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, null, false, component);
  }

  public static ActivityOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's root was inflated from activity_order_list.
    return (ActivityOrderListBinding)bind(component, view, R.layout.activity_order_list);
  }
}

/*
 * Declares the bound views and the click-listener property of the activity_search_content_details
 * layout, and the static factories that inflate or bind that layout. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with the layout resource id, and the concrete subclass
 * returned there fills the final view fields through the protected constructor. Only the
 * subclass's setClickListener writes mClickListener and schedules a rebind; getClickListener just
 * reads the field.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.IncludeNullViewBinding;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.PowerfulEditText;

public abstract class ActivitySearchContentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final IncludeNullViewBinding emptyMessageTextView;

  @NonNull
  public final PowerfulEditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textSearchCancel;

  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks;
   * the subclass passes 1, for the included empty-view binding.
   */
  protected ActivitySearchContentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSearch, IncludeNullViewBinding emptyMessageTextView,
      PowerfulEditText etSearch, LinearLayout llSearch, RecyclerView recyclerview,
      TextView textSearchCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.emptyMessageTextView = emptyMessageTextView;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.recyclerview = recyclerview;
    this.textSearchCancel = textSearchCancel;
  }

  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivitySearchContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchContentDetailsBinding>inflateInternal(inflater, R.layout.activity_search_content_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchContentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the layout is inflated detached and the caller adds
    // getRoot() to a container itself.
    return ViewDataBinding.<ActivitySearchContentDetailsBinding>inflateInternal(inflater, R.layout.activity_search_content_details, null, false, component);
  }

  public static ActivitySearchContentDetailsBinding bind(@NonNull View view) {
    // Wraps a view tree of this layout that is already inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchContentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySearchContentDetailsBinding)bind(component, view, R.layout.activity_search_content_details);
  }
}

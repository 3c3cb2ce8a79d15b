/*
 * Declares the bound views of the activity_search_v2 layout: a search field, a radio group with
 * two buttons, five clickable texts, a refresh view, a result list and an included empty view,
 * plus a click listener property. Static inflate and bind factories pass the layout resource id to
 * ViewDataBinding, which returns the concrete subclass; that subclass fills these final fields
 * through the protected constructor and implements setClickListener. The single
 * View.OnClickListener in mClickListener serves every clickable text, so the listener has to tell
 * them apart by the view it receives.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.lib_common_ui.PowerfulEditText;

public abstract class ActivitySearchV2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView audioRv;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clTypes;

  @NonNull
  public final PowerfulEditText etSearch1;

  @NonNull
  public final IncludeNullViewBinding inEmpty;

  @NonNull
  public final ConstraintLayout llSearch1;

  @NonNull
  public final RadioButton rbCloud;

  @NonNull
  public final RadioButton rbLocal;

  @NonNull
  public final AutoSwipeRefreshView refreshLayout;

  @NonNull
  public final RadioGroup rgTitles;

  @NonNull
  public final TextView searchTypeClass;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTypeEarphone;

  @NonNull
  public final TextView tvTypeImport;

  @NonNull
  public final TextView tvTypeShorthand;

  @NonNull
  public final TextView tvTypeTranslate;

  /**
   * Shared by tvCancel and the four tvType texts; the concrete subclass reads it on each click, so
   * a listener set after the first binding pass still gets clicks.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass passes 1 for _localFieldCount, standing for the included empty-view binding
   * inEmpty.
   */
  protected ActivitySearchV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView audioRv, ConstraintLayout cl, ConstraintLayout clTypes,
      PowerfulEditText etSearch1, IncludeNullViewBinding inEmpty, ConstraintLayout llSearch1,
      RadioButton rbCloud, RadioButton rbLocal, AutoSwipeRefreshView refreshLayout,
      RadioGroup rgTitles, TextView searchTypeClass, TextView tvCancel, TextView tvTypeEarphone,
      TextView tvTypeImport, TextView tvTypeShorthand, TextView tvTypeTranslate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioRv = audioRv;
    this.cl = cl;
    this.clTypes = clTypes;
    this.etSearch1 = etSearch1;
    this.inEmpty = inEmpty;
    this.llSearch1 = llSearch1;
    this.rbCloud = rbCloud;
    this.rbLocal = rbLocal;
    this.refreshLayout = refreshLayout;
    this.rgTitles = rgTitles;
    this.searchTypeClass = searchTypeClass;
    this.tvCancel = tvCancel;
    this.tvTypeEarphone = tvTypeEarphone;
    this.tvTypeImport = tvTypeImport;
    this.tvTypeShorthand = tvTypeShorthand;
    this.tvTypeTranslate = tvTypeTranslate;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivitySearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchV2Binding>inflateInternal(inflater, R.layout.activity_search_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached; the caller adds getRoot() to a container itself.
    return ViewDataBinding.<ActivitySearchV2Binding>inflateInternal(inflater, R.layout.activity_search_v2, null, false, component);
  }

  public static ActivitySearchV2Binding bind(@NonNull View view) {
    // Wraps an existing view tree of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Overload taking an explicit binding component; the one-argument form supplies the default.
    return (ActivitySearchV2Binding)bind(component, view, R.layout.activity_search_v2);
  }
}

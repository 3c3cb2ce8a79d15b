/*
 * Abstract binding for activity_record_import that holds eleven view references in final fields,
 * set once by the protected constructor, plus static factories. The factories without a component
 * argument look up DataBindingUtil's default component. They delegate to the deprecated overloads,
 * which pass R.layout.activity_record_import to ViewDataBinding.inflateInternal or bind. A
 * subclass maps the layout's views and hands them to the constructor; callers then read the fields
 * directly.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.PowerfulEditText;

/**
 * Base class for the data binding of activity_record_import: the title, the search bar, the list
 * of audio files in its refresh layout, the import notice and the import button. It has no
 * variables.
 */
public abstract class ActivityRecordImportBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier is a helper that positions other views and draws nothing itself.
   */
  @NonNull
  public final Barrier barrierCancel;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final PowerfulEditText etSearchImport;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearchLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView svImportNotice;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TextView tvDoImport;

  @NonNull
  public final TextView tvSearchCancel;

  /**
   * Eleven views in alphabetical order of field name. Two are TextViews, tvDoImport and
   * tvSearchCancel, so swapping them in a subclass call compiles but hands each field the other's
   * view.
   */
  protected ActivityRecordImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierCancel, ConstraintLayout clTop, PowerfulEditText etSearchImport,
      ImageView ivSearch, LinearLayout llSearchLayout, RecyclerView recyclerview,
      TwinklingRefreshLayout refreshLayout, ScrollView svImportNotice, HeadTitleLinearView titleView,
      TextView tvDoImport, TextView tvSearchCancel) {
    // _localFieldCount is the number of observed-field slots the subclass uses; it goes straight
    // to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierCancel = barrierCancel;
    this.clTop = clTop;
    this.etSearchImport = etSearchImport;
    this.ivSearch = ivSearch;
    this.llSearchLayout = llSearchLayout;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.svImportNotice = svImportNotice;
    this.titleView = titleView;
    this.tvDoImport = tvDoImport;
    this.tvSearchCancel = tvSearchCancel;
  }

  @NonNull
  public static ActivityRecordImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the caller still chooses the parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding creates; the generic argument types the
    // result.
    return ViewDataBinding.<ActivityRecordImportBinding>inflateInternal(inflater, R.layout.activity_record_import, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached tree, so the caller must add
    // getRoot() to a container.
    return ViewDataBinding.<ActivityRecordImportBinding>inflateInternal(inflater, R.layout.activity_record_import, null, false, component);
  }

  public static ActivityRecordImportBinding bind(@NonNull View view) {
    // Default-component form of the view-based bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordImportBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result for this layout id is cast to this type.
    return (ActivityRecordImportBinding)bind(component, view, R.layout.activity_record_import);
  }
}

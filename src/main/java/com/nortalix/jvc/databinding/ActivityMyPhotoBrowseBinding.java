/*
 * Holds typed references to the four views of the activity_my_photo_browse layout and offers
 * static factories that inflate the layout or bind to a view tree already inflated from it. Each
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_my_photo_browse.
 * The concrete subclass then fills the final fields through the protected constructor. No bindable
 * variables are declared, so the binding only exposes views.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.ViewPagerFix;

public abstract class ActivityMyPhotoBrowseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final ViewPagerFix viewPager;

  /**
   * Stores the views in the given parameter order. ActivityMyPhotoBrowseBindingImpl passes
   * _localFieldCount 0 because it observes nothing.
   */
  protected ActivityMyPhotoBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, TextView indicator, HeadTitleLinearView titleView,
      ViewPagerFix viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.indicator = indicator;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMyPhotoBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyPhotoBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyPhotoBrowseBinding>inflateInternal(inflater, R.layout.activity_my_photo_browse, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyPhotoBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyPhotoBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ActivityMyPhotoBrowseBinding>inflateInternal(inflater, R.layout.activity_my_photo_browse, null, false, component);
  }

  public static ActivityMyPhotoBrowseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyPhotoBrowseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for a view tree inflated from activity_my_photo_browse.
    return (ActivityMyPhotoBrowseBinding)bind(component, view, R.layout.activity_my_photo_browse);
  }
}

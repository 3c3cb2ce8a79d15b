/*
 * Exposes final references to the views of the activity_find_device layout, including a map
 * WebView, a Switch and a HeadTitleLinearView, together with one bindable click listener. Every
 * inflate and bind factory ends in ViewDataBinding, which either inflates the layout resource or
 * wraps a tree that is already inflated. The library chooses the concrete class. setClickListener
 * is left to the subclass, and getClickListener reads the protected field that the subclass
 * writes.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

/**
 * The views are assigned once in the constructor and never replaced, so references read from them
 * stay valid as long as the view tree does.
 */
public abstract class ActivityFindDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clSounds;

  @NonNull
  public final ImageView ivBackToCurrent;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final Switch switchPlaySounds;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TextView tvDeviceAddress;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final WebView wbMap;

  /**
   * This stays null until setClickListener is called or the variable is set by id.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  protected ActivityFindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGuide, ConstraintLayout clLocation, ConstraintLayout clSounds,
      ImageView ivBackToCurrent, ImageView ivGuide, ImageView ivLocate, ImageView ivSound,
      Switch switchPlaySounds, HeadTitleLinearView titleView, TextView tvDeviceAddress,
      TextView tvDeviceName, TextView tvDistance, TextView tvUpdateTime, WebView wbMap) {
    // The subclass in this document passes a local field count of 0, so no observable fields are
    // watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.clGuide = clGuide;
    this.clLocation = clLocation;
    this.clSounds = clSounds;
    this.ivBackToCurrent = ivBackToCurrent;
    this.ivGuide = ivGuide;
    this.ivLocate = ivLocate;
    this.ivSound = ivSound;
    this.switchPlaySounds = switchPlaySounds;
    this.titleView = titleView;
    this.tvDeviceAddress = tvDeviceAddress;
    this.tvDeviceName = tvDeviceName;
    this.tvDistance = tvDistance;
    this.tvUpdateTime = tvUpdateTime;
    this.wbMap = wbMap;
  }

  /**
   * The subclass decides whether setting the listener also schedules a rebind.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. The overload that takes an explicit
    // component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityFindDeviceBinding>inflateInternal(inflater, R.layout.activity_find_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is not attached and gets no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<ActivityFindDeviceBinding>inflateInternal(inflater, R.layout.activity_find_device, null, false, component);
  }

  public static ActivityFindDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_find_device, since the lookup is
    // keyed by that layout id.
    return (ActivityFindDeviceBinding)bind(component, view, R.layout.activity_find_device);
  }
}

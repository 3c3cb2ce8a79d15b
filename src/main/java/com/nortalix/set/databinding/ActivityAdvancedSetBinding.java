/*
 * Holds typed references to the views of the activity_advanced_set layout plus one bindable click
 * listener, and offers static factories that inflate or attach to that layout through the androidx
 * data binding runtime. Callers get an instance from inflate or bind, which return the concrete
 * subclass that DataBindingUtil picks for this layout id. They then pass a listener through
 * setClickListener, and the subclass routes taps on the setting tiles to it.
 */
package com.nortalix.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.SettingTileView;
import com.nortalix.set.R;

/**
 * Each public view field is final and set once in the constructor, so mClickListener is the only
 * mutable state declared here.
 */
public abstract class ActivityAdvancedSetBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView firstView;

  @NonNull
  public final SettingTileView stvAutoUpload;

  @NonNull
  public final SettingTileView stvStorage;

  @NonNull
  public final SettingTileView stvSwitchRegion;

  @NonNull
  public final SettingTileView stvTxtSize;

  @NonNull
  public final HeadTitleLinearView titleView;

  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Does no view lookup of its own: it stores views the subclass has already found, and passes the
   * int count of observed fields straight to ViewDataBinding.
   */
  protected ActivityAdvancedSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView firstView, SettingTileView stvAutoUpload, SettingTileView stvStorage,
      SettingTileView stvSwitchRegion, SettingTileView stvTxtSize,
      HeadTitleLinearView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.stvAutoUpload = stvAutoUpload;
    this.stvStorage = stvStorage;
    this.stvSwitchRegion = stvSwitchRegion;
    this.stvTxtSize = stvTxtSize;
    this.titleView = titleView;
  }

  /**
   * Abstract because storing the listener must go together with the subclass updating its dirty
   * flags and requesting a rebind.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    // Returns the field as held, which stays null until something assigns it.
    return mClickListener;
  }

  @NonNull
  public static ActivityAdvancedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default DataBindingComponent registered on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvancedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated view is
    // added to root.
    return ViewDataBinding.<ActivityAdvancedSetBinding>inflateInternal(inflater, R.layout.activity_advanced_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdvancedSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvancedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<ActivityAdvancedSetBinding>inflateInternal(inflater, R.layout.activity_advanced_set, null, false, component);
  }

  public static ActivityAdvancedSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvancedSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_advanced_set.
    return (ActivityAdvancedSetBinding)bind(component, view, R.layout.activity_advanced_set);
  }
}

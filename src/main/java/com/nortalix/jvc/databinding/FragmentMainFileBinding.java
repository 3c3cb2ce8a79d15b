/*
 * Holds typed references to the views of the fragment_main_file layout, plus one bindable
 * OnViewClickListener. The views include an AppBarLayout and Toolbar, ConstraintLayouts,
 * RoundedCornerBitmap and ImageView images, several TextViews, and a NoScrollViewPager. Instances
 * come from the static inflate and bind factories, which pass the layout id to ViewDataBinding so
 * it can build the concrete subclass. That subclass implements setClickListener and fills the
 * fields through the protected constructor. Callers configure the pager and other views directly
 * through these fields.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.NoScrollViewPager;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;

public abstract class FragmentMainFileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clTopMenus;

  @NonNull
  public final ImageView ivBenefitDevice;

  @NonNull
  public final ImageView ivDefaultAddDevice;

  @NonNull
  public final RoundedCornerBitmap ivDeviceConnected;

  @NonNull
  public final RoundedCornerBitmap ivDeviceConnectedState;

  @NonNull
  public final TextView ivNew;

  @NonNull
  public final ImageView ivNewNotis;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout llDevice;

  @NonNull
  public final LinearLayout llOperating;

  @NonNull
  public final LinearLayout llTransSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddDevices;

  @NonNull
  public final TextView tvAllDel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvFloatWindowAudio;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvNotis;

  @NonNull
  public final TextView tvPodcast;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleOut;

  @NonNull
  public final NoScrollViewPager vp;

  /**
   * Marked Bindable so the subclass setter can notify observers. It stays null until
   * setClickListener runs, and getClickListener returns it exactly as stored.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Takes twenty-three view parameters in alphabetical name order and assigns each one unchanged.
   * The subclass must therefore pass its views in exactly this sequence, and adding or renaming a
   * view shifts every later position.
   */
  protected FragmentMainFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout clTopMenus, ImageView ivBenefitDevice,
      ImageView ivDefaultAddDevice, RoundedCornerBitmap ivDeviceConnected,
      RoundedCornerBitmap ivDeviceConnectedState, TextView ivNew, ImageView ivNewNotis,
      ImageView ivSearch, ConstraintLayout llDevice, LinearLayout llOperating,
      LinearLayout llTransSearch, Toolbar toolbar, TextView tvAddDevices, TextView tvAllDel,
      TextView tvDone, TextView tvFloatWindowAudio, TextView tvImport, TextView tvNotis,
      TextView tvPodcast, TextView tvTitle, TextView tvTitleOut, NoScrollViewPager vp) {
    // _localFieldCount is how many observable fields the subclass asks the base binding to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clTopMenus = clTopMenus;
    this.ivBenefitDevice = ivBenefitDevice;
    this.ivDefaultAddDevice = ivDefaultAddDevice;
    this.ivDeviceConnected = ivDeviceConnected;
    this.ivDeviceConnectedState = ivDeviceConnectedState;
    this.ivNew = ivNew;
    this.ivNewNotis = ivNewNotis;
    this.ivSearch = ivSearch;
    this.llDevice = llDevice;
    this.llOperating = llOperating;
    this.llTransSearch = llTransSearch;
    this.toolbar = toolbar;
    this.tvAddDevices = tvAddDevices;
    this.tvAllDel = tvAllDel;
    this.tvDone = tvDone;
    this.tvFloatWindowAudio = tvFloatWindowAudio;
    this.tvImport = tvImport;
    this.tvNotis = tvNotis;
    this.tvPodcast = tvPodcast;
    this.tvTitle = tvTitle;
    this.tvTitleOut = tvTitleOut;
    this.vp = vp;
  }

  /**
   * Abstract so the concrete subclass can store the value in mClickListener and schedule the
   * rebind that applies it.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentMainFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params and the view is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_file, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view detached, with no parent layout
    // params resolved.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_file, null, false, component);
  }

  public static FragmentMainFileBinding bind(@NonNull View view) {
    // For a view inflated elsewhere, such as by a fragment's own inflation, so the fields can be
    // looked up from the existing hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_main_file inflation; bind resolves
    // the binding class from that layout id.
    return (FragmentMainFileBinding)bind(component, view, R.layout.fragment_main_file);
  }
}

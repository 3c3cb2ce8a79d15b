/*
 * Declares typed references to the views of the activity_main layout and a bindable click
 * listener. It also offers static factories that inflate that layout or attach to a view tree that
 * is already inflated. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_main, and the concrete subclass the runtime returns fills the final fields
 * through the protected constructor. The listener is set only through the abstract
 * setClickListener, which the subclass implements. getClickListener reads the shared protected
 * field back.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.nortalix.jvc.R;
import com.nortalix.jvc.view.MenuBarView;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;

/**
 * Abstract so the runtime can return a layout-specific subclass. Callers hold this type and reach
 * views through final fields, which are fixed once the constructor has run.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeadBar;

  @NonNull
  public final ConstraintLayout clMenus;

  @NonNull
  public final ConstraintLayout clToast;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DrawerLayout draw;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View guestMaskView;

  @NonNull
  public final View hasNotiMaskView;

  /**
   * Binding of the included slide-menu layout rather than a plain view, so the menu's own views
   * and bindings are reached through it.
   */
  @NonNull
  public final IncludeSlideMenuBinding includeMenu;

  @NonNull
  public final ImageView ivBenefitDevice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final RoundedCornerBitmap ivDeviceConnected;

  @NonNull
  public final RoundedCornerBitmap ivDeviceConnectedState;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivRecomFunction;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ConstraintLayout llDevice;

  @NonNull
  public final LinearLayout llTitles;

  @NonNull
  public final MenuBarView menuBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNext;

  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The view arguments are
   * stored in the matching final fields, so the casts in the subclass must line up with this
   * parameter order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeadBar, ConstraintLayout clMenus, ConstraintLayout clToast,
      ConstraintLayout container, DrawerLayout draw, FrameLayout fragmentContainer,
      View guestMaskView, View hasNotiMaskView, IncludeSlideMenuBinding includeMenu,
      ImageView ivBenefitDevice, ImageView ivClose, ImageView ivDevice,
      RoundedCornerBitmap ivDeviceConnected, RoundedCornerBitmap ivDeviceConnectedState,
      ImageView ivMenu, ImageView ivRecomFunction, ImageView ivScan, ImageView ivVip,
      ConstraintLayout llDevice, LinearLayout llTitles, MenuBarView menuBar, TextView tvContent,
      TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeadBar = clHeadBar;
    this.clMenus = clMenus;
    this.clToast = clToast;
    this.container = container;
    this.draw = draw;
    this.fragmentContainer = fragmentContainer;
    this.guestMaskView = guestMaskView;
    this.hasNotiMaskView = hasNotiMaskView;
    this.includeMenu = includeMenu;
    this.ivBenefitDevice = ivBenefitDevice;
    this.ivClose = ivClose;
    this.ivDevice = ivDevice;
    this.ivDeviceConnected = ivDeviceConnected;
    this.ivDeviceConnectedState = ivDeviceConnectedState;
    this.ivMenu = ivMenu;
    this.ivRecomFunction = ivRecomFunction;
    this.ivScan = ivScan;
    this.ivVip = ivVip;
    this.llDevice = llDevice;
    this.llTitles = llTitles;
    this.menuBar = menuBar;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
  }

  /**
   * The implementation stores the listener, marks it changed and requests a rebind. Null is
   * accepted and leaves clicks with no handler.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. With attachToRoot true, the inflated
    // tree is added to root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere and gets no parent
    // layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from activity_main. The result is cast to this type, so
    // the view must come from that layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

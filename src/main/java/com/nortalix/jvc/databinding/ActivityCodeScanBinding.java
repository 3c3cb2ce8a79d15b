/*
 * Declares the data-binding type for the activity_code_scan layout, exposing its root
 * ConstraintLayout, a back image and a ZXingView. Every inflate and bind overload resolves to the
 * library's inflateInternal or bind with this layout id, using DataBindingUtil's default component
 * unless one is passed. A concrete subclass fills the three fields through the protected
 * constructor.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.nortalix.jvc.R;

public abstract class ActivityCodeScanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ZXingView zxingView;

  /**
   * _localFieldCount is forwarded to the superclass, where it sizes the table of observed fields.
   */
  protected ActivityCodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent, ImageView imgBack, ZXingView zxingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.imgBack = imgBack;
    this.zxingView = zxingView;
  }

  @NonNull
  public static ActivityCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through, and the library also attaches the view when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCodeScanBinding>inflateInternal(inflater, R.layout.activity_code_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is returned detached.
    return ViewDataBinding.<ActivityCodeScanBinding>inflateInternal(inflater, R.layout.activity_code_scan, null, false, component);
  }

  public static ActivityCodeScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view as the activity_code_scan layout; the cast narrows the library's general result
    // to this type.
    return (ActivityCodeScanBinding)bind(component, view, R.layout.activity_code_scan);
  }
}

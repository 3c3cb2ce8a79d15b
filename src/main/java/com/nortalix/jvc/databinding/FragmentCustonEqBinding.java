/*
 * Exposes the views of fragment_custon_eq as final fields and offers factories that either inflate
 * that layout or attach to an inflated copy of it. No bindable variable is declared, so a caller
 * reads and drives the tab layout, the rename icon and the band bars directly through these
 * fields. The inflate overloads without a component use DataBindingUtil's default component and
 * forward to the overloads that call inflateInternal with the layout id. bind works from an
 * existing view instead.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.nortalix.jvc.R;
import com.nortalix.jvc.view.VerticalSeekBarWithDot;

/**
 * View holder for R.layout.fragment_custon_eq: the two custom presets as tabs and one bar per band.
 */
public abstract class FragmentCustonEqBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRename;

  /**
   * The ten band fields sit in alphabetical name order, not frequency order. The constructor takes
   * them in that same order, so a subclass must match argument positions rather than frequencies.
   */
  @NonNull
  public final VerticalSeekBarWithDot seekbar125hz;

  @NonNull
  public final VerticalSeekBarWithDot seekbar16k;

  @NonNull
  public final VerticalSeekBarWithDot seekbar1k;

  @NonNull
  public final VerticalSeekBarWithDot seekbar250hz;

  @NonNull
  public final VerticalSeekBarWithDot seekbar2k;

  @NonNull
  public final VerticalSeekBarWithDot seekbar32hz;

  @NonNull
  public final VerticalSeekBarWithDot seekbar4k;

  @NonNull
  public final VerticalSeekBarWithDot seekbar500hz;

  @NonNull
  public final VerticalSeekBarWithDot seekbar62hz;

  @NonNull
  public final VerticalSeekBarWithDot seekbar8k;

  @NonNull
  public final TabLayout stlCustom;

  /**
   * Arguments are positional, and all ten bars share one type, so passing two of them in swapped
   * places compiles but binds each field to the wrong view.
   */
  protected FragmentCustonEqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRename,
      VerticalSeekBarWithDot seekbar125hz,
      VerticalSeekBarWithDot seekbar16k,
      VerticalSeekBarWithDot seekbar1k,
      VerticalSeekBarWithDot seekbar250hz,
      VerticalSeekBarWithDot seekbar2k,
      VerticalSeekBarWithDot seekbar32hz,
      VerticalSeekBarWithDot seekbar4k,
      VerticalSeekBarWithDot seekbar500hz,
      VerticalSeekBarWithDot seekbar62hz,
      VerticalSeekBarWithDot seekbar8k,
      TabLayout stlCustom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRename = ivRename;
    this.seekbar125hz = seekbar125hz;
    this.seekbar16k = seekbar16k;
    this.seekbar1k = seekbar1k;
    this.seekbar250hz = seekbar250hz;
    this.seekbar2k = seekbar2k;
    this.seekbar32hz = seekbar32hz;
    this.seekbar4k = seekbar4k;
    this.seekbar500hz = seekbar500hz;
    this.seekbar62hz = seekbar62hz;
    this.seekbar8k = seekbar8k;
    this.stlCustom = stlCustom;
  }

  @NonNull
  public static FragmentCustonEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustonEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentCustonEqBinding>inflateInternal(inflater, R.layout.fragment_custon_eq, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustonEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustonEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<FragmentCustonEqBinding>inflateInternal(inflater, R.layout.fragment_custon_eq, null, false, component);
  }

  public static FragmentCustonEqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustonEqBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from fragment_custon_eq; the result is cast to this class.
    return (FragmentCustonEqBinding)bind(component, view, R.layout.fragment_custon_eq);
  }
}

/*
 * Gives typed access to the views of the fragment_preset_eq layout: four LinearLayouts, six
 * RadioButtons, ten VerticalSeekBarWithDot sliders and a ScrollView, all final and set once in the
 * protected constructor. Static inflate factories create the tree from R.layout.fragment_preset_eq
 * through ViewDataBinding.inflateInternal, and the bind factories wrap a view already inflated
 * from that layout, with the concrete subclass picked by the data binding runtime. The class has
 * no bindable variables, so it only carries view references; reading or moving the sliders is left
 * to code that holds the binding.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.jvc.view.VerticalSeekBarWithDot;

public abstract class FragmentPresetEqBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout eqSlidersContainer;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llGains;

  @NonNull
  public final RadioButton rbClassical;

  @NonNull
  public final RadioButton rbDance;

  @NonNull
  public final RadioButton rbDefault;

  @NonNull
  public final RadioButton rbJazz;

  @NonNull
  public final RadioButton rbPopular;

  @NonNull
  public final RadioButton rbSlowSong;

  /**
   * The ten slider fields are declared in alphabetical order of name, so seekbar125hz precedes
   * seekbar16k and seekbar32hz follows seekbar2k; code needing another order must arrange them
   * itself.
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
  public final ScrollView svCommon;

  /**
   * Takes the views in the same alphabetical order as the fields; since all ten sliders share one
   * type, a subclass passing two of them swapped would still compile but bind the wrong view.
   */
  protected FragmentPresetEqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout eqSlidersContainer, LinearLayout ll1, LinearLayout ll2, LinearLayout llGains,
      RadioButton rbClassical, RadioButton rbDance, RadioButton rbDefault, RadioButton rbJazz,
      RadioButton rbPopular, RadioButton rbSlowSong, VerticalSeekBarWithDot seekbar125hz,
      VerticalSeekBarWithDot seekbar16k, VerticalSeekBarWithDot seekbar1k,
      VerticalSeekBarWithDot seekbar250hz, VerticalSeekBarWithDot seekbar2k,
      VerticalSeekBarWithDot seekbar32hz, VerticalSeekBarWithDot seekbar4k,
      VerticalSeekBarWithDot seekbar500hz, VerticalSeekBarWithDot seekbar62hz,
      VerticalSeekBarWithDot seekbar8k, ScrollView svCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eqSlidersContainer = eqSlidersContainer;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llGains = llGains;
    this.rbClassical = rbClassical;
    this.rbDance = rbDance;
    this.rbDefault = rbDefault;
    this.rbJazz = rbJazz;
    this.rbPopular = rbPopular;
    this.rbSlowSong = rbSlowSong;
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
    this.svCommon = svCommon;
  }

  public static FragmentPresetEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; when attachToRoot is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPresetEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_preset_eq and returns the runtime's binding for it; the
    // generic argument only fixes the return type.
    return ViewDataBinding.<FragmentPresetEqBinding>inflateInternal(inflater, R.layout.fragment_preset_eq, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPresetEqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPresetEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPresetEqBinding>inflateInternal(inflater, R.layout.fragment_preset_eq, null, false, component);
  }

  public static FragmentPresetEqBinding bind(@NonNull View view) {
    // Wraps an existing view tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPresetEqBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_preset_eq.
    return (FragmentPresetEqBinding)bind(component, view, R.layout.fragment_preset_eq);
  }
}

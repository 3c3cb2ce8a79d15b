/*
 * Exposes typed references to every id'd view of the fragment_generate_podcast layout: five radio
 * buttons, three radio groups, a scroll view, six text views and one plain View. It declares no
 * bindable variables, so callers wire behaviour directly on these fields. Static inflate and bind
 * factories hand the layout id to ViewDataBinding, which creates the concrete binding. The
 * protected constructor only records the views it is given.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public abstract class FragmentGeneratePodcastBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbSourceCommon;

  @NonNull
  public final RadioButton rbSourceMeeting;

  @NonNull
  public final RadioButton rbSourceSpeech;

  @NonNull
  public final RadioButton rbVoiceFemale;

  @NonNull
  public final RadioButton rbVoiceMale;

  @NonNull
  public final ScrollView svCommon;

  @NonNull
  public final RadioGroup tgOutput;

  @NonNull
  public final RadioGroup tgSource;

  @NonNull
  public final RadioGroup tgVoice;

  @NonNull
  public final TextView tvClickToSelect;

  @NonNull
  public final TextView tvGeneratePodcast;

  @NonNull
  public final TextView tvOutput;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final View viewSelectBg;

  /**
   * Parameters arrive in alphabetical field order, not layout order. The subclass maps each
   * binding slot to its parameter, so adding a view means changing both this signature and that
   * mapping.
   */
  protected FragmentGeneratePodcastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton rbSourceCommon, RadioButton rbSourceMeeting,
      RadioButton rbSourceSpeech, RadioButton rbVoiceFemale, RadioButton rbVoiceMale,
      ScrollView svCommon, RadioGroup tgOutput, RadioGroup tgSource, RadioGroup tgVoice,
      TextView tvClickToSelect, TextView tvGeneratePodcast, TextView tvOutput, TextView tvSelect,
      TextView tvSource, TextView tvVoice, View viewSelectBg) {
    // _localFieldCount is how many observable fields the binding tracks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rbSourceCommon = rbSourceCommon;
    this.rbSourceMeeting = rbSourceMeeting;
    this.rbSourceSpeech = rbSourceSpeech;
    this.rbVoiceFemale = rbVoiceFemale;
    this.rbVoiceMale = rbVoiceMale;
    this.svCommon = svCommon;
    this.tgOutput = tgOutput;
    this.tgSource = tgSource;
    this.tgVoice = tgVoice;
    this.tvClickToSelect = tvClickToSelect;
    this.tvGeneratePodcast = tvGeneratePodcast;
    this.tvOutput = tvOutput;
    this.tvSelect = tvSelect;
    this.tvSource = tvSource;
    this.tvVoice = tvVoice;
    this.viewSelectBg = viewSelectBg;
  }

  @NonNull
  public static FragmentGeneratePodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGeneratePodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic inflateInternal infers its type from this method's return type, so no cast is
    // needed here, unlike in bind.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_generate_podcast, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGeneratePodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGeneratePodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view detached, without parent layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_generate_podcast, null, false, component);
  }

  public static FragmentGeneratePodcastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeneratePodcastBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_generate_podcast for this cast to hold.
    return (FragmentGeneratePodcastBinding)bind(component, view, R.layout.fragment_generate_podcast);
  }
}

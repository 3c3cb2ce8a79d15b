/*
 * Gives typed access to the views of the activity_preset_language layout: a root LinearLayout, a
 * title view and four setting tiles. It declares no bindable variable and no click listener. A
 * caller only inflates or binds it through the static factories and then works with the view
 * fields directly.
 */
package com.nortalix.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.SettingTileView;
import com.nortalix.set.R;

/**
 * Every field is a final view reference set once in the constructor; there is no mutable state in
 * this class.
 */
public abstract class ActivityPresetLanguageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final SettingTileView stvTranscribe;

  @NonNull
  public final SettingTileView stvTranscribeDetail;

  @NonNull
  public final SettingTileView stvTranslate;

  @NonNull
  public final SettingTileView stvTranslateDetail;

  @NonNull
  public final HeadTitleLinearView titleView;

  /**
   * Receives the views the subclass located and stores them; ll is the layout root.
   */
  protected ActivityPresetLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout ll, SettingTileView stvTranscribe,
      SettingTileView stvTranscribeDetail, SettingTileView stvTranslate,
      SettingTileView stvTranslateDetail, HeadTitleLinearView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.stvTranscribe = stvTranscribe;
    this.stvTranscribeDetail = stvTranscribeDetail;
    this.stvTranslate = stvTranslate;
    this.stvTranslateDetail = stvTranslateDetail;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityPresetLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component registered on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPresetLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to it.
    return ViewDataBinding.<ActivityPresetLanguageBinding>inflateInternal(inflater, R.layout.activity_preset_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPresetLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPresetLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root.
    return ViewDataBinding.<ActivityPresetLanguageBinding>inflateInternal(inflater, R.layout.activity_preset_language, null, false, component);
  }

  public static ActivityPresetLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPresetLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of activity_preset_language.
    return (ActivityPresetLanguageBinding)bind(component, view, R.layout.activity_preset_language);
  }
}

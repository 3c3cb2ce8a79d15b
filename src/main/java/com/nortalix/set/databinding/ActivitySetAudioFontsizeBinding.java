/*
 * Gives typed, non-null access to the nine views of the activity_set_audio_fontsize layout: a
 * title bar, a container, three time/content text pairs and a FontResizeView. It declares no
 * bindable variables, so callers only read its view fields. The inflate overloads supply
 * DataBindingUtil's default component when none is given, and all of them reach inflateInternal
 * with this layout. The bind overloads wrap a view already inflated from it.
 */
package com.nortalix.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.set.R;
import com.nortalix.set.view.FontResizeView;

public abstract class ActivitySetAudioFontsizeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTotal;

  @NonNull
  public final FontResizeView frv;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  /**
   * Each field is set once here, in parameter order; the subclass casts each argument from its
   * mapped slot.
   */
  protected ActivitySetAudioFontsizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTotal, FontResizeView frv,
      HeadTitleLinearView titleView, TextView tvContent1, TextView tvContent2, TextView tvContent3,
      TextView tvTime1, TextView tvTime2, TextView tvTime3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTotal = clTotal;
    this.frv = frv;
    this.titleView = titleView;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params; with true, the inflated view
   * is added to it.
   */
  @NonNull
  public static ActivitySetAudioFontsizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetAudioFontsizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetAudioFontsizeBinding>inflateInternal(inflater, R.layout.activity_set_audio_fontsize, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the root view.
   */
  @NonNull
  public static ActivitySetAudioFontsizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetAudioFontsizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetAudioFontsizeBinding>inflateInternal(inflater, R.layout.activity_set_audio_fontsize, null, false, component);
  }

  /**
   * Expects a view that was inflated from activity_set_audio_fontsize.
   */
  public static ActivitySetAudioFontsizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetAudioFontsizeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetAudioFontsizeBinding)bind(component, view, R.layout.activity_set_audio_fontsize);
  }
}

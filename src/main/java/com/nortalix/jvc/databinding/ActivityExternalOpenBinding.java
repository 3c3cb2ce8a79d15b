/*
 * Abstract binding for activity_external_open that holds six views: an icon, a title view and four
 * text views. It also offers the usual static inflate and bind factories. The factories that take
 * no component use DataBindingUtil's default one and forward to the deprecated overloads, which
 * hand the layout id to ViewDataBinding. The subclass constructor then fills the final fields
 * once.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

public abstract class ActivityExternalOpenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TextView tvAudioSize;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvName;

  /**
   * Views arrive in alphabetical order of their field names. Four are TextViews, so a subclass
   * that passes them in the wrong order still compiles but wires the wrong views to tvAudioSize,
   * tvAudioTime, tvImport and tvName.
   */
  protected ActivityExternalOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, HeadTitleLinearView titleView, TextView tvAudioSize, TextView tvAudioTime,
      TextView tvImport, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.titleView = titleView;
    this.tvAudioSize = tvAudioSize;
    this.tvAudioTime = tvAudioTime;
    this.tvImport = tvImport;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityExternalOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; parent and attach choice stay with the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExternalOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExternalOpenBinding>inflateInternal(inflater, R.layout.activity_external_open, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExternalOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExternalOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller attaches the returned root view.
    return ViewDataBinding.<ActivityExternalOpenBinding>inflateInternal(inflater, R.layout.activity_external_open, null, false, component);
  }

  public static ActivityExternalOpenBinding bind(@NonNull View view) {
    // Default-component form of the view-based bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExternalOpenBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id; the result is cast to this type.
    return (ActivityExternalOpenBinding)bind(component, view, R.layout.activity_external_open);
  }
}

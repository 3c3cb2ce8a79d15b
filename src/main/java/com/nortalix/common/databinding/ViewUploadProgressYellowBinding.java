/*
 * Abstract data-binding class for the view_upload_progress_yellow layout, exposing a
 * CircularProgressView progressCircular and two TextViews, tv and tvSub. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.view_upload_progress_yellow, and every
 * bind overload ends in the inherited bind with that same layout id. The forms without a component
 * pass DataBindingUtil.getDefaultComponent(). The root view has no field here;
 * ViewUploadProgressYellowBindingImpl keeps it privately.
 */
package com.nortalix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.R;
import com.nortalix.lib_common_ui.CircularProgressView;

public abstract class ViewUploadProgressYellowBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressView progressCircular;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvSub;

  /**
   * The subclass shown passes 0 for _localFieldCount, since it observes no fields.
   */
  protected ViewUploadProgressYellowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressView progressCircular, TextView tv, TextView tvSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressCircular = progressCircular;
    this.tv = tv;
    this.tvSub = tvSub;
  }

  @NonNull
  public static ViewUploadProgressYellowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUploadProgressYellowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; the returned binding
    // always wraps the layout's own root.
    return ViewDataBinding.<ViewUploadProgressYellowBinding>inflateInternal(inflater, R.layout.view_upload_progress_yellow, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUploadProgressYellowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUploadProgressYellowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached.
    return ViewDataBinding.<ViewUploadProgressYellowBinding>inflateInternal(inflater, R.layout.view_upload_progress_yellow, null, false, component);
  }

  @NonNull
  public static ViewUploadProgressYellowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUploadProgressYellowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding for this layout id; the cast narrows it to this
    // type.
    return (ViewUploadProgressYellowBinding)bind(component, view, R.layout.view_upload_progress_yellow);
  }
}

/*
 * Wraps the audio_mark_list_dialog_layout layout as a data binding with three public views: an
 * ImageView, a SwipeMenuRecyclerView and a TextView. The inflate and bind overloads all pass
 * R.layout.audio_mark_list_dialog_layout to ViewDataBinding. When no component is given,
 * DataBindingUtil's default component is used. The subclass AudioMarkListDialogLayoutBindingImpl
 * supplies the three views to the constructor.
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
import com.nortalix.jvc.view.swipe.SwipeMenuRecyclerView;

public abstract class AudioMarkListDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  /**
   * Typed as the project's SwipeMenuRecyclerView, so any view placed under rv_mark must be that
   * class or the subclass's cast fails.
   */
  @NonNull
  public final SwipeMenuRecyclerView rvMark;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in alphabetical order, ivEmpty, rvMark and tvTitle, which is not the order the
   * subclass finds them in.
   */
  protected AudioMarkListDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmpty, SwipeMenuRecyclerView rvMark, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.rvMark = rvMark;
    this.tvTitle = tvTitle;
  }

  /**
   * Adds the default component and defers to the four-argument overload.
   */
  @NonNull
  public static AudioMarkListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioMarkListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AudioMarkListDialogLayoutBinding>inflateInternal(inflater, R.layout.audio_mark_list_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AudioMarkListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attach, so the root gets no layout params.
   */
  @NonNull
  @Deprecated
  public static AudioMarkListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AudioMarkListDialogLayoutBinding>inflateInternal(inflater, R.layout.audio_mark_list_dialog_layout, null, false, component);
  }

  public static AudioMarkListDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here, not the view, decides which binding is built, and the result is
   * cast to this type.
   */
  @Deprecated
  public static AudioMarkListDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AudioMarkListDialogLayoutBinding)bind(component, view, R.layout.audio_mark_list_dialog_layout);
  }
}

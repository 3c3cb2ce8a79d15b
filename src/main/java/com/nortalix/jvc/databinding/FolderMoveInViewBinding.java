/*
 * Wraps the folder_move_in_view layout: final references to an ImageView, a RecyclerView and a
 * confirm TextView, plus one bindable variable, a click listener. The static inflate methods
 * create the layout, and bind attaches to an existing view; the overloads without a component add
 * DataBindingUtil's default component. The subclass implements setClickListener, and
 * getClickListener reads the shared protected field.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;

public abstract class FolderMoveInViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCreateFolder;

  @NonNull
  public final RecyclerView rcvFolder;

  @NonNull
  public final TextView tvConfirm;

  /**
   * This field is written only through setClickListener in the subclass. It is null until a
   * listener is set, and in that case clicks on tvConfirm do nothing.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * The three views come from the subclass after mapBindings has located them. _localFieldCount
   * sizes ViewDataBinding's table of observed fields.
   */
  protected FolderMoveInViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCreateFolder, RecyclerView rcvFolder, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCreateFolder = ivCreateFolder;
    this.rcvFolder = rcvFolder;
    this.tvConfirm = tvConfirm;
  }

  /**
   * The implementation stores the listener, marks the binding dirty and notifies observers of the
   * clickListener property.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    // This returns whatever was last set, including null, without any copy.
    return mClickListener;
  }

  @NonNull
  public static FolderMoveInViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FolderMoveInViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FolderMoveInViewBinding>inflateInternal(inflater, R.layout.folder_move_in_view, root, attachToRoot, component);
  }

  @NonNull
  public static FolderMoveInViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FolderMoveInViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FolderMoveInViewBinding>inflateInternal(inflater, R.layout.folder_move_in_view, null, false, component);
  }

  public static FolderMoveInViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FolderMoveInViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found or created for the view to this type.
    return (FolderMoveInViewBinding)bind(component, view, R.layout.folder_move_in_view);
  }
}

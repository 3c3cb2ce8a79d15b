/*
 * Gives typed access to the seven views of the podcast list row, and inflates or attaches a
 * binding for that layout. The concrete subclass fills the final view fields once, in its
 * constructor, so they never change for the life of the binding. The inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 * Those hand R.layout.item_podcast to ViewDataBinding's inflateInternal or bind.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nortalix.jvc.R;

/**
 * Abstract base for R.layout.item_podcast. inflate and bind resolve the concrete subclass
 * through DataBindingUtil.
 */
public abstract class ItemPodcastBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPodcast;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivPodcastCover;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvPodcastCreate;

  @NonNull
  public final TextView tvPodcastTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. A subclass must pass
   * its views in this argument order, whatever their slot order in its bindings array.
   */
  protected ItemPodcastBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clPodcast, ImageView ivDivider, ImageView ivPodcastCover, ImageView ivStatus, TextView tvPodcastCreate, TextView tvPodcastTitle, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPodcast = clPodcast;
    this.ivDivider = ivDivider;
    this.ivPodcastCover = ivPodcastCover;
    this.ivStatus = ivStatus;
    this.tvPodcastCreate = tvPodcastCreate;
    this.tvPodcastTitle = tvPodcastTitle;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemPodcastBinding>inflateInternal(inflater, R.layout.item_podcast, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the row's layout params are not resolved against one.
    return ViewDataBinding.<ItemPodcastBinding>inflateInternal(inflater, R.layout.item_podcast, null, false, component);
  }

  public static ItemPodcastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPodcastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_podcast.
    return (ItemPodcastBinding)bind(component, view, R.layout.item_podcast);
  }
}

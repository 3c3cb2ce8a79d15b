/*
 * Exposes the three named views of the fragment_podcast_list layout, a RecyclerView, an
 * AutoSwipeRefreshView and a TextView, as final fields, and offers static factories that inflate
 * that layout or wrap a tree already inflated from it. The class has no bindable variables, so it
 * carries no state beyond the view references set once in the constructor.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;

public abstract class FragmentPodcastListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvPodcastList;

  @NonNull
  public final AutoSwipeRefreshView swipe;

  @NonNull
  public final TextView tvEmptyList;

  /**
   * Called by the concrete binding with views cast from its slot array; each field is set once and
   * never replaced.
   */
  protected FragmentPodcastListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvPodcastList, AutoSwipeRefreshView swipe, TextView tvEmptyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvPodcastList = rcvPodcastList;
    this.swipe = swipe;
    this.tvEmptyList = tvEmptyList;
  }

  public static FragmentPodcastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the new tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPodcastListBinding>inflateInternal(inflater, R.layout.fragment_podcast_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPodcastListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPodcastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container layout parameters apply and the caller adds getRoot()
    // where needed.
    return ViewDataBinding.<FragmentPodcastListBinding>inflateInternal(inflater, R.layout.fragment_podcast_list, null, false, component);
  }

  public static FragmentPodcastListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPodcastListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_podcast_list.
    return (FragmentPodcastListBinding)bind(component, view, R.layout.fragment_podcast_list);
  }
}
